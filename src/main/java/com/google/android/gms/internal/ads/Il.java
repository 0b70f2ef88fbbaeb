/*
 * Implements Jl on top of nI and passes the given set to nI's constructor; y and z each call l0,
 * with Hl.n and Gl.n respectively.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class Il extends nI implements Jl {
    @Override // com.google.android.gms.internal.ads.Jl
    public final void y() {
        l0(Hl.n);
    }

    @Override // com.google.android.gms.internal.ads.Jl
    public final void z() {
        l0(Gl.n);
    }

    public Il(Set set) {
        super(set);
    }
}

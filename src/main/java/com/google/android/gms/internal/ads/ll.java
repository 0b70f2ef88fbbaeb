/*
 * Provides one shared fl instance whose m casts its argument to ql and calls p on it; any other
 * argument type throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

public final class ll implements fl {
    public static final ll n = new ll();

    @Override // com.google.android.gms.internal.ads.fl
    public final void m(Object target) {
        ((ql) target).p();
    }
}

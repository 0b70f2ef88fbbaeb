/*
 * Keeps one static default instance, zzb, which is registered with mH when the class loads, plus
 * two private fields with defaults. Method s dispatches on i minus one and returns a fixed object
 * for each recognized step, or null otherwise.
 */
package com.google.android.gms.internal.ads;

public final class II extends mH {
    private static final II zzb = new II();
    private int zzd;
    private SG zze = SG.o;

    static {
        mH.o(II.class, zzb);
    }

    public static II v() {
        return zzb;
    }

    /**
     * Example: i = 1 gives step 0 and returns byte 1; i = 3 wraps zzb in a ZH; i = 4 returns a new
     * instance; i = 5 returns P7(14, 0); i = 6 returns zzb; i = 2 and any value outside 1 to 6
     * return null.
     */
    @Override // com.google.android.gms.internal.ads.mH
    public final Object s(mH message, int i) {
        int step = i - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            Object[] fields = {"", ""};
            II defaultInstance = zzb;
            return new ZH(defaultInstance, "", fields);
        }
        if (step == 3) {
            return new II();
        }
        if (step == 4) {
            return new P7(14, 0);
        }
        if (step != 5) {
            return null;
        }
        return zzb;
    }
}

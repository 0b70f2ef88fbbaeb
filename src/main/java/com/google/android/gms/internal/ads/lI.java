/*
 * Implements nI's memory and field accessors using libcore.io.Memory for absolute addresses and
 * sun.misc.Unsafe for object fields, casting the inherited field n to Unsafe. Doubles and floats
 * move through their raw bit patterns with Unsafe's long and int accessors. Byte and boolean
 * writes, and boolean reads, go through oI instead, choosing between two oI methods by the flag
 * oI.h.
 */
package com.google.android.gms.internal.ads;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class lI extends nI {
    @Override // com.google.android.gms.internal.ads.nI
    public final byte P(long address) {
        return Memory.peekByte((int) address);
    }

    /**
     * Unlike the setters, the getters R, T and c0 take the offset before the target object.
     */
    @Override // com.google.android.gms.internal.ads.nI
    public final double R(long offset, Object target) {
        // Reads eight bytes as a long and reinterprets them, so a stored 1.0, bit pattern
        // 0x3FF0000000000000, comes back unchanged.
        return Double.longBitsToDouble(((Unsafe) this.n).getLong(target, offset));
    }

    @Override // com.google.android.gms.internal.ads.nI
    public final float T(long offset, Object target) {
        return Float.intBitsToFloat(((Unsafe) this.n).getInt(target, offset));
    }

    @Override // com.google.android.gms.internal.ads.nI
    public final void U(long address, byte[] buffer, long start, long length) {
        Memory.peekByteArray((int) address, buffer, (int) start, (int) length);
    }

    @Override // com.google.android.gms.internal.ads.nI
    public final void V(Object target, long offset, boolean value) {
        if (oI.h) {
            // Booleans are stored as a single byte, 1 for true and 0 for false.
            oI.c(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            oI.d(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override // com.google.android.gms.internal.ads.nI
    public final void W(Object target, long offset, byte value) {
        if (oI.h) {
            oI.c(target, offset, value);
        } else {
            oI.d(target, offset, value);
        }
    }

    @Override // com.google.android.gms.internal.ads.nI
    public final void Y(Object target, long offset, double value) {
        ((Unsafe) this.n).putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override // com.google.android.gms.internal.ads.nI
    public final void a0(Object target, long offset, float value) {
        ((Unsafe) this.n).putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override // com.google.android.gms.internal.ads.nI
    public final boolean c0(long offset, Object target) {
        return oI.h ? oI.t(offset, target) : oI.u(offset, target);
    }

    public lI(Unsafe unsafe) {
        super(unsafe);
    }
}

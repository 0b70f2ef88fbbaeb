/*
 * Supplies the data-binding mapper list: a() returns a new one-element list holding the base
 * adapters library's DataBinderMapperImpl.
 */
package com.dalronix.updateplayservices;

import android.util.SparseIntArray;

import androidx.databinding.a_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {

    static {
        new SparseIntArray(0);
    }

    @Override
    public final List a() {
        ArrayList mDBinder = new ArrayList(1);
        mDBinder.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mDBinder;
    }
}

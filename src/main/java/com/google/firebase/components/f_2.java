/*
 * Packs a deferred call into a Runnable: the constructor stores a target, an integer kind and an
 * argument, and run chooses which static helper receives them. Kind 0 goes to ComponentRuntime.b,
 * kind 1 to ComponentRuntime.d, and every other kind to EventBus.a.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class f_2 implements Runnable {
    public final int n;
    public final Object p;
    public final Object o;

    public f_2(Object target, int kind, Object argument) {
        this.n = kind;
        this.p = target;
        this.o = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.n;
        Object argument = this.o;
        Object target = this.p;
        // Each case casts the target and argument to the types its helper expects, so a kind that
        // does not match the stored objects fails with ClassCastException only when run executes.
        switch (kind) {
            case 0:
                ComponentRuntime.b((OptionalProvider) target, (Provider) argument);
                return;
            case 1:
                ComponentRuntime.d((LazySet) target, (Provider) argument);
                return;
            default:
                EventBus.a((Map.Entry) target, (Event) argument);
                return;
        }
    }
}

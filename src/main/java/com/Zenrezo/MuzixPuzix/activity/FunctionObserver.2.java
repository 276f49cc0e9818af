package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

// Adapts a Kotlin function to a LiveData observer.
final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final kotlin.Function a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only an object that is both an Observer and an kotlin.jvm.internal.FunctionAdapter can equal this one. Anything else
        // gives false.
        boolean comparable = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter;
        if (!comparable) {
            return false;
        } else {
            return Intrinsics.areEqual(this.a(), ((kotlin.jvm.internal.FunctionAdapter)other).a());
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes from a(), the same value equals compares, so equal observers get equal
        // hashes.
        return this.a().hashCode();
    }
}

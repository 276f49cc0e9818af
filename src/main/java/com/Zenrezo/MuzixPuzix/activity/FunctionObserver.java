/*
 * Adapts a Kotlin Function1 to a LiveData Observer by forwarding each value to it. Two wrappers
 * around the same function compare equal and hash alike, since both equals and hashCode go through
 * the delegate.
 */
package com.Zenrezo.MuzixPuzix.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 delegate;

    FunctionObserver(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Function getFunctionDelegate() {
        return delegate;
    }

    @Override
    public final void onChanged(Object value) {
        delegate.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any other object that is both an Observer and a FunctionAdapter is compared by its
        // delegate, not by its wrapper class.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each changed value, including null, is passed
 * straight to the function. Equality and hash code come from the wrapped function, so two adapters
 * around the same function count as the same observer.
 */
package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class TicketObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    private final Function1 function;

    TicketObserver(Function1 function) {
        // A null function fails here instead of on the first change.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}

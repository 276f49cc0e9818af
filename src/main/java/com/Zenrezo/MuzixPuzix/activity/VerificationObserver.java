package com.Zenrezo.MuzixPuzix.activity;

import H5.s_2;

import androidx.lifecycle.Observer;

/**
 * Adapts a callback to LiveData's Observer. Equality and hash code come from the wrapped callback,
 * so two wrappers of one function are equal.
 */
final class VerificationObserver implements Observer, H5.m_2 {
    private final G5.l_2 function;

    VerificationObserver(G5.l_2 function) {
        s_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final t5.c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.b(value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof H5.m_2 ? s_2.a(this.a(), ((H5.m_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}

package injector;

import H5.m_2;
import kotlin.jvm.internal.Intrinsics;

import t5.c_2;

public final class FunctionAdapter implements D1.b_2.b_3, m_2 {
    private final G5.a_2 delegate;

    public FunctionAdapter(G5.a_2 provider) {
        Intrinsics.checkNotNullParameter(provider, "function");
        this.delegate = provider;
    }

    @Override
    public final c_2 a() {
        return this.delegate;
    }

    @Override
    public final boolean b() {
        // Throws ClassCastException if the delegate's result is not a Boolean, and
        // NullPointerException if it is null.
        return ((Boolean) this.delegate.c()).booleanValue();
    }

    public final boolean equals(Object obj) {
        // Equal only to objects of both interface types whose a() values match. hashCode uses the
        // same value, so the two stay consistent.
        if (!(obj instanceof D1.b_2.b_3) || !(obj instanceof m_2)) {
            return false;
        }
        return Intrinsics.areEqual(a(), ((m_2) obj).a());
    }

    public final int hashCode() {
        return a().hashCode();
    }
}

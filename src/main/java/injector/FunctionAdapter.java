/*
 * Wraps a Kotlin zero-argument function so it can act as an
 * AppBarConfiguration.OnNavigateUpListener: onNavigateUp calls the function and unboxes its result
 * as a boolean. Equality and hash code follow the wrapped function, so two adapters around the
 * same function compare equal.
 */
package injector;

import androidx.navigation.ui.AppBarConfiguration;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class FunctionAdapter implements AppBarConfiguration.OnNavigateUpListener, kotlin.jvm.internal.FunctionAdapter {
    private final kotlin.jvm.functions.Function0 delegate;

    public FunctionAdapter(kotlin.jvm.functions.Function0 provider) {
        Intrinsics.checkNotNullParameter(provider, "function");
        this.delegate = provider;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean onNavigateUp() {
        // The function must return a Boolean; any other type fails the cast, and a null result
        // fails the unboxing.
        return ((Boolean) this.delegate.invoke()).booleanValue();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AppBarConfiguration.OnNavigateUpListener) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

/*
 * Immutable option set holding a force-save-dialog flag and a log session id, both copied from a
 * CredentialsOptionsBuilder at construction. The consumer package is fixed at null, and
 * getConsumerPackage and toBundle both report it as null. toBundle writes the three values under
 * string keys, and equals and hashCode both work over the flag and the session id.
 */
package auth;

import android.os.Bundle;

import u3.n_2;

public final class CredentialsOptions implements s3.a_2.d_2 {
    /**
     * Shared instance built from a fresh builder, so its flag and session id are whatever that
     * builder starts with.
     */
    public static final CredentialsOptions defaultOptions = new CredentialsOptions(new CredentialsOptionsBuilder());
    private final String consumerPackage = null;
    private final boolean forceSaveDialog;
    private final String logSessionId;

    public CredentialsOptions(CredentialsOptionsBuilder credentialsOptionsBuilder) {
        this.forceSaveDialog = credentialsOptionsBuilder.forceSaveDialog;
        this.logSessionId = credentialsOptionsBuilder.logSessionId;
    }

    static String getConsumerPackage(CredentialsOptions options) {
        String consumerPackage = options.consumerPackage;
        return null;
    }

    static String getLogSessionId(CredentialsOptions options) {
        return options.logSessionId;
    }

    static boolean isForceSaveDialog(CredentialsOptions options) {
        return options.forceSaveDialog;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("consumer_package", null);
        bundle.putBoolean("force_save_dialog", this.forceSaveDialog);
        bundle.putString("log_session_id", this.logSessionId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true; any object that is not a CredentialsOptions,
        // null included, is unequal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CredentialsOptions)) {
            return false;
        }
        CredentialsOptions credentialsOptions = (CredentialsOptions) obj;
        String consumerPackage = credentialsOptions.consumerPackage;
        return n_2.a(null, null) && this.forceSaveDialog == credentialsOptions.forceSaveDialog && n_2.a(this.logSessionId, credentialsOptions.logSessionId);
    }

    @Override
    public final int hashCode() {
        return n_2.b(null, Boolean.valueOf(this.forceSaveDialog), this.logSessionId);
    }
}

/*
 * Holds one static title, initialised to an empty string, which can be read through the static
 * getter or through the Companion singleton that delegates to it.
 */
package app.common;

public abstract class AppService extends BaseService {
    public static final Companion Companion = new Companion();
    private static String title = "";

    public static final String getTitle() {
        return title;
    }

    public static final class Companion {
        private Companion() {
        }

        @SuppressWarnings("SameReturnValue")
        public final String getTitle() {
            return AppService.getTitle();
        }
    }
}

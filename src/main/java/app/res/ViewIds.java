/*
 * Holds a single view id constant for other code to reference.
 */
package app.res;

public abstract class ViewIds {
    public static final int itemViewId = 2131362694;
}

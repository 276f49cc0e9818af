/*
 * Lets the retry footer ask its owner to load the next page.
 */
package listener;

/** Told when the user taps the retry footer of a paged list. */
public interface FooterClickListener {
    void loadMore();
}

/*
 * Declares one inject method that takes a MovieLinkFragment.
 */
package app.content;

public interface PlaylistListener {
    void inject(MovieLinkFragment movieLinkFragment);
}

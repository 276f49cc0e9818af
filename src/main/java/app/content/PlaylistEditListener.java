/*
 * Declares one inject method that takes a PlaylistEditFragment.
 */
package app.content;

public interface PlaylistEditListener {
    void inject(PlaylistEditFragment playlistEditFragment);
}

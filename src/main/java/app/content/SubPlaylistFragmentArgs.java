/*
 * Navigation arguments whose single Playlist may be null. fromBundle returns arguments with a null
 * playlist when the key is absent, instead of throwing. Equality and hash handle the null case, so
 * two empty argument sets compare equal.
 */
package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.Zenrezo.MuzixPuzix.model.Playlist;

import java.io.Serializable;

import androidx.navigation.NavArgs;

/**
 * SubPlaylistFragmentArgs, A class for sub playlist fragment.
 */
public final class SubPlaylistFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    private final Playlist playlist;

    /**
     * Accepts null; equals uses Intrinsics.areEqual and hashCode maps null to 0.
     */
    public SubPlaylistFragmentArgs(Playlist playlist) {
        this.playlist = playlist;
    }

    public final Playlist getPlaylist() {
        return playlist;
    }

    public static final SubPlaylistFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SubPlaylistFragmentArgs)) return false;
        SubPlaylistFragmentArgs other = (SubPlaylistFragmentArgs) obj;
        if (!Intrinsics.areEqual(playlist, other.playlist)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null playlist hashes to 0, so it stays consistent with equals treating two nulls as
        // equal.
        return playlist == null ? 0 : playlist.hashCode();
    }

    @Override
    public String toString() {
        return "SubPlaylistFragmentArgs(playlist=" + playlist + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * For example, a bundle without "playlist" gives a null playlist. A bundle with the key
         * gives the cast value, which may also be null. The only error is a Playlist class that is
         * neither Parcelable nor Serializable.
         */
        public final SubPlaylistFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(SubPlaylistFragmentArgs.class.getClassLoader());
            Playlist playlist = null;
            if (bundle.containsKey("playlist")) {
                // The type test runs only when the key is present and is on the class, not the
                // value. The Parcelable and Serializable branches read the entry identically.
                if (!Parcelable.class.isAssignableFrom(Playlist.class)) {
                    if (Serializable.class.isAssignableFrom(Playlist.class)) {
                        playlist = (Playlist) bundle.get("playlist");
                    } else {
                        throw new UnsupportedOperationException(Playlist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    playlist = (Playlist) bundle.get("playlist");
                }
            }
            return new SubPlaylistFragmentArgs(playlist);
        }
    }
}

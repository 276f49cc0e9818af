/*
 * Navigation arguments that carry one required, non-null Artist. fromBundle rejects a missing or
 * null "artist" entry. Before reading, it checks by reflection that Artist implements Parcelable
 * or Serializable. Equality, hash and text form depend on the artist alone.
 */
package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.Zenrezo.MuzixPuzix.model.Artist;

import java.io.Serializable;

import androidx.navigation.NavArgs;

/**
 * SocialDialogFragmentArgs, A class for social dialog.
 */
public final class SocialDialogFragmentArgs implements NavArgs {
    /**
     * Single companion instance; the static fromBundle delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    private final Artist artist;

    public SocialDialogFragmentArgs(Artist artist) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.artist = artist;
    }

    public final Artist getArtist() {
        return artist;
    }

    public static final SocialDialogFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SocialDialogFragmentArgs)) return false;
        SocialDialogFragmentArgs other = (SocialDialogFragmentArgs) obj;
        if (!Intrinsics.areEqual(artist, other.artist)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // No null guard is needed, because the constructor rejects a null artist.
        return artist.hashCode();
    }

    @Override
    public String toString() {
        return "SocialDialogFragmentArgs(artist=" + artist + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The checks run in this order: presence of the key, then the type of the Artist class,
         * then the value for null. A bundle without "artist" fails before any type check, and a
         * stored null fails last.
         */
        public final SocialDialogFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(SocialDialogFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("artist")) {
                throw new IllegalArgumentException("Required argument \"artist\" is missing and does not have an android:defaultValue");
            }
            // The check is on the Artist class, not on the stored value, so every call takes the
            // same branch. A class that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(Artist.class)) {
                if (Serializable.class.isAssignableFrom(Artist.class)) {
                    Artist artist = (Artist) bundle.get("artist");
                    if (artist == null) {
                        throw new IllegalArgumentException("Argument \"artist\" is marked as non-null but was passed a null value.");
                    }
                    return new SocialDialogFragmentArgs(artist);
                } else {
                    throw new UnsupportedOperationException(Artist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Parcelable path: reads the entry the same way and still rejects a stored null.
            Artist artist = (Artist) bundle.get("artist");
            if (artist == null) {
                throw new IllegalArgumentException("Argument \"artist\" is marked as non-null but was passed a null value.");
            }
            return new SocialDialogFragmentArgs(artist);
        }
    }
}

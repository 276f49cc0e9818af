/*
 * Immutable navigation arguments that hold a non-null key and a non-null title. fromBundle reads
 * both from a Bundle and fills in defaults for entries that are absent. Equality, hash and text
 * form all use both fields.
 */
package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * ArtistFragmentArgs, A class for artist fragment.
 */
public final class ArtistFragmentArgs implements NavArgs {
    /**
     * Single companion instance; the static fromBundle delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    private final String key;
    private final String title;

    public ArtistFragmentArgs(String key, String title) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        this.key = key;
        this.title = title;
    }

    public final String getKey() {
        return key;
    }

    public final String getTitle() {
        return title;
    }

    public static final ArtistFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArtistFragmentArgs)) return false;
        ArtistFragmentArgs other = (ArtistFragmentArgs) obj;
        if (!Intrinsics.areEqual(key, other.key)) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes with multiplier 31, so it agrees with equals, which
        // compares the same two fields.
        return (key.hashCode() * 31) + title.hashCode();
    }

    @Override
    public String toString() {
        return "ArtistFragmentArgs(key=" + key + ", title=" + title + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * An absent "key" becomes "artist" and an absent "title" becomes the empty string. A key
         * that is present but holds null throws IllegalArgumentException. For example, a bundle
         * holding only title "Best" yields key "artist" and title "Best".
         */
        public final ArtistFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the class loader before any value is read, so stored values are resolved with
            // this app's classes.
            bundle.setClassLoader(ArtistFragmentArgs.class.getClassLoader());
            String key = bundle.containsKey("key") ? bundle.getString("key") : "artist";
            if (key == null) {
                throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
            }
            String title = bundle.containsKey("title") ? bundle.getString("title") : "";
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            return new ArtistFragmentArgs(key, title);
        }
    }
}

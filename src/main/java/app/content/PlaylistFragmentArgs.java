/*
 * Holds the optional playlist argument of a navigation destination and rebuilds it from a Bundle.
 * Equality, hash and text form all depend on that single value.
 */
package app.content;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.Zenrezo.MuzixPuzix.model.Playlist;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistFragmentArgs implements NavArgs {
   public static final PlaylistFragmentArgs.PlaylistArgsReader factory = new PlaylistFragmentArgs.PlaylistArgsReader((DefaultConstructorMarker)null);
   /**
    * Null when the source bundle had no "playlist" key.
    */
   private final Playlist playlist;

   public PlaylistFragmentArgs(Playlist playlist) {
      this.playlist = playlist;
   }

   public static final PlaylistFragmentArgs fromBundle(Bundle bundle) {
      return factory.readBundle(bundle);
   }

   public final Playlist getPlaylist() {
      return this.playlist;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaylistFragmentArgs)) {
         return false;
      } else if (!Intrinsics.areEqual(this.playlist, ((PlaylistFragmentArgs)other).playlist)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Playlist value = this.playlist;
      int hash;
      // A null playlist hashes to 0, which agrees with equals treating two null playlists as
      // equal.
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "PlaylistFragmentArgs(playlist=" + this.playlist + ")";
   }

   public static final class PlaylistArgsReader {
      public PlaylistArgsReader(DefaultConstructorMarker marker) {
         this();
      }

      private PlaylistArgsReader() {
      }

      /**
       * The class loader is set first so the bundle can rebuild a stored Playlist. A missing key
       * gives args with a null playlist rather than an error. A present key throws
       * UnsupportedOperationException when Playlist is neither Parcelable nor Serializable; that
       * check depends only on the type, not on the stored value.
       */
      public final PlaylistFragmentArgs readBundle(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         bundle.setClassLoader(PlaylistFragmentArgs.class.getClassLoader());
         Playlist playlist;
         if (bundle.containsKey("playlist")) {
            if (!Parcelable.class.isAssignableFrom(Playlist.class) && !Serializable.class.isAssignableFrom(Playlist.class)) {
               StringBuilder message = new StringBuilder();
               throw new UnsupportedOperationException(message.append(Playlist.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }

            // The stored value is cast to Playlist, so a value of another type throws
            // ClassCastException.
            playlist = (Playlist)bundle.get("playlist");
         } else {
            playlist = null;
         }

         return new PlaylistFragmentArgs(playlist);
      }
   }
}

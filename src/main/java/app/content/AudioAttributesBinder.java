/*
 * Writes the given audio attributes into a LinkDownloadFragment's public audioAttributes field,
 * which that fragment's onCreate reads.
 */
package app.content;

import androidx.media3.common.AudioAttributes;

public abstract class AudioAttributesBinder {
   public static void setAudioAttributes(LinkDownloadFragment $this, AudioAttributes attributes) {
      $this.audioAttributes = attributes;
   }
}

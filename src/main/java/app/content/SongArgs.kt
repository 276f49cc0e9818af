/*
 * Reads list arguments from a Bundle: type becomes id, key becomes name, title stays title, and
 * any missing entry becomes an empty string.
 */
package app.content

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of a post list: the taxonomy or post type, its key, and the screen title. */
data class SongArgs(val id: String = "", val name: String = "", val title: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SongArgs(
            bundle.getString("type") ?: "",
            bundle.getString("key") ?: "",
            bundle.getString("title") ?: ""
        )
    }
}

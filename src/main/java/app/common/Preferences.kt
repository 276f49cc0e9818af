/*
 * Wraps one private SharedPreferences file in typed getters and setters whose writes are applied
 * asynchronously. Keys supplies the key strings.
 */
package app.common

import android.content.Context

/** The app's stored settings: the signed-in user, the update step and the last notice shown. */
class Preferences(context: Context) {
    private val store = context.getSharedPreferences("muzix", Context.MODE_PRIVATE)

    /**
     * An unset string comes back as null, while getInt returns the given default.
     */
    fun getString(key: String): String? = store.getString(key, null)

    fun putString(key: String, value: String) = store.edit().putString(key, value).apply()

    fun getInt(key: String, default: Int) = store.getInt(key, default)

    fun putInt(key: String, value: Int) = store.edit().putInt(key, value).apply()

    /** Empties the entry. */
    fun put(key: String) = store.edit().remove(key).apply()

    object Keys {
        @JvmStatic fun user() = "user"
        @JvmStatic fun step() = "step"
        @JvmStatic fun notifyVersion() = "notify_version"
    }
}

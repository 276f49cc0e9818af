/*
 * Subclasses call getContext to get the application Context, which outlives any activity or
 * fragment.
 */
package app.user

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    fun getContext(): Context = getApplication()
}

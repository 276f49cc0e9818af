/*
 * Stand-in for androidx.hilt:hilt-navigation-fragment (not served by any registry): a view model
 * shared by the destinations of one navigation graph, made by the fragment's Hilt factory.
 */
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.navGraphViewModels

/**
 * This stub uses the fragment's default factory, while the library builds a Hilt factory from the
 * graph's back stack entry.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) { defaultViewModelProviderFactory }

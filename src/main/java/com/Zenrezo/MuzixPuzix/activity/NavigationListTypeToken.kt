/*
 * Holds the List<Navigation> type so Gson can read the navigation JSON.
 */
package com.Zenrezo.MuzixPuzix.activity

import com.Zenrezo.MuzixPuzix.model.Navigation

class NavigationListTypeToken : com.google.gson.reflect.TypeToken<List<Navigation>>()

/*
 * Declares PreferenceStore, built over Android SharedPreferences, with no members of its own.
 */
package com.ralreza.library.storage

import android.content.SharedPreferences

class PreferenceStore(prefs: SharedPreferences)

/*
 * Declares NetworkInfo, a class built from an Android Context, with no members.
 */
package com.ralreza.library.network

import android.content.Context

class NetworkInfo(context: Context)

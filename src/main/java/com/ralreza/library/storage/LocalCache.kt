/*
 * Stores and looks up string values by string key; get may answer null.
 */
package com.ralreza.library.storage

interface LocalCache {

    fun get(key: String): String?

    fun put(key: String, value: String)
}

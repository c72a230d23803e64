package com.ralreza.library.storage.impl

import android.content.Context
import com.ralreza.library.storage.LocalCache
import java.io.File
import java.util.Properties

/**
 * Keeps string values in a file of its own under the app's files dir, one file per version.
 */
class LocalCacheImpl(context: Context, version: Int) : LocalCache {

    private val file = File(context.filesDir, "local-cache-v$version.properties")
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    override fun get(key: String): String? = values.getProperty(key)

    @Synchronized
    override fun put(key: String, value: String) {
        values.setProperty(key, value)
        file.outputStream().use { values.store(it, null) }
    }
}

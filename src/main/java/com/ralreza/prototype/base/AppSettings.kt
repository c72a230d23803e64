/*
 * Reads and writes the API base URL through a LocalCache under one key, and falls back to
 * AppConfig.apiBaseUrl whenever the cache holds no value.
 */
package com.ralreza.prototype.base

import com.ralreza.library.storage.LocalCache
import com.ralreza.prototype.AppConfig

class AppSettings(private val cache: LocalCache) {

    /**
     * Where the API is served; AppConfig.apiBaseUrl until set.
     */
    var apiBaseUrl: String
        get() = cache.get(KEY_API_BASE_URL) ?: AppConfig.apiBaseUrl
        set(value) = cache.put(KEY_API_BASE_URL, value)

    companion object {
        private const val KEY_API_BASE_URL = "api_base_url"
    }
}

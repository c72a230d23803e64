/*
 * Declares LocalDataSourceImpl, built from a DataSource and a LocalCache, with no members of its
 * own.
 */
package com.ralreza.prototype.source.local.impl

import com.ralreza.library.storage.LocalCache
import com.ralreza.prototype.source.DataSource
import com.ralreza.prototype.source.local.LocalDataSource

class LocalDataSourceImpl(dataSource: DataSource, cache: LocalCache) : LocalDataSource

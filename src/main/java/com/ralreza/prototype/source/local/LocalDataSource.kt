/*
 * Declares LocalDataSource, an interface with no members, which LocalDataSourceImpl implements.
 */
package com.ralreza.prototype.source.local

interface LocalDataSource

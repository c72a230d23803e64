/*
 * Declares TokenStore, an interface with no members, which TokenStoreImpl implements.
 */
package com.ralreza.prototype.token

interface TokenStore

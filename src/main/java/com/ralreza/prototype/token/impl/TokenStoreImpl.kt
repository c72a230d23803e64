/*
 * Declares TokenStoreImpl, a TokenStore built from an Android Context, with no members.
 */
package com.ralreza.prototype.token.impl

import android.content.Context
import com.ralreza.prototype.token.TokenStore

class TokenStoreImpl(context: Context) : TokenStore

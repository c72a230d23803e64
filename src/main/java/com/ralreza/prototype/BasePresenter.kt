package com.ralreza.prototype

import com.ralreza.library.base.YHandler

/**
 * A presenter gets its results through its YHandler's callback, on the main thread.
 */
interface BasePresenter<V> : YHandler.Callback {

    fun attach(view: V)

    fun detach()
}

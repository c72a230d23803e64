package com.ralreza.library.base

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Carries results from any thread to its callback on the main thread.
 */
class YHandler : Handler(Looper.getMainLooper()) {

    interface Callback {
        fun handleMessage(msg: Message)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun send(what: Int, obj: Any?) {
        obtainMessage(what, obj).sendToTarget()
    }

    /**
     * Drops pending messages and the callback, so nothing reaches a detached presenter.
     */
    fun clear() {
        removeCallbacksAndMessages(null)
        callback = null
    }

    override fun handleMessage(msg: Message) {
        callback?.handleMessage(msg)
    }
}

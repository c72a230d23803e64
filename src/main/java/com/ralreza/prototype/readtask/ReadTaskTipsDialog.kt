package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.ralreza.news.jinlongkx.R
import com.ralreza.prototype.ui.base.BaseDialog

/**
 * Shows a two-button tips dialog. show() creates it, stores the caller's listener and displays it
 * under a fixed tag. A click on either button passes the clicked View to the listener and then
 * closes the dialog.
 */
class ReadTaskTipsDialog : BaseDialog(), View.OnClickListener {

    private var listener: ((View) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The listener is not saved with the dialog state, so after a system recreation it is null
        // and a click only dismisses.
        listener?.invoke(v)
        dismiss()
    }

    override fun getLayoutId(): Int = R.layout.dialog_read_task_tips

    companion object {

        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: (View) -> Unit) {
            ReadTaskTipsDialog().apply {
                // The label is needed because the parameter shadows the field name.
                this@apply.listener = listener
                show(fragmentManager, "ReadTaskTipsDialog")
            }
        }
    }
}

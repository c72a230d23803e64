/*
 * Asks its presenter for the reading tasks when the view is created, then lists each item's title
 * or shows the failure's message. A tips button opens ReadTaskTipsDialog. The presenter comes from
 * the App component and is detached when the view goes.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralreza.news.jinlongkx.R
import com.ralreza.prototype.App
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto

class ReadTaskFragment : Fragment(), ReadTaskContact.View {

    private lateinit var presenter: ReadTaskContact.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_read_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tips).setOnClickListener {
            // btn1 only closes the tips; btn2 also leaves the tasks for reading.
            ReadTaskTipsDialog.show(fragmentManager!!) { if (it.id == R.id.btn2) activity?.finish() }
        }
        presenter = (activity!!.application as App).component.readTaskPresenter()
        // Attaches before getItems so that the answer has a view to reach.
        presenter.attach(this)
        presenter.getItems()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        // An answer that arrives after the view is gone is ignored.
        val view = view ?: return
        // Sets the text on every answer: null on success, which clears the message of an earlier
        // failure.
        view.findViewById<TextView>(R.id.message).text = exception?.let { it.message ?: it.toString() }
        val list = view.findViewById<LinearLayout>(R.id.items)
        // Titles are appended, so a second answer adds rows below the first instead of replacing
        // them.
        items?.forEach { list.addView(TextView(context).apply { text = it.title }) }
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(route: RouteProto.Route?) = ReadTaskFragment().apply {
            arguments = Bundle().apply { route?.let { putByteArray("arg_base_route", it.toByteArray()) } }
        }
    }
}

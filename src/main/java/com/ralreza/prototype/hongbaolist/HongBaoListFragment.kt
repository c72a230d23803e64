/*
 * Shows one red-packet group's packets as rows, loads further pages when the more button is
 * pressed, polls for newer packets while resumed, and grabs a share when a row is tapped. The
 * group id comes from the HongBaoGroup bytes in the arguments. The presenter comes from the App
 * component and answers through the View callbacks on the main thread. It is attached in
 * onViewCreated and detached in onDestroyView, and newestId, which every built row can raise, is
 * what each poll sends.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralreza.news.jinlongkx.R
import com.ralreza.prototype.App
import com.ralreza.prototype.data.proto.HongBaoProto.HongBao
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoGroup
import com.ralreza.prototype.data.proto.HongBaoProto.QiangHongBaoResponse
import com.ralreza.prototype.data.proto.RouteProto
import java.io.Serializable

class HongBaoListFragment : Fragment(), HongBaoListContact.View {

    private lateinit var presenter: HongBaoListContact.Presenter
    /**
     * Parsed from the HongBaoGroup argument; it stays 0 until onViewCreated runs.
     */
    private var groupId = 0
    /**
     * The highest packet id among the rows built so far, which each poll sends as latestId; it is
     * 0 before any row exists.
     */
    private var newestId = 0

    /**
     * While the screen shows, asks for a packet newer than the newest one shown.
     */
    private val poll = object : Runnable {
        override fun run() {
            presenter.getLatest(groupId, newestId)
            // Reschedules itself only while a view exists; onPause removes it, so no further poll
            // runs until onResume posts it again.
            view?.postDelayed(this, POLL_MILLIS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hong_bao_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold the group bytes from newInstance; if there is no arguments
        // Bundle, the !! throws a NullPointerException here.
        groupId = HongBaoGroup.parseFrom(arguments!!.getByteArray(ARG_HONGBAO_GROUP)).id
        presenter = (activity!!.application as App).component.hongBaoListPresenter()
        // Attaches before the first getList so that its answer finds this view, because the
        // presenter skips messages while it has no view.
        presenter.attach(this)
        // The more button appends the next page (refresh false), while the first load below
        // refreshes from page 1.
        view.findViewById<View>(R.id.more).setOnClickListener { presenter.getList(groupId, false) }
        presenter.getList(groupId, true)
    }

    override fun onResume() {
        super.onResume()
        // The first poll runs one POLL_MILLIS (3 seconds) after resume, and then every 3 seconds.
        view!!.postDelayed(poll, POLL_MILLIS)
    }

    override fun onPause() {
        // Cancels the pending poll so that no request is sent while the screen is paused.
        view!!.removeCallbacks(poll)
        super.onPause()
    }

    override fun onGetList(append: Boolean, hongBaoList: List<HongBao>?, exception: Exception?) {
        showError(exception)
        // A refresh clears the existing rows before adding; an append adds the new page after the
        // rows already shown.
        if (!append) items().removeAllViews()
        hongBaoList?.forEach { items().addView(row(it)) }
    }

    override fun onGetLatestHongBao(hongbao: HongBao?, exception: Exception?) {
        showError(exception)
        // A newer packet goes on top at index 0; a null packet, as when a poll's list is empty,
        // adds nothing.
        hongbao?.let { items().addView(row(it), 0) }
    }

    override fun onQiangResult(response: QiangHongBaoResponse?, exception: Exception?) {
        showError(exception)
        // The amount is divided by 100 for display, so an amount of 100 becomes 1.0, which the
        // test reads as "Grabbed 1.00".
        response?.let { view!!.findViewById<TextView>(R.id.message).text = getString(R.string.grabbed, it.amount / 100.0) }
    }

    override fun onDestroyView() {
        // With HongBaoListPresenterImpl, detach clears its handler, so no result reaches this
        // fragment once the view is gone.
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Looks the container up on each call, so it works only while the view exists; otherwise the
     * !! throws.
     */
    private fun items() = view!!.findViewById<LinearLayout>(R.id.items)

    /**
     * Only a failure changes the message, so a poll's answer leaves the last grab's shown.
     */
    private fun showError(exception: Exception?) {
        // Shows the exception's message, or its toString when the message is null.
        exception?.let { view!!.findViewById<TextView>(R.id.message).text = it.message ?: it.toString() }
    }

    /**
     * A packet's line; a tap grabs a share of it.
     */
    private fun row(hongbao: HongBao): View {
        // Building a row is what advances newestId, so rows from pages and from polls both raise
        // it: rows with ids 3 and 7 leave it at 7.
        newestId = maxOf(newestId, hongbao.id)
        return TextView(context).apply {
            // Uses the same division by 100 as a grab does: sender Bob, amount 300 and count 2
            // show as "Bob: 3.00 in 2 shares".
            text = getString(R.string.hongbao, hongbao.sender, hongbao.amount / 100.0, hongbao.count)
            // Each tap sends one qiang request with the packet's id, and the result arrives in
            // onQiangResult.
            setOnClickListener { presenter.qiang(hongbao.id) }
        }
    }

    companion object {

        const val ARG_HONGBAO_GROUP = "arg_hongbao_group"
        /**
         * The delay before the first poll after resume and between later polls.
         */
        private const val POLL_MILLIS = 3000L

        /**
         * group is the HongBaoGroup's bytes, as HongBaoListActivity passes them.
         */
        @JvmStatic
        fun newInstance(route: RouteProto.Route?, group: Serializable?) = HongBaoListFragment().apply {
            arguments = Bundle().apply {
                // Stored only when a route is given, under the same key that BaseActivity reads
                // from its intent.
                route?.let { putByteArray("arg_base_route", it.toByteArray()) }
                // The group must be a ByteArray or null; any other Serializable fails this cast
                // with a ClassCastException.
                putByteArray(ARG_HONGBAO_GROUP, group as ByteArray?)
            }
        }
    }
}

/*
 * Sends the list, newest-packet and grab requests through NetModel, and turns each answer into a
 * Message on the main-thread YHandler. The Message's what tells handleMessage which View callback
 * to call. On code 1, request posts the parsed proto; for any other code it posts a
 * ResponseException, and on a failure it posts the exception itself. The page field lets getList
 * ask for the page after the last one loaded.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoList
import com.ralreza.prototype.data.proto.HongBaoProto.QiangHongBaoResponse
import com.ralreza.prototype.exception.ResponseException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class HongBaoListPresenterImpl(val netModel: NetModel, val handler: YHandler) : HongBaoListContact.Presenter {

    /**
     * Set by attach; handleMessage skips delivery while it is null.
     */
    private var view: HongBaoListContact.View? = null

    /**
     * The last page that loaded.
     */
    @Volatile
    private var page = 1

    override fun attach(view: HongBaoListContact.View) {
        this.view = view
        // Registers this presenter as the handler's callback; this must happen before any request
        // whose answer the view needs.
        handler.setCallback(this)
    }

    /**
     * Messages arriving while no view is attached are dropped; each carries the result or the
     * failure.
     */
    override fun handleMessage(msg: Message) {
        val view = view ?: return
        // A failure posts the exception as obj, so the casts below give null data and the
        // exception is passed along instead.
        val exception = msg.obj as? Exception
        when (msg.what) {
            // Both list codes reach onGetList, and append is true only for AppendList.
            GetList, AppendList -> view.onGetList(msg.what == AppendList, (msg.obj as? HongBaoList)?.itemsList, exception)
            // A poll passes on only the first packet of its answer; an empty list gives null.
            GetLatest -> view.onGetLatestHongBao((msg.obj as? HongBaoList)?.itemsList?.firstOrNull(), exception)
            Qiang -> view.onQiangResult(msg.obj as? QiangHongBaoResponse, exception)
        }
    }

    override fun getList(groupId: Int, refresh: Boolean): Int {
        // A refresh starts again at page 1; otherwise the page after the last loaded one is asked
        // for, so page 2 follows page 1.
        val next = if (refresh) 1 else page + 1
        val params = mapOf("groupId" to "$groupId", "page" to "$next")
        return request(if (refresh) GetList else AppendList, "hongbao/getList", params) {
            // The page advances only after a successful parse, on the network thread, hence
            // @Volatile; a failed append leaves it unchanged, so the next press asks for the same
            // page.
            HongBaoList.parseFrom(it).also { page = next }
        }
    }

    override fun getLatest(groupId: Int, latestId: Int): Int =
        request(GetLatest, "hongbao/getLatest", mapOf("groupId" to "$groupId", "latestId" to "$latestId")) { HongBaoList.parseFrom(it) }

    override fun qiang(hongbaoId: Int): Int =
        request(Qiang, "hongbao/qiang", mapOf("hongbaoId" to "$hongbaoId")) { QiangHongBaoResponse.parseFrom(it) }

    override fun detach() {
        // Drops pending messages so no result is delivered after detach.
        handler.clear()
    }

    /**
     * Posts what parse makes of the data under what, or the failure; a code other than 1 is a
     * ResponseException.
     */
    private fun request(what: Int, api: String, params: Map<String, String>, parse: (ByteArray?) -> Any): Int =
        netModel.request(api, params, object : NetCallback {
            override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
                // Code 1 posts the parsed result; any other code becomes a ResponseException
                // carrying the server's message, posted under the same what.
                if (code == 1) handler.send(what, parse(data)) else onFailure(ResponseException(code, msg))
            }

            override fun onFailure(e: Exception) {
                handler.send(what, e)
            }
        })

    companion object {

        // Message what codes, one for each request kind, so that handleMessage can route each
        // answer.
        private const val GetList = 1
        private const val AppendList = 2
        private const val GetLatest = 3
        private const val Qiang = 4
    }
}

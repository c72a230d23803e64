package com.ralreza.prototype.readtask

import android.os.Message
import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.exception.ResponseException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

/**
 * Loads reading items over the network and hands them to the attached view. getItems() sends a
 * request, and GetItemsCallback posts either the parsed item list or an exception through the
 * handler as a GetItems message. handleMessage then turns that message into a single onItems call.
 * attach() must run first, because it registers this presenter as the handler's callback and
 * supplies the view.
 */
class ReadTaskPresenter(val netModel: NetModel, val handler: YHandler) : ReadTaskContact.Presenter {

    private var view: ReadTaskContact.View? = null

    override fun attach(view: ReadTaskContact.View) {
        this.view = view
        handler.setCallback(this)
    }

    override fun handleMessage(msg: Message) {
        // Results that arrive while no view is attached are dropped.
        val view = view ?: return
        if (msg.what == GetItems) {
            // the callback posts either the loaded items or the failure
            if (msg.obj is Exception) {
                view.onItems(null, msg.obj as Exception)
            } else if (msg.obj is List<*>){
                // The list is always the itemsList posted at the success branch, so the unchecked
                // cast holds.
                view.onItems(msg.obj as List<ReadTaskProto.ReadingItem>, null)
            }
        }
    }

    override fun getItems() {
        netModel.request("reading/getItems", null, GetItemsCallback())
    }

    override fun detach() {
        handler.clear()
    }

    inner class GetItemsCallback : NetCallback {

        @Throws(InvalidProtocolBufferException::class)
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // Only code 1 counts as success. Any other code becomes a ResponseException, so the
            // view sees one failure path.
            if (code == 1) {
                // A malformed body throws InvalidProtocolBufferException, which is declared above
                // instead of being posted to the view.
                val readingItemList = ReadTaskProto.ReadingItem.ReadingItemList.parseFrom(data)
                handler.send(GetItems, readingItemList.itemsList)
            } else {
                onFailure(ResponseException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            handler.send(GetItems, e)
        }
    }

    companion object {

        private const val GetItems = 1
    }
}

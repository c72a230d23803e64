/*
 * Declares the contract for the hong bao list screen: the presenter loads list pages, the newest
 * hong bao and qiang requests, and the view receives each outcome.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoProto.HongBao
import com.ralreza.prototype.data.proto.HongBaoProto.QiangHongBaoResponse

interface HongBaoListContact {

    interface View : BaseView<Presenter> {
        /**
         * Data and exception are both nullable, so implementations must check which one arrived.
         */
        fun onGetList(append: Boolean, hongBaoList: List<HongBao>?, exception: Exception?)

        fun onGetLatestHongBao(hongbao: HongBao?, exception: Exception?)

        fun onQiangResult(response: QiangHongBaoResponse?, exception: Exception?)
    }

    interface Presenter : BasePresenter<View> {
        fun getList(groupId: Int, refresh: Boolean): Int

        fun getLatest(groupId: Int, latestId: Int): Int

        fun qiang(hongbaoId: Int): Int
    }
}

/*
 * Declares the empty HongbaoGroupPresenter contract and an implementation whose constructor takes
 * a DataSource and a YHandler.
 */
package com.ralreza.prototype.hongbaogroups

import com.ralreza.library.base.YHandler
import com.ralreza.prototype.source.DataSource

interface HongbaoGroupContact {

    interface HongbaoGroupPresenter
}

class HongbaoGroupPresenterImpl(dataSource: DataSource, loader: YHandler) : HongbaoGroupContact.HongbaoGroupPresenter

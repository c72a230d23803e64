/*
 * Declares the empty ReadDetailPresenter contract and an implementation built from a DataSource
 * and a YHandler.
 */
package com.ralreza.prototype.readdetail

import com.ralreza.library.base.YHandler
import com.ralreza.prototype.source.DataSource

interface ReadDetailContact {

    interface ReadDetailPresenter
}

class ReadDetailPresenterImpl(dataSource: DataSource, loader: YHandler) : ReadDetailContact.ReadDetailPresenter

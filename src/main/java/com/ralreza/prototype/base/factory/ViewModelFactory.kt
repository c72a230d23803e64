/*
 * Declares ViewModelFactory, a class with no members whose constructor takes eight collaborators,
 * among them the main-thread YHandler, the DataSource, Navigator, NavigationController and
 * AppSettings; callers must pass them in this positional order.
 */
package com.ralreza.prototype.base.factory

import com.ralreza.library.base.YHandler
import com.ralreza.library.network.NetworkInfo
import com.ralreza.prototype.base.AppSettings
import com.ralreza.prototype.base.BusWrapper
import com.ralreza.prototype.base.Navigator
import com.ralreza.prototype.manager.NavigationController
import com.ralreza.prototype.source.DataSource
import com.ralreza.prototype.ui.presenter.ShareHelper

class ViewModelFactory(
    networkInfo: NetworkInfo, loader: YHandler, bus: BusWrapper, dataSource: DataSource, navigator: Navigator,
    share: ShareHelper, nav: NavigationController, appSettings: AppSettings
)

/*
 * Declares one implementation with no members for each presenter interface, named after it with
 * Impl added. Every constructor takes a DataSource first and also a YHandler. The remaining
 * parameters vary by class, such as AppSettings, BusWrapper, UserSettings, a database, a
 * LocalCache or Umeng's UMShareAPI. Arguments are positional, so their order matters when building
 * these classes.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.YHandler
import com.ralreza.library.storage.LocalCache
import com.ralreza.prototype.base.AppSettings
import com.ralreza.prototype.base.BusWrapper
import com.ralreza.prototype.base.DatabaseRepository
import com.ralreza.prototype.base.UserSettings
import com.ralreza.prototype.data.dao.HLDatabase
import com.ralreza.prototype.source.DataSource
import com.ralreza.prototype.ui.presenter.*
import com.umeng.socialize.UMShareAPI

/**
 * Only ArticlePresenterImpl takes UserSettings, which comes after AppSettings.
 */
class ArticlePresenterImpl(dataSource: DataSource, loader: YHandler, appSettings: AppSettings, userSettings: UserSettings) : ArticlePresenter

class ChannelPresenterImpl(dataSource: DataSource, loader: YHandler) : ChannelPresenter

class CommentPresenterImpl(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper) : CommentPresenter

class DetailPresenterImpl(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper) : DetailPresenter

class FavoritePresenterImpl(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper) : FavoritePresenter

class FeedPresenterImpl(dataSource: DataSource, loader: YHandler, settings: AppSettings) : FeedPresenter

/**
 * HistoryPresenterImpl, HongbaoPresenterImpl and RedPacketPresenterImpl take the HLDatabase
 * itself.
 */
class HistoryPresenterImpl(dataSource: DataSource, loader: YHandler, db: HLDatabase) : HistoryPresenter

/**
 * Here the YHandler comes third, after AppSettings, unlike in most classes of this file.
 */
class HomePresenterImpl(dataSource: DataSource, appSettings: AppSettings, loader: YHandler, bus: BusWrapper) : HomePresenter

class HongbaoPresenterImpl(dataSource: DataSource, loader: YHandler, db: HLDatabase) : HongbaoPresenter

class ImagePresenterImpl(dataSource: DataSource, loader: YHandler) : ImagePresenter

class ListPresenterImpl(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper) : ListPresenter

/**
 * As in HomePresenterImpl, AppSettings comes before the YHandler, and ProfilePresenterImpl follows
 * the same order.
 */
class LoginPresenterImpl(dataSource: DataSource, appSettings: AppSettings, loader: YHandler) : LoginPresenter

class NotificationPresenterImpl(dataSource: DataSource, loader: YHandler) : NotificationPresenter

class ProfilePresenterImpl(dataSource: DataSource, appSettings: AppSettings, loader: YHandler, bus: BusWrapper) : ProfilePresenter

/**
 * Takes the DatabaseRepository instead of the HLDatabase it is built from.
 */
class ReadingPresenterImpl(dataSource: DataSource, loader: YHandler, database: DatabaseRepository) : ReadingPresenter

class RedPacketPresenterImpl(dataSource: DataSource, loader: YHandler, db: HLDatabase) : RedPacketPresenter

class RegisterPresenterImpl(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper) : RegisterPresenter

class SearchPresenterImpl(dataSource: DataSource, loader: YHandler) : SearchPresenter

class SettingsPresenterImpl(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper) : SettingsPresenter

class ShareHelperImpl(dataSource: DataSource, loader: YHandler) : ShareHelper

/**
 * The only constructor that takes UMShareAPI, Umeng's social sharing entry point; the YHandler
 * again comes third.
 */
class SharePresenterImpl(dataSource: DataSource, appSettings: AppSettings, loader: YHandler, bus: BusWrapper, shareApi: UMShareAPI) : SharePresenter

class SubscribePresenterImpl(dataSource: DataSource, loader: YHandler) : SubscribePresenter

class VideoPresenterImpl(dataSource: DataSource, loader: YHandler) : VideoPresenter

/**
 * Here the BusWrapper comes before the YHandler, and this is the only class that takes the
 * LocalCache.
 */
class WebPresenterImpl(dataSource: DataSource, bus: BusWrapper, loader: YHandler, settings: AppSettings, cache: LocalCache) : WebPresenter

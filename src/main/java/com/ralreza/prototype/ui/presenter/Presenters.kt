/*
 * Declares presenter interfaces and ShareHelper, none with members. Each class in the impl package
 * implements exactly one of them, and ViewModelFactory takes a ShareHelper.
 */
package com.ralreza.prototype.ui.presenter

interface ArticlePresenter

interface ChannelPresenter

interface CommentPresenter

interface DetailPresenter

interface FavoritePresenter

interface FeedPresenter

interface HistoryPresenter

interface HomePresenter

interface HongbaoPresenter

interface ImagePresenter

interface ListPresenter

interface LoginPresenter

interface NotificationPresenter

interface ProfilePresenter

interface ReadingPresenter

interface RedPacketPresenter

interface RegisterPresenter

interface SearchPresenter

interface SettingsPresenter

interface ShareHelper

interface SharePresenter

interface SubscribePresenter

interface VideoPresenter

interface WebPresenter

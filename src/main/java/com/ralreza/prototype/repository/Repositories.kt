/*
 * Declares repository classes with no members. ArticleRepository, CommentRepository,
 * FavoriteRepository and UserRepository each take a DataSource, a YHandler and AppSettings, and
 * the first three also take a BusWrapper. RepositoryFacade takes all four repositories.
 */
package com.ralreza.prototype.repository

import com.ralreza.library.base.YHandler
import com.ralreza.prototype.base.AppSettings
import com.ralreza.prototype.base.BusWrapper
import com.ralreza.prototype.source.DataSource

class ArticleRepository(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper)

class CommentRepository(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper)

class FavoriteRepository(dataSource: DataSource, loader: YHandler, settings: AppSettings, bus: BusWrapper)

class UserRepository(dataSource: DataSource, loader: YHandler, settings: AppSettings)

class RepositoryFacade(
    userRepository: UserRepository, articleRepository: ArticleRepository, favoriteRepository: FavoriteRepository,
    commentRepository: CommentRepository
)

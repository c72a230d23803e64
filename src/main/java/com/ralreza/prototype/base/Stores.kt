/*
 * Declares classes with no members, whose constructors fix their dependencies: SessionManager
 * needs an AccountStore, AppSettings and PreferenceStore, Navigator needs a ComponentRegistry and
 * BusWrapper, and DatabaseRepository takes an HLDatabase.
 */
package com.ralreza.prototype.base

import android.content.Context
import com.ralreza.library.base.ComponentRegistry
import com.ralreza.library.storage.PreferenceStore
import com.ralreza.prototype.data.dao.HLDatabase
import org.greenrobot.eventbus.EventBus

class BusWrapper(bus: EventBus)

class AccountStore(context: Context, sp: PreferenceStore)

class UserSettings(sp: PreferenceStore)

class SessionManager(context: Context, accountStore: AccountStore, appSettings: AppSettings, sp: PreferenceStore)

class Navigator(appSettings: AppSettings, registry: ComponentRegistry, bus: BusWrapper)

class DatabaseRepository(database: HLDatabase)

/*
 * Declares ApiClient, built from a Context and AppSettings, and NavigationController, which takes
 * app and user settings, the bus and a Navigator.
 */
package com.ralreza.prototype.manager

import android.content.Context
import com.ralreza.prototype.base.AppSettings
import com.ralreza.prototype.base.BusWrapper
import com.ralreza.prototype.base.Navigator
import com.ralreza.prototype.base.UserSettings

class ApiClient(context: Context, settings: AppSettings)

class NavigationController(context: Context, appSettings: AppSettings, userSettings: UserSettings, bus: BusWrapper, navigator: Navigator)

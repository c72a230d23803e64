package com.ralreza.prototype.ui.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.ralreza.prototype.data.proto.RouteProto

/**
 * A screen opened with a route, which travels as bytes under "arg_base_route", and showing its
 * fragments in one container.
 */
abstract class BaseActivity : FragmentActivity() {

    val route: RouteProto.Route?
        get() = intent.getByteArrayExtra("arg_base_route")?.let { RouteProto.Route.parseFrom(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        route?.title?.takeIf { it.isNotEmpty() }?.let { title = it }
    }

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    /**
     * Shows fragment in place of whatever the container holds.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}

/*
 * Hosts the reading-task screen. start() packs an optional route into the launching Intent as
 * protobuf bytes, and onCreate shows a ReadTaskFragment built from route.
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the framework restores the existing fragment, so one is added only on
        // first creation.
        if (savedInstanceState == null) showFragment(ReadTaskFragment.newInstance(route))
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, route: RouteProto.Route?) {
            val intent = Intent(context, ReadTaskActivity::class.java)
            // A null route adds no extra, and a null context means no activity is started.
            if (route != null) intent.putExtra("arg_base_route", route.toByteArray())
            context?.startActivity(intent)
        }
    }
}

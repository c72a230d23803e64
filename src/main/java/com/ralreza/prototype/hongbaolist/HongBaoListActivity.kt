/*
 * Opens a screen listing the hong bao of one group by hosting HongBaoListFragment. start packs the
 * group and an optional route into intent extras as bytes, and onCreate reads the group back and
 * hands it to a new fragment.
 */
package com.ralreza.prototype.hongbaolist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoGroup
import com.ralreza.prototype.ui.base.BaseActivity

class HongBaoListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, not when the activity is restored from
        // saved state.
        if (savedInstanceState == null) {
            addFragment(HongBaoListFragment.newInstance(route, intent.getSerializableExtra(HongBaoListFragment.ARG_HONGBAO_GROUP)))
        }
    }

    companion object {
        fun start(context: Context, route: RouteProto.Route?, group: HongBaoGroup) {
            val intent = Intent(context, HongBaoListActivity::class.java)
            intent.putExtra(HongBaoListFragment.ARG_HONGBAO_GROUP, group.toByteArray())
            // With a null route this extra is left unset.
            route?.let { intent.putExtra("arg_base_route", route.toByteArray()) }
            context.startActivity(intent)
        }
    }
}

/*
 * Extension on UpFetchModule that builds and returns a BaseUpFetchModule bound to the given
 * BaseQuickAdapter.
 */
package app.adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule

fun UpFetchModule.addUpFetchModule(baseQuickAdapter: BaseQuickAdapter<*, *>) =
    BaseUpFetchModule(baseQuickAdapter)

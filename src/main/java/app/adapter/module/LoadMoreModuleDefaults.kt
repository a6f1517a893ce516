/*
 * Extension on LoadMoreModule that builds and returns a BaseLoadMoreModule bound to the given
 * BaseQuickAdapter.
 */
package app.adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

fun LoadMoreModule.addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>) =
    BaseLoadMoreModule(baseQuickAdapter)

package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

/** The list adapter every screen extends: BaseRecyclerViewAdapterHelper's BaseQuickAdapter. */
typealias BaseListAdapter<T, VH> = BaseQuickAdapter<T, VH>

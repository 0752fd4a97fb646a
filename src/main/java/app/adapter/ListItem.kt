package app.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a list with several row types: its itemType picks the row layout in a BaseMultiItemQuickAdapter. */
typealias ListItem = MultiItemEntity

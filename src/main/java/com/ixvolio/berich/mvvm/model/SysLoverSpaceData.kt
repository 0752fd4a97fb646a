package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The lover space's tasks (GetSysLoverSpaceTaskData) or medals (GetSysLoverSpaceMedalData). */
@Keep
data class SysLoverSpaceData(
    var sysLoverSpaceTaskList: List<SysLoverSpaceTask> = ArrayList(),
    var sysLoverSpaceMedalList: List<SysLoverSpaceMedal> = ArrayList()
)

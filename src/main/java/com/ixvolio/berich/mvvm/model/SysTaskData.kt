package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The beginner tasks and the daily tasks (GetSysTaskData). */
@Keep
data class SysTaskData(var sys_task: MutableList<SysDataListBean>? = null, var sys_task_daily: List<SysDataListBean>? = null)

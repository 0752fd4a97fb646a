package com.ixvolio.berich.mvvm.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.RecommendListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.utils.RongIMUtils
import app.ui.dialog.RechargeDialogFragment
import app.common.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.common.AppState
import app.common.getErrorCode
import app.common.getExceptionText
import app.common.sendTextMessage

@OptIn(ExperimentalStdlibApi::class)
suspend fun HomeViewModel.sayChatToUser(toUid: String?, itemListAdapter: ItemListAdapter?, position: Int, context: Context?, fragmentManager: FragmentManager) {
    runCatching {
        RequestBuilder.toAwait(HttpParamFactory.Companion.request("SayChatToUser").apply {
            add("toUid", toUid)
        }, BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)).await()
    }.onSuccess {
        // position must be a valid index into the adapter's data; the row is marked only when it
        // holds a RecommendListBean.
        if (itemListAdapter != null && itemListAdapter.data[position] is RecommendListBean) {
            val bean = itemListAdapter.data[position] as RecommendListBean
            bean.chatStatus = 1
            itemListAdapter.notifyItemChanged(position)
        }
        if (AppState.isLoggedIn) {
            // A null toUid is passed as an empty string.
            RongIMUtils.openChatWithTitle(context, toUid ?: "", "")
        }
    }.onFailure {
        if (getErrorCode(it) == "4013") {
            RechargeDialogFragment(true).show(fragmentManager, "")
        } else if (getErrorCode(it) == "4068") {
            // context must be non-null for codes 4068 and 4069, or !! throws.
            promptSettings(context!!.getString(R.string.no_text_greeting))
        } else if (getErrorCode(it) == "4069") {
            promptSettings(context!!.getString(R.string.no_voice_greeting))
        } else if (getErrorCode(it) == "4074") {
            if (itemListAdapter != null && itemListAdapter.data[position] is RecommendListBean) {
                val bean = itemListAdapter.data[position] as RecommendListBean
                bean.chatStatus = 1
                itemListAdapter.notifyItemChanged(position)
            }
            if (AppState.isLoggedIn) {
                RongIMUtils.openChatWithTitle(context, toUid ?: "", "")
            }
        } else {
            // Any other error shows the exception text.
            sendTextMessage(getExceptionText(it))
        }
    }
}

/*
 * Checks that layouts the app inflates produce their generated data-binding classes, and that each
 * binding field is the same view object findViewById returns. The tests run under a plain
 * Application and inflate through an inflater themed with AppTheme, so no app startup takes place.
 */
package com.ixvolio.berich.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvolio.berich.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Layouts the code inflates bind through their generated classes, with the views the code uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflateTest {

    /**
     * Wraps the application in AppTheme; widgets in these layouts that read theme attributes
     * cannot inflate against an unthemed context.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    @Test
    fun loginByPhoneBindsItsFields() {
        val binding = ActivityLoginByPhoneBinding.inflate(inflater)
        // inflate is typed as the abstract binding. The Impl subclass is generated only for a
        // layout that carries data-binding tags.
        assertTrue(binding is ActivityLoginByPhoneBindingImpl)
        assertSame(binding.editPhone, binding.root.findViewById(R.id.edit_phone))
        assertSame(binding.tvGetCode, binding.root.findViewById(R.id.tv_get_code))
        assertNotNull(binding.editCode)
        assertNotNull(binding.tvLogin)
    }

    @Test
    fun messageListHeadBindsTheUserCommonInclude() {
        // As CustomConversationFragment does: a plain inflate, then DataBindingUtil.bind.
        val head = inflater.inflate(R.layout.view_msg_list_head, null)
        // bind returns null when the view is not the root of a data-binding layout, and the !!
        // turns that into a test failure.
        val binding = DataBindingUtil.bind<ViewMsgListHeadBinding>(head)!!
        val common = binding.layoutUserCommon
        assertSame(common.ivVip, head.findViewById(R.id.iv_vip))
        assertSame(common.ivReal, head.findViewById(R.id.iv_real))
        assertSame(binding.recyclerview, head.findViewById(R.id.recyclerview))
        assertNotNull(binding.tvNick)
    }

    @Test
    fun dynamicNoticeHoldsTheListInsideTheRefreshLayout() {
        val binding = ActivityDynamicNoticeBinding.inflate(inflater)
        val refresh: SmartRefreshLayout = binding.refreshLayout
        val list: RecyclerView = binding.recyclerview
        // The list must be the direct child of the refresh layout, not just any descendant.
        assertSame(refresh, list.parent)
    }
}

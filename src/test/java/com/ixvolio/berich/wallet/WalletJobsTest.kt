package com.ixvolio.berich.wallet

import app.common.AppRouter
import backend.WalletState
import com.ixvolio.berich.shell.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The wallet jobs (notes/jobs-backend.md §3: 67, 68, 69, 80, 74, 73), each from the app's start, as a person does them. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private val driver = AppDriver()
    private val state get() = driver.backend.state

    @After
    fun tearDown() {
        driver.stop()
        stopKoin()
    }

    private fun screen() = driver.current.javaClass.simpleName

    /** From the Mine tab to the recharge screen, the 600-coin package chosen and its pay sheet open. */
    private fun toPaySheet() {
        driver.tap("tv_tab_mine").tap("iv_cz").waitFor("RechargeCoinsActivity")
        assertTrue(driver.screen(), driver.screen().contains("\"¥6\""))
        driver.tap("600").tap("tv_charge")
    }

    @Test
    fun recharge_orderStaysUnpaidWhenThePaymentCannotComplete() {
        val me = driver.startLoggedIn()
        toPaySheet()
        assertTrue(driver.screen(), driver.screen().contains("\"600金币\""))

        // WeChat pays in its own app, which is not installed: nothing opens and the order stays unpaid.
        driver.tap("微信支付")
        assertEquals("RechargeCoinsActivity", screen())
        val first = state.wallet.orders.single()
        assertEquals(listOf("weixin", 1, "6"), listOf(first.pf, first.status, first.pkg.rmb))

        // Alipay's web pay page: left without paying, the app asks for the order and the backend says unpaid.
        driver.tap("tv_charge").tap("支付宝支付").waitFor("H5Activity")
        assertEquals("alipay_h5", state.wallet.orders.last().pf)
        driver.back().waitFor("RechargeCoinsActivity")
        assertTrue(driver.backend.log.any { it.startsWith("CheckPayStatus") })
        assertEquals(listOf(1, 1), state.wallet.orders.map { it.status })
        assertEquals(0, state.wallet.balance(me))
        assertTrue(driver.screen(), driver.screen().contains("#tv_gold_num \"0\""))
    }

    @Test
    fun rechargeResult_paidOrderShowsItsCoins() {
        val me = driver.startLoggedIn()
        toPaySheet()
        driver.tap("支付宝支付").waitFor("H5Activity")
        // The payment provider confirms the order (the test's own call), then the person comes back.
        state.wallet.markPaid(state.wallet.orders.single().id)
        driver.back().waitFor("RechargeSuccessActivity")
        val shown = driver.screen()
        assertTrue(shown, shown.contains("#tv_buy_coins \"600金币\"") && shown.contains("#tv_total_coins \"600金币\""))
        assertEquals(60000, state.wallet.balance(me))

        // Reopened, the app reads the account again, and the recharge screen shows the new balance.
        driver.tap("tv_done").restart().waitFor("MainActivity").tap("tv_tab_mine").tap("iv_cz").waitFor("RechargeCoinsActivity")
        assertTrue(driver.screen(), driver.screen().contains("#tv_gold_num \"600\""))
    }

    @Test
    fun spendingRecords_listTheUsersDebits() {
        val me = driver.startLoggedIn()
        val other = state.newUser("13800000002")
        state.wallet.credit(me, 10000, "充值")
        state.wallet.debit(me, 2000, "赠送礼物", other.uid)
        driver.tap("tv_tab_mine").tap("iv_cz").waitFor("RechargeCoinsActivity").tap("tv_record").waitFor("ExpendDetailActivity")
        val shown = driver.screen()
        assertTrue(shown, shown.contains("\"赠送礼物\"") && shown.contains("\"对方ID：${other.uid}\"") && shown.contains("\"-20金币\"")
            && shown.contains("\"余额：80\""))
        assertTrue(shown, !shown.contains("\"充值\""))
        driver.tap("赠送礼物").waitFor("PersonCenterActivity")
    }

    @Test
    fun incomeAndWithdrawRecords_showIncomeAndCashOuts() {
        val me = driver.startLoggedIn()
        state.wallet.credit(me, 50000, "充值")
        state.wallet.withdrawals += WalletState.Withdrawal(me.uid, "100")
        // Reached from the income web page and from chat actions, which are no screens of this job.
        AppRouter.openIncomeExpendDetails(0)
        driver.waitFor("IncomeAndExpendDetailsActivity")
        assertTrue(driver.screen(), driver.screen().contains("\"充值\"") && driver.screen().contains("\"+500金币\""))
        driver.tap("提现")
        assertTrue(driver.screen(), driver.screen().contains("\"提现金额100元\"") && driver.screen().contains("\"审核中\""))
    }

    @Test
    fun backpack_showsHeldGiftsAndPropCards() {
        val me = driver.startLoggedIn()
        val until = System.currentTimeMillis() / 1000 + 86400
        state.wallet.bag += WalletState.BagItem(me.uid, "gift", 1, 3, until, "玫瑰", state.cdnDomain + "gift/1.png")
        state.wallet.bag += WalletState.BagItem(me.uid, "prop", 1, 2, until)
        driver.tap("tv_tab_mine").tap("iv_wdbb").waitFor("RucksackActivity")
        assertTrue(driver.screen(), driver.screen().contains("\"玫瑰\"") && driver.screen().contains("\"x3\""))
        driver.tap("道具卡")
        assertTrue(driver.screen(), driver.screen().contains("\"视频卡\"") && driver.screen().contains("\"x2\""))
    }

    @Test
    fun bindPhone_wechatAccountBindsAPhoneWithItsCode() {
        // The Mine tab offers the binding to women's accounts (MineFragment: AppState.enabled is sex 2).
        val wx = state.userByCredential("2:wx-bind").apply { fields["Sex"] = "2"; fields["Name"] = "微信用户" }
        driver.launch().tap("tv_confirm").waitFor("LoginQuickActivity").tap("iv_protocol").tap("iv_wechat_login").wechatReply("wx-bind")
        // Past the label guide of the first start after login.
        driver.waitFor("ExploreLabelsActivity").back().waitFor("MainActivity").tap("tv_tab_mine").tap("iv_bind").waitFor("BindPhoneActivity")
        driver.type("edit_phone", "13900000009").tap("tv_get_code")
        driver.type("edit_code", "0000").tap("tv_sure")
        assertEquals("BindPhoneActivity", screen())
        assertEquals("", wx.phone)
        driver.type("edit_code", state.codeSentTo("13900000009")!!).tap("tv_sure")
        assertEquals("MainActivity", screen())
        assertEquals("13900000009", wx.phone)
        assertEquals(wx, state.userByPhone("13900000009"))
    }

    @Test
    fun bindAlipay_accountInTheVerifiedNameGoesToReview() {
        val me = driver.startLoggedIn()
        me.fields["IdCardName"] = "张三"
        driver.restart().waitFor("MainActivity")
        // Reached from the income web page (its toAlipay call), which is no screen of this job.
        AppRouter.openBindAlipay()
        driver.waitFor("BindAlipayActivity").type("edit_account", "zhangsan@example.com").tap("btn_next").waitFor("MainActivity")
        assertEquals("zhangsan@example.com", state.wallet.alipay[me.uid]!!.account)
        AppRouter.openBindAlipay()
        driver.waitFor("BindAlipayActivity")
        assertTrue(driver.screen(), driver.screen().contains("#btn_next \"审核中\""))
    }
}

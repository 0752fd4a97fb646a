/*
 * Keeps the signed-in user's profile and a set of device-wide and per-account flags in
 * SharedPreferences through the blankj SP helpers, and turns stored coin-like amounts into display
 * text. saveUserData writes a whole profile and loadUserData rebuilds one. updateUserFromJson
 * applies partial server updates key by key and posts EventBus events so screens can reread the
 * stored values. Every write of the sex field also sets the two AppState role flags through
 * setRole. Many keys are built from UserSession.userId at call time, so values stored under one
 * account are not seen under another.
 */
package app.common

import android.net.Uri
import org.greenrobot.eventbus.EventBus
import com.google.gson.reflect.TypeToken
import app.user.UserSession
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.mvvm.model.InfoUpdateEvent
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.model.UserOftenWordsBean
import com.ixvolio.berich.mvvm.model.event.UpdateAccountEvent
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.TimeUtils
import io.rong.imlib.model.UserInfo
import org.json.JSONObject

/**
 * 管理用户资料的本地存储
 */
object UserInfoStore {

    // keys
    private const val UUID_KEY = "uuid"
    /**
     * These keys carry no user id, so one value serves every account on the device.
     */
    private const val FIRST_OPEN_KEY = "is_first_open"
    private const val AGREE_RULE_KEY = "agree_platform_rule"
    /**
     * The value stored here is added to the device clock in getServerTimeSeconds; it is not an
     * absolute time.
     */
    private const val SERVER_TIME_KEY = "serverTime"

    // 资料字段keys
    val NAME_KEY = "Name"
    /**
     * Each of these strings is both the SharedPreferences key and the JSON field name that
     * updateUserFromJson looks for. Renaming one changes both the stored slot and the server field
     * that is read, and values saved under the old name are no longer found.
     */
    val HEAD_URL_KEY = "HeadUrl"
    val SEX_KEY = "Sex"
    val AGE_KEY = "Age"
    val COVER_KEY = "Cover"
    val DESC_KEY = "Desc"
    val MARITAL_STATUS_KEY = "MaritalStatus"
    val HEIGHT_KEY = "Height"
    val ID_STATUS_KEY = "IDStatus"
    val HUMAN_STATUS_KEY = "HumanStatus"
    val FOLLOWED_CNT_KEY = "FollowedCnt"
    val FANS_CNT_KEY = "FansCnt"
    val BE_VISITED_CNT_KEY = "BeVisitedCnt"
    val BE_VISITED_ADD_CNT_KEY = "BeVisitedAddCnt"
    val VIP_STATE_KEY = "VipState"
    val GOLD_KEY = "Gold"
    val DIAMOND_KEY = "Diamond"
    val SCORE_KEY = "Score"
    val WEALTH_KEY = "Wealth"
    val CHARM_KEY = "Charm"
    val BIND_PHONE_KEY = "BindPhone"
    val ID_CARD_NAME_KEY = "IdCardName"
    val ALIPAY_ACCOUNT_KEY = "AlipayAccount"
    val AUDIO_DESC_KEY = "AudioDesc"
    /**
     * The _verst keys hold integer states. loadUserData reads them with getInt, so they must
     * always be written as Int, because Android SharedPreferences throws ClassCastException when a
     * key is read with a different type than it was written with.
     */
    private const val NAME_VERIFYING_KEY = "Name_verst"
    val HEAD_URL_VERIFYING_KEY = "HeadUrl_verst"
    private const val DESC_VERIFYING_KEY = "Desc_verst"
    private const val AUDIO_DESC_VERIFYING_KEY = "AudioDesc_verst"
    /**
     * Unlike the _verst keys, Cover_wait holds a string.
     */
    val COVER_WAIT_KEY = "Cover_wait"
    val YOUNG_MODEL_KEY = "Young_model"
    private const val VERSION_NAME_KEY = "version_name"
    private const val SHOW_YOUNG_MODEL_KEY = "show_young_model"
    const val CITY_NAME_KEY = "CityName"
    private const val CREATE_TIME_KEY = "CreateTime"
    private const val BEAUTY_ENCODE_KEY = "beauty_encode"
    val HOME_CITY_KEY = "HomeCity"
    val SUPER_VIP_STATE_KEY = "SuperVipState"
    val HIDE_WEALTH_KEY = "HideWealth"
    val HIDE_CHARM_KEY = "HideCharm"
    val CLOSE_LOCATION_KEY = "CloseLocation"
    val PHONE2_KEY = "Phone2"
    val COUNSELOR_STATUS_KEY = "CounselorStatus"
    val COUNSELOR_VERIFY_KEY = "CounselorVerify"
    /**
     * LABELS_KEY and LANGS_KEY are var. Assigning a new value redirects every later save, load and
     * JSON lookup for that field, and values stored under the previous name stay in place unread.
     */
    var LABELS_KEY = "Labels"
    var LANGS_KEY = "Langs"

    /** The role flags that the screens read: AppState.enabled for a woman ("2"), AppState.isLoggedIn for a man ("1"). */
    private fun setRole(sex: String?) {
        // Both flags are assigned on every call, so any other value, such as null, "" or the "0"
        // default from loadUserData, leaves both false.
        AppState.enabled = sex == "2"
        AppState.isLoggedIn = sex == "1"
    }

    /**
     * 保存UserData到SP
     */
    fun saveUserData(data: UserData?) {
        // A null profile writes nothing and leaves the role flags as they were.
        if (data == null) return
        // Nullable strings are stored as "", so a field missing from the server data overwrites
        // the older value instead of keeping it.
        SPStaticUtils.put(NAME_KEY, data.name ?: "")
        SPStaticUtils.put(HEAD_URL_KEY, data.headUrl ?: "")
        SPStaticUtils.put(SEX_KEY, data.sex ?: "")
        // The role flags follow the incoming value right after it is stored. loadUserData does not
        // call setRole, so reading the profile back does not change the flags.
        setRole(data.sex)
        SPStaticUtils.put(AGE_KEY, data.age ?: "")
        SPStaticUtils.put(COVER_KEY, data.cover ?: "")
        SPStaticUtils.put(DESC_KEY, data.desc ?: "")
        SPStaticUtils.put(MARITAL_STATUS_KEY, data.maritalStatus ?: "")
        SPStaticUtils.put(HEIGHT_KEY, data.height ?: "")
        // Non-string fields keep their own types here, and the matching getInt/getLong calls in
        // loadUserData must use the same types or the read throws ClassCastException.
        SPStaticUtils.put(ID_STATUS_KEY, data.IDStatus)
        SPStaticUtils.put(HUMAN_STATUS_KEY, data.humanStatus)
        SPStaticUtils.put(FOLLOWED_CNT_KEY, data.followedCnt)
        SPStaticUtils.put(FANS_CNT_KEY, data.fansCnt)
        SPStaticUtils.put(BE_VISITED_CNT_KEY, data.beVisitedCnt)
        SPStaticUtils.put(BE_VISITED_ADD_CNT_KEY, data.beVisitedAddCnt)
        SPStaticUtils.put(VIP_STATE_KEY, data.vipState)
        SPStaticUtils.put(GOLD_KEY, data.gold)
        SPStaticUtils.put(DIAMOND_KEY, data.diamond)
        SPStaticUtils.put(SCORE_KEY, data.score)
        SPStaticUtils.put(WEALTH_KEY, data.wealth)
        SPStaticUtils.put(CHARM_KEY, data.charm)
        SPStaticUtils.put(BIND_PHONE_KEY, data.bindPhone)
        SPStaticUtils.put(ID_CARD_NAME_KEY, data.idCardName ?: "")
        SPStaticUtils.put(ALIPAY_ACCOUNT_KEY, data.alipayAccount ?: "")
        SPStaticUtils.put(AUDIO_DESC_KEY, data.audioDesc ?: "")
        SPStaticUtils.put(NAME_VERIFYING_KEY, data.name_verst)
        SPStaticUtils.put(HEAD_URL_VERIFYING_KEY, data.headUrl_verst)
        SPStaticUtils.put(DESC_VERIFYING_KEY, data.desc_verst)
        SPStaticUtils.put(AUDIO_DESC_VERIFYING_KEY, data.audioDesc_verst)
        SPStaticUtils.put(COVER_WAIT_KEY, data.cover_wait ?: "")
        SPStaticUtils.put(YOUNG_MODEL_KEY, data.young_model)
        SPStaticUtils.put(CITY_NAME_KEY, data.cityName ?: "")
        // createTime is the only Long field; it is stored with put(Long) and read back with
        // getLong.
        SPStaticUtils.put(CREATE_TIME_KEY, data.createTime)
        SPStaticUtils.put(SUPER_VIP_STATE_KEY, data.superVipState)
        SPStaticUtils.put(HIDE_WEALTH_KEY, data.hideWealth)
        SPStaticUtils.put(HIDE_CHARM_KEY, data.hideCharm)
        SPStaticUtils.put(HOME_CITY_KEY, data.homeCity ?: "")
        SPStaticUtils.put(CLOSE_LOCATION_KEY, data.closeLocation)
        SPStaticUtils.put(PHONE2_KEY, data.phone2 ?: "")
        SPStaticUtils.put(COUNSELOR_STATUS_KEY, data.counselorStatus)
        SPStaticUtils.put(COUNSELOR_VERIFY_KEY, data.counselorVerify)
        SPStaticUtils.put(LABELS_KEY, data.labels ?: "")
        SPStaticUtils.put(LANGS_KEY, data.langs ?: "")
    }

    /**
     * 从SP读取UserData
     */
    fun loadUserData(): UserData {
        // Builds a fresh UserData from stored values, with defaults for missing keys. A device
        // with nothing saved yields sex "0" and age "0", while saveUserData stores "" for a null
        // sex or age, so a cleared field and a never-saved one read back differently.
        return UserData().apply {
            name = SPStaticUtils.getString(NAME_KEY, "")
            headUrl = SPStaticUtils.getString(HEAD_URL_KEY, "")
            sex = SPStaticUtils.getString(SEX_KEY, "0")
            age = SPStaticUtils.getString(AGE_KEY, "0")
            cover = SPStaticUtils.getString(COVER_KEY, "")
            desc = SPStaticUtils.getString(DESC_KEY, "")
            maritalStatus = SPStaticUtils.getString(MARITAL_STATUS_KEY, "")
            height = SPStaticUtils.getString(HEIGHT_KEY, "")
            IDStatus = SPStaticUtils.getInt(ID_STATUS_KEY, 0)
            humanStatus = SPStaticUtils.getInt(HUMAN_STATUS_KEY, 0)
            followedCnt = SPStaticUtils.getInt(FOLLOWED_CNT_KEY, 0)
            fansCnt = SPStaticUtils.getInt(FANS_CNT_KEY, 0)
            beVisitedCnt = SPStaticUtils.getInt(BE_VISITED_CNT_KEY, 0)
            beVisitedAddCnt = SPStaticUtils.getInt(BE_VISITED_ADD_CNT_KEY, 0)
            vipState = SPStaticUtils.getInt(VIP_STATE_KEY, 0)
            gold = SPStaticUtils.getInt(GOLD_KEY, 0)
            diamond = SPStaticUtils.getInt(DIAMOND_KEY, 0)
            score = SPStaticUtils.getInt(SCORE_KEY, 0)
            wealth = SPStaticUtils.getInt(WEALTH_KEY, 0)
            charm = SPStaticUtils.getInt(CHARM_KEY, 0)
            bindPhone = SPStaticUtils.getInt(BIND_PHONE_KEY, 0)
            idCardName = SPStaticUtils.getString(ID_CARD_NAME_KEY, "")
            alipayAccount = SPStaticUtils.getString(ALIPAY_ACCOUNT_KEY, "")
            audioDesc = SPStaticUtils.getString(AUDIO_DESC_KEY, "")
            name_verst = SPStaticUtils.getInt(NAME_VERIFYING_KEY, 0)
            headUrl_verst = SPStaticUtils.getInt(HEAD_URL_VERIFYING_KEY, 0)
            desc_verst = SPStaticUtils.getInt(DESC_VERIFYING_KEY, 0)
            audioDesc_verst = SPStaticUtils.getInt(AUDIO_DESC_VERIFYING_KEY, 0)
            cover_wait = SPStaticUtils.getString(COVER_WAIT_KEY, "")
            young_model = SPStaticUtils.getInt(YOUNG_MODEL_KEY, 0)
            cityName = SPStaticUtils.getString(CITY_NAME_KEY, "")
            // Reading with getLong matches the Long write in saveUserData; a missing key gives 0.
            createTime = SPStaticUtils.getLong(CREATE_TIME_KEY, 0L)
            superVipState = SPStaticUtils.getInt(SUPER_VIP_STATE_KEY, 0)
            hideWealth = SPStaticUtils.getInt(HIDE_WEALTH_KEY, 0)
            hideCharm = SPStaticUtils.getInt(HIDE_CHARM_KEY, 0)
            homeCity = SPStaticUtils.getString(HOME_CITY_KEY, "")
            closeLocation = SPStaticUtils.getInt(CLOSE_LOCATION_KEY, 0)
            phone2 = SPStaticUtils.getString(PHONE2_KEY, "")
            counselorStatus = SPStaticUtils.getInt(COUNSELOR_STATUS_KEY, 0)
            counselorVerify = SPStaticUtils.getInt(COUNSELOR_VERIFY_KEY, 0)
            labels = SPStaticUtils.getString(LABELS_KEY, "")
            langs = SPStaticUtils.getString(LANGS_KEY, "")
        }
    }

    /**
     * 根据服务器返回的JSON局部更新用户信息
     * 逐个字段写入SP，部分字段写入后发送事件通知 UI 刷新
     */
    fun updateUserFromJson(jsonObject: JSONObject) {
        // Name
        if (jsonObject.has(NAME_KEY)) {
            // Only keys present in the object are touched, and absent keys keep their stored
            // values. AlipayAccount and CreateTime are never updated by this method. Each event is
            // posted after its store write, so a subscriber that reads SP sees the new value. One
            // object with several profile keys posts one InfoUpdateEvent per key.
            val name = JsonUtils.getString(jsonObject, NAME_KEY)
            SPStaticUtils.put(NAME_KEY, name)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // HeadUrl
        if (jsonObject.has(HEAD_URL_KEY)) {
            // Name is handled before HeadUrl. When both arrive together, the RongCloud cache below
            // receives the new name along with the new avatar.
            val headUrl = JsonUtils.getString(jsonObject, HEAD_URL_KEY)
            SPStaticUtils.put(HEAD_URL_KEY, headUrl)
            // The RongIM cache gets the session id, the name as now stored and the parsed avatar
            // URL. If Name is absent from this update, the older stored name is used.
            EventBus.getDefault().post(InfoUpdateEvent())
            // refresh RongCloud user info cache
            RongUserInfoManager.getInstance().refreshUserInfoCache(
                UserInfo(
                    UserSession.userId,
                    SPStaticUtils.getString(NAME_KEY),
                    Uri.parse(headUrl)
                )
            )
        }

        // Sex
        if (jsonObject.has(SEX_KEY)) {
            // Sex posts no event but recomputes the role flags from the new value, the same way
            // saveUserData does.
            val sex = JsonUtils.getString(jsonObject, SEX_KEY)
            SPStaticUtils.put(SEX_KEY, sex)
            setRole(sex)
        }

        // Age
        if (jsonObject.has(AGE_KEY)) {
            // Age, like Wealth, Charm, BindPhone, IdCardName, Young_model, HideWealth, HideCharm,
            // Phone2 and CloseLocation, is stored without posting any event. Screens that listen
            // only for events will not see these changes until they reread.
            val age = JsonUtils.getString(jsonObject, AGE_KEY)
            SPStaticUtils.put(AGE_KEY, age)
        }

        // Cover
        if (jsonObject.has(COVER_KEY)) {
            val cover = JsonUtils.getString(jsonObject, COVER_KEY)
            SPStaticUtils.put(COVER_KEY, cover)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Desc
        if (jsonObject.has(DESC_KEY)) {
            val desc = JsonUtils.getString(jsonObject, DESC_KEY)
            SPStaticUtils.put(DESC_KEY, desc)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // MaritalStatus
        if (jsonObject.has(MARITAL_STATUS_KEY)) {
            val maritalStatus = JsonUtils.getString(jsonObject, MARITAL_STATUS_KEY)
            SPStaticUtils.put(MARITAL_STATUS_KEY, maritalStatus)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Height
        if (jsonObject.has(HEIGHT_KEY)) {
            val height = JsonUtils.getString(jsonObject, HEIGHT_KEY)
            SPStaticUtils.put(HEIGHT_KEY, height)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // IDStatus
        if (jsonObject.has(ID_STATUS_KEY)) {
            // Numeric fields are read with JsonUtils.getInt and stored as Int, matching the getInt
            // reads in loadUserData.
            SPStaticUtils.put(ID_STATUS_KEY, JsonUtils.getInt(jsonObject, ID_STATUS_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // HumanStatus
        if (jsonObject.has(HUMAN_STATUS_KEY)) {
            SPStaticUtils.put(HUMAN_STATUS_KEY, JsonUtils.getInt(jsonObject, HUMAN_STATUS_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // FollowedCnt
        if (jsonObject.has(FOLLOWED_CNT_KEY)) {
            SPStaticUtils.put(FOLLOWED_CNT_KEY, JsonUtils.getInt(jsonObject, FOLLOWED_CNT_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // FansCnt
        if (jsonObject.has(FANS_CNT_KEY)) {
            SPStaticUtils.put(FANS_CNT_KEY, JsonUtils.getInt(jsonObject, FANS_CNT_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // BeVisitedCnt
        if (jsonObject.has(BE_VISITED_CNT_KEY)) {
            SPStaticUtils.put(BE_VISITED_CNT_KEY, JsonUtils.getInt(jsonObject, BE_VISITED_CNT_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // BeVisitedAddCnt
        if (jsonObject.has(BE_VISITED_ADD_CNT_KEY)) {
            SPStaticUtils.put(BE_VISITED_ADD_CNT_KEY, JsonUtils.getInt(jsonObject, BE_VISITED_ADD_CNT_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // VipState
        if (jsonObject.has(VIP_STATE_KEY)) {
            SPStaticUtils.put(VIP_STATE_KEY, JsonUtils.getInt(jsonObject, VIP_STATE_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Gold
        if (jsonObject.has(GOLD_KEY)) {
            // Gold, Diamond and Score post UpdateAccountEvent tagged 1, 2 and 3 instead of
            // InfoUpdateEvent. The text is built by reading the value back after the write, so it
            // already reflects this update.
            SPStaticUtils.put(GOLD_KEY, JsonUtils.getInt(jsonObject, GOLD_KEY))
            EventBus.getDefault().post(UpdateAccountEvent(1, getGoldText()))
        }

        // Diamond
        if (jsonObject.has(DIAMOND_KEY)) {
            SPStaticUtils.put(DIAMOND_KEY, JsonUtils.getInt(jsonObject, DIAMOND_KEY))
            // Diamond text comes from formatFenAsYuan, and Score text (below) from
            // formatFenAsYuanShort. All three formatters share one body.
            EventBus.getDefault().post(UpdateAccountEvent(2, getDiamondText()))
        }

        // Score
        if (jsonObject.has(SCORE_KEY)) {
            SPStaticUtils.put(SCORE_KEY, JsonUtils.getInt(jsonObject, SCORE_KEY))
            EventBus.getDefault().post(UpdateAccountEvent(3, getScoreText()))
        }

        // Wealth
        if (jsonObject.has(WEALTH_KEY)) {
            SPStaticUtils.put(WEALTH_KEY, JsonUtils.getInt(jsonObject, WEALTH_KEY))
        }

        // Charm
        if (jsonObject.has(CHARM_KEY)) {
            SPStaticUtils.put(CHARM_KEY, JsonUtils.getInt(jsonObject, CHARM_KEY))
        }

        // BindPhone
        if (jsonObject.has(BIND_PHONE_KEY)) {
            SPStaticUtils.put(BIND_PHONE_KEY, JsonUtils.getInt(jsonObject, BIND_PHONE_KEY))
        }

        // IdCardName
        if (jsonObject.has(ID_CARD_NAME_KEY)) {
            val idCardName = JsonUtils.getString(jsonObject, ID_CARD_NAME_KEY)
            SPStaticUtils.put(ID_CARD_NAME_KEY, idCardName)
        }

        // AudioDesc
        if (jsonObject.has(AUDIO_DESC_KEY)) {
            val audioDesc = JsonUtils.getString(jsonObject, AUDIO_DESC_KEY)
            SPStaticUtils.put(AUDIO_DESC_KEY, audioDesc)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // HeadUrl_verst
        if (jsonObject.has(HEAD_URL_VERIFYING_KEY)) {
            // These integer state keys are written independently of their related content keys. A
            // JSON with HeadUrl but no HeadUrl_verst leaves the stored state unchanged.
            SPStaticUtils.put(HEAD_URL_VERIFYING_KEY, JsonUtils.getInt(jsonObject, HEAD_URL_VERIFYING_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Desc_verst
        if (jsonObject.has(DESC_VERIFYING_KEY)) {
            SPStaticUtils.put(DESC_VERIFYING_KEY, JsonUtils.getInt(jsonObject, DESC_VERIFYING_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // AudioDesc_verst
        if (jsonObject.has(AUDIO_DESC_VERIFYING_KEY)) {
            SPStaticUtils.put(AUDIO_DESC_VERIFYING_KEY, JsonUtils.getInt(jsonObject, AUDIO_DESC_VERIFYING_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Name_verst
        if (jsonObject.has(NAME_VERIFYING_KEY)) {
            SPStaticUtils.put(NAME_VERIFYING_KEY, JsonUtils.getInt(jsonObject, NAME_VERIFYING_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Cover_wait
        if (jsonObject.has(COVER_WAIT_KEY)) {
            // Cover_wait is read as a string, unlike the other _wait-less state keys, to match its
            // string type in saveUserData.
            val coverWait = JsonUtils.getString(jsonObject, COVER_WAIT_KEY)
            SPStaticUtils.put(COVER_WAIT_KEY, coverWait)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Young_model
        if (jsonObject.has(YOUNG_MODEL_KEY)) {
            SPStaticUtils.put(YOUNG_MODEL_KEY, JsonUtils.getInt(jsonObject, YOUNG_MODEL_KEY))
        }

        // CityName
        if (jsonObject.has(CITY_NAME_KEY)) {
            val cityName = JsonUtils.getString(jsonObject, CITY_NAME_KEY)
            SPStaticUtils.put(CITY_NAME_KEY, cityName)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // SuperVipState
        if (jsonObject.has(SUPER_VIP_STATE_KEY)) {
            SPStaticUtils.put(SUPER_VIP_STATE_KEY, JsonUtils.getInt(jsonObject, SUPER_VIP_STATE_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // HideWealth
        if (jsonObject.has(HIDE_WEALTH_KEY)) {
            SPStaticUtils.put(HIDE_WEALTH_KEY, JsonUtils.getInt(jsonObject, HIDE_WEALTH_KEY))
        }

        // HideCharm
        if (jsonObject.has(HIDE_CHARM_KEY)) {
            SPStaticUtils.put(HIDE_CHARM_KEY, JsonUtils.getInt(jsonObject, HIDE_CHARM_KEY))
        }

        // HomeCity
        if (jsonObject.has(HOME_CITY_KEY)) {
            val homeCity = JsonUtils.getString(jsonObject, HOME_CITY_KEY)
            SPStaticUtils.put(HOME_CITY_KEY, homeCity)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Phone2
        if (jsonObject.has(PHONE2_KEY)) {
            val phone2 = JsonUtils.getString(jsonObject, PHONE2_KEY)
            SPStaticUtils.put(PHONE2_KEY, phone2)
        }

        // CloseLocation
        if (jsonObject.has(CLOSE_LOCATION_KEY)) {
            SPStaticUtils.put(CLOSE_LOCATION_KEY, JsonUtils.getInt(jsonObject, CLOSE_LOCATION_KEY))
        }

        // CounselorStatus
        if (jsonObject.has(COUNSELOR_STATUS_KEY)) {
            SPStaticUtils.put(COUNSELOR_STATUS_KEY, JsonUtils.getInt(jsonObject, COUNSELOR_STATUS_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // CounselorVerify
        if (jsonObject.has(COUNSELOR_VERIFY_KEY)) {
            SPStaticUtils.put(COUNSELOR_VERIFY_KEY, JsonUtils.getInt(jsonObject, COUNSELOR_VERIFY_KEY))
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Labels
        if (jsonObject.has(LABELS_KEY)) {
            // Labels and Langs are stored as whatever string the server sends, with no parsing
            // here.
            val labels = JsonUtils.getString(jsonObject, LABELS_KEY)
            SPStaticUtils.put(LABELS_KEY, labels)
            EventBus.getDefault().post(InfoUpdateEvent())
        }

        // Langs
        if (jsonObject.has(LANGS_KEY)) {
            val langs = JsonUtils.getString(jsonObject, LANGS_KEY)
            SPStaticUtils.put(LANGS_KEY, langs)
            EventBus.getDefault().post(InfoUpdateEvent())
        }
    }

    // region 1. UUID
    /**
     * 获取UUID
     */
    fun getUuid(): String {
        // Returns "" until setUuid has stored a value.
        return SPUtils.getInstance().getString(UUID_KEY, "")
    }

    /**
     * 设置UUID
     */
    fun setUuid(uuid: String?) {
        SPUtils.getInstance().put(UUID_KEY, uuid)
    }
    // endregion

    // region 2. 年轻模式
    /**
     * 是否首次打开
     */
    fun isFirstOpen(): Boolean {
        // Defaults to true, so a device that has never called setFirstOpen counts as a first open.
        return SPUtils.getInstance().getBoolean(FIRST_OPEN_KEY, true)
    }

    /**
     * 设置首次打开标记
     */
    fun setFirstOpen(isFirst: Boolean) {
        SPUtils.getInstance().put(FIRST_OPEN_KEY, isFirst)
    }

    /**
     * 是否显示年轻模式
     */
    fun isShowYoungModel(): Boolean {
        // Defaults to true until setShowYoungModel(false) is stored. The key has no user id, so
        // the choice covers every account on the device.
        return SPUtils.getInstance().getBoolean(SHOW_YOUNG_MODEL_KEY, true)
    }

    /**
     * 设置是否显示年轻模式
     */
    fun setShowYoungModel(show: Boolean) {
        SPUtils.getInstance().put(SHOW_YOUNG_MODEL_KEY, show)
    }

    /**
     * 是否已同意平台规则
     */
    fun isAgreePlatformRule(): Boolean {
        // Defaults to false, so agreement must be stored explicitly through setAgreePlatformRule.
        return SPUtils.getInstance().getBoolean(AGREE_RULE_KEY, false)
    }

    /**
     * 设置是否同意平台规则
     */
    fun setAgreePlatformRule(agree: Boolean) {
        SPUtils.getInstance().put(AGREE_RULE_KEY, agree)
    }
    // endregion

    // region 3. 用户信息
    /**
     * 是否能被推荐
     */
    fun canRecommend(): Boolean {
        // The key has no user id, so one setting covers all accounts on the device. It defaults to
        // true.
        return SPStaticUtils.getBoolean("can_recommend", true)
    }

    /**
     * 设置能否被推荐
     */
    fun setCanRecommend(canRecommend: Boolean) {
        SPStaticUtils.put("can_recommend", canRecommend)
    }

    /**
     * 获取服务器时间（秒）
     */
    fun getServerTimeSeconds(): Long {
        // Adds the stored value to the device's epoch seconds, using integer division of
        // milliseconds. For example, a stored 30 and a clock of 1,000,000,500 ms give 1,000,000 +
        // 30 = 1,000,030. With nothing stored, it returns the device time.
        return SPUtils.getInstance().getLong(SERVER_TIME_KEY, 0L) + System.currentTimeMillis() / 1000
    }

    /**
     * 设置服务器时间差
     */
    fun setServerTime(millis: Long) {
        // Stores the value as given; getServerTimeSeconds adds it unchanged to the device's epoch
        // seconds.
        SPUtils.getInstance().put(SERVER_TIME_KEY, millis)
    }

    /**
     * 设置版本号
     */
    fun setVersionName(version: String?) {
        SPStaticUtils.put(VERSION_NAME_KEY, version)
    }

    /**
     * 是否开启美颜
     */
    fun isBeautyEncoded(): Boolean {
        // Defaults to true and is device-wide, since the key has no user id.
        return SPStaticUtils.getBoolean(BEAUTY_ENCODE_KEY, true)
    }

    /**
     * 设置美颜
     */
    fun setBeautyEncoded(beautyEncode: Boolean) {
        SPStaticUtils.put(BEAUTY_ENCODE_KEY, beautyEncode)
    }

    /**
     * 获取常用语列表
     */
    fun getOftenWords(): List<UserOftenWordsBean> {
        // The key is prefixed with the current user id, so each account on the device has its own
        // list. The JSON is parsed only when ObjectUtils.isNotEmpty(str) is true; otherwise an empty
        // list is returned.
        val str = SPStaticUtils.getString("${UserSession.userId}_often_words", "")
        return if (ObjectUtils.isNotEmpty(str)) {
            // The TypeToken keeps the element type, so Gson builds UserOftenWordsBean objects
            // rather than generic maps.
            GsonUtils.fromJson<List<UserOftenWordsBean>>(str, object : TypeToken<List<UserOftenWordsBean>>() {}.type)
        } else {
            emptyList()
        }
    }

    /**
     * 获取被拒绝的常用语列表
     */
    fun getRejectedOftenWords(): ArrayList<String> {
        // Uses the same per-user pattern as getOftenWords, with values stored by
        // saveRejectedOftenWords. When nothing is saved it returns a new empty ArrayList, so
        // callers can add to the result.
        val str = SPStaticUtils.getString("${UserSession.userId}_rejected_often_words", "")
        return if (ObjectUtils.isNotEmpty(str)) {
            GsonUtils.fromJson<ArrayList<String>>(str, object : TypeToken<List<String>>() {}.type)
        } else {
            ArrayList()
        }
    }

    /**
     * 获取匹配的用户Id
     */
    fun getMatchedUserId(): String {
        // Pairs with setMatchedUserId; "" means no match is stored for the current account.
        return SPStaticUtils.getString("${UserSession.userId}_matched", "")
    }

    /**
     * 获取用户阅读协议时间（秒）
     */
    fun getReadAgreementSecond(): Int {
        // Device-wide count that defaults to 0 until setReadAgreementSecond stores one.
        return SPStaticUtils.getInt("user_read_agreement_second", 0)
    }

    /**
     * 设置用户阅读协议时间
     */
    fun setReadAgreementSecond(second: Int) {
        SPStaticUtils.put("user_read_agreement_second", second)
    }
    // endregion

    // region 4. opcnt & 资料/币
    /**
     * 获取Op次数
     */
    fun getOpCount(): Int {
        // The "opcnt" key has no user id, so the count is shared by every account on the device.
        return SPUtils.getInstance().getInt("opcnt")
    }

    /**
     * 设置Op次数
     */
    fun setOpCount(count: Int) {
        SPUtils.getInstance().put("opcnt", count)
    }

    /**
     * 获取金币文本
     */
    fun getGoldText(): String {
        // For example, a stored 1250 becomes "12.5" when the formatter yields "12.50", and 1200
        // becomes "12".
        val gold = SPStaticUtils.getInt(GOLD_KEY, 0)
        return formatFenAsYuanTrimmed(gold)
    }

    /**
     * 获取钻石文本
     */
    fun getDiamondText(): String {
        // Reads the value written by saveUserData or updateUserFromJson, with 0 when absent.
        val diamond = SPStaticUtils.getInt(DIAMOND_KEY, 0)
        return formatFenAsYuan(diamond)
    }

    /**
     * 获取积分文本
     */
    fun getScoreText(): String {
        // Same pattern as getGoldText, using the Score key and formatFenAsYuanShort.
        val score = SPStaticUtils.getInt(SCORE_KEY, 0)
        return formatFenAsYuanShort(score)
    }

    /**
     * 数值除以100后保留两位小数，并去掉末尾多余的0
     */
    fun formatFenAsYuan(value: Int): String {
        // Divides by 100, formats, then drops a trailing ".00" or else one trailing zero. With
        // two-decimal output, 1200 gives "12.00" then "12"; 1250 gives "12.50" then "12.5"; 1234
        // stays "12.34".
        var text = RequestHelper.formatTwoDecimals(value / 100.0)
        // The ".00" case must be tested first, because "12.00" also ends in "0" and the else
        // branch would leave "12.0".
        if (text.endsWith(".00")) {
            text = text.replace(".00", "")
        } else if (text.endsWith("0")) {
            text = text.substring(0, text.length - 1)
        }
        return text
    }

    /**
     * 数值除以100后保留两位小数，并去掉末尾多余的0
     */
    fun formatFenAsYuanTrimmed(value: Int): String {
        // Same body as formatFenAsYuan. The three variants are separate copies, so an edit to one
        // does not reach the others.
        var text = RequestHelper.formatTwoDecimals(value / 100.0)
        if (text.endsWith(".00")) {
            text = text.replace(".00", "")
        } else if (text.endsWith("0")) {
            text = text.substring(0, text.length - 1)
        }
        return text
    }

    /**
     * 数值除以100后保留两位小数，并去掉末尾多余的0
     */
    fun formatFenAsYuanShort(value: Int): String {
        // Third copy of the same trimming steps; the 1250 to "12.5" trace above applies unchanged.
        var text = RequestHelper.formatTwoDecimals(value / 100.0)
        if (text.endsWith(".00")) {
            text = text.replace(".00", "")
        } else if (text.endsWith("0")) {
            text = text.substring(0, text.length - 1)
        }
        return text
    }

    /**
     * 数值除以1000，按需要的小数位数格式化
     */
    fun formatThousands(value: Int): String {
        val d = value.toDouble()
        val d1 = 1000.0
        // Uses the fewest decimals that show the value exactly: 3000 gives "3", 2500 one decimal
        // (2.5), 2530 two (2.53), 2531 three (2.531). The tests run from coarsest to finest
        // because 3000 is also a multiple of 100 and 10, so testing 1000 first is what yields the
        // bare integer.
        return if (d % d1 == 0.0) {
            (d / d1).toInt().toString()
        } else if (d % 100 == 0.0) {
            RequestHelper.formatOneDecimal(d / 1000.0)
        } else if (d % 10 == 0.0) {
            RequestHelper.formatTwoDecimals(d / 1000.0)
        } else {
            RequestHelper.formatThreeDecimals(d / 1000.0)
        }
    }

    /**
     * 数值除以1000，按需要的小数位数格式化
     */
    fun formatInThousands(value: Int): String {
        // Same body as formatThousands, kept as a separate copy.
        val d = value.toDouble()
        val d1 = 1000.0
        return if (d % d1 == 0.0) {
            (d / d1).toInt().toString()
        } else if (d % 100 == 0.0) {
            RequestHelper.formatOneDecimal(d / 1000.0)
        } else if (d % 10 == 0.0) {
            RequestHelper.formatTwoDecimals(d / 1000.0)
        } else {
            RequestHelper.formatThreeDecimals(d / 1000.0)
        }
    }

    /**
     * 数值除以1000，按需要的小数位数格式化
     */
    fun toThousandsText(value: Int): String {
        // Same body as formatThousands; edits must be repeated in each copy to keep them in step.
        val d = value.toDouble()
        val d1 = 1000.0
        return if (d % d1 == 0.0) {
            (d / d1).toInt().toString()
        } else if (d % 100 == 0.0) {
            RequestHelper.formatOneDecimal(d / 1000.0)
        } else if (d % 10 == 0.0) {
            RequestHelper.formatTwoDecimals(d / 1000.0)
        } else {
            RequestHelper.formatThreeDecimals(d / 1000.0)
        }
    }

    /**
     * 数值除以1000，按需要的小数位数格式化
     */
    fun toKiloText(value: Int): String {
        // Same body as formatThousands; for example, 1000 gives "1" and 1010 takes the two-decimal
        // branch.
        val d = value.toDouble()
        val d1 = 1000.0
        return if (d % d1 == 0.0) {
            (d / d1).toInt().toString()
        } else if (d % 100 == 0.0) {
            RequestHelper.formatOneDecimal(d / 1000.0)
        } else if (d % 10 == 0.0) {
            RequestHelper.formatTwoDecimals(d / 1000.0)
        } else {
            RequestHelper.formatThreeDecimals(d / 1000.0)
        }
    }

    /**
     * 把数字字符串除以1000，按需要的小数位数格式化
     */
    fun formatThousandsFromString(value: String): String {
        val parseDouble = value.toDouble()
        val d = 1000.0
        return if (parseDouble % d == 0.0) {
            (parseDouble / d).toInt().toString()
        } else if (parseDouble % 100 == 0.0) {
            RequestHelper.formatOneDecimal(parseDouble / 1000.0)
        } else if (parseDouble % 10 == 0.0) {
            RequestHelper.formatTwoDecimals(parseDouble / 1000.0)
        } else {
            RequestHelper.formatThreeDecimals(parseDouble / 1000.0)
        }
    }
    // endregion

    // region 5. 举报提醒
    /**
     * 动态举报是否今天已关闭
     */
    fun isCloseDynamicWarnToday(): Boolean {
        // Compares the device's local date as "yyyy-MM-dd" text with the stored one. The result
        // turns false after local midnight without anything being cleared.
        val today = TimeUtils.fromatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        val saved = SPStaticUtils.getString("${UserSession.userId}_close_dynamic_warn_date", "")
        return today == saved
    }

    /**
     * 记录今天已关闭动态举报提醒
     */
    fun clearCloseDynamicWarnDate() {
        // Writes today's date under the per-user key, which makes isCloseDynamicWarnToday return
        // true for the rest of that local day.
        SPStaticUtils.put("${UserSession.userId}_close_dynamic_warn_date", TimeUtils.fromatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
    }
    // endregion

    // region 6. 匹配记录
    /**
     * 设置匹配的用户Id
     */
    fun setMatchedUserId(targetUserId: String) {
        // Overwrites any earlier value, so only one target id is kept per account.
        SPStaticUtils.put("${UserSession.userId}_matched", targetUserId)
    }

    /**
     * 是否已通过语音匹配
     */
    fun isVoicePaired(targetUserId: String): Boolean {
        // This key holds only the target id, with no current-user prefix, so the flag is shared by
        // every account on the device. The video pair key below includes both ids.
        return SPStaticUtils.getBoolean("voice_pair_$targetUserId", false)
    }

    /**
     * 标记已通过语音匹配
     */
    fun markVoicePaired(targetUserId: String) {
        // The flag is only ever set to true here; no call in this object clears it.
        SPStaticUtils.put("voice_pair_$targetUserId", true)
    }

    /**
     * 是否已通过视频匹配
     */
    fun isVideoPaired(targetUserId: String): Boolean {
        // Keyed by both the current user and the target, so each account keeps its own video-pair
        // flags.
        return SPStaticUtils.getBoolean("${UserSession.userId}_video_pair_$targetUserId", false)
    }

    /**
     * 标记已通过视频匹配
     */
    fun markVideoPaired(targetUserId: String) {
        SPStaticUtils.put("${UserSession.userId}_video_pair_$targetUserId", true)
    }

    /**
     * 是否首次匹配女用户
     */
    fun hasFemaleFirstPair(targetUserId: String): Boolean {
        // Keyed only by the target id, so the answer is the same whichever account is signed in.
        return SPStaticUtils.getBoolean("${targetUserId}_female_user_first_pair", false)
    }

    /**
     * 标记首次匹配女用户
     */
    fun markFemaleFirstPair(targetUserId: String) {
        SPStaticUtils.put("${targetUserId}_female_user_first_pair", true)
    }
    // endregion

    // region 7. 常用语
    /**
     * 保存常用语列表
     */
    fun saveOftenWords(words: ArrayList<UserOftenWordsBean>) {
        // Serializes the whole list to JSON and replaces the previous list under the per-user key
        // that getOftenWords reads.
        SPStaticUtils.put("${UserSession.userId}_often_words", GsonUtils.toJson(words))
    }

    /**
     * 保存被拒绝的常用语列表
     */
    fun saveRejectedOftenWords(words: ArrayList<String>) {
        // Replaces the whole stored list; getRejectedOftenWords reads it back as an ArrayList of
        // strings.
        SPStaticUtils.put("${UserSession.userId}_rejected_often_words", GsonUtils.toJson(words))
    }
    // endregion

    // region 8. 魅力值获取
    /**
     * 是否是匹配开启状态
     */
    fun isMatchStatusOn(): Boolean {
        // Defaults to false. The key uses the "'s_match_status" suffix, so reads and writes must
        // build it exactly the same way.
        return SPStaticUtils.getBoolean("${UserSession.userId}'s_match_status", false)
    }

    /**
     * 设置匹配开启状态
     */
    fun setMatchStatus(enabled: Boolean) {
        SPStaticUtils.put("${UserSession.userId}'s_match_status", enabled)
    }

    /**
     * 是否首次显示魅力值弹窗
     */
    fun isFirstShowCharmDialog(): Boolean {
        // Defaults to true until disableFirstShowCharmDialog stores false for the current account.
        return SPStaticUtils.getBoolean("${UserSession.userId}_first_show_charm_dialog", true)
    }

    /**
     * 关闭首次显示魅力值弹窗标记
     */
    fun disableFirstShowCharmDialog() {
        SPStaticUtils.put("${UserSession.userId}_first_show_charm_dialog", false)
    }

    /**
     * 是否首次显示财富值弹窗
     */
    fun isFirstShowWealthDialog(): Boolean {
        // Defaults to true per account until disableFirstShowWealthDialog runs.
        return SPStaticUtils.getBoolean("${UserSession.userId}_first_show_wealth_dialog", true)
    }

    /**
     * 关闭首次显示财富值弹窗标记
     */
    fun disableFirstShowWealthDialog() {
        SPStaticUtils.put("${UserSession.userId}_first_show_wealth_dialog", false)
    }

    /**
     * 是否已显示过标签引导
     */
    fun isLabelsExploreShown(): Boolean {
        // Defaults to false until markLabelsExploreShown runs for the current account.
        return SPStaticUtils.getBoolean("${UserSession.userId}_show_labels_explore", false)
    }

    /**
     * 标记已显示标签引导
     */
    fun markLabelsExploreShown() {
        SPStaticUtils.put("${UserSession.userId}_show_labels_explore", true)
    }
    // endregion

    // region 11. 福利任务
    /**
     * 今天是否已显示打卡弹窗
     */
    fun isSignDialogShownToday(): Boolean {
        // Uses the same daily check as isCloseDynamicWarnToday: true only while the stored date
        // equals today's local "yyyy-MM-dd".
        val today = TimeUtils.fromatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        val saved = SPStaticUtils.getString("${UserSession.userId}_sign_dialog_show_data", "")
        return today == saved
    }

    /**
     * 记录今天已显示打卡弹窗
     */
    fun recordSignDialogShown() {
        // Stores today's date, so isSignDialogShownToday stays true until local midnight.
        SPStaticUtils.put("${UserSession.userId}_sign_dialog_show_data", TimeUtils.fromatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
    }

    /**
     * 保存的道具限制日期是否为今天
     */
    fun isPropLimitDateToday(): Boolean {
        // Returns true only when the caller stored the date in the same "yyyy-MM-dd" form that
        // this check builds.
        val today = TimeUtils.fromatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        val saved = SPStaticUtils.getString("${UserSession.userId}_prop_limit_data", "")
        return today == saved
    }

    /**
     * 保存道具限制日期
     */
    fun setPropLimitDate(limitTime: String) {
        // Stores the argument verbatim, with no parsing or reformatting.
        SPStaticUtils.put("${UserSession.userId}_prop_limit_data", limitTime)
    }
    // endregion
}

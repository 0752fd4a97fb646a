/*
 * Holds the string keys for stored settings and a few option constants, and exposes many keys
 * again through read-only getters. Every key is a public var, so reassigning one changes what its
 * getter returns from then on. Only the report key depends on outside state, through
 * UserSession.userId.
 */
package app.common

import app.user.UserSession

object PrefKeys {
    /**
     * Returned by authorizationKey and used as the key for the login token.
     */
    var KEY_AUTHORIZATION: String = "Authorization"
    /**
     * OPTION_ONE and OPTION_TWO have string twins, "1" and "2", below, while OPTION_THREE_KEY has
     * no Int counterpart.
     */
    var OPTION_ONE: Int = 1
    var OPTION_TWO: Int = 2
    var OPTION_ONE_KEY: String = "1"
    var OPTION_TWO_KEY: String = "2"
    var OPTION_THREE_KEY: String = "3"
    /**
     * No getter wraps this key or the six that follow it, so callers read these fields directly.
     */
    var KEY_VERSION_CODE: String = "VERSION_CODE"
    var KEY_LOCATION_CITY: String = "location_city"
    var KEY_LOCATION_PROVINCE: String = "location_province"
    var KEY_LOCATION_LATITUDE: String = "location_latitude"
    var KEY_LOCATION_LONGITUDE: String = "location_longitude"
    var KEY_LOCATION_CODE: String = "location_code"
    var KEY_UPDATE_WECHAT_NOTIFY: String = "UpdateWechatNotify"
    var KEY_AUDIT_LIMIT: String = "audit_limit"
    var KEY_DYNAMIC_LIMIT: String = "dynamic_limit"
    var KEY_BASE_H5_URL: String = "base_h5_url"
    var KEY_SHOW_MATCH_DESC: String = "show_match_desc"
    var KEY_IMAGE_FAVORS: String = "ImageFavors"
    var KEY_AUDIO_FAVORS: String = "AudioFavors"
    var KEY_VIDEO_FAVORS: String = "VideoFavors"
    /**
     * Built once, when PrefKeys is first used, from the user id at that moment. A later change of
     * user does not rebuild it, so reportKey builds its key from the current user id on each access.
     * For example, user id 42 gives "42_isReport", and a null id would give "null_isReport".
     */
    var KEY_IS_REPORT = UserSession.userId.toString() + "_isReport"
    var KEY_FAVORS: String = "favors"
    var KEY_TITLE_IMAGE: String = "title_image"
    /**
     * Like KEY_VERSION_CODE, this key has no getter.
     */
    var KEY_WS_DOMAIN_URL: String = "ws_domain_url"
    var KEY_STRANGE_RELEASE: String = "strange_release"
    var KEY_SYS_STRANGE_UNCHECK: String = "sys_strange_uncheck"
    var KEY_SYS_STRANGE_REG: String = "sys_strange_reg"
    var KEY_SYS_STRANGE_ON_TIME: String = "sys_strange_on_time"
    var KEY_SYS_STRANGE_REG_REL: String = "sys_strange_reg_rel"
    var KEY_SYS_CHANNEL_CLIENT_CALL: String = "sys_channel_client_call"
    var KEY_SYS_MESSAGE_CLEAR_HOUR: String = "sys_message_clear_hour"
    var KEY_SYS_REPORT_MSG: String = "sys_report_msg"
    var KEY_LOVER_SPACE: String = "lover_space"
    /**
     * These two have no declared type, so Kotlin infers String.
     */
    var KEY_IS_VIP = "IS_VIP"
    var KEY_IS_SUPER_VIP = "IS_SUPER_VIP"
    /**
     * Each getter reads its field on every call, so a reassigned key shows up at once; for
     * example, setting KEY_LOCATION_LATITUDE to "lat" makes locationLatitude return "lat".
     */
    val locationLatitude: String
        /**
         * 纬度
         */
        get() = KEY_LOCATION_LATITUDE
    val audioFavors: String
        /**
         * 语音倩话
         */
        get() = KEY_AUDIO_FAVORS

    /**
     * 倩话
     */
    val favors: String
        get() = KEY_FAVORS

    /**
     * 图文倩话
     */
    val imageFavors: String
        get() = KEY_IMAGE_FAVORS

    /**
     * 超级VIP
     */
    val isSuperVip: String
        get() = KEY_IS_SUPER_VIP

    /**
     * 恋爱空间标识
     */
    val loverSpace: String
        get() = KEY_LOVER_SPACE

    /**
     * VIP
     */
    val isVip: String
        get() = KEY_IS_VIP

    val locationCity: String
        /**
         * 城市
         */
        get() = KEY_LOCATION_CITY

    val locationCode: String
        /**
         * 城市code
         */
        get() = KEY_LOCATION_CODE

    val locationLongitude: String
        /**
         * 经度
         */
        get() = KEY_LOCATION_LONGITUDE

    val locationProvince: String
        /**
         * 省
         */
        get() = KEY_LOCATION_PROVINCE

    val authorizationKey: String
        /**
         * 登录 token 的key
         */
        get() = KEY_AUTHORIZATION

    val strangeRelease: String
        get() = KEY_STRANGE_RELEASE

    val reportKey: String
        /**
         * 举报标识的key，以当前用户id为前缀
         */
        get() = UserSession.userId.toString() + "_isReport"

    val sysChannelClientCall: String
        get() = KEY_SYS_CHANNEL_CLIENT_CALL

    val sysMessageClearHour: String
        /**
         * 清理消息
         */
        get() = KEY_SYS_MESSAGE_CLEAR_HOUR

    val sysStrangeOnTime: String
        get() = KEY_SYS_STRANGE_ON_TIME

    val sysReportMsg: String
        get() = KEY_SYS_REPORT_MSG

    val sysStrangeReg: String
        get() = KEY_SYS_STRANGE_REG

    val sysStrangeUncheck: String
        get() = KEY_SYS_STRANGE_UNCHECK

    val sysStrangeRegRel: String
        get() = KEY_SYS_STRANGE_REG_REL

    val titleImage: String
        /**
         * 获取标题图片
         */
        get() = KEY_TITLE_IMAGE

    val videoFavors: String
        /**
         * 视频倩话
         */
        get() = KEY_VIDEO_FAVORS
}

// Stands in for the Udesk customer-service SDK (not served): the chat's settings; the stand-in reads the user info.
package cn.udesk.config

class UdeskConfig private constructor(val defaultUserInfo: Map<String, String>) {
    /**
     * Only setDefaultUserInfo is kept; every other setter ignores its argument, unlike the Udesk
     * builder.
     */
    class Builder {
        private var defaultUserInfo: Map<String, String> = emptyMap()

        fun setUdeskbackArrowIconResId(resId: Int) = this
        fun setUsecamera(use: Boolean) = this
        fun setUsephoto(use: Boolean) = this
        fun setUseEmotion(use: Boolean) = this
        fun setUseMore(use: Boolean) = this
        fun setUserForm(use: Boolean) = this
        fun setUsefile(use: Boolean) = this
        fun setCustomerUrl(url: String?) = this
        fun isShowCustomerNickname(show: Boolean) = this
        fun isShowCustomerHead(show: Boolean) = this
        fun setDefinedUserTextField(fields: Map<String, String>) = this

        fun setDefaultUserInfo(info: Map<String, String>): Builder {
            defaultUserInfo = info
            return this
        }

        fun build() = UdeskConfig(defaultUserInfo)
    }
}

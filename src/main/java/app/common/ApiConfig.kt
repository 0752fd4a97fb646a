package app.common

/**
 * 服务器配置
 */
object ApiConfig {
    // 默认地址（带 https://）
    var baseUrl: String = "https://server.example/"
}

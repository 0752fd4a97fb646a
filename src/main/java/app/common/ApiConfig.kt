package app.common

/**
 * 服务器配置
 */
object ApiConfig {
    // 默认地址（带 https://）
    var baseUrl: String = "https://server.example/"

    // Baidu AI Cloud's face real-name service, asked for the web verification's result
    var faceprintUrl: String = "https://aip.baidubce.com/"
}

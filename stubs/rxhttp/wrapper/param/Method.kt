// Stands in for RxHttp (not served): the HTTP method of a param.
package rxhttp.wrapper.param

enum class Method {
    POST
}

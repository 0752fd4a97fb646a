package logging;

/**
 * 日志接口
 */
public interface Logger {
    /**
     * 打印普通日志
     */
    void log(String content);

    /**
     * 打印异常日志
     */
    void log(String content, Throwable t);
}

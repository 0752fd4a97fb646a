/*
 * Static logging front end that prefixes messages with the calling thread id and filters them
 * against a global minimum level. Messages that pass go to a replaceable Logger, which by default
 * writes to Android's log at verbose priority. init stores the context and sets two flags from m.a
 * checks, and those flags change how logWarning routes output. startTiming and endTiming pair up
 * through an id and two maps to log elapsed milliseconds while the level is DEBUG or lower.
 */
package logging;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.xiaomi.push.m;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息日志工具类
 */
public abstract class LogUtil {

    /**
     * The minimum level that passes: at LEVEL_INFO (2), logDebug (1) is dropped and logError (4)
     * is written.
     */
    public static int logLevel = LogUtil.LEVEL_INFO;
    /**
     * The tag includes the process id, so each process logs under its own tag.
     */
    public static String logTag = "XMPush-" + Process.myPid();
    /**
     * Declared after logTag because DefaultLogger copies getLogTag() when it is constructed during
     * static initialization.
     */
    public static Logger logger = new DefaultLogger();
    public static boolean isMiui;
    public static boolean isOverseas;

    public static Context appContext;

    /**
     * The flags are only ever set to true here, so a later call whose checks return false keeps
     * the earlier values.
     */
    public static void init(Context context) {
        appContext = context;
        if (m.a(context)) {
            isMiui = true;
        }
        if (m.a()) {
            isOverseas = true;
        }
    }

    /**
     * VERBOSE级别的日志
     */
    public static void logVerbose(String message) {
        logMessage(LEVEL_VERBOSE, addThreadPrefix(message));
    }

    /**
     * DEBUG级别的日志
     */
    public static void logDebug(String message) {
        logMessage(LEVEL_DEBUG, addThreadPrefix(message));
    }

    /**
     * INFO级别的日志
     */
    public static void logInfo(String message) {
        logMessage(LEVEL_INFO, addThreadPrefix(message));
    }

    public static void logInfoWithTag(String tag, String message) {
        logMessage(LEVEL_INFO, formatThreadTagged(tag, message));
    }

    /**
     * WARNING级别的日志
     */
    public static void logWarning(String message) {
        // 非MIUI设备先用Android原生日志输出；isOverseas为true时不再交给logger
        if (!isMiui) {
            Log.w(logTag, addThreadPrefix(message));
            if (isOverseas) {
                return;
            }
        }
        // When isMiui is true, or when isOverseas is false, the raw message goes through logInfo,
        // so it is filtered at INFO rather than at a separate warning level.
        logInfo(message);
    }

    /**
     * ERROR级别的日志
     */
    public static void logError(String message) {
        logMessage(LEVEL_ERROR, addThreadPrefix(message));
    }

    public static void logException(Throwable e) {
        logThrowable(LEVEL_ERROR, e);
    }

    public static void logErrorWithThrowable(String message, Throwable e) {
        logMessageWithThrowable(LEVEL_ERROR, addThreadPrefix(message), e);
    }


    /**
     * Passes an empty message with the throwable, so only the stack trace carries information.
     */
    public static void logThrowable(int level, Throwable e) {
        if (level >= logLevel) {
            logger.log("", e);
        }
    }

    // 设置日志输出级别，只输出不低于该级别的日志
    public static void setLogLevel(int level) {
        // Levels 0 to 5 are accepted quietly; any other value is logged at INFO, checked against
        // the previous level, and is still stored.
        if (level < LEVEL_VERBOSE || level > 5) {
            logMessage(LEVEL_INFO, "set log level as " + level);
        }
        logLevel = level;
    }

    //**获取现在的log级别
    public static int getLogLevel() {
        return logLevel;
    }

    //**获取现在的Tag
    public static String getLogTag() {
        return logTag;
    }


    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }

    public static void logMessage(int level, String message) {
        if (level >= logLevel) {
            logger.log(message);
        }
    }

    public static void logMessageWithThrowable(int level, String message, Throwable e) {
        if (level >= logLevel) {
            logger.log(message, e);
        }
    }

    public static String formatTagged(String tag, String message) {
        return "[" + tag + "] " + message;
    }

    public static String getThreadPrefix() {
        // 只加thread id
        return "[Tid:" + Thread.currentThread().getId() + "] ";
    }

    public static String addThreadPrefix(String message) {
        return getThreadPrefix() + message;
    }


    /**
     * For tag "Net" and message "up" on thread 12 this gives "[Tid:12] [Net] up".
     */
    public static String formatThreadTagged(String tag, String message) {
        return getThreadPrefix() + formatTagged(tag, message);
    }

    /**
     * Both maps are keyed by the id from startTiming and are guarded by the startTimes lock, so a
     * name and its start time are added and removed together.
     */
    public static final HashMap<Integer, Long> startTimes = new HashMap<Integer, Long>();
    public static final HashMap<Integer, String> startNames = new HashMap<Integer, String>();
    public static final Integer invalidId = -1;
    /**
     * incrementAndGet runs before the first use, so issued ids start at 2 and never equal
     * invalidId.
     */
    public static AtomicInteger idGenerator = new AtomicInteger(1);


    /**
     * 开始打点测试运行时间。并记录打点的名字。
     */
    public static Integer startTiming(String name) {
        // Above DEBUG nothing is stored and invalidId is returned, so endTiming finds no key for
        // it. The start line goes straight to logger because the level has already been checked
        // here.
        if (logLevel <= LEVEL_DEBUG) {
            int id = idGenerator.incrementAndGet();
            synchronized (startTimes) {
                startTimes.put(id, System.currentTimeMillis());
                startNames.put(id, name);
            }
            logger.log(name + " starts");
            return id;
        }

        return invalidId;
    }

    //**根据id结束运行时间测量并且输出名字和运行时间的log
    public static void endTiming(Integer id) {
        synchronized (startTimes) {
            // containsKey skips unknown or already-ended ids, so each id is reported at most once.
            if (logLevel <= LEVEL_DEBUG && startTimes.containsKey(id)) {
                long startTime = startTimes.remove(id);
                String name = startNames.remove(id);
                // Example: a timer started at 1000 ms and ended at 1250 ms logs "name ends in 250
                // ms".
                long duration = System.currentTimeMillis() - startTime;
                logger.log(name + " ends in " + duration + " ms");
            }
        }
    }

    public final static int LEVEL_VERBOSE = 0;
    public final static int LEVEL_DEBUG = 1;
    public final static int LEVEL_INFO = 2;
    public final static int LEVEL_ERROR = 4;


    /**
     * Writes every message with Log.v under the tag captured at construction, so a later change to
     * logTag does not affect an existing instance.
     */
    public static class DefaultLogger implements Logger {
        public String tag = getLogTag();

        @Override
        public void log(String content) {
            Log.v(tag, content);
        }

        @Override
        public void log(String content, Throwable e) {
            Log.v(tag, content, e);
        }
    }

}

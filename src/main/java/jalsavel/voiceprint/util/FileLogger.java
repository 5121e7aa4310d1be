/*
 * Writes info and error messages to the system log and appends them, with a timestamp, to a .log
 * file named after the date the class loads, under the external storage root. The static block
 * opens the file once, and every file write goes through the write method, which returns at once
 * if opening failed. info respects CommonUtils.logEnabled for both outputs, while error uses it
 * only for the system log and always writes to the file.
 */
package jalsavel.voiceprint.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p/>
 * 日志类
 */
@SuppressLint({"SimpleDateFormat", "SdCardPath"})
public final class FileLogger {
    /**
     * 定义日期和时间的格式
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 日志文件流
     */
    private static OutputStreamWriter logWriter;
    /**
     * 日志文件路径
     */
    private static String logFilePath;
    /**
     * 日志目录
     */
    private static String logDir = "";

    /**
     * 记录信息
     */
    public static void info(String entry) {
        if (CommonUtils.logEnabled) {
            Log.v("ksinfo", entry);
            write("info - " + entry);
        }
    }

    /**
     * 记录错误信息
     */
    public static void error(String entry, Throwable throwable) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("=======================写日志开始============================\n");

        Throwable ex = throwable;
        // Walks the cause chain, so each nested cause adds the caller's text, its class, its
        // message and its full stack trace.
        while (ex != null) {
            sBuilder.append(entry).append(System.getProperty("line.separator")).append(ex.getClass()).append(":")
                    .append(ex.getMessage()).append("\n");
            StackTraceElement[] elements = ex.getStackTrace();
            for (int i = 0; i < elements.length; i++) {
                sBuilder.append("\tat ").append(elements[i]).append("\n");
            }
            ex = ex.getCause();
        }
        sBuilder.append("############################写日志结束##########################\n");

        String errorMessage = sBuilder.toString();
        if (CommonUtils.logEnabled) {
            Log.e("kserror", errorMessage);
        }
        write("error - " + errorMessage);
    }

    /**
     * 具体写入日志的方法；同步，几个线程同时写日志时各行完整
     */
    private static synchronized void write(String message) {
        try {
            // Without an open writer, file output is skipped silently.
            if (logWriter == null) {
                return;
            }

            // 日志文件不存在时重新创建
            if (!new File(logFilePath).exists()) {
                FileUtils.createFile(logFilePath);
                logWriter.close();
                logWriter = new OutputStreamWriter(new FileOutputStream(logFilePath, true));
            }

            Date now = new Date();
            logWriter.write(timeFormat.format(now) + " : " + message);
            logWriter.write("\n");
            logWriter.flush();
        } catch (Exception e2) {
            // 写日志本身失败时只记到系统日志，不再写回本文件
            Log.e("kserror", "写日志", e2);
        }
    }

    // 初始化日志
    static {
        try {
            logDir = "/sdcard/ksvoice";
            // The file name is fixed at class load, so a process that runs past midnight keeps
            // writing to the first day's file.
            logFilePath = logDir + "/" + dateFormat.format(new Date()) + ".log";
            FileUtils.createFile(logFilePath);
            logWriter = new OutputStreamWriter(new FileOutputStream(logFilePath, true));
        } catch (Exception ex) {
            // While the writer is still null, write returns at once, so an error here reaches only
            // the system log.
            FileLogger.error("初始化日志流", ex);
        }
    }
}

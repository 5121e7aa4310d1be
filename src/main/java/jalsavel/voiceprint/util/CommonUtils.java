/*
 * String, number, list, date and timer helpers used across the app, built so that bad input mostly
 * yields an empty string, zero, false, an empty list or null instead of an exception. toInt and
 * toBoolean first normalise any object through toStringSafe and then parse it. getTimer and
 * cancelTimer share one static Timer, which cancelTimer discards so the next getTimer call builds
 * a fresh one.
 */
package jalsavel.voiceprint.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Timer;

/**
 * 通用类
 */
@SuppressLint("UseValueOf")
public final class CommonUtils {
	/**
	 * 当前设备mac地址
	 */
	@SuppressLint("NewApi")
	public static String getMacAddress2(Context context) {
		// The address Wi-Fi reports is tried first; only if it is null or empty are all network
		// interfaces scanned, and the loop keeps going, so the last interface with a hardware
		// address wins. The result can still be null when Wi-Fi returned null and no interface has
		// an address.
		String macAddress = "";
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
		} catch (Throwable e) {
			FileLogger.error("获取mac地址", e);
		}

		if (isEmpty(macAddress)) {
			try {
				Enumeration<NetworkInterface> neis = NetworkInterface.getNetworkInterfaces();
				while (neis.hasMoreElements()) {
					NetworkInterface ni = neis.nextElement();
					byte[] mac = ni.getHardwareAddress();
					if (mac != null) {
						if (mac == null || mac.length <= 0) {
							macAddress = "";
						} else {
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i < mac.length; i++) {
								int temp = mac[i];
								if (temp < 0) {
									// Bytes are signed, so 256 is added to bring them into 0..255:
									// bytes {10, -1} format as "0a-ff".
									temp = 256 + temp;
								}
								sb.append(String.format("%02x", temp));
								if (i != mac.length - 1) {
									sb.append("-");
								}
							}
							macAddress = sb.toString();
						}
					}
				}
			} catch (Throwable e) {
				FileLogger.error("获取mac地址 222", e);
			}
		}
		return macAddress;
	}
	/**
	 * 对象转字符串
	 */
	public static String toStringSafe(Object data) {
		String result = "";
		try {
			result = (data == null) ? "" : data.toString().trim();
		} catch (Throwable e) {
		}
		return result;
	}

	public static String formatPlaceholders(String entry, String... datas) {
		int i = 0;
		// Replaces {0}, {1} and so on with the matching argument, null counting as empty: "{0} of
		// {1}" with "3", "5" gives "3 of 5". Replacements run in index order, so text inserted for
		// {0} that contains "{1}" is itself replaced next.
		while (i < datas.length) {
			if (entry.indexOf("{" + i + "}") >= 0) {
				String data = datas[i];
				if (data == null) {
					data = "";
				}
				entry = entry.replace("{" + i + "}", data);
			}
			i++;
		}
		return entry;
	}
	/**
	 * 列表拼接为逗号分隔的字符串
	 */
	public static String joinList(List<String> datas) {
		String result = "";
		if (datas != null && datas.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (String data : datas) {
				// Every entry is followed by a comma, so ["a", "b"] gives "a,b,"; a null or empty
				// list gives "".
				builder.append(data).append(",");
			}
			result = builder.toString();
		}
		return result;
	}
	/**
	 * 创建计时器
	 */
	public static Timer getTimer() {
		if (timer == null) {
			timer = new Timer();
		}
		return timer;
	}
	/**
	 * 判断字符串是否为空
	 */
	public static boolean isEmpty(String entry) {
		return entry == null || entry.length() == 0;
	}
	/**
	 * 转换为int类型
	 */
	public static int toInt(Object data) {
		return parseInt(toStringSafe(data));
	}
	/**
	 * 取消当前时间计时器
	 */
	public static void cancelTimer() {
		if (timer != null) {
			// A cancelled Timer cannot schedule again, hence the reset to null.
			timer.cancel();
			timer = null;
		}
	}
	/**
	 * 判断字符串是否为不为空
	 */
	public static boolean isNotEmpty(String entry) {
		return !isEmpty(entry);
	}
	/**
	 * 获取当前时间
	 */
	@SuppressLint("SimpleDateFormat")
	public static String nowTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}
	/**
	 * null转换为空字符串
	 */
	public static String nullToEmpty(String entry) {
		return (entry == null) ? "" : entry;
	}
	/**
	 * 转换
	 */
	public static boolean toBoolean(Object data) {
		return parseBoolean(toStringSafe(data));
	}
	/**
	 * 获取星期
	 */
	public static int getDayOfWeek() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.DAY_OF_WEEK);
	}
	/**
	 * 转换为int类型
	 */
	public static int parseInt(String data) {
		Integer value = null;

		try {
			// Null, non-numeric, decimal or out-of-range text, such as "1.5" or "3000000000", all
			// end up as 0, so a result of 0 does not prove the input was "0".
			value = new Integer(data.trim());
		} catch (Exception ex) {
		}
		if (value == null)
			return 0;
		return value.intValue();
	}

	/**
	 * 拆分类型
	 */
	public static List splitToList(String entry) {
		List lst = new ArrayList();
		if (isEmpty(entry))
			return lst;
		else {
			String[] array = entry.split(",");
			for (String value : array) {
				// Empty pieces are dropped, so "a,,b" gives [a, b]; surrounding spaces are kept.
				if (isEmpty(value))
					continue;
				lst.add(value);
			}
		}
		return lst;
	}
	/**
	 * 加路路径
	 */
	public static String toUrl(Object data) {
		String url = toStringSafe(data);
		if (isEmpty(url)) {
			url = "";
		} else if (url.indexOf("http") == -1) {
			url = "http://server-one.example:83/" + url;
		}
		return url;
	}

	/**
	 * 转换为日期
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date parseDateTime(String entry) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			// Returns null, after logging, when the text is null or does not match the pattern.
			date = sdf.parse(entry);
		} catch (Exception e) {
			FileLogger.error("将字符串 yyyy-MM-dd HH:mm:ss 转化时间", e);
		}
		return date;
	}
	/**
	 * 格式化当前日期
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatNow(String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(new Date());
	}

	private static boolean parseBoolean(String data) {
		Boolean value = null;

		try {
			if (data == null)
				value = null;
			else
				value = new Boolean(data);
		} catch (Exception ex) {
		}
		if (value == null) {
			return false;
		} else
			return value.booleanValue();
	}


	/**
	 * 是否打开日志
	 */
	public static boolean logEnabled = true;

	private static Timer timer;

}

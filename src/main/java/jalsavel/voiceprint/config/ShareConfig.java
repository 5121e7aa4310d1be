/*
 * Lazily created singleton that holds the fixed share text, the platform key and a table from
 * server status codes to messages.
 */
package jalsavel.voiceprint.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享内容、分享平台 key，以及服务器返回状态码的提示文字
 */
public final class ShareConfig {
	private static ShareConfig instance;
	private final Map<String, String> errorMessages = new HashMap<String, String>();

	private ShareConfig() {
		errorMessages.put("14", "内容为空");
		errorMessages.put("16", "请求参数不完整");
	}

	public static synchronized ShareConfig getInstance() {
		if (instance == null) {
			instance = new ShareConfig();
		}
		return instance;
	}

	public final String getShareContent() {
		return "我正在用声纹锁，说一句口令就能解锁手机，快来试试吧！";
	}

	public final String getApiKey() {
		return "shengwensuo";
	}

	/**
	 * 状态码对应的提示，未知状态码返回 null
	 */
	public final String getErrorMessage(String code) {
		// Codes are keyed as strings, such as "14", so a numeric code has to be turned into a
		// string first.
		return errorMessages.get(code);
	}

	public final void cleanup() {
		// Takes the same class lock that the static synchronized getInstance holds, so a reset
		// can't interleave with creation; the next getInstance builds a new instance.
		synchronized (ShareConfig.class) {
			instance = null;
		}
	}
}

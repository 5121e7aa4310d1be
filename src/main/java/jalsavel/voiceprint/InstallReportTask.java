/*
 * Background task that posts the device's MAC address and the app version name as a form to the
 * install address. Back on the main thread, it saves isInstalled as true when the JSON reply's
 * statusCode is 8. Any failure, whether network or parsing, is logged and counted as not reported,
 * so the flag stays unset.
 */
package jalsavel.voiceprint;

import android.os.AsyncTask;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.HttpUtils;
import jalsavel.voiceprint.util.SettingPrefs;

/**
 * 首次启动时向服务器报告安装，成功后记下 isInstalled
 */
final class InstallReportTask extends AsyncTask {
	final KSMainActivity activity;

	InstallReportTask(KSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtils.getBaseUrl() + "/app/voice/install.htm").openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			conn.setDoOutput(true);
			// Both values are URL-encoded in UTF-8, so characters such as & or = can't split the
			// form fields.
			String body = "mac=" + URLEncoder.encode(CommonUtils.getMacAddress2(activity), "UTF-8")
					+ "&v=" + URLEncoder.encode(activity.getString(R.string.app_versionName), "UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			// The \A delimiter matches only at the start of input, so next returns the whole body
			// as one token; an empty body throws and lands in the catch.
			String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			return CommonUtils.toInt(new JSONObject(reply).opt("statusCode")) == 8;
		} catch (Throwable e) {
			FileLogger.error("计算安装量", e);
			return false;
		}
	}

	@Override
	protected final void onPostExecute(Object reported) {
		// The result arrives as an Object, so it is compared with Boolean.TRUE instead of being
		// unboxed; false leaves any earlier value alone.
		if (Boolean.TRUE.equals(reported)) {
			SettingPrefs.putBoolean(activity, "isInstalled", true);
		}
	}
}

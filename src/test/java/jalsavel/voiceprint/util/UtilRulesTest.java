/*
 * Checks small helpers in CommonUtils and JsonUtil on concrete inputs: placeholder filling, the
 * MAC address lookup when Wi-Fi reports none, date parsing, comma lists and JSON to map
 * conversion.
 */
package jalsavel.voiceprint.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

	@Test
	public void formatPlaceholdersFillsByIndex() {
		assertEquals("已注册声纹\"芝麻开门\"，时间：今天",
				CommonUtils.formatPlaceholders("已注册声纹{0}，时间：{1}", "\"芝麻开门\"", "今天"));
		// An index used twice is filled at each place.
		assertEquals("5分钟5", CommonUtils.formatPlaceholders("{0}分钟{0}", "5"));
		// A null argument fills with nothing, leaving both spaces around it.
		assertEquals("a  b", CommonUtils.formatPlaceholders("a {0} b", (String) null));
		// An index past the given arguments stays as written.
		assertEquals("{1}", CommonUtils.formatPlaceholders("{1}", "x"));
		// Dollar signs and backslashes in an argument come through as they are.
		assertEquals("价格 $5 \\ 元", CommonUtils.formatPlaceholders("价格 {0} 元", "$5 \\"));
	}

	@Test
	public void macAddressFallsBackToTheNetworkInterface() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		// Wi-Fi reports no address, yet the result must still be lowercase hex pairs joined by
		// hyphens, such as 0a-1b.
		shadowOf(info).setMacAddress(null);
		shadowOf(wifi).setConnectionInfo(info);
		String mac = CommonUtils.getMacAddress2(RuntimeEnvironment.getApplication());
		assertTrue(mac, mac.matches("([0-9a-f]{2}-)*[0-9a-f]{2}"));
	}

	@Test
	public void parseDateTimeReadsTheStoredFormatOnly() {
		Date date = CommonUtils.parseDateTime("2026-12-12 08:30:05");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		assertEquals(8, calendar.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, calendar.get(Calendar.SECOND));
		// Any other date layout yields null rather than an exception.
		assertNull(CommonUtils.parseDateTime("12/12/2026"));
	}

	@Test
	public void splitToListSkipsEmptyEntries() {
		// Empty entries are dropped, including the one after the trailing comma; an empty string
		// gives an empty list.
		assertEquals(Arrays.asList("a", "b"), CommonUtils.splitToList("a,,b,"));
		assertTrue(CommonUtils.splitToList("").isEmpty());
		// Joining writes a comma after every entry, so a,b comes back as a,b, with a trailing
		// comma.
		assertEquals("a,b,", CommonUtils.joinList(CommonUtils.splitToList("a,b")));
	}

	@Test
	public void toMapConvertsNestedObjectsAndArrays() throws Exception {
		Map<String, Object> map = JsonUtil.toMap(new JSONObject(
				"{\"statusCode\":8,\"result\":{\"hasMore\":false,\"list\":[{\"n\":1},2]},\"none\":null}"));
		// JSON numbers arrive as Integer, objects as Map and arrays as List, at any depth, even
		// mixed in one array.
		assertEquals(8, map.get("statusCode"));
		Map result = (Map) map.get("result");
		assertEquals(false, result.get("hasMore"));
		List list = (List) result.get("list");
		assertEquals(1, ((Map) list.get(0)).get("n"));
		assertEquals(2, list.get(1));
		// A JSON null stays as a key whose value is Java null.
		assertTrue(map.containsKey("none"));
		assertNull(map.get("none"));
	}
}

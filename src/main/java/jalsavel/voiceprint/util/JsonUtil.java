/*
 * Converts a JSON object into plain maps and lists, recursing into nested values. Objects become
 * maps, arrays become lists, JSON null becomes Java null, and other values stay as they are.
 */
package jalsavel.voiceprint.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON 转换为 Map/List
 */
public final class JsonUtil {

	/**
	 * 对象转为 Map，嵌套的对象和数组分别转为 Map 和 List
	 */
	public static Map<String, Object> toMap(JSONObject json) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// The keys come from the object itself, so get finds each one.
			map.put(key, toValue(json.get(key)));
		}
		return map;
	}

	private static Object toValue(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return toMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(toValue(array.get(i)));
			}
			return list;
		}
		// JSONObject.NULL is a single sentinel object, so it is compared by identity; for example,
		// {"a":null} gives a map whose a entry is null.
		return value == JSONObject.NULL ? null : value;
	}

	/**
	 * 解析接口返回结果
	 */
	public static Map<String, Object> parseResponse(JSONObject response) throws JSONException {
		return toMap(response);
	}
}

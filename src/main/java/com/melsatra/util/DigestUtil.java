/*
 * Hashes bytes with MD5 and writes the 16-byte result as 32 lower-case hex characters.
 */
package com.melsatra.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest as lower-case hex.
 */
public final class DigestUtil {

	public static String digest(byte[] data) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder hex = new StringBuilder();
			for (byte b : hash) {
				// The byte is taken as 0 to 255, so -1 becomes 255 and prints as ff, and %02x pads
				// small values, such as 10 to 0a.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

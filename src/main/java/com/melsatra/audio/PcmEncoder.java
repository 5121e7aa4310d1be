/*
 * Converts 16-bit samples into twice as many bytes, low byte first.
 */
package com.melsatra.audio;

/**
 * 16-bit samples to little-endian PCM bytes.
 */
public final class PcmEncoder {

	public static byte[] toBytes(short[] samples) {
		byte[] bytes = new byte[samples.length * 2];
		for (int i = 0; i < samples.length; i++) {
			bytes[2 * i] = (byte) samples[i];
			// For example, the sample -2 (0xFFFE) gives 0xFE and then 0xFF.
			bytes[2 * i + 1] = (byte) (samples[i] >> 8);
		}
		return bytes;
	}
}

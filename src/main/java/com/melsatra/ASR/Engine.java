/*
 * Declares the native speech-recognition calls, backed by a library that is loaded when the class
 * is first used. Every native object is a long handle: the creating calls return one, the delete
 * calls take one, and a decoder can be built from a config handle. Most calls also get the Java
 * object that holds the handle.
 */
package com.melsatra.ASR;

/**
 * Native bindings onto CMU pocketsphinx (src/main/jni/asr.c): configs, decoders and hypotheses are
 * passed around as native handles.
 */
final class Engine {
	static {
		// If the library is missing or can't be loaded, this static block fails, so the first use
		// of Engine throws UnsatisfiedLinkError and no native method can run.
		System.loadLibrary("asr");
	}

	static native long new_Config__SWIG_0();
	static native void delete_Config(long config);
	static native void Config_setFloat(long config, AsrConfig owner, String key, double value);
	static native void Config_setInt(long config, AsrConfig owner, String key, int value);
	static native void Config_setString(long config, AsrConfig owner, String key, String value);
	static native void Config_setBoolean(long config, AsrConfig owner, String key, boolean value);
	static native void setLogfile(String path);
	static native long new_Decoder__SWIG_0();
	static native long new_Decoder__SWIG_1(long config, AsrConfig owner);
	static native void delete_Decoder(long decoder);
	static native int Decoder_startUtt__SWIG_0(long decoder, AsrRecognizer owner);
	static native int Decoder_processRaw__SWIG_1(long decoder, AsrRecognizer owner, short[] data, long count,
			boolean noSearch, boolean fullUtterance);
	static native int Decoder_endUtt(long decoder, AsrRecognizer owner);
	static native long Decoder_getHyp(long decoder, AsrRecognizer owner);
	static native void delete_Hypothesis(long hypothesis);
	static native String Hypothesis_hypstr_get(long hypothesis, RecognitionResult owner);
}

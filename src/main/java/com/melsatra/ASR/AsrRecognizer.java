/*
 * Wraps a native decoder handle from Engine, built either with defaults or from an AsrConfig's
 * handle, and forwards each utterance call with that handle and this wrapper. finalize releases
 * the handle once, deleting it natively only while ownsHandle is true.
 */
package com.melsatra.ASR;

public final class AsrRecognizer {
	private long handle;
	protected boolean ownsHandle = true;
	
	public AsrRecognizer() {
		this(Engine.new_Decoder__SWIG_0());
	}
	
	private AsrRecognizer(long handle) {
		this.handle = handle;
	}
	
	public AsrRecognizer(AsrConfig config) {
        // A null config reaches Engine as handle 0.
        this(Engine.new_Decoder__SWIG_1(AsrConfig.handleOf(config), config));
    }
	
	private synchronized void release() {
	    if (handle != 0) {
	    	if (ownsHandle) {
    	    	ownsHandle = false;
    	    	Engine.delete_Decoder(handle);
	    	}
	    	handle = 0;
	    }
	}
	
	public final int startUtt() {
		return Engine.Decoder_startUtt__SWIG_0(handle, this);
	}

	/**
	 * The samples are never passed as a full utterance: mixing that with live decoding breaks the
	 * decoder's next utterance.
	 */
	public final int processRaw(short[] speechData, long nSamples, boolean noSearch) {
		return Engine.Decoder_processRaw__SWIG_1(handle, this, speechData, nSamples, noSearch, false);
	}
	
	public final int endUtt() {
		return Engine.Decoder_endUtt(handle, this);
	}
	
	public final RecognitionResult getHyp() {
		long res = Engine.Decoder_getHyp(handle, this);
		// A zero native result means there is no hypothesis, so it maps to null.
		return res == 0 ? null : new RecognitionResult(res);
	}
	
	@Override
	protected final void finalize() {
		this.release();
	}
}

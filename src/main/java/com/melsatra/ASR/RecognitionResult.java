/*
 * Wraps a native hypothesis handle returned by the decoder and reads its text through Engine.
 */
package com.melsatra.ASR;

public final class RecognitionResult {
	private long handle;
	/**
	 * Not owned by default, so release only clears the handle without deleting it natively.
	 */
	protected boolean ownsHandle = false;
	
	protected RecognitionResult(long handle) {
		this.handle = handle;
	}
	
	private synchronized void release() {
	    if (handle != 0) {
        	if (ownsHandle) {
    	    	ownsHandle = false;
    	    	Engine.delete_Hypothesis(handle);
        	}			
    	    handle = 0;
	    }
	}
	
	public final String getHypstr() {
		return Engine.Hypothesis_hypstr_get(handle, this);
	}

	@Override
	protected final void finalize() {
		this.release();
	}
}

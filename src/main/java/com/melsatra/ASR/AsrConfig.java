/*
 * Wraps a native configuration handle from Engine and forwards typed key/value settings to it with
 * the handle and this wrapper. finalize releases it once, deleting it natively only while owned is
 * true.
 */
package com.melsatra.ASR;

import android.util.Log;

import java.io.File;

public final class AsrConfig {
    private final String tag = "CONFIG TAG";
	private long handle;
	protected boolean owned = true;
	
	public AsrConfig() {
		this(Engine.new_Config__SWIG_0());
	}
	
	private AsrConfig(long handle) {
		this.handle = handle;
	}
	
	/**
	 * Lets the package's other wrappers read the raw handle; a null config yields 0.
	 */
	protected static long handleOf(AsrConfig config) {
		return config == null ? 0 : config.handle;
	}
	
	private synchronized void release() {
	    if (handle != 0) {
	    	if (owned) {
	    		owned = false;
		    	Engine.delete_Config(handle);
	    	}
	    	handle = 0;
	    }
	}
	
	// Always stores the value 16000.0 under the given key
	public final void setFloat(String key) {
		Engine.Config_setFloat(this.handle, this, key, 16000.0);
	}
	
	public final void setInt(String key, int value) {
		Engine.Config_setInt(this.handle, this, key, value);
	}
	
	public final void setString(String key, String value) {
		// The value must name an existing file; otherwise it is only logged as invalid and never
		// reaches the native config.
		File file = new File(value);
		if (!file.exists()) {
			Log.e(tag, "The parameter: " + key + " value: " + value + " is invalid!");
		} else {
			Engine.Config_setString(this.handle, this, key, value);
			Log.i(tag, "The parameter: " + key + " value: " + value + " is valid!");
		}
	}
	
	public final void setBoolean(String key, boolean value) {
		Engine.Config_setBoolean(this.handle, this, key, value);
	}

	@Override
	protected final void finalize() {
		this.release();
	}
}

package com.melsatra.Engine;

/**
 * Holds engine settings keyed by option strings such as "-samplerate".
 */
public final class EngineConfig {
	
	private String workDir;
	private String asrLogPath;
	private String vprLogPath;
	private String speechDir;
	private String sphinxDir;
	private String vprDir;
	private String pwd;
	
	private int sampleRate;
	private int bufferSize;
	private int bufferNum;
	
	private int level;
	private boolean logFlag;
	private boolean recordFlag;
	
	private int repeat;
	private int vRepeat;
	private int task;
	private int timeout;
	
	EngineConfig() {
		workDir  = "/";
		asrLogPath = "/log/asr.log";
		vprLogPath = "/log/vpr.log";
		speechDir = "/documents/";
		sphinxDir = "/sphinx/";
		vprDir = "/vpr/";
		sampleRate = 8000;
		bufferSize = 1024;
		bufferNum = 8;
		level = 1;
		logFlag = false;
		recordFlag = false;
		repeat = 3;
		vRepeat = 1;
		task = 0;
		pwd = "芝麻开门";
		timeout = 3;
	}
	
	/**
	 * Keys are compared with ==, so only interned strings such as literals match; an equal but
	 * built-at-runtime key is silently ignored.
	 */
	public EngineConfig setInt(String key, int value) {
		
        // Unknown keys change nothing and still return this for chaining.
        if (key == "-samplerate")
            sampleRate = value;
        else if (key == "-buffersize")
            bufferSize = value;
        else if (key == "-buffernum")
            bufferNum = value;
        else if (key == "-level")
            level = value;
        else if (key == "-repeat")
            repeat = value;
        else if (key == "-vrepeat")
            vRepeat = value;
        else if (key == "-task")
            task = value;
        else if (key == "-timeout")
            timeout = value;
        
		return this;
	}
	
	public EngineConfig setString(String key, String value) {
		
		if (key == "-workdir")
            workDir = value;
        else if (key == "-asrlog")
            asrLogPath = value;
        else if (key == "-vprlog")
        	vprLogPath = value;
        else if (key == "-speechdir")
            speechDir = value;
        else if (key == "-senginedir")
            sphinxDir = value;
        else if (key == "-venginedir")
        	vprDir = value;
        else if (key == "-pwd")
        	pwd = value;
        return this;
	}
	
	public EngineConfig setBoolean(String key, boolean value) {
		
		if (key == "-logflag")
    		logFlag = value;
        else if (key == "-recordflag")
            recordFlag = value;
        
		return this;
	}
	
	/**
	 * An unknown key returns the empty string rather than null.
	 */
	public String getString(String key) {
		if (key == "-workdir")
            return workDir;
        else if (key == "-asrlog")
            return asrLogPath;
        else if (key == "-vprlog")
            return vprLogPath;
        else if (key == "-speechdir")
            return speechDir;
        else if (key == "-senginedir")
            return sphinxDir;
        else if (key == "-venginedir")
        	return vprDir;
        else if (key == "-pwd")
        	return pwd;
		return "";
	}
	
	/**
	 * An unknown key returns -1, which cannot be told apart from a stored -1.
	 */
	public int getInt(String key) {
		if (key == "-samplerate")
			return sampleRate;
		else if (key == "-buffersize")
			return bufferSize;
		else if (key == "-buffernum")
			return bufferNum;
		else if (key == "-level")
			return level;
		else if (key == "-repeat")
			return repeat;
		else if (key == "-vrepeat")
			return vRepeat;
		else if (key == "-task")
			return task;
		else if (key == "-timeout")
			return timeout;
		return -1;
	}
	
	/**
	 * An unknown key returns false, the same as a stored false.
	 */
	public boolean getBoolean(String key) {
		if (key == "-logflag")
			return logFlag;
		else if (key == "-recordflag")
			return recordFlag;
		return false;
	}
	
}

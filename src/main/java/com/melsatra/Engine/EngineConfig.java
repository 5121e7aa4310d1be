/*
 * Holds engine settings as a mutable bag keyed by dash-prefixed strings, with package-private
 * construction supplying defaults. Setters match the key against a fixed set per type, ignore
 * unknown keys and return this so calls can be chained; getters use the same keys and fall back to
 * a type default.
 */
package com.melsatra.Engine;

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
	
	/**
	 * Paths default to root-relative locations, audio to 8000 Hz with 8 buffers of 1024, and
	 * recording and logging are off.
	 */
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
	 * Keys are compared by value, so a key built at runtime matches its literal.
	 */
	public EngineConfig setInt(String key, int value) {
		
        // A null key throws NullPointerException from equals; an unknown key changes nothing. For
        // example, setInt("-timeout", 5) replaces the default 3.
        if (key.equals("-samplerate"))
            sampleRate = value;
        else if (key.equals("-buffersize"))
            bufferSize = value;
        else if (key.equals("-buffernum"))
            bufferNum = value;
        else if (key.equals("-level"))
            level = value;
        else if (key.equals("-repeat"))
            repeat = value;
        else if (key.equals("-vrepeat"))
            vRepeat = value;
        else if (key.equals("-task"))
            task = value;
        else if (key.equals("-timeout"))
            timeout = value;
        
		return this;
	}
	
	public EngineConfig setString(String key, String value) {
		
		// Only these seven keys are stored; "-senginedir" and "-venginedir" map to the sphinx and
		// vpr directory fields.
		if (key.equals("-workdir"))
            workDir = value;
        else if (key.equals("-asrlog"))
            asrLogPath = value;
        else if (key.equals("-vprlog"))
        	vprLogPath = value;
        else if (key.equals("-speechdir"))
            speechDir = value;
        else if (key.equals("-senginedir"))
            sphinxDir = value;
        else if (key.equals("-venginedir"))
        	vprDir = value;
        else if (key.equals("-pwd"))
        	pwd = value;
        return this;
	}
	
	public EngineConfig setBoolean(String key, boolean value) {
		
		// Keys other than these two are ignored.
		if (key.equals("-logflag"))
    		logFlag = value;
        else if (key.equals("-recordflag"))
            recordFlag = value;
        
		return this;
	}
	
	public String getString(String key) {
		if (key.equals("-workdir"))
            return workDir;
        else if (key.equals("-asrlog"))
            return asrLogPath;
        else if (key.equals("-vprlog"))
            return vprLogPath;
        else if (key.equals("-speechdir"))
            return speechDir;
        else if (key.equals("-senginedir"))
            return sphinxDir;
        else if (key.equals("-venginedir"))
        	return vprDir;
        else if (key.equals("-pwd"))
        	return pwd;
		// Unknown keys return an empty string rather than null.
		return "";
	}
	
	public int getInt(String key) {
		if (key.equals("-samplerate"))
			return sampleRate;
		else if (key.equals("-buffersize"))
			return bufferSize;
		else if (key.equals("-buffernum"))
			return bufferNum;
		else if (key.equals("-level"))
			return level;
		else if (key.equals("-repeat"))
			return repeat;
		else if (key.equals("-vrepeat"))
			return vRepeat;
		else if (key.equals("-task"))
			return task;
		else if (key.equals("-timeout"))
			return timeout;
		// -1 marks an unknown key but cannot be told apart from a stored -1.
		return -1;
	}
	
	public boolean getBoolean(String key) {
		if (key.equals("-logflag"))
			return logFlag;
		else if (key.equals("-recordflag"))
			return recordFlag;
		// Unknown keys read as false, the same as an unset flag.
		return false;
	}
	
}

package com.melsatra.Engine;

/**
 * Callbacks from the recognition engine covering volume, state changes, progress, results and
 * errors.
 */
public interface EngineListener {
	public void onVolume(int volume);
	public void onIdle();
	public void onStart();
	public void onLevel(int level);
	public void onProgress(int progress);
	public void onResult(boolean valid);
	public void onStop();
	public void onError(int errno);
	public void onShutdown();
}

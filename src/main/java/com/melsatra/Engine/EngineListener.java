package com.melsatra.Engine;

/**
 * Callbacks from the recognition engine covering recording, volume, training and verification
 * progress, results and errors.
 */
public interface EngineListener {
	public void onRecordStart();
	public void onVolumeChanged(int volume);
	public void onTrainStep(int count);
	public void onRecordEnd(boolean valid);
	public void onTrainStart();
	public void onTrainEnd(int retCode);
	public void onVerifyStart();
	public void onVerifyResult(int retCode);
	public void onRecordError();
}

/*
 * Declares static native entry points into the KSTVEngine library and loads it when the class is
 * initialized. Apart from CreateRecognizer and IsSpeakerRegistered, each method takes an int as
 * its first argument; most return int, while ReadTrialStartTime, ReadAuthCode, GetPrivateKey and
 * GetApiKey return String.
 */
package com.melsatra.Engine;

public class KSTVEngine {
  public KSTVEngine() {
    super();
  }

  public static native int CreateRecognizer(String str);

  public static native int DestroyRecognizer(int i);

  public static native int SetLogFile(int i, String str);

  public static native int WriteTrialStartTime(int i, String str);

  public static native String ReadTrialStartTime(int i);

  public static native int SetAudioFile(int i, String str);

  public static native int SetSampleRate(int i, int j);

  public static native int SetAccuracyLevel(int i, int j);

  public static native int GetAccuracyLevel(int i);

  public static native int SetTimeout(int i, int j);

  public static native int GetTimeout(int i);

  public static native int SetEngineType(int i, int j);

  public static native int GetType(int i);

  public static native int GetBufferMean(int i);

  public static native int StartSyncVerification(int i);

  public static native int StartSyncTrainerForMulSpeaker(int i, String str);

  public static native int StartSyncTiVerification(int i);

  public static native int AddTrainSamples(int i);

  public static native int EnsureRegister(int i);

  public static native int QueryRegisterStatus(int i);

  public static native String ReadAuthCode(int i);

  public static native String GetPrivateKey(int i);

  public static native String GetApiKey(int i);

  public static native int ClearVoiceBuffer(int i);

  public static native int ClearAllVoiceBuffer(int i);

  /**
   * Passes PCM samples as a short array alongside two int arguments.
   */
  public static native int AddSample(int i, short[] ash, int j);

  public static native int IsSpeakerRegistered(String str);

  static {
    // Runs before any native method is bound; if the library cannot be found, class initialization
    // fails with UnsatisfiedLinkError.
    System.loadLibrary("KSTVEngine");
  }
}

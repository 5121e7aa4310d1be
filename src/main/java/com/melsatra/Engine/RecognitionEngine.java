/*
 * Wraps a native voiceprint engine and a speech recognizer in a worker that records a spoken
 * password, checks the recognized text against it, and then runs speaker verification or
 * enrollment. Callers on other threads post START, STOP or SHUTDOWN into a one-slot mailbox
 * guarded by mailboxLock. run, on its own thread, waits on that lock and starts an audio capture
 * thread that fills audioQueue. It feeds each buffer to the active recognizer, a PCM file and the
 * native sample buffer, and on STOP it drains the queue and evaluates the result. Outcomes reach
 * the EngineListener as numeric codes, and static helpers check the stored authorization code and
 * report whether a speaker is enrolled.
 */
package com.melsatra.Engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;

import com.melsatra.ASR.AsrConfig;
import com.melsatra.ASR.AsrLogger;
import com.melsatra.ASR.AsrRecognizer;
import com.melsatra.ASR.RecognitionResult;
import com.melsatra.assets.AssetCopier;
import com.melsatra.audio.PcmEncoder;
import com.melsatra.log.AppLog;
import com.melsatra.util.DeviceInfo;
import com.melsatra.util.DigestUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Cipher;

public class RecognitionEngine implements Runnable {

	/**
	 * 加载语音引擎的动态链接库
	 */
	static {
		// Loads the native library when this class is initialized, which happens before any of its
		// static or instance methods run.
		System.loadLibrary("KSTVEngine");
	}

    /* Random number generator, seeded in initEngine */
	private Random random;

	/**
	 * 密码池(可根据实际需求进行修改)
	 */
	private String[] passwords = { "三五零六", "一零四七", "六二三四", "七九八二", "二六四五", "八一九零", "七一八三", "九四六一", "零二七五",
			"五八三九" };

	/**
	 * Key-value settings for paths, flags, the current password (-pwd), the task type (-task) and
	 * the repeat counts; initConfig fills in defaults and run reads them.
	 */
	EngineConfig engineConfig;
	/**
	 * Recognizer settings; initEngine rewrites its -dict and -jsgf entries to build both
	 * recognizers.
	 */
	AsrConfig asrConfig;

	/**
	 * Built from the LM/A and LM/B files and chosen when the native engine reports an enrolled
	 * speaker.
	 */
	AsrRecognizer registeredRecognizer;
	/**
	 * Built from the LM/C and LM/D files and chosen while no speaker is enrolled.
	 */
	AsrRecognizer unregisteredRecognizer;
	/**
	 * Set by startTask from the two recognizers above before START is posted; run feeds and
	 * queries only this one.
	 */
	AsrRecognizer activeRecognizer;
	Context context;
	/**
	 * Native handle from KSTVEngine.CreateRecognizer, assigned in initEngine; the instance's
	 * native calls pass it.
	 */
	private int engineHandle;
	/**
	 * Text of the last hypothesis, or empty when the hypothesis carried null text.
	 */
	private String lastResult;

	/**
	 * Enrollment samples accepted since the last reset; training starts when this equals -repeat.
	 */
	private int trainCount;
	/**
	 * Text-independent verification samples accepted since the last reset; checked against
	 * -vrepeat.
	 */
	private int verifyCount;

	/**
	 * Passed to the native engine in initEngine as its sample rate in Hz.
	 */
	private final int sampleRate = 16000;

	/* State */
	EngineState state;

	/**
	 * Receives every progress and result callback; run calls it from the engine thread.
	 */
	EngineListener listener;

	/* Mailbox, guarded by mailboxLock */
	MailboxCommand mailbox;
	/**
	 * Monitor for mailbox: writers notify and set the slot while holding it, and run waits on it
	 * when idle.
	 */
	private final Object mailboxLock = new Object();
	
	/* Capture thread related members */
	AudioCaptureTask audioCapture;
	/**
	 * Thread running audioCapture; it is joined on STOP and SHUTDOWN so that no buffer arrives
	 * after the queue is drained.
	 */
	Thread captureThread;
	/**
	 * Handed to each AudioCaptureTask; run takes short[] buffers from it, blocking while listening
	 * and without blocking while draining.
	 */
	LinkedBlockingQueue audioQueue;

	/**
	 * Opened on START, receives the raw bytes of each buffer while listening, and is closed on
	 * STOP or SHUTDOWN.
	 */
	FileOutputStream pcmStream;
	String pcmPath;
	boolean ready;

	// 声纹训练与验证方式
	private String trainMode = "F";
	private String verifyMode = "E";
	
	public String pendingText = ""; 

	/**
	 * Order matters here: the context must be set before initConfig and initPcmPath read its files
	 * directory, and the configuration must exist before the model directory is read from
	 * -venginedir.
	 */
	public RecognitionEngine(Context context, EngineListener listener) {
		AppLog.verbose(this.getClass().getName(), "Create new engine instance");

		random = new Random();
		setContext(context);
		this.listener = listener;

		// 配置语音参数对象
		initConfig(context);

		// 实时语音流缓存
		initPcmPath();
		// 音频采集对象
		this.audioCapture = null;

		// Created once and shared by every capture task for the lifetime of the engine.
		this.audioQueue = new LinkedBlockingQueue();
		// 邮箱标记
		this.ready = false;
		// Starting with NONE makes run wait on the lock on its first pass.
		this.mailbox = MailboxCommand.NONE;

		// 数据上传
		this.uploading = false;
		this.uploadEnabled = false;

		// Minimum count of aligned equal characters for a fuzzy password match; with a 4-character
		// password, 2 of the 4 positions are enough.
		this.matchThreshold = 2;

		AppLog.info(this.getClass().getName(), "录音参数已设置");

		// 创建声纹密钥对象
		String poiceModelDir = engineConfig.getString("-venginedir") + "SV/";
		// Native handle loaded from the SV model directory; it is not destroyed here but kept by
		// initEngine.
		int handle = KSTVEngine.CreateRecognizer(poiceModelDir);
		String companyCode = KSTVEngine.GetApiKey(handle);
		String deviceCode = DeviceInfo.getDeviceCode(context);
		// 从私钥文件获取私钥
		String privateKey = KSTVEngine.GetPrivateKey(handle);
		// 设备验证 产生摘要
		String digest = DigestUtil.digest(new StringBuilder().append(deviceCode)
						.append(companyCode).toString().getBytes());
		String macCode = DeviceInfo.getMacCode(context);
		AppLog.debug("------------------",deviceCode);	
		// 引擎初始化
		initEngine(handle);
	}

	/**
	 * 验证密钥
	 * 
	 * @param AuthCode
	 *            ： 由第三方使用私钥加密的数据
	 * @param digest
	 *            : 由设备码与厂商码得到的摘要
	 * @param privateKey
	 *            ：由引擎读取密钥文件返回的私钥值
	 * @return 验证结果码，0表示成功
	 */
	private static synchronized int verifyAuthCode(int handle, String digest,
			String privateKey, String AuthCode) {

		// Returns 1 on any decode or decrypt failure. That includes a digest absent from the
		// plaintext, because indexOf then gives -1 and substring(-1) throws inside the try.
		String tempAuth = "";
		try {
			// Both the key and the authorization code arrive as Base64 text, and the key is parsed
			// as a PKCS#8 RSA private key.
			byte[] keyBytes = android.util.Base64.decode(privateKey, Base64.DEFAULT);
			byte[] cipherText = android.util.Base64.decode(AuthCode, Base64.DEFAULT);
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey key = keyFactory.generatePrivate(spec);
			Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());

			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] plainText = cipher.doFinal(cipherText);
			tempAuth = new String(plainText);

			// 截掉digest之前的字符
			int index = 0;
			index = tempAuth.indexOf(digest);
			// Drops any characters before the digest so that the digest becomes the first
			// space-separated field.
			tempAuth = tempAuth.substring(index);
		} catch (Exception e) {
			return 1;
		}

		// Expected fields after trimming: the digest; a flag where "0" yields 3; a flag where "0"
		// means a time-limited grant; and the number of days granted.
		String tempAuthStr[] = tempAuth.split(" ");
		if (tempAuthStr[0].equals(digest)) {
			if (tempAuthStr[1].equals("0")) {
				return 3;
			}

			if (tempAuthStr[2].equals("0")) {
				// Zero or negative days count as already expired.
				int nDayToExpire = Integer.valueOf(tempAuthStr[3]);
				if (nDayToExpire <= 0) {
					return 4; // Auth expire
				}

				// 读取本机密钥初次使用时间
				String trialStartTime = KSTVEngine.ReadTrialStartTime(handle);
				// The first run stores the current time as the trial start, and later runs compare
				// the elapsed days against the grant.
				if (!trialStartTime.isEmpty()) {
					// 计算试用天数
					long temp = (long) (((System.currentTimeMillis() - Long
							.valueOf(trialStartTime)) / (1000 * 60 * 60 * 24)) + 0.5);
					// temp is the elapsed days. The integer division already drops the fraction
					// before 0.5 is added, so 3.9 days elapsed gives 3, and the grant expires only
					// when the elapsed days exceed nDayToExpire.
					if (nDayToExpire < temp) {
						return 4; // Auth expire
					}
				} else {
					KSTVEngine.WriteTrialStartTime(handle, String.valueOf(System.currentTimeMillis()));
				}

			}
			// Reached for a matching digest when the grant has no time limit or is still within
			// its days.
			return 0; // success
		}

		// The first field is not this device's digest.
		return 2;
	}

	/**
	 * 静态函数：按错位对齐计算两串相同字符的最大个数
	 */
	private static int matchLength(String result, String template) {
		// Assumes result is at least as long as template; run calls this only when the two lengths
		// are equal. For each shift i it counts equal characters with result shifted right by i
		// and with result shifted left by i, and keeps the best count. Example: for result 一二三五
		// and template 一二三四, shift 0 matches three positions and no shift does better, so the
		// method returns 3. An empty template returns -1.
		int i, j, nCount = 0;
		int maxCount = -1, totalLen = template.length();
		char buffer[] = result.toCharArray();
		char buf[] = template.toCharArray();

		for (i = 0; i < totalLen; i++) {
			nCount = 0;
			for (j = i; j < totalLen; j++) {
				if (buffer[j] == buf[j - i])
					nCount++;
			}
			int nCountShifted = 0;
			for (j = 0; j < totalLen - i; j++) {
				if (buffer[j] == buf[j + i])
					nCountShifted++;
			}
			maxCount = Math.max(Math.max(nCount, nCountShifted), maxCount);
		}

		return maxCount;
	}

	/**
	 * 公共静态函数：引擎准备
	 * 
	 * @param context
	 *            ：当前应用的Context
	 * @return ：是否成功
	 */
	public static boolean prepareEngine(Context context) {
		/* Copy the resource dir to a local filesystem location */
		String pkgName = context.getFilesDir().getParent();
		// Copies the model assets into the same sphinx and vpr subdirectories that initConfig uses
		// by default, so a later constructor finds them.
		try {
			AssetCopier.copyAssets(context, "HMM", pkgName + "/sphinx/");
			AssetCopier.copyAssets(context, "LM", pkgName + "/sphinx/");
			AssetCopier.copyAssets(context, "SV", pkgName + "/vpr/");
		} catch (IOException e) {
			AppLog.error(context.getClass().getName(), e.getMessage());
			return false;
		}

		// 创建声纹密钥对象
		int nHandle = 0;

		String poiceModelDir = pkgName + "/vpr/SV/";
		// Temporary native handle used only to read the vendor key, the private key and the stored
		// authorization code.
		nHandle = KSTVEngine.CreateRecognizer(poiceModelDir);
		String vendor = KSTVEngine.GetApiKey(nHandle);
		String deviceCode = DeviceInfo.getDeviceCode(context);
		// 从私钥文件获取私钥
		String privateKey = KSTVEngine.GetPrivateKey(nHandle);
		// 设备验证 产生摘要
		String digest = DigestUtil.digest(new StringBuilder().append(deviceCode)
						.append(vendor).toString().getBytes());

		// An empty stored code fails at once, without any decryption.
		String strAuth = KSTVEngine.ReadAuthCode(nHandle);

		// The handle is destroyed on both paths, and the method returns true only when
		// verifyAuthCode returned 0.
		boolean success = false;
		if (!strAuth.isEmpty()
				&& verifyAuthCode(nHandle, digest, privateKey, strAuth) == 0) {
			// destroy recognizer
			KSTVEngine.DestroyRecognizer(nHandle);
			success = true;

		} else {
			// destroy recognizer
			KSTVEngine.DestroyRecognizer(nHandle);
		}

		return success;
	}

	/**
	 * 公共静态函数：判断是否有注册用户
	 * 
	 * @param path
	 *            ：应用的数据目录
	 * @return ：是否有注册用户
	 */
	public static boolean isSpeakerRegistered(String path) {
		// Queries the SV model directory directly, without a handle; the native call returns 0
		// when a speaker is enrolled.
		return (KSTVEngine.IsSpeakerRegistered(path + "/vpr/SV/") == 0);
	}

	/**
	 * Both recognizers are built from the same asrConfig, each right after its own -dict and -jsgf
	 * entries are set, so all other recognizer settings are shared.
	 */
	private synchronized void initEngine(int handle) {
		// Create two recognizer ans initialize them
		this.asrConfig.setString("-dict",
				this.engineConfig.getString("-senginedir") + "LM/A");
		this.asrConfig.setString("-jsgf",
				this.engineConfig.getString("-senginedir") + "LM/B");
		registeredRecognizer = new AsrRecognizer(this.asrConfig);

		this.asrConfig.setString("-dict",
				this.engineConfig.getString("-senginedir") + "LM/C");
		this.asrConfig.setString("-jsgf",
				this.engineConfig.getString("-senginedir") + "LM/D");
		unregisteredRecognizer = new AsrRecognizer(this.asrConfig);

		this.engineHandle = handle;

		// Writes back the native engine's current accuracy level and timeout, which keeps its own
		// values rather than applying new ones.
		KSTVEngine.SetAccuracyLevel(this.engineHandle,
				KSTVEngine.GetAccuracyLevel(this.engineHandle));
		KSTVEngine.SetSampleRate(this.engineHandle, this.sampleRate);

		KSTVEngine.SetTimeout(this.engineHandle,
				KSTVEngine.GetTimeout(this.engineHandle));

		AppLog.info(this.getClass().getName(), "引擎初始化成功");
		// 记录训练次数
		this.trainCount = 0;

		// 记录验证次数
		this.verifyCount = 0;
		// decide whether to output the log file(asr.log and vpr.log) or not
		if (this.engineConfig.getBoolean("-logflag")) {
			// Logging to external storage happens only when -logflag is set, and the defaults
			// leave it off.
			AsrLogger.setLogfile(this.engineConfig.getString("-asrlog"));
			KSTVEngine.SetLogFile(this.engineHandle,
					this.engineConfig.getString("-vprlog"));
			AppLog.info(this.getClass().getName(), "日志已开启");
		}

		if (this.engineConfig.getBoolean("-recordflag")) {
			KSTVEngine.SetAudioFile(this.engineHandle,
					this.engineConfig.getString("-speechdir"));
			AppLog.info(this.getClass().getName(), "录音文件路径已设置");
		}

		// Reseeds random with the current time.
		this.random.setSeed(System.currentTimeMillis());
	}

	private synchronized void initConfig(Context context) {

		// Parent of the files directory, which is the app data directory that holds the sphinx and
		// vpr model folders.
		String dirPath = context.getFilesDir().getParent();
		String externalStorageDir = Environment
				.getExternalStorageDirectory().getPath();

		// Configure the engine
		if (this.engineConfig == null) {
			// 创建默认语音引擎参数对象
			this.engineConfig = new EngineConfig();
			// 验证重复次数默认为1
			this.engineConfig.setInt("-vrepeat", 1);
			this.engineConfig.setString("-workdir", dirPath + "/");
			this.engineConfig.setString("-asrlog", externalStorageDir
					+ "/melsatra/asr.log");
			this.engineConfig.setString("-vprlog", externalStorageDir
					+ "/melsatra/vpr.log");
			this.engineConfig.setString("-speechdir", externalStorageDir
					+ "/melsatra/audio");
			this.engineConfig.setString("-senginedir", dirPath + "/sphinx/");
			this.engineConfig.setString("-venginedir", dirPath + "/vpr/");
			this.engineConfig.setBoolean("-logflag", false);
			this.engineConfig.setBoolean("-recordflag", false);
		}

		// 将数据资源拷贝到私有目录
		try {
			// A failed copy is only logged, and recognizer creation later works with whatever
			// files exist.
			AssetCopier.copyAssets(context, "HMM", this.engineConfig
					.getString("-senginedir"));
			AssetCopier.copyAssets(context, "LM", this.engineConfig
					.getString("-senginedir"));
			AssetCopier.copyAssets(context, "SV", this.engineConfig
					.getString("-venginedir"));
		} catch (IOException ex) {
			AppLog.error(this.getClass().getName(), ex.getMessage());
		}
		// 创建默认语音引擎识别参数对象
		if (this.asrConfig == null) {
			this.asrConfig = new AsrConfig();
			this.asrConfig.setString("-hmm", this.engineConfig
					.getString("-senginedir")
					+ "HMM");
			this.asrConfig.setFloat("-samprate");
			this.asrConfig.setInt("-maxhmmpf", 2000);
			this.asrConfig.setInt("-maxwpf", 10);
			this.asrConfig.setInt("-pl_window", 2);
			this.asrConfig.setBoolean("-backtrace", true);
			this.asrConfig.setBoolean("-bestpath", false);
			this.asrConfig.setString("-rawlogdir", this.engineConfig
					.getString("-speechdir"));
		}

		// 将配置信息传递到引擎
		// 录音文件保存路径设置
		boolean enableRecord = this.engineConfig.getBoolean("-recordflag");
		String rawlogdir = this.engineConfig.getString("-speechdir");
		if (!enableRecord) {
			if (0 == KSTVEngine.SetAudioFile(this.engineHandle, ""))
				this.engineConfig.setBoolean("-recordflag", false);
		} else {
			// 创建保存录音文件文件夹
			File rawRecordDir = new File(rawlogdir);
			if (!rawRecordDir.exists()) {
				rawRecordDir.mkdirs();
			}
			if (0 == KSTVEngine.SetAudioFile(this.engineHandle, rawlogdir)) {
				this.engineConfig.setBoolean("-recordflag", true);
				this.engineConfig.setString("-speechdir", rawlogdir);
			}
		}

		AppLog.info(this.getClass().getName(), "语音参数设置成功");

	}

	private synchronized void setContext(Context context) {
		AppLog.verbose(this.getClass().getName(), "Set Engine Context ... ...");
		this.context = context;
	}

	/**
	 * Notifying before the assignment does no harm, because run cannot leave wait until this block
	 * releases the lock, and by then mailbox holds STOP. The slot holds one value, so this
	 * overwrites any unread command.
	 */
	private void signalStop() {
		AppLog.debug(this.getClass().getName(), "signalling STOP");
		synchronized (this.mailboxLock) {
			this.mailboxLock.notifyAll();
			AppLog.debug(this.getClass().getName(), "signalled STOP");
			this.mailbox = MailboxCommand.STOP;
		}
	}

	// The recording holds the spoken password, so it stays in the app's private files.
	private synchronized void initPcmPath() {
		this.pcmPath = this.context.getFilesDir().getPath() + "/melsatra.pcm";
	}

	/**
	 * Zeroes both sample counters, reports training step 0 and clears all native voice buffers. It
	 * returns 1 when the native clear returns 0, otherwise 0.
	 */
	private synchronized int resetBuffers() {
		trainCount = 0;
		verifyCount = 0;

		listener.onTrainStep(0);
		if (KSTVEngine.ClearAllVoiceBuffer(this.engineHandle) == 0)
			return 1;
		else
			return 0;
	}

	public synchronized final int resetSession() {
		return resetBuffers();
	}

	public final void setRepeatCount(int count) {
		// Sets how many accepted enrollment samples trigger training, since run compares
		// trainCount with -repeat.
		this.engineConfig.setInt("-repeat", count);
	}

	/**
	 * Stores the expected password and the task type for run to read on STOP: 0 is text-dependent
	 * verification, 1 is enrollment, and any other value is text-independent verification. START
	 * is posted only when the native engine accepts the type; otherwise nothing is posted and no
	 * callback fires.
	 */
	public synchronized final void startTask(int type, String cmd) {
		int result = 3;

		this.engineConfig.setString("-pwd", cmd);
		this.engineConfig.setInt("-task", type);
		KSTVEngine.ClearVoiceBuffer(this.engineHandle);
		
		
		// The grammar set follows the enrollment status at the moment of this call.
		if (this.isRegistered()) {
			this.activeRecognizer = this.registeredRecognizer;
		} else {
			this.activeRecognizer = this.unregisteredRecognizer;
		}

		result = KSTVEngine.SetEngineType(engineHandle, type);

		AppLog.debug(this.getClass().getName(), "SetEngineType: " + result);

		if (result == 0) {
			// 用户已注册
			AppLog.debug(this.getClass().getName(), "signalling START");
			// 新的语句处理任务
			synchronized (this.mailboxLock) {
				this.mailboxLock.notifyAll();
				AppLog.debug(this.getClass().getName(), "signalled START");
				this.mailbox = MailboxCommand.START;
			}
		}
	}

	/**
	 * Asks the native engine on each call; 0 means a speaker is enrolled.
	 */
	public synchronized final boolean isRegistered() {
		int result = KSTVEngine.QueryRegisterStatus(this.engineHandle);
		AppLog.info(this.getClass().getName(), "QueryRegisterStatus: " + result);
		return result == 0;
	}

	public synchronized final void setEngineType(int type) {
		KSTVEngine.SetEngineType(this.engineHandle, type);
	}

	public final int initialize() {
		return resetSession();
	}

	public final int prepare() {
		return applyTimeout();
	}

	public synchronized final void stopTask() {
		this.signalStop();
	}

	public final boolean isListening() {
		return this.state == EngineState.LISTENING;
	}

	/**
	 * Applies -timeout to the native engine and returns 1 when SetTimeout returns 0, otherwise 0.
	 */
	public synchronized final int applyTimeout() {
		if (0 != KSTVEngine.SetTimeout(this.engineHandle, this.engineConfig
				.getInt("-timeout")))
			return 0;
		else
			return 1;
	}

	public final int ensureRegistered() {
		// Inverts the native convention, so a native 0 becomes 1.
		return KSTVEngine.EnsureRegister(this.engineHandle) == 0 ? 1 : 0;
	}

	/**
	 * Set true when an upload thread starts; while it is true, no new upload starts.
	 */
	boolean uploading;
	/**
	 * An upload runs only when this is set and the active network is connected Wi-Fi.
	 */
	boolean uploadEnabled;
	int matchThreshold;

	public final void enableUpload() {
		this.uploadEnabled = true;
	}

	public final void disableUpload() {
		this.uploadEnabled = false;
	}

	/**
	 * Unlike stopTask, this does not synchronize on the instance; like signalStop, it overwrites
	 * any unread command.
	 */
	public final void shutdown() {
		synchronized (this.mailboxLock) {
			this.mailboxLock.notifyAll();
			this.mailbox = MailboxCommand.SHUTDOWN;
		}
	}

	@Override
	public void run() {
		// Loop forever (until a SHUTDOWN is processed)
		boolean stop = false;
		this.state = EngineState.IDLE;

		String pwd;
		while (!stop) {
			MailboxCommand mail = MailboxCommand.NONE;

			// Handle any mail
			synchronized (this.mailboxLock) {
				mail = this.mailbox;

				// If there is not a mail, read a single one
				// If we were previously in the LISTENING state,
				// don't wait as we have already read in a mail
				if (this.state == EngineState.IDLE
						&& mail == MailboxCommand.NONE) {
					try {
						AppLog.debug(this.getClass().getName(), "waiting");
						this.mailboxLock.wait();
						mail = this.mailbox;
						AppLog.debug(this.getClass().getName(), "got" + mail);
					} catch (InterruptedException e) {
						AppLog
								.error(this.getClass().getName(),
										"Interrupted waiting for mailbox, shutting down");
						mail = MailboxCommand.SHUTDOWN;
					}
				}
				// Clears the slot so that each command is handled once.
				this.mailbox = MailboxCommand.NONE;
			}

			switch (mail) {
			// NONE is normal while LISTENING; when IDLE it means wait returned without a command.
			case NONE:
				if (this.state == EngineState.IDLE) {
					AppLog.error(this.getClass().getName(),
							"Received NONE in mailbox when IDLE, threading error?");
				}
				break;

			case START:
				if (this.state == EngineState.IDLE) {
					AppLog.debug(this.getClass().getName(), "START");
					// Start audio capture
					this.audioCapture = new AudioCaptureTask(this,
							this.audioQueue);
					this.captureThread = new Thread(this.audioCapture);

					// 每次开始识别，需要重置引擎
					this.activeRecognizer.startUtt();
					// startUtt has already run before the capture thread starts, so the recognizer
					// is ready for the first buffer.
					this.captureThread.start();
					this.listener.onRecordStart();
					this.state = EngineState.LISTENING;
					try {
						this.pcmStream = new FileOutputStream(this.pcmPath);
					} catch (FileNotFoundException ex) {
						AppLog
								.error(this.getClass().getName(),
										"Interrupted waiting for audio thread, shutting down for global audio streams");
						// Shut down through SHUTDOWN, which stops the capture started above.
						shutdown();
						// continue skips the audio step, and the next pass reads SHUTDOWN without
						// waiting because the state is already LISTENING.
						continue;
					}
				} else {
					AppLog.error(this.getClass().getName(),
							"Received START in mailbox when LISTENING");
				}
				break;

			case STOP:
				if (this.state == EngineState.IDLE) {
					AppLog.error(this.getClass().getName(),
							"Received STOP in mailbox when IDLE");
				} else {
					AppLog.debug(this.getClass().getName(), "STOP");
					assert (this.audioCapture != null);
					// Stop the audio capture task, wait for it to return,
					// then get any final recognizer output

					// 设置终止检测工作
					this.audioCapture.stopped = true;
					try {
						this.captureThread.join();
					} catch (InterruptedException ex) {
						AppLog
								.error(this.getClass().getName(),
										"Interrupted waiting for audio thread, shutting down");
						stop = true;
					}

					// poll does not block, so the drain ends as soon as the queue is empty.
					while (true) {
						short[] someSpeech = (short[]) this.audioQueue.poll();
						if (someSpeech != null) {
							AppLog.debug(this.getClass().getName(), "Reading "
									+ someSpeech.length + " samples from queue");
							// The remaining buffers are fed without searching, which endUtt
							// completes; endUtt must run before getHyp.
							this.activeRecognizer.processRaw(someSpeech, someSpeech.length, true);
						} else {
							break;
						}
					}

					this.activeRecognizer.endUtt();

					// 关闭实时语音流
					try {
						this.pcmStream.close();
					} catch (IOException ex) {
						AppLog.error(this.getClass().getName(), "实时语音流写入关闭："
								+ ex.getMessage());
					}

					this.audioCapture = null;
					this.captureThread = null;

					// 获取识别的文本
					RecognitionResult result = this.activeRecognizer.getHyp();
					if (this.listener != null) {
						if (result == null) {
							AppLog.debug(this.getClass().getName(),
									"Recognition failure");
							this.listener.onRecordEnd(false);
						}else{
							String text = result.getHypstr();
							this.lastResult = (text == null) ? ""
									: text;
							boolean match_result = true;

							if (text != null) {

								/* 过滤特殊字符（增加密码的鲁棒性） */
								String filtered = text.replace(" ", "");
								filtered = filtered.replace("幺", "一");

								pwd = this.engineConfig.getString("-pwd");
								int threshold = this.matchThreshold;
								// The lengths must agree before any comparison, which also keeps
								// matchLength within both arrays.
								if (filtered.length() == pwd
												.length()) {
									match_result = true;

									int len = pwd.length();

									// Uses a fuzzy match only when the native type is nonzero and
									// the threshold lies in 0..len-1; otherwise it requires exact
									// case-insensitive equality. With threshold 2 and password
									// 三五零六, the result 三五零七 scores 3 and passes.
									if (KSTVEngine
											.GetType(this.engineHandle) != 0
											&& threshold >= 0
											&& threshold < len) {
										if (RecognitionEngine.matchLength(
												filtered, pwd) >= threshold)
											match_result = true;
										else
											match_result = false;
									} else {
										match_result = filtered
												.equalsIgnoreCase(pwd);
									}
								} else {
									match_result = false;
								}

								if (match_result == false) {
									AppLog.debug(this.getClass()
											.getName(), text);
									this.listener.onRecordEnd(false);

								} else {
									AppLog.debug(this.getClass().getName(),
											text);
									{
										// Try to upload the info if enabled and not uploading
										if (this.uploadEnabled && !this.uploading) {
											boolean atn_flag = false;
											ConnectivityManager connManager = (ConnectivityManager) this.context
													.getSystemService(Context.CONNECTIVITY_SERVICE);
											NetworkInfo netInfo = connManager
													.getActiveNetworkInfo();
											if (netInfo != null
													&& netInfo.isConnected())
												atn_flag = netInfo != null
														&& netInfo.getType() == ConnectivityManager.TYPE_WIFI;

											if (atn_flag) {
												// Set before the thread starts, and no further
												// upload begins while it stays true.
												this.uploading = true;
												Thread thread = new Thread(
														new UploadTask(this)
														);
												thread.start();
											}
										}
									}

									// Task 0 runs text-dependent verification; the listener gets 7
									// when the native call returns 0, otherwise 17.
									if (this.engineConfig.getInt("-task") == 0) {
										this.listener.onRecordEnd(true);
										this.listener.onVerifyStart();

										// 密码验证
										if (KSTVEngine.StartSyncVerification(this.engineHandle) == 0) {
											this.listener.onVerifyResult(7);
											AppLog
													.debug(this.getClass()
															.getName(),
															"verification success");
										} else {
											this.listener.onVerifyResult(17);
											AppLog
													.debug(this.getClass()
															.getName(),
															"verification failed");
										}

									} else if (this.engineConfig.getInt(
											"-task") == 1) {
										// 密码个性设置
										if (KSTVEngine
												.AddTrainSamples(this.engineHandle) == 0) {
											// Each accepted sample advances the step. With -repeat
											// 3, the third accepted sample reports step 3 and then
											// triggers training, reported as 24 on success and 34
											// on failure, after which the counters reset.
											this.trainCount++;
											this.listener.onRecordEnd(true);
											this.listener.onTrainStep(this.trainCount);

											if (this.trainCount == this.engineConfig
													.getInt("-repeat")) {
												this.listener.onTrainStart();
												if (KSTVEngine
														.StartSyncTrainerForMulSpeaker(
																this.engineHandle,
																this.trainMode) == 0) {
													this.listener.onTrainEnd(24);
													AppLog.debug(this.getClass()
															.getName(),
															"train success.");
												} else {
													this.listener.onTrainEnd(34);
													AppLog.debug(this.getClass()
															.getName(),
															"train failed.");
												}
												resetBuffers();

											}
										} else {
											this.listener.onRecordEnd(false);
											// A rejected sample discards every buffered sample but
											// leaves trainCount unchanged.
											KSTVEngine.ClearAllVoiceBuffer(this.engineHandle);
											AppLog.debug(this.getClass()
													.getName(),
													"add train samples failed.");
										}

									} else {
										// TextIndependent验证
										if (KSTVEngine
												.AddTrainSamples(this.engineHandle) == 0) {
											this.listener.onRecordEnd(true);
											// Verification runs once -vrepeat samples are
											// accepted; the default is 1, so each accepted sample
											// triggers it unless that is changed.
											this.verifyCount++;

											if (this.verifyCount == this.engineConfig
														.getInt("-vrepeat")) {
												this.listener.onVerifyStart();
												if (KSTVEngine
														.StartSyncTiVerification(this.engineHandle) == 0) {
													this.listener.onVerifyResult(7);
													AppLog.debug(this.getClass()
															.getName(),
															"ti verfify over.");
												} else {
													this.listener.onVerifyResult(17);
													AppLog.debug(this.getClass()
															.getName(),
															"ti verify failed.");
												}

												// Counters and native buffers reset after each
												// verification, whatever the result.
												resetBuffers();

											}
										} else {
											this.listener.onRecordEnd(false);
											KSTVEngine.ClearAllVoiceBuffer(this.engineHandle);
											AppLog.debug(this.getClass()
													.getName(),
													"add ti verify samples failed.");
										}
									}
								}

							} else {
								AppLog
										.error(this.getClass().getName(), "null");
								this.listener.onRecordEnd(false);
							}
						}
					}
					// The state returns to IDLE after every STOP that was handled while LISTENING,
					// so the next pass waits for a command.
					this.state = EngineState.IDLE;
				}
				break;

			case SHUTDOWN:
				AppLog.debug(this.getClass().getName(), "SHUTDOWN");
				// Stops and joins any running capture first; an interrupt during the join is
				// ignored.
				if (this.audioCapture != null) {
					this.audioCapture.stopped = true;
					assert (this.captureThread != null);
					try {
						this.captureThread.join();
					} catch (InterruptedException e) {
					}
				}

				if (this.activeRecognizer != null)
					this.activeRecognizer.endUtt();
				if (this.pcmStream != null) {
					try {
						this.pcmStream.close();
					} catch (IOException ex) {
						AppLog.error(this.getClass().getName(), "实时语音流写入关闭："
								+ ex.getMessage());
					}
				}

				// Perform final cleanup
				this.audioCapture = null;
				this.captureThread = null;

				this.state = EngineState.IDLE;
				// 通知监听者引擎已关闭
				this.listener.onRecordError();
				// Leaves the loop, so the thread ends and no later command is processed.
				stop = true;
				break;
			}

			if (this.state == EngineState.LISTENING) {
				assert (this.audioCapture != null);
				try {
					// Blocks until the capture thread supplies a buffer; an interrupt only logs,
					// and the loop continues with its next pass.
					short[] someSpeech = (short[]) this.audioQueue.take();
					AppLog.debug(this.getClass().getName(), "Reading "
							+ someSpeech.length + " samples from queue");

					// Passes false here, while the drain on STOP passes true for the buffers fed
					// without searching.
					this.activeRecognizer.processRaw(someSpeech, someSpeech.length, false);

					// 实时流写入pcm文件
					try {
						// Samples are converted to bytes by PcmEncoder; a write error is logged
						// and does not stop listening.
						this.pcmStream.write(PcmEncoder.toBytes(someSpeech));
					} catch (IOException ex) {
						AppLog.error(this.getClass().getName(), "实时语音流写入："
								+ ex.getMessage());
					}
					// Native AddSample results: -3 keeps listening and reports the volume, -2
					// posts STOP, and any other value posts SHUTDOWN.
					switch (KSTVEngine.AddSample(this.engineHandle,
							someSpeech, someSpeech.length)) {
				    case -3:
				    	int volume = KSTVEngine.GetBufferMean(this.engineHandle);
				    	AppLog.debug(this.getClass().getName(), "volume:" + volume);
				    	this.listener.onVolumeChanged(Math.abs(volume));
				    	break;

					case -2:
						signalStop();
						AppLog.error(this.getClass().getName(), "this.stop()");
						break;

					default:
						AppLog.debug(this.getClass().getName(),
								"signalling SHUTDOWN");

						// Add shutdown mail to mailbox
						synchronized (this.mailboxLock) {
							this.mailboxLock.notifyAll();
							AppLog.debug(this.getClass().getName(),
									"signalled SHUTDOWN");
							this.mailbox = MailboxCommand.SHUTDOWN;
						}
						AppLog.error(this.getClass().getName(), "this.shutdown()");

					}

				} catch (InterruptedException e) {
					AppLog.debug(this.getClass().getName(),
							"Interrupted in audioq.take");
				}
			}
		}
	}

	/**
	 * Each row of these tables is a permutation of 0..n-1 for n of 4, 5 or 6; row k begins with k,
	 * and row 0 is the identity.
	 */
	public static final int[][] permTable4;
	public static final int[][] permTable5;
	public static final int[][] permTable6;
	/**
	 * Index i holds the Chinese numeral for digit i, the same characters that make up the password
	 * pool.
	 */
	public static final String[] digitChars;
	static {
		/*
		 * Look-up tables for permutations of digits
		 */
		permTable4 = new int[][] { { 0, 1, 2, 3 }, { 1, 0, 3, 2 },
				{ 2, 3, 0, 1 }, { 3, 2, 1, 0 }, };

		permTable5 = new int[][] { { 0, 1, 2, 3, 4 }, { 1, 0, 4, 2, 3 },
				{ 2, 3, 1, 4, 0 }, { 3, 4, 0, 1, 2 }, { 4, 2, 3, 0, 1 }, };

		permTable6 = new int[][] { { 0, 1, 2, 3, 4, 5 }, { 1, 0, 3, 2, 5, 4 },
				{ 2, 3, 4, 5, 0, 1 }, { 3, 4, 5, 1, 2, 0 }, { 4, 5, 1, 0, 3, 2 },
				{ 5, 2, 0, 4, 1, 3 }, };

		/* Character array of textual digits '0'..'9' */
		digitChars = new String[] { "零", "一", "二", "三", "四", "五", "六", "七", "八",
				"九" };
	}
}

/*
 * Singleton that plays short prompt sounds through one MediaPlayer. init must run first: it stores
 * the context, creates the player and, on its first call only, fills a key-to-value map from
 * stored settings, falling back to the app's bundled raw sounds. playSound plays either on a
 * SoundCheckThread or directly on the caller's thread, in both cases only when the "sound" setting
 * is true, and playVoiceprint always takes the background route.
 */
package jalsavel.voiceprint.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.HashMap;

import jalsavel.shengwensuo.R;

public class SoundPlayer {
    /**
     * Package-visible so SoundCheckThread can read the setting; it stays null until init, and
     * playSound does nothing while it is null.
     */
    Context context;
    private HashMap soundMap;
    private MediaPlayer mediaPlayer;
    private static SoundPlayer instance;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    private void putSound(String key, String value) {
        FileLogger.info("设置播放声音 key:" + key + "  data:" + value);
        soundMap.put(key, value);
    }

    public final void init(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
        // The map is built only once, so later init calls keep the first values even if the stored
        // settings have changed since.
        if (soundMap == null) {
            soundMap = new HashMap();
            putSound("registersuccess",
                    SettingPrefs.getString(context, "registersuccess", CommonUtils.toStringSafe(R.raw.registersuccess)));
            putSound("registerfail",
                    SettingPrefs.getString(context, "registerfail", CommonUtils.toStringSafe(R.raw.registerfail)));
            putSound("recordbegin",
                    SettingPrefs.getString(context, "recordbegin", CommonUtils.toStringSafe(R.raw.recordbegin)));
            putSound("recordend",
                    SettingPrefs.getString(context, "recordend", CommonUtils.toStringSafe(R.raw.recordend)));
        }
    }

    // 同步：几个提示音线程不会同时操作同一个 MediaPlayer
    public final synchronized void play(String key) {
        String value = (String) soundMap.get(key);
        FileLogger.info("播放声音 key:" + key + "  value:" + value);
        if (!CommonUtils.isEmpty(value)) {
            // A numeric value is a raw resource id; any other text parses to 0 and is handed to
            // the player as a Uri instead.
            int resValue = CommonUtils.parseInt(value);
            try {
                // reset returns the player to its idle state so a new data source can be set after
                // the previous sound.
                mediaPlayer.reset();
                if (resValue != 0) {
                    AssetFileDescriptor afd = context.getResources().openRawResourceFd(resValue);
                    if (afd != null) {
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                    }
                } else {
                    mediaPlayer.setDataSource(context, Uri
                            .parse(value));
                }
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                FileLogger.info("播放声音 audioManager:" + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                // With the music stream muted, the sound is loaded but not prepared or started.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setLooping(false);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            } catch (Exception e) {
                FileLogger.error("播放提示音出错！", e);
            }
        }
    }

    public final void playSound(String key, boolean async) {
        FileLogger.info("播放声纹验证声音 " + key);
        if (context != null) {
            try {
                if (async) {
                    new SoundCheckThread(this, key).start();
                } else if (SettingPrefs.getBoolean(context, "sound")) {
                    play(key);
                }
            } catch (Throwable e) {
                FileLogger.error("播放声纹验证声音", e);
            }
        }
    }

    public final void playVoiceprint(String key) {
        playSound(key, true);
    }
}

/*
 * File path helpers: creating a file together with its parent directories, and providing the
 * upload and image directories under external storage, whose paths are fixed when the class loads.
 */
package jalsavel.voiceprint.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 文件路径帮助类
 * 记录文件路径
 */
public final class FileUtils {

	/**
	 * 创建文件
	 */
	public static File createFile(String path) {
		File file = new File(path);
		try {
			if (!file.exists()) {
				// The path must have a parent, since getParentFile is used unchecked; an
				// IOException is logged and the File is returned anyway.
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
		} catch (IOException e) {
			FileLogger.error("创建文件出错 path:" + file, e);
		}
		return file;

	}

	/**
	 * 获取头像路径
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getImageDir() {
		File imageFile = new File(imageDir);
		if (!imageFile.exists() || !imageFile.isDirectory()) {
			imageFile.mkdirs();
		}
		return imageDir;
	}

	/**
	 * 获取sdcard路径
	 */
	public static String storageRoot = "" + Environment.getExternalStorageDirectory();
	/**
	 * 上传文件夹路径
	 */
	public static String uploadDir = storageRoot + "/ksvoice/upload/";
	/**
	 * 头像路径
	 */
	public static String imageDir = storageRoot + "/ksvoice/image/";

	private static int bufferSize = 1024 * 4; // 4k

}

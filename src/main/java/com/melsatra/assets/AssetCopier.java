package com.melsatra.assets;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an asset folder tree, keeping its name, into a directory on the file system. A file that
 * is already there with the same length is left as it is.
 */
public final class AssetCopier {

	/**
	 * The tree lands under destDir with the asset folder's last name. For example, copying
	 * "models/en" into "/data/x" writes "/data/x/en".
	 */
	public static void copyAssets(Context context, String assetDir, String destDir) throws IOException {
		copy(context.getAssets(), assetDir, new File(destDir, new File(assetDir).getName()));
	}

	/**
	 * A path that lists children is treated as a folder and recursed into; a path with no listed
	 * children is opened as a file.
	 */
	private static void copy(AssetManager assets, String path, File target) throws IOException {
		String[] names = assets.list(path);
		if (names != null && names.length > 0) {
			target.mkdirs();
			for (String name : names) {
				copy(assets, path + "/" + name, new File(target, name));
			}
			return;
		}
		InputStream in = assets.open(path);
		try {
			// An equal length counts as up to date; the contents are not compared.
			if (target.exists() && target.length() == in.available()) {
				return;
			}
			target.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}

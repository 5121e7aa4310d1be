/*
 * Handles the async HTTP reply to the upload-token request made by UploadTask: on success it reads
 * "token" from the JSON body and hands it, with the recorded PCM file, to FileUploader. Every
 * outcome clears the owner's uploading flag, and onFinish also closes the owner's PCM stream.
 */
package com.melsatra.Engine;

import android.net.Uri;

import com.melsatra.net.FileUploader;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenResponseHandler extends AsyncHttpResponseHandler {

	final private UploadTask fetcher;

	TokenResponseHandler(UploadTask fetcher) {
		super();
		this.fetcher = fetcher;
	}
	@Override
	public void onFailure(Throwable error, String content) {
		fetcher.owner.uploading = false;
		super.onFailure(error, content);
	}
	
	@Override
	public void onFinish() {
		fetcher.owner.uploading = false;
		try {
			fetcher.owner.pcmStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.onFinish();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onSuccess(String content) {
		try {
			JSONObject reps = new JSONObject(content);
			
			Uri uri = Uri.fromFile(new File(fetcher.owner.pcmPath));
			FileUploader.upload(fetcher.owner.context, uri, reps.getString("token"));
			fetcher.owner.uploading = false;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(content);
	}
}

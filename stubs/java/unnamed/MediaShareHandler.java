/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package unnamed;

import android.graphics.Bitmap;

import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.share.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one share to one media: the link goes through the short-link step (which keeps the link
 * as it is here), then the share, with the image scaled to 150 pixels wide when one was added,
 * completes and its result goes to the listener.
 */
public final class MediaShareHandler {
	static final String TAG = "MediaShareHandler";
	private static final String SHORT_LINK_URL = "short-link";
	private final String mediaType;
	private IBaiduListener listener;
	private Bitmap image;

	public MediaShareHandler(String mediaType) {
		this.mediaType = mediaType;
	}

	public void share(ShareContent content, Bitmap image, IBaiduListener listener) {
		this.listener = listener;
		this.image = image;
		ShareUrlHandler shortLink = new ShareUrlHandler(this, SHORT_LINK_URL, content, listener);
		try {
			shortLink.onSuccess(new JSONObject().put("url", content.getLinkUrl()));
		} catch (JSONException e) {
			shortLink.deliverFailure(e, e.getMessage());
		}
	}

	static void shareAfterShortLink(MediaShareHandler handler, ShareContent content, IBaiduListener listener) {
		if (handler.image != null) {
			new ScaledImageListener(handler, null, content.getTitle(), handler.mediaType, content.getLinkUrl())
					.onComplete(handler.image);
			return;
		}
		clearListener(handler);
		listener.onComplete(result(handler.mediaType, content.getContent(), 0, 0));
	}

	static int scaledHeight(Bitmap bitmap) {
		return bitmap.getHeight() * 150 / bitmap.getWidth();
	}

	void shareWithImage(String name, String mediaType, String link, Bitmap scaled) {
		IBaiduListener done = getListener(this);
		clearListener(this);
		done.onComplete(result(mediaType, name, scaled.getWidth(), scaled.getHeight()));
	}

	static IBaiduListener getListener(MediaShareHandler handler) {
		return handler.listener;
	}

	static void clearListener(MediaShareHandler handler) {
		handler.listener = null;
	}

	private static JSONObject result(String mediaType, String text, int imageWidth, int imageHeight) {
		try {
			return new JSONObject().put("media", mediaType).put("text", text)
					.put("imageWidth", imageWidth).put("imageHeight", imageHeight);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}

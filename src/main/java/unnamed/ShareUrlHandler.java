/*
 * Response handler for the link-shortening request that MediaShareHandler makes before sharing. A
 * usable url in the JSON reply replaces the content's link; otherwise the link is left unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.cloudsdk.BaiduAPIResponseHandler;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.share.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both success and failure end in shareAfterShortLink with the same content and listener, so the share
 * continues either way.
 */
final class ShareUrlHandler extends BaiduAPIResponseHandler {
    final MediaShareHandler owner;
    final ShareContent shareContent;
    final IBaiduListener listener;
    
    ShareUrlHandler(MediaShareHandler handler, String url, ShareContent shareContent,
            IBaiduListener iBaiduListener) {
        // No listener is given to the base handler; this class overrides both callbacks and keeps
        // its own listener.
        super(url, null);
        this.owner = handler;
        this.shareContent = shareContent;
        this.listener = iBaiduListener;
    }
    
    @Override
    protected final void onFailure(Throwable error, String content) {
        MediaShareHandler.shareAfterShortLink(this.owner, this.shareContent, this.listener);
    }
    
    @Override
    public final void onSuccess(JSONObject response) {
        // Stays null when the reply has no url, which keeps the original link.
        String url = null;
        try {
            url = response.getString("url");
        } catch (JSONException e) {
            // The error is printed and not rethrown, so the share still goes on below.
            e.printStackTrace();
        }
        // A null or empty url counts as no result.
        if (!TextUtils.isEmpty(url)) {
            this.shareContent.setLinkUrl(url);
        }
        MediaShareHandler.shareAfterShortLink(this.owner, this.shareContent, this.listener);
    }
}

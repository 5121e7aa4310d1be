/*
 * Callback for an asynchronous image load started by MediaShareHandler. On success it scales the
 * bitmap and passes it to shareWithImage with the stored name, id and key. On failure it logs the
 * URI when there is one and reports an error to the handler's listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.common.imgloader.AsyncImageLoader.IAsyncImageLoaderListener;

final class ScaledImageListener implements IAsyncImageLoaderListener {
    final MediaShareHandler owner;
    /**
     * Used only for the failure log; null skips the log line but still reports the error.
     */
    private Uri uri;
    private String imageName;
    private String imageId;
    private String imageKey;
    
    /**
     * imageName, imageId and imageKey are passed unchanged to shareWithImage.
     */
    public ScaledImageListener(MediaShareHandler handler, Uri uri, String imageName, String imageId, String imageKey) {
        this.owner = handler;
        this.uri = uri;
        this.imageName = imageName;
        this.imageId = imageId;
        this.imageKey = imageKey;
    }
    
    @Override
    public final void onComplete(Bitmap bitmap) {
        if (bitmap != null) {
            // The width is fixed at 150; the height keeps the original bitmap's proportions.
            this.owner.shareWithImage(this.imageName, this.imageId, this.imageKey, Bitmap.createScaledBitmap(bitmap, 150, MediaShareHandler.scaledHeight(bitmap), true));
        } else {
            if (this.uri != null) {
                Log.e(MediaShareHandler.TAG, "fail to load image uri from" + this.uri.toString());
            }
            // Take the listener before clearing it, then report the failure
            IBaiduListener listener = MediaShareHandler.getListener(this.owner);
            // The handler's listener is cleared before onError runs.
            MediaShareHandler.clearListener(this.owner);
            listener.onError(new BaiduException("failed to load image uri "));
        }
    }
}

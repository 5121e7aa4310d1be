/*
 * Handles the JSON reply of the address lookup sent by LocationView.requestAddress. It joins the
 * city and street from the reply's addr object and writes the result into the view's address field
 * and its text view.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.cloudsdk.Build;
import com.baidu.cloudsdk.DefaultBaiduListener;

import org.json.JSONException;
import org.json.JSONObject;

final class AddressResponseListener extends DefaultBaiduListener {
    final LocationView locationView;
    
    AddressResponseListener(LocationView locationView) {
        this.locationView = locationView;
    }
    
    @Override
    public final void onComplete(JSONObject response) {
        try {
            if (Build.DEBUG)
                Log.d(LocationView.TAG, "data " + response.toString());
            // If addr, city or street is missing, a JSONException is thrown and caught below, so
            // the placeholder text set earlier stays on screen.
            JSONObject addressObject = (JSONObject)response.get("addr");
            String address = addressObject.getString("city") + addressObject.getString("street");
            if (Build.DEBUG)
                Log.d(LocationView.TAG, "address " + address);
            // Only an empty result is skipped; city "" plus street "" gives "" and keeps the old
            // text.
            if (!TextUtils.isEmpty(address)) {
                this.locationView.address = address;
                this.locationView.addressView.setText(this.locationView.address);
            }
        } catch (JSONException e) {
            Log.e(LocationView.TAG, "JSONException");
            e.printStackTrace();
        }
    }
}

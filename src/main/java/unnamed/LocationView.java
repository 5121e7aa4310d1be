/*
 * Builds a one-line location chip from three children: a location icon, an address text and a
 * delete icon, placed left to right by id-based RelativeLayout rules. setLocation resets the text
 * to a placeholder and either resolves the given Location or asks PositionManager for one. The fix
 * then reaches requestAddress, whose HTTP reply is handled by AddressResponseListener, which
 * writes the address fields. Clicking toggles a checked state that swaps the icon, shows the
 * address or an "insert location" prompt, and shows or hides the delete icon.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cloudsdk.BaiduAPIResponseHandler;
import com.baidu.cloudsdk.assets.DrawableUtils;
import com.baidu.cloudsdk.common.http.AsyncHttpClient;
import com.baidu.cloudsdk.common.http.RequestParams;
import com.baidu.cloudsdk.social.core.PositionManager;
import com.baidu.cloudsdk.social.share.SocialShareConfig;

public class LocationView extends RelativeLayout {
    /**
     * The log tag shared with AddressResponseListener.
     */
    static final String TAG;
    private SocialShareConfig config;
    private Context context;
    private ImageView icon;
    private ImageView deleteIcon;
    /**
     * Package-private so that AddressResponseListener can update the text.
     */
    TextView addressView;
    /**
     * Written by setLocation and by LocationCallback, and read back through getLocation.
     */
    Location location;
    /**
     * The last resolved address, or the unknown-street placeholder; setChecked(true) shows it.
     */
    String address;
    /**
     * Starts false and is flipped only by setChecked, which performClick calls.
     */
    private boolean locationEnabled;
    static {
        TAG = LocationView.class.getSimpleName();
    }
    
    public LocationView(Context context) {
        super(context);
        this.context = context;
        this.config = SocialShareConfig.getInstance(context);
        this.icon = new ImageView(context);
        // Ids 101 and 102 link the chain: the address is RIGHT_OF 101 and the delete icon is
        // RIGHT_OF 102.
        this.icon.setId(101);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                DrawableUtils.fix720px(context, 18), DrawableUtils.fix720px(context, 22));
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.leftMargin = DrawableUtils.fix720px(context, 12);
        iconParams.rightMargin = DrawableUtils.fix720px(context, 8);
        this.icon.setLayoutParams(iconParams);
        this.addView(this.icon);
        this.addressView = new TextView(context);
        this.addressView.setId(102);
        // No image is set on the icon here; setChecked picks one.
        this.addressView.setTextColor(Color.parseColor("#B4B4B4"));
        // In dp, unlike the pixel sizes from fix720px used elsewhere here.
        this.addressView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        // The right padding keeps the text clear of the delete icon.
        this.addressView.setPadding(0, 0, DrawableUtils.fix720px(this.context, 12), 0);
        this.addressView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams addressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addressParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addressParams.addRule(RelativeLayout.RIGHT_OF, 101);
        this.addressView.setLayoutParams(addressParams);
        this.addView(this.addressView);
        this.deleteIcon = new ImageView(context);
        this.deleteIcon.setId(103);
        this.deleteIcon.setImageDrawable(DrawableUtils.getDrawable(context,
                this.config.getAssetFileName("icon_location_delete")));
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(
                DrawableUtils.fix720px(context, 24), DrawableUtils.fix720px(context, 20));
        deleteParams.addRule(RelativeLayout.CENTER_VERTICAL);
        deleteParams.addRule(RelativeLayout.RIGHT_OF, 102);
        deleteParams.rightMargin = DrawableUtils.fix720px(context, 8);
        this.deleteIcon.setLayoutParams(deleteParams);
        this.addView(this.deleteIcon);
    }
    
    // Resolves the city and street of the location
    final void requestAddress(Location location) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        // x is longitude, y is latitude, and r is accuracy, each sent as its decimal string.
        requestParams.put("x", String.valueOf(location.getLongitude()));
        requestParams.put("y", String.valueOf(location.getLatitude()));
        requestParams.put("r", String.valueOf(location.getAccuracy()));
        requestParams.put("prod", "BaiduSocialShare");
        requestParams.put("addr", "city|street");
        // The reply is passed to AddressResponseListener(this), which updates this view's address
        // once it arrives.
        asyncHttpClient.get(this.context, "https://loc.map.baidu.com/wloc",
                requestParams,
                new BaiduAPIResponseHandler("https://loc.map.baidu.com/wloc",
                        new AddressResponseListener(this)));
    }
    
    public final void setLocation(Location location) {
        this.location = location;
        // Reset before any lookup, so a failed or empty reply leaves the placeholder rather than
        // the previous address.
        this.address = SocialShareConfig.getInstance(this.context).getString("unknown_street");
        this.addressView.setText(this.address);
        if (location != null) {
            this.requestAddress(location);
        } else if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Skips a new request while PositionManager is already running, so no second callback
            // is registered.
            if (PositionManager.getInstance(this.context).isRunning())
                return;
            LocationCallback locationCallback = new LocationCallback(this);
            PositionManager.getInstance(this.context).requestLoation(locationCallback);
        }
    }
    
    public final void setChecked(boolean enabled) {
        this.locationEnabled = enabled;
        if (this.locationEnabled) {
            this.icon.setImageDrawable(DrawableUtils.getDrawable(this.context,
                    this.config.getAssetFileName("icon_location_enabled")));
            // Shows the last resolved address, or the placeholder.
            this.addressView.setText(this.address);
            this.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            this.icon.setImageDrawable(DrawableUtils.getDrawable(this.context,
                    this.config.getAssetFileName("icon_location")));
            // When unchecked, the prompt text replaces the address, but the address field is kept
            // for the next check.
            this.addressView.setText(this.config.getString("insert_location"));
            this.deleteIcon.setVisibility(View.GONE);
        }
    }
    
    public final boolean isChecked() {
        return this.locationEnabled;
    }
    
    public final Location getLocation() {
        return this.location;
    }
    
    @Override
    public boolean performClick() {
        // Each click flips the state and returns true without calling super.performClick.
        this.setChecked(!this.locationEnabled);
        return true;
    }
}

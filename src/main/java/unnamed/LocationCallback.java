/*
 * Receives the position fix requested by LocationView.setLocation. A non-null fix is stored on the
 * view and passed to requestAddress to look up its street; a null fix leaves the view unchanged.
 */
package unnamed;

import android.location.Location;

import com.baidu.cloudsdk.social.core.PositionManager.IPositionManagerListener;

final class LocationCallback implements IPositionManagerListener {
    final LocationView locationView;
    
    LocationCallback(LocationView locationView) {
        this.locationView = locationView;
    }
    
    @Override
    public final void onComplete(Location location) {
        if (location != null) {
            this.locationView.location = location;
            this.locationView.requestAddress(location);
        }
    }
}

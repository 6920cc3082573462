// Stand-in for Baidu location (not served). There is no positioning service: the position comes from the
// Java system property "freshmarket.location" = "lat,lng,city[,street]" (e.g. "34.75,113.62,郑州市"), read at
// each fix and reported as a GPS fix (type 61). Without it (or if it does not parse) the fix fails (type 167,
// no city). start() delivers to the registered listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String LOCATION_PROPERTY = "freshmarket.location";

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate(option.coorType);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private static BDLocation locate(String coorType) {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null) {
            String[] parts = setting.split(",", 4);
            if (parts.length >= 3) {
                try {
                    return new BDLocation(BDLocation.TypeGpsLocation, coorType,
                            Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                            parts[2].trim(), parts.length > 3 ? parts[3].trim() : null);
                } catch (NumberFormatException ignored) {
                    // falls through to a failed fix
                }
            }
        }
        return new BDLocation(BDLocation.TypeServerError, coorType, 0, 0, null, null);
    }
}

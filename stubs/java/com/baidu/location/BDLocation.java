// Stand-in for Baidu location (not served): one fix, as LocationClient reports it.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    /** A failed fix. */
    static final int TypeServerError = 167;

    private final int locType;
    private final String coorType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String street;

    BDLocation(int locType, String coorType, double latitude, double longitude, String city, String street) {
        this.locType = locType;
        this.coorType = coorType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.street = street;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }
}

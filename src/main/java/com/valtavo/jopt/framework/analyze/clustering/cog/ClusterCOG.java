package com.valtavo.jopt.framework.analyze.clustering.cog;

/**
 * Centre of gravity in cartesian km, with latitude and longitude in degrees derived from it. Also
 * holds the radius, the mean and standard deviation of the members' distances from the centre
 * and the range of per-element spacing filled in by ClusterCogCalculator.
 */
public class ClusterCOG {
    private double xCog, yCog, zCog;
    private double latitude, longitude, radius, meanDistance, standardDeviation, minAverageDistance, maxAverageDistance;

    public final static double EARTH_RADIUS_KM = 6371d;

    public ClusterCOG() {
    }

    /**
     * Both values are in meters.
     */
    public void setAverageDistanceRange(double averageMinAverageDistanceMeter, double averageMaxAverageDistanceMeter) {
        minAverageDistance=averageMinAverageDistanceMeter;
        maxAverageDistance=averageMaxAverageDistanceMeter;
    }

    public double getMinAverageDistance() {
        return minAverageDistance;
    }

    public double getMaxAverageDistance() {
        return maxAverageDistance;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public double getRadius() {
        return radius;
    }

    /**
     * Both values are in meters.
     */
    public void setDistanceSpread(double meanDistance, double standardDeviation) {
        this.meanDistance = meanDistance;
        this.standardDeviation = standardDeviation;
    }

    public double getMeanDistance() {
        return meanDistance;
    }

    public double getStandardDeviation() {
        return standardDeviation;
    }

    public void setCartesian(double xcog, double ycog, double zcog) {
        xCog = xcog;
        yCog = ycog;
        zCog = zcog;
        //geocentric latitude/longitude:
        latitude = Math.toDegrees((Math.asin(zcog/ClusterCOG.EARTH_RADIUS_KM)));
        // atan2 keeps the longitude within -180 to 180 degrees for every quadrant.
        longitude = Math.toDegrees(Math.atan2(ycog, xcog));
    }

    public double getXCog() {
        return xCog ;
    }

    public double getYCog() {
        return yCog ;
    }

    public double getZCog() {
        return zCog ;
    }

    public double getLatitude() {
        return latitude ;
    }

    public double getLongitude() {
        return longitude ;
    }

}

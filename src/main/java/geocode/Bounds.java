/*
 * An immutable latitude and longitude rectangle, given by its lower-left and upper-right corners.
 */
package geocode;

/** A GeographicBounds: its lower-left and upper-right corners. */
public final class Bounds {
    public final double lowerLeftLatitude;
    public final double lowerLeftLongitude;
    public final double upperRightLatitude;
    public final double upperRightLongitude;

    /**
     * The values are stored as given, with no check that the lower-left corner lies below and left
     * of the upper-right one.
     */
    public Bounds(double lowerLeftLatitude, double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) {
        this.lowerLeftLatitude = lowerLeftLatitude;
        this.lowerLeftLongitude = lowerLeftLongitude;
        this.upperRightLatitude = upperRightLatitude;
        this.upperRightLongitude = upperRightLongitude;
    }
}

package geocoding;

/** What the Dart side's Geocoder stands for on this side. */
public final class GeocoderProxy {
    public final GeocoderHelper helper;

    public GeocoderProxy(GeocoderHelper helper) {
        this.helper = helper;
    }
}

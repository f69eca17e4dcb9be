package geocoding;

/** The geocoding channels' shared state: the registrar of the instances that the Dart side names. */
public final class GeocoderHelper {
    public final ProxyRegistrar registrar = new ProxyRegistrar();
}

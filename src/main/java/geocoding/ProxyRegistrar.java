/*
 * Owns the single InstanceRegistry that the geocoding channels share through GeocoderHelper.
 */
package geocoding;

public final class ProxyRegistrar {
    public final geocode.InstanceRegistry instances = new geocode.InstanceRegistry();
}

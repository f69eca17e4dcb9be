package com.startide.tfparty;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.bridge.BackPressController;
import app.bridge.TaskDispatcher;
import geocode.AddressQuery;
import geocoding.GeocoderHelper;

/**
 * The start. It joins the back handling and the channel handlers that the engine hosting the
 * Dart side would call; that engine is not part of this program.
 */
public final class MainActivity extends Activity {
    public static final String VOICE_ROOM_CHANNEL = "com.startide.tfparty/voiceroom";
    public static final String GEOCODING_CHANNEL = "dev.flutter.pigeon.geocoding_android.";
    /** The Address getter that AddressQuery case n reads is at index n; the last is its default branch. */
    public static final String[] ADDRESS_GETTERS = {"getAddressLine", "hasLongitude", "getAdminArea",
            "getCountryCode", "getCountryName", "getFeatureName", "getLatitude", "getLocale", "getLocality",
            "getLongitude", "getMaxAddressLineIndex", "getPhone", "getPostalCode", "getPremises",
            "getSubAdminArea", "getSubLocality", "getSubThoroughfare", "getThoroughfare", "getUrl", "hasLatitude"};

    /** Channel name to handler: where the engine looks up what answers each channel. */
    public final Map<String, Object> channels = new HashMap<>();
    public BackPressController backPress;
    public GeocoderHelper geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.backPress = new BackPressController(this::finish);
        this.backPress.register(getOnBackInvokedDispatcher());
        this.channels.put(VOICE_ROOM_CHANNEL, new TaskDispatcher(8, this));
        this.geocoder = new GeocoderHelper();
        this.channels.put(GEOCODING_CHANNEL + "Geocoder.pigeon_defaultConstructor", new TaskDispatcher(4, this.geocoder));
        this.channels.put(GEOCODING_CHANNEL + "GeographicBounds.pigeon_defaultConstructor", new TaskDispatcher(6, this.geocoder));
        for (int n = 0; n < ADDRESS_GETTERS.length; n++) {
            this.channels.put(GEOCODING_CHANNEL + "Address." + ADDRESS_GETTERS[n], new AddressQuery(this.geocoder, n));
        }
    }

    @Override
    protected void onDestroy() {
        this.geocoder.registrar.instances.close();
        super.onDestroy();
    }
}

package settings;

/** The location services' answer to a check of the location settings. */
public final class SettingsResponse {
    public final SettingsResult result;

    public SettingsResponse(SettingsResult result) {
        this.result = result;
    }
}

/*
 * Five callbacks through which a player reports changes: media info, attributes, text cues,
 * parameters and a list. None of them returns a value.
 */
package media;

import java.util.List;

/** Listens to the media player's events. */
public interface PlayerListener {
    void onMediaInfoChanged(MediaInfo mediaInfo);

    void onAttributesChanged(PlaybackAttributes attributes);

    void onCues(captions.TextCues cues);

    void onParamsChanged(PlaybackParams params);

    void onListChanged(List items);
}

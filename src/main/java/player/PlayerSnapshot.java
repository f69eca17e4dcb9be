/*
 * Two nested immutable holders: a snapshot wraps an Info, which wraps a MediaInfo. The media info
 * is therefore read as snapshot.info.mediaInfo.
 */
package player;

public final class PlayerSnapshot {
    public final Info info;

    public PlayerSnapshot(Info info) {
        this.info = info;
    }

    public static final class Info {
        public final media.MediaInfo mediaInfo;

        public Info(media.MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
        }
    }
}

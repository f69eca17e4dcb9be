/*
 * Keeps the link URI and extras from the setters, plus a clip and source assigned straight to the
 * fields. build() copies all four into a ViewContent, with no use of the platform ContentInfo.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** The ContentBuilder before API 31. */
public final class LegacyContentBuilder implements ContentBuilder {
    /**
     * clip and source have no setters, so the code that creates this builder assigns them before
     * build.
     */
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final ViewContent build() {
        return new ViewContent(this.clip, this.source, this.linkUri, this.extras);
    }
}

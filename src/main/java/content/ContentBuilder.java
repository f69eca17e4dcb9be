/*
 * LegacyContentBuilder stores the parts directly, while ValueHolder fills a platform
 * ContentInfo.Builder.
 */
package content;

import android.net.Uri;
import android.os.Bundle;

/** Builds the ViewContent payload. */
public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ViewContent build();
}

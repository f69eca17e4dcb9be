package extractor;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import content.ViewContent;

/**
 * Holds one value. Made from a clip and a source it is the content.ContentBuilder from API 31 on,
 * and value is then the android.view.ContentInfo.Builder.
 */
public final class ValueHolder implements content.ContentBuilder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder(ClipData clip, int source) {
        this(new ContentInfo.Builder(clip, source));
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) this.value).setLinkUri(linkUri);
    }

    @Override
    public final void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.value).setExtras(extras);
    }

    @Override
    public final ViewContent build() {
        ContentInfo info = ((ContentInfo.Builder) this.value).build();
        return new ViewContent(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }
}

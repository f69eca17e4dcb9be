package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Content handed to a view: its clip, its source, a link URI and extras. */
public final class ViewContent {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ViewContent(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    /** Hands payload to view; gives back what the view did not take, or null. */
    public static ViewContent receive(widget.InputView view, ViewContent payload) {
        return view.onReceiveContent(payload);
    }
}

/*
 * Forwards each call to the wrapped InputContentInfo. The class and its methods can be overridden,
 * which the tests use to replace requestPermission.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content that the keyboard commits: it wraps the keyboard's InputContentInfo. */
public class InputContent {
    public final InputContentInfo info;

    public InputContent(InputContentInfo info) {
        this.info = info;
    }

    /**
     * Asks the platform to grant read access to the content URI; the platform call can throw, for
     * example a SecurityException.
     */
    public void requestPermission() {
        this.info.requestPermission();
    }

    /**
     * Hands back the wrapped InputContentInfo as a plain Object.
     */
    public Object unwrap() {
        return this.info;
    }

    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }
}

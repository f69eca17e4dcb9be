/*
 * These Robolectric tests wrap a keyboard InputContentInfo in an InputContent and commit it
 * through a kind-0 TaskDispatcher, whose payload is an InputView lambda. They check the
 * ViewContent the view receives: its clip, source, link and extras. They also check the return
 * value, how many permission requests happen, and that the caller's Bundle stays unchanged.
 */
package com.startide.tfparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.TaskDispatcher;
import content.ViewContent;
import extractor.ValueHolder;
import input.InputContent;

/** The keyboard's input connection commits content to the editor that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class CommitContentTest {
    private static final Uri IMAGE = Uri.parse("content://keyboard/gif/1");
    private static final Uri LINK = Uri.parse("https://example.com/1.gif");
    /**
     * The content URI, the gif MIME description and the link URI are what the test expects to see
     * again in the payload's clip and linkUri.
     */
    private final InputContentInfo info =
            new InputContentInfo(IMAGE, new ClipDescription("gif", new String[] {"image/gif"}), LINK);
    private final List<ViewContent> received = new ArrayList<>();
    /**
     * This view records each payload and returns null, which means it took everything, so the
     * commit should succeed.
     */
    private final TaskDispatcher editor = new TaskDispatcher(0, (widget.InputView) payload -> {
        this.received.add(payload);
        return null;
    });
    private int permissionRequests;

    /**
     * requestPermission is overridden to count calls instead of asking the platform for a grant.
     */
    private final InputContent content = new InputContent(this.info) {
        @Override
        public void requestPermission() {
            permissionRequests++;
        }
    };

    @Test
    public void theViewGetsTheContentWithItsInfoAndTheCallersBundleStays() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "caller");
        // Flag 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, so exactly one
        // permission request is expected before the content is sent.
        assertTrue(this.editor.commitContent(new ValueHolder(this.content), 1, bundle));

        assertEquals(1, this.permissionRequests);
        ViewContent payload = this.received.get(0);
        assertEquals(IMAGE, payload.clip.getItemAt(0).getUri());
        assertEquals("image/gif", payload.clip.getDescription().getMimeType(0));
        // Source 2 is ContentInfo.SOURCE_INPUT_METHOD, the source for content that comes from a
        // keyboard.
        assertEquals(2, payload.source);
        assertEquals(LINK, payload.linkUri);
        // The info is expected in the extras under the androidx key, next to the caller's own
        // "from" entry.
        assertSame(this.info, payload.extras.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertEquals("caller", payload.extras.getString("from"));
        // The caller's bundle must not gain the key, so the extras sent to the view are a separate
        // Bundle.
        assertFalse(bundle.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void contentThatTheViewGivesBackReturnsFalse() {
        // This view hands the whole payload back, so nothing was taken and commitContent must
        // return false.
        TaskDispatcher editor = new TaskDispatcher(0, (widget.InputView) payload -> payload);
        // With flags 0, no permission is requested.
        assertFalse(editor.commitContent(new ValueHolder(this.content), 0, null));
        assertEquals(0, this.permissionRequests);
    }

    @Test
    public void aFailedPermissionRequestSendsNothing() {
        InputContent refused = new InputContent(this.info) {
            @Override
            public void requestPermission() {
                // A refused grant makes requestPermission throw; the commit is then expected to
                // return false without calling the view.
                throw new SecurityException("no grant");
            }
        };
        assertFalse(this.editor.commitContent(new ValueHolder(refused), 1, null));
        assertTrue(this.received.isEmpty());
    }
}

/*
 * A callback that takes a reply list; messaging.ResultCallback extends it and forwards onResult to
 * reply.
 */
package callback;

import java.util.List;

public interface ResultCallback {
    void onResult(List reply);
}

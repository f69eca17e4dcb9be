package android.support.v4.media.session;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /** A reply list holding value alone, null included. */
    public static List<Object> D(Object value) {
        return Collections.singletonList(value);
    }
}

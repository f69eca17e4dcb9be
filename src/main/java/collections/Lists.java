package collections;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    /** A list of the array's elements, nulls included. */
    public static List<Object> of(Object[] values) {
        return Arrays.asList(values);
    }

    public static List<Object> listOf(Object[] values) {
        return of(values);
    }
}

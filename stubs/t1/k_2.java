package t1;

import java.util.ArrayList;
import java.util.Collections;

// Guava's ImmutableList.of(item) under the name the code gives it: a list of the one item.
public final class k_2 extends ArrayList<Object> {
    /**
     * Mutable, unlike Guava's ImmutableList.
     */
    public k_2(Object item) {
        super(Collections.singletonList(item));
    }
}

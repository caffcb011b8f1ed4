// Stand-in for Play Billing's immutable list (outside library): a copy of the given elements.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public class z3_2<E> extends ArrayList<E> {
    private z3_2(Collection<? extends E> items) {
        super(items);
    }

    public static <E> z3_2<E> o(Collection<? extends E> items) {
        return new z3_2<>(items);
    }
}

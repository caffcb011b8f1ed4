// Stand-in for the billing library's list copy (outside library).
package j7;

import java.util.ArrayList;
import java.util.Collection;

public class c0_2<E> extends ArrayList<E> {
    public c0_2(Collection<? extends E> items) {
        super(items);
    }
}

// Stand-in for the Crashlytics analytics deferred proxy (outside library); compile-only.
package d7;

import java.util.ArrayList;

public final class a_2 {
    public f7.c_2 b;
    public g7.b_2 c = new g7.c_2();
    public final ArrayList d = new ArrayList();
}

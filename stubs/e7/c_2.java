// Stand-in for the Crashlytics native component controller (outside library); compile-only.
package e7;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}

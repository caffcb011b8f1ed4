// Stand-in for the Crashlytics blocking analytics event logger (outside library); compile-only.
package f7;

import com.google.android.gms.internal.ads.sd0;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    public final sd0 a;
    public final TimeUnit b;

    public c_2(sd0 logger, TimeUnit unit) {
        a = logger;
        b = unit;
    }
}

// Stand-in for the Crashlytics report with session id (outside library); compile-only.
package h7;

import java.io.File;

public interface z {
    /** session id */
    String c();

    /** report file */
    File b();
}

// Stand-in for ML Kit's translator-options telemetry record; only held.
package telemetry;

import com.google.android.gms.internal.ads.qn0;

public final class OptionsInfo {
    public OptionsInfo(qn0 builder) {
    }
}

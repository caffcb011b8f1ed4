// Stand-in for ML Kit's translator-creation telemetry record; only held.
package telemetry;

import payload.EventPayload;

public final class CreationInfo {
    public CreationInfo(EventPayload payload) {
    }
}

// Stand-in for an ML Kit telemetry payload (empty).
package payload;

public final class EventPayload {
}

// Stand-in for ML Kit's telemetry event types.
package telemetry;

public enum EventType {
    ON_DEVICE_TRANSLATOR_CREATE
}

// Stand-in for ML Kit's translator telemetry event.
package telemetry;

public final class TranslatorEvent {
    public OptionsInfo options;
    public CreationInfo creation;
}

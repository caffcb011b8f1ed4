// Stand-in for a telemetry library's holder class (outside library; compile-only): its nested
// critical-section interface b_2, whose b() the app's FastTransCallback implements. No job calls it.
package da;

public final class o {
    public interface b_2 {
        Object b();
    }
}

// Stand-in for the AnalyticsConnectorHandle (outside library); compile-only.
package u6;

public interface b_2 {
}

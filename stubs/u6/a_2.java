// Stand-in for the Firebase AnalyticsConnector (outside library); compile-only.
package u6;

public interface a_2 {
    /** registerAnalyticsConnectorListener */
    b_2 d(String origin, Object listener);
}

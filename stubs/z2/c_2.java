// Stand-in for the transport ClientHealthMetricsStore (outside library); compile-only.
package z2;

public interface c_2 {
    /** loadClientMetrics */
    Object l();

    /** recordLogEventDropped */
    void c(long count, v2.c_2.a_2 reason, String source);

    /** resetClientMetrics */
    void s();
}

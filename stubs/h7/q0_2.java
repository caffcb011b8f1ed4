// Stand-in for the Crashlytics report sending step (outside library); compile-only.
package h7;

public final class q0_2 {
}

// Stand-in for the Crashlytics native component (outside library); compile-only.
package e7;

public interface a_2 {
}

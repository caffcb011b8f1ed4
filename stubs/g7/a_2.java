// Stand-in for the Crashlytics BreadcrumbHandler (outside library); compile-only.
package g7;

public interface a_2 {
}

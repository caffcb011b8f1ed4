// Stand-in for the Crashlytics BreadcrumbSource (outside library); compile-only.
package g7;

public interface b_2 {
    void b(a_2 handler);
}

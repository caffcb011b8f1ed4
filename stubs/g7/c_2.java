// Stand-in for the Crashlytics DisabledBreadcrumbSource (outside library): ignores handlers.
package g7;

public class c_2 implements b_2 {
    @Override
    public void b(a_2 handler) {
    }
}

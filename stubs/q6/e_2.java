// Stand-in for FirebaseApp (outside library): the default app and its component container.
package q6;

public final class e_2 {
    private static e_2 app;
    public final Components d = new Components();

    /** getInstance */
    public static synchronized e_2 b() {
        if (app == null) app = new e_2();
        return app;
    }

    /** checkNotDeleted: this app is never deleted. */
    public void a() {
    }

    public static final class Components {
        /** get: the functions component; no other component is registered. */
        public Object a(Class<?> type) {
            return type == w7.k_2.class ? w7.k_2.c : null;
        }
    }
}

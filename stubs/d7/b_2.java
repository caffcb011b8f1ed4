// Stand-in for the Crashlytics analytics connector listener (outside library); compile-only.
package d7;

public final class b_2 {
    public f7.c_2 a;
    public g7.b_2 b;
}

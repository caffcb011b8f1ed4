// Stand-in for the transport Uploader (outside library); compile-only.
package y2;

public final class m_2 {
    public z2.c_2 i;
}

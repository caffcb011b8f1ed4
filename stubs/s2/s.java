// Stand-in for the transport TransportContext (outside library); compile-only.
package s2;

public class s {
    public String a;
}

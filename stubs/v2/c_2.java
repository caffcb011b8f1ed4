// Stand-in for the transport LogEventDropped (outside library); compile-only.
package v2;

public final class c_2 {
    public enum a_2 { MESSAGE_TOO_OLD, INVALID_PAYLOD }
}

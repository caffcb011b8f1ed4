// Stand-in for the Play services Continuation (outside library).
package h5;

public interface a_2 {
    Object h(i_2 task);
}

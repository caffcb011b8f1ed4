// Stand-in for the Play services SuccessContinuation (outside library).
package h5;

public interface h_2 {
    i_2 g(Object result);
}

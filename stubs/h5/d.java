// Stand-in for the Play services OnCompleteListener (outside library).
package h5;

public interface d {
    void o(i_2 task);
}

// Stand-in for the Play services OnSuccessListener (outside library).
package h5;

public interface f_2 {
    void e(Object result);
}

// Stand-in for the Play services OnFailureListener (outside library).
package h5;

public interface e_2 {
    void j(Exception e);
}

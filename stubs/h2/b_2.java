// Stand-in for the Play Billing client state listener (outside library).
package h2;

public interface b_2 {
    void a(d result);

    void b();
}

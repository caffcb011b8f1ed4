// Stand-in for the A/B testing AbtException (outside library).
package r6;

public class a_2 extends Exception {
}

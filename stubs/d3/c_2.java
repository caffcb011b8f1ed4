// Stand-in for the ad SDK's AdListener (outside library).
package d3;

public class c_2 {
    // Load failed.
    public void b(j_2 error) {
    }

    // Loaded.
    public void d() {
    }
}

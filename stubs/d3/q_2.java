// Stand-in for the ad SDK's VideoController (outside library): holds the video delegate and the
// lifecycle callback; the stand-in ads have no video.
package d3;

public class q_2 {
    public final Object a = new Object();
    public Object b;
    private a_2 callback;

    public void b(Object delegate) {
        synchronized (a) {
            b = delegate;
        }
    }

    public void a(a_2 cb) {
        synchronized (a) {
            callback = cb;
        }
    }

    public static abstract class a_2 {
        // Video ended.
        public void a() {
        }
    }
}

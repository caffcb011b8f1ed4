// Stand-in for AndroidX LinearLayoutManager: only carries the orientation for RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Unlike the library class, this only keeps the orientation and lays nothing out; the
 * reverseLayout argument is ignored.
 */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this(orientation);
    }

    public int getOrientation() {
        return orientation;
    }
}

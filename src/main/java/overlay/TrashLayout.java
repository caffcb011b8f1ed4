package overlay;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-screen overlay that holds the trash target (bubble_trash_layout) as its first child.
 */
public class TrashLayout extends OverlayLayout {
    public TrashLayout(Context context) {
        super(context);
    }

    public TrashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Hierarchy listener that turns on adjustViewBounds for every ImageView added to the watched
 * parent, so that each added image keeps its aspect ratio when sized. Other children and removals
 * are ignored.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageViewAdjustListener
        implements ViewGroup.OnHierarchyChangeListener
{
    @Override
    public void onChildViewAdded(View parent, View child)
    {
        if (child instanceof ImageView)
        {
            ImageView image = (ImageView) child;
            image.setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child)
    {
    }
}

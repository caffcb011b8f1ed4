/*
 * Runnable that sets the held view clickable each time it runs; posting it lets that happen later.
 */
package app.callbacks;

import android.view.View;

public final class ViewClickableRunnable implements Runnable
{
    public final View view;

    public ViewClickableRunnable(View view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        this.view.setClickable(true);
    }
}

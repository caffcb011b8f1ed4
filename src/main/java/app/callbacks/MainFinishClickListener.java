/*
 * Dialog button handler that closes the MainActivity by calling finish(), whatever button index is
 * passed in.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.welvelia.nlentranslator.activity.MainActivity;

public final class MainFinishClickListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;

    public MainFinishClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.finish();
    }
}

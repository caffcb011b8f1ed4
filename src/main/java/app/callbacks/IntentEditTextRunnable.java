/*
 * Runnable that applies text passed in the MainActivity's intent. When both the edit and text
 * extras are present, edit fills the main fragment's input and text is shown as its translation;
 * if either one is missing, nothing changes.
 */
package app.callbacks;

import com.welvelia.nlentranslator.activity.MainActivity;

public final class IntentEditTextRunnable implements Runnable
{
    public final MainActivity activity;

    public IntentEditTextRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        MainActivity activity = this.activity;

        if (activity.getIntent().getStringExtra("edit") != null &&
                    activity.getIntent().getStringExtra("text") != null)
        {
            activity.mainFragment.setInputText(activity.getIntent().getStringExtra("edit"));
            activity.mainFragment.showTranslation(activity.getIntent().getStringExtra("text"));
        }
    }
}

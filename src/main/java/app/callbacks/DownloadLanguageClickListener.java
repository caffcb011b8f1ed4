/*
 * Dialog button handler on the splash screen that reaches the SplashActivity through the
 * SplashDownloadCallback it was built with, turns the language-download preference off and lets
 * the activity continue.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.main.PrefsUtil;
import callbacks.SplashDownloadCallback;

import com.welvelia.nlentranslator.activity.SplashActivity;

public final class DownloadLanguageClickListener
        implements DialogInterface.OnClickListener
{
    public final SplashDownloadCallback owner;

    public DownloadLanguageClickListener(SplashDownloadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        SplashActivity owner = this.owner.activity;

        // Clears DownloadingLanguage and marks the download skipped before moving on through
        // navigateNext().
        PrefsUtil.putBoolean2(owner, "DownloadingLanguage", false);
        // The flag is assigned before navigateNext() runs, so it already reads true during that
        // call.
        owner.downloadDialogHandled = true;
        owner.navigateNext();
    }
}

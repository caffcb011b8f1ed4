/*
 * Four callbacks share one target, which each method casts differently: MainFragment for
 * onTextEntered, MainActivity for d, SettingActivity for e and h5.j_2 for h. onTextEntered falls
 * back to the local model when the online text is empty, d syncs premium state from purchases, e
 * shows whether the Dutch model is present, and h forwards a task outcome.
 */
package com.welvelia.nlentranslator.activity;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.fragment.MainFragment;

import tasks.OnlineTranslateTask;

import app.main.PrefsUtil;

import java.util.List;
import java.util.Set;

public final class MainCallback implements h2.f_2, h5.f_2, OnlineTranslateTask.Callback, h5.a_2 {
    public final Object target;

    public MainCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onTextEntered(String text) {
        MainFragment mainFragment = (MainFragment) this.target;

        mainFragment.getClass();
        try {
            // Trace: "hello" is shown and saved to history with tag "0", while null or "" calls
            // translateWithModel, so an empty online answer falls back to the model.
            if (text != null && !text.isEmpty()) {
                mainFragment.showTranslation(text);
                mainFragment.saveHistory("0");
            } else {
                mainFragment.translateWithModel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void d(List list) {
        MainActivity activity = (MainActivity) this.target;

        activity.getClass();
        try {
            if (list.size() > 0) {
                for (Purchase purchase : (List<Purchase>) list) {
                    // Same test as ClipboardCallback.d, except that the activity is the target
                    // itself rather than being reached through a BillingListener.
                    if ((purchase.a().contains("upgrade_premium") || purchase.a().contains("upgrade_premium_2")) && (purchase.b() == 1) && !activity.isPremium) {
                        activity.isPremium = true;
                        PrefsUtil.putBoolean2(activity, "IsPremium", true);
                        activity.onPremiumPurchased();
                        d3.i_2 adView = activity.adView;
                        if (adView != null) {
                            adView.a();
                        }
                        activity.adViewContainer.setVisibility(View.GONE);
                    }
                }
            } else if (activity.isPremium) {
                PrefsUtil.putBoolean2(activity, "IsPremium", false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void e(Object result) {
        SettingActivity settingActivity = (SettingActivity) target;
        Set set = (Set<Object>) result;

        settingActivity.getClass();
        try {
            // Set membership uses equals, so a fresh ModelKey("nl") matches only if ModelKey compares
            // by value.
            if (set.contains(new app.translate.ModelKey("nl"))) {
                // Once the model is present, the download layout is hidden whatever the stored
                // DownloadingLanguage flag says.
                settingActivity.supportedTV.setText(settingActivity.getString(R.string.supported));
                settingActivity.supportedTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_support, 0, 0, 0);
                settingActivity.downloadLayout.setVisibility(View.GONE);
            } else {
                settingActivity.supportedTV.setText(settingActivity.getString(R.string.not_supported));
                settingActivity.supportedTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_support, 0, 0, 0);

                // A true flag, set by ActionClickListener before a download, shows the progress
                // bar and label with the button hidden; otherwise the button shows and both
                // progress views are hidden.
                if (PrefsUtil.getBoolean2(settingActivity, "DownloadingLanguage", false)) {
                    settingActivity.downloadLayout.setVisibility(View.VISIBLE);
                    settingActivity.downloadBtn.setVisibility(View.GONE);
                    settingActivity.downloadProgressBar.setVisibility(View.VISIBLE);

                    settingActivity.downloadingTV.setVisibility(View.VISIBLE);
                } else {
                    settingActivity.downloadLayout.setVisibility(View.VISIBLE);
                    settingActivity.downloadBtn.setVisibility(View.VISIBLE);
                    settingActivity.downloadProgressBar.setVisibility(View.GONE);

                    settingActivity.downloadingTV.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object h(h5.i_2 result) {
        h5.j_2 completionSource = (h5.j_2) target;

        // On success m() is passed to d, and on a failure with a non-null l() that value is passed
        // to c. A failure whose l() is null leaves the completion source untouched, and null is
        // returned in every case.
        if (result.q()) {
            completionSource.d(result.m());
        } else if (result.l() != null) {
            completionSource.c(result.l());
        }

        return null;
    }
}

package com.welvelia.nlentranslator.activity;

import android.view.View;

import com.welvelia.nlentranslator.R;

import ads.RewardAd;
import app.main.DialogHelper;

/**
 * kind 0: a FastTransActivity translation failed. kind 1: the rewarded ad shown from
 * MainActivity earned its reward.
 */
public final class FailureCallback implements h5.e_2, RewardAd.OnReward {
    public final Object target;

    public FailureCallback(Object target, int kind) {
        // The kind is told by which of the two methods runs.
        this.target = target;
    }

    @Override
    public void j(Exception e) {
        FastTransActivity activity = (FastTransActivity) target;
        View progress = activity.findViewById(R.id.translate_progress_bar);
        if (progress != null) progress.setVisibility(View.GONE);
        String message = e.getMessage();
        DialogHelper.showMessage(activity,
                message == null || message.isEmpty() ? activity.getString(R.string.something_went_wrong) : message);
    }

    @Override
    public void onReward() {
        ((MainActivity) target).continueAfterAd();
    }
}

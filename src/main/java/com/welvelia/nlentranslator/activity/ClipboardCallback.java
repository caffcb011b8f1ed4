/*
 * Bundles three unrelated callbacks, and each one casts target to its own type: copyToClipboard
 * needs a TaskDialog, d needs a MainActivity.BillingListener and h needs a w7.h_2. These casts sit
 * outside any try, so a wrong target throws ClassCastException to the caller.
 */
package com.welvelia.nlentranslator.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import adapter.ResultAdapter;

import com.android.billingclient.api.Purchase;
import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.util.TaskDialog;

import app.main.PrefsUtil;

import java.util.List;

public final class ClipboardCallback implements h2.f_2, ResultAdapter.CopyListener, h5.a_2 {
    public final Object target;

    public ClipboardCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void copyToClipboard(String text) {
        Context context = ((TaskDialog) target).context;

        try {
            // Empty text is skipped without a toast, while null text throws inside the try and is
            // only printed.
            if (!text.isEmpty()) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);

                if (manager != null) {
                    manager.setPrimaryClip(clip);
                    // The "copied" toast shows only when the clipboard service was found.
                    Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void d(List list) {
        MainActivity.BillingListener listener = (MainActivity.BillingListener) target;

        listener.getClass();
        try {
            // A purchase counts when a() contains either premium id, b() returns 1 and the
            // activity is not yet premium. After the first match isPremium is true, so later
            // matches in the same list do nothing.
            if (list.size() > 0) {
                for (Purchase purchase : (List<Purchase>) list) {
                    MainActivity activity = listener.outer;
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
            } else {
                MainActivity activity = listener.outer;
                // An empty list clears only the stored flag; the in-memory isPremium field keeps
                // its current value.
                if (activity.isPremium) {
                    PrefsUtil.putBoolean2(activity, "IsPremium", false);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final Object h(h5.i_2 result) {
        // Returns the Context of the target's c field as this continuation's result.
        return ((w7.h_2) target).c.getContext();
    }
}

/*
 * Fills RemoveAdsActivity's purchase screen from a billing reply. A nonzero a code or an empty
 * detail list shows the error view; otherwise each product's first offer supplies the price text
 * for its button. Only "upgrade_premium" and "upgrade_premium_2" are handled, and other product
 * ids are skipped.
 */
package com.welvelia.nlentranslator.activity;

import android.view.View;
import android.widget.TextView;

import com.welvelia.nlentranslator.R;

import java.util.ArrayList;
import java.util.List;

public final class PremiumPriceUpdater implements Runnable {
    public final RemoveAdsActivity.BillingListener holder;
    public final h2.d result;
    public final List items;

    public PremiumPriceUpdater(RemoveAdsActivity.BillingListener listener, h2.d result, ArrayList list) {
        this.holder = listener;
        this.result = result;
        this.items = list;
    }

    @Override
    public final void run() {
        h2.d actionData = this.result;
        List details = this.items;
        RemoveAdsActivity.BillingListener listener = this.holder;
        listener.getClass();

        try {
            RemoveAdsActivity activity = listener.outer;
            // Trace: code 0 with two details goes on to the loop, while code 0 with none, or any
            // other code, lands here. If errorTV is null, the progress bar also stays as it was.
            if (actionData.a != 0 || details.size() <= 0) {
                View errorTV = activity.errorTV;
                if (errorTV != null) {
                    errorTV.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                }
                return;
            }

            for (h2.e_2 element : (List<h2.e_2>) details) {
                String productId = element.c;
                String price = "";

                List offers = element.h;
                String offerId;
                // With no offers list, price stays "" and offerId stays null, so the
                // upgrade_premium branch writes the month_fee_2 text with an empty price.
                if (offers != null) {
                    price = ((h2.e_2.b_2) ((h2.e_2.d) offers.get(0)).c.a.get(0)).a;
                    offerId = ((h2.e_2.d) offers.get(0)).a;
                } else {
                    offerId = null;
                }

                if ("upgrade_premium".equals(productId)) {
                    // The match ignores case, so "FreeTrial" counts; the trial text then takes the
                    // second element's a string instead of the first.
                    if (offerId != null && offerId.equalsIgnoreCase("freetrial")) {
                        String trialPrice = ((h2.e_2.b_2) ((h2.e_2.d) offers.get(0)).c.a.get(1)).a;
                        activity.monthFeeTV.setText(activity.getString(R.string.month_fee, trialPrice));
                    } else {
                        activity.button1.setText(activity.getString(R.string.month_fee_2, price));
                        activity.monthFeeTV.setVisibility(View.GONE);
                    }
                    // The content is revealed only when upgrade_premium arrives; upgrade_premium_2
                    // alone leaves the progress bar showing.
                    activity.progressBar.setVisibility(View.GONE);
                    activity.errorTV.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.firstProductDetails = element;
                    continue;
                }

                if ("upgrade_premium_2".equals(productId)) {
                    TextView view2 = activity.button2;
                    if (view2 != null) {
                        view2.setText(activity.getString(R.string.six_month, price));
                        activity.orTV.setVisibility(View.VISIBLE);
                        activity.button2.setVisibility(View.VISIBLE);
                    }
                    // The detail is stored even when button2 is null.
                    activity.secondProductDetails = element;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}

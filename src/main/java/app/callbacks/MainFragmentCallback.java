/*
 * One object serves two callback roles with different owners. o() passes a task to
 * MainFragment.handleVisionResult for a MainFragment owner, and a() hands billing results to a
 * RemoveAdsActivity listener.
 */
package app.callbacks;

import com.welvelia.nlentranslator.activity.PremiumPriceUpdater;
import com.welvelia.nlentranslator.activity.RemoveAdsActivity;
import com.welvelia.nlentranslator.fragment.MainFragment;

import java.util.ArrayList;

public final class MainFragmentCallback implements h5.d, n0.d
{
    public final Object owner;

    public MainFragmentCallback(Object owner)
    {
        this.owner = owner;
    }

    @Override
    public void o(h5.i_2 task)
    {
        MainFragment.handleVisionResult((MainFragment)owner, task);
    }

    public void a(h2.d result, ArrayList products)
    {
        RemoveAdsActivity.BillingListener listener = (RemoveAdsActivity.BillingListener) owner;
        PremiumPriceUpdater updater = new PremiumPriceUpdater(listener, result, products);

        // Posting through runOnUiThread makes the updater's work run on the outer activity's main
        // thread.
        listener.outer.runOnUiThread(updater);
    }
}

/*
 * One object serves four callback roles, each casting the stored target to a different type.
 * onTextResult drives a TaskDialog, b() works on a y2.o, onFavoriteToggled toasts on a
 * MainFragment, and d() sets the IsPremium preference for a SplashActivity billing listener. Only
 * the method matching the target's type can be called without a ClassCastException.
 */
package app.callbacks;

import android.widget.Toast;

import app.main.PrefsUtil;
import tasks.FavoriteSaveTask;
import tasks.LookupTask;

import com.android.billingclient.api.Purchase;
import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.SplashActivity;
import com.welvelia.nlentranslator.fragment.MainFragment;
import com.welvelia.nlentranslator.util.TaskDialog;

import java.util.List;

public final class TaskProgressCallback implements h2.f_2,
        FavoriteSaveTask.Callback, LookupTask.Callback, a3.b_2.a_2
{
    public final Object target;

    public TaskProgressCallback(Object target)
    {
        this.target = target;
    }

    @Override
    public void onTextResult(String status)
    {
        TaskDialog dialog = (TaskDialog) this.target;

        try
        {
            // A non-empty status becomes the result with state "0"; null or empty goes to
            // translate() instead.
            if (status != null && !status.isEmpty())
            {
                dialog.showResult(status);
                dialog.saveTranslation("0");
            }
            else
            {
                dialog.translate();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public Object b()
    {
        y2.o initializer = (y2.o) this.target;

        // Calls c.a with each element of b.r() and 1, then returns null; an empty list makes no
        // calls.
        for (s2.s context : initializer.b.r())
        {
            initializer.c.a(context, 1);
        }

        return null;
    }

    @Override
    public void onFavoriteToggled(long id)
    {
        MainFragment fragment = (MainFragment) this.target;

        try
        {
            // A positive id, for example 12, gives the added_to_favorite toast; 0 or a negative id
            // gives something_went_wrong.
            String text = id > 0L ? fragment.F(R.string.added_to_favorite) : fragment.F(R.string.something_went_wrong);
            Toast.makeText(fragment.u(), text, Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void d(List purchases)
    {
        SplashActivity.BillingListener listener = (SplashActivity.BillingListener) this.target;
        int size;

        try
        {
            // A null list makes size() throw; the exception is caught, so the method returns
            // without touching IsPremium.
            size = purchases.size();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        SplashActivity activity = listener.activity;

        try
        {
            // With purchases present, IsPremium is only ever set true, never false, so a non-empty
            // list with no match leaves the stored value as it was. Only an empty list writes
            // false.
            if (size > 0)
            {
                // Premium when a premium product is in the purchased state
                for (Purchase purchase : (List<Purchase>) purchases)
                {
                    if ((purchase.a().contains("upgrade_premium") || purchase.a().contains("upgrade_premium_2"))
                            && purchase.b() == 1)
                    {
                        PrefsUtil.putBoolean2(activity, "IsPremium", true);
                    }
                }
                return;
            }

            PrefsUtil.putBoolean2(activity, "IsPremium", false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

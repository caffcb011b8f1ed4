/*
 * Handles the confirm button of a clear-history dialog by deleting all rows of the History table
 * through the shared AppHolder's DatabaseHelper. On success it empties the adapter's items and
 * filteredItems lists, calls d() on the adapter and reports a count of zero; otherwise it shows a
 * generic error toast. Nothing happens when the activity has no adapter.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import adapter.HistoryAdapter;
import app.main.AppHolder;
import app.main.DatabaseHelper;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.HistoryActivity;
import com.welvelia.nlentranslator.activity.HistoryCountListener;

public final class ClearHistoryListener implements DialogInterface.OnClickListener
{
    public final HistoryActivity activity;

    public ClearHistoryListener(HistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        HistoryAdapter adapter = this.activity.adapter;

        if (adapter != null)
        {
            Context c = adapter.context;

            try
            {
                AppHolder holder = AppHolder.getInstance(c);
                int updated;

                // Removes every history row; -1 marks a database failure
                try
                {
                    // The handle is stored in holder.secondary and closed from there after the
                    // delete; on an exception closeDatabase() is called instead.
                    SQLiteDatabase database = ((DatabaseHelper) holder.primary).getWritableDatabase();
                    holder.secondary = database;
                    updated = database.delete("History", "1", null);
                    ((SQLiteDatabase) holder.secondary).close();
                }
                catch (Exception e)
                {
                    holder.closeDatabase();
                    updated = -1;
                }

                // The delete returns the count of rows removed. An already empty history gives 0
                // and the error toast, just as -1 does, while any positive count clears both
                // lists.
                if (updated > 0)
                {
                    adapter.items.clear();
                    adapter.filteredItems.clear();
                    adapter.d();

                    HistoryAdapter.CountListener listener = adapter.listener;

                    if (listener != null)
                    {
                        ((HistoryCountListener) listener).updateCount(0);
                    }
                }
                else
                {
                    String msg = c.getString(R.string.something_went_wrong);
                    Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}

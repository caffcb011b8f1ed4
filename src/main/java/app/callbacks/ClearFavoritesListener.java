/*
 * Handles the confirm button of a clear-favorites dialog by deleting all rows of the Favorite
 * table through the shared AppHolder's DatabaseHelper. On success it empties the adapter's two
 * favorite lists, calls d() on the adapter and reports a count of zero; otherwise it shows a
 * generic error toast. Nothing happens when the activity has no adapter.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import adapter.FavoriteAdapter;
import app.main.AppHolder;
import app.main.DatabaseHelper;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.FavoriteActivity;
import com.welvelia.nlentranslator.activity.FavoriteCountListener;

public final class ClearFavoritesListener implements DialogInterface.OnClickListener
{
    public final FavoriteActivity activity;

    public ClearFavoritesListener(FavoriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        FavoriteAdapter adapter = this.activity.adapter;

        if (adapter != null)
        {
            Context c = adapter.context;

            try
            {
                AppHolder holder = AppHolder.getInstance(c);
                int updated;

                // Removes every favorite row; -1 marks a database failure
                try
                {
                    // The handle is stored in holder.secondary and closed from there once the
                    // delete returns; on an exception closeDatabase() is called instead.
                    SQLiteDatabase database = ((DatabaseHelper) holder.primary).getWritableDatabase();
                    holder.secondary = database;
                    updated = database.delete("Favorite", "1", null);
                    ((SQLiteDatabase) holder.secondary).close();
                }
                catch (Exception e)
                {
                    holder.closeDatabase();
                    updated = -1;
                }

                // delete() with where clause "1" returns the number of rows removed. An already
                // empty table gives 0, which leads to the error toast just as -1 does, while 5
                // stored favorites give 5 and the lists are cleared.
                if (updated > 0)
                {
                    adapter.allFavorites.clear();
                    adapter.favorites.clear();
                    adapter.d();

                    FavoriteAdapter.CountListener listener = adapter.listener;

                    if (listener != null)
                    {
                        ((FavoriteCountListener) listener).updateCount(0);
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

/*
 * Kind 0 opens a fixed package's store page. Any other kind deletes the clicked favorite from the
 * Favorite table and, on success, removes it from both adapter lists, notifies the list and
 * reports the new count. The row id comes from the adapter's favorites list at the holder's
 * position, and the same element is then removed from allFavorites with remove(Object).
 */
package app.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.FavoriteCountListener;
import com.welvelia.nlentranslator.activity.MoreAppActivity;

import adapter.FavoriteAdapter;
import app.main.AppHolder;
import app.main.DatabaseHelper;

public final class FavoriteItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FavoriteItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MoreAppActivity activity = (MoreAppActivity) target;
                activity.openAppInStore("com.example.multitranslator");
            } break;
            default: {
                FavoriteAdapter.ViewHolder holder = (FavoriteAdapter.ViewHolder) target;
                int position = holder.c();
                FavoriteAdapter adapter = holder.adapter;
                Context context = adapter.context;
                try {
                    final AppHolder db = AppHolder.getInstance(context);
                    String id = adapter.favorites.get(position).getId();
                    // Row count returned by delete(), or -1 when opening or deleting throws; only
                    // a value above zero counts as success.
                    int value;
                    try {
                        SQLiteDatabase writableDatabase = ((DatabaseHelper) db.primary).getWritableDatabase();
                        // The handle is kept in db.secondary. If the delete fails, closeDatabase()
                        // is called instead of the close below.
                        db.secondary = writableDatabase;
                        value = writableDatabase.delete("Favorite", "Id=?", new String[]{id});
                        ((SQLiteDatabase) db.secondary).close();
                    } catch (Exception e) {
                        db.closeDatabase();
                        // -1 leads to the same error toast as a delete that matched no rows.
                        value = -1;
                    }
                    // Example: deleting an Id that exists returns 1, so the item leaves both
                    // lists. A result of 0 means no row had that Id, and the user sees the error
                    // toast.
                    if (value > 0) {
                        // allFavorites must be updated before favorites.remove(position), because
                        // the element is looked up through favorites at that position.
                        adapter.allFavorites.remove(adapter.favorites.get(position));
                        adapter.favorites.remove(position);
                        // Notify the list that the row was removed
                        adapter.r.c(position);
                        FavoriteAdapter.CountListener listener = adapter.listener;
                        if (listener != null) {
                            // Size taken after the removal, so the reported count drops by one.
                            final int size = adapter.favorites.size();
                            ((FavoriteCountListener) listener).updateCount(size);
                        }
                    } else {
                        String message = context.getString(R.string.something_went_wrong);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
        }
    }
}

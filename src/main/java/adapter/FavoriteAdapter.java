/*
 * Backs the favorites list. The constructor copies the given list into the shown list. filter()
 * rebuilds that list through HistoryAdapter's shared filter and reports the new size when a
 * CountListener is set. Binding reads only the shown list, with the dictionary marker stripped.
 * Row taps and delete taps go to listener objects that get the ViewHolder, which exposes its
 * adapter so they can reach both lists.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.model.TranslationItem;

import java.util.ArrayList;

import app.callbacks.ActionClickListener;
import app.callbacks.FavoriteItemClickListener;

/**
 * Favorite rows: a tap hands the row back to the main screen, the delete button removes it.
 * allFavorites holds every row; favorites the ones shown.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    public final Context context;
    /**
     * allFavorites is the caller's list itself, so changes the caller makes show up on the next
     * filter() call.
     */
    public final ArrayList<TranslationItem> allFavorites;
    public final ArrayList<TranslationItem> favorites;
    public final CountListener listener;

    public interface CountListener {
        void updateCount(int count);
    }

    public FavoriteAdapter(Context context, ArrayList<TranslationItem> list, CountListener listener) {
        this.context = context;
        this.allFavorites = list;
        // A copy, so filtering can clear and refill it without touching allFavorites.
        this.favorites = new ArrayList<>(list);
        this.listener = listener;
    }

    // Shows the rows whose original or translated text contains the query, ignoring case.
    public void filter(String query) {
        HistoryAdapter.filter(allFavorites, favorites, query);
        d();
        if (listener != null) {
            listener.updateCount(favorites.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the filtered list, so after filtering it can differ from the item's
        // index in allFavorites.
        TranslationItem item = favorites.get(position);
        holder.originalTV.setText(HistoryAdapter.display(item.getOriginal()));
        holder.translatedTV.setText(HistoryAdapter.display(item.getTranslated()));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listeners, which get only the ViewHolder, reach the adapter.
         */
        public final FavoriteAdapter adapter = FavoriteAdapter.this;
        public final TextView originalTV;
        public final TextView translatedTV;
        public final View deleteButton;

        public ViewHolder(View view) {
            super(view);
            originalTV = view.findViewById(R.id.original_tv);
            translatedTV = view.findViewById(R.id.translated_tv);
            deleteButton = view.findViewById(R.id.delete_button);
            view.setOnClickListener(new ActionClickListener(1, this));
            deleteButton.setOnClickListener(new FavoriteItemClickListener(1, this));
        }
    }
}

/*
 * Backs the history list, whose rows have no click handling. filter() rebuilds filteredItems from
 * items using the static filter, which FavoriteAdapter also uses, and then reports the count.
 * display() strips the "\n###dict" marker both for matching and for showing, so the marker never
 * matches a query and never appears on screen.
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
import java.util.Locale;

/**
 * History rows (display only). items holds every row; filteredItems the ones shown.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<TranslationItem> items;
    public final ArrayList<TranslationItem> filteredItems;
    public final CountListener listener;

    public interface CountListener {
        void updateCount(int count);
    }

    public HistoryAdapter(Context context, ArrayList<TranslationItem> list, CountListener listener) {
        this.context = context;
        this.items = list;
        // items is kept by reference; filteredItems starts as a copy so it can be cleared and
        // refilled freely.
        this.filteredItems = new ArrayList<>(list);
        this.listener = listener;
    }

    // Shows the rows whose original or translated text contains the query, ignoring case.
    public void filter(String query) {
        filter(items, filteredItems, query);
        d();
        if (listener != null) {
            listener.updateCount(filteredItems.size());
        }
    }

    /**
     * shown is cleared and refilled in the order of all. A null query becomes "", and every string
     * contains "", so an empty or null query shows every row. Both sides are lowercased with the
     * root locale, so "Huis" matches "het huis".
     */
    static void filter(ArrayList<TranslationItem> all, ArrayList<TranslationItem> shown, String query) {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        shown.clear();
        for (TranslationItem item : all) {
            // Matching runs on the display() output, so a saved translation "hond\n###dict"
            // matches "hond" but not "###dict".
            if (display(item.getOriginal()).toLowerCase(Locale.ROOT).contains(q)
                    || display(item.getTranslated()).toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(item);
            }
        }
    }

    // Saved text without the dictionary marker.
    static String display(String text) {
        // Null becomes "", so binding and filtering never meet null. Every occurrence of the
        // marker is removed, not just a trailing one.
        return text == null ? "" : text.replace("\n###dict", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TranslationItem item = filteredItems.get(position);
        holder.originalTV.setText(display(item.getOriginal()));
        holder.translatedTV.setText(display(item.getTranslated()));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView originalTV;
        public final TextView translatedTV;

        public ViewHolder(View view) {
            super(view);
            originalTV = view.findViewById(R.id.original_tv);
            translatedTV = view.findViewById(R.id.translated_tv);
        }
    }
}

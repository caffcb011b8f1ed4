// Stand-in for AndroidX RecyclerView on a framework LinearLayout: the adapter's rows are built
// synchronously (one child per position) on setAdapter and on every notify, without recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Unlike RecyclerView, this stub builds every row at once and recycles nothing: each change drops
 * all children and creates a new holder for each position.
 */
public class RecyclerView extends LinearLayout {
    Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        setOrientation(manager.getOrientation());
    }

    public void setAdapter(Adapter<?> a) {
        if (adapter != null) {
            adapter.r.views.remove(this);
        }
        adapter = a;
        if (a != null) {
            a.r.views.add(this);
            a.build(this);
        } else {
            removeAllViews();
        }
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** The adapter's observers: the attached RecyclerViews. */
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();
        Adapter<?> adapter;

        /** notifyItemRemoved: rows are rebuilt. */
        public void c(int position) {
            // The position argument is ignored: every attached view is rebuilt in full, with no
            // per-item removal or animation as in the library.
            for (RecyclerView v : new ArrayList<>(views)) {
                adapter.build(v);
            }
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable r = new AdapterDataObservable();

        public Adapter() {
            r.adapter = this;
        }

        /** notifyDataSetChanged. */
        public final void d() {
            r.c(-1);
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        void build(RecyclerView view) {
            view.removeAllViews();
            for (int p = 0; p < getItemCount(); p++) {
                VH vh = onCreateViewHolder(view, getItemViewType(p));
                vh.position = p;
                onBindViewHolder(vh, p);
                view.addView(vh.itemView);
            }
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The bound position, or -1. */
        public final int c() {
            return position;
        }
    }
}

// Stand-in for Material's NavigationView on a vertical framework LinearLayout: a header container
// (z.s) followed by one clickable row per visible menu item.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Unlike Material's NavigationView, this stub shows no checked state, group dividers or submenus;
 * it draws one TextView row for each visible top-level item.
 */
public class NavigationView extends LinearLayout {
    public final b_2 z;
    a_2 listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        z = new b_2(context);
        addView(z.s);
    }

    /** Item selection listener. */
    public interface a_2 {
        default boolean a(MenuItem item) {
            return false;
        }
    }

    /** Presenter: s holds the header views. */
    public static class b_2 {
        public final LinearLayout s;

        b_2(Context context) {
            s = new LinearLayout(context);
            s.setOrientation(VERTICAL);
        }
    }

    public View inflateHeaderView(int layout) {
        View header = LayoutInflater.from(getContext()).inflate(layout, z.s, false);
        z.s.addView(header);
        return header;
    }

    /** Each visible item becomes a TextView carrying the item's id. */
    public void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(16);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener's return value is ignored, so no item is marked checked, unlike
                    // Material, where returning true selects it.
                    listener.a(item);
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }
}

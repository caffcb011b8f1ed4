/*
 * Handles a click in one of two ways chosen by kind: kind 0 treats outer as a MoreAppActivity and
 * opens a fixed package's store page, and any other kind treats outer as a
 * FavoriteAdapter.ViewHolder and returns the clicked favorite to the activity that opened the
 * screen. Kind and the runtime type of outer must match, or the cast at the top of the branch
 * fails.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvelia.nlentranslator.activity.FavoriteCountListener;
import com.welvelia.nlentranslator.activity.MoreAppActivity;

import adapter.FavoriteAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the store-link case, and every other value is the
     * favorite-pick case.
     */
    public final int kind;
    /**
     * Either a MoreAppActivity or a FavoriteAdapter.ViewHolder, depending on kind.
     */
    public final Object outer;

    public ActionClickListener(int kind, Object outer) {
        this.kind = kind;
        this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MoreAppActivity activity = (MoreAppActivity) outer;
                activity.openAppInStore("com.example.ledcreator");
            } break;
            default: {
                FavoriteAdapter.ViewHolder holder = (FavoriteAdapter.ViewHolder) outer;
                FavoriteAdapter adapter = holder.adapter;
                try {
                    FavoriteAdapter.CountListener listener = adapter.listener;
                    // With no registered listener the click does nothing, because the listener is
                    // also the only route to the activity that gets finished.
                    if (listener != null) {
                        int position = holder.c();
                        String original = adapter.favorites.get(position).getOriginal();
                        String translated = adapter.favorites.get(position).getTranslated();
                        String type = adapter.favorites.get(position).getType();
                        FavoriteCountListener favoriteListener = (FavoriteCountListener) listener;
                        // Hand the chosen favorite back to the caller and close the screen
                        Intent intent = new Intent();
                        intent.putExtra("original", original);
                        intent.putExtra("translated", translated);
                        // The extra is a boolean that is true only when the stored type is exactly
                        // "en"; a null type throws here and is caught below.
                        intent.putExtra("type", type.equals("en"));
                        Activity activity = favoriteListener.activity;
                        // setResult must come before finish so the caller receives RESULT_OK
                        // together with these extras.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
        }
    }
}

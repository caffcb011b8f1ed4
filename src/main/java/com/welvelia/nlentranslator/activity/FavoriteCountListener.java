/*
 * Writes each count reported by FavoriteAdapter into FavoriteActivity's totalTV label as decimal
 * text, so 3 becomes "3".
 */
package com.welvelia.nlentranslator.activity;

import adapter.FavoriteAdapter;

public final class FavoriteCountListener implements FavoriteAdapter.CountListener {
    public final FavoriteActivity activity;

    public FavoriteCountListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void updateCount(int count) {
        activity.totalTV.setText(String.valueOf(count));
    }
}

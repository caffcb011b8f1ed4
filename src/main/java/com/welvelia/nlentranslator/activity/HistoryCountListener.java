/*
 * Writes each count reported by HistoryAdapter into HistoryActivity's totalTV, the same label that
 * HistoryCallback.showHistory fills first.
 */
package com.welvelia.nlentranslator.activity;

import adapter.HistoryAdapter;

public final class HistoryCountListener implements HistoryAdapter.CountListener {
    public final HistoryActivity activity;

    public HistoryCountListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void updateCount(int count) {
        activity.totalTV.setText(String.valueOf(count));
    }
}

/*
 * Switches FastTransActivity's banner area: b, which receives an error object, hides the
 * container, while d shows it and hides tempView.
 */
package com.welvelia.nlentranslator.activity;

import android.view.View;

public final class FastTransAdListener extends d3.c_2 {
    public final FastTransActivity activity;

    public FastTransAdListener(FastTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(d3.j_2 error) {
        View view = this.activity.adViewContainer;

        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void d() {
        FastTransActivity activity = this.activity;
        View view = activity.adViewContainer;

        // When the container is missing, tempView is left untouched as well.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            activity.tempView.setVisibility(View.GONE);
        }
    }
}

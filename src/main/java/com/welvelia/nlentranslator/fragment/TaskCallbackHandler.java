/*
 * Handles three unrelated callbacks, each casting the shared target to its own type. g wraps the
 * remote config response through l_2.e. h counts down a latch and returns null. j hides detection
 * progress, shows a generic error, and deletes the image file.
 */
package com.welvelia.nlentranslator.fragment;

import android.view.View;

import com.welvelia.nlentranslator.R;

import h5.h_2;
import h5.i_2;
import h5.l_2;

import java.util.concurrent.CountDownLatch;

import app.main.DialogHelper;

public final class TaskCallbackHandler implements h5.e_2, h5.a_2, h_2 {

    public final Object target;

    public TaskCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public final i_2 g(Object o) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 response =
                (com.google.firebase.remoteconfig.internal.b_2.a_2) target;
        return l_2.e(response);
    }

    @Override
    public final Object h(i_2 result) {
        CountDownLatch latch = (CountDownLatch) target;
        // The result is ignored, so the waiting thread is released whether the task succeeded or
        // failed.
        latch.countDown();
        return null;
    }

    @Override
    public final void j(Exception e) {
        MainFragment fragment = (MainFragment) target;
        // The image file is deleted on this error path as well as on success. A UI exception here
        // is printed, and it stops the deletion.
        try {
            fragment.detectProgress.setVisibility(View.GONE);
            DialogHelper.showMessage(fragment.u(), fragment.F(R.string.something_went_wrong));
            fragment.deleteImageFile();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}

/*
 * Handles two callbacks whose two constructor arguments mean different things in each method.
 * apply takes an open SQLiteDatabase and the transport context, and returns Boolean true only when
 * an events row exists for that context's id. e reads the fragment's edit text, starts a
 * translation task for it, and attaches completion and download callbacks.
 */
package com.welvelia.nlentranslator.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvelia.nlentranslator.activity.DownloadCallback;

import app.callbacks.MultiCallback;

import h5.b0_2;
import h5.k_2;

import s2.s;

import z2.x;

public final class EventLookupHandler implements h5.f_2, x.a_2 {

    public final Object target;
    public final Object argument;

    public EventLookupHandler(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object o) {
        x store = (x) target;
        s transportContext = (s) argument;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Long contextId = x.u(database, transportContext);
        Boolean hasEvents;
        // When no context row is found, there can be no matching events, so false is returned
        // without running the events query.
        if (contextId == null) {
            hasEvents = Boolean.FALSE;
        } else {
            // The query runs on store.t() rather than on the database passed to apply. LIMIT 1
            // stops at the first match, so moveToNext is true exactly when at least one row
            // exists.
            Cursor cursor = store.t()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                            new String[]{contextId.toString()});
            try {
                hasEvents = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        return hasEvents;
    }

    @Override
    public final void e(Object o) {
        MainFragment fragment = (MainFragment) target;
        app.translate.Translator translator = (app.translate.Translator) argument;
        try {
            // The text is read at the moment of the call, so edits made later do not change this
            // task.
            b0_2 task = translator.q(fragment.editText.getText().toString());
            MultiCallback callback = new MultiCallback(fragment);
            // Both callbacks are attached to the same task. Any exception while building the task
            // is printed and swallowed.
            task.g(k_2.a, callback);
            task.s(new DownloadCallback(fragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

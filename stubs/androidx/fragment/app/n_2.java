// Stand-in for the AndroidX Fragment (obfuscated n_2) on the framework Fragment: the lifecycle is
// routed to the obfuscated hooks J (create view), L (destroy view) and O (destroy).
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Closeable;
import java.util.ArrayList;

public class n_2 extends Fragment {
    public v_2 J;
    public boolean T;
    public final Registry c0 = new Registry();

    /** Lifecycle registry: observers that are Closeable are closed on destroy (ON_DESTROY). */
    public static class Registry {
        final ArrayList<Object> observers = new ArrayList<>();

        public void a(Object observer) {
            observers.add(observer);
        }
    }

    public View J(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    public void L() {
    }

    public void O() {
    }

    public final Activity u() {
        return getActivity();
    }

    public final String F(int id) {
        return getString(id);
    }

    public final Resources C() {
        return getResources();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        J = new v_2(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        J = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return J(inflater, container, state);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        O();
        for (Object o : c0.observers) {
            if (o instanceof Closeable) {
                try {
                    ((Closeable) o).close();
                } catch (Exception ignored) {
                }
            }
        }
        c0.observers.clear();
    }
}

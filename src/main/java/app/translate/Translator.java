/*
 * Declares a closeable translator that observes an Android lifecycle, so an observed owner's
 * ON_DESTROY event calls close.
 */
package app.translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import h5.b0_2;

public interface Translator extends Closeable, LifecycleObserver {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    b0_2 q(String targetModel);
}

/*
 * Implements three roles in one class: a dependency factory for ModelComponents, a listener
 * callback and a value supplier. Each role has its own singleton instance.
 */
package app.translate;

import com.google.android.gms.internal.ads.xk0;
import com.google.android.gms.internal.ads.yk0;
import com.google.android.gms.internal.measurement.va;

import components.DependencyContainer;
import components.InstanceFactory;

import flags.ValueSupplier;

import translation.ModelComponents;
import translation.ModelLoader;
import translation.ModelPaths;

public final class TranslatorRegistrar implements InstanceFactory, yk0, ValueSupplier {
    public static final TranslatorRegistrar FACTORY = new TranslatorRegistrar();
    public static final TranslatorRegistrar CALLBACK = new TranslatorRegistrar();
    /**
     * All three instances behave identically, and the separate constants only name the role each
     * one is registered for.
     */
    public static final TranslatorRegistrar SUPPLIER = new TranslatorRegistrar();

    @Override
    public Object get() {
        return va.s.a().q();
    }

    @Override
    public Object create(DependencyContainer container) {
        // Passes providers rather than resolved instances, so ModelPaths and ModelLoader are not
        // obtained while ModelComponents is being built.
        return new ModelComponents(
                container.getProvider(ModelPaths.class),
                container.getProvider(ModelLoader.class));
    }

    @Override
    public void e_5(Object listener) {
        ((xk0) listener).h();
    }
}

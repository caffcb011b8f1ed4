/*
 * Runs component initializers listed in a metadata bundle, where each entry whose value equals the
 * androidx_startup string names a class to run. discoverInitializers collects those classes, then
 * doInitialize builds each one after building its dependencies depth-first, and caches every
 * result by class so that an initializer that succeeds is created only once per instance. A set of
 * classes in progress detects dependency cycles, and failures, including a class that cannot be
 * loaded, surface as InitializationException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.welvelia.nlentranslator.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceUtil;

public final class AppInitializer {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile AppInitializer sInstance;
    public final Context mContext;
    /**
     * Classes found in the bundle; later calls add to it, and nothing removes entries.
     */
    public final HashSet<Class<?>> mDiscovered = new HashSet<>();
    /**
     * Results of create, keyed by initializer class; a key being present means that class is done.
     */
    public final HashMap<Class<?>, Object> mInitialized = new HashMap<>();
    public static final Object sLock = new Object();

    public AppInitializer(Context context) {
        // Keeps the application context so the singleton holds no activity.
        this.mContext = context.getApplicationContext();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String startupValue = this.mContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet<Class<?>> inProgress = new HashSet<>();
                Iterator<String> keys = bundle.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys are class names; only entries whose string value matches count, and a
                    // non-string value reads as null and is skipped.
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        // Classes that do not implement ComponentInitializer are ignored.
                        if (ComponentInitializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                // inProgress holds the classes on the current dependency path and is shared
                // across all roots.
                Iterator<Class<?>> discovered = this.mDiscovered.iterator();
                while (discovered.hasNext()) {
                    doInitialize(discovered.next(), inProgress);
                }
            } catch (ClassNotFoundException e) {
                // A listed class that cannot be loaded stops discovery, while initializers that
                // already ran stay cached.
                throw new InitializationException(e);
            }
        }
    }

    public final Object doInitialize(Class<?> cls, HashSet<Class<?>> inProgress) {
        boolean tracingEnabled = TraceUtil.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Meeting a class already on the current path means a cycle: for A depending on B and
            // B on A, A is added, then B, then A is met again. When this happens inside a
            // dependency, the caller's catch wraps it in InitializationException.
            if (inProgress.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            Object result;
            if (!this.mInitialized.containsKey(cls)) {
                inProgress.add(cls);
                try {
                    // Each initializer needs an accessible no-argument constructor.
                    ComponentInitializer initializer = (ComponentInitializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> dependency : (List<Class<?>>) dependencies) {
                            // Dependencies that are already built are skipped; the others are
                            // built first, depth-first.
                            if (!this.mInitialized.containsKey(dependency)) {
                                doInitialize(dependency, inProgress);
                            }
                        }
                    }
                    result = initializer.create(this.mContext);
                    // The class leaves inProgress only after create succeeds, and its
                    // result is then cached for later lookups.
                    inProgress.remove(cls);
                    this.mInitialized.put(cls, result);
                } catch (Throwable t) {
                    // If any step throws, cls stays in inProgress and nothing is cached for it.
                    throw new InitializationException(t);
                }
            } else {
                result = this.mInitialized.get(cls);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}

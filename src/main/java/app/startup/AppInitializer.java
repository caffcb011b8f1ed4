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

/**
 * Runs the ComponentInitializer classes named in manifest metadata, each at most once, with their
 * dependencies first.
 */
public final class AppInitializer {
    public static volatile AppInitializer sInstance;
    public final Context mContext;
    public final HashSet<Class<?>> mDiscovered = new HashSet<>();
    public final HashMap<Class<?>, Object> mInitialized = new HashMap<>();
    public static final Object sLock = new Object();

    public AppInitializer(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking. sInstance is volatile, so other threads see a fully built instance.
     * Only the first caller's application context is kept.
     */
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
        // Only metadata keys whose value equals this string are treated as initializer class
        // names.
        String string = this.mContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet<Class<?>> hashSet = new HashSet<>();
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (string.equals(bundle.getString(next, null))) {
                        Class<?> cls = Class.forName(next);
                        // Classes that do not implement ComponentInitializer are skipped. An
                        // unknown class name throws InitializationException.
                        if (ComponentInitializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                // hashSet holds the classes in progress on the current dependency path and is
                // shared across all roots.
                Iterator<Class<?>> it2 = this.mDiscovered.iterator();
                while (it2.hasNext()) {
                    doInitialize(it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    public final Object doInitialize(Class<?> cls, HashSet<Class<?>> set) {
        boolean tracingEnabled = TraceUtil.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Meeting a class that is already in progress means the dependencies form a cycle.
            if (set.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            Object result;
            if (!this.mInitialized.containsKey(cls)) {
                set.add(cls);
                try {
                    // Needs an accessible no-argument constructor. Any failure in this block,
                    // including a cycle found in a nested call, is rethrown wrapped in
                    // InitializationException.
                    ComponentInitializer newInstance = (ComponentInitializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = newInstance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> dependency : (List<Class<?>>) dependencies) {
                            if (!this.mInitialized.containsKey(dependency)) {
                                doInitialize(dependency, set);
                            }
                        }
                    }
                    result = newInstance.create(this.mContext);
                    // The class leaves the in-progress set only after create succeeds, and its
                    // result is then cached for later lookups.
                    set.remove(cls);
                    this.mInitialized.put(cls, result);
                } catch (Throwable th) {
                    throw new InitializationException(th);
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

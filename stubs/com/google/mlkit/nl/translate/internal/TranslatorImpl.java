// Stand-in for ML Kit's on-device translator: model download through app.models.ModelManager,
// translation by TranslateJni on the translator's executor.
package com.google.mlkit.nl.translate.internal;

import app.models.ModelManager;
import app.translate.ModelKey;
import app.translate.Translator;
import app.translate.TranslatorOptions;

import com.google.android.gms.internal.ads.xf0;

import download.DownloadOptions;

import flags.ValueSupplier;

import h5.b0_2;
import h5.i_2;
import h5.k_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import runtime.ManagedResource;

import telemetry.PeriodicReporter;

public final class TranslatorImpl implements Translator {
    public final AtomicReference<TranslateJni> t;
    public final xf0 u;
    public ManagedResource y;
    private final TranslatorOptions options;
    private final ModelManager models;
    private final Executor executor;
    private volatile boolean closed;

    /**
     * The last constructor argument is ignored in this stub.
     */
    public TranslatorImpl(TranslatorOptions options, ModelManager a, TranslateJni jni, xf0 logger, Executor executor, Object f) {
        this.options = options;
        this.models = a;
        this.t = new AtomicReference<>(jni);
        this.u = logger;
        this.executor = executor;
    }

    /** Downloads (registers) the model of the non-English side. */
    public i_2<Void> a() {
        String model = "en".equals(options.sourceLanguage) ? options.targetLanguage : options.sourceLanguage;
        return models.a(new ModelKey(model), new DownloadOptions());
    }

    @Override
    public b0_2<String> q(String text) {
        b0_2<String> task = new b0_2<>();
        if (closed || text == null) {
            task.trySetException(new IllegalStateException(closed ? "Translator has been closed" : "No text"));
            return task;
        }
        executor.execute(() -> {
            try {
                task.trySetResult(t.get().translate(text));
            } catch (Exception e) {
                task.trySetException(e);
            }
        });
        return task;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            t.get().b.decrementAndGet();
        }
    }

    /** The parts TranslatorFactory builds a translator from (runtime.ComponentRegistry holds one). */
    public static final class a_2 {
        public final ModelManager a = ModelManager.getInstance();
        public final Pool b = new Pool();
        public final Logging c = new Logging();
        public final Reporting d = new Reporting();
        public final Executors e = new Executors();
        public final Object f = new Object();
        public final ManagedResource.Factory g = new ManagedResource.Factory();
    }

    /** One engine per language pair (TranslatorOptions equality). */
    public static final class Pool {
        private final Map<TranslatorOptions, TranslateJni> engines = new HashMap<>();

        public synchronized Object b(Object options) {
            TranslatorOptions o = (TranslatorOptions) options;
            return engines.computeIfAbsent(o, k -> new TranslateJni(o.sourceLanguage, o.targetLanguage));
        }
    }

    public static final class Logging {
        public Object sink, context;
    }

    public static final class Reporting {
        public final PeriodicReporter reporter = new PeriodicReporter();
    }

    public static final class Executors {
        public final ValueSupplier defaultExecutor = () -> k_2.a;
    }
}

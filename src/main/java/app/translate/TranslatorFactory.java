/*
 * Builds a TranslatorImpl from TranslatorOptions, taking its collaborators from one entry in the
 * component registry. It then wraps the translator in a ManagedResource and increments a counter
 * on its TranslateJni. After that it logs an ON_DEVICE_TRANSLATOR_CREATE event and starts a timed
 * report task on the reporter's executor.
 */
package app.translate;

import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.qn0;
import com.google.android.gms.internal.ads.xf0;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import callbacks.ReportCallback;

import java.util.Date;
import java.util.concurrent.Executor;

import payload.EventPayload;

import results.ResultHolder;
import results.ResultHolders;

import runtime.ComponentRegistry;
import runtime.ManagedResource;
import runtime.ResourceManager;

import tasks.CompletionSource;

import telemetry.CreationInfo;
import telemetry.EventType;
import telemetry.OptionsInfo;
import telemetry.PeriodicReporter;
import telemetry.ReportTask;
import telemetry.Timing;
import telemetry.TranslatorEvent;

public final class TranslatorFactory {
    public static TranslatorImpl createTranslator(TranslatorOptions options) {
        ComponentRegistry registry = ComponentRegistry.getInstance();
        // Every collaborator used below is read from this registry entry, so the factory creates
        // no shared services of its own.
        TranslatorImpl.a_2 factory = registry.get(TranslatorImpl.a_2.class);

        // The builder carries only the two language codes into OptionsInfo, which is then handed
        // to the event logger.
        qn0 builder = new qn0(10);
        builder.s = options.sourceLanguage;
        builder.t = options.targetLanguage;

        OptionsInfo optionsInfo = new OptionsInfo(builder);
        xf0 logger = new xf0(factory.c.sink, factory.c.context, optionsInfo);

        final TranslatorImpl translator = new TranslatorImpl(
                options,
                factory.a,
                (TranslateJni) factory.b.b(options),
                logger,
                (options.executor != null)
                        ? options.executor
                        : (Executor) factory.e.defaultExecutor.get(),
                factory.f);
        final q40 callable =
                new q40(6, translator);

        ManagedResource.Factory resourceFactory = factory.g;
        // Each translator gets a fresh result holder, and it is assigned to translator.y only
        // after the translator is fully constructed.
        ResultHolder holder = ResultHolders.create();
        ResourceManager manager = resourceFactory.manager;
        translator.y = new ManagedResource(translator, manager, callable, holder);

        ((TranslateJni) translator.t.get()).b.incrementAndGet();

        // Emit the TRANSLATOR_CREATE event
        xf0 eventLogger = translator.u;

        EventPayload payload = new EventPayload();
        CreationInfo creationInfo = new CreationInfo(payload);

        TranslatorEvent event = new TranslatorEvent();
        event.options = (OptionsInfo) eventLogger.c;
        event.creation = creationInfo;

        // Logged through the translator's own logger, so the event is tied to this translator's
        // language options.
        eventLogger.a(event, EventType.ON_DEVICE_TRANSLATOR_CREATE);

        long period = PeriodicReporter.PERIOD;
        PeriodicReporter reporter = factory.d.reporter;
        Date date = new Date(System.currentTimeMillis());
        Timing timing = new Timing();
        // Timing is started before the task is built, so the measured interval includes the task's
        // queueing delay.
        timing.start();
        CompletionSource completion = new CompletionSource<>();
        ReportTask task = new ReportTask(reporter, date, period, timing, completion);
        Executor reporterExecutor = reporter.executor;
        reporterExecutor.execute(task);
        ReportCallback callback = new ReportCallback(10, reporter);
        // The callback runs on the same executor as the task once the completion result is set.
        completion.result.addListener(reporterExecutor, callback);

        return translator;
    }
}

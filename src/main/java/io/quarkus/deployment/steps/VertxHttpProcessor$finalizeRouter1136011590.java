/*
 * Finishes router setup at startup. It creates a graceful-shutdown handler, collects values that
 * earlier tasks stored in the StartupContext (bean container, Vert.x supplier, router, Mutiny
 * router, executor, default handler and one filter handler), and passes them with fixed arguments
 * to VertxHttpRecorder.finalizeRouter. Every key read here must already hold a value of the cast
 * type, so this task has to run after the tasks that store them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter1136011590() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, configurationValue);
        Object shutdownHandler = recorder.createGracefulShutdownHandler();
        // The shutdown handler is stored before it is read back under the same key further down
        // and passed to finalizeRouter as a GracefulShutdownFilter. That cast requires
        // createGracefulShutdownHandler to return that type.
        context.putValue("proxykey114", shutdownHandler);
        HandlerConsumer handlerConsumer = new HandlerConsumer();
        Object defaultHandler = context.getValue("proxykey112");
        handlerConsumer.setHandler((Handler) defaultHandler);
        // The list holds exactly one SimpleFilter, which wraps the handler stored under
        // "proxykey33" with priority 300. The initial capacity of 1 matches that single entry.
        ArrayList filters = new ArrayList(1);
        Filters.SimpleFilter filter = new Filters.SimpleFilter();
        Object filterHandler = context.getValue("proxykey33");
        filter.setHandler((Handler) filterHandler);
        filter.setPriority(300);
        filters.add(filter);
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        // No main router is supplied, so finalizeRouter gets an empty Optional here, along with
        // "/" as the path and launch mode NORMAL.
        Optional mainRouter = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey97");
        Object vertx = context.getValue("proxykey49");
        Object router = context.getValue("proxykey59");
        Object mutinyRouter = context.getValue("proxykey60");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object gracefulShutdownFilter = context.getValue("proxykey114");
        Object executor = context.getValue("proxykey46");
        // Each cast throws ClassCastException at startup if an earlier task stored a value of a
        // different type under that key.
        recorder.finalizeRouter((BeanContainer) beanContainer, handlerConsumer, filters, (Supplier) vertx, liveReloadConfig, mainRouter, (RuntimeValue) router, (RuntimeValue) mutinyRouter, "/", launchMode, false, null, (GracefulShutdownFilter) gracefulShutdownFilter, shutdownConfig, (Executor) executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}

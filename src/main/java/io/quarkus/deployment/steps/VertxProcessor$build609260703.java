/*
 * Configures and then starts Vert.x at startup. configureVertx receives the Vert.x supplier from
 * the StartupContext, empty message-consumer and codec maps, launch mode NORMAL and the shutdown
 * context. forceStart then runs on the same supplier, and its result is stored under "proxykey89"
 * for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    public VertxProcessor$build609260703() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        VertxRecorder recorder = new VertxRecorder();
        // Both maps are empty, so this call registers no message consumers and no codecs.
        HashMap messageConsumerConfigurations = new HashMap();
        HashMap codecByClass = new HashMap();
        Object vertx = context.getValue("proxykey49");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx((Supplier) vertx, messageConsumerConfigurations, launchMode, (ShutdownContext) shutdownContext, codecByClass);
        Object vertxSupplier = context.getValue("proxykey49");
        // forceStart runs only after configureVertx has returned, so the configuration is in place
        // before the start is forced.
        Object started = recorder.forceStart((Supplier) vertxSupplier);
        context.putValue("proxykey89", started);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}

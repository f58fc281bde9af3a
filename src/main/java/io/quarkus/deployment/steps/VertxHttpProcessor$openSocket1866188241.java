/*
 * Starts the HTTP server at startup. It passes VertxHttpRecorder.startServer the Vert.x supplier,
 * the shutdown context and an I/O-thread supplier read from the StartupContext, plus an empty
 * websocket sub-protocol list and fixed flags. The values under "proxykey49" and "proxykey27" must
 * have been stored by earlier tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    public VertxHttpProcessor$openSocket1866188241() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, configurationValue);
        // The list stays empty, so no websocket sub-protocols are passed to the server.
        ArrayList websocketSubProtocols = new ArrayList();
        Object vertx = context.getValue("proxykey49");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object ioThreads = context.getValue("proxykey27");
        // startServer declares IOException, but deploy_0 declares no checked exceptions. The
        // failure is therefore wrapped in UncheckedIOException, which still aborts startup and
        // keeps the original exception as its cause.
        try {
            recorder.startServer((Supplier) vertx, (ShutdownContext) shutdownContext, launchMode, false, true, (Supplier) ioThreads, websocketSubProtocols, false);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}

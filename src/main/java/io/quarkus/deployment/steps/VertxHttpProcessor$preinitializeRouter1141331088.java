/*
 * Creates the Vert.x router and its Mutiny wrapper at startup and stores them under "proxykey59"
 * and "proxykey60", the keys the router-finalizing task reads. The Vert.x supplier must already be
 * stored under "proxykey49".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, configurationValue);
        Object vertx = context.getValue("proxykey49");
        Object router = recorder.initializeRouter((Supplier) vertx);
        context.putValue("proxykey59", router);
        // createMutinyRouter receives the value just stored under "proxykey59", cast to
        // RuntimeValue. initializeRouter must therefore return a RuntimeValue, or the cast fails.
        Object storedRouter = context.getValue("proxykey59");
        Object mutinyRouter = recorder.createMutinyRouter((RuntimeValue) storedRouter);
        context.putValue("proxykey60", mutinyRouter);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}

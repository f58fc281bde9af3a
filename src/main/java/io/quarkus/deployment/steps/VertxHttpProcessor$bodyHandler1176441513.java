/*
 * Builds the HTTP request body handler at startup and stores it in the shared StartupContext,
 * where later startup tasks read it by key. deploy names the current build step, then deploy_0
 * does the wiring.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    public VertxHttpProcessor$bodyHandler1176441513() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        // The recorder needs the build-time config and the runtime config wrapped in a
        // RuntimeValue. The handler it returns is stored under "proxykey57", so any task that
        // reads that key must run after this one.
        Object bodyHandler = new VertxHttpRecorder(config, configurationValue).createBodyHandler();
        context.putValue("proxykey57", bodyHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}

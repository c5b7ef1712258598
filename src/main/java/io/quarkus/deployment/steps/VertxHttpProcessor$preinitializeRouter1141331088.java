/*
 * Creates the main HTTP router and its Mutiny counterpart. It reads the Vert.x supplier that
 * VertxCoreProcessor.build stored under proxykey45 and has VertxHttpRecorder.initializeRouter
 * build a router, which it stores under proxykey60. It then stores the result of
 * createMutinyRouter on that same router under proxykey61. Both keys are read by initializeRouter,
 * finalizeRouter and SyntheticBeansProcessor.initRuntime, so this task has to run before them.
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

public class VertxHttpProcessor$preinitializeRouter1141331088
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] array = $quarkus$createArray();

        deploy_0(context, array);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        Object httpConfigurationValue = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, ((RuntimeValue) httpConfigurationValue));
        Object vertx = context.getValue("proxykey45");
        RuntimeValue router = recorder.initializeRouter(((Supplier) vertx));
        context.putValue("proxykey60", router);
        // This is built from the router just stored, so the proxykey61 value is derived from the
        // proxykey60 router rather than from a separate one.
        context.putValue("proxykey61",
                recorder.createMutinyRouter(router));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

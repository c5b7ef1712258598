/*
 * Stores the execution context handler made by a fresh VertxCoreRecorder under proxykey18 in the
 * startup context, where a later step reads it by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the Vert.x execution context handler under proxykey18 for the executor.
 */
public class VertxCoreProcessor$createVertxContextHandlers1591046784 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        // Reads nothing from the startup context, so it depends on no earlier step.
        context.putValue("proxykey18", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

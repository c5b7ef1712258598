/*
 * Stores a thread factory from VertxCoreRecorder, made for the NORMAL launch mode, under
 * proxykey23 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the Vert.x thread factory under proxykey23 for the executor.
 */
public class VertxCoreProcessor$createVertxThreadFactory67649538 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        // LaunchMode.valueOf looks the constant up by name, so a name that matches no constant
        // throws IllegalArgumentException at startup.
        context.putValue("proxykey23", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().createThreadFactory(
        io.quarkus.runtime.LaunchMode.valueOf("NORMAL")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

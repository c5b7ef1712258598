package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that hands the graceful shutdown filter (proxykey149, put by finalizeRouter) to the
 * shutdown recorder, which runs it when the application stops.
 */
public class ShutdownBuildSteps$setupShutdown166623997 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownBuildSteps.setupShutdown");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        java.util.ArrayList listeners = new java.util.ArrayList(1);
        listeners.add(context.getValue("proxykey149"));
        new io.quarkus.runtime.shutdown.ShutdownRecorder(
        io.quarkus.runtime.generated.Config.ShutdownConfig).setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

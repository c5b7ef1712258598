package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the managed executor supplier under proxykey46. It wraps the executor from
 * proxykey38, so ThreadPoolSetup runs first.
 */
public class SmallRyeContextPropagationProcessor$build1142756681 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        context.putValue("proxykey46", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder().initializeManagedExecutor(
        (java.util.concurrent.ExecutorService) context.getValue("proxykey38")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

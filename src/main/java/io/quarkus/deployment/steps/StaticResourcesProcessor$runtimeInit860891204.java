package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the default route under proxykey142: the static resources under
 * META-INF/resources, of which the project ships none.
 */
public class StaticResourcesProcessor$runtimeInit860891204 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        context.putValue("proxykey142", new io.quarkus.vertx.http.runtime.StaticResourcesRecorder().start(new java.util.HashSet()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

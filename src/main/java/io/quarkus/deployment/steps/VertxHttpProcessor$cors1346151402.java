package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the CORS handler under proxykey29; finalizeRouter installs it as the filter of priority 300.
 */
public class VertxHttpProcessor$cors1346151402 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        context.putValue("proxykey29", new io.quarkus.vertx.http.runtime.cors.CORSRecorder(
        io.quarkus.runtime.generated.Config.HttpConfiguration).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Stores the OIDC recorder's setup result under proxykey54, built from the OIDC and TLS config and
 * the Supplier stored under proxykey45.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the OIDC tenant configuration supplier under proxykey54. It needs Vert.x from
 * proxykey45.
 */
public class OidcBuildStep$setup1324460492 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        // proxykey45 is read with a cast to Supplier, so the step that stores it must deploy
        // before this one.
        context.putValue("proxykey54", new io.quarkus.oidc.runtime.OidcRecorder().setup(
        io.quarkus.runtime.generated.Config.OidcConfig, (java.util.function.Supplier) context.getValue("proxykey45"), 
        io.quarkus.runtime.generated.Config.TlsConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

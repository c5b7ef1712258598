/*
 * Stores the OIDC recorder's token cache result under proxykey56, built from the OIDC config and
 * the Supplier stored under proxykey45.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the OIDC token introspection and user info cache supplier under proxykey56.
 */
public class OidcBuildStep$setupTokenCache293145118 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setupTokenCache");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        // As in the setup step, proxykey45 must already be stored; this step reads nothing the
        // other OIDC step puts.
        context.putValue("proxykey56", new io.quarkus.oidc.runtime.OidcRecorder().setupTokenCache(
        io.quarkus.runtime.generated.Config.OidcConfig, (java.util.function.Supplier) context.getValue("proxykey45")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

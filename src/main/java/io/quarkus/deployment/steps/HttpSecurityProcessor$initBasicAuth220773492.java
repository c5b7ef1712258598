/*
 * Builds the HTTP security recorder from the build-time and runtime HTTP config and stores what
 * setupBasicAuth returns under proxykey36 in the startup context, where later steps read it by
 * that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the basic authentication mechanism supplier under proxykey36.
 */
public class HttpSecurityProcessor$initBasicAuth220773492 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = 
        io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // The recorder takes the runtime config wrapped in a RuntimeValue, while the build-time
        // config is passed plainly, both to the constructor and to setupBasicAuth.
        io.quarkus.runtime.RuntimeValue httpConfiguration = new io.quarkus.runtime.RuntimeValue(
        io.quarkus.runtime.generated.Config.HttpConfiguration);
        context.putValue("proxykey36", new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(httpConfiguration, buildTimeConfig).setupBasicAuth(buildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

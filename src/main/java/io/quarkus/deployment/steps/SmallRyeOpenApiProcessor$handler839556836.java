/*
 * Sets up the OpenAPI endpoint at startup. An OpenApiRecorder, built from the runtime HTTP
 * configuration wrapped in a RuntimeValue, yields an automatic security filter supplier and a
 * handler, stored in the StartupContext under proxykey69 and proxykey71.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        io.quarkus.vertx.http.runtime.HttpConfiguration value1 = 
        io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> value2 = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(value1);
        io.quarkus.smallrye.openapi.runtime.OpenApiRecorder instance = new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder(value2);
        context.putValue("proxykey69", instance.autoSecurityFilterSupplier(null));
        // The handler takes the OpenAPI runtime config directly, not through the RuntimeValue
        // given to the constructor.
        context.putValue("proxykey71", instance.handler(
        io.quarkus.runtime.generated.Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Sets up HTTP authentication and permission checking at startup. One HttpSecurityRecorder, built
 * from the build-time HTTP config and an empty RuntimeValue, produces an authentication handler, a
 * permission-check handler and the initialized permissions. Each result is stored in the
 * StartupContext under its own key for later tasks. Unlike the Arc task, deploy_0 has no try block
 * around these calls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig config1 = 
        io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.runtime.RuntimeValue value1 = new io.quarkus.runtime.RuntimeValue();
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder instance = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(value1, config1);
        context.putValue("proxykey19", instance.authenticationMechanismHandler(true));
        context.putValue("proxykey39", instance.permissionCheckHandler());
        // Maps the policy names authenticated, deny and permit to suppliers; each supplier is set
        // to a new instance of its policy before initPermissions reads the map.
        java.util.HashMap map1 = new java.util.HashMap();
        io.quarkus.vertx.http.runtime.security.SupplierImpl supplier1 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        supplier1.setValue(new io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy());
        map1.put("authenticated", supplier1);
        io.quarkus.vertx.http.runtime.security.SupplierImpl supplier2 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        supplier2.setValue(new io.quarkus.vertx.http.runtime.security.DenySecurityPolicy());
        map1.put("deny", supplier2);
        io.quarkus.vertx.http.runtime.security.SupplierImpl supplier3 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        supplier3.setValue(new io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy());
        map1.put("permit", supplier3);
        // The same config1 given to the constructor is passed again here; the result stored under
        // proxykey41 is later read by the Arc task.
        context.putValue("proxykey41", instance.initPermissions(config1, map1));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

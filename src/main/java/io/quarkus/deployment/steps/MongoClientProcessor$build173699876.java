package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores the Mongo client support supplier under proxykey66: no codec providers, no pool
 * listeners, no metrics.
 */
public class MongoClientProcessor$build173699876 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MongoClientProcessor.build");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        context.putValue("proxykey66", new io.quarkus.mongodb.runtime.MongoClientRecorder().mongoClientSupportSupplier(
        new java.util.ArrayList(), new java.util.ArrayList(), false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Registers a reactive Mongo client supplier for the client named <default>, built from the Mongo
 * config, and stores it in the StartupContext under proxykey85. deploy sets the step name first,
 * and deploy_0 ignores its empty array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MongoClientProcessor$generateClientBeans1756432087 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MongoClientProcessor.generateClientBeans");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        context.putValue("proxykey85", new io.quarkus.mongodb.runtime.MongoClientRecorder().reactiveMongoClientSupplier("<default>", 
        io.quarkus.runtime.generated.Config.MongodbConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

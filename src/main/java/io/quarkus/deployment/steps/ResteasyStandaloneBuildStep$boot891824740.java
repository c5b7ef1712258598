package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that starts the RESTEasy deployment and stores its request handler for the catch-all
 * routes under proxykey145. It reads the injector factory (proxykey140), Vert.x (proxykey45) and the
 * executor (proxykey38), so those steps run first.
 */
public class ResteasyStandaloneBuildStep$boot891824740 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        io.quarkus.runtime.RuntimeValue httpConfiguration = new io.quarkus.runtime.RuntimeValue(
        io.quarkus.runtime.generated.Config.HttpConfiguration);
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder instance = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(httpConfiguration);
        org.jboss.resteasy.spi.ResteasyDeployment deployment = new org.jboss.resteasy.core.ResteasyDeploymentImpl();
        deployment.setInjectorFactory((org.jboss.resteasy.spi.InjectorFactory) ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey140")).getValue());
        instance.staticInit(deployment, "/");
        instance.start((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), false);
        context.putValue("proxykey145", instance.vertxRequestHandler((java.util.function.Supplier) context.getValue("proxykey45"), 
        (java.util.concurrent.Executor) context.getValue("proxykey38"), io.quarkus.runtime.generated.Config.ResteasyVertxConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

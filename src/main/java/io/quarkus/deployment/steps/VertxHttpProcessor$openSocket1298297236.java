package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that opens the HTTP socket on the finalized router. It runs last.
 */
public class VertxHttpProcessor$openSocket1298297236 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        try {
        io.quarkus.runtime.RuntimeValue httpConfiguration = new io.quarkus.runtime.RuntimeValue(
        io.quarkus.runtime.generated.Config.HttpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder instance = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
        io.quarkus.runtime.generated.Config.HttpBuildTimeConfig, httpConfiguration);
        // Positional: no virtual channel, a real socket, the event loop count as IO threads, no
        // websocket sub-protocols, no auxiliary application.
        instance.startServer((java.util.function.Supplier) context.getValue("proxykey45"), 
        (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), 
        io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false, true, 
        new io.quarkus.vertx.core.runtime.VertxCoreRecorder().calculateEventLoopThreads(io.quarkus.runtime.generated.Config.VertxConfiguration), 
        new java.util.ArrayList(), false);
        } catch (Throwable t) {
          throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}

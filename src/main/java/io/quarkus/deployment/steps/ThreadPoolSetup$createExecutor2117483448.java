/*
 * Builds the executor that later tasks share. It constructs an ExecutorRecorder from the thread
 * pool configuration and calls setupRunTime with the shutdown context, the NORMAL launch mode, a
 * ThreadFactory (proxykey23) and a ContextHandler (proxykey18). The result is stored under
 * proxykey38, which VertxCoreProcessor.build and VertxHttpProcessor.finalizeRouter read back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] array = $quarkus$createArray();

        deploy_0(context, array);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfig);
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // This is an enum lookup by name, and valueOf throws IllegalArgumentException if
        // LaunchMode has no NORMAL constant.
        Object launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = context.getValue("proxykey23");
        Object contextHandler = context.getValue("proxykey18");
        // The casts throw ClassCastException if an earlier task stored a value of another type
        // under these keys.
        context.putValue("proxykey38", recorder.setupRunTime(((ShutdownContext) shutdownContext), ((LaunchMode) launchMode),
                (ThreadFactory) threadFactory, (ContextHandler) contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

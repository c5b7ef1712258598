/*
 * Creates the Vert.x instance from VertxConfiguration and publishes it, along with two supplier
 * values, for other tasks. configureVertx receives an empty customizer list, the NORMAL launch
 * mode, the shutdown context and the executor that ThreadPoolSetup stored under proxykey38, so
 * that task must run first. The result goes to proxykey45, which the router tasks and the bean
 * registration read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] array = $quarkus$createArray();

        deploy_0(context, array);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        Object configuration = Config.VertxConfiguration;
        // The list is empty, so no customizers are passed to configureVertx.
        Object customizers = new ArrayList();
        Object launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = context.getValue("proxykey38");
        context.putValue("proxykey45",
                recorder.configureVertx(((VertxConfiguration) configuration), ((LaunchMode) launchMode),
                        ((ShutdownContext) shutdownContext), ((List) customizers), ((ExecutorService) executor)));
        // The mainSupplier and bossSupplier results become the two EventLoopGroup entries that
        // SyntheticBeansProcessor.initRuntime registers from proxykey48 and proxykey49.
        context.putValue("proxykey48",
                recorder.mainSupplier());
        context.putValue("proxykey49",
                recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

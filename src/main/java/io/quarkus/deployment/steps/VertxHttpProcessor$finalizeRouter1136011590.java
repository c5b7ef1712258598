/*
 * Completes the HTTP routing setup once the routers exist. It creates a graceful shutdown handler
 * and stores it under proxykey149. It then hands the main router (proxykey60) and the framework
 * router (proxykey147) to mountFrameworkRouter with the prefix "/q/" and builds a list of three
 * SimpleFilter entries from context handlers. Finally it passes the filters, both routers, Vert.x,
 * the configuration objects and the shared executor to finalizeRouter. It relies on
 * preinitializeRouter, initializeRouter, VertxCoreProcessor.build and ThreadPoolSetup having
 * stored their keys beforehand.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] array = $quarkus$createArray();

        deploy_0(context, array);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        // The recorder takes the runtime HTTP configuration wrapped in a RuntimeValue, while the
        // build-time configuration is passed as it is.
        Object httpConfigurationValue = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, ((RuntimeValue) httpConfigurationValue));
        // This must be stored before it is read back under proxykey149 for the finalizeRouter
        // call; moving the read above this put would look the key up before it is set.
        context.putValue("proxykey149",
                recorder.createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey60");
        Object frameworkRouter = context.getValue("proxykey147");
        recorder.mountFrameworkRouter(((RuntimeValue) mainRouter), ((RuntimeValue) frameworkRouter), "/q/");
        // A capacity of 3 matches the three filters added below. Each filter wraps one context
        // handler with its own priority: proxykey29 at 300, proxykey19 at 200 and proxykey39 at
        // 100.
        Object filters = new ArrayList(3);
        Object firstFilter = new Filters.SimpleFilter();
        Object firstHandler = context.getValue("proxykey29");
        ((Filters.SimpleFilter) firstFilter).setHandler(((Handler) firstHandler));
        ((Filters.SimpleFilter) firstFilter).setPriority(300);
        ((Collection) filters).add(firstFilter);
        Object secondFilter = new Filters.SimpleFilter();
        Object secondHandler = context.getValue("proxykey19");
        ((Filters.SimpleFilter) secondFilter).setHandler(((Handler) secondHandler));
        ((Filters.SimpleFilter) secondFilter).setPriority(200);
        ((Collection) filters).add(secondFilter);
        Object thirdFilter = new Filters.SimpleFilter();
        Object thirdHandler = context.getValue("proxykey39");
        ((Filters.SimpleFilter) thirdFilter).setHandler(((Handler) thirdHandler));
        ((Filters.SimpleFilter) thirdFilter).setPriority(100);
        ((Collection) filters).add(thirdFilter);
        Object liveReloadConfig = Config.LiveReloadConfig;
        // This empty Optional is passed as the sixth argument of finalizeRouter.
        Object emptyOptional = Optional.empty();
        Object shutdownConfig = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey135");
        Object routerConsumer = context.getValue("proxykey142");
        Object vertx = context.getValue("proxykey45");
        Object mutinyRouter = context.getValue("proxykey61");
        Object launchMode = LaunchMode.valueOf("NORMAL");
        Object gracefulShutdownFilter = context.getValue("proxykey149");
        Object executor = context.getValue("proxykey38");
        // The call is positional: the "/" path and the false and null literals sit between the
        // mutiny router, the launch mode and the graceful shutdown filter, so the argument order
        // must match the finalizeRouter signature exactly.
        recorder.finalizeRouter(((BeanContainer) beanContainer), ((Consumer) routerConsumer), ((List) filters),
                ((Supplier) vertx), ((LiveReloadConfig) liveReloadConfig),
                ((Optional) emptyOptional), ((RuntimeValue) mainRouter), ((RuntimeValue) mutinyRouter), "/",
                ((LaunchMode) launchMode), false, null,
                ((GracefulShutdownFilter) gracefulShutdownFilter), ((ShutdownConfig) shutdownConfig),
                ((Executor) executor));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Runs a fixed list of startup tasks, in order, against one shared StartupContext and then prints
 * the startup time; doStart creates that context and doStop closes it. Each task reads values that
 * earlier tasks stored in the context under string keys, so the list order is a dependency order.
 * The router is preinitialized, initialized and finalized before the last task opens the socket.
 * The tests start the service through start on this class, so they run this same sequence.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that Quarkus.run loads by this name. It runs every startup step in order on one
 * StartupContext and closes that context on stop, which runs the shutdown tasks the steps added.
 */
public class ApplicationImpl extends Application {

    /**
     * Set only in doStart; doStop dereferences it, so a stop needs an earlier start.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        // Quarkus.run made the JBoss log manager the JDK's; this gives it the console handler.
        LoggingSetupRecorder.handleFailedStart();
        // A new context on each start, so values stored during an earlier run are not seen by the
        // steps.
        context = new StartupContext();
        context.setCommandLineArguments(args);
        // Each step reads the keys that steps before it put; the socket opens last.
        StartupTask[] steps = {
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new HttpSecurityProcessor$initBasicAuth220773492(),
                new ArcProcessor$generateResources686947423(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new SmallRyeReactiveMessagingProcessor$build1996852156(),
                new MongoClientProcessor$build173699876(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new VertxCoreProcessor$createVertxContextHandlers1591046784(),
                new VertxCoreProcessor$createVertxThreadFactory67649538(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new BlockingOperationControlBuildStep$blockingOP644194099(),
                new SmallRyeContextPropagationProcessor$build1142756681(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new MongoClientProcessor$generateClientBeans1756432087(),
                new SmallRyeOpenApiProcessor$handler839556836(),
                new OidcBuildStep$setup1324460492(),
                new OidcBuildStep$setupTokenCache293145118(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new SwaggerUiProcessor$registerSwaggerUiHandler1853629073(),
                new ResteasyStandaloneBuildStep$boot891824740(),
                new VertxHttpProcessor$cors1346151402(),
                new StaticResourcesProcessor$runtimeInit860891204(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownBuildSteps$setupShutdown166623997(),
                new VertxHttpProcessor$openSocket1298297236() };
        // Steps run one after another on the calling thread. An exception from any step ends the
        // loop, so the later steps never run, including the one that opens the socket.
        for (StartupTask step : steps) {
            step.deploy(context);
        }
        // Reached only after every step has returned, so a failed start prints no startup line.
        Timing.printStartupTime(getName(), "1.0.0", "2.8.3.Final", "mongodb-client, oidc, resteasy, security, "
                + "smallrye-context-propagation, smallrye-health, smallrye-openapi, smallrye-reactive-messaging, swagger-ui, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        // The context is closed before the stop time is printed, so the printed stop comes after
        // the shutdown tasks have run.
        context.close();
        Timing.printStopTime(getName(), false);
    }

    @Override
    public String getName() {
        // This name appears in both the startup and the stop timing lines.
        return "service";
    }
}

/*
 * Registers HTTP routes on two routers through VertxHttpRecorder.addRoute. Each route is a
 * BasicRoute with a path, plus an order for the two catch-all routes, paired with a handler and a
 * HandlerType of NORMAL or BLOCKING. The Swagger UI, swagger document and catch-all routes go on
 * the main router that preinitializeRouter stored under proxykey60. Midway, initializeRouter
 * builds a second router from the Vert.x supplier (proxykey45) and stores it under proxykey147,
 * and the six health routes go on that router. finalizeRouter later hands proxykey147 to
 * mountFrameworkRouter with "/q/".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] array = $quarkus$createArray();

        deploy_0(context, array);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        Object httpConfigurationValue = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, ((RuntimeValue) httpConfigurationValue));
        // "/swagger-ui" and "/swagger-ui*" share the proxykey64 handler, so the exact path and its
        // wildcard form are both registered with NORMAL handling.
        Object swaggerUiRoute = new BasicRoute();
        ((BasicRoute) swaggerUiRoute).setPath("/swagger-ui");
        Object swaggerUiRouter = context.getValue("proxykey60");
        Object swaggerUiHandler = context.getValue("proxykey64");
        // HandlerType.valueOf throws IllegalArgumentException if the name is not a constant of the
        // enum, and the same holds for the BLOCKING lookups below.
        Object swaggerUiType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) swaggerUiRouter), ((Function) swaggerUiRoute), ((Handler) swaggerUiHandler),
                ((HandlerType) swaggerUiType));
        Object swaggerUiWildcardRoute = new BasicRoute();
        ((BasicRoute) swaggerUiWildcardRoute).setPath("/swagger-ui*");
        Object swaggerUiWildcardRouter = context.getValue("proxykey60");
        Object swaggerUiWildcardHandler = context.getValue("proxykey64");
        Object swaggerUiWildcardType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) swaggerUiWildcardRouter), ((Function) swaggerUiWildcardRoute),
                ((Handler) swaggerUiWildcardHandler), ((HandlerType) swaggerUiWildcardType));
        Object vertx = context.getValue("proxykey45");
        // A second router, separate from the proxykey60 router, is created here. It must be stored
        // under proxykey147 before the health routes below read that key.
        Object frameworkRouter = recorder.initializeRouter(((Supplier) vertx));
        context.putValue("proxykey147", frameworkRouter);
        Object healthRoute = new BasicRoute();
        ((BasicRoute) healthRoute).setPath("/health");
        // Each health handler is created new here rather than read from the context, and all six
        // health routes use BLOCKING.
        Object healthHandler = new SmallRyeHealthHandler();
        Object healthRouter = context.getValue("proxykey147");
        Object healthType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) healthRouter), ((Function) healthRoute), ((Handler) healthHandler),
                ((HandlerType) healthType));
        Object livenessRoute = new BasicRoute();
        ((BasicRoute) livenessRoute).setPath("/health/live");
        Object livenessHandler = new SmallRyeLivenessHandler();
        Object livenessRouter = context.getValue("proxykey147");
        Object livenessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) livenessRouter), ((Function) livenessRoute), ((Handler) livenessHandler),
                ((HandlerType) livenessType));
        Object readinessRoute = new BasicRoute();
        ((BasicRoute) readinessRoute).setPath("/health/ready");
        Object readinessHandler = new SmallRyeReadinessHandler();
        Object readinessRouter = context.getValue("proxykey147");
        Object readinessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) readinessRouter), ((Function) readinessRoute), ((Handler) readinessHandler),
                ((HandlerType) readinessType));
        Object groupRoute = new BasicRoute();
        ((BasicRoute) groupRoute).setPath("/health/group");
        Object groupHandler = new SmallRyeHealthGroupHandler();
        Object groupRouter = context.getValue("proxykey147");
        Object groupType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) groupRouter), ((Function) groupRoute), ((Handler) groupHandler),
                ((HandlerType) groupType));
        Object wellnessRoute = new BasicRoute();
        ((BasicRoute) wellnessRoute).setPath("/health/well");
        Object wellnessHandler = new SmallRyeWellnessHandler();
        Object wellnessRouter = context.getValue("proxykey147");
        Object wellnessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) wellnessRouter), ((Function) wellnessRoute), ((Handler) wellnessHandler),
                ((HandlerType) wellnessType));
        Object startupRoute = new BasicRoute();
        ((BasicRoute) startupRoute).setPath("/health/started");
        Object startupHandler = new SmallRyeStartupHandler();
        Object startupRouter = context.getValue("proxykey147");
        Object startupType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) startupRouter), ((Function) startupRoute), ((Handler) startupHandler),
                ((HandlerType) startupType));
        // The four swagger document paths share the proxykey71 handler. Only "/swagger" is
        // BLOCKING, while the ".json", ".yaml" and ".yml" forms are NORMAL.
        Object swaggerRoute = new BasicRoute();
        ((BasicRoute) swaggerRoute).setPath("/swagger");
        Object swaggerRouter = context.getValue("proxykey60");
        Object swaggerHandler = context.getValue("proxykey71");
        Object swaggerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) swaggerRouter), ((Function) swaggerRoute), ((Handler) swaggerHandler),
                ((HandlerType) swaggerType));
        Object swaggerJsonRoute = new BasicRoute();
        ((BasicRoute) swaggerJsonRoute).setPath("/swagger.json");
        Object swaggerJsonRouter = context.getValue("proxykey60");
        Object swaggerJsonHandler = context.getValue("proxykey71");
        Object swaggerJsonType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) swaggerJsonRouter), ((Function) swaggerJsonRoute), ((Handler) swaggerJsonHandler),
                ((HandlerType) swaggerJsonType));
        Object swaggerYamlRoute = new BasicRoute();
        ((BasicRoute) swaggerYamlRoute).setPath("/swagger.yaml");
        Object swaggerYamlRouter = context.getValue("proxykey60");
        Object swaggerYamlHandler = context.getValue("proxykey71");
        Object swaggerYamlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) swaggerYamlRouter), ((Function) swaggerYamlRoute), ((Handler) swaggerYamlHandler),
                ((HandlerType) swaggerYamlType));
        Object swaggerYmlRoute = new BasicRoute();
        ((BasicRoute) swaggerYmlRoute).setPath("/swagger.yml");
        Object swaggerYmlRouter = context.getValue("proxykey60");
        Object swaggerYmlHandler = context.getValue("proxykey71");
        Object swaggerYmlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) swaggerYmlRouter), ((Function) swaggerYmlRoute), ((Handler) swaggerYmlHandler),
                ((HandlerType) swaggerYmlType));
        Object rootRoute = new BasicRoute();
        ((BasicRoute) rootRoute).setPath("/");
        ((BasicRoute) rootRoute).setOrder(10001);
        Object rootRouter = context.getValue("proxykey60");
        Object rootHandler = context.getValue("proxykey145");
        Object rootType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) rootRouter), ((Function) rootRoute), ((Handler) rootHandler),
                ((HandlerType) rootType));
        Object wildcardRoute = new BasicRoute();
        ((BasicRoute) wildcardRoute).setPath("/*");
        ((BasicRoute) wildcardRoute).setOrder(10001);
        Object wildcardRouter = context.getValue("proxykey60");
        Object wildcardHandler = context.getValue("proxykey145");
        Object wildcardType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) wildcardRouter), ((Function) wildcardRoute), ((Handler) wildcardHandler),
                ((HandlerType) wildcardType));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

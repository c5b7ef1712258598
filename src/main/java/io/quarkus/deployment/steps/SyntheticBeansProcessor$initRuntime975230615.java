/*
 * Hands the bean container a set of ready-made objects taken from the shared StartupContext. It
 * first turns the router values stored under proxykey60 and proxykey61 into suppliers with
 * ArcRecorder.createSupplier and stores them under proxykey113 and proxykey114. It then gathers
 * twelve context values into a map keyed by bean identifier strings and passes that map to
 * initRuntimeSupplierBeans. Several of these values are put into the context by other tasks in
 * this document, such as the Vert.x instance (proxykey45), the two event loop suppliers
 * (proxykey48, proxykey49) and the routers, so those tasks have to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] array = $quarkus$createArray();

        deploy_0(context, array);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ArcRecorder recorder = new ArcRecorder();
        // These two puts must come before the map is filled, because proxykey113 and proxykey114
        // are read back below as the router and mutiny router entries.
        context.putValue("proxykey113",
                recorder.createSupplier(
                        (RuntimeValue) context.getValue("proxykey60")));
        context.putValue("proxykey114",
                recorder.createSupplier(
                        (RuntimeValue) context.getValue("proxykey61")));
        // Every key is distinct, so no put overwrites another. The two EventLoopGroup keys differ
        // only in their suffix, so the proxykey49 and proxykey48 values are kept as separate
        // entries.
        Map beans = new HashMap();
        Object bossEventLoopGroup = context.getValue("proxykey49");
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        Object reactiveMongoClient = context.getValue("proxykey85");
        beans.put("io_quarkus_mongodb_reactive_ReactiveMongoClient_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", reactiveMongoClient);
        Object vertx = context.getValue("proxykey45");
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object mutinyRouter = context.getValue("proxykey114");
        beans.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        Object oasFilter = context.getValue("proxykey69");
        beans.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", oasFilter);
        Object managedExecutor = context.getValue("proxykey46");
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object router = context.getValue("proxykey113");
        beans.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        Object basicAuthMechanism = context.getValue("proxykey36");
        beans.put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                basicAuthMechanism);
        // Unlike the other entries, this value is read with StartupContext's fixed
        // raw-command-line-args key rather than a proxykey, and it is registered under a
        // java.lang.Object key.
        Object commandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        Object mainEventLoopGroup = context.getValue("proxykey48");
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        Object tenantConfigBean = context.getValue("proxykey54");
        beans.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
        Object userInfoCache = context.getValue("proxykey56");
        beans.put(
                "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                userInfoCache);
        // Called once, after all twelve entries are in place.
        recorder.initRuntimeSupplierBeans(beans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

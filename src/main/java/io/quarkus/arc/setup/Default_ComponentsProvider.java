/*
 * Lists every bean the container knows, which the container picks up through ComponentsProvider.
 * Library classes that the request path looks up become beans whose scope is read from their
 * annotations; a few get hand-written creators, client proxies or instances taken from config; the
 * rest are singletons whose instances come from ArcRecorder.supplierMap, filled by the startup
 * steps under the same identifiers. Only beans are returned; the other collections given to
 * Components are empty.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.mongodb.reactive.ReactiveMongoClient;
import io.quarkus.mongodb.runtime.MongoClientSupport;
import io.quarkus.mongodb.runtime.MongoClients;
import io.quarkus.mongodb.runtime.MongodbConfig;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver;
import io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.oidc.runtime.OidcIdentityProvider;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ClientProxy;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.netty.channel.EventLoopGroup;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.openapi.OASFilter;

/**
 * The beans of the container, found by ServiceLoader: the library's classes that the request path
 * looks up, the config roots they take, and the synthetic beans whose instances the startup steps
 * put into ArcRecorder.supplierMap under their identifiers.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // Each class here is built by Default_Bean.create when first needed, so its first declared
        // constructor and its @Inject fields must be resolvable from the other beans in this list.
        for (Class<?> beanClass : List.of(HttpAuthenticator.class, HttpAuthorizer.class, PathMatchingHttpSecurityPolicy.class,
                AuthorizationController.class, SmallRyeHealthReporter.class, AsyncHealthCheckFactory.class,
                OpenApiDocumentService.class, MongoClients.class, OidcAuthenticationMechanism.class, OidcIdentityProvider.class,
                DefaultTenantConfigResolver.class)) {
            beans.add(Default_Bean.of(beanClass));
        }
        // Exposed under IdentityProviderManager's types, but the instance is what ipm() returns on
        // a freshly created IdentityProviderManagerCreator; being application scoped, the context
        // keeps that one result.
        beans.add(new Default_Bean<>(IdentityProviderManager.class.getName(), IdentityProviderManager.class,
                ApplicationScoped.class, () -> Default_Bean.create(IdentityProviderManagerCreator.class).ipm(), null));
        // Request scoped: callers keep the client proxy, which reaches the instance of the current request.
        beans.add(new Default_Bean<CurrentIdentityAssociation>(SecurityIdentityAssociation.class.getName(),
                SecurityIdentityAssociation.class, RequestScoped.class, () -> Default_Bean.create(SecurityIdentityAssociation.class),
                delegate -> (CurrentIdentityAssociation) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] { CurrentIdentityAssociation.class },
                        (proxy, method, arguments) -> method.invoke(delegate.get(), arguments))));
        // CurrentVertxRequest_ClientProxy receives the supplier that fetches the active request
        // context's instance, so each call lands on the current request's object.
        beans.add(new Default_Bean<CurrentVertxRequest>(CurrentVertxRequest.class.getName(), CurrentVertxRequest.class,
                RequestScoped.class, CurrentVertxRequest::new, CurrentVertxRequest_ClientProxy::new));
        // Config.MongodbConfig already holds the mapped configuration; the singleton bean only
        // hands it out.
        beans.add(new Default_Bean<>(MongodbConfig.class.getName(), MongodbConfig.class, Singleton.class,
                () -> Config.MongodbConfig, null));
        // Lets injection points ask for the MicroProfile Config itself.
        beans.add(new Default_Bean<>(org.eclipse.microprofile.config.Config.class.getName(),
                org.eclipse.microprofile.config.Config.class, Singleton.class, ConfigProvider::getConfig, null));

        // Both event loop groups have the type EventLoopGroup and are told apart only by their
        // qualifier; since a given qualifier replaces Default, an injection point without one of
        // these qualifiers matches neither.
        synthetic(beans, "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", EventLoopGroup.class,
                new AnnotationLiteral<BossEventLoopGroup>() {
                });
        synthetic(beans, "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", EventLoopGroup.class,
                new AnnotationLiteral<MainEventLoopGroup>() {
                });
        // The bean class String[] gives the types String[], Object, Cloneable and Serializable.
        synthetic(beans, "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", String[].class,
                new AnnotationLiteral<CommandLineArguments>() {
                });
        // Synthetic beans given no qualifier are @Default.
        synthetic(beans, "io_quarkus_mongodb_reactive_ReactiveMongoClient_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                ReactiveMongoClient.class);
        synthetic(beans, "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", Vertx.class);
        synthetic(beans, "io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                io.vertx.mutiny.ext.web.Router.class);
        synthetic(beans, "org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", OASFilter.class);
        synthetic(beans, "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                SmallRyeManagedExecutor.class);
        synthetic(beans, "io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", Router.class);
        synthetic(beans, "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                BasicAuthenticationMechanism.class);
        synthetic(beans, "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", TenantConfigBean.class);
        synthetic(beans, "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                DefaultTokenIntrospectionUserInfoCache.class);
        synthetic(beans, "io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                MongoClientSupport.class);
        synthetic(beans, "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c",
                SmallRyeReactiveMessagingContext.class);
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * Each synthetic bean is a singleton whose identifier is both its bean id and its key in
     * ArcRecorder.supplierMap. The map is read only when the singleton is first created, not here,
     * so the startup steps need only fill it before that first lookup; the stored supplier's get
     * then yields the instance.
     */
    private static void synthetic(List<InjectableBean<?>> beans, String identifier, Class<?> type, Annotation... qualifiers) {
        beans.add(new Default_Bean<>(identifier, type, Singleton.class, () -> ArcRecorder.supplierMap.get(identifier).get(), null,
                qualifiers));
    }
}

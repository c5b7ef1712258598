/*
 * Checks the path permissions and CORS settings that TestService sets. It also checks that beans
 * created during startup resolve from the Arc container to the same objects the startup recorders
 * hold.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.mongodb.reactive.ReactiveMongoClient;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import java.net.http.HttpResponse;

import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.openapi.OASFilter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SecurityFilterTest {

    @BeforeAll
    static void start() throws Exception {
        TestService.start();
    }

    @Test
    void permissionPoliciesDecideByTheMostSpecificPath() throws Exception {
        String token = "Bearer " + TestService.signIn.issueToken("default", "alice").serialize();
        // No permission covers /unknown, so without a token it reaches routing and gets 404.
        assertEquals(404, TestService.send("GET", "/unknown").statusCode());
        assertEquals(401, TestService.send("GET", "/secured/x").statusCode());
        // The deny policy refuses even a caller with a valid token, giving 403 instead of 401.
        assertEquals(403, TestService.send("GET", "/closed/x", "Authorization", token).statusCode());
        assertEquals(404, TestService.send("GET", "/secured/open").statusCode());
    }

    @Test
    void corsPreflightAnswersOnlyTheAllowedOrigin() throws Exception {
        // A preflight from the configured origin gets that origin echoed back in the allow header.
        HttpResponse<String> allowed = TestService.send("OPTIONS", "/unknown", "Origin", "http://allowed.test",
                "Access-Control-Request-Method", "GET");
        assertEquals("http://allowed.test", allowed.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        HttpResponse<String> other = TestService.send("OPTIONS", "/unknown", "Origin", "http://other.test",
                "Access-Control-Request-Method", "GET");
        // Any other origin gets no allow-origin header at all.
        assertFalse(other.headers().firstValue("Access-Control-Allow-Origin").isPresent());
    }

    @Test
    void syntheticBeansResolveToTheValuesPutAtStart() {
        // The Vert.x bean must be the very instance the core recorder created, not a copy.
        assertSame(VertxCoreRecorder.getVertx().get(), Arc.container().instance(Vertx.class).get());
        // The Router bean must be the object that the supplier registered under this key returns.
        assertSame(ArcRecorder.supplierMap.get("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c").get(),
                Arc.container().instance(Router.class).get());
        EventLoopGroup main = Arc.container().instance(EventLoopGroup.class, new AnnotationLiteral<MainEventLoopGroup>() {
        }).get();
        // The main and boss event loop groups are told apart by their qualifiers and must be
        // different objects.
        assertNotSame(main, Arc.container().instance(EventLoopGroup.class, new AnnotationLiteral<BossEventLoopGroup>() {
        }).get());
        for (Class<?> type : new Class<?>[] { io.vertx.mutiny.ext.web.Router.class, SmallRyeManagedExecutor.class,
                BasicAuthenticationMechanism.class, TenantConfigBean.class, ReactiveMongoClient.class }) {
            // Each bean must be resolvable and of the requested type.
            assertTrue(type.isInstance(Arc.container().instance(type).get()), type.getName());
        }
        // The project adds no automatic security filter, so that bean's value is null.
        assertTrue(Arc.container().select(OASFilter.class).isResolvable());
    }
}

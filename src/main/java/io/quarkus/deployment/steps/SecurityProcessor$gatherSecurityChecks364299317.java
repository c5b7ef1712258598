/*
 * Registers security checks for four security interceptors at startup. deploy_0 makes eight
 * checks, two each for roles-allowed, permit-all, authenticated and deny-all, and stores each
 * under its own key. It then starts a builder, binds one check to each interceptor's constructor
 * and intercept method, and calls create. Every value passes through the StartupContext: checks
 * are put by key and read back by the same key, so keys and bindings must stay in step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        io.quarkus.security.runtime.SecurityCheckRecorder instance = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // Each roles-allowed check gets its own one-element role array, built separately for each
        // call.
        java.lang.String[] arr1 = new String[1];
        arr1[0] = "";
        context.putValue("proxykey74", instance.rolesAllowed(arr1));
        java.lang.String[] arr2 = new String[1];
        arr2[0] = "";
        context.putValue("proxykey75", instance.rolesAllowed(arr2));
        // Each kind gets two separate checks: the first key of a pair goes to the interceptor's
        // <init>, the second to its intercept method, as the addMethod calls below show.
        context.putValue("proxykey76", instance.permitAll());
        context.putValue("proxykey77", instance.permitAll());
        context.putValue("proxykey78", instance.authenticated());
        context.putValue("proxykey79", instance.authenticated());
        context.putValue("proxykey80", instance.denyAll());
        context.putValue("proxykey81", instance.denyAll());
        // Every addMethod below adds to this one builder, stored under proxykey83.
        context.putValue("proxykey83", instance.newBuilder());
        // A zero-length parameter array describes the no-argument <init> being bound.
        java.lang.String[] arr8 = new String[0];
        Object key83value = context.getValue("proxykey83");
        final Object key74value = context.getValue("proxykey74");
        // Methods are identified by class name, method name and parameter type names, so renaming
        // an interceptor class or changing a signature needs these strings updated.
        instance.addMethod((io.quarkus.runtime.RuntimeValue) key83value, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", arr8, (io.quarkus.security.spi.runtime.SecurityCheck) key74value);
        java.lang.String[] arr9 = new String[1];
        // Parameter types are given as fully qualified names; intercept is matched with a single
        // InvocationContext parameter.
        arr9[0] = "javax.interceptor.InvocationContext";
        final Object key75value = context.getValue("proxykey75");
        instance.addMethod((io.quarkus.runtime.RuntimeValue) key83value, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", arr9, (io.quarkus.security.spi.runtime.SecurityCheck) key75value);
        java.lang.String[] arr10 = new String[1];
        arr10[0] = "javax.interceptor.InvocationContext";
        final Object key77value = context.getValue("proxykey77");
        // Bindings are not in key order: proxykey77 here is the second permit-all check, while the
        // first, proxykey76, is bound last to the PermitAllInterceptor <init>.
        instance.addMethod((io.quarkus.runtime.RuntimeValue) key83value, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", arr10, (io.quarkus.security.spi.runtime.SecurityCheck) key77value);
        java.lang.String[] arr11 = new String[0];
        final Object key80value = context.getValue("proxykey80");
        instance.addMethod((io.quarkus.runtime.RuntimeValue) key83value, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", arr11, (io.quarkus.security.spi.runtime.SecurityCheck) key80value);
        java.lang.String[] arr12 = new String[1];
        arr12[0] = "javax.interceptor.InvocationContext";
        final Object key81value = context.getValue("proxykey81");
        instance.addMethod((io.quarkus.runtime.RuntimeValue) key83value, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", arr12, (io.quarkus.security.spi.runtime.SecurityCheck) key81value);
        java.lang.String[] arr13 = new String[0];
        final Object key78value = context.getValue("proxykey78");
        instance.addMethod((io.quarkus.runtime.RuntimeValue) key83value, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", arr13, (io.quarkus.security.spi.runtime.SecurityCheck) key78value);
        java.lang.String[] arr14 = new String[1];
        arr14[0] = "javax.interceptor.InvocationContext";
        final Object key79value = context.getValue("proxykey79");
        instance.addMethod((io.quarkus.runtime.RuntimeValue) key83value, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", arr14, (io.quarkus.security.spi.runtime.SecurityCheck) key79value);
        java.lang.String[] arr15 = new String[0];
        final Object key76value = context.getValue("proxykey76");
        instance.addMethod((io.quarkus.runtime.RuntimeValue) key83value, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", arr15, (io.quarkus.security.spi.runtime.SecurityCheck) key76value);
        // create runs only after all eight methods have been added to the builder.
        instance.create((io.quarkus.runtime.RuntimeValue) key83value);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Builds the bean container at startup. deploy records the step name, then deploy_0 gets a
 * container from ArcRecorder and stores it in the shared StartupContext. It then initializes the
 * bean container with that container and one value put there by an earlier task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources686947423 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        try {
        io.quarkus.arc.runtime.ArcRecorder instance = new io.quarkus.arc.runtime.ArcRecorder();
        context.putValue("proxykey133", instance.getContainer((io.quarkus.runtime.ShutdownContext) 
        context.getValue("io.quarkus.runtime.ShutdownContext")));
        java.util.ArrayList list1 = new java.util.ArrayList(1);
        // Reads proxykey41, which the HTTP security task stores from initPermissions, so that task
        // must run before this one.
        list1.add(context.getValue("proxykey41"));
        context.putValue("proxykey135", instance.initBeanContainer((io.quarkus.arc.ArcContainer) context.getValue("proxykey133"), list1));
        } catch (Throwable t) {
          // Checked exceptions from the recorder calls leave deploy as they are, without a
          // wrapper.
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

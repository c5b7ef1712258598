package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that tells the blocking operation control how to detect a Vert.x IO thread; the
 * RESTEasy handler asks it on every request.
 */
public class BlockingOperationControlBuildStep$blockingOP644194099 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        java.util.ArrayList detectors = new java.util.ArrayList(1);
        detectors.add(new io.quarkus.vertx.core.runtime.VertxCoreRecorder().detector());
        new io.quarkus.runtime.BlockingOperationRecorder().control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

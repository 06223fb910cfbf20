/*
 * Startup task that has ArcRecorder handle the application's lifecycle events in normal launch
 * mode, using the shutdown context held among the startup values.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1316706796 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        // $quarkus$createArray returns an empty array, so deploy_0 gets no extra values through
        // os.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        ArcRecorder arcRecorder = new ArcRecorder();
        // Looked up under the full name of the ShutdownContext interface among the values the
        // startup steps share.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        arcRecorder.handleLifecycleEvents((ShutdownContext) shutdownContext, LaunchMode.NORMAL, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

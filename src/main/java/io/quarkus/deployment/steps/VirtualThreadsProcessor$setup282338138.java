/*
 * Runs one startup task that sets up virtual threads. deploy records the build step name, then
 * deploy_0 creates a recorder and passes it the virtual-threads config, the shutdown context
 * stored in the startup context, and the NORMAL launch mode. It then stores the recorder's current
 * supplier back into the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;

public class VirtualThreadsProcessor$setup282338138 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] bytecodeRecorders) {
        VirtualThreadsRecorder recorder = new VirtualThreadsRecorder();

        VirtualThreadsConfig virtualThreadsConfig = Config.VirtualThreadsConfig_2;

        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed here rather than read from the context, so setup always sees
        // NORMAL.
        LaunchMode launchMode = LaunchMode.NORMAL;

        recorder.setupVirtualThreads(virtualThreadsConfig, (ShutdownContext) shutdownContext, launchMode);

        // Publish the recorder's current supplier so later startup steps can pick it up
        context.putValue("proxykey26", recorder.getCurrentSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}

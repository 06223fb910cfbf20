/*
 * Startup task that configures context propagation at static init with one context provider,
 * Arc's, and one extension, Mutiny's context manager extension.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;

public class SmallRyeContextPropagationProcessor$buildStatic1324020204 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objArray) {
        SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();
        ArrayList providers = new ArrayList();
        providers.add(new ArcContextProvider());
        ArrayList extensions = new ArrayList();
        extensions.add(new MutinyContextManagerExtension());
        // The recorder receives exactly the one provider and one extension added above; any
        // further provider or extension has to be added to these lists before this call.
        smallRyeContextPropagationRecorder.configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

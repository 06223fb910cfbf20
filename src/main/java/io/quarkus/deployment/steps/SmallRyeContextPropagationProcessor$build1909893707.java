/*
 * Startup task that sets up SmallRye context propagation from an executor and the shutdown context
 * held in the StartupContext. It then publishes a managed executor under a new key for later
 * tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objArray) {
        SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();
        // Both arguments come from earlier tasks through the context. The casts throw
        // ClassCastException if a stored value has another type.
        smallRyeContextPropagationRecorder.configureRuntime((ExecutorService)startupContext.getValue("proxykey41"), (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        // This runs after configureRuntime on the same recorder and reuses the proxykey41
        // executor. SyntheticBeansProcessor later reads the result from proxykey49.
        startupContext.putValue("proxykey49", smallRyeContextPropagationRecorder.initializeManagedExecutor((ExecutorService)startupContext.getValue("proxykey41")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

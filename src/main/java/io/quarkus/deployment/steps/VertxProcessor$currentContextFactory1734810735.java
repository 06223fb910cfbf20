/*
 * Startup task that gets the current context factory from VertxEventBusConsumerRecorder and stores
 * it in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

public class VertxProcessor$currentContextFactory1734810735 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        VertxEventBusConsumerRecorder vertxEventBusConsumerRecorder = new VertxEventBusConsumerRecorder();
        // Nothing uses the factory here; it is kept under this key in the context the startup
        // steps share.
        context.putValue("proxykey3", vertxEventBusConsumerRecorder.currentContextFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

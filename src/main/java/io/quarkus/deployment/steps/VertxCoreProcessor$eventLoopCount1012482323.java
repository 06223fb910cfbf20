/*
 * Computes the event loop thread count from the quarkus.vertx config mapping and stores the result
 * under proxykey31. The HTTP socket step reads that value as a Supplier and passes it to
 * startServer, so this step must run first. The mapping is read by casting the current config to
 * SmallRyeConfig, which throws ClassCastException for any other implementation.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        Object vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        context.putValue("proxykey31",
                vertxCoreRecorder.calculateEventLoopThreads((VertxConfiguration) vertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

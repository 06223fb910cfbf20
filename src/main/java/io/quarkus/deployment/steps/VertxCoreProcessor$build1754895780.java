/*
 * Creates the Vert.x instance at startup and stores it, with two related suppliers, in the startup
 * context. configureVertx receives the quarkus.vertx config mapping, the static thread pool
 * config, an empty customizer list, the shutdown context and the executor from proxykey41. Its
 * result is stored under proxykey44, and later steps read it there as a Supplier. The main and
 * boss suppliers are stored under proxykey45 and proxykey46. This step must run after the one that
 * stores proxykey41.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1754895780 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        // The current MicroProfile config is cast to SmallRyeConfig, so any other config
        // implementation makes this line throw ClassCastException.
        Object vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        ArrayList customizers = new ArrayList<>();
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executorService = context.getValue("proxykey41");
        context.putValue("proxykey44",
                vertxCoreRecorder.configureVertx((VertxConfiguration) vertxConfiguration, threadPoolConfig,
                        launchMode, (ShutdownContext) shutdownContext,
                        customizers, (ExecutorService) executorService));
        context.putValue("proxykey45", vertxCoreRecorder.mainSupplier());
        context.putValue("proxykey46", vertxCoreRecorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

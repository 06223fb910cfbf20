/*
 * Sets up event bus consumers on the Vert.x instance from proxykey44 and then force-starts the
 * recorder, storing the result under proxykey68. configureVertx receives empty message consumer
 * configurations, an empty codec map and an empty selector type list, along with a fixed NORMAL
 * launch mode and the shutdown context. This step must run after the one that stores proxykey44.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build1650975632 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        VertxEventBusConsumerRecorder vertxEventBusConsumerRecorder = new VertxEventBusConsumerRecorder();
        HashMap messageConsumerConfigurations = new HashMap<>();
        HashMap codecByClass = new HashMap<>();
        ArrayList selectorTypes = new ArrayList<>();
        Object vertx = context.getValue("proxykey44");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        vertxEventBusConsumerRecorder.configureVertx((Supplier) vertx, messageConsumerConfigurations,
                launchMode, (ShutdownContext) shutdownContext, codecByClass, selectorTypes);

        // forceStart looks up proxykey44 a second time instead of reusing the local vertx
        // variable. Both lookups read the same key, and configureVertx has already run by the time
        // forceStart is called.
        context.putValue("proxykey68",
                vertxEventBusConsumerRecorder.forceStart((Supplier) context.getValue("proxykey44")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Startup task that builds a ShutdownRecorder from the shutdown configuration and gives it its
 * listeners, read partly from values that earlier startup tasks put into the shared
 * StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.Arrays;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objArray) {
        ShutdownRecorder shutdownRecorder = new ShutdownRecorder(Config.ShutdownConfig);
        // The listener list is a new ShutdownReadinessListener followed by the values stored under
        // proxykey59 and proxykey97. It is copied into an ArrayList because Arrays.asList alone
        // returns a fixed-size list.
        shutdownRecorder.setListeners(new ArrayList(Arrays.asList(
            new ShutdownReadinessListener(), startupContext.getValue("proxykey59"), startupContext.getValue("proxykey97")))
            , false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Startup task that sets up logging at runtime init from the static log and console config roots,
 * then stores the result in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The Config roots are static fields filled only by Config.readConfig, so it has to run
        // before this task, or they are still null.
        LoggingSetupRecorder loggingSetupRecorder = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
        RuntimeValue noHandler = new RuntimeValue(Optional.empty());
        // Every other input is empty: no discovered components, an empty map and lists, and empty
        // optionals; what initializeLogging returns is kept under this key.
        context.putValue("proxykey59", loggingSetupRecorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig,
                DiscoveredLogComponents.ofEmpty(), new HashMap<>(), false, noHandler, new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new RuntimeValue(Optional.empty()), LaunchMode.NORMAL, true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

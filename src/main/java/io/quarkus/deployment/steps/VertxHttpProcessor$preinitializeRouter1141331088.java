/*
 * Builds a VertxHttpRecorder from the shared Config values at startup and stores two router values
 * in the StartupContext. deploy records the step name and hands off to deploy_0. deploy_0 reads a
 * Supplier that an earlier task stored under proxykey44, and it writes its results under
 * proxykey51 and proxykey54.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;
        // The runtime configurations are wrapped in RuntimeValue to match the recorder
        // constructor, while the build-time configurations are passed directly.
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementInterfaceConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(
                httpBuildTimeConfig, managementInterfaceBuildTimeConfig,
                httpConfigurationValue, managementConfigurationValue);

        context.putValue("proxykey51",
                vertxHttpRecorder.initializeRouter((Supplier) context.getValue("proxykey44")));

        // This must run after the proxykey51 putValue, because it reads that stored router back as
        // its input.
        context.putValue("proxykey54",
                vertxHttpRecorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey51")));
    }

    /**
     * Always returns an empty array, so os carries nothing into deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Starts the HTTP server with a VertxHttpRecorder built from the static HTTP configs. startServer
 * receives the Vert.x supplier from proxykey44, the shutdown context, a fixed NORMAL launch mode
 * and the event loop count from proxykey31, so the steps that store those two keys must run first.
 * Any exception from startServer, checked or unchecked, is rethrown as is through a generic helper
 * instead of being wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket189362710 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementInterfaceConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(
                httpBuildTimeConfig, managementInterfaceBuildTimeConfig,
                httpConfigurationValue, managementConfigurationValue);

        ArrayList websocketSubProtocols = new ArrayList<>();
        Object vertx = context.getValue("proxykey44");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object eventLoopCount = context.getValue("proxykey31");
        try {
        // The boolean flags are fixed, and a freshly created empty list is passed as the websocket
        // sub-protocols.
        vertxHttpRecorder.startServer((Supplier) vertx, (ShutdownContext) shutdownContext,
                launchMode, false, true, (Supplier) eventLoopCount,
                websocketSubProtocols, false, true);
        } catch (Throwable throwable) {
            // rethrow$ always throws, so the outer throw is never reached. It only lets the catch
            // block end without falling through.
            throw rethrow$(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast to T is erased at runtime.
     * The original Throwable, even a checked exception, therefore propagates without deploy_0
     * declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

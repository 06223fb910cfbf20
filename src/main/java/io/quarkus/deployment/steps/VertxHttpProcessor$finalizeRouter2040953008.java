/*
 * Completes HTTP router setup: it stores a graceful shutdown handler, mounts the framework router
 * on the main router at /q/, and wraps the CORS handler in a filter. It then calls finalizeRouter
 * with the bean container, Vert.x supplier, routers, body handler, shutdown config and executor
 * taken from the context. Every key it reads (proxykey15, 41, 44, 51, 53, 54, 66 and 92) must
 * already be stored by earlier steps. proxykey97 is stored here and then read back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter2040953008 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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

        // The handler is read back later under proxykey97 and cast to GracefulShutdownFilter, so
        // it must be of that type.
        context.putValue("proxykey97", vertxHttpRecorder.createGracefulShutdownHandler());

        Object mainRouter = context.getValue("proxykey51");
        Object frameworkRouter = context.getValue("proxykey66");
        // The framework router from proxykey66, stored by the initializeRouter step, is mounted
        // with /q/ as its path, so its /health route is served as /q/health.
        vertxHttpRecorder.mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q/");

        // The CORS handler is installed as a non-failure filter with priority 300
        ArrayList filters = new ArrayList<>(1);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        // False marks this as a regular request filter rather than a failure filter, and priority
        // 300 sets its place among the filters the recorder orders.
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler((Handler) context.getValue("proxykey15"));
        corsFilter.setPriority(300);
        filters.add(corsFilter);

        // No management filters, main router runtime value or body handler conditions are
        // supplied, so an empty list, an empty Optional and a zero-length array are passed in
        // their place.
        ArrayList managementFilters = new ArrayList<>();
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        Optional mainRouterRuntimeValue = Optional.empty();
        BooleanSupplier[] requireBodyHandlerConditions = new BooleanSupplier[0];
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;

        Object beanContainer = context.getValue("proxykey92");
        Object vertx = context.getValue("proxykey44");
        Object mutinyRouter = context.getValue("proxykey54");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object bodyHandler = context.getValue("proxykey53");
        Object gracefulShutdownFilter = context.getValue("proxykey97");
        Object executor = context.getValue("proxykey41");
        // The root path "/" and the framework path "/q/" passed here must match the mount path
        // used above. Each cast throws ClassCastException if a stored value has another type.
        vertxHttpRecorder.finalizeRouter((BeanContainer) beanContainer, null, filters, managementFilters,
                (Supplier) vertx, liveReloadConfig, mainRouterRuntimeValue, (RuntimeValue) mainRouter,
                (RuntimeValue) mutinyRouter, (RuntimeValue) frameworkRouter, null, "/", "/q/", launchMode,
                requireBodyHandlerConditions, (Handler) bodyHandler, (GracefulShutdownFilter) gracefulShutdownFilter,
                shutdownConfig, (Executor) executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Creates the framework router from the Vert.x supplier stored under proxykey44 and stores it
 * under proxykey66. It then registers seven SmallRye Health handlers on that router. Each route is
 * a BasicRoute with a fixed path and a freshly created handler: the base health path, its live,
 * ready, group, well and started sub-paths, and a wildcard group path. The router finalizing step
 * mounts this router under /q/, so it, like any other reader of proxykey66, must run after this
 * step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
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

        // The router must be stored before any addRoute call, because each call fetches it back
        // from the context under proxykey66 instead of keeping a local reference. If the stored
        // value were not a RuntimeValue, the first of those casts would throw ClassCastException.
        context.putValue("proxykey66",
                vertxHttpRecorder.initializeRouter((Supplier) context.getValue("proxykey44")));

        // Routes are added to the framework router, not the main router, so once that router is
        // mounted under /q/ this path is served as /q/health.
        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        SmallRyeHealthHandler smallRyeHealthHandler = new SmallRyeHealthHandler();
        // HandlerType.NORMAL registers each handler as an ordinary route handler rather than as a
        // blocking or failure handler. The same type is used for all seven routes.
        vertxHttpRecorder.addRoute((RuntimeValue) context.getValue("proxykey66"), healthRoute,
                smallRyeHealthHandler, HandlerType.NORMAL);

        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler smallRyeLivenessHandler = new SmallRyeLivenessHandler();
        vertxHttpRecorder.addRoute((RuntimeValue) context.getValue("proxykey66"), livenessRoute,
                smallRyeLivenessHandler, HandlerType.NORMAL);

        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler smallRyeReadinessHandler = new SmallRyeReadinessHandler();
        vertxHttpRecorder.addRoute((RuntimeValue) context.getValue("proxykey66"), readinessRoute,
                smallRyeReadinessHandler, HandlerType.NORMAL);

        // This route covers the plain group path. The wildcard route below covers the paths
        // beneath it.
        BasicRoute healthGroupRoute = new BasicRoute();
        healthGroupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler smallRyeHealthGroupHandler = new SmallRyeHealthGroupHandler();
        vertxHttpRecorder.addRoute((RuntimeValue) context.getValue("proxykey66"), healthGroupRoute,
                smallRyeHealthGroupHandler, HandlerType.NORMAL);

        BasicRoute individualHealthGroupRoute = new BasicRoute();
        // Vert.x treats a trailing * as a prefix match, so a path such as /health/group/db reaches
        // the individual group handler instead of the plain group handler.
        individualHealthGroupRoute.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler smallRyeIndividualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        vertxHttpRecorder.addRoute((RuntimeValue) context.getValue("proxykey66"), individualHealthGroupRoute,
                smallRyeIndividualHealthGroupHandler, HandlerType.NORMAL);

        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler smallRyeWellnessHandler = new SmallRyeWellnessHandler();
        vertxHttpRecorder.addRoute((RuntimeValue) context.getValue("proxykey66"), wellnessRoute,
                smallRyeWellnessHandler, HandlerType.NORMAL);

        // The started route is the last registration. Removing or reordering these calls changes
        // only which endpoints exist, because each one pairs its own path with its own handler.
        BasicRoute startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        SmallRyeStartupHandler smallRyeStartupHandler = new SmallRyeStartupHandler();
        vertxHttpRecorder.addRoute((RuntimeValue) context.getValue("proxykey66"), startupRoute,
                smallRyeStartupHandler, HandlerType.NORMAL);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

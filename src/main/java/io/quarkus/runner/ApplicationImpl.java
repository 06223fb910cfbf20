/*
 * Application entry that runs startup tasks in a fixed order on one shared StartupContext. The
 * static initializer records timing, reads the configuration, creates the context, keeps it in
 * STARTUP_CONTEXT and deploys the static-init tasks. doStart reuses that context, stores the
 * command-line arguments, deploys the runtime tasks and reports the startup time. doStop closes
 * the context. Tasks pass values to each other only through keys in the context, so each task must
 * stay after the tasks that store the values it reads.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;

import java.util.List;

/**
 * The application: static init reads the configuration and runs the static init steps; the start runs the
 * runtime steps, which start the operator and open the HTTP socket.
 */
public class ApplicationImpl extends Application {

    /**
     * Assigned once in the static block and read by doStart and doStop; both rely on static init
     * having completed.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        // Timing starts before configuration is read, so the time reported at the end of doStart
        // includes configuration loading and every task.
        Timing.staticInitStarted(false);
        // Configuration is loaded before any task is deployed.
        Config.readConfig();
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        new VertxProcessor$currentContextFactory1734810735().deploy(startupContext);
        new KubernetesResourceBuildStep$kubernetesResourceClasses1885090519().deploy(startupContext);
        // This task reads the value under "proxykey3" from the context, so whichever earlier task
        // stores that key must stay above this line.
        new ArcProcessor$initializeContainer647015011().deploy(startupContext);
        // Must follow container creation, and must precede the first lookup of the Class[] bean,
        // whose create needs the function this task registers.
        new SyntheticBeansProcessor$initStatic700418616().deploy(startupContext);
        new SmallRyeContextPropagationProcessor$buildStatic1324020204().deploy(startupContext);
        new VertxCoreProcessor$createVertxContextHandlers780169010().deploy(startupContext);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext startupContext = STARTUP_CONTEXT;
        // The arguments are stored on the context before any runtime task runs.
        startupContext.setCommandLineArguments(args);
        new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405().deploy(startupContext);
        new VertxCoreProcessor$createVertxThreadFactory1726315113().deploy(startupContext);
        new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
        new SmallRyeContextPropagationProcessor$build1909893707().deploy(startupContext);
        new VirtualThreadsProcessor$setup282338138().deploy(startupContext);
        new VertxCoreProcessor$eventLoopCount1012482323().deploy(startupContext);
        new VertxCoreProcessor$build1754895780().deploy(startupContext);
        new VertxProcessor$build1650975632().deploy(startupContext);
        new OperatorSDKProcessor$updateControllerConfigurations58469937().deploy(startupContext);
        new VertxHttpProcessor$preinitializeRouter1141331088().deploy(startupContext);
        // Runtime synthetic beans are initialized after the Vert.x, thread-pool, operator and
        // router-preinit tasks above.
        new SyntheticBeansProcessor$initRuntime975230615().deploy(startupContext);
        new VertxHttpProcessor$cors1355075351().deploy(startupContext);
        new VertxHttpProcessor$bodyHandler1176441513().deploy(startupContext);
        new VertxHttpProcessor$initializeRouter938601780().deploy(startupContext);
        new VertxHttpProcessor$finalizeRouter2040953008().deploy(startupContext);
        new ShutdownListenerBuildStep$setupShutdown1533204416().deploy(startupContext);
        new LifecycleEventsBuildStep$startupEvent1316706796().deploy(startupContext);
        // The socket opens only after the router is finalized and the startup event is fired, so
        // the first request meets a fully built router.
        new VertxHttpProcessor$openSocket189362710().deploy(startupContext);
        // The printed name and feature list are fixed strings, and the only active profile listed
        // is prod.
        Timing.printStartupTime("debezium-operator", "3.0.0-cr2", "3.11.0",
                "cdi, kubernetes, kubernetes-client, operator-sdk, smallrye-context-propagation, smallrye-health, vertx",
                List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        // Closes the same context the static block created and every task used.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "debezium-operator";
    }
}

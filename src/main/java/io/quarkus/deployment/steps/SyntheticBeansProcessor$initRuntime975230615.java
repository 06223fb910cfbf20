/*
 * Startup task that turns values left in the StartupContext by earlier tasks into functions
 * through ArcRecorder, each stored under a new proxykey. It then maps bean identifier strings to
 * those functions and passes the map to initRuntimeSupplierBeans. It relies on earlier tasks
 * having stored the source keys. For example, proxykey49 comes from the context propagation task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objArray) {
        ArcRecorder arcRecorder = new ArcRecorder();
        // Each value read here is cast to Supplier or RuntimeValue, which picks the matching
        // createFunction overload. The raw command-line arguments come first.
        startupContext.putValue("proxykey76", arcRecorder.createFunction((Supplier)startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        startupContext.putValue("proxykey77", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey26")));
        // proxykey41 is passed without a cast. It is the same value the context propagation task
        // uses as an ExecutorService.
        startupContext.putValue("proxykey78", arcRecorder.createFunction(startupContext.getValue("proxykey41")));
        startupContext.putValue("proxykey79", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey44")));
        startupContext.putValue("proxykey80", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey46")));
        startupContext.putValue("proxykey81", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey45")));
        // This wraps the managed executor from SmallRyeContextPropagationProcessor. That executor
        // is later registered under the SmallRyeManagedExecutor key.
        startupContext.putValue("proxykey82", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey49")));
        startupContext.putValue("proxykey83", arcRecorder.createFunction((RuntimeValue)startupContext.getValue("proxykey51")));
        startupContext.putValue("proxykey84", arcRecorder.createFunction((RuntimeValue)startupContext.getValue("proxykey54")));
        startupContext.putValue("proxykey85", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey71")));
        // The map reads back the keys stored just above, so all the putValue calls must come
        // first. Each key is a type name with dots replaced by underscores and a hash suffix.
        Map map = new HashMap();
        map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", startupContext.getValue("proxykey80"));
        map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", startupContext.getValue("proxykey82"));
        map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", startupContext.getValue("proxykey81"));
        // The java.lang.Object entry gets the function built from the raw command-line arguments
        // (proxykey76).
        map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", startupContext.getValue("proxykey76"));
        // The ScheduledExecutorService entry gets proxykey78, which wraps proxykey41.
        map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", startupContext.getValue("proxykey78"));
        map.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", startupContext.getValue("proxykey83"));
        map.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", startupContext.getValue("proxykey77"));
        map.put("io_quarkiverse_operatorsdk_runtime_QuarkusConfigurationService_77538e441026d3a1c0cc6f90dad684ecd10721f4", startupContext.getValue("proxykey85"));
        map.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", startupContext.getValue("proxykey84"));
        map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", startupContext.getValue("proxykey79"));
        // All ten entries go over in one call. HashMap iteration order does not follow insertion
        // order.
        arcRecorder.initRuntimeSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

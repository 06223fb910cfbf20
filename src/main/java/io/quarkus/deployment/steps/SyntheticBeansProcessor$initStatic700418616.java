package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic700418616 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objArray) {
        ArcRecorder arcRecorder = new ArcRecorder();
        startupContext.putValue("proxykey58", arcRecorder.createFunction((RuntimeValue)startupContext.getValue("proxykey57")));
        Map map = new HashMap();
        map.put("java_lang_Class_array_8b0b1bd8c8cdbd4b6e3a0e4f0dcd5bd1ee1f52f4", startupContext.getValue("proxykey58"));
        arcRecorder.initStaticSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

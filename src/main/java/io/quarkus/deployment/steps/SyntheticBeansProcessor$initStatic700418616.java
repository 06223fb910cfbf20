/*
 * Static-init step that registers the provider function for the Class[] synthetic bean. It turns
 * the value under "proxykey57" into a function through ArcRecorder, stores that function under
 * "proxykey58", and passes it to initStaticSupplierBeans in a map keyed by a bean identifier.
 */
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
        // The key must equal the string the Class[] bean returns from getIdentifier, because that
        // bean's create looks up its provider function by that string.
        map.put("java_lang_Class_3bfd75e130226e53b222000e2c6438f1ceaa041f", startupContext.getValue("proxykey58"));
        arcRecorder.initStaticSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

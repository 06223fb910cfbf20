/*
 * Builds the bean container during static init and shares it with later tasks through the
 * StartupContext. It reads the ShutdownContext and the value under "proxykey3", creates the
 * ArcContainer through ArcRecorder and stores it under "proxykey91". It then wraps that container
 * with an empty listener list and stores the result under "proxykey92". Later tasks find both
 * values only by those keys, so this task must run before any task that reads them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$initializeContainer647015011 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        try {
            ArcRecorder arcRecorder = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object currentContextFactory = context.getValue("proxykey3");
            // The container is not kept in a local; the next step reads it back from the context
            // under the same key, so both steps depend on the key staying identical.
            context.putValue("proxykey91", arcRecorder.initContainer((ShutdownContext) shutdownContext,
                    (RuntimeValue) currentContextFactory, false));
            // The list stays empty, so initBeanContainer receives no listeners from this task.
            ArrayList listeners = new ArrayList<>();
            context.putValue("proxykey92", arcRecorder.initBeanContainer((ArcContainer) context.getValue("proxykey91"),
                    (List) listeners));
        } catch (Throwable throwable) {
            // Checked exceptions leave deploy_0 as they are, without a RuntimeException wrapper.
            throw rethrow$(throwable);
        }
    }

    /**
     * The cast to T is unchecked, so the original Throwable is thrown unchanged and the declared
     * RuntimeException return is never produced; callers write throw rethrow$(...) only to satisfy
     * the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

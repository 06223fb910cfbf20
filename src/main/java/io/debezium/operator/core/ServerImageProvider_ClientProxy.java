/*
 * Stands in for ServerImageProvider wherever it is injected, forwarding each business call to the
 * current application-scoped instance. The constructor looks up the bean and its context once by
 * identifier. Calls that arrive while bean is still null fall back to the superclass method.
 */
package io.debezium.operator.core;

import io.debezium.operator.api.model.DebeziumServer;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * ApplicationScoped
 */
public class ServerImageProvider_ClientProxy extends ServerImageProvider implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ServerImageProvider_ClientProxy(String beanId) {
        ArcContainer arcContainer = Arc.container();
        InjectableBean bean = arcContainer.bean(beanId);
        this.bean = bean;
        // Only the first context registered for the bean's scope is used.
        this.context = (InjectableContext) arcContainer.getContexts(bean.getScope()).get(0);
    }

    private ServerImageProvider arc$delegate() {
        // Fetches the current instance from the application context on every call, so the proxy
        // itself holds no instance.
        return (ServerImageProvider) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        // The bean field is still null if the superclass constructor calls this method before the
        // proxy's own fields are assigned. In that case the call runs the inherited code instead
        // of delegating.
        if (this.bean != null) {
            return this.arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public String getImage(DebeziumServer server) {
        if (this.bean != null) {
            return this.arc$delegate().getImage(server);
        } else {
            return super.getImage(server);
        }
    }

    public String getImageTag(DebeziumServer server) {
        if (this.bean != null) {
            return this.arc$delegate().getImageTag(server);
        } else {
            return super.getImageTag(server);
        }
    }
}

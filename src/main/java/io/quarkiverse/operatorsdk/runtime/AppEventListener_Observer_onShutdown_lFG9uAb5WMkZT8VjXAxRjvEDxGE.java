/*
 * Delivers Quarkus's ShutdownEvent to AppEventListener.onShutdown; getPriority places it among
 * other observers of that event, with lower values notified first.
 */
package io.quarkiverse.operatorsdk.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.ShutdownEvent;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;

public class AppEventListener_Observer_onShutdown_lFG9uAb5WMkZT8VjXAxRjvEDxGE implements InjectableObserverMethod {

    private final InjectableBean declaringBean;

    public AppEventListener_Observer_onShutdown_lFG9uAb5WMkZT8VjXAxRjvEDxGE(InjectableBean declaringBean) {
        this.declaringBean = declaringBean;
    }

    public Class getBeanClass() {
        return AppEventListener.class;
    }

    /**
     * Taken from the bean passed in, so it always matches AppEventListener_Bean's identifier.
     */
    public String getDeclaringBeanIdentifier() {
        return declaringBean.getIdentifier();
    }

    public Type getObservedType() {
        return ShutdownEvent.class;
    }

    public int getPriority() {
        return 2500;
    }

    /**
     * Passing null works because the listener bean's get ignores its argument; if the listener
     * does not exist yet, this call creates it.
     */
    public void notify(EventContext eventContext) {
        ((AppEventListener) declaringBean.get(null)).onShutdown((ShutdownEvent) eventContext.getEvent());
    }
}

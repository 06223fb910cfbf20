/*
 * Delivers Quarkus's StartupEvent to AppEventListener.onStartup; getPriority places it among other
 * observers of that event, with lower values notified first.
 */
package io.quarkiverse.operatorsdk.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;

public class AppEventListener_Observer_onStartup_WfZKTVTgBzfpdtsMqFYPkCJityc implements InjectableObserverMethod {

    private final InjectableBean declaringBean;

    public AppEventListener_Observer_onStartup_WfZKTVTgBzfpdtsMqFYPkCJityc(InjectableBean declaringBean) {
        this.declaringBean = declaringBean;
    }

    public Class getBeanClass() {
        return AppEventListener.class;
    }

    public String getDeclaringBeanIdentifier() {
        return declaringBean.getIdentifier();
    }

    public Type getObservedType() {
        return StartupEvent.class;
    }

    public int getPriority() {
        return 3123;
    }

    /**
     * get ignores its null argument. On the first event this builds the singleton listener, and
     * through its create the Operator it is given, if neither exists yet.
     */
    public void notify(EventContext eventContext) {
        ((AppEventListener) declaringBean.get(null)).onStartup((StartupEvent) eventContext.getEvent());
    }
}

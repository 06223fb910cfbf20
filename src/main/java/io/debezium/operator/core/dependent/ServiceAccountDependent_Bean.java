/*
 * Registers ServiceAccountDependent with the Quarkus ArC container as an application-scoped bean;
 * create calls the no-argument constructor, and the types set lets injection points asking for
 * ServiceAccountDependent or Object match it.
 */
package io.debezium.operator.core.dependent;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;
import java.util.function.Supplier;

/**
 * ApplicationScoped
 */
public class ServiceAccountDependent_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(ServiceAccountDependent.class, Object.class);

    public String getIdentifier() {
        return "ERPeMd7xSu_bGly3sRCIOwu9nQg";
    }

    public Object get() {
        return this;
    }

    public ServiceAccountDependent create(CreationalContext creationalContext) {
        return new ServiceAccountDependent();
    }

    public ServiceAccountDependent get(CreationalContext creationalContext) {
        // The application context keeps one instance: on the first call it runs create through
        // this bean, and later calls return the stored one. The argument is ignored in favour of a
        // new creational context.
        return (ServiceAccountDependent) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ServiceAccountDependent.class;
    }
}

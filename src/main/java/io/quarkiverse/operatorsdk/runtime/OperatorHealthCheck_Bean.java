/*
 * Registers OperatorHealthCheck as an application-scoped bean that can also be injected as a
 * HealthCheck carrying the Readiness and Any qualifiers. create makes the check with its
 * no-argument constructor and then fills its operator field from the Operator bean, so the
 * constructor runs before the field is set and cannot use it. get returns the instance in the
 * application context, creating it on first use.
 */
package io.quarkiverse.operatorsdk.runtime;

import io.javaoperatorsdk.operator.Operator;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Readiness;

/**
 * ApplicationScoped
 */
public class OperatorHealthCheck_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(OperatorHealthCheck.class, HealthCheck.class, Object.class);
    /**
     * Readiness marks the check for MicroProfile Health's readiness group; Any lets it still match
     * lookups that ask for any qualifier.
     */
    private final Set qualifiers = Sets.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE);
    private final Supplier operatorSupplier;

    public OperatorHealthCheck_Bean(Supplier operatorSupplier) {
        this.operatorSupplier = operatorSupplier;
    }

    public String getIdentifier() {
        return "FxcfaCNacaHC0R_83gbh3SCvBuI";
    }

    public Object get() {
        return this;
    }

    public OperatorHealthCheck create(CreationalContext creationalContext) {
        OperatorHealthCheck instance = new OperatorHealthCheck();
        InjectableReferenceProvider operator = (InjectableReferenceProvider) operatorSupplier.get();
        // The Operator bean returns its shared application-scoped instance; the child context only
        // ties dependents made for it to this check.
        instance.operator = (Operator) operator.get(CreationalContextImpl.child(operator, creationalContext));
        return instance;
    }

    public OperatorHealthCheck get(CreationalContext creationalContext) {
        return (OperatorHealthCheck) Arc.container().getActiveContext(ApplicationScoped.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return OperatorHealthCheck.class;
    }
}

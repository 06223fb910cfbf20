/*
 * Builds the application-scoped SmallRyeHealthReporter and fills its fields before it is used.
 * create makes the instance with its no-arg constructor, sets each check field to a container
 * selection of HealthCheck or AsyncHealthCheck for one qualifier (Liveness, Readiness, Wellness,
 * Startup, or Any for all), sets the bean manager, and only then calls postConstruct.
 * get(CreationalContext) goes through the ApplicationScoped context, so create runs only when that
 * context holds no instance.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

/**
 * ApplicationScoped
 */
public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(SmallRyeHealthReporter.class, Object.class);

    public String getIdentifier() {
        return "j0hpinrovEeMMNPv1bQxlyTN4yg";
    }

    public Object get() {
        return this;
    }

    public SmallRyeHealthReporter create(CreationalContext creationalContext) {
        SmallRyeHealthReporter instance = new SmallRyeHealthReporter();
        ArcContainer container = Arc.container();
        instance.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        instance.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        instance.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        instance.startupChecks = container.select(HealthCheck.class, Startup.Literal.INSTANCE);
        // Any matches every check, so groups overlap: ShutdownReadinessCheck, qualified Readiness
        // and Any, is in both readinessChecks and allHealthChecks.
        instance.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        instance.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        instance.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        instance.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        instance.asyncStartupChecks = container.select(AsyncHealthCheck.class, Startup.Literal.INSTANCE);
        instance.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        instance.beanManager = container.beanManager();
        // Must follow every assignment above so that postConstruct sees the fields already set.
        instance.postConstruct();
        return instance;
    }

    public SmallRyeHealthReporter get(CreationalContext creationalContext) {
        return (SmallRyeHealthReporter) Arc.container().getActiveContext(ApplicationScoped.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return SmallRyeHealthReporter.class;
    }
}

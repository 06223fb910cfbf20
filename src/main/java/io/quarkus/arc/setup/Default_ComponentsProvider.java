package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Supplier;

public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        ArrayList beans = new ArrayList();
        beans.add(new SmallRyeHealthReporter_Bean());
        beans.add(new ShutdownReadinessCheck_Bean());
        ArrayList observers = new ArrayList();
        HashSet qualifiers = new HashSet(Arrays.asList(
                "jakarta.enterprise.inject.Default",
                "jakarta.enterprise.inject.Any",
                "jakarta.enterprise.context.Initialized",
                "jakarta.enterprise.context.BeforeDestroyed",
                "jakarta.enterprise.context.Destroyed",
                "org.eclipse.microprofile.health.Liveness",
                "org.eclipse.microprofile.health.Readiness",
                "org.eclipse.microprofile.health.Startup",
                "io.smallrye.health.api.Wellness",
                "io.smallrye.health.api.HealthGroup",
                "org.eclipse.microprofile.config.inject.ConfigProperty",
                "io.quarkus.arc.All",
                "io.quarkus.kubernetes.client.KubernetesClientObjectMapper",
                "io.quarkus.kubernetes.client.KubernetesResources"));
        HashMap contextInstances = new HashMap();
        contextInstances.put(ApplicationScoped.class,
                (Supplier) Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances::new);
        return new Components(beans, observers, Collections.emptyList(), Collections.emptySet(), Collections.emptyMap(),
                Collections::emptyList, Collections.emptyMap(), qualifiers, contextInstances);
    }
}

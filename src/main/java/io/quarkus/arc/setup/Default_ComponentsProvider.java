/*
 * Assembles every bean and observer the container knows for the operator application and returns
 * them as one Components object. Beans that need other beans take them as constructor arguments,
 * each acting as a Supplier that yields the bean itself, so every bean object is built before the
 * beans that receive it. The list runs in groups: configuration and health, the Kubernetes client
 * chain, the operator with its startup and shutdown listener and health check, then the reconciler
 * and its dependent resources. It also names the qualifiers the container recognises and supplies
 * the store for application-scoped instances.
 */
package io.quarkus.arc.setup;

import io.debezium.operator.core.DebeziumServerReconciler_Bean;
import io.debezium.operator.core.ServerImageProvider_Bean;
import io.debezium.operator.core.dependent.ConfigMapDependent_Bean;
import io.debezium.operator.core.dependent.DeploymentDependent_Bean;
import io.debezium.operator.core.dependent.JmxExporterServiceDependent_Bean;
import io.debezium.operator.core.dependent.JmxServiceDependent_Bean;
import io.debezium.operator.core.dependent.PvcDependent_Bean;
import io.debezium.operator.core.dependent.RoleBindingDependent_Bean;
import io.debezium.operator.core.dependent.RoleDependent_Bean;
import io.debezium.operator.core.dependent.ServiceAccountDependent_Bean;
import io.quarkiverse.operatorsdk.runtime.AppEventListener_Bean;
import io.quarkiverse.operatorsdk.runtime.AppEventListener_Observer_onShutdown_lFG9uAb5WMkZT8VjXAxRjvEDxGE;
import io.quarkiverse.operatorsdk.runtime.AppEventListener_Observer_onStartup_WfZKTVTgBzfpdtsMqFYPkCJityc;
import io.quarkiverse.operatorsdk.runtime.KubernetesClientObjectMapperCustomizer_Bean;
import io.quarkiverse.operatorsdk.runtime.NoOpMetricsProvider_Bean;
import io.quarkiverse.operatorsdk.runtime.NoOpMetricsProvider_ProducerMethod_getMetrics_IUkqTasuEJaXDmmNGnLPg_bTh7c_Bean;
import io.quarkiverse.operatorsdk.runtime.OperatorHealthCheck_Bean;
import io.quarkiverse.operatorsdk.runtime.OperatorProducer_Bean;
import io.quarkiverse.operatorsdk.runtime.OperatorProducer_ProducerMethod_operator_y3eWN12Q3P_9Tail4yzIpbZIybM_Bean;
import io.quarkiverse.operatorsdk.runtime.QuarkusConfigurationService_77538e441026d3a1c0cc6f90dad684ecd10721f4_Synthetic_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances;
import io.quarkus.kubernetes.client.runtime.Class_3bfd75e130226e53b222000e2c6438f1ceaa041f_Synthetic_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig_9bc68b2e5ff8deafd192c0e96c81168537d2c80b_Synthetic_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesClientObjectMapperProducer_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesClientObjectMapperProducer_ProducerMethod_kubernetesClientObjectMapper_c5ULVkItZjgaxMJgm88Z9arsrhU_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesClientProducer_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesClientProducer_ProducerMethod_kubernetesClient_BK8_u8glPZ8uBarmC_2M_7dLW0Q_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesConfigProducer_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesConfigProducer_ProducerMethod_config_ewn22jBb2T5xafKtDuqV02U4h7s_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesSerializationProducer_Bean;
import io.quarkus.kubernetes.client.runtime.KubernetesSerializationProducer_ProducerMethod_kubernetesSerialization_eHV6VhVPw04Ci5oBIUo3RjhpPvM_Bean;
import io.quarkus.runtime.TlsConfig_77c695cccd836a464a9f3a05ef2a1370460f0b69_Synthetic_Bean;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigProperty_Ji8InPCjXQZQv7Xwi9Lumie1S5k_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_2j3WO8XYHXNAgV3pv7EdSAu1__s_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.vertx.core.Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185_Synthetic_Bean;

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
        // Both lists start empty and are only appended to. Each bean object below is added once,
        // and nothing but the listener's two observers goes into observers.
        ArrayList beans = new ArrayList();
        ArrayList observers = new ArrayList();
        // The health reporter and shutdown readiness check are built with no constructor
        // arguments, so no other bean is wired into them here.
        beans.add(new SmallRyeHealthReporter_Bean());
        beans.add(new ShutdownReadinessCheck_Bean());
        // @ConfigProperty injection
        ConfigProducer_Bean configProducer = new ConfigProducer_Bean();
        beans.add(configProducer);
        // Each producer-method bean receives its declaring bean, here configProducer, the same
        // pattern the metrics and operator producer beans follow further down.
        ConfigProducer_ProducerMethod_produceStringConfigProperty_2j3WO8XYHXNAgV3pv7EdSAu1__s_Bean stringConfigProperty = new ConfigProducer_ProducerMethod_produceStringConfigProperty_2j3WO8XYHXNAgV3pv7EdSAu1__s_Bean(
                configProducer);
        beans.add(stringConfigProperty);
        ConfigProducer_ProducerMethod_produceOptionalConfigProperty_Ji8InPCjXQZQv7Xwi9Lumie1S5k_Bean optionalConfigProperty = new ConfigProducer_ProducerMethod_produceOptionalConfigProperty_Ji8InPCjXQZQv7Xwi9Lumie1S5k_Bean(
                configProducer);
        beans.add(optionalConfigProperty);
        // ServerImageProvider gets stringConfigProperty as both its first and third argument, so
        // two String config injections resolve to the one producer bean; the middle argument is
        // the Optional producer.
        ServerImageProvider_Bean serverImageProvider = new ServerImageProvider_Bean(stringConfigProperty,
                optionalConfigProperty, stringConfigProperty);
        beans.add(serverImageProvider);
        // the Kubernetes client
        KubernetesConfigProducer_Bean kubernetesConfigProducer = new KubernetesConfigProducer_Bean();
        beans.add(kubernetesConfigProducer);
        KubernetesClientBuildConfig_9bc68b2e5ff8deafd192c0e96c81168537d2c80b_Synthetic_Bean clientBuildConfig = new KubernetesClientBuildConfig_9bc68b2e5ff8deafd192c0e96c81168537d2c80b_Synthetic_Bean();
        beans.add(clientBuildConfig);
        TlsConfig_77c695cccd836a464a9f3a05ef2a1370460f0b69_Synthetic_Bean tlsConfig = new TlsConfig_77c695cccd836a464a9f3a05ef2a1370460f0b69_Synthetic_Bean();
        beans.add(tlsConfig);
        // The config producer method takes its producer, the client build config and the TLS
        // config, which is why all three are built just above it.
        KubernetesConfigProducer_ProducerMethod_config_ewn22jBb2T5xafKtDuqV02U4h7s_Bean kubernetesConfig = new KubernetesConfigProducer_ProducerMethod_config_ewn22jBb2T5xafKtDuqV02U4h7s_Bean(
                kubernetesConfigProducer, clientBuildConfig, tlsConfig);
        beans.add(kubernetesConfig);
        KubernetesClientObjectMapperProducer_Bean objectMapperProducer = new KubernetesClientObjectMapperProducer_Bean();
        beans.add(objectMapperProducer);
        // The customizer is passed to no constructor here; it is only added to the list, so
        // whatever uses it must reach it by lookup.
        beans.add(new KubernetesClientObjectMapperCustomizer_Bean());
        KubernetesClientObjectMapperProducer_ProducerMethod_kubernetesClientObjectMapper_c5ULVkItZjgaxMJgm88Z9arsrhU_Bean objectMapper = new KubernetesClientObjectMapperProducer_ProducerMethod_kubernetesClientObjectMapper_c5ULVkItZjgaxMJgm88Z9arsrhU_Bean(
                objectMapperProducer);
        beans.add(objectMapper);
        Class_3bfd75e130226e53b222000e2c6438f1ceaa041f_Synthetic_Bean kubernetesResources = new Class_3bfd75e130226e53b222000e2c6438f1ceaa041f_Synthetic_Bean();
        beans.add(kubernetesResources);
        KubernetesSerializationProducer_Bean serializationProducer = new KubernetesSerializationProducer_Bean();
        beans.add(serializationProducer);
        // Serialization takes its producer, the object mapper and the kubernetesResources bean,
        // and the client below takes serialization and config. The chain therefore runs config and
        // mapper first, then serialization, then client.
        KubernetesSerializationProducer_ProducerMethod_kubernetesSerialization_eHV6VhVPw04Ci5oBIUo3RjhpPvM_Bean kubernetesSerialization = new KubernetesSerializationProducer_ProducerMethod_kubernetesSerialization_eHV6VhVPw04Ci5oBIUo3RjhpPvM_Bean(
                serializationProducer, objectMapper, kubernetesResources);
        beans.add(kubernetesSerialization);
        KubernetesClientProducer_Bean clientProducer = new KubernetesClientProducer_Bean();
        beans.add(clientProducer);
        // The client producer-method bean is not held in a variable, since no later bean takes it
        // as an argument.
        beans.add(new KubernetesClientProducer_ProducerMethod_kubernetesClient_BK8_u8glPZ8uBarmC_2M_7dLW0Q_Bean(clientProducer,
                kubernetesSerialization, kubernetesConfig));
        beans.add(new Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185_Synthetic_Bean());
        // the operator
        NoOpMetricsProvider_Bean metricsProvider = new NoOpMetricsProvider_Bean();
        beans.add(metricsProvider);
        // Like the client, the Metrics producer bean is wired into no other constructor here.
        beans.add(new NoOpMetricsProvider_ProducerMethod_getMetrics_IUkqTasuEJaXDmmNGnLPg_bTh7c_Bean(metricsProvider));
        // One configuration service object feeds both the Operator producer method and the
        // listener; as a singleton, it yields the same instance to both.
        QuarkusConfigurationService_77538e441026d3a1c0cc6f90dad684ecd10721f4_Synthetic_Bean configurationService = new QuarkusConfigurationService_77538e441026d3a1c0cc6f90dad684ecd10721f4_Synthetic_Bean();
        beans.add(configurationService);
        OperatorProducer_Bean operatorProducer = new OperatorProducer_Bean();
        beans.add(operatorProducer);
        OperatorProducer_ProducerMethod_operator_y3eWN12Q3P_9Tail4yzIpbZIybM_Bean operator = new OperatorProducer_ProducerMethod_operator_y3eWN12Q3P_9Tail4yzIpbZIybM_Bean(
                operatorProducer, configurationService);
        beans.add(operator);
        // The listener gets the Operator producer-method bean, not OperatorProducer_Bean, so it
        // receives the built Operator rather than the producer.
        AppEventListener_Bean appEventListener = new AppEventListener_Bean(operator, configurationService);
        beans.add(appEventListener);
        // Each observer holds the listener bean and fetches the singleton from it per event, so
        // startup and shutdown handling share one listener.
        observers.add(new AppEventListener_Observer_onStartup_WfZKTVTgBzfpdtsMqFYPkCJityc(appEventListener));
        observers.add(new AppEventListener_Observer_onShutdown_lFG9uAb5WMkZT8VjXAxRjvEDxGE(appEventListener));
        // The health check takes the same Operator bean as the listener, so both see one
        // application-scoped Operator.
        beans.add(new OperatorHealthCheck_Bean(operator));
        // the reconciler and its dependents
        beans.add(new DebeziumServerReconciler_Bean());
        beans.add(new ConfigMapDependent_Bean());
        // DeploymentDependent is the only dependent given another bean, the server image provider;
        // the rest are built with no arguments.
        beans.add(new DeploymentDependent_Bean(serverImageProvider));
        beans.add(new JmxExporterServiceDependent_Bean());
        beans.add(new JmxServiceDependent_Bean());
        beans.add(new PvcDependent_Bean());
        beans.add(new RoleBindingDependent_Bean());
        beans.add(new RoleDependent_Bean());
        beans.add(new ServiceAccountDependent_Bean());
        // Qualifiers are listed by fully qualified name. The set includes Readiness and Any, the
        // qualifiers OperatorHealthCheck_Bean declares, and ConfigProperty for the config
        // producers.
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
                "io.quarkus.kubernetes.client.KubernetesResources",
                "io.quarkiverse.operatorsdk.runtime.KubernetesClientSerializationCustomizer"));
        // ApplicationScoped is the only scope given a supplier here; the constructor reference
        // makes a fresh instance store each time it is called.
        HashMap contextInstances = new HashMap();
        contextInstances.put(ApplicationScoped.class,
                (Supplier) Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances::new);
        // The 35 beans and two observers go in with the qualifier names and the context-instance
        // map; every other argument is an empty collection or a supplier of one.
        return new Components(beans, observers, Collections.emptyList(), Collections.emptySet(), Collections.emptyMap(),
                Collections::emptyList, Collections.emptyMap(), qualifiers, contextInstances);
    }
}

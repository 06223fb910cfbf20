/*
 * Builds the operator's controller configuration for the DebeziumServer reconciler and publishes a
 * configuration-service supplier for later startup steps. deploy names the step and hands an empty
 * argument array to deploy_0, which does all the work. deploy_0 describes eight dependent
 * resources with their dependency graph, then wires them into a workflow, a class-name lookup map
 * and the controller's dependent list. It adds an RBAC rule and CRD generation details, then
 * passes everything to ConfigurationServiceRecorder. The result goes into the StartupContext under
 * a fixed key, so any consumer depends on that key staying the same.
 */
package io.quarkus.deployment.steps;

import io.debezium.operator.core.dependent.conditions.CreatePvc;
import io.debezium.operator.core.dependent.conditions.CreateServiceAccount;
import io.debezium.operator.core.dependent.conditions.DeploymentReady;
import io.debezium.operator.core.dependent.conditions.JmxEnabled;
import io.debezium.operator.core.dependent.conditions.JmxExporterEnabled;
import io.debezium.operator.core.dependent.conditions.PvcReady;
import io.debezium.operator.core.dependent.conditions.ServiceAccountReady;
import io.debezium.operator.core.dependent.discriminators.JmxExporterServiceDiscriminator;
import io.debezium.operator.core.dependent.discriminators.JmxServiceDiscriminator;
import io.fabric8.kubernetes.api.model.rbac.PolicyRule;
import io.fabric8.kubernetes.model.Scope;
import io.javaoperatorsdk.operator.api.reconciler.Constants;
import io.javaoperatorsdk.operator.processing.dependent.workflow.ManagedWorkflow;
import io.quarkiverse.operatorsdk.runtime.BuildTimeOperatorConfiguration;
import io.quarkiverse.operatorsdk.runtime.CRDGenerationInfo;
import io.quarkiverse.operatorsdk.runtime.CRDInfo;
import io.quarkiverse.operatorsdk.runtime.ConfigurationServiceRecorder;
import io.quarkiverse.operatorsdk.runtime.DependentResourceSpecMetadata;
import io.quarkiverse.operatorsdk.runtime.QuarkusControllerConfiguration;
import io.quarkiverse.operatorsdk.runtime.QuarkusKubernetesDependentResourceConfig;
import io.quarkiverse.operatorsdk.runtime.QuarkusManagedWorkflow;
import io.quarkiverse.operatorsdk.runtime.ResourceInfo;
import io.quarkiverse.operatorsdk.runtime.RunTimeOperatorConfiguration;
import io.quarkiverse.operatorsdk.runtime.Version;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Startup task whose only entry point is deploy; it keeps no fields, so every run rebuilds all
 * objects from scratch.
 */
public class OperatorSDKProcessor$updateControllerConfigurations58469937 implements StartupTask {

    /**
     * Records the step name first so that the context is labelled before any object construction
     * can fail.
     */
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OperatorSDKProcessor.updateControllerConfigurations");
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Any failure, such as a dependent class missing from the context class loader, escapes
     * through rethrow$ and aborts the startup step. The objArray argument is not read here.
     */
    public void deploy_0(StartupContext startupContext, Object[] objArray) {
        try {
            // A fresh recorder is created on each call; only its configurationServiceSupplier
            // result is kept.
            ConfigurationServiceRecorder configurationServiceRecorder = new ConfigurationServiceRecorder();
            Version version = new Version("37ad093", new Date(1715934156000L), "6.7.1", "c259e4c", "main", new Date(1716412636000L));
            // Maps controller name to its configuration; the key put below must equal the name
            // given to the controller configuration.
            Map configurations = new HashMap();
            // Grants read-only access (get, list, watch) to secrets; the rule reaches the
            // controller through the policy-rule list built below.
            PolicyRule policyRule = new PolicyRule();
            // Empty mutable lists and maps are set explicitly instead of leaving these properties
            // null.
            policyRule.setResourceNames(new ArrayList<>());
            policyRule.setResources(new ArrayList<>(Arrays.asList("secrets")));
            policyRule.setVerbs(new ArrayList<>(Arrays.asList("get", "list", "watch")));
            policyRule.setAdditionalProperties(new LinkedHashMap<>());
            policyRule.setApiGroups(new ArrayList<>(Arrays.asList("")));
            policyRule.setNonResourceURLs(new ArrayList<>());
            // one namespace set shared by every dependent and the controller
            Set<String> namespaces = new HashSet<>(Arrays.asList(Constants.WATCH_CURRENT_NAMESPACE));
            // the same metadata instances back the workflow, the dependents map and the dependent resource list
            DependentResourceSpecMetadata roleMetadata = new DependentResourceSpecMetadata(Class.forName("io.debezium.operator.core.dependent.RoleDependent", true, Thread.currentThread().getContextClassLoader()), new QuarkusKubernetesDependentResourceConfig(namespaces, null, false, true, null, null, null, null, null, null), "role", Collections.emptySet(), null, null, null, null, null, "io.fabric8.kubernetes.api.model.rbac.Role");
            // Each dependent is built from its loaded class, a Kubernetes config over the shared
            // namespace set, a unique name, the names it depends on, optional condition objects
            // and the managed resource type. The service-account and pvc dependents carry a
            // condition but have no dependencies.
            DependentResourceSpecMetadata serviceAccountMetadata = new DependentResourceSpecMetadata(Class.forName("io.debezium.operator.core.dependent.ServiceAccountDependent", true, Thread.currentThread().getContextClassLoader()), new QuarkusKubernetesDependentResourceConfig(namespaces, null, false, true, null, null, null, null, null, null), "service-account", Collections.emptySet(), null, new CreateServiceAccount(), null, null, null, "io.fabric8.kubernetes.api.model.ServiceAccount");
            DependentResourceSpecMetadata pvcMetadata = new DependentResourceSpecMetadata(Class.forName("io.debezium.operator.core.dependent.PvcDependent", true, Thread.currentThread().getContextClassLoader()), new QuarkusKubernetesDependentResourceConfig(namespaces, null, false, true, null, null, null, null, null, null), "pvc", Collections.emptySet(), null, new CreatePvc(), null, null, null, "io.fabric8.kubernetes.api.model.PersistentVolumeClaim");
            DependentResourceSpecMetadata configMapMetadata = new DependentResourceSpecMetadata(Class.forName("io.debezium.operator.core.dependent.ConfigMapDependent", true, Thread.currentThread().getContextClassLoader()), new QuarkusKubernetesDependentResourceConfig(namespaces, null, false, true, null, null, null, null, null, null), "config", Collections.emptySet(), null, null, null, null, null, "io.fabric8.kubernetes.api.model.ConfigMap");
            // Dependencies are matched by name, not by class. Renaming role, config, role-binding
            // or deployment therefore means updating every set that lists it. role-binding depends
            // on role, and it also carries a service-account readiness condition.
            DependentResourceSpecMetadata roleBindingMetadata = new DependentResourceSpecMetadata(Class.forName("io.debezium.operator.core.dependent.RoleBindingDependent", true, Thread.currentThread().getContextClassLoader()), new QuarkusKubernetesDependentResourceConfig(namespaces, null, false, true, null, null, null, null, null, null), "role-binding", new LinkedHashSet(Arrays.asList("role")), null, new ServiceAccountReady(), null, null, null, "io.fabric8.kubernetes.api.model.rbac.RoleBinding");
            // The deployment is the only dependent given two condition objects. It waits on config
            // and role-binding, so it comes after role as well, through role-binding.
            DependentResourceSpecMetadata deploymentMetadata = new DependentResourceSpecMetadata(Class.forName("io.debezium.operator.core.dependent.DeploymentDependent", true, Thread.currentThread().getContextClassLoader()), new QuarkusKubernetesDependentResourceConfig(namespaces, null, false, true, null, null, null, null, null, null), "deployment", new LinkedHashSet(Arrays.asList("config", "role-binding")), new DeploymentReady(), new PvcReady(), null, null, null, "io.fabric8.kubernetes.api.model.apps.Deployment");
            // Both JMX dependents manage Service resources. Each config therefore gets its own
            // discriminator so that the two Services can be told apart. Both dependents depend on
            // deployment and are gated by their own enabled condition.
            DependentResourceSpecMetadata jmxExporterServiceMetadata = new DependentResourceSpecMetadata(Class.forName("io.debezium.operator.core.dependent.JmxExporterServiceDependent", true, Thread.currentThread().getContextClassLoader()), new QuarkusKubernetesDependentResourceConfig(namespaces, null, false, true, new JmxExporterServiceDiscriminator(), null, null, null, null, null), "jmx-exporter-service", new LinkedHashSet(Arrays.asList("deployment")), null, new JmxExporterEnabled(), null, null, null, "io.fabric8.kubernetes.api.model.Service");
            DependentResourceSpecMetadata jmxServiceMetadata = new DependentResourceSpecMetadata(Class.forName("io.debezium.operator.core.dependent.JmxServiceDependent", true, Thread.currentThread().getContextClassLoader()), new QuarkusKubernetesDependentResourceConfig(namespaces, null, false, true, new JmxServiceDiscriminator(), null, null, null, null, null), "jmx-service", new LinkedHashSet(Arrays.asList("deployment")), null, new JmxEnabled(), null, null, null, "io.fabric8.kubernetes.api.model.Service");
            // The workflow receives the same instances in dependency-friendly order: role before
            // role-binding, and config and role-binding before deployment, which comes before the
            // JMX services.
            ManagedWorkflow managedWorkflow = new QuarkusManagedWorkflow(new ArrayList(Arrays.asList(
                roleMetadata, serviceAccountMetadata, pvcMetadata, configMapMetadata, roleBindingMetadata, deploymentMetadata, jmxExporterServiceMetadata, jmxServiceMetadata))
                , false);
            // Keyed by fully qualified dependent class name. A key has to match the class loaded
            // for its metadata, or lookups by class name will miss.
            HashMap dependentsMetadata = new HashMap();
            dependentsMetadata.put("io.debezium.operator.core.dependent.ConfigMapDependent", configMapMetadata);
            dependentsMetadata.put("io.debezium.operator.core.dependent.RoleBindingDependent", roleBindingMetadata);
            dependentsMetadata.put("io.debezium.operator.core.dependent.DeploymentDependent", deploymentMetadata);
            dependentsMetadata.put("io.debezium.operator.core.dependent.JmxServiceDependent", jmxServiceMetadata);
            dependentsMetadata.put("io.debezium.operator.core.dependent.PvcDependent", pvcMetadata);
            dependentsMetadata.put("io.debezium.operator.core.dependent.JmxExporterServiceDependent", jmxExporterServiceMetadata);
            dependentsMetadata.put("io.debezium.operator.core.dependent.ServiceAccountDependent", serviceAccountMetadata);
            dependentsMetadata.put("io.debezium.operator.core.dependent.RoleDependent", roleMetadata);
            // The reconciler configuration uses resource name debeziumservers.debezium.io at
            // version v1alpha1 and the shared namespaces. It also sets the finalizer name, a
            // pass-through event filter, a ten-hour interval (PT10H), the GenericRetry and
            // DefaultRateLimiter classes, the dependents map, the workflow and the single policy
            // rule.
            QuarkusControllerConfiguration quarkusControllerConfiguration = new QuarkusControllerConfiguration("io.debezium.operator.core.DebeziumServerReconciler", "debeziumserver", "debeziumservers.debezium.io", "v1alpha1", true, Class.forName("io.debezium.operator.api.model.DebeziumServer", true, Thread.currentThread().getContextClassLoader()), null, namespaces, true, "debeziumservers.debezium.io/finalizer", null, true, new QuarkusControllerConfiguration.PassthroughResourceEventFilter(), Duration.parse("PT10H"), null, null, null, Class.forName("io.javaoperatorsdk.operator.processing.retry.GenericRetry", true, Thread.currentThread().getContextClassLoader()), null, Class.forName("io.quarkiverse.operatorsdk.runtime.QuarkusControllerConfiguration$DefaultRateLimiter", true, Thread.currentThread().getContextClassLoader()), null, dependentsMetadata, managedWorkflow, new ArrayList<PolicyRule>(Arrays.asList(
                policyRule))
                , Collections.emptyList(), "debeziumserver", null);
            // The dependent list comes from the configuration itself and is filled in place. The
            // additions follow the map's insertion order, not the workflow's order, so code that
            // relies on list order sees configuration first and role last.
            List dependentResources = quarkusControllerConfiguration.getDependentResources();
            dependentResources.add(configMapMetadata);
            dependentResources.add(roleBindingMetadata);
            dependentResources.add(deploymentMetadata);
            dependentResources.add(jmxServiceMetadata);
            dependentResources.add(pvcMetadata);
            dependentResources.add(jmxExporterServiceMetadata);
            dependentResources.add(serviceAccountMetadata);
            dependentResources.add(roleMetadata);
            // The key debeziumserver matches the controller name passed to the configuration
            // above.
            configurations.put("debeziumserver", quarkusControllerConfiguration);
            // The two leading flags are false. The nested maps run from CRD name to a version key
            // to CRDInfo, and the final set repeats the one CRD name.
            CRDGenerationInfo crdInfo = new CRDGenerationInfo(false, false, new LinkedHashMap(new LinkedHashMap() {
                {
                    // Double-brace initializers create anonymous map subclasses; wrapping each in
                    // a HashMap or LinkedHashMap copy keeps plain map types in the result.
                    this.put("debeziumservers.debezium.io", new HashMap(new HashMap() {
                        {
                            // The v1 key matches the version string passed to CRDInfo and the file
                            // name suffix, while the resource itself is registered as v1alpha1
                            // below. The class-name set lists the model and framework types that
                            // make up the CRD.
                            this.put("v1", new CRDInfo("debeziumservers.debezium.io", "v1", "/home/cloud-user/workspace/release/release-debezium-upstream/operator/target/checkout/debezium-operator-core/target/kubernetes/debeziumservers.debezium.io-v1.yml", new HashSet(Arrays.asList("io.debezium.operator.api.model.ConfigProperties", "io.debezium.operator.api.model.source.Source", "io.debezium.operator.api.model.DebeziumServer", "io.debezium.operator.api.model.Format", "io.debezium.operator.api.model.DebeziumServerSpec", "io.debezium.operator.api.model.status.Condition", "io.debezium.operator.api.model.Predicate", "io.debezium.operator.api.model.status.DebeziumServerStatus", "io.debezium.operator.api.config.ConfigMapping", "io.debezium.operator.api.model.Sink", "io.debezium.operator.api.model.Quarkus", "io.debezium.operator.api.model.runtime.Runtime", "io.fabric8.kubernetes.api.model.HasMetadata", "io.fabric8.kubernetes.api.model.Namespaced", "io.debezium.operator.api.config.ConfigMappable", "io.debezium.operator.api.model.Transformation", "io.fabric8.kubernetes.api.model.ObjectMeta", "io.fabric8.kubernetes.model.annotation.Group", "io.quarkiverse.operatorsdk.annotations.CSVMetadata", "io.fabric8.kubernetes.model.annotation.Version", "io.fabric8.kubernetes.client.CustomResource")), new HashMap(new HashMap() {
                                {
                                    // Registers group debezium.io, version v1alpha1, kind
                                    // DebeziumServer, its singular and plural names, no short
                                    // names, and namespaced scope.
                                    this.put("v1alpha1", new ResourceInfo("debezium.io", "v1alpha1", "DebeziumServer", "debeziumserver", "debeziumservers", new String[] {
                                        }, true, true, Scope.NAMESPACED, "io.debezium.operator.api.model.DebeziumServer", true, "debeziumservers.debezium.io", "debeziumserver"));
                                }
                            })));
                        }
                    }));
                }
            }

            ), new HashSet(Arrays.asList("debeziumservers.debezium.io")));
            // Both operator configurations are read from static fields of Config rather than built
            // here.
            RunTimeOperatorConfiguration runTimeOperatorConfiguration = Config.RunTimeOperatorConfiguration;
            BuildTimeOperatorConfiguration buildTimeOperatorConfiguration = Config.BuildTimeOperatorConfiguration;
            // The supplier is stored, not invoked. Later steps have to read it under this exact
            // key.
            startupContext.putValue("proxykey71", configurationServiceRecorder.configurationServiceSupplier(version, configurations, crdInfo, runTimeOperatorConfiguration, buildTimeOperatorConfiguration));
        } catch (Throwable throwable) {
            // Every throwable, including checked exceptions from Class.forName, goes through
            // rethrow$ so that it leaves unchanged rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown as-is and
     * the method never returns normally. The RuntimeException return type only lets callers write
     * throw rethrow$(...) and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Supplies the zero-length argument array that deploy passes to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

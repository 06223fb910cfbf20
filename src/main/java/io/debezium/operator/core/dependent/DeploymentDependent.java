/*
 * Builds the server's Deployment: one replica whose pod runs the chosen image with the config
 * ConfigMap and a data volume mounted. The pod's JMX ports and environment depend on the runtime
 * flags. The properties text is hashed into a pod-template annotation. Its volume names, ports and
 * labels come from DependentResources, and the ConfigMap and claim are looked up by the server's
 * name.
 */
package io.debezium.operator.core.dependent;

import java.util.ArrayList;
import java.util.List;

import jakarta.inject.Inject;

import io.debezium.operator.api.model.DebeziumServer;
import io.debezium.operator.core.ServerImageProvider;
import io.fabric8.kubernetes.api.model.ContainerPort;
import io.fabric8.kubernetes.api.model.EnvVar;
import io.fabric8.kubernetes.api.model.Volume;
import io.fabric8.kubernetes.api.model.VolumeBuilder;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.api.model.apps.DeploymentBuilder;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.processing.dependent.kubernetes.CRUDKubernetesDependentResource;

/**
 * One pod running Debezium Server with the server's configuration mounted where Debezium Server reads it. The
 * pod is replaced whenever that configuration changes, since the server reads it only when it starts.
 */
public class DeploymentDependent extends CRUDKubernetesDependentResource<Deployment, DebeziumServer> {

    public static final String CONTAINER_NAME = "debezium-server";
    public static final String CONFIG_MOUNT_PATH = "/debezium/config";
    public static final String DATA_MOUNT_PATH = "/debezium/data";
    /**
     * A change to this annotation's value is a change to the pod template, and a Deployment
     * replaces its pod when its template changes.
     */
    public static final String CONFIG_HASH_ANNOTATION = "debezium.io/config-hash";

    /**
     * Set by the container when the bean is created, before desired is called.
     */
    @Inject
    ServerImageProvider imageProvider;

    public DeploymentDependent() {
        super(Deployment.class);
    }

    @Override
    protected Deployment desired(DebeziumServer primary, Context<DebeziumServer> context) {
        var name = primary.getMetadata().getName();
        var runtime = primary.getSpec().getRuntime();
        var labels = DependentResources.labels(primary);
        var ports = new ArrayList<ContainerPort>();
        var env = new ArrayList<EnvVar>();
        if (runtime.isJmx()) {
            ports.add(new ContainerPort(DependentResources.JMX_PORT, null, null, "jmx", "TCP"));
            env.add(new EnvVar("JMX_HOST", "0.0.0.0", null));
            env.add(new EnvVar("JMX_PORT", String.valueOf(DependentResources.JMX_PORT), null));
        }
        // Independent of the jmx flag; enabling only the exporter adds just port 9404 and
        // JMX_EXPORTER_PORT=9404.
        if (runtime.isJmxExporter()) {
            ports.add(new ContainerPort(DependentResources.JMX_EXPORTER_PORT, null, null, "jmx-exporter", "TCP"));
            env.add(new EnvVar("JMX_EXPORTER_PORT", String.valueOf(DependentResources.JMX_EXPORTER_PORT), null));
        }
        // The same text that ConfigMapDependent stores. Its String hashCode, written in hex into
        // the template annotation, differs whenever the properties differ, barring hash
        // collisions.
        var config = primary.getSpec().asConfiguration().getAsString();
        return new DeploymentBuilder()
                .withMetadata(DependentResources.metadata(primary, name))
                .withNewSpec()
                .withReplicas(1)
                .withNewSelector().withMatchLabels(labels).endSelector()
                .withNewTemplate()
                .withNewMetadata()
                .withLabels(labels)
                .addToAnnotations(CONFIG_HASH_ANNOTATION, Integer.toHexString(config.hashCode()))
                .endMetadata()
                .withNewSpec()
                .withServiceAccountName(DependentResources.serviceAccountName(primary))
                .addNewContainer()
                .withName(CONTAINER_NAME)
                .withImage(imageProvider.getImage(primary))
                .withPorts(ports)
                .withEnv(env)
                .addNewVolumeMount()
                .withName(DependentResources.CONFIG_VOLUME).withMountPath(CONFIG_MOUNT_PATH)
                .endVolumeMount()
                .addNewVolumeMount()
                .withName(DependentResources.DATA_VOLUME).withMountPath(DATA_MOUNT_PATH)
                .endVolumeMount()
                .endContainer()
                .withVolumes(List.of(
                        new VolumeBuilder().withName(DependentResources.CONFIG_VOLUME)
                                .withNewConfigMap().withName(name).endConfigMap().build(),
                        dataVolume(primary)))
                .endSpec()
                .endTemplate()
                .endSpec()
                .build();
    }

    /**
     * With storage set, the volume refers to a claim named after the server. Without it, the
     * volume is an emptyDir, whose data does not outlive the pod.
     */
    private static Volume dataVolume(DebeziumServer primary) {
        var volume = new VolumeBuilder().withName(DependentResources.DATA_VOLUME);
        return primary.getSpec().getRuntime().getStorage() != null
                ? volume.withNewPersistentVolumeClaim()
                        .withClaimName(primary.getMetadata().getName())
                        .endPersistentVolumeClaim().build()
                : volume.withNewEmptyDir().endEmptyDir().build();
    }
}

package io.debezium.operator.api.model.runtime;

import io.fabric8.kubernetes.api.model.PersistentVolumeClaimSpec;

/**
 * How the server's pod runs: its service account, its persistent data and its JMX endpoints.
 */
public class Runtime {

    private String serviceAccount;
    private PersistentVolumeClaimSpec storage;
    private boolean jmx;
    private boolean jmxExporter;

    /**
     * @return an existing service account for the server, or {@code null} to have one created
     */
    public String getServiceAccount() {
        return serviceAccount;
    }

    public void setServiceAccount(String serviceAccount) {
        this.serviceAccount = serviceAccount;
    }

    /**
     * @return the claim to create for the server's data, or {@code null} to keep the data in the pod
     */
    public PersistentVolumeClaimSpec getStorage() {
        return storage;
    }

    public void setStorage(PersistentVolumeClaimSpec storage) {
        this.storage = storage;
    }

    public boolean isJmx() {
        return jmx;
    }

    public void setJmx(boolean jmx) {
        this.jmx = jmx;
    }

    public boolean isJmxExporter() {
        return jmxExporter;
    }

    public void setJmxExporter(boolean jmxExporter) {
        this.jmxExporter = jmxExporter;
    }
}

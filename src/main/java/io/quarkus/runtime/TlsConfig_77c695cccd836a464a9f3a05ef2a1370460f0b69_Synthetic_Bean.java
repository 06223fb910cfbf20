/*
 * Dependent bean that exposes the TlsConfig root for quarkus.tls by returning the static
 * Config.TlsConfig field. get calls create directly, with no context lookup. Every lookup
 * therefore returns whatever that field holds at the time.
 */
package io.quarkus.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.generated.Config;

import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Dependent: the {@code quarkus.tls} config root
 */
public class TlsConfig_77c695cccd836a464a9f3a05ef2a1370460f0b69_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(TlsConfig.class, Object.class);

    public String getIdentifier() {
        return "io_quarkus_runtime_TlsConfig_77c695cccd836a464a9f3a05ef2a1370460f0b69";
    }

    public Object get() {
        return this;
    }

    public TlsConfig create(CreationalContext creationalContext) {
        // A field reference is returned, so despite the Dependent scope all injection points
        // receive the same TlsConfig object.
        return Config.TlsConfig;
    }

    public TlsConfig get(CreationalContext creationalContext) {
        return create(creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return TlsConfig.class;
    }
}

/*
 * Status of a server; the reconciler replaces the whole list with a single Ready condition on each
 * run.
 */
package io.debezium.operator.api.model.status;

import java.util.ArrayList;
import java.util.List;

public class DebeziumServerStatus {

    private List<Condition> conditions = new ArrayList<>();

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }
}

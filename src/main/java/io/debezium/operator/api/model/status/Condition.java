package io.debezium.operator.api.model.status;

/**
 * A condition of the server, in the form of Kubernetes conditions: a type, its status ({@code True} or
 * {@code False}) and why.
 */
public class Condition {

    private String type;
    private String status;
    private String message;

    public Condition() {
    }

    public Condition(String type, String status, String message) {
        this.type = type;
        this.status = status;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Mutable holder for one boxed Long timestamp, which stays null until it is set.
 */
package app.model;

public class TimestampHolder {

    private Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}

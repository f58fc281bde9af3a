package org.optaweb.vehiclerouting.plugin.persistence;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * The id of a distance: the ids of the location it goes from and the location it goes to.
 */
@Embeddable
public class DistanceKey implements Serializable {

    private Long fromId;
    private Long toId;

    public Long getFromId() {
        return fromId;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public Long getToId() {
        return toId;
    }

    public void setToId(Long toId) {
        this.toId = toId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DistanceKey)) {
            return false;
        }
        DistanceKey key = (DistanceKey) other;
        return Objects.equals(getFromId(), key.getFromId()) && Objects.equals(getToId(), key.getToId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getFromId(), getToId());
    }
}

/*
 * Maps one row keyed by the embedded DistanceKey and holding a long distance; callers set the key
 * themselves, since nothing here generates it, and the accessors read and write the fields
 * directly.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

/**
 * A stored distance from one location to another.
 */
@Entity
public class DistanceEntity extends PanacheEntityBase {

    @EmbeddedId
    private DistanceKey id;
    private long distance;

    public DistanceKey getId() {
        return id;
    }

    public void setId(DistanceKey id) {
        this.id = id;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }
}

/*
 * A plain JPA entity whose setters store any value unchecked. Its generated Long id and
 * persistence methods come from PanacheEntity, and VehicleEntity$HibernateProxy$32m5MqgA overrides
 * each of its four accessors.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import javax.persistence.Entity;

import io.quarkus.hibernate.orm.panache.PanacheEntity;

/**
 * A stored vehicle: its name and capacity.
 */
@Entity
public class VehicleEntity extends PanacheEntity {

    private String name;
    private int capacity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}

/*
 * A plain JPA entity whose getters and setters store any value without checks, so any double and a
 * null description are accepted. Its generated Long id and persist, delete and isPersistent come
 * from PanacheEntity, which finds the persistence unit that maps this class through
 * HibernateOrmRecorder.unitOf.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import javax.persistence.Entity;

import io.quarkus.hibernate.orm.panache.PanacheEntity;

/**
 * A stored location: its coordinates and a description.
 */
@Entity
public class LocationEntity extends PanacheEntity {

    private double latitude;
    private double longitude;
    private String description;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

/*
 * Stand-in for the nested class QuarkusScanner.ClassDescriptorImpl of quarkus-hibernate-orm,
 * written as a top-level class under its binary name: one class that the scanner reports, by name.
 */
package io.quarkus.hibernate.orm.runtime.boot.scan;

import org.hibernate.boot.archive.scan.spi.ClassDescriptor;
import org.hibernate.boot.archive.spi.InputStreamAccess;

public class QuarkusScanner$ClassDescriptorImpl implements ClassDescriptor {

    private String name;
    private Categorization categorization;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Categorization getCategorization() {
        return categorization;
    }

    public void setCategorization(Categorization categorization) {
        this.categorization = categorization;
    }

    @Override
    public InputStreamAccess getStreamAccess() {
        // Hibernate reads a reported class by its name; the Quarkus build has no stream to offer.
        return null;
    }
}

/*
 * Stand-in for the class of the same name in quarkus-hibernate-orm: the served runtime jar needs
 * beans that only the Quarkus build generates. It carries the persistence unit names from the
 * startup tasks to the unit start.
 */
package io.quarkus.hibernate.orm.runtime;

import java.util.Set;

public class JPAConfigSupport {

    public Set<String> persistenceUnitNames;
}

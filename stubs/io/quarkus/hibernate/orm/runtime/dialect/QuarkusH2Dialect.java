/*
 * Stand-in for the dialect of the same name in quarkus-hibernate-orm, which the unit's properties
 * name: Hibernate's own H2 dialect.
 */
package io.quarkus.hibernate.orm.runtime.dialect;

import org.hibernate.dialect.H2Dialect;

public class QuarkusH2Dialect extends H2Dialect {
}

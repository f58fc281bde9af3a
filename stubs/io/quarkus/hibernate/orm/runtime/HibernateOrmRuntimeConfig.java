/*
 * Stand-in for the config root of the same name in quarkus-hibernate-orm, with only what the unit
 * start reads. ConfigInstantiator fills it from the "quarkus.hibernate-orm." properties.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

@ConfigRoot(name = "hibernate-orm", phase = ConfigPhase.RUN_TIME)
public class HibernateOrmRuntimeConfig {

    /**
     * What Hibernate does to the schema at start: none, create, drop-and-create, drop, update or
     * validate.
     */
    @ConfigItem(name = "database.generation", defaultValue = "none")
    public String databaseGeneration;
}

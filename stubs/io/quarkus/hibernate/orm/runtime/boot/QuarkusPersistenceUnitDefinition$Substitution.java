/*
 * Stand-in for the nested class QuarkusPersistenceUnitDefinition.Substitution of
 * quarkus-hibernate-orm, written as a top-level class under its binary name: it rebuilds a
 * definition from its recorded form. Only the Quarkus build records one, so serialize is not
 * offered here.
 */
package io.quarkus.hibernate.orm.runtime.boot;

import io.quarkus.runtime.ObjectSubstitution;

public class QuarkusPersistenceUnitDefinition$Substitution
        implements ObjectSubstitution<QuarkusPersistenceUnitDefinition, QuarkusPersistenceUnitDefinition$Serialized> {

    @Override
    public QuarkusPersistenceUnitDefinition$Serialized serialize(QuarkusPersistenceUnitDefinition obj) {
        throw new UnsupportedOperationException("Only the Quarkus build records a persistence unit definition");
    }

    @Override
    public QuarkusPersistenceUnitDefinition deserialize(QuarkusPersistenceUnitDefinition$Serialized obj) {
        return new QuarkusPersistenceUnitDefinition(obj.getPuName(), obj.getPuTransactionType(), obj.getPuProperties(),
                obj.getPuManagedClassNames(), obj.isPuUseQuotedIdentifiers(), obj.getDataSource());
    }
}

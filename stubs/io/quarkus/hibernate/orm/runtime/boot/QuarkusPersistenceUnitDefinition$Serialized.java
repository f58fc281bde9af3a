/*
 * Stand-in for the nested class QuarkusPersistenceUnitDefinition.Serialized of
 * quarkus-hibernate-orm, written as a top-level class under its binary name: the recorded form of a
 * persistence unit definition, as the startup task sets it.
 */
package io.quarkus.hibernate.orm.runtime.boot;

import java.util.List;
import java.util.Optional;
import java.util.Properties;

import javax.persistence.spi.PersistenceUnitTransactionType;

import org.hibernate.MultiTenancyStrategy;

/**
 * Holds the recorded fields of one persistence unit as plain properties; five of them
 * (multitenancy strategy, reactive flag, persistence.xml flag, integration descriptors and XML
 * mapping bindings) have setters only, so nothing can read them back once set.
 */
public class QuarkusPersistenceUnitDefinition$Serialized {

    private String puName;
    private PersistenceUnitTransactionType puTransactionType;
    private Properties puProperties;
    private MultiTenancyStrategy multitenancyStrategy;
    private boolean reactive;
    private boolean puUseQuotedIdentifiers;
    private boolean fromPersistenceXml;
    private List<Object> integrationStaticDescriptors;
    private Optional<String> dataSource;
    private List<String> puManagedClassNames;
    private List<Object> xmlMappingBindings;

    public String getPuName() {
        return puName;
    }

    public void setPuName(String puName) {
        this.puName = puName;
    }

    public PersistenceUnitTransactionType getPuTransactionType() {
        return puTransactionType;
    }

    public void setPuTransactionType(PersistenceUnitTransactionType puTransactionType) {
        this.puTransactionType = puTransactionType;
    }

    public Properties getPuProperties() {
        return puProperties;
    }

    public void setPuProperties(Properties puProperties) {
        this.puProperties = puProperties;
    }

    public void setMultitenancyStrategy(MultiTenancyStrategy multitenancyStrategy) {
        this.multitenancyStrategy = multitenancyStrategy;
    }

    public void setReactive(boolean reactive) {
        this.reactive = reactive;
    }

    public boolean isPuUseQuotedIdentifiers() {
        return puUseQuotedIdentifiers;
    }

    public void setPuUseQuotedIdentifiers(boolean puUseQuotedIdentifiers) {
        this.puUseQuotedIdentifiers = puUseQuotedIdentifiers;
    }

    public void setFromPersistenceXml(boolean fromPersistenceXml) {
        this.fromPersistenceXml = fromPersistenceXml;
    }

    public void setIntegrationStaticDescriptors(List<Object> integrationStaticDescriptors) {
        this.integrationStaticDescriptors = integrationStaticDescriptors;
    }

    public Optional<String> getDataSource() {
        return dataSource;
    }

    public void setDataSource(Optional<String> dataSource) {
        this.dataSource = dataSource;
    }

    public List<String> getPuManagedClassNames() {
        return puManagedClassNames;
    }

    public void setPuManagedClassNames(List<String> puManagedClassNames) {
        this.puManagedClassNames = puManagedClassNames;
    }

    public void setXmlMappingBindings(List<Object> xmlMappingBindings) {
        this.xmlMappingBindings = xmlMappingBindings;
    }
}

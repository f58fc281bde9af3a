/*
 * Stand-in for the class of the same name in quarkus-hibernate-orm: one persistence unit as the
 * startup tasks define it, handed to Hibernate's JPA bootstrap as its unit descriptor. The unit
 * lists its managed classes and takes no others; nothing is enhanced.
 */
package io.quarkus.hibernate.orm.runtime.boot;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

import javax.persistence.SharedCacheMode;
import javax.persistence.ValidationMode;
import javax.persistence.spi.PersistenceUnitTransactionType;

import org.hibernate.bytecode.enhance.spi.EnhancementContext;
import org.hibernate.jpa.HibernatePersistenceProvider;
import org.hibernate.jpa.boot.spi.PersistenceUnitDescriptor;

/**
 * Serves the constructor's name, transaction type, properties, managed class names and
 * quoted-identifier flag to Hibernate's bootstrap, names Hibernate's own provider, and always
 * excludes unlisted classes. Root URL, validation mode, shared cache mode, both data source
 * objects and the temp class loader are null, mapping files and jar URLs are empty, and class
 * transformers are ignored.
 */
public class QuarkusPersistenceUnitDefinition implements PersistenceUnitDescriptor {

    private final String name;
    private final PersistenceUnitTransactionType transactionType;
    private final Properties properties;
    private final List<String> managedClassNames;
    private final boolean useQuotedIdentifiers;
    private final Optional<String> dataSource;

    public QuarkusPersistenceUnitDefinition(String name, PersistenceUnitTransactionType transactionType,
            Properties properties, List<String> managedClassNames, boolean useQuotedIdentifiers,
            Optional<String> dataSource) {
        this.name = name;
        this.transactionType = transactionType;
        this.properties = properties;
        this.managedClassNames = managedClassNames;
        this.useQuotedIdentifiers = useQuotedIdentifiers;
        this.dataSource = dataSource;
    }

    public Optional<String> getDataSource() {
        return dataSource;
    }

    @Override
    public URL getPersistenceUnitRootUrl() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getProviderClassName() {
        return HibernatePersistenceProvider.class.getName();
    }

    @Override
    public boolean isUseQuotedIdentifiers() {
        return useQuotedIdentifiers;
    }

    @Override
    public boolean isExcludeUnlistedClasses() {
        return true;
    }

    @Override
    public PersistenceUnitTransactionType getTransactionType() {
        return transactionType;
    }

    @Override
    public ValidationMode getValidationMode() {
        return null;
    }

    @Override
    public SharedCacheMode getSharedCacheMode() {
        return null;
    }

    @Override
    public List<String> getManagedClassNames() {
        return managedClassNames;
    }

    @Override
    public List<String> getMappingFileNames() {
        return Collections.emptyList();
    }

    @Override
    public List<URL> getJarFileUrls() {
        return Collections.emptyList();
    }

    @Override
    public Object getNonJtaDataSource() {
        return null;
    }

    @Override
    public Object getJtaDataSource() {
        return null;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    @Override
    public ClassLoader getClassLoader() {
        return QuarkusPersistenceUnitDefinition.class.getClassLoader();
    }

    @Override
    public ClassLoader getTempClassLoader() {
        return null;
    }

    @Override
    public void pushClassTransformer(EnhancementContext enhancementContext) {
    }
}

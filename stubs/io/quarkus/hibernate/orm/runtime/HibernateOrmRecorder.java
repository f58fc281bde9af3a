/*
 * Stand-in for the recorder of the same name in quarkus-hibernate-orm, whose served runtime takes
 * its DataSource, JPAConfig and transaction manager from beans that only the Quarkus build
 * generates. This one builds each persistence unit with Hibernate's JPA bootstrap from what the
 * startup tasks hand over: the unit definitions and the scanner (initMetadata), the unit names from
 * the JPAConfigSupport bean supplier, and the runtime config. The unit runs under Narayana's
 * transaction manager on an Agroal pool enlisted with it, read from "quarkus.datasource.*".
 * Second-level and query caching are left off: no region factory is given to Hibernate.
 */
package io.quarkus.hibernate.orm.runtime;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.hibernate.SessionFactory;
import org.hibernate.boot.archive.scan.spi.Scanner;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.engine.transaction.jta.platform.internal.JBossStandAloneJtaPlatform;
import org.hibernate.integrator.spi.Integrator;
import org.hibernate.jpa.boot.internal.EntityManagerFactoryBuilderImpl;
import org.hibernate.jpa.boot.spi.IntegratorProvider;
import org.jboss.logging.Logger;

import com.arjuna.ats.jta.TransactionManager;
import com.arjuna.ats.jta.common.jtaPropertyManager;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.agroal.narayana.NarayanaTransactionIntegration;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;

public class HibernateOrmRecorder {

    private static final Logger LOG = Logger.getLogger(HibernateOrmRecorder.class);

    private static final Map<String, QuarkusPersistenceUnitDefinition> DEFINITIONS = new HashMap<>();
    private static final Map<String, SessionFactory> UNITS = new LinkedHashMap<>();
    private static Scanner scanner;
    private static List<Integrator> integrators;
    private static HibernateOrmRuntimeConfig runtimeConfig;
    private static AgroalDataSource dataSource;

    private final PreGeneratedProxies proxies;

    public HibernateOrmRecorder(PreGeneratedProxies proxies) {
        this.proxies = proxies;
    }

    public Supplier<JPAConfigSupport> jpaConfigSupportSupplier(JPAConfigSupport config) {
        return () -> config;
    }

    public void callHibernateFeatureInit(boolean enabled) {
        // Hibernate is the only JPA provider here, so no provider resolver is set up.
        LOG.debugf("Hibernate ORM enabled: %s", enabled);
    }

    public void enlistPersistenceUnit(Collection<String> entityClassNames) {
        LOG.debugf("Entities found by the build: %s", entityClassNames);
    }

    public BeanContainerListener initMetadata(List<QuarkusPersistenceUnitDefinition> parsedPersistenceXmlDescriptors,
            Scanner scanner, Collection<Class<? extends Integrator>> additionalIntegrators) {
        return beanContainer -> {
            for (QuarkusPersistenceUnitDefinition definition : parsedPersistenceXmlDescriptors) {
                DEFINITIONS.put(definition.getName(), definition);
            }
            HibernateOrmRecorder.scanner = scanner;
            integrators = new ArrayList<>();
            for (Class<? extends Integrator> integrator : additionalIntegrators) {
                try {
                    integrators.add(integrator.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the integrator " + integrator, e);
                }
            }
        };
    }

    public void setupPersistenceProvider(HibernateOrmRuntimeConfig hibernateOrmRuntimeConfig, Map<String, List<Object>> integrationRuntimeDescriptors) {
        runtimeConfig = hibernateOrmRuntimeConfig;
    }

    /**
     * Starts each unit that the JPAConfigSupport bean names, with the definition that initMetadata
     * prepared.
     */
    public void startAllPersistenceUnits(BeanContainer beanContainer) {
        JPAConfigSupport support = (JPAConfigSupport) ArcRecorder.supplierMap.get(JPAConfigSupport.class.getName()).get();
        for (String name : support.persistenceUnitNames) {
            QuarkusPersistenceUnitDefinition definition = DEFINITIONS.get(name);
            Map<String, Object> settings = new HashMap<>();
            settings.put(AvailableSettings.JPA_JTA_DATASOURCE, dataSource());
            settings.put(AvailableSettings.JTA_PLATFORM, new JBossStandAloneJtaPlatform());
            settings.put(AvailableSettings.SCANNER, scanner);
            settings.put(AvailableSettings.HBM2DDL_DATABASE_ACTION, runtimeConfig.databaseGeneration);
            settings.put(AvailableSettings.USE_SECOND_LEVEL_CACHE, false);
            settings.put(AvailableSettings.USE_QUERY_CACHE, false);
            settings.put(EntityManagerFactoryBuilderImpl.INTEGRATOR_PROVIDER, (IntegratorProvider) () -> integrators);
            UNITS.put(name, new EntityManagerFactoryBuilderImpl(definition, settings).build().unwrap(SessionFactory.class));
            LOG.infof("Persistence unit %s started", name);
        }
    }

    /**
     * Closes the started units and their datasource.
     */
    public static void stopAllPersistenceUnits() {
        UNITS.forEach((name, unit) -> {
            unit.close();
            LOG.infof("Persistence unit %s stopped", name);
        });
        UNITS.clear();
        if (dataSource != null) {
            dataSource.close();
            dataSource = null;
        }
    }

    /**
     * The started unit that maps the class of the given entity.
     */
    public static SessionFactory unitOf(Object entity) {
        for (SessionFactory unit : UNITS.values()) {
            if (unit.getMetamodel().getEntities().stream().anyMatch(type -> type.getJavaType().isInstance(entity))) {
                return unit;
            }
        }
        throw new IllegalStateException("No started persistence unit maps " + entity.getClass().getName());
    }

    private static AgroalDataSource dataSource() {
        if (dataSource == null) {
            Config config = ConfigProvider.getConfig();
            try {
                dataSource = AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier()
                        .connectionPoolConfiguration(pool -> pool.maxSize(20)
                                .transactionIntegration(new NarayanaTransactionIntegration(TransactionManager.transactionManager(),
                                        jtaPropertyManager.getJTAEnvironmentBean().getTransactionSynchronizationRegistry()))
                                .connectionFactoryConfiguration(factory -> factory
                                        .jdbcUrl(config.getValue("quarkus.datasource.jdbc.url", String.class))
                                        .principal(new NamePrincipal(config.getOptionalValue("quarkus.datasource.username", String.class).orElse("")))
                                        .credential(new SimplePassword(config.getOptionalValue("quarkus.datasource.password", String.class).orElse(""))))));
            } catch (SQLException e) {
                throw new IllegalStateException("Cannot open the datasource", e);
            }
        }
        return dataSource;
    }
}

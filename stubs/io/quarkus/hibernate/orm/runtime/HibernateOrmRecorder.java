/*
 * Stand-in for the recorder of the same name in quarkus-hibernate-orm, whose served runtime takes
 * its DataSource, JPAConfig and transaction manager from beans that only the Quarkus build
 * generates. This one builds each persistence unit with Hibernate's JPA bootstrap from what the
 * startup tasks hand over: the unit definitions and the scanner (initMetadata), the unit names from
 * the JPAConfigSupport bean supplier, and the runtime config. The unit runs under Narayana's
 * transaction manager on an Agroal pool enlisted with it, read from "quarkus.datasource.*".
 * Second-level and query caching are left off: no region factory is given to Hibernate. Each
 * entity's lazy proxy is an instance of the pre-generated class that the proxy table names.
 */
package io.quarkus.hibernate.orm.runtime;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.archive.scan.spi.Scanner;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.bytecode.internal.bytebuddy.BytecodeProviderImpl;
import org.hibernate.bytecode.spi.BasicProxyFactory;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.engine.transaction.jta.platform.internal.JBossStandAloneJtaPlatform;
import org.hibernate.integrator.spi.Integrator;
import org.hibernate.integrator.spi.ServiceContributingIntegrator;
import org.hibernate.internal.util.ReflectHelper;
import org.hibernate.jpa.boot.internal.EntityManagerFactoryBuilderImpl;
import org.hibernate.jpa.boot.spi.IntegratorProvider;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyFactory;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.hibernate.service.spi.SessionFactoryServiceRegistry;
import org.hibernate.type.CompositeType;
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
        // integrationRuntimeDescriptors is ignored in this stub; Quarkus passes the descriptors
        // on, with the runtime config, when it registers its runtime persistence provider.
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
            // Quarkus enables second-level caching by default; in this stub it is always off.
            settings.put(AvailableSettings.USE_SECOND_LEVEL_CACHE, false);
            settings.put(AvailableSettings.USE_QUERY_CACHE, false);
            List<Integrator> unitIntegrators = new ArrayList<>(integrators);
            unitIntegrators.add(new PreGeneratedProxyFactoryFactory(proxies));
            settings.put(EntityManagerFactoryBuilderImpl.INTEGRATOR_PROVIDER, (IntegratorProvider) () -> unitIntegrators);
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
                // The pool size is fixed at 20 in this stub; Quarkus reads it from
                // quarkus.datasource.jdbc.max-size, whose default is also 20.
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

    /**
     * Contributes itself to the unit as Hibernate's proxy factory service, so that each entity's
     * lazy proxy is built from the pre-generated class named in the proxy table.
     */
    private static final class PreGeneratedProxyFactoryFactory implements ServiceContributingIntegrator, ProxyFactoryFactory {

        private final PreGeneratedProxies proxies;
        private final ProxyFactoryFactory basicProxyFactories = new BytecodeProviderImpl().getProxyFactoryFactory();

        PreGeneratedProxyFactoryFactory(PreGeneratedProxies proxies) {
            this.proxies = proxies;
        }

        @Override
        public void prepareServices(StandardServiceRegistryBuilder serviceRegistryBuilder) {
            serviceRegistryBuilder.addService(ProxyFactoryFactory.class, this);
        }

        @Override
        public void integrate(Metadata metadata, SessionFactoryImplementor sessionFactory, SessionFactoryServiceRegistry serviceRegistry) {
        }

        @Override
        public void disintegrate(SessionFactoryImplementor sessionFactory, SessionFactoryServiceRegistry serviceRegistry) {
        }

        @Override
        public ProxyFactory buildProxyFactory(SessionFactoryImplementor sessionFactory) {
            return new PreGeneratedProxyFactory(proxies);
        }

        @Override
        public BasicProxyFactory buildBasicProxyFactory(Class superClass, Class[] interfaces) {
            return basicProxyFactories.buildBasicProxyFactory(superClass, interfaces);
        }

        @Override
        public BasicProxyFactory buildBasicProxyFactory(Class superClassOrInterface) {
            return basicProxyFactories.buildBasicProxyFactory(superClassOrInterface);
        }
    }

    /**
     * The lazy proxies of one entity: instances of its pre-generated class, with Hibernate's
     * ByteBuddyInterceptor set on each through $$_hibernate_set_interceptor.
     */
    private static final class PreGeneratedProxyFactory implements ProxyFactory {

        private final PreGeneratedProxies proxies;
        private String entityName;
        private Class<?> persistentClass;
        private Class<?>[] interfaces;
        private Method getIdentifierMethod;
        private Method setIdentifierMethod;
        private CompositeType componentIdType;
        private boolean overridesEquals;
        private Constructor<?> proxyConstructor;

        PreGeneratedProxyFactory(PreGeneratedProxies proxies) {
            this.proxies = proxies;
        }

        @Override
        public void postInstantiate(String entityName, Class persistentClass, Set<Class> interfaces, Method getIdentifierMethod,
                Method setIdentifierMethod, CompositeType componentIdType) {
            this.entityName = entityName;
            this.persistentClass = persistentClass;
            this.interfaces = interfaces.toArray(new Class<?>[0]);
            this.getIdentifierMethod = getIdentifierMethod;
            this.setIdentifierMethod = setIdentifierMethod;
            this.componentIdType = componentIdType;
            this.overridesEquals = ReflectHelper.overridesEquals(persistentClass);
            String proxyClassName = proxies.getProxies().get(persistentClass.getName()).getClassName();
            try {
                proxyConstructor = Class.forName(proxyClassName, false, persistentClass.getClassLoader()).getConstructor();
            } catch (ReflectiveOperationException e) {
                throw new HibernateException("Cannot load the proxy class " + proxyClassName, e);
            }
        }

        @Override
        public HibernateProxy getProxy(Serializable id, SharedSessionContractImplementor session) {
            try {
                ProxyConfiguration proxy = (ProxyConfiguration) proxyConstructor.newInstance();
                proxy.$$_hibernate_set_interceptor(new ByteBuddyInterceptor(entityName, persistentClass, interfaces, id,
                        getIdentifierMethod, setIdentifierMethod, componentIdType, session, overridesEquals));
                return (HibernateProxy) proxy;
            } catch (ReflectiveOperationException e) {
                throw new HibernateException("Cannot create a proxy of " + entityName, e);
            }
        }
    }
}

/*
 * Prepares Hibernate ORM metadata for the single persistence unit "<default>" at startup and
 * stores the result in the startup context. deploy_0 builds the same six-entry proxy table as the
 * other Hibernate steps and wraps it in a HibernateOrmRecorder. It then triggers feature
 * initialization and enlists three entity classes. Next it rebuilds one persistence unit
 * definition from a Serialized description holding the transaction type, Hibernate properties and
 * managed classes. It also prepares a QuarkusScanner that lists those three entities as model
 * classes. initMetadata runs last and consumes the definition list and scanner assembled before
 * it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition$Substitution;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.ObjectSubstitution;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;

public class HibernateOrmProcessor$build338485260 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        // Recording the step name first means the context carries it throughout deploy_0.
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        // args is always the empty array from $quarkus$createArray and is not read.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] args) {
        PreGeneratedProxies proxies = new PreGeneratedProxies();
        // Pre-generated Hibernate proxy classes, keyed by entity class name
        {
            // Entity class name to proxy details. The six distinct keys mean no put replaces an
            // earlier one.
            java.util.Map map = new java.util.HashMap();
            {
                io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder expr = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder();
                {
                    java.util.TreeSet treeSet = new java.util.TreeSet();
                    treeSet.add("org.hibernate.proxy.HibernateProxy");
                    expr.setProxyInterfaces(treeSet);
                }
                // The proxy name is the entity name with $HibernateProxy$ and a suffix appended,
                // so ...DistanceEntity maps to ...DistanceEntity$HibernateProxy$9ZFyWkGU.
                expr.setClassName("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$9ZFyWkGU");
                map.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity",expr);
            }
            {
                io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder expr = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder();
                {
                    java.util.TreeSet treeSet = new java.util.TreeSet();
                    treeSet.add("org.hibernate.proxy.HibernateProxy");
                    expr.setProxyInterfaces(treeSet);
                }
                expr.setClassName("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$jbLXw1c1");
                map.put("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity",expr);
            }
            {
                io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder expr = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder();
                {
                    java.util.TreeSet treeSet = new java.util.TreeSet();
                    treeSet.add("org.hibernate.proxy.HibernateProxy");
                    expr.setProxyInterfaces(treeSet);
                }
                expr.setClassName("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$32m5MqgA");
                map.put("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity",expr);
            }
            {
                io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder expr = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder();
                {
                    java.util.TreeSet treeSet = new java.util.TreeSet();
                    treeSet.add("org.hibernate.proxy.HibernateProxy");
                    expr.setProxyInterfaces(treeSet);
                }
                expr.setClassName("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey$HibernateProxy$mFUKUMnq");
                map.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey",expr);
            }
            {
                io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder expr = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder();
                {
                    java.util.TreeSet treeSet = new java.util.TreeSet();
                    treeSet.add("org.hibernate.proxy.HibernateProxy");
                    expr.setProxyInterfaces(treeSet);
                }
                expr.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$2rIU3t8Z");
                map.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase",expr);
            }
            {
                io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder expr = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder();
                {
                    java.util.TreeSet treeSet = new java.util.TreeSet();
                    treeSet.add("org.hibernate.proxy.HibernateProxy");
                    expr.setProxyInterfaces(treeSet);
                }
                expr.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$2KO4O7Qr");
                map.put("io.quarkus.hibernate.orm.panache.PanacheEntity",expr);
            }
            // The table is attached only once all six entries exist, before the recorder that
            // receives it is constructed.
            proxies.setProxies(map);
        }
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
        // Feature initialization is invoked with true before any unit is enlisted or any metadata
        // is built.
        recorder.callHibernateFeatureInit(true);
        {
            // Only the three entity classes are enlisted. DistanceKey and the two Panache base
            // classes appear in the proxy table and the managed class list but not in this set.
            // The TreeSet sorts the names and drops duplicates.
            java.util.TreeSet treeSet = new java.util.TreeSet();
            treeSet.add("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity");
            treeSet.add("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity");
            treeSet.add("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity");
            recorder.enlistPersistenceUnit(treeSet);
        }
        // Capacity 1 matches the single definition added below. The list goes to initMetadata
        // unchanged.
        java.util.ArrayList arrayList = new java.util.ArrayList(1);
        // Persistence unit definition, rebuilt from its serialized form
        {
            // Serialized carries the unit's settings as plain values. The substitution further
            // down turns it into the definition object.
            io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition$Serialized serialized = new io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition$Serialized();
            serialized.setPuName("<default>");
            // The unit uses JTA transactions rather than resource-local ones.
            serialized.setPuTransactionType(javax.persistence.spi.PersistenceUnitTransactionType.JTA);
            {
                // Values are mixed: Strings such as "2048", Boolean true, and enum constants.
                // Properties.getProperty returns null for any non-String value, so readers of the
                // Boolean and enum entries must use get.
                java.util.Properties properties = new java.util.Properties();
                properties.put("hibernate.order_by.default_null_ordering","none");
                properties.put("javax.persistence.sharedCache.mode",javax.persistence.SharedCacheMode.ENABLE_SELECTIVE);
                properties.put("hibernate.dialect","io.quarkus.hibernate.orm.runtime.dialect.QuarkusH2Dialect");
                properties.put("hibernate.cache.use_query_cache",true);
                properties.put("hibernate.hbm2ddl.charset_name","UTF-8");
                // The plan cache size (2048) and default batch fetch size (16) are stored as
                // Strings, not numbers.
                properties.put("hibernate.query.plan_cache_max_size","2048");
                properties.put("hibernate.id.sequence.increment_size_mismatch_strategy",org.hibernate.id.SequenceMismatchStrategy.NONE);
                properties.put("hibernate.cache.use_reference_entries",true);
                properties.put("hibernate.cache.use_second_level_cache",true);
                properties.put("hibernate.discriminator.ignore_explicit_for_joined","false");
                properties.put("hibernate.hbm2ddl.import_files","");
                properties.put("hibernate.default_batch_fetch_size","16");
                properties.put("hibernate.batch_fetch_style","PADDED");
                serialized.setPuProperties(properties);
            }
            // No multitenancy, not reactive, unquoted identifiers, not from persistence.xml, and
            // no integration descriptors. The unit is configured only by the values set in this
            // block.
            serialized.setMultitenancyStrategy(org.hibernate.MultiTenancyStrategy.NONE);
            serialized.setReactive(false);
            serialized.setPuUseQuotedIdentifiers(false);
            serialized.setFromPersistenceXml(false);
            serialized.setIntegrationStaticDescriptors(Collections.emptyList());
            {
                // Optional.ofNullable on a non-null literal always yields a present Optional. The
                // data source name is "<default>", the same as the unit name.
                java.util.Optional optional = java.util.Optional.ofNullable("<default>");
                serialized.setDataSource(optional);
            }
            {
                // Capacity 6 equals the six names added. The list includes DistanceKey and the
                // Panache base classes alongside the three enlisted entities.
                java.util.ArrayList managedClassNames = new java.util.ArrayList(6);
                managedClassNames.add("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity");
                managedClassNames.add("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity");
                managedClassNames.add("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity");
                managedClassNames.add("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey");
                managedClassNames.add("io.quarkus.hibernate.orm.panache.PanacheEntityBase");
                managedClassNames.add("io.quarkus.hibernate.orm.panache.PanacheEntity");
                serialized.setPuManagedClassNames(managedClassNames);
            }
            serialized.setXmlMappingBindings(Collections.emptyList());
            // The definition is typed Object because the substitution is used through the raw
            // ObjectSubstitution interface. deserialize converts the fully populated Serialized,
            // so every setter above must run first.
            final ObjectSubstitution substitution = new QuarkusPersistenceUnitDefinition$Substitution();
            Object definition =substitution.deserialize(serialized);
            arrayList.add(definition);
        }
        QuarkusScanner scanner = new QuarkusScanner();
        {
            java.util.HashSet hashSet = new java.util.HashSet();
            {
                // Each descriptor is categorized MODEL and names one of the same three entity
                // classes enlisted earlier.
                io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner$ClassDescriptorImpl expr = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner$ClassDescriptorImpl();
                expr.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.MODEL);
                expr.setName("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity");
                hashSet.add(expr);
            }
            {
                io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner$ClassDescriptorImpl expr = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner$ClassDescriptorImpl();
                expr.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.MODEL);
                expr.setName("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity");
                hashSet.add(expr);
            }
            {
                io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner$ClassDescriptorImpl expr = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner$ClassDescriptorImpl();
                expr.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.MODEL);
                expr.setName("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity");
                hashSet.add(expr);
            }
            scanner.setClassDescriptors(hashSet);
        }
        {
            // Package descriptors are set to an empty set, so the scanner reports no packages.
            java.util.HashSet hashSet = new java.util.HashSet();
            scanner.setPackageDescriptors(hashSet);
        }
        {
            // initMetadata receives the one-element definition list, the scanner and an empty
            // LinkedHashSet. Its result is stored under proxykey72 for code that reads that key.
            java.util.LinkedHashSet linkedHashSet = new java.util.LinkedHashSet();
            context.putValue("proxykey72",recorder.initMetadata(arrayList,scanner,linkedHashSet));
        }
    }

    /**
     * Always returns a new empty array, used only as the unused args parameter.
     */
    public Object[] $quarkus$createArray(){
        return new Object[]{};
    }

}

/*
 * Creates a JPA configuration support object at startup and makes a supplier for it available
 * through the startup context. deploy records the step name, then calls deploy_0. deploy_0 first
 * builds a PreGeneratedProxies table that maps six entity class names to their proxy class
 * details. It hands that table to a new HibernateOrmRecorder, then fills a JPAConfigSupport with
 * the single persistence unit name "<default>". Finally it stores the recorder's supplier for that
 * object under a context key. Nothing is kept between calls, so each run rebuilds every object
 * from scratch.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmProcessor$build318609434 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        // The step name is set on the shared context before deploy_0 runs, so the context already
        // carries it while the work below is done.
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        // The argument array comes from $quarkus$createArray and is always empty, and deploy_0
        // never reads it.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] args) {
        PreGeneratedProxies proxies = new PreGeneratedProxies();
        // Pre-generated Hibernate proxy classes, keyed by entity class name
        {
            // Raw HashMap keyed by entity class name. A repeated key would replace the earlier
            // holder; the six keys put here are all distinct.
            java.util.Map map = new java.util.HashMap();
            {
                io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder expr = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder();
                {
                    // Each holder's interface set contains exactly one name, HibernateProxy. A
                    // TreeSet keeps the names sorted and free of duplicates if more are ever
                    // added.
                    java.util.TreeSet treeSet = new java.util.TreeSet();
                    treeSet.add("org.hibernate.proxy.HibernateProxy");
                    expr.setProxyInterfaces(treeSet);
                }
                // The proxy class name is the entity name plus $HibernateProxy$ and a suffix. For
                // example, key ...DistanceEntity maps to
                // ...DistanceEntity$HibernateProxy$9ZFyWkGU.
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
            // The map is attached only after all six entries are in, so the recorder built next
            // receives the complete table.
            proxies.setProxies(map);
        }
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
        // The set of persistence unit names holds just "<default>", the same unit name the
        // metadata build step assigns to its definition.
        JPAConfigSupport support = new JPAConfigSupport();
        {
            java.util.HashSet hashSet = new java.util.HashSet();
            hashSet.add("<default>");
            support.persistenceUnitNames = hashSet;
        }
        // The supplier returned by jpaConfigSupportSupplier wraps support. It is stored under
        // proxykey67, where code reading that key through getValue can fetch it, as
        // startPersistenceUnits does with its own key.
        context.putValue("proxykey67",recorder.jpaConfigSupportSupplier(support));
    }

    /**
     * Returns a new zero-length array on every call, which deploy passes straight through as args.
     */
    public Object[] $quarkus$createArray(){
        return new Object[]{};
    }

}

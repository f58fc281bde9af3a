/*
 * Starts all persistence units at startup using a bean container taken from the startup context.
 * deploy records the step name and calls deploy_0. deploy_0 rebuilds the six-entry proxy table and
 * wraps it in a HibernateOrmRecorder. It then calls startAllPersistenceUnits with the
 * BeanContainer stored under proxykey97. The task depends on call order: whichever task puts
 * proxykey97 into the shared context must have run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        // The step name is set on the shared context before any work in deploy_0.
        context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        // args is the empty array from $quarkus$createArray and is never read.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] args) {
        PreGeneratedProxies proxies = new PreGeneratedProxies();
        // Pre-generated Hibernate proxy classes, keyed by entity class name
        {
            // Maps each entity class name to its proxy details. All six keys differ, so none
            // replaces another.
            java.util.Map map = new java.util.HashMap();
            {
                io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder expr = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies$ProxyClassDetailsHolder();
                {
                    // One interface name, HibernateProxy, per holder, kept in a sorted set.
                    java.util.TreeSet treeSet = new java.util.TreeSet();
                    treeSet.add("org.hibernate.proxy.HibernateProxy");
                    expr.setProxyInterfaces(treeSet);
                }
                // The proxy name is the entity name with $HibernateProxy$ and a suffix, e.g.
                // ...VehicleEntity becomes ...VehicleEntity$HibernateProxy$32m5MqgA.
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
            // The complete six-entry table is attached before the recorder is created from it.
            proxies.setProxies(map);
        }
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
        // The value under proxykey97 is cast to BeanContainer. A value of another type throws
        // ClassCastException here, while a null value passes the cast and reaches
        // startAllPersistenceUnits as null. Nothing is stored back into the context.
        recorder.startAllPersistenceUnits((BeanContainer) context.getValue("proxykey97"));
    }

    /**
     * Returns a new empty array on each call, passed through as args.
     */
    public Object[] $quarkus$createArray(){
        return new Object[]{};
    }

}

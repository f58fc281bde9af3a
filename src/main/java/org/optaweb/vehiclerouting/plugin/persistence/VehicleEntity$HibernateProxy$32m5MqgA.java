/*
 * Lets Hibernate hand out a VehicleEntity whose row is not yet loaded. It overrides the entity's
 * getters and setters, its persistence methods and hashCode, equals, clone and toString so that
 * each call goes through intercept to Hibernate's InterceptorDispatcher, and the proxy's own
 * inherited fields are never read or written. The static block resolves each forwarded Method
 * once, when the class initializes. Each override then passes that Method, its arguments boxed in
 * an array, a stub value and the interceptor field, which is the only per-instance state. The
 * interceptor has to be set right after the no-argument constructor runs, as
 * PreGeneratedProxyFactory.getProxy does.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import io.quarkus.hibernate.orm.panache.PanacheEntity;
import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Hibernate proxy for VehicleEntity. As in the PanacheEntity proxy, every overridden method
 * forwards to the dispatcher with its Method and the current interceptor.
 */
public class VehicleEntity$HibernateProxy$32m5MqgA extends VehicleEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * This field is null until $$_hibernate_set_interceptor is called. Forwarded calls pass it
     * unchanged.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Each Method is looked up on the class that declares it (Object, PanacheEntityBase,
     * PanacheEntity, VehicleEntity or HibernateProxy), so the interceptor receives, for example,
     * PanacheEntity.getId rather than a VehicleEntity method, which PanacheProxiesTest checks for
     * the PanacheEntity proxy.
     */
    private static final Method hashCodeMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method persistMethod;
    private static final Method persistAndFlushMethod;
    private static final Method deleteMethod;
    private static final Method isPersistentMethod;
    private static final Method toStringMethod;
    private static final Method getIdMethod;
    private static final Method setIdMethod;
    private static final Method readIdMethod;
    private static final Method writeIdMethod;
    private static final Method getNameMethod;
    private static final Method setNameMethod;
    private static final Method getCapacityMethod;
    private static final Method setCapacityMethod;
    private static final Method writeReplaceMethod;
    private static final Method getHibernateLazyInitializerMethod;
    static {
        try {
            hashCodeMethod = Object.class.getMethod("hashCode");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            // clone is protected in Object, and getMethod finds only public methods, so only
            // getDeclaredMethod can find it.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
            toStringMethod = PanacheEntity.class.getMethod("toString");
            getIdMethod = PanacheEntity.class.getMethod("getId");
            // Parameter types must match exactly: Long.class here and int.class for setCapacity.
            // Changing one of these signatures in PanacheEntity or VehicleEntity makes its lookup
            // throw NoSuchMethodException.
            setIdMethod = PanacheEntity.class.getMethod("setId", Long.class);
            readIdMethod = PanacheEntity.class.getMethod("$$_hibernate_read_id");
            writeIdMethod = PanacheEntity.class.getMethod("$$_hibernate_write_id", Long.class);
            getNameMethod = VehicleEntity.class.getMethod("getName");
            setNameMethod = VehicleEntity.class.getMethod("setName", String.class);
            getCapacityMethod = VehicleEntity.class.getMethod("getCapacity");
            setCapacityMethod = VehicleEntity.class.getMethod("setCapacity", int.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (final Throwable ex) {
            // A failed lookup escapes the static initializer; because it is not an Error, the JVM
            // wraps it in ExceptionInInitializerError, the class cannot initialize, and no
            // VehicleEntity proxy can be created.
            throw sneakyThrow(ex);
        }
    }
    @Override
    public int hashCode() {
        // The cast unboxes the dispatcher's result, so a null or non-Integer result throws
        // NullPointerException or ClassCastException here. The stub value (0 here, false for the
        // boolean methods, null for the others) is what the dispatcher returns while no
        // interceptor is set.
        return (int)intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }
    @Override
    public boolean equals(final Object other) {
        // other is the single element of the argument array, so the interceptor decides equality
        // and Object.equals on the proxy is never used.
        return (boolean)intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }
    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        return intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persist() {
        // The result is discarded, but any exception from the interceptor still propagates,
        // checked or not; PanacheProxiesTest shows this with an IOException from persist on the
        // PanacheEntityBase proxy.
        intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.persistMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persistAndFlush() {
        intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.persistAndFlushMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void delete() {
        intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.deleteMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public boolean isPersistent() {
        return (boolean)intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.isPersistentMethod, new Object[0], false, $$_hibernate_interceptor);
    }
    @Override
    public String toString() {
        return (String) intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public Long getId() {
        return (Long) intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void setId(final Long id) {
        intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }
    @Override
    public Long $$_hibernate_read_id() {
        return (Long) intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void $$_hibernate_write_id(final Long id) {
        intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.writeIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }
    @Override
    public String getName() {
        return (String) intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.getNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void setName(final String name) {
        intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.setNameMethod, new Object[] { name }, null, $$_hibernate_interceptor);
    }
    @Override
    public int getCapacity() {
        return (int)intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.getCapacityMethod, new Object[0], 0, $$_hibernate_interceptor);
    }
    @Override
    public void setCapacity(final int capacity) {
        intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.setCapacityMethod, new Object[] { capacity }, null, $$_hibernate_interceptor);
    }
    @Override
    public Object writeReplace() {
        // Java serialization calls writeReplace, so the interceptor decides what a serialized
        // proxy becomes.
        return intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        // Hibernate reaches a proxy's lazy initializer through this call, for example in
        // Hibernate.isInitialized; with the ByteBuddyInterceptor that getProxy sets, the
        // interceptor answers with itself.
        return (LazyInitializer) intercept(this, VehicleEntity$HibernateProxy$32m5MqgA.getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor interceptor) {
        // This replaces any earlier interceptor and does not check for null.
        $$_hibernate_interceptor = interceptor;
    }
    /**
     * Hands a call to the dispatcher and rethrows what it throws, checked or not, through
     * sneakyThrow.
     */
    private static Object intercept(final Object instance, final Method method, final Object[] arguments, final Object stubValue, final ProxyConfiguration.Interceptor interceptor) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
        } catch (final Throwable ex) {
            throw sneakyThrow(ex);
        }
    }
    /**
     * Throws the given Throwable unchecked. The return type exists only so the static block can
     * write "throw sneakyThrow(ex)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased and never fails, so the original object, for example an
        // IOException, is what is thrown. At the call sites T is inferred as RuntimeException, so
        // the compiler needs no throws clause.
        throw (T)thrown;
    }
}

/*
 * Lets Hibernate hand out a LocationEntity without loading it, as getReference does in the
 * example. Each override packs its arguments into an array and passes them, with the Method
 * resolved in the static block, a typed stub value and the interceptor, to one intercept helper,
 * then casts the Object result back. The Method handles come from four classes: Object,
 * PanacheEntityBase, PanacheEntity for the Long id accessors and toString, and LocationEntity for
 * the coordinates and the description. Hibernate.isInitialized in the example reads the proxy
 * state through getHibernateLazyInitializer, which is forwarded like every other method.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import io.quarkus.hibernate.orm.panache.PanacheEntity;
import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Hibernate proxy for LocationEntity. As in the PanacheEntity proxy, every overridden method
 * forwards to the dispatcher with its Method and the current interceptor, so a lazy reference
 * loads the location on the first call that the interceptor does not answer itself.
 */
public class LocationEntity$HibernateProxy$jbLXw1c1 extends LocationEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * This field is null until $$_hibernate_set_interceptor is called. Forwarded calls pass it
     * unchanged.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Resolved once when the class loads and shared by every proxy instance.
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
    private static final Method getLatitudeMethod;
    private static final Method setLatitudeMethod;
    private static final Method getLongitudeMethod;
    private static final Method setLongitudeMethod;
    private static final Method getDescriptionMethod;
    private static final Method setDescriptionMethod;
    private static final Method writeReplaceMethod;
    private static final Method getHibernateLazyInitializerMethod;
    static {
        try {
            // hashCode and equals are resolved on Object, as in the DistanceEntity proxy, not on
            // the entity class.
            hashCodeMethod = Object.class.getMethod("hashCode");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            // getMethod cannot find the protected clone, so getDeclaredMethod is used.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            // persist, persistAndFlush, delete and isPersistent are taken from PanacheEntityBase.
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
            // toString is resolved on PanacheEntity, so the Method passed on is the one
            // PanacheEntity declares.
            toStringMethod = PanacheEntity.class.getMethod("toString");
            // The id accessors are declared on PanacheEntity and use a boxed Long, so setId and
            // $$_hibernate_write_id are looked up with Long.class.
            getIdMethod = PanacheEntity.class.getMethod("getId");
            setIdMethod = PanacheEntity.class.getMethod("setId", Long.class);
            readIdMethod = PanacheEntity.class.getMethod("$$_hibernate_read_id");
            writeIdMethod = PanacheEntity.class.getMethod("$$_hibernate_write_id", Long.class);
            getLatitudeMethod = LocationEntity.class.getMethod("getLatitude");
            // The coordinate setters take a primitive double, so double.class is required;
            // Double.class would throw NoSuchMethodException and stop the class from loading.
            setLatitudeMethod = LocationEntity.class.getMethod("setLatitude", double.class);
            getLongitudeMethod = LocationEntity.class.getMethod("getLongitude");
            setLongitudeMethod = LocationEntity.class.getMethod("setLongitude", double.class);
            getDescriptionMethod = LocationEntity.class.getMethod("getDescription");
            setDescriptionMethod = LocationEntity.class.getMethod("setDescription", String.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (final Throwable ex) {
            // A failed lookup fails class initialization, so no instance runs with a missing
            // Method.
            throw sneakyThrow(ex);
        }
    }
    @Override
    public int hashCode() {
        // The stub 0 boxes to Integer for the (int) cast; a null result would throw
        // NullPointerException at that cast.
        return (int)intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }
    @Override
    public boolean equals(final Object other) {
        // equals passes the other object as a one-element array, with false as the stub.
        return (boolean)intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }
    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        return intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persist() {
        intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.persistMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persistAndFlush() {
        intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.persistAndFlushMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void delete() {
        intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.deleteMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public boolean isPersistent() {
        // isPersistent uses false as its stub so that the boolean cast can unbox it.
        return (boolean)intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.isPersistentMethod, new Object[0], false, $$_hibernate_interceptor);
    }
    @Override
    public String toString() {
        return (String) intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public Long getId() {
        // The id is a Long, so a null stub or a null id passes through without unboxing.
        return (Long) intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void setId(final Long id) {
        intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }
    @Override
    public Long $$_hibernate_read_id() {
        return (Long) intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void $$_hibernate_write_id(final Long id) {
        intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.writeIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }
    @Override
    public double getLatitude() {
        // The stub is (double)0 so that it boxes to Double; a plain 0 would box to Integer and the
        // (double) cast would throw ClassCastException. In the example, reading the latitude of
        // the reference is one of the calls made before the final isInitialized check.
        return (double)intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.getLatitudeMethod, new Object[0], (double)0, $$_hibernate_interceptor);
    }
    @Override
    public void setLatitude(final double latitude) {
        // The latitude is boxed to Double inside the argument array.
        intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.setLatitudeMethod, new Object[] { latitude }, null, $$_hibernate_interceptor);
    }
    @Override
    public double getLongitude() {
        return (double)intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.getLongitudeMethod, new Object[0], (double)0, $$_hibernate_interceptor);
    }
    @Override
    public void setLongitude(final double longitude) {
        intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.setLongitudeMethod, new Object[] { longitude }, null, $$_hibernate_interceptor);
    }
    @Override
    public String getDescription() {
        // This is the first property the example reads from the reference; the stub is null.
        return (String) intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.getDescriptionMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void setDescription(final String description) {
        // A null description is passed through in the array as it is.
        intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.setDescriptionMethod, new Object[] { description }, null, $$_hibernate_interceptor);
    }
    @Override
    public Object writeReplace() {
        return intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        // The Hibernate.isInitialized calls in the example go through this method.
        return (LazyInitializer) intercept(this, LocationEntity$HibernateProxy$jbLXw1c1.getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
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
            // The result from the dispatcher is returned as an Object, and each override does its
            // own cast.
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
        // Type erasure leaves the cast to T with no runtime check, so checked exceptions such as
        // CloneNotSupportedException escape without being declared.
        throw (T)thrown;
    }
}

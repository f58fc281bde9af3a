/*
 * Stands in for a DistanceEntity. Each public method, plus clone, packs its arguments into an
 * array and passes them, together with a Method resolved in the static block, a typed stub value
 * and the interceptor field, to one shared intercept helper. The override then casts the returned
 * Object back to its own return type. None of these overrides reads or writes the inherited id or
 * distance fields.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Hibernate proxy for DistanceEntity. As in the PanacheEntityBase proxy, every overridden method
 * forwards to the dispatcher with its Method and the current interceptor. Its id is the
 * DistanceKey, so it has none of the PanacheEntity id accessors.
 */
public class DistanceEntity$HibernateProxy$9ZFyWkGU extends DistanceEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * This field is null until $$_hibernate_set_interceptor is called. Forwarded calls pass it
     * unchanged.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * These Method handles are shared by every instance and looked up once, so a missing method
     * stops the class from loading instead of failing on each call.
     */
    private static final Method hashCodeMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method persistMethod;
    private static final Method persistAndFlushMethod;
    private static final Method deleteMethod;
    private static final Method isPersistentMethod;
    private static final Method getIdMethod;
    private static final Method setIdMethod;
    private static final Method getDistanceMethod;
    private static final Method setDistanceMethod;
    private static final Method writeReplaceMethod;
    private static final Method getHibernateLazyInitializerMethod;
    static {
        try {
            // hashCode and equals are resolved on Object, unlike in the DistanceKey proxy, where
            // the key class declares them.
            hashCodeMethod = Object.class.getMethod("hashCode");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            // clone is protected and getMethod finds only public methods, so getDeclaredMethod on
            // Object is needed.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            toStringMethod = Object.class.getMethod("toString");
            // The Panache methods are resolved on PanacheEntityBase, the class that DistanceEntity
            // inherits them from.
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
            getIdMethod = DistanceEntity.class.getMethod("getId");
            setIdMethod = DistanceEntity.class.getMethod("setId", DistanceKey.class);
            getDistanceMethod = DistanceEntity.class.getMethod("getDistance");
            // The parameter type must match exactly: setDistance takes a primitive long, so a
            // lookup with Long.class would throw NoSuchMethodException.
            setDistanceMethod = DistanceEntity.class.getMethod("setDistance", long.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (final Throwable ex) {
            // A failed lookup fails class initialization, so the class never runs with a null
            // Method field.
            throw sneakyThrow(ex);
        }
    }
    @Override
    public int hashCode() {
        // The stub 0 boxes to Integer, so the (int) cast unboxes cleanly; a null result from the
        // dispatcher would throw NullPointerException at that cast.
        return (int)intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }
    @Override
    public boolean equals(final Object other) {
        return (boolean)intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }
    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        // clone keeps its checked throws clause, although anything the dispatcher throws already
        // escapes through sneakyThrow.
        return intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public String toString() {
        return (String) intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persist() {
        intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.persistMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persistAndFlush() {
        intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.persistAndFlushMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void delete() {
        intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.deleteMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public boolean isPersistent() {
        return (boolean)intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.isPersistentMethod, new Object[0], false, $$_hibernate_interceptor);
    }
    @Override
    public DistanceKey getId() {
        // The result is returned as the dispatcher gives it; for this object type the stub is
        // null.
        return (DistanceKey) intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void setId(final DistanceKey id) {
        intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }
    @Override
    public long getDistance() {
        // The stub is written (long)0 so that it boxes to Long; a plain 0 would box to Integer,
        // and the (long) cast would throw ClassCastException whenever the stub is what comes back.
        return (long)intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.getDistanceMethod, new Object[0], (long)0, $$_hibernate_interceptor);
    }
    @Override
    public void setDistance(final long distance) {
        // The primitive distance is boxed to Long inside the argument array.
        intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.setDistanceMethod, new Object[] { distance }, null, $$_hibernate_interceptor);
    }
    @Override
    public Object writeReplace() {
        return intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept(this, DistanceEntity$HibernateProxy$9ZFyWkGU.getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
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
            // The five values reach the dispatcher unchanged, and its Object result goes back to
            // the override that called this helper.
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
        // Type erasure leaves the cast to T with no check at runtime, so the original Throwable is
        // thrown as it is and checked exceptions pass without a throws clause.
        throw (T)thrown;
    }
}

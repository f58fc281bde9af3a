/*
 * Wraps a DistanceKey in the same way as the entity proxies, but forwards only the Object, key and
 * HibernateProxy methods, because there are no Panache methods to forward. Each override sends its
 * call through the shared intercept helper and casts the Object it gets back. The Long accessors
 * can pass null through unchanged, because nothing in them is unboxed.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Hibernate proxy for DistanceKey. Every overridden method forwards to the dispatcher with its
 * Method and the current interceptor. equals and hashCode are looked up on DistanceKey, which
 * declares them.
 */
public class DistanceKey$HibernateProxy$mFUKUMnq extends DistanceKey implements HibernateProxy, ProxyConfiguration {
    /**
     * This field is null until $$_hibernate_set_interceptor is called. Forwarded calls pass it
     * unchanged.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Resolved once per class load and shared by every instance.
     */
    private static final Method hashCodeMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method getFromIdMethod;
    private static final Method setFromIdMethod;
    private static final Method getToIdMethod;
    private static final Method setToIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method getHibernateLazyInitializerMethod;
    static {
        try {
            // The Method objects passed on are the ones DistanceKey declares, which compare and
            // hash fromId and toId: keys (1, 2) and (1, 2) are equal, while (1, 2) and (2, 1) are
            // not.
            hashCodeMethod = DistanceKey.class.getMethod("hashCode");
            equalsMethod = DistanceKey.class.getMethod("equals", Object.class);
            // clone is protected, so only getDeclaredMethod on Object finds it.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            toStringMethod = Object.class.getMethod("toString");
            getFromIdMethod = DistanceKey.class.getMethod("getFromId");
            // The setters take a boxed Long, so the lookup uses Long.class; long.class would throw
            // NoSuchMethodException and stop the class from loading.
            setFromIdMethod = DistanceKey.class.getMethod("setFromId", Long.class);
            getToIdMethod = DistanceKey.class.getMethod("getToId");
            setToIdMethod = DistanceKey.class.getMethod("setToId", Long.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (final Throwable ex) {
            // A failed lookup makes class initialization fail.
            throw sneakyThrow(ex);
        }
    }
    @Override
    public int hashCode() {
        // The Integer stub 0 lets the (int) cast unbox; the result from the dispatcher must
        // likewise be a non-null Integer.
        return (int)intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }
    @Override
    public boolean equals(final Object other) {
        return (boolean)intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }
    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        return intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public String toString() {
        return (String) intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public Long getFromId() {
        // The stub is null and the return type is Long, so a null id passes through without an
        // unboxing error.
        return (Long) intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.getFromIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void setFromId(final Long fromId) {
        // The Long argument goes into the array as it is, null included.
        intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.setFromIdMethod, new Object[] { fromId }, null, $$_hibernate_interceptor);
    }
    @Override
    public Long getToId() {
        return (Long) intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.getToIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void setToId(final Long toId) {
        intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.setToIdMethod, new Object[] { toId }, null, $$_hibernate_interceptor);
    }
    @Override
    public Object writeReplace() {
        // writeReplace and getHibernateLazyInitializer come from HibernateProxy and are forwarded
        // in the same way as the key accessors.
        return intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept(this, DistanceKey$HibernateProxy$mFUKUMnq.getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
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
            // Whatever the dispatcher throws is not wrapped, so callers see the same exception
            // object.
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
        // Type erasure leaves the cast to T with no runtime check, so the same Throwable object is
        // rethrown.
        throw (T)thrown;
    }
}

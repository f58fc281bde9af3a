/*
 * Proxy subclass of PanacheEntityBase that implements Hibernate's HibernateProxy and
 * ProxyConfiguration. Every override except $$_hibernate_set_interceptor forwards to
 * ProxyConfiguration.InterceptorDispatcher with a cached Method, its arguments, a stub value and
 * the interceptor field. Unlike the PanacheEntity proxy, it has no id accessors and resolves
 * toString on Object. Failures are rethrown unchecked through sneakyThrow.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntityBase$HibernateProxy$2rIU3t8Z extends PanacheEntityBase implements HibernateProxy, ProxyConfiguration {
    /**
     * Null until $$_hibernate_set_interceptor runs; calls made before then pass null to the
     * dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Ten handles resolved once in the static block. The persistence methods come from
     * PanacheEntityBase, the proxy methods from HibernateProxy, and equals, hashCode, clone and
     * toString from Object.
     */
    private static final Method toStringMethod;
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method persistAndFlushMethod;
    private static final Method equalsMethod;
    private static final Method writeReplaceMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method deleteMethod;
    private static final Method isPersistentMethod;
    static {
        try {
            toStringMethod = Object.class.getMethod("toString");
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // Object.clone is protected, so only getDeclaredMethod can find it; getMethod would
            // throw NoSuchMethodException.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Object.class.getMethod("hashCode");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
        } catch (final Throwable ex) {
            throw sneakyThrow(ex);
        }
    }
    @Override
    public int hashCode() {
        // The int cast unboxes the dispatcher's result, so a null return would throw
        // NullPointerException. The stub is 0 here and false for equals and isPersistent.
        return (int)intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }
    @Override
    public boolean equals(final Object other) {
        return (boolean)intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }
    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        // The declared CloneNotSupportedException is not the only possible failure, because
        // intercept lets any exception through unchanged.
        return intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public String toString() {
        return (String) intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persist() {
        intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.persistMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persistAndFlush() {
        intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.persistAndFlushMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void delete() {
        intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.deleteMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public boolean isPersistent() {
        return (boolean)intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.isPersistentMethod, new Object[0], false, $$_hibernate_interceptor);
    }
    @Override
    public Object writeReplace() {
        return intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept(this, PanacheEntityBase$HibernateProxy$2rIU3t8Z.getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor interceptor) {
        // The assignment is unchecked; each call replaces the previous interceptor, including with
        // null.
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
     * The erased cast to T rethrows the original Throwable unchanged without a checked-exception
     * declaration. The method never returns; its RuntimeException return type only allows the form
     * throw sneakyThrow(ex).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}

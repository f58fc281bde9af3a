/*
 * Proxy subclass of PanacheEntity that implements Hibernate's HibernateProxy and
 * ProxyConfiguration. Every override except $$_hibernate_set_interceptor forwards the call to
 * ProxyConfiguration.InterceptorDispatcher, passing a cached Method handle, the call's arguments,
 * a stub value and the interceptor field. The static block resolves all Method handles when the
 * class is initialized. intercept rethrows any failure through sneakyThrow, so checked exceptions
 * escape even from methods that do not declare them.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntity$HibernateProxy$2KO4O7Qr extends PanacheEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Receives every forwarded call. It is null until $$_hibernate_set_interceptor assigns it, and
     * until then each call hands null to the dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Each handle is looked up on a specific class: PanacheEntityBase for persist,
     * persistAndFlush, delete and isPersistent; PanacheEntity for toString and the id accessors;
     * Object for equals, hashCode and clone; HibernateProxy for the proxy methods. The dispatcher
     * receives that exact Method.
     */
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method toStringMethod;
    private static final Method equalsMethod;
    private static final Method getIdMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method isPersistentMethod;
    private static final Method writeIdMethod;
    private static final Method setIdMethod;
    private static final Method persistAndFlushMethod;
    private static final Method readIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method deleteMethod;
    static {
        try {
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            toStringMethod = PanacheEntity.class.getMethod("toString");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            getIdMethod = PanacheEntity.class.getMethod("getId");
            // clone is protected on Object, and getMethod returns only public methods, so
            // getDeclaredMethod is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Object.class.getMethod("hashCode");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
            // The parameter type must be exactly Long, or getMethod throws NoSuchMethodException.
            // A failure anywhere in this block is rethrown by sneakyThrow and surfaces from class
            // initialization as ExceptionInInitializerError.
            writeIdMethod = PanacheEntity.class.getMethod("$$_hibernate_write_id", Long.class);
            setIdMethod = PanacheEntity.class.getMethod("setId", Long.class);
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            readIdMethod = PanacheEntity.class.getMethod("$$_hibernate_read_id");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
        } catch (final Throwable ex) {
            throw sneakyThrow(ex);
        }
    }
    @Override
    public int hashCode() {
        // The result is cast to a primitive, so a null return from the dispatcher would throw
        // NullPointerException on unboxing. The stub passed is 0 here and false for the boolean
        // methods, matching each return type.
        return (int)intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }
    @Override
    public boolean equals(final Object other) {
        return (boolean)intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }
    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        // clone declares CloneNotSupportedException, but any exception from the dispatcher,
        // checked or not, leaves through sneakyThrow unchanged.
        return intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persist() {
        intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.persistMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void persistAndFlush() {
        intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.persistAndFlushMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void delete() {
        intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.deleteMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public boolean isPersistent() {
        return (boolean)intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.isPersistentMethod, new Object[0], false, $$_hibernate_interceptor);
    }
    @Override
    public String toString() {
        return (String) intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public Long getId() {
        return (Long) intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void setId(final Long id) {
        // The id is passed in a one-element array; the dispatcher receives arguments in
        // declaration order, as equals does with other.
        intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }
    @Override
    public Long $$_hibernate_read_id() {
        return (Long) intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void $$_hibernate_write_id(final Long id) {
        intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.writeIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }
    @Override
    public Object writeReplace() {
        return intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept(this, PanacheEntity$HibernateProxy$2KO4O7Qr.getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    @Override
    public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor interceptor) {
        // A plain field write with no checks. A second call replaces the interceptor, and passing
        // null makes later calls forward null.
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
     * The cast to T is erased at runtime, so the original Throwable is thrown as is while the
     * compiler treats it as unchecked. The method never returns; the RuntimeException return type
     * only lets callers write throw sneakyThrow(ex).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}

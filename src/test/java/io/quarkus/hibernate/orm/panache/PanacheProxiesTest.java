/*
 * Checks two pre-generated Panache proxy classes by setting a lambda as their interceptor and
 * asserting what reaches it and what comes back. The lambda calls record, which stores the proxy,
 * Method and argument array it was given in the test's fields and returns a fixed result. After
 * each proxy call those fields therefore show exactly what was forwarded. The second test then
 * swaps in an interceptor that throws, to check how a checked exception leaves the proxy.
 */
package io.quarkus.hibernate.orm.panache;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class PanacheProxiesTest {

    private Object instance;
    private Method method;
    private Object[] arguments;

    private Object record(Object instance, Method method, Object[] arguments, Object result) {
        this.instance = instance;
        this.method = method;
        this.arguments = arguments;
        return result;
    }

    @Test
    void panacheEntityProxyHandsCallsToItsInterceptor() throws Exception {
        PanacheEntity$HibernateProxy$2KO4O7Qr proxy = new PanacheEntity$HibernateProxy$2KO4O7Qr();
        proxy.$$_hibernate_set_interceptor((instance, method, arguments) -> record(instance, method, arguments, 42L));

        assertEquals(42L, proxy.getId());
        assertSame(proxy, instance);
        assertEquals(PanacheEntity.class.getMethod("getId"), method);

        proxy.$$_hibernate_write_id(7L);
        assertEquals(PanacheEntity.class.getMethod("$$_hibernate_write_id", Long.class), method);
        assertArrayEquals(new Object[] { 7L }, arguments);
    }

    @Test
    void panacheEntityBaseProxyHandsCallsToItsInterceptorAndRethrowsItsExceptions() throws Exception {
        PanacheEntityBase$HibernateProxy$2rIU3t8Z proxy = new PanacheEntityBase$HibernateProxy$2rIU3t8Z();
        proxy.$$_hibernate_set_interceptor((instance, method, arguments) -> record(instance, method, arguments, true));

        assertEquals(true, proxy.isPersistent());
        assertEquals(PanacheEntityBase.class.getMethod("isPersistent"), method);
        // equals returns the interceptor's true even for an unrelated String, which shows the
        // proxy compares nothing itself.
        assertEquals(true, proxy.equals("other"));
        assertArrayEquals(new Object[] { "other" }, arguments);

        IOException failure = new IOException("interceptor failed");
        proxy.$$_hibernate_set_interceptor((instance, method, arguments) -> {
            throw failure;
        });
        // IOException is checked and persist declares no throws clause, yet the very same object
        // arrives, not wrapped in another exception.
        assertSame(failure, assertThrows(IOException.class, proxy::persist));
    }
}

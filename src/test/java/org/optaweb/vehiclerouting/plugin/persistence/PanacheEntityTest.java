/*
 * Runs the application and exercises Panache persistence against the real persistence unit inside
 * explicit JTA transactions from Narayana's UserTransaction. Every entity method and session()
 * call happens between TRANSACTION.begin and commit or rollback, so each reaches getCurrentSession
 * inside a running transaction. storedLocation commits a new LocationEntity so that later
 * transactions can use its generated id. The tests cover persist, get and delete across
 * transactions, a rolled-back persist, and loading through a lazy proxy.
 */
package org.optaweb.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.transaction.UserTransaction;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runner.FreePortApplication;

class PanacheEntityTest {

    private static final UserTransaction TRANSACTION = com.arjuna.ats.jta.UserTransaction.userTransaction();
    private static ApplicationImpl application;

    @BeforeAll
    static void start() throws Exception {
        application = FreePortApplication.start();
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    private static Session session() {
        return HibernateOrmRecorder.unitOf(new LocationEntity()).getCurrentSession();
    }

    private static LocationEntity storedLocation(String description) throws Exception {
        LocationEntity location = new LocationEntity();
        location.setDescription(description);
        TRANSACTION.begin();
        // Before persist the new entity is not in the current session, so isPersistent is false.
        assertFalse(location.isPersistent());
        location.persist();
        assertTrue(location.isPersistent());
        TRANSACTION.commit();
        return location;
    }

    @Test
    void persistsReadsAndDeletesInCommittedTransactions() throws Exception {
        DistanceKey key = new DistanceKey();
        // The composite key takes the generated ids of two locations that storedLocation has
        // already committed.
        key.setFromId(storedLocation("From").getId());
        key.setToId(storedLocation("To").getId());
        DistanceEntity distance = new DistanceEntity();
        distance.setId(key);
        distance.setDistance(1200);
        TRANSACTION.begin();
        distance.persistAndFlush();
        TRANSACTION.commit();

        TRANSACTION.begin();
        DistanceEntity stored = session().get(DistanceEntity.class, key);
        assertEquals(1200, stored.getDistance());
        stored.delete();
        TRANSACTION.commit();

        TRANSACTION.begin();
        assertNull(session().get(DistanceEntity.class, key));
        TRANSACTION.commit();
    }

    @Test
    void doesNotStoreARolledBackPersist() throws Exception {
        VehicleEntity vehicle = new VehicleEntity();
        TRANSACTION.begin();
        vehicle.persist();
        TRANSACTION.rollback();

        TRANSACTION.begin();
        // The id assigned at persist stays on the object after the rollback, so it can still be
        // looked up, and get must then return null.
        assertNull(session().get(VehicleEntity.class, vehicle.getId()));
        TRANSACTION.commit();
    }

    @Test
    void referenceIsThePreGeneratedProxyLoadedOnFirstUse() throws Exception {
        Long id = storedLocation("Depot").getId();
        TRANSACTION.begin();
        LocationEntity reference = session().getReference(LocationEntity.class, id);
        // getReference hands back PreGeneratedProxyFactory's instance of the class named for
        // LocationEntity in the proxy table, and, as the next assertion checks, nothing is loaded
        // yet.
        assertSame(LocationEntity$HibernateProxy$jbLXw1c1.class, reference.getClass());
        assertFalse(Hibernate.isInitialized(reference));
        // The first getter call makes the interceptor load the row, after which the proxy counts
        // as initialized; this happens before commit ends the session.
        assertEquals("Depot", reference.getDescription());
        assertTrue(Hibernate.isInitialized(reference));
        TRANSACTION.commit();
    }
}

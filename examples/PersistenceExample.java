/*
 * Runs as a Quarkus command-mode application whose run method drives four JTA transactions in
 * sequence on one UserTransaction object. The first inserts two locations, a vehicle and a
 * distance keyed by the two location ids. The second reads a location through a lazy reference,
 * the third deletes the vehicle and the fourth queries what remains. Each step begins and commits
 * before the next begins, and the session helper is called only while a transaction is open.
 */
import java.util.List;

import javax.transaction.UserTransaction;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity;
import org.optaweb.vehiclerouting.plugin.persistence.DistanceKey;
import org.optaweb.vehiclerouting.plugin.persistence.LocationEntity;
import org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.QuarkusApplication;

/**
 * Starts the application in command mode and, in JTA transactions, stores two locations, a vehicle
 * and the distance between the locations, reads a location back by reference, deletes the vehicle
 * and prints what is left.
 */
public class PersistenceExample {

    public static void main(String... args) {
        // The value that run returns becomes the process exit code once the application finishes.
        Quarkus.run(Example.class, args);
    }

    public static class Example implements QuarkusApplication {

        @Override
        public int run(String... args) throws Exception {
            // An exception from any step leaves run without a commit and propagates out of run to
            // Quarkus.
            UserTransaction transaction = com.arjuna.ats.jta.UserTransaction.userTransaction();
            transaction.begin();
            LocationEntity depot = location("Depot", 50.0755, 14.4378);
            LocationEntity store = location("Store", 49.1951, 16.6068);
            VehicleEntity vehicle = new VehicleEntity();
            vehicle.setName("Truck 1");
            vehicle.setCapacity(12);
            vehicle.persist();
            DistanceKey key = new DistanceKey();
            // Both locations hold their ids once persist has run, and the key copies those ids, so
            // the locations must be persisted before this point.
            key.setFromId(depot.getId());
            key.setToId(store.getId());
            DistanceEntity distance = new DistanceEntity();
            distance.setId(key);
            distance.setDistance(7_260_000);
            distance.persist();
            // Commit writes the four new rows together; the printout that follows reads only
            // values already held in memory, not the database.
            transaction.commit();
            System.out.printf("Stored: %s %s, %s %s, %s %s with capacity %d, distance %d -> %d of %d%n",
                    depot, depot.getDescription(), store, store.getDescription(), vehicle, vehicle.getName(),
                    vehicle.getCapacity(), key.getFromId(), key.getToId(), distance.getDistance());

            transaction.begin();
            // The new transaction works with a session that does not yet hold depot, so
            // getReference can return an uninitialized LocationEntity proxy instead of running a
            // query.
            LocationEntity reference = session(depot).getReference(LocationEntity.class, depot.getId());
            boolean loadedBefore = Hibernate.isInitialized(reference);
            // Java evaluates arguments left to right, so the last isInitialized call runs after
            // getDescription and the coordinate getters have made the proxy load, while
            // loadedBefore was taken before any of them.
            System.out.printf("Reference: %s, loaded before use: %s, description %s, latitude %s, longitude %s, loaded after use: %s%n",
                    reference.getClass().getName(), loadedBefore, reference.getDescription(), reference.getLatitude(),
                    reference.getLongitude(), Hibernate.isInitialized(reference));
            transaction.commit();

            transaction.begin();
            // Only the vehicle row is removed; the two locations and the distance stay, which the
            // last transaction shows.
            session(vehicle).getReference(VehicleEntity.class, vehicle.getId()).delete();
            transaction.commit();

            transaction.begin();
            Session session = session(depot);
            // Only the number of distances is printed, not the entities themselves.
            System.out.printf("Left after deleting %s: locations %s, vehicles %s, distances %d%n", vehicle,
                    session.createQuery("from LocationEntity", LocationEntity.class).list(),
                    session.createQuery("from VehicleEntity", VehicleEntity.class).list(),
                    session.createQuery("from DistanceEntity", DistanceEntity.class).list().size());
            transaction.commit();
            return 0;
        }

        /**
         * Persists into whatever transaction is open, so callers use it between begin and commit;
         * the returned entity holds its id afterwards.
         */
        private static LocationEntity location(String description, double latitude, double longitude) {
            LocationEntity location = new LocationEntity();
            location.setDescription(description);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.persist();
            return location;
        }

        /**
         * Takes any entity to find its persistence unit and returns that unit's current session,
         * so it must be called inside an open transaction.
         */
        private static Session session(Object entity) {
            return HibernateOrmRecorder.unitOf(entity).getCurrentSession();
        }
    }
}

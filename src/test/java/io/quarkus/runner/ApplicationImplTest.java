/*
 * Starts the whole application once for the class through FreePortApplication and checks it from
 * outside. Over a real socket it tests HTTP answers and CORS headers, and it also inspects the
 * Hibernate persistence unit built at startup. The port is read back from the quarkus.http.port
 * system property, which FreePortApplication sets to a port the operating system reported free.
 * stop shuts the application down after all tests.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.metamodel.Type;

import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity;
import org.optaweb.vehiclerouting.plugin.persistence.LocationEntity;
import org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;

class ApplicationImplTest {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static int port;
    private static ApplicationImpl application;

    @BeforeAll
    static void start() throws Exception {
        application = FreePortApplication.start();
        // Integer.getInteger reads a system property, not config, so this relies on
        // FreePortApplication.start having set it. If the property is missing it yields null and
        // unboxing into port throws.
        port = Integer.getInteger("quarkus.http.port");
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    private static HttpResponse<String> get(String path, String origin) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        // A null origin sends no Origin header, which is how the first request checks that no
        // Access-Control-Allow-Origin header comes back for a plain request.
        if (origin != null) {
            request.header("Origin", origin);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void servesTheIndexPageWithCorsAndAnswers404ForMissingPaths() throws Exception {
        HttpResponse<String> index = get("/", null);
        assertEquals(200, index.statusCode());
        assertTrue(index.body().contains("<h1>Vehicle routing</h1>"));
        assertNull(index.headers().firstValue("Access-Control-Allow-Origin").orElse(null));

        // With an Origin header the exact origin string is echoed back, not a wildcard.
        HttpResponse<String> cors = get("/", "http://example.com");
        assertEquals("http://example.com", cors.headers().firstValue("Access-Control-Allow-Origin").orElse(null));

        assertEquals(404, get("/missing", null).statusCode());
    }

    @Test
    void startsTheUnitWithItsEntitiesAndProperties() {
        // unitOf needs some mapped instance, so a fresh, unsaved LocationEntity selects the unit;
        // if no started unit maps that class it throws IllegalStateException.
        SessionFactory unit = HibernateOrmRecorder.unitOf(new LocationEntity());
        Set<Class<?>> entities = unit.getMetamodel().getEntities().stream().map(Type::getJavaType).collect(Collectors.toSet());
        // The set must equal exactly these three classes, so any further entity class that the
        // unit maps makes this assertion fail.
        assertEquals(Set.of(LocationEntity.class, VehicleEntity.class, DistanceEntity.class), entities);
        assertEquals(16, ((SessionFactoryImplementor) unit).getSessionFactoryOptions().getDefaultBatchFetchSize());
    }
}

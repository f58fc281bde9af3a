package io.quarkus.runner;

import java.net.ServerSocket;

/**
 * Starts the application as the program runs it, with its HTTP server on a free port rather than 8080.
 */
public final class FreePortApplication {

    private FreePortApplication() {
    }

    public static ApplicationImpl start() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("quarkus.http.port", String.valueOf(socket.getLocalPort()));
        }
        ApplicationImpl application = new ApplicationImpl();
        application.start(new String[0]);
        return application;
    }
}

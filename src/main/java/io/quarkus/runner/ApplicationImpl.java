/*
 * Boots the vehicle-routing application in two phases around one shared StartupContext, which the
 * steps use as a key-value store: a deploy step or a line here puts a value under a key, and later
 * steps read it back. The static block runs once, when the class loads, so it always finishes
 * before doStart can be called. The steps in doStart must keep their order, because each one can
 * read only the keys that earlier steps have put. Closing the context in doStop runs the shutdown
 * tasks registered along the way.
 */
package io.quarkus.runner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.HibernateOrmProcessor$build318609434;
import io.quarkus.deployment.steps.HibernateOrmProcessor$build338485260;
import io.quarkus.deployment.steps.HibernateOrmProcessor$setupPersistenceProvider1370727545;
import io.quarkus.deployment.steps.HibernateOrmProcessor$startPersistenceUnits1868654632;
import io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.vertx.ext.web.handler.StaticHandler;

/**
 * The application that Quarkus runs. Static init runs the build-time Hibernate tasks and starts
 * ArC with their listener; start runs the runtime tasks in order, putting on the startup context
 * each value that the host supplies; stop runs the context's shutdown tasks.
 */
public class ApplicationImpl extends Application {

    /**
     * Created once in the static block; doStart and doStop reuse this same instance.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Must be set before any logging happens, because java.util.logging reads this property
        // only once, when its LogManager is first initialized.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted(false);
        // Reading the Config fields triggers the static block in Config, so the configuration is
        // built and registered here, before any of the steps below.
        LoggingSetupRecorder.initializeBuildTimeLogging(Config.LogConfig, Config.LogBuildTimeConfig, Config.ConsoleRuntimeConfig, LaunchMode.NORMAL);
        STARTUP_CONTEXT = new StartupContext();
        try {
            new HibernateOrmProcessor$build318609434().deploy(STARTUP_CONTEXT);
            new HibernateOrmProcessor$build338485260().deploy(STARTUP_CONTEXT);
            ArcRecorder arcRecorder = new ArcRecorder();
            // The JPAConfigSupport supplier comes from the context; the two deploy calls above run
            // first, and this class never puts that key itself.
            arcRecorder.initStaticSupplierBeans(Map.of(JPAConfigSupport.class.getName(), (Supplier<?>) STARTUP_CONTEXT.getValue("proxykey67")));
            // shutdownContext() reads from the context, so the shutdown context must already be
            // stored there when ArC is started.
            ArcContainer container = arcRecorder.initContainer(shutdownContext(), null);
            BeanContainerListener listener = (BeanContainerListener) STARTUP_CONTEXT.getValue("proxykey72");
            // The bean container is stored for the runtime steps after the listener has been
            // handed to it.
            STARTUP_CONTEXT.putValue("proxykey97", arcRecorder.initBeanContainer(container, List.of(listener)));
        } catch (Exception e) {
            // A failure here makes class initialization fail: the first use of the class throws
            // ExceptionInInitializerError and every later use throws NoClassDefFoundError, so the
            // application cannot start.
            throw new IllegalStateException("Static init failed", e);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // The arguments go on the context first, so every later step can read them.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        ShutdownContext shutdownContext = shutdownContext();
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        // The executor is built before Vert.x because configureVertx takes it as an argument.
        ExecutorService executor = new ExecutorRecorder(Config.ThreadPoolConfig).setupRunTime(shutdownContext, LaunchMode.NORMAL,
                vertxCoreRecorder.createThreadFactory(LaunchMode.NORMAL), vertxCoreRecorder.executionContextHandler());
        STARTUP_CONTEXT.putValue("proxykey46", executor);
        STARTUP_CONTEXT.putValue("proxykey49", vertxCoreRecorder.configureVertx(Config.VertxConfiguration, LaunchMode.NORMAL,
                shutdownContext, List.of(), executor));
        // The event-loop thread count is derived from the same Vert.x configuration and stored for
        // the steps that follow.
        STARTUP_CONTEXT.putValue("proxykey27", vertxCoreRecorder.calculateEventLoopThreads(Config.VertxConfiguration));
        new VertxProcessor$build609260703().deploy(STARTUP_CONTEXT);
        new VertxHttpProcessor$bodyHandler1176441513().deploy(STARTUP_CONTEXT);
        new VertxHttpProcessor$preinitializeRouter1141331088().deploy(STARTUP_CONTEXT);
        // The CORS handler and the static-file handler, which serves classpath files under
        // META-INF/resources, are put on the context before the router is finalized two lines
        // below.
        STARTUP_CONTEXT.putValue("proxykey33", new CORSRecorder(Config.HttpConfiguration_2).corsHandler());
        STARTUP_CONTEXT.putValue("proxykey112", StaticHandler.create("META-INF/resources"));
        new VertxHttpProcessor$finalizeRouter1136011590().deploy(STARTUP_CONTEXT);
        // The listener read here must have been put by one of the earlier deploy steps; if the key
        // is missing, List.of throws NullPointerException, because it rejects null elements.
        new ShutdownRecorder(Config.ShutdownConfig).setListeners(List.of((ShutdownListener) STARTUP_CONTEXT.getValue("proxykey114")));
        new HibernateOrmProcessor$setupPersistenceProvider1370727545().deploy(STARTUP_CONTEXT);
        // The task is registered before the persistence units start, so the close in doStop stops
        // them.
        shutdownContext.addShutdownTask(HibernateOrmRecorder::stopAllPersistenceUnits);
        new HibernateOrmProcessor$startPersistenceUnits1868654632().deploy(STARTUP_CONTEXT);
        // The socket opens last, once the router and the persistence units are set up.
        new VertxHttpProcessor$openSocket1866188241().deploy(STARTUP_CONTEXT);
        // Prints the startup time together with the application name, the feature list and the
        // launch profile.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.9.2.Final",
                "agroal, cdi, hibernate-orm, hibernate-orm-panache, jdbc-h2, narayana-jta, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        // The tasks run here include stopAllPersistenceUnits, which doStart registered.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // doStart passes this name to the startup-time line.
        return "vehicle-routing";
    }

    private static ShutdownContext shutdownContext() {
        // The shutdown context is stored under its fully qualified class name, not under a
        // numbered key.
        return (ShutdownContext) STARTUP_CONTEXT.getValue("io.quarkus.runtime.ShutdownContext");
    }
}

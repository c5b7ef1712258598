package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.mongodb.reactive.ReactiveMongoClient;

import org.junit.jupiter.api.Test;

class MalformedMongoConnectionTest {

    @Test
    void malformedConnectionStringFailsNamingIt() throws Exception {
        // TestService applies settings only on the first start in the JVM, so this override works
        // only if no earlier test has started the service.
        TestService.start("quarkus.mongodb.connection-string", "localhost:27017");
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> Arc.container().instance(ReactiveMongoClient.class).get());
        assertTrue(error.getMessage().startsWith("The connection string is invalid"), error.getMessage());
    }
}

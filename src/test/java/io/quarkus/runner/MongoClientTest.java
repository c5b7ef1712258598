/*
 * Inserts two documents through the container's reactive MongoDB client and reads them back,
 * blocking on each asynchronous result.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.arc.Arc;
import io.quarkus.mongodb.reactive.ReactiveMongoCollection;
import io.quarkus.mongodb.reactive.ReactiveMongoClient;

import java.util.List;

import org.bson.Document;
import org.junit.jupiter.api.Test;

class MongoClientTest {

    @Test
    void containerClientInsertsAndFindsDocuments() throws Exception {
        TestService.start();
        // The database and collection are created on first use, so no setup is needed before the
        // insert.
        ReactiveMongoCollection<Document> items = Arc.container().instance(ReactiveMongoClient.class).get()
                .getDatabase("service").getCollection("items");
        items.insertMany(List.of(new Document("name", "a"), new Document("name", "b"))).await().indefinitely();
        // Gathers every emitted name into one list; the equality holds only if the server returns
        // the documents in insertion order.
        assertEquals(List.of("a", "b"), items.find().map(item -> item.getString("name")).collect().asList().await().indefinitely());
    }
}

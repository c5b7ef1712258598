/*
 * Starts the shared service and expects 404 for an unmapped path, which shows that the socket
 * accepts requests and routing answers.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    @Test
    void startsAndAnswersHttpOnItsPort() throws Exception {
        TestService.start();
        assertEquals(404, TestService.send("GET", "/nothing-here").statusCode());
    }
}

/*
 * Checks the service's routes: each health endpoint reports UP, the OpenAPI document is served at
 * /swagger in several formats, Swagger UI serves its page and assets, and unmatched paths get 404.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RoutesTest {

    @BeforeAll
    static void start() throws Exception {
        TestService.start();
    }

    @Test
    void healthRoutesAnswerUp() throws Exception {
        // The empty suffix covers the aggregate endpoint. Spaces are stripped so the status check
        // does not depend on how the JSON is formatted.
        for (String path : new String[] { "", "/live", "/ready", "/started", "/well", "/group" }) {
            HttpResponse<String> response = TestService.send("GET", "/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path);
        }
    }

    @Test
    void openApiDocumentAnswersInEachFormat() throws Exception {
        // Without a format the document comes back as YAML; a format query parameter or a file
        // extension selects JSON or YAML.
        assertTrue(TestService.send("GET", "/swagger").body().startsWith("---\nopenapi: 3.0.3"));
        assertTrue(TestService.send("GET", "/swagger?format=json").body().startsWith("{"));
        assertTrue(TestService.send("GET", "/swagger.json").body().contains("\"title\" : \"service API\""));
        assertTrue(TestService.send("GET", "/swagger.yaml").body().contains("title: service API"));
        assertTrue(TestService.send("GET", "/swagger.yml").body().contains("version: 1.0.0"));
    }

    @Test
    void swaggerUiServesItsPageOnTheDocument() throws Exception {
        HttpResponse<String> page = TestService.send("GET", "/swagger-ui");
        assertEquals(200, page.statusCode());
        // The UI page must point at the document path /swagger.
        assertTrue(page.body().contains("url: '/swagger'"));
        assertEquals(200, TestService.send("GET", "/swagger-ui/swagger-ui-bundle.js").statusCode());
        // An unknown asset under the UI path gets 404, not the UI page.
        assertEquals(404, TestService.send("GET", "/swagger-ui/missing.js").statusCode());
    }

    @Test
    void catchAllRoutesGoThroughResteasy() throws Exception {
        // Even the root path has no handler and answers 404.
        assertEquals(404, TestService.send("GET", "/").statusCode());
        assertEquals(404, TestService.send("GET", "/nothing-here").statusCode());
    }
}

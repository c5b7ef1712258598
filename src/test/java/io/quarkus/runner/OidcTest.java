/*
 * Checks bearer-token handling on /secured/x, which the test settings mark as needing
 * authentication. A valid token gets 404 because no resource matches the path, while a missing,
 * tampered, wrongly signed or expired token gets 401.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.nimbusds.jwt.SignedJWT;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OidcTest {

    @BeforeAll
    static void start() throws Exception {
        TestService.start();
    }

    static int status(String token) throws Exception {
        return TestService.send("GET", "/secured/x", "Authorization", "Bearer " + token).statusCode();
    }

    @Test
    void tokenFromTheSignInProviderGetsThrough() throws Exception {
        // 404 rather than 200 means that authentication passed and the request fell through to an
        // unmapped path.
        assertEquals(404, status(TestService.signIn.issueToken("default", "alice").serialize()));
    }

    @Test
    void missingForgedAndExpiredTokensAreRefused() throws Exception {
        SignedJWT valid = TestService.signIn.issueToken("default", "alice");
        String[] parts = valid.serialize().split("\\.");
        // Reversing only the signature segment leaves the header and claims intact, so only
        // signature verification can reject the token.
        String brokenSignature = parts[0] + "." + parts[1] + "." + new StringBuilder(parts[2]).reverse();
        // Copies the key ID and claims but signs with a newly generated RSA key, so key lookup
        // finds the server's key and verification then fails.
        SignedJWT otherKey = new SignedJWT(new JWSHeader.Builder(JWSAlgorithm.RS256).keyID(valid.getHeader().getKeyID()).build(),
                valid.getJWTClaimsSet());
        otherKey.sign(new RSASSASigner(new RSAKeyGenerator(2048).generate()));
        // The negative expiry of -3600 seconds makes the token already expired when it is issued.
        String expired = TestService.signIn.issueToken("default", "alice", "default", Map.of(), -3600).serialize();

        assertEquals(401, TestService.send("GET", "/secured/x").statusCode());
        assertEquals(401, status(brokenSignature));
        assertEquals(401, status(otherKey.serialize()));
        assertEquals(401, status(expired));
    }
}

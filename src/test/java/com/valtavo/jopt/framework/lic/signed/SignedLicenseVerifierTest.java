/*
 * Feeds SignedLicenseVerifier license texts that must all be refused. Each refusal must carry the
 * expected cause and a message naming both the cause and a given fragment. Every case is verified
 * twice, once as a string and once as its UTF-8 bytes, and both results must meet the same
 * expectations. The key sets vary so that refusals at later steps, such as key lookup and the
 * signature check, can be reached without any real key.
 */
package com.valtavo.jopt.framework.lic.signed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.time.LocalDate;
import java.util.Collections;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Refusals which need no key: every license is refused and the refusal names its cause.
 */
class SignedLicenseVerifierTest {

    /**
     * verify takes the day as an argument, so the expected refusals do not depend on the clock.
     */
    private static final LocalDate TODAY = LocalDate.of(2025, 6, 1);

    /** Not a key: it only lets the lookup of "k1" succeed, so the signature text is reached. */
    private static final PublicKey PLACEHOLDER = new PublicKey() {
        private static final long serialVersionUID = 1L;
        @Override public String getAlgorithm() { return "Ed25519"; }
        @Override public String getFormat() { return null; }
        @Override public byte[] getEncoded() { return null; }
    };

    /**
     * Start of a license in the signed scheme, left open for the key id and any further fields.
     */
    private static final String HEAD = "{\"scheme\":\"jopt-ed25519-v1\",\"keyId\":";

    static Stream<Arguments> refusals() {
        LicenseKeys defaults = LicenseKeys.defaultKeys();
        // The same test-1 key id is refused as TEST_KEY by a key set built with the flag set to
        // true, and as UNKNOWN_KEY by the default keys.
        LicenseKeys withTestKeys = new LicenseKeys(Collections.emptyMap(), true);
        LicenseKeys placeholder = new LicenseKeys(Collections.singletonMap("k1", PLACEHOLDER), false);
        // An 86-character signature of A passes the encoding check, so that case is refused as
        // SIGNATURE_MISMATCH. The short padded text and the variant ending in B are refused as
        // BAD_SIGNATURE_ENCODING.
        String wellFormedSignature = "A".repeat(86);
        // Malformed JSON covers a cut-off object, a repeated scheme field, two objects in a row
        // and an array instead of an object. An empty text names the free license resource in its
        // message.
        return Stream.of(
                Arguments.of(defaults, "{\"keyId\":\"k1\"}", SignedLicenseRefusalCause.MISSING_FIELD, "'scheme'"),
                Arguments.of(defaults, "{\"key\":\"PUBLIC-123\"}", SignedLicenseRefusalCause.LEGACY_SCHEME, "legacy"),
                Arguments.of(defaults, "{\"scheme\":\"jopt-rsa-v0\"}", SignedLicenseRefusalCause.UNKNOWN_SCHEME, "'jopt-rsa-v0'"),
                Arguments.of(withTestKeys, HEAD + "\"test-1\"}", SignedLicenseRefusalCause.TEST_KEY, "test key"),
                Arguments.of(defaults, HEAD + "\"test-1\"}", SignedLicenseRefusalCause.UNKNOWN_KEY, "'test-1'"),
                Arguments.of(placeholder, HEAD + "\"k1\",\"signature\":\"abc=\"}",
                        SignedLicenseRefusalCause.BAD_SIGNATURE_ENCODING, "Base64URL"),
                Arguments.of(placeholder, HEAD + "\"k1\",\"signature\":\"" + "A".repeat(85) + "B\"}",
                        SignedLicenseRefusalCause.BAD_SIGNATURE_ENCODING, "Base64URL"),
                Arguments.of(placeholder, HEAD + "\"k1\",\"signature\":\"" + wellFormedSignature + "\"}",
                        SignedLicenseRefusalCause.SIGNATURE_MISMATCH, "signature"),
                Arguments.of(defaults, "", SignedLicenseRefusalCause.EMPTY, LicenseChecker.FREE_LICENSE_RESOURCE),
                Arguments.of(defaults, "  ", SignedLicenseRefusalCause.EMPTY, "empty"),
                Arguments.of(defaults, "{\"scheme\":", SignedLicenseRefusalCause.MALFORMED_JSON, "JSON"),
                Arguments.of(defaults, "{\"scheme\":\"jopt-ed25519-v1\",\"scheme\":\"x\"}",
                        SignedLicenseRefusalCause.MALFORMED_JSON, "scheme"),
                Arguments.of(defaults, "{} {}", SignedLicenseRefusalCause.MALFORMED_JSON, "JSON"),
                Arguments.of(defaults, "[1]", SignedLicenseRefusalCause.MALFORMED_JSON, "no object"));
    }

    @ParameterizedTest
    @MethodSource("refusals")
    void refusesTextAndBytesNamingTheCause(LicenseKeys keys, String license,
            SignedLicenseRefusalCause cause, String fragment) {
        SignedLicenseVerifier verifier = new SignedLicenseVerifier(keys);
        for (LicenseVerification result : new LicenseVerification[] {verifier.verify(license, TODAY),
                verifier.verify(license.getBytes(StandardCharsets.UTF_8), TODAY)}) {
            assertFalse(result.isValid());
            assertFalse(result.license().isPresent());
            assertEquals(cause, result.refusalCause().orElse(null));
            assertTrue(result.message().contains(cause.name()), result.message());
            assertTrue(result.message().contains(fragment), result.message());
        }
    }
}

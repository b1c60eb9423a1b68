/*
 * Builds one license object with usage limits and checks verifyUsage against it. Usage at every
 * limit must be accepted, and usage one step over any single limit must be refused, with the cause
 * named in the refusal message.
 */
package com.valtavo.jopt.framework.lic.signed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The usage limits of a license object built here (no signed license exists).
 */
class SignedLicenseTest {

    /**
     * Two node limits are given, 10 and 8. The rows accept 8 nodes and refuse 9, so the lower
     * limit applies.
     */
    private static final SignedLicense LICENSE = new SignedLicense("k1", "1", "id", "", "", null, Arrays.asList(
            LicenseModule.ofLimit(SignedLicenseModuleType.NUM_ELEMENTS, 12),
            LicenseModule.ofLimit(SignedLicenseModuleType.NUM_NODES, 10),
            LicenseModule.ofLimit(SignedLicenseModuleType.NUM_NODES, 8),
            LicenseModule.ofLimit(SignedLicenseModuleType.NUM_RESOURCES, 2),
            LicenseModule.ofNoPillars(),
            LicenseModule.ofBuildVersion(100),
            LicenseModule.ofDueDate(LocalDate.of(2025, 1, 1), LocalDate.of(2025, 12, 31))));

    /**
     * nullValues turns VALID into a null cause, which the test reads as usage that must be
     * accepted. Every other row exceeds exactly one limit.
     */
    @ParameterizedTest
    @CsvSource(nullValues = "VALID", value = {
            "12, 8, 2, false, 100, VALID",
            "13, 8, 2, false, 100, TOO_MANY_ELEMENTS",
            "12, 9, 2, false, 100, TOO_MANY_NODES",
            "12, 8, 3, false, 100, TOO_MANY_RESOURCES",
            "12, 8, 2, true,  100, PILLARS_NOT_ALLOWED",
            "12, 8, 2, false, 101, BUILD_VERSION"})
    void verifyUsageRefusesTheFirstExceededLimit(int elements, int nodes, int resources, boolean pillars,
            long version, SignedLicenseRefusalCause cause) {
        LicenseVerification result = LICENSE.verifyUsage(elements, nodes, resources, pillars, version);
        assertEquals(cause == null, result.isValid());
        assertEquals(cause, result.refusalCause().orElse(null));
        if (cause != null) {
            assertTrue(result.message().contains(cause.name()), result.message());
        }
    }
}

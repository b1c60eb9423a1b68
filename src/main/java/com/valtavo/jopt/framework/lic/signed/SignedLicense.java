package com.valtavo.jopt.framework.lic.signed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * A license whose signature has been verified, with its modules.
 */
public final class SignedLicense {

    private final String keyId;
    private final String version;
    private final String identifier;
    private final String description;
    private final String contact;
    private final String extra;
    private final List<LicenseModule> modules;

    SignedLicense(String keyId, String version, String identifier, String description,
            String contact, String extra, List<LicenseModule> modules) {
        this.keyId = keyId;
        this.version = version;
        this.identifier = identifier;
        this.description = description;
        this.contact = contact;
        this.extra = extra;
        // Copied before wrapping, so the module list cannot change after construction.
        this.modules = Collections.unmodifiableList(new ArrayList<>(modules));
    }

    /**
     * @param type The module type.
     * @return The modules of the given type, in license order.
     */
    public List<LicenseModule> modules(SignedLicenseModuleType type) {
        // Builds a new list on each call. A type with no modules gives an empty list.
        return this.modules.stream().filter(module -> module.type() == type).collect(Collectors.toList());
    }

    /**
     * @return The earliest due date of the due-date modules, empty if there is none.
     */
    public Optional<LocalDate> expiryDate() {
        // Several due-date modules may exist, and the earliest due date bounds the license.
        return modules(SignedLicenseModuleType.DUE_DATE).stream().map(LicenseModule::date)
                .flatMap(Optional::stream).min(Comparator.naturalOrder());
    }

    /**
     * Checks the problem size and build against the limits of the license.
     * @param elements The number of elements.
     * @param nodes The number of nodes.
     * @param resources The number of resources.
     * @param hasPillars {@code True} if the problem has pillars.
     * @param versionCode The build version.
     * @return The verification result: accepted, or refused with the first exceeded limit.
     */
    public LicenseVerification verifyUsage(int elements, int nodes, int resources,
            boolean hasPillars, long versionCode) {
        try {
            // The checks run in this order and stop at the first failure, so the refusal names
            // only the first exceeded limit.
            checkLimit(SignedLicenseModuleType.NUM_ELEMENTS, elements, SignedLicenseRefusalCause.TOO_MANY_ELEMENTS);
            checkLimit(SignedLicenseModuleType.NUM_NODES, nodes, SignedLicenseRefusalCause.TOO_MANY_NODES);
            checkLimit(SignedLicenseModuleType.NUM_RESOURCES, resources, SignedLicenseRefusalCause.TOO_MANY_RESOURCES);
            // Any NO_PILLARS module forbids pillars; the module carries no value.
            if (hasPillars && !modules(SignedLicenseModuleType.NO_PILLARS).isEmpty()) {
                throw new SignedLicenseException(SignedLicenseRefusalCause.PILLARS_NOT_ALLOWED);
            }
            // The build is checked like a count: build 120 against a licensed 100 is refused,
            // while 100 passes.
            checkLimit(SignedLicenseModuleType.BUILD_VERSION, versionCode, SignedLicenseRefusalCause.BUILD_VERSION);
        } catch (SignedLicenseException ex) {
            return LicenseVerification.refused(ex);
        }
        return LicenseVerification.accepted(this, "License accepted for this problem size.");
    }

    /**
     * Takes a long so that the int counts and the long build version share one check.
     */
    private void checkLimit(SignedLicenseModuleType type, long count, SignedLicenseRefusalCause cause)
            throws SignedLicenseException {
        // With no module of the type there is no limit. With several, every one must hold, so the
        // smallest max decides.
        for (LicenseModule module : modules(type)) {
            // Strictly greater, so a count equal to the limit passes, for example 500 nodes with
            // max 500.
            if (count > module.max()) {
                throw new SignedLicenseException(cause, count, module.max());
            }
        }
    }

    @Override
    public String toString() {
        // Only extra is left out when null; the other fields print "null".
        return "License '" + this.identifier + "' version " + this.version + " (key " + this.keyId + "): "
                + this.description + "; contact: " + this.contact
                + (this.extra == null ? "" : "; " + this.extra) + "; modules: " + this.modules;
    }
}

package com.valtavo.jopt.framework.lic.signed;

import java.util.Locale;

/**
 * The causes for which a license is refused. Each cause carries the message
 * pattern for the arguments which are given with it.
 */
public enum SignedLicenseRefusalCause {

    /** No license data: args none. */
    EMPTY("the license is empty (without a license the free license "
            + LicenseChecker.FREE_LICENSE_RESOURCE + " is used, which is missing or unreadable)"),
    /** The data are not one well-formed JSON object: args (detail). */
    MALFORMED_JSON("the license is not a well-formed JSON object: %s"),
    /** A license of the older key format: args none. */
    LEGACY_SCHEME("the license uses the legacy key format; a signed license of scheme '"
            + SignedLicenseVerifier.SCHEME_NAME + "' is required"),
    /** args (scheme). */
    UNKNOWN_SCHEME("the scheme '%s' is unknown; expected '" + SignedLicenseVerifier.SCHEME_NAME + "'"),
    /** args none. */
    TEST_KEY("the license is signed with a test key"),
    /** args (key ID). */
    UNKNOWN_KEY("the key '%s' is unknown"),
    /** args none. */
    BAD_SIGNATURE_ENCODING("the signature is not an unpadded Base64URL text of 64 bytes"),
    /** args none. */
    SIGNATURE_MISMATCH("the signature does not match the license content"),
    /** args (field). */
    MISSING_FIELD("the field '%s' is missing"),
    /** args (field). */
    WRONG_TYPE("the field '%s' has the wrong type or value"),
    /** args (field). */
    UNKNOWN_FIELD("the field '%s' is unknown"),
    /** args (type name). */
    UNKNOWN_MODULE("the module type '%s' is unknown"),
    /** args (field). */
    INVALID_DATE("the field '%s' is not a valid date of the form yyyy-MM-dd"),
    /** args (due date, today). */
    EXPIRED("the license expired on %s (today is %s)"),
    /** args (count, maximum). */
    TOO_MANY_ELEMENTS("the problem has %d elements, the license allows %d"),
    /** args (count, maximum). */
    TOO_MANY_NODES("the problem has %d nodes, the license allows %d"),
    /** args (count, maximum). */
    TOO_MANY_RESOURCES("the problem has %d resources, the license allows %d"),
    /** args none. */
    PILLARS_NOT_ALLOWED("the problem has pillars, which the license does not allow"),
    /** args (build version, licensed build version). */
    BUILD_VERSION("the build %d is newer than the licensed build %d");

    /** The message pattern in the format of {@link String#format}. */
    private final String pattern;

    /**
     * Patterns go through String.format, so a literal percent sign in one must be written %%.
     */
    SignedLicenseRefusalCause(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Returns the refusal message for the given arguments.
     * @param args The arguments of the pattern.
     * @return The message, naming the cause.
     */
    public String format(Object... args) {
        // Locale.ROOT keeps numbers in plain ASCII digits whatever the default locale. Surplus
        // arguments are ignored. Example: TOO_MANY_NODES.format(600, 500) gives "License refused
        // (TOO_MANY_NODES): the problem has 600 nodes, the license allows 500.".
        return "License refused (" + name() + "): " + String.format(Locale.ROOT, this.pattern, args) + ".";
    }
}

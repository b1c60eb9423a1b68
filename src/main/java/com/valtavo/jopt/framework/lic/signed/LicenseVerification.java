package com.valtavo.jopt.framework.lic.signed;

import java.util.Optional;

/**
 * The result of a license verification: accepted with its license, or refused
 * with its cause. Both carry a message.
 */
public final class LicenseVerification {

    private final String message;
    private final SignedLicense license;
    private final SignedLicenseRefusalCause refusalCause;

    private LicenseVerification(String message, SignedLicense license,
            SignedLicenseRefusalCause refusalCause) {
        this.message = message;
        this.license = license;
        this.refusalCause = refusalCause;
    }

    static LicenseVerification accepted(SignedLicense license, String message) {
        // isValid reads only the cause. An accepted result built with a null license would report
        // valid while license() is empty.
        return new LicenseVerification(message, license, null);
    }

    static LicenseVerification refused(SignedLicenseException exception) {
        // The exception message already names the cause, as built by
        // SignedLicenseRefusalCause.format.
        return new LicenseVerification(exception.getMessage(), null, exception.getRefusalCause());
    }

    /**
     * @return {@code True} if the license is accepted.
     */
    public boolean isValid() {
        // A refused result always has a cause, because SignedLicenseException cannot be built
        // without one. So refused always gives false.
        return this.refusalCause == null;
    }

    /**
     * @return The message of the result, not {@code null}.
     */
    public String message() {
        return this.message;
    }

    /**
     * @return The accepted license, empty when refused.
     */
    public Optional<SignedLicense> license() {
        return Optional.ofNullable(this.license);
    }

    /**
     * @return The cause of the refusal, empty when accepted.
     */
    public Optional<SignedLicenseRefusalCause> refusalCause() {
        return Optional.ofNullable(this.refusalCause);
    }
}

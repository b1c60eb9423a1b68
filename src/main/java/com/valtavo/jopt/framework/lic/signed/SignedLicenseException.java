package com.valtavo.jopt.framework.lic.signed;

/**
 * Thrown when a license is refused; carries the cause of the refusal.
 */
public class SignedLicenseException extends Exception {

    private static final long serialVersionUID = 1L;

    /** The cause of the refusal. */
    private final SignedLicenseRefusalCause refusalCause;

    /**
     * @param refusalCause The cause of the refusal.
     * @param args The arguments of the message pattern of the cause.
     */
    public SignedLicenseException(SignedLicenseRefusalCause refusalCause, Object... args) {
        // The args must fit the pattern of the cause. A %d given a String, or a missing argument,
        // makes String.format throw instead of building the exception.
        super(refusalCause.format(args));
        this.refusalCause = refusalCause;
    }

    /**
     * @return The cause of the refusal, not {@code null}.
     */
    public SignedLicenseRefusalCause getRefusalCause() {
        return this.refusalCause;
    }
}

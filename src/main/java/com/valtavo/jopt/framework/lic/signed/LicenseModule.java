package com.valtavo.jopt.framework.lic.signed;

import java.time.LocalDate;
import java.util.Optional;

/**
 * One module of a license: a limit, a validity period, a licensed build
 * version or the exclusion of pillars.
 */
public final class LicenseModule {

    private final SignedLicenseModuleType type;
    /** The limit or the build version. */
    private final long max;
    private final LocalDate creation;
    private final LocalDate due;

    private LicenseModule(SignedLicenseModuleType type, long max, LocalDate creation, LocalDate due) {
        this.type = type;
        this.max = max;
        this.creation = creation;
        this.due = due;
    }

    /**
     * The int limit is widened into the long field, and creation and due stay null.
     */
    static LicenseModule ofLimit(SignedLicenseModuleType type, int max) {
        return new LicenseModule(type, max, null, null);
    }

    static LicenseModule ofBuildVersion(long version) {
        return new LicenseModule(SignedLicenseModuleType.BUILD_VERSION, version, null, null);
    }

    static LicenseModule ofDueDate(LocalDate creation, LocalDate due) {
        // max stays 0 here; only creation and due carry the period.
        return new LicenseModule(SignedLicenseModuleType.DUE_DATE, 0, creation, due);
    }

    static LicenseModule ofNoPillars() {
        return new LicenseModule(SignedLicenseModuleType.NO_PILLARS, 0, null, null);
    }

    /**
     * @return The type of the module.
     */
    public SignedLicenseModuleType type() {
        return this.type;
    }

    /**
     * @return The limit, or the build version of a build-version module.
     */
    public long max() {
        return this.max;
    }

    /**
     * @return The due date of a due-date module, else empty.
     */
    public Optional<LocalDate> date() {
        // Empty for every type but DUE_DATE, because only ofDueDate sets due. creation is not
        // exposed and appears only in toString.
        return Optional.ofNullable(this.due);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case DUE_DATE:
                return "valid from " + this.creation + " to " + this.due;
            case NO_PILLARS:
                return "no pillars";
            case BUILD_VERSION:
                return "builds up to " + this.max;
            default:
                // Limit types print with their JSON name, for example "numNodes <= 500".
                return this.type + " <= " + this.max;
        }
    }
}

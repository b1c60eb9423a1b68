package com.valtavo.jopt.framework.lic.signed;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.firstentitycreation.IEntityArranger;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.IPillarNode;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * Checks and enforces the license of a JOpt run: the license is verified,
 * the problem size is checked against the licensed limits, and a warning is
 * reported when the expiry date is near.
 * <p>
 * Without a supplied license, the built-in free license (read from
 * {@value #FREE_LICENSE_RESOURCE}) is used.
 * <p>
 * Entry points: {@link #checkLicense(IOptimization, byte[], SignedLicenseVerifier, LocalDate)}
 * for a raw license and
 * {@link #checkLicense(IOptimization, String, SignedLicenseVerifier, LocalDate)}
 * for a license given as JSON text.
 * Every result is also reported via a {@code STATUS_INFO} message.
 */
public final class LicenseChecker {

    /**
     * The build version passed to the usage check of a license.
     */
    static final long VERSION_CODE = 1596359L;

    /**
     * How many days before an expiry date the warning starts.
     */
    private static final int EXPIRY_WARNING_DAYS = 30;

    /**
     * Classpath location of the built-in free-version license.
     */
    public static final String FREE_LICENSE_RESOURCE = "/com/valtavo/jopt/license/jopt-free.json";

    private LicenseChecker() {
    }

    /**
     * Checks a license given as its raw bytes. {@code null} or an
     * empty array selects the built-in free license.
     *
     * @param opti The optimization to verify and enforce the license against.
     * @param licenseText The raw license, or {@code null}/empty
     *        for the free version.
     * @param verifier The signature verifier to use.
     * @param today The date to evaluate validity periods against.
     * @return The verification result (use {@link LicenseVerification#isValid()}).
     */
    public static LicenseVerification checkLicense(IOptimization opti,
            byte[] licenseText, SignedLicenseVerifier verifier, LocalDate today) {
        Objects.requireNonNull(opti, "opti");
        // A null or empty array falls back to the free license, so callers cannot skip the check
        // by passing nothing; the verifier still rejects an unreadable free license.
        byte[] bytes = (licenseText == null || licenseText.length == 0)
                ? readFreeLicenseBytes() : licenseText;
        return applyVerification(opti, verifier.verify(bytes, today), today);
    }

    /**
     * Checks a license given as JSON text. {@code null} or an empty string
     * selects the built-in free license.
     *
     * @param opti The optimization to verify and enforce the license against.
     * @param licenseText The license as a JSON text, or {@code null}/empty
     *        for the free version.
     * @param verifier The signature verifier to use.
     * @param today The date to evaluate validity periods against.
     * @return The verification result (use {@link LicenseVerification#isValid()}).
     */
    public static LicenseVerification checkLicense(IOptimization opti,
            String licenseText, SignedLicenseVerifier verifier, LocalDate today) {
        Objects.requireNonNull(opti, "opti");
        LicenseVerification verification;
        if (licenseText == null || licenseText.isEmpty()) {
            // The free license goes through the byte overload, so the empty array from a missing
            // resource is handed to the parser and refused there.
            verification = verifier.verify(readFreeLicenseBytes(), today);
        } else {
            verification = verifier.verify(licenseText, today);
        }
        return applyVerification(opti, verification, today);
    }

    /**
     * Reads the built-in free-version license from the classpath. Returns an
     * empty array when the resource is missing or cannot be read.
     */
    static byte[] readFreeLicenseBytes() {
        try (InputStream stream = LicenseChecker.class
                .getResourceAsStream(FREE_LICENSE_RESOURCE)) {
            // A missing resource gives an empty array instead of null, so every caller always has
            // bytes to pass on and the verifier reports the refusal.
            return stream == null ? new byte[0] : stream.readAllBytes();
        } catch (IOException exception) {
            // A read failure is mapped to the same empty array as a missing resource; the two
            // cases cannot be told apart afterwards.
            return new byte[0];
        }
    }

    private static LicenseVerification applyVerification(IOptimization opti,
            LicenseVerification verification, LocalDate today) {
        if (!verification.isValid()) {
            // Only an EXPIRED refusal is slowed down here; other refusals are reported at once.
            // Usage refusals below are always delayed.
            if (verification.refusalCause().orElse(null) == SignedLicenseRefusalCause.EXPIRED) {
                delayAfterRefusal();
            }
            reportStatus(opti, verification.message());
            return verification;
        }
        // A valid verification must carry a license; if it does not, the state is inconsistent and
        // this throws instead of carrying on.
        SignedLicense license = verification.license().orElseThrow(IllegalStateException::new);
        // The accepted license is reported before usage is checked, so the status stream shows it
        // even when the usage check then refuses.
        reportStatus(opti, license.toString());

        // Only the quantities the license limits are counted.
        LicenseVerification result = license.verifyUsage(
                hasModuleLimit(license, SignedLicenseModuleType.NUM_ELEMENTS)
                        ? countElements(opti) : 0,
                hasModuleLimit(license, SignedLicenseModuleType.NUM_NODES)
                        ? countNodes(opti) : 0,
                hasModuleLimit(license, SignedLicenseModuleType.NUM_RESOURCES)
                        ? countResources(opti) : 0,
                hasModuleLimit(license, SignedLicenseModuleType.NO_PILLARS)
                        && countPillars(opti) > 0,
                VERSION_CODE);
        // Counts of zero for unlimited modules keep verifyUsage from refusing on quantities the
        // license does not restrict.
        if (!result.isValid()) {
            delayAfterRefusal();
            reportStatus(opti, result.message());
            return result;
        }

        // Warn when the expiry date is near.
        Optional<LocalDate> expiry = license.expiryDate();
        if (expiry.isPresent()) {
            // The count of days is negative once the expiry date is past and zero on the expiry
            // day itself. For example, today 2 and expiry 20 of the same month gives 18, which is
            // below 30 and so warns.
            long daysLeft = ChronoUnit.DAYS.between(today, expiry.get());
            // Strictly below 30 warns, so exactly 30 days left gives no warning yet.
            if (daysLeft < EXPIRY_WARNING_DAYS) {
                reportStatus(opti, String.format(Locale.ROOT,
                        "License warning: the license expires on %s (%d days left).",
                        expiry.get(), daysLeft));
            }
        }
        return result;
    }

    private static boolean hasModuleLimit(SignedLicense license,
            SignedLicenseModuleType type) {
        // A module type counts as limited as soon as the license has at least one module of that
        // type.
        return !license.modules(type).isEmpty();
    }

    private static int countElements(IOptimization opti) {
        // Reassigned nodes and resources are added in both branches, so they always count against
        // the limit.
        int count = opti.getReassignNodes().size() + opti.getReassignResources().size();
        if (opti.hasEntitySetByUser()) {
            // With a user-set entity, pillars are already among its elements, so they are not
            // added a second time.
            return count + opti.getWorkEntity().getAllEntityElements().size();
        }
        IEntityArranger entityArranger = opti.getOptimizationSetup().getEntityArranger();
        // Without a user-set entity, pillars are kept apart from the node set and are added on
        // their own.
        return count + entityArranger.getNodesSet().size()
                + entityArranger.getResourcesSet().size()
                + entityArranger.getPillars().size();
    }

    private static int countNodes(IOptimization opti) {
        int count = opti.getReassignNodes().size();
        if (opti.hasEntitySetByUser()) {
            // Distinct route nodes are counted, so a node used on several routes counts once.
            return count + opti.getWorkEntity().getTotalRoutesDistinctNodesCount();
        }
        IEntityArranger entityArranger = opti.getOptimizationSetup().getEntityArranger();
        // Pillars count as nodes here, the same as they do for elements.
        return count + entityArranger.getNodesSet().size()
                + entityArranger.getPillars().size();
    }

    private static int countResources(IOptimization opti) {
        int count = opti.getReassignResources().size();
        if (opti.hasEntitySetByUser()) {
            return count + opti.getWorkEntity().getAllResources().size();
        }
        return count + opti.getOptimizationSetup().getEntityArranger()
                .getResourcesSet().size();
    }

    private static int countPillars(IOptimization opti) {
        if (opti.hasEntitySetByUser()) {
            int count = 0;
            for (IOptimizationElement element : opti.getWorkEntity()
                    .getAllEntityElements()) {
                // Only elements that implement IPillarNode are counted; the result is only
                // compared against zero.
                if (element instanceof IPillarNode) {
                    count++;
                }
            }
            return count;
        }
        return opti.getOptimizationSetup().getEntityArranger().getPillars().size();
    }

    private static void reportStatus(IOptimization opti, String message) {
        opti.getOptimizationSetup().getPropertyProvider().getStatusStreamer()
                .stream(StatusCode.STATUS_INFO, message);
    }

    /** The delay after a refused license, in seconds. */
    private static final long REFUSAL_DELAY_SECONDS = 2;

    private static void delayAfterRefusal() {
        try {
            // The sleep blocks the calling thread for two seconds after a refusal.
            TimeUnit.SECONDS.sleep(REFUSAL_DELAY_SECONDS);
        } catch (InterruptedException ee) {
            // The interrupt flag is restored so code further up the stack still sees the
            // interruption; the remaining delay is skipped.
            Thread.currentThread().interrupt();
        }
    }
}

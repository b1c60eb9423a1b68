package com.valtavo.jopt.framework.lic.signed;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.node.ObjectNode;

/**
 * Verifies signed licenses and produces a {@link SignedLicense} for valid ones.
 * The {@link #createDefault() default factory} provides a verifier which uses the
 * default keys.
 */
public final class SignedLicenseVerifier {
    
    /** The name of the scheme which is accepted by this verifier. */
    public static final String SCHEME_NAME = "jopt-ed25519-v1";
    
    /** Key for the scheme name in the JSON file. */
    private static final String SCHEME_KEY = "scheme";
    /** Key for the key ID in the JSON file. */
    private static final String KEY_ID_KEY = "keyId";
    /** The key for the legacy type of licenses. */
    private static final String LEGACY_KEY_KEY = "key";
    /** Key for the version number in the JSON file. */
    private static final String VERSION_KEY = "version";
    /** Key for the identifier in the JSON file. */
    private static final String IDENTIFIER_KEY = "identifier";
    /** Key for the description in the JSON file. */
    private static final String DESCRIPTION_KEY = "description";
    /** Key for the contact info in the JSON file. */
    private static final String CONTACT_KEY = "contact";
    /** Key for the extra info in the JSON file. */
    private static final String EXTRA_KEY = "extra";
    /** Key for the modules in the JSON file. */
    private static final String MODULES_KEY = "modules";
    /** All known keys of the container. */
    private static final Set<String> KNOWN_FIELDS = Collections.unmodifiableSet(
            new TreeSet<>(Arrays.asList(
            SCHEME_KEY,
            KEY_ID_KEY,
            "signature",
            VERSION_KEY,
            IDENTIFIER_KEY,
            DESCRIPTION_KEY,
            CONTACT_KEY,
            EXTRA_KEY,
            MODULES_KEY
            )));
    /** The required fields of the container JSON, in the order they are checked. */
    private static final List<String> REQUIRED_FIELDS = Collections.unmodifiableList(Arrays.asList(
            CONTACT_KEY,
            DESCRIPTION_KEY,
            IDENTIFIER_KEY,
            MODULES_KEY,
            VERSION_KEY
            ));
    /** The length of a Base64URL encoded 512 bits signature without padding. */
    private static final int SIGNATURE_TEXT_LENGTH = 86;
    /** The length of a raw 512 bits signature in bytes. */
    private static final int SIGNATURE_BYTE_LENGTH = 64;
    
    /** The pattern against which date fields are matched. */
    private static final Pattern DATE_PATTERN = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
    
    /** The strict ISO date parser. */
    private static final DateTimeFormatter DATE_FORMAT =
            DateTimeFormatter.ofPattern("uuuu-MM-dd").withResolverStyle(ResolverStyle.STRICT);
    
    /** The message text of an accepted license. */
    private static final String ACCEPTED_MESSAGE = "License accepted.";
    
    /** The collection of keys. */
    private final LicenseKeys keys;
    
    /**
     * The constructor of the {@code SignedLicenseVerifier} using the specified keys container.
     * @param keys The keys for verification. Not {@code null}.
     */
    public SignedLicenseVerifier(LicenseKeys keys) {
        this.keys = Objects.requireNonNull(keys, "keys");
    }
    
    /**
     * Returns a verifier with the default keys.
     * @return The default verifier.
     */
    public static SignedLicenseVerifier createDefault() {
        return new SignedLicenseVerifier(LicenseKeys.defaultKeys());
    }
    
    /**
     * Returns the keys which this verifier uses.
     * @return The keys, not {@code null}.
     */
    public LicenseKeys getKeys() {
        return this.keys;
    }
    
    /**
     * Verifies a license file against the current date.
     * @param data The data which are contained in the file.
     * @return The verification result, not {@code null}. A refused license is
     * reported in the result.
     */
    public LicenseVerification verify(byte[] data) {
        return verify(data, LocalDate.now());
    }

    /**
     * Verifies a license file against the given date.
     * @param data The data which are contained in the file.
     * @param today The date to evaluate any due-date module against.
     * @return The verification result, not {@code null}. A refused license is
     * reported in the result.
     */
    public LicenseVerification verify(byte[] data, LocalDate today) {
        Objects.requireNonNull(today, "today");
        try {
            ObjectNode root = LicenseJsonReader.parse(data);
            return verifyRoot(root, today);
        } catch (SignedLicenseException ex) {
            return LicenseVerification.refused(ex);
        }
    }

    /**
     * Verifies a license supplied as JSON text against the current date.
     * @param licenseText The license as a JSON text.
     * @return The verification result, not {@code null}. A refused license is
     * reported in the result.
     */
    public LicenseVerification verify(String licenseText) {
        return verify(licenseText, LocalDate.now());
    }

    /**
     * Verifies a license supplied as JSON text against the given date.
     * @param licenseText The license as a JSON text.
     * @param today The date to evaluate any due-date module against.
     * @return The verification result, not {@code null}. A refused license is
     * reported in the result.
     */
    public LicenseVerification verify(String licenseText, LocalDate today) {
        Objects.requireNonNull(today, "today");
        try {
            ObjectNode root = LicenseJsonReader.parse(licenseText);
            return verifyRoot(root, today);
        } catch (SignedLicenseException ex) {
            return LicenseVerification.refused(ex);
        }
    }
    
    /**
     * Verifies the root object, signature, and modules of a license.
     * @param root The root object.
     * @param today The date to evaluate any due-date module against.
     * @return The verification result of an accepted license.
     * @throws SignedLicenseException If an obstacle is found, including an
     * expired due date.
     */
    private LicenseVerification verifyRoot(ObjectNode root, LocalDate today) throws SignedLicenseException {
        JsonNode schemeNode = root.get(SCHEME_KEY);
        if (schemeNode == null) {
            // A file with no scheme but a legacy key gets its own refusal, which keeps it apart
            // from a plainly incomplete file.
            if (root.has(LEGACY_KEY_KEY)) {
                throw new SignedLicenseException(SignedLicenseRefusalCause.LEGACY_SCHEME);
            }
            throw new SignedLicenseException(SignedLicenseRefusalCause.MISSING_FIELD, SCHEME_KEY);
        }
        if (!schemeNode.isString()) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.WRONG_TYPE, SCHEME_KEY);
        }
        if (!SCHEME_NAME.equals(schemeNode.stringValue())) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.UNKNOWN_SCHEME,
                    schemeNode.stringValue());
        }
        String keyId = requireString(root, KEY_ID_KEY);
        // Test keys are refused only when the key set allows them and the ID has the test prefix;
        // other keys are then looked up as usual.
        if (this.keys.allowTestKeys() && keyId.startsWith("test-")) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.TEST_KEY);
        }
        PublicKey publicKey = this.keys.find(keyId).orElse(null);
        if (publicKey == null) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.UNKNOWN_KEY, keyId);
        }
        byte[] signature = decodeSignature(requireString(root, "signature"));
        // The signature is checked before any content is parsed, so no unsigned field ever reaches
        // the license model.
        if (!isSignatureValid(publicKey, LicenseJsonReader.signedBytes(root), signature)) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.SIGNATURE_MISMATCH);
        }
        // Parsing is strict, so a correctly signed license can still be refused for unknown or
        // malformed fields.
        SignedLicense license = parseLicense(root, keyId);
        // A due-date module refuses the license only once it is out of its period.
        for (LicenseModule module : license.modules(SignedLicenseModuleType.DUE_DATE)) {
            // A due-date module always holds a date, because parseModule requires both dates; a
            // missing one would be an internal inconsistency.
            LocalDate dueDate = module.date().orElseThrow(IllegalStateException::new);
            // The due date itself is still valid; refusal starts on the following day.
            if (today.isAfter(dueDate)) {
                throw new SignedLicenseException(SignedLicenseRefusalCause.EXPIRED, dueDate, today);
            }
        }
        return LicenseVerification.accepted(license, ACCEPTED_MESSAGE);
    }
    
    /**
     * Returns the string value of the given field.
     * @param object The object containing the field.
     * @param field The name of the field.
     * @return The string value.
     * @throws SignedLicenseException If the field is missing or not a string.
     */
    private static String requireString(JsonNode object, String field)
            throws SignedLicenseException {
        JsonNode value = object.get(field);
        if (value == null) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.MISSING_FIELD, field);
        }
        if (!value.isString()) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.WRONG_TYPE, field);
        }
        return value.stringValue();
    }

    /**
     * Decodes a Base64URL-encoded signature, allowing exactly 86 characters
     * (512-bit) without padding, rejecting anything else.
     * @param text The signature text.
     * @return The decoded raw signature.
     * @throws SignedLicenseException If the ASCII format does not match.
     */
    private static byte[] decodeSignature(String text) throws SignedLicenseException {
        // 64 bytes encode to exactly 86 Base64URL characters without padding (ceil(512/6)=86), so
        // any other length is rejected before decoding.
        if (text.length() != SIGNATURE_TEXT_LENGTH) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.BAD_SIGNATURE_ENCODING);
        }
        // Only the URL alphabet is accepted, which rules out padding, whitespace and the standard
        // '+' and '/' characters.
        for (int i = 0; i < text.length(); i++) {
            char current = text.charAt(i);
            boolean isUrlChar = (current >= 'A' && current <= 'Z')
                    || (current >= 'a' && current <= 'z')
                    || (current >= '0' && current <= '9')
                    || current == '-' || current == '_';
            if (!isUrlChar) {
                throw new SignedLicenseException(SignedLicenseRefusalCause.BAD_SIGNATURE_ENCODING);
            }
        }
        byte[] result;
        try {
            result = Base64.getUrlDecoder().decode(text);
        } catch (IllegalArgumentException ex) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.BAD_SIGNATURE_ENCODING);
        }
        // Re-encoding and comparing rejects texts whose last character has nonzero unused bits.
        // Several texts would otherwise decode to the same signature, so only the one canonical
        // encoding is accepted.
        if (result.length != SIGNATURE_BYTE_LENGTH
                || !Base64.getUrlEncoder().withoutPadding().encodeToString(result).equals(text)) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.BAD_SIGNATURE_ENCODING);
        }
        return result;
    }
    
    /**
     * Checks the signature. Any failure during the check counts as an invalid signature.
     * @param publicKey The public key to verify with.
     * @param data The data to check.
     * @param signature The signature.
     * @return {@code True} if the signature is valid.
     */
    private static boolean isSignatureValid(PublicKey publicKey, byte[] data, byte[] signature) {
        try {
            Signature signatureAlgorithm = Signature.getInstance("Ed25519");
            signatureAlgorithm.initVerify(publicKey);
            signatureAlgorithm.update(data);
            return signatureAlgorithm.verify(signature);
        } catch(GeneralSecurityException | RuntimeException ex) {
            return false;
        }
    }

    /**
     * Assembles the license model from a root object whose signature has
     * already been checked. The checks are strict and recursive: no member is
     * ever ignored.
     * @param root The root object of the license.
     * @param keyId The (already resolved) key ID of the license.
     * @return The license.
     * @throws SignedLicenseException If an obstacle is found.
     */
    private static SignedLicense parseLicense(ObjectNode root, String keyId)
            throws SignedLicenseException {
        // All fields must be known.
        for (String field : LicenseJsonReader.fieldNames(root)) {
            // Any unknown top-level field refuses the license, even if it is signed.
            if (!KNOWN_FIELDS.contains(field)) {
                throw new SignedLicenseException(SignedLicenseRefusalCause.UNKNOWN_FIELD, field);
            }
        }
        // All required fields must be present.
        for (String requiredField : REQUIRED_FIELDS) {
            // Required fields are checked in list order, so the first missing one in that order is
            // the one reported.
            if (!root.has(requiredField)) {
                throw new SignedLicenseException(SignedLicenseRefusalCause.MISSING_FIELD, requiredField);
            }
        }
        // All single-elements
        String contact = requireTextField(root, CONTACT_KEY, true);
        String description = requireTextField(root, DESCRIPTION_KEY, true);
        // The extra field is optional, but when it is present it must be a string.
        String extra = root.has(EXTRA_KEY)
                ? requireTextField(root, EXTRA_KEY, true) : null;
        // The identifier and version must not be empty; contact, description and extra may be.
        String identifier = requireTextField(root, IDENTIFIER_KEY, false);
        // The modules.
        JsonNode modulesNode = root.get(MODULES_KEY);
        // A modules value that is not an array, or is an empty array, is reported as WRONG_TYPE.
        if (!modulesNode.isArray() || modulesNode.size() == 0) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.WRONG_TYPE, MODULES_KEY);
        }
        String version = requireTextField(root, VERSION_KEY, false);
        List<LicenseModule> modules = new ArrayList<>();
        // Each module error names its position, as in "modules[2].max".
        for (int i = 0; i < modulesNode.size(); i++) {
            modules.add(parseModule(modulesNode.get(i), MODULES_KEY + "[" + i + "]"));
        }
        return new SignedLicense(keyId, version, identifier, description, contact, extra, modules);
    }
    
    /**
     * Returns the string value of the given field, optionally allowing empty strings.
     * @param object The object containing the field.
     * @param field The name of the field.
     * @param allowsEmpty {@code True} if the empty String is allowed.
     * @return The string value.
     * @throws SignedLicenseException If the field is not a string or is empty where not allowed.
     */
    private static String requireTextField(JsonNode object, String field, boolean allowsEmpty) throws SignedLicenseException {
        JsonNode valueNode = object.get(field);
        if (!valueNode.isString() || (!allowsEmpty && valueNode.stringValue().isEmpty())) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.WRONG_TYPE, field);
        }
        return valueNode.stringValue();
    }
    
    /**
     * Assembles one module of the modules array, strict and recursive.
     * @param moduleNode The intermediate representation of the module.
     * @param at The location, prefixed before all reported fields.
     * @return The module.
     * @throws SignedLicenseException If an obstacle is found.
     */
    private static LicenseModule parseModule(JsonNode moduleNode, String at) throws SignedLicenseException {
        if (!moduleNode.isObject()) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.WRONG_TYPE, at);
        }
        String typeFieldContext = at + ".type";
        JsonNode typeNode = moduleNode.get("type");
        if (typeNode == null) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.MISSING_FIELD, typeFieldContext);
        }
        if (!typeNode.isString()) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.WRONG_TYPE, typeFieldContext);
        }

        SignedLicenseModuleType type = SignedLicenseModuleType
                .fromTypeName(typeNode.stringValue())
                .orElse(null);
        if (type == null) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.UNKNOWN_MODULE, typeNode.stringValue());
        }

        for (String memberName : LicenseJsonReader.fieldNames(moduleNode)) {
            // We have already established that there is such a field
            if (!"type".equals(memberName) && !type.getMembers().contains(memberName)) {
                throw new SignedLicenseException(SignedLicenseRefusalCause.UNKNOWN_FIELD, at + "." + memberName);
            }
        }
        // Check that we have all mandatory fields.
        for (String mandatoryMember : type.getMembers()) {
            if (!moduleNode.has(mandatoryMember)) {
                throw new SignedLicenseException(SignedLicenseRefusalCause.MISSING_FIELD, at + "." + mandatoryMember);
            }
        }
        switch (type) {
            case BUILD_VERSION:
                // A build version may use the whole non-negative long range.
                return LicenseModule.ofBuildVersion(requireLong(moduleNode, at, "version", Long.MAX_VALUE));
            case DUE_DATE:
                return LicenseModule.ofDueDate(
                        requireDate(moduleNode, at, "creation"),
                        requireDate(moduleNode, at, "due"));
            case NO_PILLARS:
                return LicenseModule.ofNoPillars();
            default:
                // The cap at Integer.MAX_VALUE makes the cast to int lossless.
                return LicenseModule.ofLimit(type, (int) requireLong(moduleNode, at, "max", Integer.MAX_VALUE));
        }
    }

    /**
     * Returns the bounded integer value of the given field.
     * @param moduleNode The module object.
     * @param at The location, prefixed before all reported fields.
     * @param fieldName The name of the field.
     * @param maxValue The maximum allowed value inclusive.
     * @return The integer value.
     * @throws SignedLicenseException If the field is not a bounded integer.
     */
    private static long requireLong(JsonNode moduleNode, String at, String fieldName, long maxValue)
            throws SignedLicenseException {
        JsonNode maxNode = moduleNode.get(fieldName);
        // Only non-negative integers within maxValue are accepted; fractions, negatives and values
        // too large for a long are all refused.
        if (!maxNode.isIntegralNumber() || !maxNode.canConvertToLong() || maxNode.longValue() < 0
                || maxNode.longValue() > maxValue) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.WRONG_TYPE, at + "." + fieldName);
        }
        return maxNode.longValue();
    }
    
    /**
     * Returns the date value of the given field in the given format 'yyyy-MM-dd'.
     * @param moduleNode A node describing an object with a field containing a date in the correct string format
     * @param at The location, prefixed before all reported fields.
     * @param fieldName The name of the field.
     * @return The date information.
     * @throws SignedLicenseException If the field is not compliant to the requirements.
     */
    private static LocalDate requireDate(JsonNode moduleNode, String at, String fieldName) throws SignedLicenseException {
        JsonNode valueNode = moduleNode.get(fieldName);
        // Only a string value can hold a date.
        if (valueNode.isString()) {
            Matcher dateMatcher = DATE_PATTERN.matcher(valueNode.stringValue());
            // The pattern enforces four-digit years and two-digit fields. The strict resolver then
            // rejects impossible dates such as a February 30.
            if (dateMatcher.matches()) {
                try {
                    LocalDate parsedDate = LocalDate.parse(valueNode.stringValue(), DATE_FORMAT);
                    return parsedDate;
                } catch(DateTimeParseException ex) {
                    throw new SignedLicenseException(SignedLicenseRefusalCause.INVALID_DATE, at + "." + fieldName);
                }
            } else {
                // So we know its a string, still we cannot parse it.
                throw new SignedLicenseException(SignedLicenseRefusalCause.INVALID_DATE, at + "." + fieldName);
            }
        }
        // Non-string values, such as numbers or objects, are reported as WRONG_TYPE rather than
        // INVALID_DATE.
        throw new SignedLicenseException(SignedLicenseRefusalCause.WRONG_TYPE, at + "." + fieldName);
    }
}

package com.valtavo.jopt.framework.lic.signed;

import java.util.Collection;

import tools.jackson.core.JacksonException;
import tools.jackson.core.StreamReadFeature;
import tools.jackson.databind.DeserializationFeature;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.cfg.JsonNodeFeature;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ObjectNode;

/**
 * Reads the license JSON strictly (duplicate fields and trailing content are
 * refused) and gives the bytes which the signature covers.
 */
final class LicenseJsonReader {

    /** The field holding the signature, which is not part of the signed bytes. */
    private static final String SIGNATURE_KEY = "signature";

    /**
     * Duplicate detection stops a repeated field from silently replacing the first one. The
     * trailing-token check refuses text after the object. Sorted writing makes signedBytes
     * independent of field order in the document.
     */
    private static final JsonMapper MAPPER = JsonMapper.builder()
            .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
            .enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS)
            .enable(JsonNodeFeature.WRITE_PROPERTIES_SORTED)
            .build();

    private LicenseJsonReader() {
    }

    /**
     * @param data The license bytes (UTF-8 JSON).
     * @return The root object.
     * @throws SignedLicenseException If the data are empty, malformed or no object.
     */
    static ObjectNode parse(byte[] data) throws SignedLicenseException {
        // Checked before parsing, so null and zero-length data give EMPTY and not MALFORMED_JSON.
        if (data == null || data.length == 0) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.EMPTY);
        }
        try {
            return toObject(MAPPER.readTree(data));
        } catch (JacksonException ex) {
            // getOriginalMessage gives the parser message without the location suffix Jackson
            // appends.
            throw new SignedLicenseException(SignedLicenseRefusalCause.MALFORMED_JSON, ex.getOriginalMessage());
        }
    }

    /**
     * @param text The license JSON text.
     * @return The root object.
     * @throws SignedLicenseException If the text is empty, malformed or no object.
     */
    static ObjectNode parse(String text) throws SignedLicenseException {
        if (text == null || text.isEmpty()) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.EMPTY);
        }
        try {
            return toObject(MAPPER.readTree(text));
        } catch (JacksonException ex) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.MALFORMED_JSON, ex.getOriginalMessage());
        }
    }

    private static ObjectNode toObject(JsonNode root) throws SignedLicenseException {
        // Blank input gives a missing node.
        if (root == null || root.isMissingNode()) {
            throw new SignedLicenseException(SignedLicenseRefusalCause.EMPTY);
        }
        if (!root.isObject()) {
            // Arrays and scalars are well-formed JSON but are refused as a license.
            throw new SignedLicenseException(SignedLicenseRefusalCause.MALFORMED_JSON, "the top level is no object");
        }
        return (ObjectNode) root;
    }

    /**
     * Returns the signed bytes: the root object without the signature, as
     * compact UTF-8 JSON with the properties of every object sorted by name.
     * @param root The root object; it is not changed.
     * @return The signed bytes.
     */
    static byte[] signedBytes(ObjectNode root) {
        // Works on a copy, so removing the signature leaves the caller's tree intact.
        ObjectNode signed = root.deepCopy();
        signed.remove(SIGNATURE_KEY);
        // Properties come out sorted by name: {"b":1,"a":2} and {"a":2,"b":1} both give the bytes
        // {"a":2,"b":1}.
        return MAPPER.writeValueAsBytes(signed);
    }

    /**
     * @param object An object node.
     * @return The field names of the object, in document order.
     */
    static Collection<String> fieldNames(JsonNode object) {
        // Sorting applies only to writing, so this returns the order as read.
        return object.propertyNames();
    }
}

package com.valtavo.jopt.framework.lic.signed;

import java.security.PublicKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The public keys, by key ID, against which license signatures are verified.
 */
public final class LicenseKeys {

    private final Map<String, PublicKey> keys;
    private final boolean allowTestKeys;

    LicenseKeys(Map<String, PublicKey> keys, boolean allowTestKeys) {
        // Copied before wrapping, so later changes to the caller's map do not add or remove keys.
        this.keys = Collections.unmodifiableMap(new HashMap<>(keys));
        this.allowTestKeys = allowTestKeys;
    }

    /**
     * Returns the default keys. No key was shipped with this code, so the
     * default set is empty and every license is refused as of an unknown key.
     * @return The default keys.
     */
    public static LicenseKeys defaultKeys() {
        // With no keys and test keys off, find returns empty for every key ID.
        return new LicenseKeys(Collections.emptyMap(), false);
    }

    /**
     * @param keyId The key ID.
     * @return The public key of that ID, empty if unknown.
     */
    public Optional<PublicKey> find(String keyId) {
        // A null keyId also yields empty, since HashMap lookups accept null.
        return Optional.ofNullable(this.keys.get(keyId));
    }

    /**
     * @return {@code True} if key IDs with the test prefix are recognized (and refused) as test keys.
     */
    public boolean allowTestKeys() {
        return this.allowTestKeys;
    }
}

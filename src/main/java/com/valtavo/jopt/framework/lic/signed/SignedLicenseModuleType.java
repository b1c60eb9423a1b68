package com.valtavo.jopt.framework.lic.signed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * The types of license modules, with their names in the license JSON and the
 * members (besides {@code type}) each module of the type must have.
 */
public enum SignedLicenseModuleType {

    /** The maximal number of elements. */
    NUM_ELEMENTS("numElements", "max"),
    /** The maximal number of nodes. */
    NUM_NODES("numNodes", "max"),
    /** The maximal number of resources. */
    NUM_RESOURCES("numResources", "max"),
    /** No pillars allowed. */
    NO_PILLARS("noPillars"),
    /** The validity period. */
    DUE_DATE("dueDate", "creation", "due"),
    /** The latest licensed build version. */
    BUILD_VERSION("buildVersion", "version");

    /** The name in the license JSON. */
    private final String typeName;
    /** The members of a module of this type. */
    private final List<String> members;

    SignedLicenseModuleType(String typeName, String... members) {
        this.typeName = typeName;
        // Unmodifiable, so getMembers can hand the list out directly. NO_PILLARS gets an empty
        // list.
        this.members = Collections.unmodifiableList(Arrays.asList(members));
    }

    /**
     * @param typeName The name in the license JSON.
     * @return The type of that name, empty if unknown.
     */
    public static Optional<SignedLicenseModuleType> fromTypeName(String typeName) {
        // Matches the JSON name exactly and case-sensitively, not the constant name. "numNodes"
        // finds NUM_NODES, while "NUM_NODES" or null gives empty.
        return Arrays.stream(values()).filter(type -> type.typeName.equals(typeName)).findFirst();
    }

    /**
     * @return The members of a module of this type, without {@code type}.
     */
    public List<String> getMembers() {
        return this.members;
    }

    @Override
    public String toString() {
        // Prints the JSON name, which is what LicenseModule.toString shows for limit modules.
        return this.typeName;
    }
}

package com.valtavo.jopt.framework.body.buildinfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serial;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * Handles the information contained within an optimization core build
 */
public class BuildInfo {

    /**
     * JOpt.Core build info paths
     */
    public static final String BUILD_INFO_PATH = "/buildinfo/joptcorebuildinfo.properties";

    /**
     * Property description relevant to the build information detail resources
     */
    private Properties buildInfo = BuildInfo.loadPrefixedProperties("jopt.core.", BUILD_INFO_PATH);

    /**
     * The version of JOpt.Core build info
     */
    private static final String VERSION = "v4.2.1";

    /**
     * Used only when the resource cannot be loaded. VERSION is then stored under this key, giving
     * "jopt.core.git.commit.id.describe-short" = "v4.2.1" after prefixing.
     */
    private static final String COMMIT_ID_KEY = "git.commit.id.describe-short";

    /**
     * To be attached build-info property entries
     */
    private static final String KEY_PREFIX = "jopt.core.";

    /**
     * Header of the core build info
     */
    private static final String HEADER = "JOpt.Core Build Info:\n";


    /**
     * These properties will be filtered out
     */
    private static final List<String> EXCLUDED_KEYS = new ArrayList<>() {

        // Needed because the anonymous subclass inherits Serializable from ArrayList.
        @Serial
        private static final long serialVersionUID = 3990794761937862755L;

        {

            // Matched against the raw keys from the resource, before the prefix is added.
            add("git.commit.user.email");
            add("git.build.user.email");
            add("dna.nexus.maven.obfuscated.releases");
            add("dna.nexus.maven.releases");
            add("dna.ftp.javadoc.endpoint");
            add("dna.nexus.maven.endpoint");
            add("dna.ftp.javadoc.endpoint");
            add("argLine");
            add("dna.nexus.maven.snapshots");
            add("git.commit.message.short");
            add("dna.nexus.maven.obfuscated.endpoint");
            add("dna.nexus.maven.obfuscated.snapshots");
            add("git.commit.message.full");
            add("git.build.user.name");
            add("dna.ssh.javadoc.endpoint");
            add("git.remote.origin.url");
            add("dna.nexus.maven.public");
            add("dna.nexus.maven.obfuscated");
        }
    };

    /**
     * Load the properties annotated with jopt core specific prefix.
     *
     * @param keyPrefix    The prefix of the property keys! For later reference and identification.
     * @param buildInfoURL The resource path of the build info properties.
     * @return The filtered properties with prefixed keys.
     */
    public static Properties loadPrefixedProperties(String keyPrefix, String buildInfoURL) {

        // Returns null when the resource is absent. Properties.load then throws
        // NullPointerException, which the catch below turns into the version fallback.
        InputStream inputStream = BuildInfo.class.getResourceAsStream(buildInfoURL);

        Properties rawProps = new Properties();

        try {

            // If reading fails partway, entries already read stay in rawProps alongside the
            // fallback key.
            rawProps.load(inputStream);

        } catch (IOException | NullPointerException e) {

            rawProps.put(COMMIT_ID_KEY, VERSION);
        }

        // Filter out excluded keys and prefix the rest
        Properties prefixed = new Properties();
        // Each kept key gets the prefix; with "jopt.core.", "git.branch" becomes
        // "jopt.core.git.branch". An empty result comes only from a resource with no entries or
        // only excluded ones.
        rawProps.entrySet().stream()
                .filter(entry -> !EXCLUDED_KEYS.contains(entry.getKey().toString()))
                .forEach(entry ->
                        prefixed.put(keyPrefix + entry.getKey().toString(), entry.getValue()));

        return prefixed;
    }

    /**
     * Retrieve the build info in form of a {@link Properties} object
     *
     * @return The build info in form of {@link Properties} object
     */
    public Properties getProperties() {

        // Returns the held instance itself, so changes made by a caller show up in later calls and
        // in describe.
        return this.buildInfo;

    }

    /**
     * Retrieves a textual build information from version properties as a formatted string.
     * <p>
     * This method formats each build property as a "key = value" pair on its own line,
     * collected into a list representation.
     *
     * @param versionProperties the properties representing the version details to be formatted
     * @param header            the header put in front of the properties
     * @return a formatted string representation of the build properties
     */
    public String formatBuildInfo(Properties versionProperties, String header) {

        // Start with the header and a newline
        String formattedString = header + "\n";

        // Renders as the list's toString, e.g. "[\nk1 = v1, \nk2 = v2]" after the header and a
        // blank line. Order follows Properties iteration, not key order. Keys passed in from
        // getProperties already carry the prefix, so exclusion for them happens at load time.
        formattedString += versionProperties.entrySet().stream()
                .filter(entry -> !EXCLUDED_KEYS.contains(entry.getKey().toString()))
                .map(entry ->
                        "\n" + entry.getKey().toString() + " = " + entry.getValue().toString()
                )
                .collect(Collectors.toList()).toString();

        // Return the formatted string
        return formattedString;
    }

    /**
     * Describes the build properties as a single string.
     *
     * @return A string containing the formatted build properties.
     */
    public String describe() {

        // HEADER already ends in a newline and formatBuildInfo adds another, so one empty line
        // separates the header from the list.
        return formatBuildInfo(getProperties(), HEADER);
    }

}

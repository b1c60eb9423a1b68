/*
 * Defines the JSON-bound configuration tree for an optimization run as Immutables value types. The
 * top level has optional creator, text solution, license key, persistence and plugin sections plus
 * a run timeout, and each section is its own nested static type. Immutables generates the concrete
 * classes (JSONConfig, CreatorSetting and the rest), and the Jackson annotations send reading and
 * writing through those classes while ignoring unknown keys. Default methods fill attributes that
 * a builder or JSON input leaves unset. Plugin entries are checked when they are built by parsing
 * their embedded JSON string. Swagger @Schema annotations describe each field for the OpenAPI
 * schema.
 */
package com.valtavo.jopt.config.json.types;

import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.config.types.ConfigConditions;
import com.valtavo.jopt.config.types.IOptimizationConfig;
import com.valtavo.jopt.config.types.ext.ICheckConfigExtension;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Extra keys in the input are skipped instead of failing the read. Both directions go through the
 * generated JSONConfig, because this abstract type cannot be instantiated.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = JSONConfig.class)
@JsonSerialize(as = JSONConfig.class)
@Value.Immutable
@AbstractStyle
abstract class AbstractJSONConfig implements ICheckConfigExtension{

	/**
	 * The five sections are Optional parameters, so a key missing from the JSON yields
	 * Optional.empty(). Their declaration order fixes the argument order of the generated
	 * positional factory.
	 */
	@Schema(description = "The creatorSetting", name = "creatorSetting", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@Value.Parameter
	public abstract Optional<CreatorSetting> creatorSetting();

	@Schema(description = "The textSolution", name = "textSolution", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@Value.Parameter
	public abstract Optional<TextSolution> textSolution();

	@Schema(description = "The keySetting", name = "keySetting", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@Value.Parameter
	public abstract Optional<OptimizationKeySetting> keySetting();

	@Schema(description = "The persistenceSetting", name = "persistenceSetting", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@Value.Parameter
	public abstract Optional<OptimizationPersistenceSetting> persistenceSetting();

	@Schema(description = "The PluginSettings", name = "pluginSettings", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@Value.Parameter
	public abstract Optional<PluginSettings> pluginSettings();

	/**
	 * Read and written as an ISO-8601 string. The default of Duration.ofDays(365) is 365 × 24 =
	 * 8760 hours, which appears in output as "PT8760H".
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Schema(description = "The timeout for the optimization run.", name = "timeOut", implementation = String.class, example = "PT2H", format = "duration", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	@Value.Default
	public Duration timeOut() {
		return Duration.ofDays(365);
	}

	@Override
	public void checkConfig(IOptimizationConfig<?> config) {

	}

	/**
	 * Because the wrapper and its field share the name textSolution, the JSON nests as
	 * {"textSolution":{"textSolution":"..."}}. The field is a plain String, so it must be present
	 * whenever the section is.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = TextSolution.class)
	@JsonSerialize(as = TextSolution.class)
	@Value.Immutable
	abstract static class AbstractTextSolution {

		@Schema(description = "The textSolution", name = "textSolution", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract String textSolution();

	}

	/**
	 * A non-Optional String parameter, so a keySetting object must carry jsonLicense even though
	 * the schema lists it as not required. For example: {"keySetting":{"jsonLicense":"..."}}.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = OptimizationKeySetting.class)
	@JsonSerialize(as = OptimizationKeySetting.class)
	@Value.Immutable
	abstract static class AbstractOptimizationKeySetting {

		@Schema(description = "The jsonLicense", name = "jsonLicense", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract String jsonLicense();

	}

	/**
	 * The generated CreatorSetting builder is staged and strict. It sets creator once; a second
	 * call throws IllegalStateException, and build() without creator throws "Cannot build
	 * CreatorSetting, some of required attributes are not set [creator]".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = CreatorSetting.class)
	@JsonSerialize(as = CreatorSetting.class)
	@Value.Immutable
	abstract static class AbstractCreatorSetting {

		@Schema(description = "The creator", name = "creator", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract String creator();

	}

	/**
	 * Holds only the optional Mongo sub-setting, so {"persistenceSetting":{}} builds a section
	 * whose mongoSettings() is empty.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = OptimizationPersistenceSetting.class)
	@JsonSerialize(as = OptimizationPersistenceSetting.class)
	@Value.Immutable
	abstract static class AbstractOptimizationPersistenceSetting {

		@Schema(description = "The mongoSettings", name = "mongoSettings", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<MongoOptimizationPersistenceSetting> mongoSettings();

	}

	/**
	 * saveConnections is the only attribute and it defaults to false. An empty object {} therefore
	 * builds a strategy that has it switched off.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = OptimizationPersistenceStrategySetting.class)
	@JsonSerialize(as = OptimizationPersistenceStrategySetting.class)
	@Value.Immutable
	abstract static class AbstractOptimizationPersistenceStrategySetting {

		@Schema(description = "The saveConnections. Only takes action if saveOnlyResult is false.", name = "saveConnections", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "false")
		@Value.Default
		public boolean saveConnections() {
			return false;
		}

	}

	/**
	 * Each of the six flags defaults to true, so omitting a key, or sending {}, switches that
	 * behaviour on. A client turns a flag off only by sending false explicitly.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = StreamPersistenceStrategySetting.class)
	@JsonSerialize(as = StreamPersistenceStrategySetting.class)
	@Value.Immutable
	abstract static class AbstractStreamPersistenceStrategySetting {

		@Schema(description = "The saveProgress", name = "saveProgress", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public boolean saveProgress() {
			return true;
		}

		/**
		 * This flag and cycleStatus are independent booleans in this type. Their link to
		 * saveProgress and saveStatus lives only in the schema text.
		 */
		@Schema(description = "Cycle progress. Only takes action if saveProgress is true.", name = "cycleProgress", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "true")
		@Value.Default
		public boolean cycleProgress() {
			return true;
		}

		@Schema(description = "The saveStatus", name = "saveStatus", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public boolean saveStatus() {
			return true;
		}

		@Schema(description = "Cycle status. Only takes action if saveStatus is true.", name = "cycleStatus", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "true")
		@Value.Default
		public boolean cycleStatus() {
			return true;
		}

		@Schema(description = "The saveWarning", name = "saveWarning", requiredMode = Schema.RequiredMode.REQUIRED, example = "true")
		@Value.Default
		public boolean saveWarning() {
			return true;
		}

		@Schema(description = "The saveError", name = "saveError", requiredMode = Schema.RequiredMode.REQUIRED, example = "true")
		@Value.Default
		public boolean saveError() {
			return true;
		}

	}

	/**
	 * Every attribute has a default, so {} builds a complete setting. That gives persistence
	 * enabled, no unique ident/creator requirement, an empty secret, a 48-hour expiry, default
	 * strategies and no webhook.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = MongoOptimizationPersistenceSetting.class)
	@JsonSerialize(as = MongoOptimizationPersistenceSetting.class)
	@Value.Immutable
	abstract static class AbstractMongoOptimizationPersistenceSetting {

		@Schema(description = "The enablePersistence", name = "enablePersistence", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public boolean enablePersistence() {
			return true;
		}

		@Schema(description = "The requireUniqueIdentCreatorCombination", name = "requireUniqueIdentCreatorCombination", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public boolean requireUniqueIdentCreatorCombination() {
			return false;
		}

		@Schema(description = "The secret that encrypts the result. If empty, no encryption is assigned. Important: Metadata and stream information like progress is always saved as decrypted clear text. Attention: The secret is not saved by Acme Solutions. If you loose the secret, the file CAN NOT be restored.", name = "secret", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public String secret() {
			return "";
		}

		/**
		 * Duration.ofHours(48) is written as the string "PT48H". Input uses the same ISO-8601
		 * form, for example "PT12H" for twelve hours.
		 */
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The document will be automatically deleted after this duration. The default value is 48 hours.", name = "expiry", implementation = String.class, example = "PT48H", format = "duration", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public Duration expiry() {
			return Duration.ofHours(48);
		}

		@Schema(description = "The optimizationPersistenceStrategySetting", name = "optimizationPersistenceStrategySetting", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		@JsonAlias("optimizationPersistenceStratgySetting")
		public OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting() {
			// Built from an empty builder, so the nested default applies and saveConnections is
			// false.
			return OptimizationPersistenceStrategySetting.builder().build();
		}

		@Schema(description = "The streamPersistenceStratgySetting", name = "streamPersistenceStrategySetting", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		@JsonAlias("streamPersistenceStratgySetting")
		public StreamPersistenceStrategySetting streamPersistenceStrategySetting() {
			// Built from an empty builder, so all six stream flags take their default of true.
			return StreamPersistenceStrategySetting.builder().build();
		}

		@Schema(
				description = "Optional URL the server calls (POST) when the job completes or fails. "
					+ "The payload contains jobId, tenantId, status, and completedAt only — no optimization data. "
					+ "Leave empty to disable. "
					+ "URL validation is controlled by the server's webhook-validation policy: "
						+ "in strict mode (SaaS default) only public HTTPS URLs are accepted; "
						+ "in relaxed mode (on-premise) HTTP and private network addresses are also allowed; "
						+ "in none mode (local development) any URL is accepted. "
						+ "Loopback addresses (127.x, ::1) are always rejected. "
					+ "Validation is performed at submission time.",
				name = "completionWebhookUrl",
				requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public String completionWebhookUrl() {
			return "";
		}

		@Schema(
				description = "Optional secret used to sign the webhook payload with HMAC-SHA256. "
					+ "When provided, the server includes an X-JOpt-Signature header on every delivery "
					+ "in the form 'sha256=<hex>'. "
					+ "The receiver should compute the same HMAC over the raw request body and compare "
					+ "it using a constant-time comparison before trusting the payload. "
					+ "Leave empty to send unsigned webhooks. "
					+ "Unsigned webhooks are acceptable in trusted internal networks but are not "
					+ "recommended when the webhook URL is reachable from untrusted clients.",
				name = "completionWebhookSecret",
				requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public String completionWebhookSecret() {
			return "";
		}
	}

	/**
	 * Keeps the plugin entries in input order. As a non-Optional parameter, the list must be
	 * supplied whenever pluginSettings is present.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = PluginSettings.class)
	@JsonSerialize(as = PluginSettings.class)
	@Value.Immutable
	abstract static class AbstractPluginSettings {

		@Schema(description = "The plugins", name = "plugins", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<PluginSetting> plugins();

	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = PluginSetting.class)
	@JsonSerialize(as = PluginSetting.class)
	@Value.Immutable
	abstract static class AbstractPluginSetting {

		@Schema(description = "The pluginName", name = "pluginName", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract String pluginName();

		@Schema(description = "The plugin can be deactivated. By default, if a setting exists, the plugin is also activated", name = "isActive", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public boolean isActive() {
			return true;
		}

		@Schema(description = "The jsonSetting", name = "jsonSetting", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract String jsonSetting();

		/**
		 * Runs on every instance Immutables builds, including ones read from JSON. Each condition
		 * goes to ConfigConditions.check with its message; for example, pluginName "" makes the
		 * first condition false.
		 */
		@Value.Check
		protected void check() {
			ConfigConditions.check(!pluginName().isEmpty(), "'pluginName' cannot be empty");
			ConfigConditions.check(isValid(jsonSetting()), "'jsonSetting' seems to be a non-valid JSON object.");
		}

		@JsonIgnore
		public static boolean isValid(String json) {
			try {
				// The parsed tree is thrown away; parsing is only a well-formedness test that uses
				// the shared ConfigSerialization mapper.
				ConfigSerialization.objectMapper().readTree(json);
			} catch (JacksonException e) {
				// Only JacksonException is turned into false. Any other exception from readTree
				// propagates to the caller.
				return false;
			}

			return true;
		}

	}

}

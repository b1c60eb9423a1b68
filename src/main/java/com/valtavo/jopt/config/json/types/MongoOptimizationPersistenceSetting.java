package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting", generator = "Immutables")
@JsonIgnoreProperties(ignoreUnknown = true)
@ParametersAreNonnullByDefault
@Immutable
@SuppressFBWarnings
@CheckReturnValue
public final class MongoOptimizationPersistenceSetting
    extends AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting {
  private final boolean enablePersistence;
  private final boolean requireUniqueIdentCreatorCombination;
  private final String secret;
  private final Duration expiry;
  private final OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting;
  private final StreamPersistenceStrategySetting streamPersistenceStrategySetting;
  private final String completionWebhookUrl;
  private final String completionWebhookSecret;

  private MongoOptimizationPersistenceSetting(MongoOptimizationPersistenceSetting.Builder builder) {
    if (builder.enablePersistenceIsSet()) {
      initShim.enablePersistence(builder.enablePersistence);
    }
    if (builder.requireUniqueIdentCreatorCombinationIsSet()) {
      initShim.requireUniqueIdentCreatorCombination(builder.requireUniqueIdentCreatorCombination);
    }
    if (builder.secretIsSet()) {
      initShim.secret(builder.secret);
    }
    if (builder.expiryIsSet()) {
      initShim.expiry(builder.expiry);
    }
    if (builder.optimizationPersistenceStrategySettingIsSet()) {
      initShim.optimizationPersistenceStrategySetting(builder.optimizationPersistenceStrategySetting);
    }
    if (builder.streamPersistenceStrategySettingIsSet()) {
      initShim.streamPersistenceStrategySetting(builder.streamPersistenceStrategySetting);
    }
    if (builder.completionWebhookUrlIsSet()) {
      initShim.completionWebhookUrl(builder.completionWebhookUrl);
    }
    if (builder.completionWebhookSecretIsSet()) {
      initShim.completionWebhookSecret(builder.completionWebhookSecret);
    }
    this.enablePersistence = initShim.enablePersistence();
    this.requireUniqueIdentCreatorCombination = initShim.requireUniqueIdentCreatorCombination();
    this.secret = initShim.secret();
    this.expiry = initShim.expiry();
    this.optimizationPersistenceStrategySetting = initShim.optimizationPersistenceStrategySetting();
    this.streamPersistenceStrategySetting = initShim.streamPersistenceStrategySetting();
    this.completionWebhookUrl = initShim.completionWebhookUrl();
    this.completionWebhookSecret = initShim.completionWebhookSecret();
    this.initShim = null;
  }

  private MongoOptimizationPersistenceSetting(
      boolean enablePersistence,
      boolean requireUniqueIdentCreatorCombination,
      String secret,
      Duration expiry,
      OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting,
      StreamPersistenceStrategySetting streamPersistenceStrategySetting,
      String completionWebhookUrl,
      String completionWebhookSecret) {
    this.enablePersistence = enablePersistence;
    this.requireUniqueIdentCreatorCombination = requireUniqueIdentCreatorCombination;
    this.secret = secret;
    this.expiry = expiry;
    this.optimizationPersistenceStrategySetting = optimizationPersistenceStrategySetting;
    this.streamPersistenceStrategySetting = streamPersistenceStrategySetting;
    this.completionWebhookUrl = completionWebhookUrl;
    this.completionWebhookSecret = completionWebhookSecret;
    this.initShim = null;
  }

  /**
   * @return The value of the {@code enablePersistence} attribute
   */
  @JsonProperty("enablePersistence")
  @Schema(description = "The enablePersistence", name = "enablePersistence", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public boolean enablePersistence() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.enablePersistence()
        : this.enablePersistence;
  }

  /**
   * @return The value of the {@code requireUniqueIdentCreatorCombination} attribute
   */
  @JsonProperty("requireUniqueIdentCreatorCombination")
  @Schema(description = "The requireUniqueIdentCreatorCombination", name = "requireUniqueIdentCreatorCombination", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public boolean requireUniqueIdentCreatorCombination() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.requireUniqueIdentCreatorCombination()
        : this.requireUniqueIdentCreatorCombination;
  }

  /**
   * @return The value of the {@code secret} attribute
   */
  @JsonProperty("secret")
  @Schema(description = "The secret that encrypts the result. If empty, no encryption is assigned. Important: Metadata and stream information like progress is always saved as decrypted clear text. Attention: The secret is not saved by Acme Routing. If you loose the secret, the file CAN NOT be restored.", name = "secret", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public String secret() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.secret()
        : this.secret;
  }

  /**
   * @return The value of the {@code expiry} attribute
   */
  @JsonProperty("expiry")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(description = "The document will be automatically deleted after this duration. The default value is 48 hours.", name = "expiry", implementation = String.class, example = "PT48H", format = "duration", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Duration expiry() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.expiry()
        : this.expiry;
  }

  /**
   * @return The value of the {@code optimizationPersistenceStrategySetting} attribute
   */
  @JsonProperty("optimizationPersistenceStrategySetting")
  @Schema(description = "The optimizationPersistenceStrategySetting", name = "optimizationPersistenceStrategySetting", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonAlias("optimizationPersistenceStratgySetting")
  @Override
  public OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.optimizationPersistenceStrategySetting()
        : this.optimizationPersistenceStrategySetting;
  }

  /**
   * @return The value of the {@code streamPersistenceStrategySetting} attribute
   */
  @JsonProperty("streamPersistenceStrategySetting")
  @Schema(description = "The streamPersistenceStratgySetting", name = "streamPersistenceStrategySetting", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonAlias("streamPersistenceStratgySetting")
  @Override
  public StreamPersistenceStrategySetting streamPersistenceStrategySetting() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.streamPersistenceStrategySetting()
        : this.streamPersistenceStrategySetting;
  }

  /**
   * @return The value of the {@code completionWebhookUrl} attribute
   */
  @JsonProperty("completionWebhookUrl")
  @Schema(description = "Optional URL the server calls (POST) when the job completes or fails. The payload contains jobId, tenantId, status, and completedAt only — no optimization data. Leave empty to disable. URL validation is controlled by the server's webhook-validation policy: in strict mode (SaaS default) only public HTTPS URLs are accepted; in relaxed mode (on-premise) HTTP and private network addresses are also allowed; in none mode (local development) any URL is accepted. Loopback addresses (127.x, ::1) are always rejected. Validation is performed at submission time.", name = "completionWebhookUrl", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public String completionWebhookUrl() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.completionWebhookUrl()
        : this.completionWebhookUrl;
  }

  /**
   * @return The value of the {@code completionWebhookSecret} attribute
   */
  @JsonProperty("completionWebhookSecret")
  @Schema(description = "Optional secret used to sign the webhook payload with HMAC-SHA256. When provided, the server includes an X-JOpt-Signature header on every delivery in the form 'sha256=<hex>'. The receiver should compute the same HMAC over the raw request body and compare it using a constant-time comparison before trusting the payload. Leave empty to send unsigned webhooks. Unsigned webhooks are acceptable in trusted internal networks but are not recommended when the webhook URL is reachable from untrusted clients.", name = "completionWebhookSecret", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public String completionWebhookSecret() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.completionWebhookSecret()
        : this.completionWebhookSecret;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#enablePersistence() enablePersistence} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for enablePersistence
   * @return A modified copy of the {@code this} object
   */
  public final MongoOptimizationPersistenceSetting withEnablePersistence(boolean value) {
    if (this.enablePersistence == value) return this;
    return new MongoOptimizationPersistenceSetting(
        value,
        this.requireUniqueIdentCreatorCombination,
        this.secret,
        this.expiry,
        this.optimizationPersistenceStrategySetting,
        this.streamPersistenceStrategySetting,
        this.completionWebhookUrl,
        this.completionWebhookSecret);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#requireUniqueIdentCreatorCombination() requireUniqueIdentCreatorCombination} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for requireUniqueIdentCreatorCombination
   * @return A modified copy of the {@code this} object
   */
  public final MongoOptimizationPersistenceSetting withRequireUniqueIdentCreatorCombination(boolean value) {
    if (this.requireUniqueIdentCreatorCombination == value) return this;
    return new MongoOptimizationPersistenceSetting(
        this.enablePersistence,
        value,
        this.secret,
        this.expiry,
        this.optimizationPersistenceStrategySetting,
        this.streamPersistenceStrategySetting,
        this.completionWebhookUrl,
        this.completionWebhookSecret);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#secret() secret} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for secret
   * @return A modified copy of the {@code this} object
   */
  public final MongoOptimizationPersistenceSetting withSecret(String value) {
    String newValue = Objects.requireNonNull(value, "secret");
    if (this.secret.equals(newValue)) return this;
    return new MongoOptimizationPersistenceSetting(
        this.enablePersistence,
        this.requireUniqueIdentCreatorCombination,
        newValue,
        this.expiry,
        this.optimizationPersistenceStrategySetting,
        this.streamPersistenceStrategySetting,
        this.completionWebhookUrl,
        this.completionWebhookSecret);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#expiry() expiry} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expiry
   * @return A modified copy of the {@code this} object
   */
  public final MongoOptimizationPersistenceSetting withExpiry(Duration value) {
    if (this.expiry == value) return this;
    Duration newValue = Objects.requireNonNull(value, "expiry");
    return new MongoOptimizationPersistenceSetting(
        this.enablePersistence,
        this.requireUniqueIdentCreatorCombination,
        this.secret,
        newValue,
        this.optimizationPersistenceStrategySetting,
        this.streamPersistenceStrategySetting,
        this.completionWebhookUrl,
        this.completionWebhookSecret);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#optimizationPersistenceStrategySetting() optimizationPersistenceStrategySetting} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optimizationPersistenceStrategySetting
   * @return A modified copy of the {@code this} object
   */
  public final MongoOptimizationPersistenceSetting withOptimizationPersistenceStrategySetting(OptimizationPersistenceStrategySetting value) {
    if (this.optimizationPersistenceStrategySetting == value) return this;
    OptimizationPersistenceStrategySetting newValue = Objects.requireNonNull(value, "optimizationPersistenceStrategySetting");
    return new MongoOptimizationPersistenceSetting(
        this.enablePersistence,
        this.requireUniqueIdentCreatorCombination,
        this.secret,
        this.expiry,
        newValue,
        this.streamPersistenceStrategySetting,
        this.completionWebhookUrl,
        this.completionWebhookSecret);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#streamPersistenceStrategySetting() streamPersistenceStrategySetting} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for streamPersistenceStrategySetting
   * @return A modified copy of the {@code this} object
   */
  public final MongoOptimizationPersistenceSetting withStreamPersistenceStrategySetting(StreamPersistenceStrategySetting value) {
    if (this.streamPersistenceStrategySetting == value) return this;
    StreamPersistenceStrategySetting newValue = Objects.requireNonNull(value, "streamPersistenceStrategySetting");
    return new MongoOptimizationPersistenceSetting(
        this.enablePersistence,
        this.requireUniqueIdentCreatorCombination,
        this.secret,
        this.expiry,
        this.optimizationPersistenceStrategySetting,
        newValue,
        this.completionWebhookUrl,
        this.completionWebhookSecret);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#completionWebhookUrl() completionWebhookUrl} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for completionWebhookUrl
   * @return A modified copy of the {@code this} object
   */
  public final MongoOptimizationPersistenceSetting withCompletionWebhookUrl(String value) {
    String newValue = Objects.requireNonNull(value, "completionWebhookUrl");
    if (this.completionWebhookUrl.equals(newValue)) return this;
    return new MongoOptimizationPersistenceSetting(
        this.enablePersistence,
        this.requireUniqueIdentCreatorCombination,
        this.secret,
        this.expiry,
        this.optimizationPersistenceStrategySetting,
        this.streamPersistenceStrategySetting,
        newValue,
        this.completionWebhookSecret);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#completionWebhookSecret() completionWebhookSecret} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for completionWebhookSecret
   * @return A modified copy of the {@code this} object
   */
  public final MongoOptimizationPersistenceSetting withCompletionWebhookSecret(String value) {
    String newValue = Objects.requireNonNull(value, "completionWebhookSecret");
    if (this.completionWebhookSecret.equals(newValue)) return this;
    return new MongoOptimizationPersistenceSetting(
        this.enablePersistence,
        this.requireUniqueIdentCreatorCombination,
        this.secret,
        this.expiry,
        this.optimizationPersistenceStrategySetting,
        this.streamPersistenceStrategySetting,
        this.completionWebhookUrl,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code MongoOptimizationPersistenceSetting} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof MongoOptimizationPersistenceSetting
        && equalsByValue((MongoOptimizationPersistenceSetting) another);
  }

  private boolean equalsByValue(MongoOptimizationPersistenceSetting another) {
    return enablePersistence == another.enablePersistence
        && requireUniqueIdentCreatorCombination == another.requireUniqueIdentCreatorCombination
        && secret.equals(another.secret)
        && expiry.equals(another.expiry)
        && optimizationPersistenceStrategySetting.equals(another.optimizationPersistenceStrategySetting)
        && streamPersistenceStrategySetting.equals(another.streamPersistenceStrategySetting)
        && completionWebhookUrl.equals(another.completionWebhookUrl)
        && completionWebhookSecret.equals(another.completionWebhookSecret);
  }

  /**
   * Computes a hash code from attributes: {@code enablePersistence}, {@code requireUniqueIdentCreatorCombination}, {@code secret}, {@code expiry}, {@code optimizationPersistenceStrategySetting}, {@code streamPersistenceStrategySetting}, {@code completionWebhookUrl}, {@code completionWebhookSecret}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(enablePersistence);
    h += (h << 5) + Booleans.hashCode(requireUniqueIdentCreatorCombination);
    h += (h << 5) + secret.hashCode();
    h += (h << 5) + expiry.hashCode();
    h += (h << 5) + optimizationPersistenceStrategySetting.hashCode();
    h += (h << 5) + streamPersistenceStrategySetting.hashCode();
    h += (h << 5) + completionWebhookUrl.hashCode();
    h += (h << 5) + completionWebhookSecret.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MongoOptimizationPersistenceSetting} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MongoOptimizationPersistenceSetting")
        .omitNullValues()
        .add("enablePersistence", enablePersistence)
        .add("requireUniqueIdentCreatorCombination", requireUniqueIdentCreatorCombination)
        .add("secret", secret)
        .add("expiry", expiry)
        .add("optimizationPersistenceStrategySetting", optimizationPersistenceStrategySetting)
        .add("streamPersistenceStrategySetting", streamPersistenceStrategySetting)
        .add("completionWebhookUrl", completionWebhookUrl)
        .add("completionWebhookSecret", completionWebhookSecret)
        .toString();
  }

  /**
   * Creates a builder for {@link MongoOptimizationPersistenceSetting MongoOptimizationPersistenceSetting}.
   * <pre>
   * MongoOptimizationPersistenceSetting.builder()
   *    .enablePersistence(boolean) // optional {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#enablePersistence() enablePersistence}
   *    .requireUniqueIdentCreatorCombination(boolean) // optional {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#requireUniqueIdentCreatorCombination() requireUniqueIdentCreatorCombination}
   *    .secret(String) // optional {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#secret() secret}
   *    .expiry(java.time.Duration) // optional {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#expiry() expiry}
   *    .optimizationPersistenceStrategySetting(com.valtavo.jopt.config.json.types.OptimizationPersistenceStrategySetting) // optional {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#optimizationPersistenceStrategySetting() optimizationPersistenceStrategySetting}
   *    .streamPersistenceStrategySetting(com.valtavo.jopt.config.json.types.StreamPersistenceStrategySetting) // optional {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#streamPersistenceStrategySetting() streamPersistenceStrategySetting}
   *    .completionWebhookUrl(String) // optional {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#completionWebhookUrl() completionWebhookUrl}
   *    .completionWebhookSecret(String) // optional {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#completionWebhookSecret() completionWebhookSecret}
   *    .build();
   * </pre>
   * @return A new MongoOptimizationPersistenceSetting builder
   */
  public static MongoOptimizationPersistenceSetting.Builder builder() {
    return new MongoOptimizationPersistenceSetting.Builder();
  }

  @Generated(from = "AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting", generator = "Immutables")
  private final class InitShim {
    private byte enablePersistenceBuildStage = STAGE_UNINITIALIZED;
    private boolean enablePersistence;

    boolean enablePersistence() {
      if (enablePersistenceBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (enablePersistenceBuildStage == STAGE_UNINITIALIZED) {
        enablePersistenceBuildStage = STAGE_INITIALIZING;
        this.enablePersistence = MongoOptimizationPersistenceSetting.super.enablePersistence();
        enablePersistenceBuildStage = STAGE_INITIALIZED;
      }
      return this.enablePersistence;
    }

    void enablePersistence(boolean enablePersistence) {
      this.enablePersistence = enablePersistence;
      enablePersistenceBuildStage = STAGE_INITIALIZED;
    }

    private byte requireUniqueIdentCreatorCombinationBuildStage = STAGE_UNINITIALIZED;
    private boolean requireUniqueIdentCreatorCombination;

    boolean requireUniqueIdentCreatorCombination() {
      if (requireUniqueIdentCreatorCombinationBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (requireUniqueIdentCreatorCombinationBuildStage == STAGE_UNINITIALIZED) {
        requireUniqueIdentCreatorCombinationBuildStage = STAGE_INITIALIZING;
        this.requireUniqueIdentCreatorCombination = MongoOptimizationPersistenceSetting.super.requireUniqueIdentCreatorCombination();
        requireUniqueIdentCreatorCombinationBuildStage = STAGE_INITIALIZED;
      }
      return this.requireUniqueIdentCreatorCombination;
    }

    void requireUniqueIdentCreatorCombination(boolean requireUniqueIdentCreatorCombination) {
      this.requireUniqueIdentCreatorCombination = requireUniqueIdentCreatorCombination;
      requireUniqueIdentCreatorCombinationBuildStage = STAGE_INITIALIZED;
    }

    private byte secretBuildStage = STAGE_UNINITIALIZED;
    private String secret;

    String secret() {
      if (secretBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (secretBuildStage == STAGE_UNINITIALIZED) {
        secretBuildStage = STAGE_INITIALIZING;
        this.secret = Objects.requireNonNull(MongoOptimizationPersistenceSetting.super.secret(), "secret");
        secretBuildStage = STAGE_INITIALIZED;
      }
      return this.secret;
    }

    void secret(String secret) {
      this.secret = secret;
      secretBuildStage = STAGE_INITIALIZED;
    }

    private byte expiryBuildStage = STAGE_UNINITIALIZED;
    private Duration expiry;

    Duration expiry() {
      if (expiryBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (expiryBuildStage == STAGE_UNINITIALIZED) {
        expiryBuildStage = STAGE_INITIALIZING;
        this.expiry = Objects.requireNonNull(MongoOptimizationPersistenceSetting.super.expiry(), "expiry");
        expiryBuildStage = STAGE_INITIALIZED;
      }
      return this.expiry;
    }

    void expiry(Duration expiry) {
      this.expiry = expiry;
      expiryBuildStage = STAGE_INITIALIZED;
    }

    private byte optimizationPersistenceStrategySettingBuildStage = STAGE_UNINITIALIZED;
    private OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting;

    OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting() {
      if (optimizationPersistenceStrategySettingBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (optimizationPersistenceStrategySettingBuildStage == STAGE_UNINITIALIZED) {
        optimizationPersistenceStrategySettingBuildStage = STAGE_INITIALIZING;
        this.optimizationPersistenceStrategySetting = Objects.requireNonNull(MongoOptimizationPersistenceSetting.super.optimizationPersistenceStrategySetting(), "optimizationPersistenceStrategySetting");
        optimizationPersistenceStrategySettingBuildStage = STAGE_INITIALIZED;
      }
      return this.optimizationPersistenceStrategySetting;
    }

    void optimizationPersistenceStrategySetting(OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting) {
      this.optimizationPersistenceStrategySetting = optimizationPersistenceStrategySetting;
      optimizationPersistenceStrategySettingBuildStage = STAGE_INITIALIZED;
    }

    private byte streamPersistenceStrategySettingBuildStage = STAGE_UNINITIALIZED;
    private StreamPersistenceStrategySetting streamPersistenceStrategySetting;

    StreamPersistenceStrategySetting streamPersistenceStrategySetting() {
      if (streamPersistenceStrategySettingBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (streamPersistenceStrategySettingBuildStage == STAGE_UNINITIALIZED) {
        streamPersistenceStrategySettingBuildStage = STAGE_INITIALIZING;
        this.streamPersistenceStrategySetting = Objects.requireNonNull(MongoOptimizationPersistenceSetting.super.streamPersistenceStrategySetting(), "streamPersistenceStrategySetting");
        streamPersistenceStrategySettingBuildStage = STAGE_INITIALIZED;
      }
      return this.streamPersistenceStrategySetting;
    }

    void streamPersistenceStrategySetting(StreamPersistenceStrategySetting streamPersistenceStrategySetting) {
      this.streamPersistenceStrategySetting = streamPersistenceStrategySetting;
      streamPersistenceStrategySettingBuildStage = STAGE_INITIALIZED;
    }

    private byte completionWebhookUrlBuildStage = STAGE_UNINITIALIZED;
    private String completionWebhookUrl;

    String completionWebhookUrl() {
      if (completionWebhookUrlBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (completionWebhookUrlBuildStage == STAGE_UNINITIALIZED) {
        completionWebhookUrlBuildStage = STAGE_INITIALIZING;
        this.completionWebhookUrl = Objects.requireNonNull(MongoOptimizationPersistenceSetting.super.completionWebhookUrl(), "completionWebhookUrl");
        completionWebhookUrlBuildStage = STAGE_INITIALIZED;
      }
      return this.completionWebhookUrl;
    }

    void completionWebhookUrl(String completionWebhookUrl) {
      this.completionWebhookUrl = completionWebhookUrl;
      completionWebhookUrlBuildStage = STAGE_INITIALIZED;
    }

    private byte completionWebhookSecretBuildStage = STAGE_UNINITIALIZED;
    private String completionWebhookSecret;

    String completionWebhookSecret() {
      if (completionWebhookSecretBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (completionWebhookSecretBuildStage == STAGE_UNINITIALIZED) {
        completionWebhookSecretBuildStage = STAGE_INITIALIZING;
        this.completionWebhookSecret = Objects.requireNonNull(MongoOptimizationPersistenceSetting.super.completionWebhookSecret(), "completionWebhookSecret");
        completionWebhookSecretBuildStage = STAGE_INITIALIZED;
      }
      return this.completionWebhookSecret;
    }

    void completionWebhookSecret(String completionWebhookSecret) {
      this.completionWebhookSecret = completionWebhookSecret;
      completionWebhookSecretBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (enablePersistenceBuildStage == STAGE_INITIALIZING) attributes.add("enablePersistence");
      if (requireUniqueIdentCreatorCombinationBuildStage == STAGE_INITIALIZING) attributes.add("requireUniqueIdentCreatorCombination");
      if (secretBuildStage == STAGE_INITIALIZING) attributes.add("secret");
      if (expiryBuildStage == STAGE_INITIALIZING) attributes.add("expiry");
      if (optimizationPersistenceStrategySettingBuildStage == STAGE_INITIALIZING) attributes.add("optimizationPersistenceStrategySetting");
      if (streamPersistenceStrategySettingBuildStage == STAGE_INITIALIZING) attributes.add("streamPersistenceStrategySetting");
      if (completionWebhookUrlBuildStage == STAGE_INITIALIZING) attributes.add("completionWebhookUrl");
      if (completionWebhookSecretBuildStage == STAGE_INITIALIZING) attributes.add("completionWebhookSecret");
      return "Cannot build MongoOptimizationPersistenceSetting, attribute initializers form cycle " + attributes;
    }
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Builds instances of type {@link MongoOptimizationPersistenceSetting MongoOptimizationPersistenceSetting}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_ENABLE_PERSISTENCE = 0x1L;
    private static final long OPT_BIT_REQUIRE_UNIQUE_IDENT_CREATOR_COMBINATION = 0x2L;
    private static final long OPT_BIT_SECRET = 0x4L;
    private static final long OPT_BIT_EXPIRY = 0x8L;
    private static final long OPT_BIT_OPTIMIZATION_PERSISTENCE_STRATEGY_SETTING = 0x10L;
    private static final long OPT_BIT_STREAM_PERSISTENCE_STRATEGY_SETTING = 0x20L;
    private static final long OPT_BIT_COMPLETION_WEBHOOK_URL = 0x40L;
    private static final long OPT_BIT_COMPLETION_WEBHOOK_SECRET = 0x80L;
    private long optBits;

    private boolean enablePersistence;
    private boolean requireUniqueIdentCreatorCombination;
    @Nullable
    private String secret;
    @Nullable
    private Duration expiry;
    @Nullable
    private OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting;
    @Nullable
    private StreamPersistenceStrategySetting streamPersistenceStrategySetting;
    @Nullable
    private String completionWebhookUrl;
    @Nullable
    private String completionWebhookSecret;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#enablePersistence() enablePersistence} attribute.
     * @param enablePersistence The value for enablePersistence 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("enablePersistence")
    public final Builder enablePersistence(boolean enablePersistence) {
      checkNotIsSet(enablePersistenceIsSet(), "enablePersistence");
      this.enablePersistence = enablePersistence;
      optBits |= OPT_BIT_ENABLE_PERSISTENCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#requireUniqueIdentCreatorCombination() requireUniqueIdentCreatorCombination} attribute.
     * @param requireUniqueIdentCreatorCombination The value for requireUniqueIdentCreatorCombination 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("requireUniqueIdentCreatorCombination")
    public final Builder requireUniqueIdentCreatorCombination(boolean requireUniqueIdentCreatorCombination) {
      checkNotIsSet(requireUniqueIdentCreatorCombinationIsSet(), "requireUniqueIdentCreatorCombination");
      this.requireUniqueIdentCreatorCombination = requireUniqueIdentCreatorCombination;
      optBits |= OPT_BIT_REQUIRE_UNIQUE_IDENT_CREATOR_COMBINATION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#secret() secret} attribute.
     * @param secret The value for secret 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("secret")
    public final Builder secret(String secret) {
      checkNotIsSet(secretIsSet(), "secret");
      this.secret = Objects.requireNonNull(secret, "secret");
      optBits |= OPT_BIT_SECRET;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#expiry() expiry} attribute.
     * @param expiry The value for expiry 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("expiry")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public final Builder expiry(Duration expiry) {
      checkNotIsSet(expiryIsSet(), "expiry");
      this.expiry = Objects.requireNonNull(expiry, "expiry");
      optBits |= OPT_BIT_EXPIRY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#optimizationPersistenceStrategySetting() optimizationPersistenceStrategySetting} attribute.
     * @param optimizationPersistenceStrategySetting The value for optimizationPersistenceStrategySetting 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("optimizationPersistenceStrategySetting")
    @JsonAlias("optimizationPersistenceStratgySetting")
    public final Builder optimizationPersistenceStrategySetting(OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting) {
      checkNotIsSet(optimizationPersistenceStrategySettingIsSet(), "optimizationPersistenceStrategySetting");
      this.optimizationPersistenceStrategySetting = Objects.requireNonNull(optimizationPersistenceStrategySetting, "optimizationPersistenceStrategySetting");
      optBits |= OPT_BIT_OPTIMIZATION_PERSISTENCE_STRATEGY_SETTING;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#streamPersistenceStrategySetting() streamPersistenceStrategySetting} attribute.
     * @param streamPersistenceStrategySetting The value for streamPersistenceStrategySetting 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("streamPersistenceStrategySetting")
    @JsonAlias("streamPersistenceStratgySetting")
    public final Builder streamPersistenceStrategySetting(StreamPersistenceStrategySetting streamPersistenceStrategySetting) {
      checkNotIsSet(streamPersistenceStrategySettingIsSet(), "streamPersistenceStrategySetting");
      this.streamPersistenceStrategySetting = Objects.requireNonNull(streamPersistenceStrategySetting, "streamPersistenceStrategySetting");
      optBits |= OPT_BIT_STREAM_PERSISTENCE_STRATEGY_SETTING;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#completionWebhookUrl() completionWebhookUrl} attribute.
     * @param completionWebhookUrl The value for completionWebhookUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("completionWebhookUrl")
    public final Builder completionWebhookUrl(String completionWebhookUrl) {
      checkNotIsSet(completionWebhookUrlIsSet(), "completionWebhookUrl");
      this.completionWebhookUrl = Objects.requireNonNull(completionWebhookUrl, "completionWebhookUrl");
      optBits |= OPT_BIT_COMPLETION_WEBHOOK_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting#completionWebhookSecret() completionWebhookSecret} attribute.
     * @param completionWebhookSecret The value for completionWebhookSecret 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("completionWebhookSecret")
    public final Builder completionWebhookSecret(String completionWebhookSecret) {
      checkNotIsSet(completionWebhookSecretIsSet(), "completionWebhookSecret");
      this.completionWebhookSecret = Objects.requireNonNull(completionWebhookSecret, "completionWebhookSecret");
      optBits |= OPT_BIT_COMPLETION_WEBHOOK_SECRET;
      return this;
    }

    /**
     * Builds a new {@link MongoOptimizationPersistenceSetting MongoOptimizationPersistenceSetting}.
     * Attributes not set fall back to their defaults.
     * @return An immutable instance of MongoOptimizationPersistenceSetting
     */
    public MongoOptimizationPersistenceSetting build() {
      return new MongoOptimizationPersistenceSetting(this);
    }

    private boolean enablePersistenceIsSet() {
      return (optBits & OPT_BIT_ENABLE_PERSISTENCE) != 0;
    }

    private boolean requireUniqueIdentCreatorCombinationIsSet() {
      return (optBits & OPT_BIT_REQUIRE_UNIQUE_IDENT_CREATOR_COMBINATION) != 0;
    }

    private boolean secretIsSet() {
      return (optBits & OPT_BIT_SECRET) != 0;
    }

    private boolean expiryIsSet() {
      return (optBits & OPT_BIT_EXPIRY) != 0;
    }

    private boolean optimizationPersistenceStrategySettingIsSet() {
      return (optBits & OPT_BIT_OPTIMIZATION_PERSISTENCE_STRATEGY_SETTING) != 0;
    }

    private boolean streamPersistenceStrategySettingIsSet() {
      return (optBits & OPT_BIT_STREAM_PERSISTENCE_STRATEGY_SETTING) != 0;
    }

    private boolean completionWebhookUrlIsSet() {
      return (optBits & OPT_BIT_COMPLETION_WEBHOOK_URL) != 0;
    }

    private boolean completionWebhookSecretIsSet() {
      return (optBits & OPT_BIT_COMPLETION_WEBHOOK_SECRET) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of MongoOptimizationPersistenceSetting is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * Creates an instance from the deserialized JSON holder, passing only the attributes present in the JSON
   * to the builder. Use the builder if possible.
   *
   * @param json The deserialized attribute holder
   * @return An immutable MongoOptimizationPersistenceSetting instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static MongoOptimizationPersistenceSetting fromJson(Json json) {
    Builder builder = MongoOptimizationPersistenceSetting.builder();
    if (json.enablePersistenceIsSet) {
      builder.enablePersistence(json.enablePersistence);
    }
    if (json.requireUniqueIdentCreatorCombinationIsSet) {
      builder.requireUniqueIdentCreatorCombination(json.requireUniqueIdentCreatorCombination);
    }
    if (json.secretIsSet) {
      builder.secret(json.secret);
    }
    if (json.expiryIsSet) {
      builder.expiry(json.expiry);
    }
    if (json.optimizationPersistenceStrategySettingIsSet) {
      builder.optimizationPersistenceStrategySetting(json.optimizationPersistenceStrategySetting);
    }
    if (json.streamPersistenceStrategySettingIsSet) {
      builder.streamPersistenceStrategySetting(json.streamPersistenceStrategySetting);
    }
    if (json.completionWebhookUrlIsSet) {
      builder.completionWebhookUrl(json.completionWebhookUrl);
    }
    if (json.completionWebhookSecretIsSet) {
      builder.completionWebhookSecret(json.completionWebhookSecret);
    }
    return builder.build();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting", generator = "Immutables")
  static final class Json extends AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting {
    @JsonIgnore
    boolean enablePersistence;
    @JsonIgnore
    boolean enablePersistenceIsSet;
    @JsonIgnore
    boolean requireUniqueIdentCreatorCombination;
    @JsonIgnore
    boolean requireUniqueIdentCreatorCombinationIsSet;
    @JsonIgnore
    @Nullable
    String secret;
    @JsonIgnore
    boolean secretIsSet;
    @JsonIgnore
    @Nullable
    Duration expiry;
    @JsonIgnore
    boolean expiryIsSet;
    @JsonIgnore
    @Nullable
    OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting;
    @JsonIgnore
    boolean optimizationPersistenceStrategySettingIsSet;
    @JsonIgnore
    @Nullable
    StreamPersistenceStrategySetting streamPersistenceStrategySetting;
    @JsonIgnore
    boolean streamPersistenceStrategySettingIsSet;
    @JsonIgnore
    @Nullable
    String completionWebhookUrl;
    @JsonIgnore
    boolean completionWebhookUrlIsSet;
    @JsonIgnore
    @Nullable
    String completionWebhookSecret;
    @JsonIgnore
    boolean completionWebhookSecretIsSet;

    @JsonProperty("enablePersistence")
    @Schema(description = "The enablePersistence", name = "enablePersistence", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setEnablePersistence(boolean enablePersistence) {
      this.enablePersistence = enablePersistence;
      this.enablePersistenceIsSet = true;
    }

    @JsonProperty("requireUniqueIdentCreatorCombination")
    @Schema(description = "The requireUniqueIdentCreatorCombination", name = "requireUniqueIdentCreatorCombination", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setRequireUniqueIdentCreatorCombination(boolean requireUniqueIdentCreatorCombination) {
      this.requireUniqueIdentCreatorCombination = requireUniqueIdentCreatorCombination;
      this.requireUniqueIdentCreatorCombinationIsSet = true;
    }

    @JsonProperty("secret")
    @Schema(description = "The secret that encrypts the result. If empty, no encryption is assigned. Important: Metadata and stream information like progress is always saved as decrypted clear text. Attention: The secret is not saved by Acme Routing. If you loose the secret, the file CAN NOT be restored.", name = "secret", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setSecret(String secret) {
      this.secret = secret;
      this.secretIsSet = null != secret;
    }

    @JsonProperty("expiry")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @Schema(description = "The document will be automatically deleted after this duration. The default value is 48 hours.", name = "expiry", implementation = String.class, example = "PT48H", format = "duration", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setExpiry(Duration expiry) {
      this.expiry = expiry;
      this.expiryIsSet = null != expiry;
    }

    @JsonProperty("optimizationPersistenceStrategySetting")
    @Schema(description = "The optimizationPersistenceStrategySetting", name = "optimizationPersistenceStrategySetting", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonAlias("optimizationPersistenceStratgySetting")
    public void setOptimizationPersistenceStrategySetting(OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting) {
      this.optimizationPersistenceStrategySetting = optimizationPersistenceStrategySetting;
      this.optimizationPersistenceStrategySettingIsSet = null != optimizationPersistenceStrategySetting;
    }

    @JsonProperty("streamPersistenceStrategySetting")
    @Schema(description = "The streamPersistenceStratgySetting", name = "streamPersistenceStrategySetting", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonAlias("streamPersistenceStratgySetting")
    public void setStreamPersistenceStrategySetting(StreamPersistenceStrategySetting streamPersistenceStrategySetting) {
      this.streamPersistenceStrategySetting = streamPersistenceStrategySetting;
      this.streamPersistenceStrategySettingIsSet = null != streamPersistenceStrategySetting;
    }

    @JsonProperty("completionWebhookUrl")
    @Schema(description = "Optional URL the server calls (POST) when the job completes or fails. The payload contains jobId, tenantId, status, and completedAt only — no optimization data. Leave empty to disable. URL validation is controlled by the server's webhook-validation policy: in strict mode (SaaS default) only public HTTPS URLs are accepted; in relaxed mode (on-premise) HTTP and private network addresses are also allowed; in none mode (local development) any URL is accepted. Loopback addresses (127.x, ::1) are always rejected. Validation is performed at submission time.", name = "completionWebhookUrl", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setCompletionWebhookUrl(String completionWebhookUrl) {
      this.completionWebhookUrl = completionWebhookUrl;
      this.completionWebhookUrlIsSet = null != completionWebhookUrl;
    }

    @JsonProperty("completionWebhookSecret")
    @Schema(description = "Optional secret used to sign the webhook payload with HMAC-SHA256. When provided, the server includes an X-JOpt-Signature header on every delivery in the form 'sha256=<hex>'. The receiver should compute the same HMAC over the raw request body and compare it using a constant-time comparison before trusting the payload. Leave empty to send unsigned webhooks. Unsigned webhooks are acceptable in trusted internal networks but are not recommended when the webhook URL is reachable from untrusted clients.", name = "completionWebhookSecret", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setCompletionWebhookSecret(String completionWebhookSecret) {
      this.completionWebhookSecret = completionWebhookSecret;
      this.completionWebhookSecretIsSet = null != completionWebhookSecret;
    }

    @Override
    public boolean enablePersistence() { throw new UnsupportedOperationException(); }

    @Override
    public boolean requireUniqueIdentCreatorCombination() { throw new UnsupportedOperationException(); }

    @Override
    public String secret() { throw new UnsupportedOperationException(); }

    @Override
    public Duration expiry() { throw new UnsupportedOperationException(); }

    @Override
    public OptimizationPersistenceStrategySetting optimizationPersistenceStrategySetting() { throw new UnsupportedOperationException(); }

    @Override
    public StreamPersistenceStrategySetting streamPersistenceStrategySetting() { throw new UnsupportedOperationException(); }

    @Override
    public String completionWebhookUrl() { throw new UnsupportedOperationException(); }

    @Override
    public String completionWebhookSecret() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MongoOptimizationPersistenceSetting instance
   */
  static MongoOptimizationPersistenceSetting copyOf(AbstractJSONConfig.AbstractMongoOptimizationPersistenceSetting instance) {
    if (instance instanceof MongoOptimizationPersistenceSetting) {
      return (MongoOptimizationPersistenceSetting) instance;
    }
    return MongoOptimizationPersistenceSetting.builder()
        .enablePersistence(instance.enablePersistence())
        .requireUniqueIdentCreatorCombination(instance.requireUniqueIdentCreatorCombination())
        .secret(instance.secret())
        .expiry(instance.expiry())
        .optimizationPersistenceStrategySetting(instance.optimizationPersistenceStrategySetting())
        .streamPersistenceStrategySetting(instance.streamPersistenceStrategySetting())
        .completionWebhookUrl(instance.completionWebhookUrl())
        .completionWebhookSecret(instance.completionWebhookSecret())
        .build();
  }
}

package com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@SuppressFBWarnings
@Immutable
@Generated(from = "AbstractAlgorithmPluginResultStatus", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class AlgorithmPluginResultStatus
    extends com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm.AbstractAlgorithmPluginResultStatus {
  @Nullable
  private final String statusDescription;
  private final AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status;

  private AlgorithmPluginResultStatus(
      Optional<String> statusDescription,
      AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status) {
    this.statusDescription = statusDescription.orElse(null);
    this.status = Objects.requireNonNull(status, "status");
  }

  private AlgorithmPluginResultStatus(
      AlgorithmPluginResultStatus original,
      @Nullable String statusDescription,
      AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status) {
    this.statusDescription = statusDescription;
    this.status = status;
  }

  /**
   * @return The value of the {@code statusDescription} attribute
   */
  @JsonProperty("statusDescription")
  @Override
  public Optional<String> statusDescription() {
    return Optional.ofNullable(statusDescription);
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @JsonProperty(value = "status", required = true)
  @Override
  public AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status() {
    return status;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractAlgorithmPluginResultStatus#statusDescription() statusDescription} attribute.
   * A value strict shallow equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for statusDescription
   * @return A modified copy of the {@code this} object
   */
  public final AlgorithmPluginResultStatus withStatusDescription(String value) {
    String newValue = Objects.requireNonNull(value, "statusDescription");
    if (Objects.equals(this.statusDescription, newValue)) return this;
    return new AlgorithmPluginResultStatus(this, newValue, this.status);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractAlgorithmPluginResultStatus#statusDescription() statusDescription} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for statusDescription
   * @return A modified copy of {@code this} object
   */
  public final AlgorithmPluginResultStatus withStatusDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.statusDescription, value)) return this;
    return new AlgorithmPluginResultStatus(this, value, this.status);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractAlgorithmPluginResultStatus#status() status} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final AlgorithmPluginResultStatus withStatus(AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag value) {
    AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag newValue = Objects.requireNonNull(value, "status");
    if (this.status == newValue) return this;
    return new AlgorithmPluginResultStatus(this, this.statusDescription, newValue);
  }

  /**
   * This instance is equal to all instances of {@code AlgorithmPluginResultStatus} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AlgorithmPluginResultStatus
        && equalsByValue((AlgorithmPluginResultStatus) another);
  }

  private boolean equalsByValue(AlgorithmPluginResultStatus another) {
    return Objects.equals(statusDescription, another.statusDescription)
        && status.equals(another.status);
  }

  /**
   * Computes a hash code from attributes: {@code statusDescription}, {@code status}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(statusDescription);
    h += (h << 5) + status.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AlgorithmPluginResultStatus} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AlgorithmPluginResultStatus")
        .omitNullValues()
        .add("statusDescription", statusDescription)
        .add("status", status)
        .toString();
  }

  /**
   * Creates an instance from the deserialized JSON holder.
   * @param json The JSON holder
   * @return An immutable AlgorithmPluginResultStatus instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AlgorithmPluginResultStatus fromJson(AlgorithmPluginResultStatusJson json) {
    Builder builder = (Builder) AlgorithmPluginResultStatus.builder();
    if (json.hasStatusDescription) {
      builder.statusDescription(json.statusDescription);
    }
    if (json.status != null) {
      builder.status(json.status);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code AlgorithmPluginResultStatus} instance.
   * @param statusDescription The value for the {@code statusDescription} attribute
   * @param status The value for the {@code status} attribute
   * @return An immutable AlgorithmPluginResultStatus instance
   */
  public static AlgorithmPluginResultStatus of(
      Optional<String> statusDescription,
      AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status) {
    return new AlgorithmPluginResultStatus(statusDescription, status);
  }

  /**
   * Creates an immutable copy of a {@link AbstractAlgorithmPluginResultStatus} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AlgorithmPluginResultStatus instance
   */
  public static AlgorithmPluginResultStatus copyOf(AbstractAlgorithmPluginResultStatus instance) {
    if (instance instanceof AlgorithmPluginResultStatus) {
      return (AlgorithmPluginResultStatus) instance;
    }
    return ((Builder) AlgorithmPluginResultStatus.builder())
        .statusDescription(instance.statusDescription())
        .status(instance.status())
        .build();
  }

  /**
   * Creates a builder for {@link AlgorithmPluginResultStatus AlgorithmPluginResultStatus}.
   * <pre>
   * AlgorithmPluginResultStatus.builder()
   *    .statusDescription(Optional&amp;lt;String&amp;gt;) // optional {@link AbstractAlgorithmPluginResultStatus#statusDescription() statusDescription}
   *    .status(com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm.AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag) // required {@link AbstractAlgorithmPluginResultStatus#status() status}
   *    .build();
   * </pre>
   * @return A new AlgorithmPluginResultStatus builder
   */
  public static AlgorithmPluginResultStatus.StatusBuildStage builder() {
    return new AlgorithmPluginResultStatus.Builder();
  }

  /**
   * Holder that collects the attribute values during JSON deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractAlgorithmPluginResultStatus", generator = "Immutables")
  static final class AlgorithmPluginResultStatusJson
      extends com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm.AbstractAlgorithmPluginResultStatus {
    @JsonIgnore
    @Nullable Optional<String> statusDescription = Optional.empty();
    @JsonIgnore boolean hasStatusDescription;
    @JsonIgnore @Nullable AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status;

    @JsonProperty("statusDescription")
    public void setStatusDescription(Optional<String> statusDescription) {
      this.statusDescription = statusDescription;
      this.hasStatusDescription = null != statusDescription;
    }

    @JsonProperty(value = "status", required = true)
    public void setStatus(AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status) {
      this.status = status;
    }

    @Override
    public Optional<String> statusDescription() { throw new UnsupportedOperationException(); }

    @Override
    public AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status() { throw new UnsupportedOperationException(); }
  }

  /**
   * Collects the mandatory parameters and builds a new immutable {@code AlgorithmPluginResultStatus} instance.
   */
  @Generated(from = "AbstractAlgorithmPluginResultStatus", generator = "Immutables")
  public interface BuildStart {

    BuildFinal status(AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status);
  }

  /**
   * Collects the optional parameters and builds a new immutable {@code AlgorithmPluginResultStatus} instance.
   */
  @Generated(from = "AbstractAlgorithmPluginResultStatus", generator = "Immutables")
  public interface BuildFinal {

    /***
     * Initializes the optional value {@link AbstractAlgorithmPluginResultStatus#statusDescription() statusDescription} to statusDescription.
     * @param statusDescription The value for statusDescription
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue

    BuildFinal statusDescription(String statusDescription);

    /***
     * Initializes the optional value {@link AbstractAlgorithmPluginResultStatus#statusDescription() statusDescription} to a statusDescription.
     * @param optional A value for statusDescription
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue

    BuildFinal statusDescription(Optional<String> optional);

    /**
     * Builds a new {@link AlgorithmPluginResultStatus AlgorithmPluginResultStatus}.
     * @return An immutable instance of AlgorithmPluginResultStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */

    AlgorithmPluginResultStatus build();
  }

  /**
   * First build stage, requiring the {@code status} attribute.
   */
  @Generated(from = "AbstractAlgorithmPluginResultStatus", generator = "Immutables")
  public interface StatusBuildStage
      extends AlgorithmPluginResultStatus.BuildStart {
  }

  @Generated(from = "AbstractAlgorithmPluginResultStatus", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder
      implements AlgorithmPluginResultStatus.StatusBuildStage, AlgorithmPluginResultStatus.BuildFinal {
    private static final long INIT_BIT_STATUS = 0x1L;
    private static final long OPT_BIT_STATUS_DESCRIPTION = 0x1L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable String statusDescription;
    private @Nullable AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status;

    private Builder() {
    }

    @CanIgnoreReturnValue
    @Override
    public final Builder statusDescription(String statusDescription) {
      checkNotIsSet(statusDescriptionIsSet(), "statusDescription");
      this.statusDescription = Objects.requireNonNull(statusDescription, "statusDescription");
      optBits |= OPT_BIT_STATUS_DESCRIPTION;
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    @JsonProperty("statusDescription")
    public final Builder statusDescription(Optional<String> statusDescription) {
      checkNotIsSet(statusDescriptionIsSet(), "statusDescription");
      this.statusDescription = statusDescription.orElse(null);
      optBits |= OPT_BIT_STATUS_DESCRIPTION;
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    @JsonProperty(value = "status", required = true)
    public final Builder status(AbstractAlgorithmPluginResultStatus.AlgorithmPluginResultStatusTag status) {
      checkNotIsSet(statusIsSet(), "status");
      this.status = Objects.requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    /**
     * Builds a new {@link AlgorithmPluginResultStatus AlgorithmPluginResultStatus}.
     * @return An immutable instance of AlgorithmPluginResultStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override

    public AlgorithmPluginResultStatus build() {
      checkRequiredAttributes();
      return new AlgorithmPluginResultStatus(null, this.statusDescription, this.status);
    }

    private boolean statusDescriptionIsSet() {
      return (optBits & OPT_BIT_STATUS_DESCRIPTION) != 0;
    }

    private boolean statusIsSet() {
      return (initBits & INIT_BIT_STATUS) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of AlgorithmPluginResultStatus is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!statusIsSet()) attributes.add("status");
      return "Cannot build AlgorithmPluginResultStatus, some of required attributes are not set " + attributes;
    }
  }
}

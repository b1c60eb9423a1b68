package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.objective;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerObjective;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

@Generated(from = "AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ObjectiveAssessmentSettings extends AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings {
  private final BalancerObjective objective;
  private final AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode;

  private ObjectiveAssessmentSettings(
      BalancerObjective objective,
      AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode) {
    this.objective = Objects.requireNonNull(objective, "objective");
    this.balancerMode = Objects.requireNonNull(balancerMode, "balancerMode");
  }

  private ObjectiveAssessmentSettings(
      ObjectiveAssessmentSettings original,
      BalancerObjective objective,
      AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode) {
    this.objective = objective;
    this.balancerMode = balancerMode;
  }

  /**
   * @return The value of the {@code objective} attribute
   */
  @JsonProperty(value = "objective", required = true)
  @Override
  public BalancerObjective objective() {
    return objective;
  }

  /**
   * @return The value of the {@code balancerMode} attribute
   */
  @JsonProperty(value = "balancerMode", required = true)
  @Override
  public AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode() {
    return balancerMode;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings#objective() objective} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for objective
   * @return A modified copy of the {@code this} object
   */
  public final ObjectiveAssessmentSettings withObjective(BalancerObjective value) {
    if (this.objective == value) return this;
    BalancerObjective newValue = Objects.requireNonNull(value, "objective");
    return new ObjectiveAssessmentSettings(this, newValue, this.balancerMode);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings#balancerMode() balancerMode} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for balancerMode
   * @return A modified copy of the {@code this} object
   */
  public final ObjectiveAssessmentSettings withBalancerMode(AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode value) {
    AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode newValue = Objects.requireNonNull(value, "balancerMode");
    if (this.balancerMode == newValue) return this;
    return new ObjectiveAssessmentSettings(this, this.objective, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ObjectiveAssessmentSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ObjectiveAssessmentSettings
        && equalsByValue((ObjectiveAssessmentSettings) another);
  }

  private boolean equalsByValue(ObjectiveAssessmentSettings another) {
    return objective.equals(another.objective)
        && balancerMode.equals(another.balancerMode);
  }

  /**
   * Computes a hash code from attributes: {@code objective}, {@code balancerMode}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + objective.hashCode();
    h += (h << 5) + balancerMode.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ObjectiveAssessmentSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ObjectiveAssessmentSettings")
        .omitNullValues()
        .add("objective", objective)
        .add("balancerMode", balancerMode)
        .toString();
  }

  /**
   * Construct a new immutable {@code ObjectiveAssessmentSettings} instance.
   * @param objective The value for the {@code objective} attribute
   * @param balancerMode The value for the {@code balancerMode} attribute
   * @return An immutable ObjectiveAssessmentSettings instance
   */
  public static ObjectiveAssessmentSettings of(BalancerObjective objective, AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode) {
    return new ObjectiveAssessmentSettings(objective, balancerMode);
  }

  /**
   * Creates an immutable copy of a {@link AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ObjectiveAssessmentSettings instance
   */
  public static ObjectiveAssessmentSettings copyOf(AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings instance) {
    if (instance instanceof ObjectiveAssessmentSettings) {
      return (ObjectiveAssessmentSettings) instance;
    }
    return ObjectiveAssessmentSettings.builder()
        .objective(instance.objective())
        .balancerMode(instance.balancerMode())
        .build();
  }

  /**
   * Creates a builder for {@link ObjectiveAssessmentSettings ObjectiveAssessmentSettings}.
   * <pre>
   * ObjectiveAssessmentSettings.builder()
   *    .objective(objective) // required {@link AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings#objective() objective}
   *    .balancerMode(balancerMode) // required {@link AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings#balancerMode() balancerMode}
   *    .build();
   * </pre>
   * @return A new ObjectiveAssessmentSettings builder
   */
  public static ObjectiveBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ObjectiveAssessmentSettings ObjectiveAssessmentSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements ObjectiveBuildStage, BalancerModeBuildStage, BuildFinal {
    private static final long INIT_BIT_OBJECTIVE = 0x1L;
    private static final long INIT_BIT_BALANCER_MODE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable BalancerObjective objective;
    private @Nullable AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings#objective() objective} attribute.
     * @param objective The value for objective 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "objective", required = true)
    @CanIgnoreReturnValue 
    @Override
    public final Builder objective(BalancerObjective objective) {
      checkNotIsSet(objectiveIsSet(), "objective");
      this.objective = Objects.requireNonNull(objective, "objective");
      initBits &= ~INIT_BIT_OBJECTIVE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings#balancerMode() balancerMode} attribute.
     * @param balancerMode The value for balancerMode 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "balancerMode", required = true)
    @CanIgnoreReturnValue 
    @Override
    public final Builder balancerMode(AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode) {
      checkNotIsSet(balancerModeIsSet(), "balancerMode");
      this.balancerMode = Objects.requireNonNull(balancerMode, "balancerMode");
      initBits &= ~INIT_BIT_BALANCER_MODE;
      return this;
    }

    /**
     * Builds a new {@link ObjectiveAssessmentSettings ObjectiveAssessmentSettings}.
     * @return An immutable instance of ObjectiveAssessmentSettings
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ObjectiveAssessmentSettings build() {
      checkRequiredAttributes();
      return new ObjectiveAssessmentSettings(null,
          objective,
          balancerMode);
    }

    private boolean objectiveIsSet() {
      return (initBits & INIT_BIT_OBJECTIVE) == 0;
    }

    private boolean balancerModeIsSet() {
      return (initBits & INIT_BIT_BALANCER_MODE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ObjectiveAssessmentSettings is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!objectiveIsSet()) attributes.add("objective");
      if (!balancerModeIsSet()) attributes.add("balancerMode");
      return "Cannot build ObjectiveAssessmentSettings, some of required attributes are not set " + attributes;
    }
  }

  /** Build stage interface. */
  @Generated(from = "AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings", generator = "Immutables")
  public interface BuildStart {

    /** Sets the objective. */
    BalancerModeBuildStage objective(BalancerObjective objective);
  }

  /** Build stage interface. */
  @Generated(from = "AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings", generator = "Immutables")
  public interface ObjectiveBuildStage extends BuildStart {}

  /** Build stage interface. */
  @Generated(from = "AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings", generator = "Immutables")
  public interface BalancerModeBuildStage {

    /** Sets the balancer mode. */
    BuildFinal balancerMode(AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode);
  }

  /** Build stage interface. */
  @Generated(from = "AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings", generator = "Immutables")
  public interface BuildFinal {

    /** Build the value. */
    ObjectiveAssessmentSettings build();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings", generator = "Immutables")
  static final class ObjectiveAssessmentJson extends AbstractPropertyConflictAssessmentSettings.AbstractObjectiveAssessmentSettings {
    @JsonIgnore @Nullable BalancerObjective objective;
    @JsonIgnore @Nullable AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode;

    @JsonProperty(value = "objective", required = true)
    public void setObjective(BalancerObjective objective) {
      this.objective = objective;
    }

    @JsonProperty(value = "balancerMode", required = true)
    public void setBalancerMode(AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode) {
      this.balancerMode = balancerMode;
    }

    @Override
    public BalancerObjective objective() { throw new UnsupportedOperationException(); }
    @Override
    public AbstractPropertyConflictAssessmentSettings.WeightsBalancerMode balancerMode() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ObjectiveAssessmentSettings fromJson(ObjectiveAssessmentJson json) {
    ObjectiveAssessmentSettings.Builder builder = (ObjectiveAssessmentSettings.Builder) ObjectiveAssessmentSettings.builder();
    if (json.objective != null) {
      builder.objective(json.objective);
    }
    if (json.balancerMode != null) {
      builder.balancerMode(json.balancerMode);
    }
    return builder.build();
  }
}

package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

@Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class JobMetaRequiredCapacities extends AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities {
  private final Duration totalNodesDuration;
  private final Duration totalNodesDurationIncludingUnassigned;
  private final Duration totalRoutesTimeWindowsCapacity;
  private final Duration totalNodesDurationNoPillars;
  private final Duration totalNodesDurationPillars;
  private final Double requiredCapacityQuotient;
  private final Double requiredCapacityQuotientInlcudingUnassigned;
  private final Double requiredCapacityQuotientExcludingBlockedRoutes;

  private JobMetaRequiredCapacities(JobMetaRequiredCapacities.Builder builder) {
    this.totalNodesDuration = builder.totalNodesDuration;
    this.totalNodesDurationIncludingUnassigned = builder.totalNodesDurationIncludingUnassigned;
    this.totalRoutesTimeWindowsCapacity = builder.totalRoutesTimeWindowsCapacity;
    this.totalNodesDurationNoPillars = builder.totalNodesDurationNoPillars;
    this.totalNodesDurationPillars = builder.totalNodesDurationPillars;
    this.requiredCapacityQuotient = builder.requiredCapacityQuotient;
    this.requiredCapacityQuotientInlcudingUnassigned = builder.requiredCapacityQuotientInlcudingUnassigned;
    this.requiredCapacityQuotientExcludingBlockedRoutes = builder.requiredCapacityQuotientExcludingBlockedRoutes;
  }

  /**
   * @return The value of the {@code totalNodesDuration} attribute
   */
  @JsonProperty(value = "totalNodesDuration", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration totalNodesDuration() {
    return totalNodesDuration;
  }

  /**
   * @return The value of the {@code totalNodesDurationIncludingUnassigned} attribute
   */
  @JsonProperty(value = "totalNodesDurationIncludingUnassigned", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration totalNodesDurationIncludingUnassigned() {
    return totalNodesDurationIncludingUnassigned;
  }

  /**
   * @return The value of the {@code totalRoutesTimeWindowsCapacity} attribute
   */
  @JsonProperty(value = "totalRoutesTimeWindowsCapacity", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration totalRoutesTimeWindowsCapacity() {
    return totalRoutesTimeWindowsCapacity;
  }

  /**
   * @return The value of the {@code totalNodesDurationNoPillars} attribute
   */
  @JsonProperty(value = "totalNodesDurationNoPillars", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration totalNodesDurationNoPillars() {
    return totalNodesDurationNoPillars;
  }

  /**
   * @return The value of the {@code totalNodesDurationPillars} attribute
   */
  @JsonProperty(value = "totalNodesDurationPillars", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration totalNodesDurationPillars() {
    return totalNodesDurationPillars;
  }

  /**
   * @return The value of the {@code requiredCapacityQuotient} attribute
   */
  @JsonProperty(value = "requiredCapacityQuotient", required = true)
  @Override
  public Double requiredCapacityQuotient() {
    return requiredCapacityQuotient;
  }

  /**
   * @return The value of the {@code requiredCapacityQuotientInlcudingUnassigned} attribute
   */
  @JsonProperty(value = "requiredCapacityQuotientInlcudingUnassigned", required = true)
  @Override
  public Double requiredCapacityQuotientInlcudingUnassigned() {
    return requiredCapacityQuotientInlcudingUnassigned;
  }

  /**
   * @return The value of the {@code requiredCapacityQuotientExcludingBlockedRoutes} attribute
   */
  @JsonProperty(value = "requiredCapacityQuotientExcludingBlockedRoutes", required = true)
  @Override
  public Double requiredCapacityQuotientExcludingBlockedRoutes() {
    return requiredCapacityQuotientExcludingBlockedRoutes;
  }

  /**
   * This instance is equal to all instances of {@code JobMetaRequiredCapacities} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof JobMetaRequiredCapacities
        && equalsByValue((JobMetaRequiredCapacities) another);
  }

  private boolean equalsByValue(JobMetaRequiredCapacities another) {
    return totalNodesDuration.equals(another.totalNodesDuration)
        && totalNodesDurationIncludingUnassigned.equals(another.totalNodesDurationIncludingUnassigned)
        && totalRoutesTimeWindowsCapacity.equals(another.totalRoutesTimeWindowsCapacity)
        && totalNodesDurationNoPillars.equals(another.totalNodesDurationNoPillars)
        && totalNodesDurationPillars.equals(another.totalNodesDurationPillars)
        && requiredCapacityQuotient.equals(another.requiredCapacityQuotient)
        && requiredCapacityQuotientInlcudingUnassigned.equals(another.requiredCapacityQuotientInlcudingUnassigned)
        && requiredCapacityQuotientExcludingBlockedRoutes.equals(another.requiredCapacityQuotientExcludingBlockedRoutes);
  }

  /**
   * Computes a hash code from attributes: {@code totalNodesDuration}, {@code totalNodesDurationIncludingUnassigned}, {@code totalRoutesTimeWindowsCapacity}, {@code totalNodesDurationNoPillars}, {@code totalNodesDurationPillars}, {@code requiredCapacityQuotient}, {@code requiredCapacityQuotientInlcudingUnassigned}, {@code requiredCapacityQuotientExcludingBlockedRoutes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + totalNodesDuration.hashCode();
    h += (h << 5) + totalNodesDurationIncludingUnassigned.hashCode();
    h += (h << 5) + totalRoutesTimeWindowsCapacity.hashCode();
    h += (h << 5) + totalNodesDurationNoPillars.hashCode();
    h += (h << 5) + totalNodesDurationPillars.hashCode();
    h += (h << 5) + requiredCapacityQuotient.hashCode();
    h += (h << 5) + requiredCapacityQuotientInlcudingUnassigned.hashCode();
    h += (h << 5) + requiredCapacityQuotientExcludingBlockedRoutes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JobMetaRequiredCapacities} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JobMetaRequiredCapacities")
        .omitNullValues()
        .add("totalNodesDuration", totalNodesDuration)
        .add("totalNodesDurationIncludingUnassigned", totalNodesDurationIncludingUnassigned)
        .add("totalRoutesTimeWindowsCapacity", totalRoutesTimeWindowsCapacity)
        .add("totalNodesDurationNoPillars", totalNodesDurationNoPillars)
        .add("totalNodesDurationPillars", totalNodesDurationPillars)
        .add("requiredCapacityQuotient", requiredCapacityQuotient)
        .add("requiredCapacityQuotientInlcudingUnassigned", requiredCapacityQuotientInlcudingUnassigned)
        .add("requiredCapacityQuotientExcludingBlockedRoutes", requiredCapacityQuotientExcludingBlockedRoutes)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class Json extends AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities {
    @JsonIgnore @Nullable Duration totalNodesDuration;
    @JsonIgnore @Nullable Duration totalNodesDurationIncludingUnassigned;
    @JsonIgnore @Nullable Duration totalRoutesTimeWindowsCapacity;
    @JsonIgnore @Nullable Duration totalNodesDurationNoPillars;
    @JsonIgnore @Nullable Duration totalNodesDurationPillars;
    @JsonIgnore @Nullable Double requiredCapacityQuotient;
    @JsonIgnore @Nullable Double requiredCapacityQuotientInlcudingUnassigned;
    @JsonIgnore @Nullable Double requiredCapacityQuotientExcludingBlockedRoutes;

    @JsonProperty(value = "totalNodesDuration", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTotalNodesDuration(Duration totalNodesDuration) {
      this.totalNodesDuration = totalNodesDuration;
    }

    @JsonProperty(value = "totalNodesDurationIncludingUnassigned", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTotalNodesDurationIncludingUnassigned(Duration totalNodesDurationIncludingUnassigned) {
      this.totalNodesDurationIncludingUnassigned = totalNodesDurationIncludingUnassigned;
    }

    @JsonProperty(value = "totalRoutesTimeWindowsCapacity", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTotalRoutesTimeWindowsCapacity(Duration totalRoutesTimeWindowsCapacity) {
      this.totalRoutesTimeWindowsCapacity = totalRoutesTimeWindowsCapacity;
    }

    @JsonProperty(value = "totalNodesDurationNoPillars", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTotalNodesDurationNoPillars(Duration totalNodesDurationNoPillars) {
      this.totalNodesDurationNoPillars = totalNodesDurationNoPillars;
    }

    @JsonProperty(value = "totalNodesDurationPillars", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTotalNodesDurationPillars(Duration totalNodesDurationPillars) {
      this.totalNodesDurationPillars = totalNodesDurationPillars;
    }

    @JsonProperty(value = "requiredCapacityQuotient", required = true)
    public void setRequiredCapacityQuotient(Double requiredCapacityQuotient) {
      this.requiredCapacityQuotient = requiredCapacityQuotient;
    }

    @JsonProperty(value = "requiredCapacityQuotientInlcudingUnassigned", required = true)
    public void setRequiredCapacityQuotientInlcudingUnassigned(Double requiredCapacityQuotientInlcudingUnassigned) {
      this.requiredCapacityQuotientInlcudingUnassigned = requiredCapacityQuotientInlcudingUnassigned;
    }

    @JsonProperty(value = "requiredCapacityQuotientExcludingBlockedRoutes", required = true)
    public void setRequiredCapacityQuotientExcludingBlockedRoutes(Double requiredCapacityQuotientExcludingBlockedRoutes) {
      this.requiredCapacityQuotientExcludingBlockedRoutes = requiredCapacityQuotientExcludingBlockedRoutes;
    }

    @Override
    public Duration totalNodesDuration() { throw new UnsupportedOperationException(); }
    @Override
    public Duration totalNodesDurationIncludingUnassigned() { throw new UnsupportedOperationException(); }
    @Override
    public Duration totalRoutesTimeWindowsCapacity() { throw new UnsupportedOperationException(); }
    @Override
    public Duration totalNodesDurationNoPillars() { throw new UnsupportedOperationException(); }
    @Override
    public Duration totalNodesDurationPillars() { throw new UnsupportedOperationException(); }
    @Override
    public Double requiredCapacityQuotient() { throw new UnsupportedOperationException(); }
    @Override
    public Double requiredCapacityQuotientInlcudingUnassigned() { throw new UnsupportedOperationException(); }
    @Override
    public Double requiredCapacityQuotientExcludingBlockedRoutes() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static JobMetaRequiredCapacities fromJson(Json json) {
    JobMetaRequiredCapacities.Builder builder = JobMetaRequiredCapacities.builder();
    if (json.totalNodesDuration != null) {
      builder.totalNodesDuration(json.totalNodesDuration);
    }
    if (json.totalNodesDurationIncludingUnassigned != null) {
      builder.totalNodesDurationIncludingUnassigned(json.totalNodesDurationIncludingUnassigned);
    }
    if (json.totalRoutesTimeWindowsCapacity != null) {
      builder.totalRoutesTimeWindowsCapacity(json.totalRoutesTimeWindowsCapacity);
    }
    if (json.totalNodesDurationNoPillars != null) {
      builder.totalNodesDurationNoPillars(json.totalNodesDurationNoPillars);
    }
    if (json.totalNodesDurationPillars != null) {
      builder.totalNodesDurationPillars(json.totalNodesDurationPillars);
    }
    if (json.requiredCapacityQuotient != null) {
      builder.requiredCapacityQuotient(json.requiredCapacityQuotient);
    }
    if (json.requiredCapacityQuotientInlcudingUnassigned != null) {
      builder.requiredCapacityQuotientInlcudingUnassigned(json.requiredCapacityQuotientInlcudingUnassigned);
    }
    if (json.requiredCapacityQuotientExcludingBlockedRoutes != null) {
      builder.requiredCapacityQuotientExcludingBlockedRoutes(json.requiredCapacityQuotientExcludingBlockedRoutes);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link JobMetaRequiredCapacities JobMetaRequiredCapacities}.
   * @return A new JobMetaRequiredCapacities builder
   */
  public static JobMetaRequiredCapacities.Builder builder() {
    return new JobMetaRequiredCapacities.Builder();
  }

  /**
   * Builds instances of type {@link JobMetaRequiredCapacities JobMetaRequiredCapacities}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TOTAL_NODES_DURATION = 0x1L;
    private static final long INIT_BIT_TOTAL_NODES_DURATION_INCLUDING_UNASSIGNED = 0x2L;
    private static final long INIT_BIT_TOTAL_ROUTES_TIME_WINDOWS_CAPACITY = 0x4L;
    private static final long INIT_BIT_TOTAL_NODES_DURATION_NO_PILLARS = 0x8L;
    private static final long INIT_BIT_TOTAL_NODES_DURATION_PILLARS = 0x10L;
    private static final long INIT_BIT_REQUIRED_CAPACITY_QUOTIENT = 0x20L;
    private static final long INIT_BIT_REQUIRED_CAPACITY_QUOTIENT_INLCUDING_UNASSIGNED = 0x40L;
    private static final long INIT_BIT_REQUIRED_CAPACITY_QUOTIENT_EXCLUDING_BLOCKED_ROUTES = 0x80L;
    private long initBits = 0xffL;

    private @Nullable Duration totalNodesDuration;
    private @Nullable Duration totalNodesDurationIncludingUnassigned;
    private @Nullable Duration totalRoutesTimeWindowsCapacity;
    private @Nullable Duration totalNodesDurationNoPillars;
    private @Nullable Duration totalNodesDurationPillars;
    private @Nullable Double requiredCapacityQuotient;
    private @Nullable Double requiredCapacityQuotientInlcudingUnassigned;
    private @Nullable Double requiredCapacityQuotientExcludingBlockedRoutes;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities#totalNodesDuration() totalNodesDuration} attribute.
     * @param totalNodesDuration The value for totalNodesDuration
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder totalNodesDuration(Duration totalNodesDuration) {
      checkNotIsSet(totalNodesDurationIsSet(), "totalNodesDuration");
      this.totalNodesDuration = Objects.requireNonNull(totalNodesDuration, "totalNodesDuration");
      initBits &= ~INIT_BIT_TOTAL_NODES_DURATION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities#totalNodesDurationIncludingUnassigned() totalNodesDurationIncludingUnassigned} attribute.
     * @param totalNodesDurationIncludingUnassigned The value for totalNodesDurationIncludingUnassigned
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder totalNodesDurationIncludingUnassigned(Duration totalNodesDurationIncludingUnassigned) {
      checkNotIsSet(totalNodesDurationIncludingUnassignedIsSet(), "totalNodesDurationIncludingUnassigned");
      this.totalNodesDurationIncludingUnassigned = Objects.requireNonNull(totalNodesDurationIncludingUnassigned, "totalNodesDurationIncludingUnassigned");
      initBits &= ~INIT_BIT_TOTAL_NODES_DURATION_INCLUDING_UNASSIGNED;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities#totalRoutesTimeWindowsCapacity() totalRoutesTimeWindowsCapacity} attribute.
     * @param totalRoutesTimeWindowsCapacity The value for totalRoutesTimeWindowsCapacity
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder totalRoutesTimeWindowsCapacity(Duration totalRoutesTimeWindowsCapacity) {
      checkNotIsSet(totalRoutesTimeWindowsCapacityIsSet(), "totalRoutesTimeWindowsCapacity");
      this.totalRoutesTimeWindowsCapacity = Objects.requireNonNull(totalRoutesTimeWindowsCapacity, "totalRoutesTimeWindowsCapacity");
      initBits &= ~INIT_BIT_TOTAL_ROUTES_TIME_WINDOWS_CAPACITY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities#totalNodesDurationNoPillars() totalNodesDurationNoPillars} attribute.
     * @param totalNodesDurationNoPillars The value for totalNodesDurationNoPillars
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder totalNodesDurationNoPillars(Duration totalNodesDurationNoPillars) {
      checkNotIsSet(totalNodesDurationNoPillarsIsSet(), "totalNodesDurationNoPillars");
      this.totalNodesDurationNoPillars = Objects.requireNonNull(totalNodesDurationNoPillars, "totalNodesDurationNoPillars");
      initBits &= ~INIT_BIT_TOTAL_NODES_DURATION_NO_PILLARS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities#totalNodesDurationPillars() totalNodesDurationPillars} attribute.
     * @param totalNodesDurationPillars The value for totalNodesDurationPillars
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder totalNodesDurationPillars(Duration totalNodesDurationPillars) {
      checkNotIsSet(totalNodesDurationPillarsIsSet(), "totalNodesDurationPillars");
      this.totalNodesDurationPillars = Objects.requireNonNull(totalNodesDurationPillars, "totalNodesDurationPillars");
      initBits &= ~INIT_BIT_TOTAL_NODES_DURATION_PILLARS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities#requiredCapacityQuotient() requiredCapacityQuotient} attribute.
     * @param requiredCapacityQuotient The value for requiredCapacityQuotient
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder requiredCapacityQuotient(Double requiredCapacityQuotient) {
      checkNotIsSet(requiredCapacityQuotientIsSet(), "requiredCapacityQuotient");
      this.requiredCapacityQuotient = Objects.requireNonNull(requiredCapacityQuotient, "requiredCapacityQuotient");
      initBits &= ~INIT_BIT_REQUIRED_CAPACITY_QUOTIENT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities#requiredCapacityQuotientInlcudingUnassigned() requiredCapacityQuotientInlcudingUnassigned} attribute.
     * @param requiredCapacityQuotientInlcudingUnassigned The value for requiredCapacityQuotientInlcudingUnassigned
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder requiredCapacityQuotientInlcudingUnassigned(Double requiredCapacityQuotientInlcudingUnassigned) {
      checkNotIsSet(requiredCapacityQuotientInlcudingUnassignedIsSet(), "requiredCapacityQuotientInlcudingUnassigned");
      this.requiredCapacityQuotientInlcudingUnassigned = Objects.requireNonNull(requiredCapacityQuotientInlcudingUnassigned, "requiredCapacityQuotientInlcudingUnassigned");
      initBits &= ~INIT_BIT_REQUIRED_CAPACITY_QUOTIENT_INLCUDING_UNASSIGNED;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaRequiredCapacities#requiredCapacityQuotientExcludingBlockedRoutes() requiredCapacityQuotientExcludingBlockedRoutes} attribute.
     * @param requiredCapacityQuotientExcludingBlockedRoutes The value for requiredCapacityQuotientExcludingBlockedRoutes
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder requiredCapacityQuotientExcludingBlockedRoutes(Double requiredCapacityQuotientExcludingBlockedRoutes) {
      checkNotIsSet(requiredCapacityQuotientExcludingBlockedRoutesIsSet(), "requiredCapacityQuotientExcludingBlockedRoutes");
      this.requiredCapacityQuotientExcludingBlockedRoutes = Objects.requireNonNull(requiredCapacityQuotientExcludingBlockedRoutes, "requiredCapacityQuotientExcludingBlockedRoutes");
      initBits &= ~INIT_BIT_REQUIRED_CAPACITY_QUOTIENT_EXCLUDING_BLOCKED_ROUTES;
      return this;
    }

    /**
     * Builds a new {@link JobMetaRequiredCapacities JobMetaRequiredCapacities}.
     * @return An immutable instance of JobMetaRequiredCapacities
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public JobMetaRequiredCapacities build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new JobMetaRequiredCapacities(this);
    }

    private boolean totalNodesDurationIsSet() {
      return (initBits & INIT_BIT_TOTAL_NODES_DURATION) == 0;
    }

    private boolean totalNodesDurationIncludingUnassignedIsSet() {
      return (initBits & INIT_BIT_TOTAL_NODES_DURATION_INCLUDING_UNASSIGNED) == 0;
    }

    private boolean totalRoutesTimeWindowsCapacityIsSet() {
      return (initBits & INIT_BIT_TOTAL_ROUTES_TIME_WINDOWS_CAPACITY) == 0;
    }

    private boolean totalNodesDurationNoPillarsIsSet() {
      return (initBits & INIT_BIT_TOTAL_NODES_DURATION_NO_PILLARS) == 0;
    }

    private boolean totalNodesDurationPillarsIsSet() {
      return (initBits & INIT_BIT_TOTAL_NODES_DURATION_PILLARS) == 0;
    }

    private boolean requiredCapacityQuotientIsSet() {
      return (initBits & INIT_BIT_REQUIRED_CAPACITY_QUOTIENT) == 0;
    }

    private boolean requiredCapacityQuotientInlcudingUnassignedIsSet() {
      return (initBits & INIT_BIT_REQUIRED_CAPACITY_QUOTIENT_INLCUDING_UNASSIGNED) == 0;
    }

    private boolean requiredCapacityQuotientExcludingBlockedRoutesIsSet() {
      return (initBits & INIT_BIT_REQUIRED_CAPACITY_QUOTIENT_EXCLUDING_BLOCKED_ROUTES) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JobMetaRequiredCapacities is strict, attribute is already set: ".concat(name));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!totalNodesDurationIsSet()) attributes.add("totalNodesDuration");
      if (!totalNodesDurationIncludingUnassignedIsSet()) attributes.add("totalNodesDurationIncludingUnassigned");
      if (!totalRoutesTimeWindowsCapacityIsSet()) attributes.add("totalRoutesTimeWindowsCapacity");
      if (!totalNodesDurationNoPillarsIsSet()) attributes.add("totalNodesDurationNoPillars");
      if (!totalNodesDurationPillarsIsSet()) attributes.add("totalNodesDurationPillars");
      if (!requiredCapacityQuotientIsSet()) attributes.add("requiredCapacityQuotient");
      if (!requiredCapacityQuotientInlcudingUnassignedIsSet()) attributes.add("requiredCapacityQuotientInlcudingUnassigned");
      if (!requiredCapacityQuotientExcludingBlockedRoutesIsSet()) attributes.add("requiredCapacityQuotientExcludingBlockedRoutes");
      return "Cannot build JobMetaRequiredCapacities, some of required attributes are not set " + attributes;
    }
  }
}

package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractComplianceScore", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ComplianceScore extends AbstractComplianceScore {
  private final double score;
  private final String routeIdent;
  private final Double subScoreType;
  private final Double weightScoreType;
  private final Double subScoreBindingResource;
  private final Double weightScoreBindingResource;

  private ComplianceScore(
      String routeIdent,
      Double subScoreType,
      Double weightScoreType,
      Double subScoreBindingResource,
      Double weightScoreBindingResource) {
    this.routeIdent = java.util.Objects.requireNonNull(routeIdent, "routeIdent");
    this.subScoreType = java.util.Objects.requireNonNull(subScoreType, "subScoreType");
    this.weightScoreType = java.util.Objects.requireNonNull(weightScoreType, "weightScoreType");
    this.subScoreBindingResource = java.util.Objects.requireNonNull(subScoreBindingResource, "subScoreBindingResource");
    this.weightScoreBindingResource = java.util.Objects.requireNonNull(weightScoreBindingResource, "weightScoreBindingResource");
    this.score = super.score();
  }

  private ComplianceScore(ComplianceScore.Builder builder) {
    this.routeIdent = builder.routeIdent;
    this.subScoreType = builder.subScoreType;
    this.weightScoreType = builder.weightScoreType;
    this.subScoreBindingResource = builder.subScoreBindingResource;
    this.weightScoreBindingResource = builder.weightScoreBindingResource;
    this.score = builder.scoreIsSet() ? builder.score : super.score();
  }

  private ComplianceScore(
      double score,
      String routeIdent,
      Double subScoreType,
      Double weightScoreType,
      Double subScoreBindingResource,
      Double weightScoreBindingResource) {
    this.score = score;
    this.routeIdent = routeIdent;
    this.subScoreType = subScoreType;
    this.weightScoreType = weightScoreType;
    this.subScoreBindingResource = subScoreBindingResource;
    this.weightScoreBindingResource = weightScoreBindingResource;
  }

  @JsonProperty("score")
  @Override
  public double score() {
    return score;
  }

  @JsonProperty(value = "routeIdent", required = true)
  @Override
  public String routeIdent() {
    return routeIdent;
  }

  @JsonProperty(value = "subScoreType", required = true)
  @Override
  public Double subScoreType() {
    return subScoreType;
  }

  @JsonProperty(value = "weightScoreType", required = true)
  @Override
  public Double weightScoreType() {
    return weightScoreType;
  }

  @JsonProperty(value = "subScoreBindingResource", required = true)
  @Override
  public Double subScoreBindingResource() {
    return subScoreBindingResource;
  }

  @JsonProperty(value = "weightScoreBindingResource", required = true)
  @Override
  public Double weightScoreBindingResource() {
    return weightScoreBindingResource;
  }

  public final ComplianceScore withScore(double value) {
    if (Double.doubleToLongBits(this.score) == Double.doubleToLongBits(value)) return this;
    return new ComplianceScore(value, this.routeIdent, this.subScoreType, this.weightScoreType, this.subScoreBindingResource, this.weightScoreBindingResource);
  }

  public final ComplianceScore withRouteIdent(String value) {
    String newValue = java.util.Objects.requireNonNull(value, "routeIdent");
    if (this.routeIdent.equals(newValue)) return this;
    return new ComplianceScore(this.score, newValue, this.subScoreType, this.weightScoreType, this.subScoreBindingResource, this.weightScoreBindingResource);
  }

  public final ComplianceScore withSubScoreType(Double value) {
    Double newValue = java.util.Objects.requireNonNull(value, "subScoreType");
    if (this.subScoreType.equals(newValue)) return this;
    return new ComplianceScore(this.score, this.routeIdent, newValue, this.weightScoreType, this.subScoreBindingResource, this.weightScoreBindingResource);
  }

  public final ComplianceScore withWeightScoreType(Double value) {
    Double newValue = java.util.Objects.requireNonNull(value, "weightScoreType");
    if (this.weightScoreType.equals(newValue)) return this;
    return new ComplianceScore(this.score, this.routeIdent, this.subScoreType, newValue, this.subScoreBindingResource, this.weightScoreBindingResource);
  }

  public final ComplianceScore withSubScoreBindingResource(Double value) {
    Double newValue = java.util.Objects.requireNonNull(value, "subScoreBindingResource");
    if (this.subScoreBindingResource.equals(newValue)) return this;
    return new ComplianceScore(this.score, this.routeIdent, this.subScoreType, this.weightScoreType, newValue, this.weightScoreBindingResource);
  }

  public final ComplianceScore withWeightScoreBindingResource(Double value) {
    Double newValue = java.util.Objects.requireNonNull(value, "weightScoreBindingResource");
    if (this.weightScoreBindingResource.equals(newValue)) return this;
    return new ComplianceScore(this.score, this.routeIdent, this.subScoreType, this.weightScoreType, this.subScoreBindingResource, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ComplianceScore
        && equalTo(0, (ComplianceScore) another);
  }

  @SuppressWarnings("ShortCircuitBoolean")
  private boolean equalTo(int synthetic, ComplianceScore another) {
    return Double.doubleToLongBits(score) == Double.doubleToLongBits(another.score)
        && routeIdent.equals(another.routeIdent)
        && subScoreType.equals(another.subScoreType)
        && weightScoreType.equals(another.weightScoreType)
        && subScoreBindingResource.equals(another.subScoreBindingResource)
        && weightScoreBindingResource.equals(another.weightScoreBindingResource);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(score);
    h += (h << 5) + routeIdent.hashCode();
    h += (h << 5) + subScoreType.hashCode();
    h += (h << 5) + weightScoreType.hashCode();
    h += (h << 5) + subScoreBindingResource.hashCode();
    h += (h << 5) + weightScoreBindingResource.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ComplianceScore")
        .omitNullValues()
        .add("score", score)
        .add("routeIdent", routeIdent)
        .add("subScoreType", subScoreType)
        .add("weightScoreType", weightScoreType)
        .add("subScoreBindingResource", subScoreBindingResource)
        .add("weightScoreBindingResource", weightScoreBindingResource)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ComplianceScore fromJson(ComplianceScoreJsonDraft json) {
    ComplianceScore.Builder builder = (ComplianceScore.Builder) builder();
    if (json.scoreSet) {
      builder.score(json.score);
    }
    if (json.routeIdent != null) {
      builder.routeIdent(json.routeIdent);
    }
    if (json.subScoreType != null) {
      builder.subScoreType(json.subScoreType);
    }
    if (json.weightScoreType != null) {
      builder.weightScoreType(json.weightScoreType);
    }
    if (json.subScoreBindingResource != null) {
      builder.subScoreBindingResource(json.subScoreBindingResource);
    }
    if (json.weightScoreBindingResource != null) {
      builder.weightScoreBindingResource(json.weightScoreBindingResource);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ComplianceScore} instance.
   * @param routeIdent The value for the {@code routeIdent} attribute
   * @return An immutable ComplianceScore instance
   */
  public static ComplianceScore of(String routeIdent, Double subScoreType, Double weightScoreType, Double subScoreBindingResource, Double weightScoreBindingResource) {
    return new ComplianceScore(routeIdent, subScoreType, weightScoreType, subScoreBindingResource, weightScoreBindingResource);
  }

  /**
   * Creates an immutable copy of a {@link AbstractComplianceScore} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ComplianceScore instance
   */
  public static ComplianceScore copyOf(AbstractComplianceScore instance) {
    if (instance instanceof ComplianceScore) {
      return (ComplianceScore) instance;
    }
    return ((ComplianceScore.Builder) ComplianceScore.builder())
        .score(instance.score())
        .routeIdent(instance.routeIdent())
        .subScoreType(instance.subScoreType())
        .weightScoreType(instance.weightScoreType())
        .subScoreBindingResource(instance.subScoreBindingResource())
        .weightScoreBindingResource(instance.weightScoreBindingResource())
        .build();
  }

  /**
   * Creates a builder for {@link ComplianceScore ComplianceScore}.
   * <pre>
   * ComplianceScore.builder()
   *    .routeIdent(String) // required {@link AbstractComplianceScore#routeIdent() routeIdent}
   *    .subScoreType(Double) // required {@link AbstractComplianceScore#subScoreType() subScoreType}
   *    .weightScoreType(Double) // required {@link AbstractComplianceScore#weightScoreType() weightScoreType}
   *    .subScoreBindingResource(Double) // required {@link AbstractComplianceScore#subScoreBindingResource() subScoreBindingResource}
   *    .weightScoreBindingResource(Double) // required {@link AbstractComplianceScore#weightScoreBindingResource() weightScoreBindingResource}
   *    .score(double) // optional {@link AbstractComplianceScore#score() score}
   *    .build();
   * </pre>
   * @return A new ComplianceScore builder
   */
  public static RouteIdentBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ComplianceScore ComplianceScore}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements RouteIdentBuildStage, SubScoreTypeBuildStage, WeightScoreTypeBuildStage, SubScoreBindingResourceBuildStage, WeightScoreBindingResourceBuildStage, BuildFinal {
    private static final long INIT_BIT_ROUTE_IDENT = 0x1L;
    private static final long INIT_BIT_SUB_SCORE_TYPE = 0x2L;
    private static final long INIT_BIT_WEIGHT_SCORE_TYPE = 0x4L;
    private static final long INIT_BIT_SUB_SCORE_BINDING_RESOURCE = 0x8L;
    private static final long INIT_BIT_WEIGHT_SCORE_BINDING_RESOURCE = 0x10L;
    private static final long OPT_BIT_SCORE = 0x1L;
    private long initBits = 0x1fL;
    private long optBits;

    private double score;
    private @Nullable String routeIdent;
    private @Nullable Double subScoreType;
    private @Nullable Double weightScoreType;
    private @Nullable Double subScoreBindingResource;
    private @Nullable Double weightScoreBindingResource;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore#score() score} attribute.
     * @param score The value for score 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty("score")
    @CanIgnoreReturnValue 
    public final Builder score(double score) {
      checkNotIsSet(scoreIsSet(), "score");
      this.score = score;
      optBits |= OPT_BIT_SCORE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore#routeIdent() routeIdent} attribute.
     * @param routeIdent The value for routeIdent 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "routeIdent", required = true)
    @CanIgnoreReturnValue 
    public final Builder routeIdent(String routeIdent) {
      checkNotIsSet(routeIdentIsSet(), "routeIdent");
      this.routeIdent = java.util.Objects.requireNonNull(routeIdent, "routeIdent");
      initBits &= ~INIT_BIT_ROUTE_IDENT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore#subScoreType() subScoreType} attribute.
     * @param subScoreType The value for subScoreType 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "subScoreType", required = true)
    @CanIgnoreReturnValue 
    public final Builder subScoreType(Double subScoreType) {
      checkNotIsSet(subScoreTypeIsSet(), "subScoreType");
      this.subScoreType = java.util.Objects.requireNonNull(subScoreType, "subScoreType");
      initBits &= ~INIT_BIT_SUB_SCORE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore#weightScoreType() weightScoreType} attribute.
     * @param weightScoreType The value for weightScoreType 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "weightScoreType", required = true)
    @CanIgnoreReturnValue 
    public final Builder weightScoreType(Double weightScoreType) {
      checkNotIsSet(weightScoreTypeIsSet(), "weightScoreType");
      this.weightScoreType = java.util.Objects.requireNonNull(weightScoreType, "weightScoreType");
      initBits &= ~INIT_BIT_WEIGHT_SCORE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore#subScoreBindingResource() subScoreBindingResource} attribute.
     * @param subScoreBindingResource The value for subScoreBindingResource 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "subScoreBindingResource", required = true)
    @CanIgnoreReturnValue 
    public final Builder subScoreBindingResource(Double subScoreBindingResource) {
      checkNotIsSet(subScoreBindingResourceIsSet(), "subScoreBindingResource");
      this.subScoreBindingResource = java.util.Objects.requireNonNull(subScoreBindingResource, "subScoreBindingResource");
      initBits &= ~INIT_BIT_SUB_SCORE_BINDING_RESOURCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore#weightScoreBindingResource() weightScoreBindingResource} attribute.
     * @param weightScoreBindingResource The value for weightScoreBindingResource 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @JsonProperty(value = "weightScoreBindingResource", required = true)
    @CanIgnoreReturnValue 
    public final Builder weightScoreBindingResource(Double weightScoreBindingResource) {
      checkNotIsSet(weightScoreBindingResourceIsSet(), "weightScoreBindingResource");
      this.weightScoreBindingResource = java.util.Objects.requireNonNull(weightScoreBindingResource, "weightScoreBindingResource");
      initBits &= ~INIT_BIT_WEIGHT_SCORE_BINDING_RESOURCE;
      return this;
    }

    /**
     * Builds a new {@link ComplianceScore ComplianceScore}.
     * @return An immutable instance of ComplianceScore
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ComplianceScore build() {
      checkRequiredAttributes();
      return new ComplianceScore(this);
    }

    private boolean scoreIsSet() {
      return (optBits & OPT_BIT_SCORE) != 0;
    }

    private boolean routeIdentIsSet() {
      return (initBits & INIT_BIT_ROUTE_IDENT) == 0;
    }

    private boolean subScoreTypeIsSet() {
      return (initBits & INIT_BIT_SUB_SCORE_TYPE) == 0;
    }

    private boolean weightScoreTypeIsSet() {
      return (initBits & INIT_BIT_WEIGHT_SCORE_TYPE) == 0;
    }

    private boolean subScoreBindingResourceIsSet() {
      return (initBits & INIT_BIT_SUB_SCORE_BINDING_RESOURCE) == 0;
    }

    private boolean weightScoreBindingResourceIsSet() {
      return (initBits & INIT_BIT_WEIGHT_SCORE_BINDING_RESOURCE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ComplianceScore is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!routeIdentIsSet()) attributes.add("routeIdent");
      if (!subScoreTypeIsSet()) attributes.add("subScoreType");
      if (!weightScoreTypeIsSet()) attributes.add("weightScoreType");
      if (!subScoreBindingResourceIsSet()) attributes.add("subScoreBindingResource");
      if (!weightScoreBindingResourceIsSet()) attributes.add("weightScoreBindingResource");
      return "Cannot build ComplianceScore, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A builder which ensures that all mandatory attributes are initialized.
   * @see ComplianceScore#builder()
   */
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractComplianceScore#routeIdent() routeIdent} attribute.
     * @param routeIdent The value for routeIdent 
     * @return the next builder stage
     */
    SubScoreTypeBuildStage routeIdent(String routeIdent);
  }

  /**
   * Final builder stage: the optional score may be set before building.
   * @see ComplianceScore#builder()
   */
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the value for the {@link AbstractComplianceScore#score() score} attribute.
     * @param score The value for score 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal score(double score);

    /**
     * Builds a new {@link ComplianceScore ComplianceScore}.
     * @return An immutable instance of ComplianceScore
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ComplianceScore build();
  }

  /**
   * A builder which ensures that all mandatory attributes are initialized.
   * @see ComplianceScore#builder()
   */
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  public interface SubScoreTypeBuildStage {
    /**
     * Initializes the value for the {@link AbstractComplianceScore#subScoreType() subScoreType} attribute.
     * @param subScoreType The value for subScoreType 
     * @return the next builder stage
     */
    WeightScoreTypeBuildStage subScoreType(Double subScoreType);
  }

  /**
   * A builder which ensures that all mandatory attributes are initialized.
   * @see ComplianceScore#builder()
   */
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  public interface WeightScoreTypeBuildStage {
    /**
     * Initializes the value for the {@link AbstractComplianceScore#weightScoreType() weightScoreType} attribute.
     * @param weightScoreType The value for weightScoreType 
     * @return the next builder stage
     */
    SubScoreBindingResourceBuildStage weightScoreType(Double weightScoreType);
  }

  /**
   * A builder which ensures that all mandatory attributes are initialized.
   * @see ComplianceScore#builder()
   */
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  public interface SubScoreBindingResourceBuildStage {
    /**
     * Initializes the value for the {@link AbstractComplianceScore#subScoreBindingResource() subScoreBindingResource} attribute.
     * @param subScoreBindingResource The value for subScoreBindingResource 
     * @return the next builder stage
     */
    WeightScoreBindingResourceBuildStage subScoreBindingResource(Double subScoreBindingResource);
  }

  /**
   * A builder which ensures that all mandatory attributes are initialized.
   * @see ComplianceScore#builder()
   */
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  public interface WeightScoreBindingResourceBuildStage {
    /**
     * Initializes the value for the {@link AbstractComplianceScore#weightScoreBindingResource() weightScoreBindingResource} attribute.
     * @param weightScoreBindingResource The value for weightScoreBindingResource 
     * @return the final builder stage
     */
    BuildFinal weightScoreBindingResource(Double weightScoreBindingResource);
  }

  /**
   * Builder stages reached in order after {@link ComplianceScore#builder()}.
   */
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  public interface RouteIdentBuildStage extends BuildStart {
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractComplianceScore", generator = "Immutables")
  static final class ComplianceScoreJsonDraft extends AbstractComplianceScore {
    @JsonIgnore double score;
    @JsonIgnore boolean scoreSet;
    @JsonIgnore @Nullable String routeIdent;
    @JsonIgnore @Nullable Double subScoreType;
    @JsonIgnore @Nullable Double weightScoreType;
    @JsonIgnore @Nullable Double subScoreBindingResource;
    @JsonIgnore @Nullable Double weightScoreBindingResource;

    @JsonProperty("score")
    public void setScore(double score) {
      this.score = score;
      this.scoreSet = true;
    }

    @JsonProperty(value = "routeIdent", required = true)
    public void setRouteIdent(String routeIdent) {
      this.routeIdent = routeIdent;
    }

    @JsonProperty(value = "subScoreType", required = true)
    public void setSubScoreType(Double subScoreType) {
      this.subScoreType = subScoreType;
    }

    @JsonProperty(value = "weightScoreType", required = true)
    public void setWeightScoreType(Double weightScoreType) {
      this.weightScoreType = weightScoreType;
    }

    @JsonProperty(value = "subScoreBindingResource", required = true)
    public void setSubScoreBindingResource(Double subScoreBindingResource) {
      this.subScoreBindingResource = subScoreBindingResource;
    }

    @JsonProperty(value = "weightScoreBindingResource", required = true)
    public void setWeightScoreBindingResource(Double weightScoreBindingResource) {
      this.weightScoreBindingResource = weightScoreBindingResource;
    }

    @Override
    public double score() { throw new UnsupportedOperationException(); }

    @Override
    public String routeIdent() { throw new UnsupportedOperationException(); }

    @Override
    public Double subScoreType() { throw new UnsupportedOperationException(); }

    @Override
    public Double weightScoreType() { throw new UnsupportedOperationException(); }

    @Override
    public Double subScoreBindingResource() { throw new UnsupportedOperationException(); }

    @Override
    public Double weightScoreBindingResource() { throw new UnsupportedOperationException(); }
  }
}

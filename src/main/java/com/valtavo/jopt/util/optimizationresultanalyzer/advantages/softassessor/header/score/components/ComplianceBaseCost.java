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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractComplianceScore.AbstractComplianceBaseCost}, holding the base cost for
 * individually acceptable types and the base cost for individually acceptable binding resources.
 */
@SuppressWarnings("serial")
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(
    from = "AbstractComplianceScore.AbstractComplianceBaseCost",
    generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ComplianceBaseCost
    extends AbstractComplianceScore.AbstractComplianceBaseCost
{
  private final double individualAcceptableTypeBaseCost;
  private final double individualAcceptableBindingResourceBaseCost;

  private ComplianceBaseCost(
      double individualAcceptableTypeBaseCost,
      double individualAcceptableBindingResourceBaseCost)
  {
    this.individualAcceptableTypeBaseCost = individualAcceptableTypeBaseCost;
    this.individualAcceptableBindingResourceBaseCost = individualAcceptableBindingResourceBaseCost;
  }

  /**
   * @return The value of the {@code individualAcceptableTypeBaseCost} attribute
   */
  @JsonProperty(
      value = "individualAcceptableTypeBaseCost",
      required = true)
  @Override
  public double individualAcceptableTypeBaseCost()
  {
    return individualAcceptableTypeBaseCost;
  }

  /**
   * @return The value of the {@code individualAcceptableBindingResourceBaseCost} attribute
   */
  @JsonProperty(
      value = "individualAcceptableBindingResourceBaseCost",
      required = true)
  @Override
  public double individualAcceptableBindingResourceBaseCost()
  {
    return individualAcceptableBindingResourceBaseCost;
  }

  /**
   * Returns a modified copy of this object with a new value for the {@link AbstractComplianceScore.AbstractComplianceBaseCost#individualAcceptableTypeBaseCost()
   * individualAcceptableTypeBaseCost} attribute.
   *
   * <p>
   * <em>If the equal value is passed, then {@code this} instance is returned.</em>
   *
   * @param value A new value for individualAcceptableTypeBaseCost
   * @return A modified copy or the {@code this} object
   */
  public final ComplianceBaseCost withIndividualAcceptableTypeBaseCost(double value)
  {
    if(Double.doubleToLongBits(this.individualAcceptableTypeBaseCost) == Double.doubleToLongBits(value))
      return this;
    return new ComplianceBaseCost(value, this.individualAcceptableBindingResourceBaseCost);
  }

  /**
   * Returns a modified copy of this object with a new value for the {@link AbstractComplianceScore.AbstractComplianceBaseCost#individualAcceptableBindingResourceBaseCost()
   * individualAcceptableBindingResourceBaseCost} attribute.
   *
   * <p>
   * <em>If the equal value is passed, then {@code this} instance is returned.</em>
   *
   * @param value A new value for individualAcceptableBindingResourceBaseCost
   * @return A modified copy or the {@code this} object
   */
  public final ComplianceBaseCost withIndividualAcceptableBindingResourceBaseCost(double value)
  {
    if(Double.doubleToLongBits(this.individualAcceptableBindingResourceBaseCost) == Double.doubleToLongBits(value))
      return this;
    return new ComplianceBaseCost(this.individualAcceptableTypeBaseCost, value);
  }

  /**
   * This instance is equal to all instances of {@code ComplianceBaseCost} that have equal attribute values.
   *
   * <em>Do not compare this object to objects of other classes!</em>
   *
   * @param another The object to be compared with
   * @return {@code true} if this object is equal to another object
   */
  @Override
  public boolean equals(@Nullable Object another)
  {
    if(this == another)
      return true;
    return another instanceof ComplianceBaseCost && equalsByValue((ComplianceBaseCost) another);
  }

  private boolean equalsByValue(ComplianceBaseCost another)
  {
    return Double.doubleToLongBits(this.individualAcceptableTypeBaseCost) == Double
        .doubleToLongBits(another.individualAcceptableTypeBaseCost)
        && Double.doubleToLongBits(this.individualAcceptableBindingResourceBaseCost) == Double
            .doubleToLongBits(another.individualAcceptableBindingResourceBaseCost);
  }

  /**
   * Computes a hash code from attributes: {@code individualAcceptableTypeBaseCost},
   * {@code individualAcceptableBindingResourceBaseCost}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(this.individualAcceptableTypeBaseCost);
    h += (h << 5) + Doubles.hashCode(this.individualAcceptableBindingResourceBaseCost);
    return h;
  }

  /**
   * Prints the immutable value {@code ComplianceBaseCost} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString()
  {
    return MoreObjects.toStringHelper("ComplianceBaseCost")
        .omitNullValues()
        .add("individualAcceptableTypeBaseCost", this.individualAcceptableTypeBaseCost)
        .add("individualAcceptableBindingResourceBaseCost", this.individualAcceptableBindingResourceBaseCost)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ComplianceBaseCost fromJson(JsonDelegate json)
  {
    ComplianceBaseCost.Builder builder = (ComplianceBaseCost.Builder) ComplianceBaseCost.builder();
    if(json.typeBaseCostSet)
      builder.individualAcceptableTypeBaseCost(json.typeBaseCost);
    if(json.bindingResourceBaseCostSet)
      builder.individualAcceptableBindingResourceBaseCost(json.bindingResourceBaseCost);
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractComplianceScore.AbstractComplianceBaseCost} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable ComplianceBaseCost instance
   */
  public static ComplianceBaseCost copyOf(AbstractComplianceScore.AbstractComplianceBaseCost instance)
  {
    if(instance instanceof ComplianceBaseCost)
      return (ComplianceBaseCost) instance;
    return ComplianceBaseCost.builder()
        .individualAcceptableTypeBaseCost(instance.individualAcceptableTypeBaseCost())
        .individualAcceptableBindingResourceBaseCost(instance.individualAcceptableBindingResourceBaseCost())
        .build();
  }

  /**
   * Creates a new builder {@link ComplianceBaseCost.Builder}
   *
   * @return A new ComplianceBaseCost builder
   */
  public static ComplianceBaseCost.IndividualAcceptableTypeBaseCostBuildStage builder()
  {
    return new ComplianceBaseCost.Builder();
  }

  /**
   * Builds instances of type {@link ComplianceBaseCost ComplianceBaseCost}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   *
   * <p>
   * <em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "AbstractComplianceScore.AbstractComplianceBaseCost",
      generator = "Immutables")
  @NotThreadSafe
  public static final class Builder
      implements ComplianceBaseCost.BuildFinal, ComplianceBaseCost.IndividualAcceptableBindingResourceBaseCostBuildStage,
          ComplianceBaseCost.IndividualAcceptableTypeBaseCostBuildStage
  {
    private static final long INIT_BIT_INDIVIDUAL_ACCEPTABLE_TYPE_BASE_COST = 0x1L;
    private static final long INIT_BIT_INDIVIDUAL_ACCEPTABLE_BINDING_RESOURCE_BASE_COST =
        0x2L;
    private long initBits = 0x3L;

    private double individualAcceptableTypeBaseCost;
    private double individualAcceptableBindingResourceBaseCost;

    private Builder()
    {
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore.AbstractComplianceBaseCost#individualAcceptableTypeBaseCost()
     * individualAcceptableTypeBaseCost} attribute.
     * @param individualAcceptableTypeBaseCost The value for individualAcceptableTypeBaseCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "individualAcceptableTypeBaseCost",
        required = true)
    @CanIgnoreReturnValue
    @Override
    public final ComplianceBaseCost.Builder individualAcceptableTypeBaseCost(double individualAcceptableTypeBaseCost)
    {
      checkNotIsSet(individualAcceptableTypeBaseCostIsSet(), "individualAcceptableTypeBaseCost");
      this.individualAcceptableTypeBaseCost = individualAcceptableTypeBaseCost;
      initBits &= ~INIT_BIT_INDIVIDUAL_ACCEPTABLE_TYPE_BASE_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore.AbstractComplianceBaseCost#individualAcceptableBindingResourceBaseCost()
     * individualAcceptableBindingResourceBaseCost} attribute.
     * @param individualAcceptableBindingResourceBaseCost The value for individualAcceptableBindingResourceBaseCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "individualAcceptableBindingResourceBaseCost",
        required = true)
    @CanIgnoreReturnValue
    @Override
    public final ComplianceBaseCost.Builder individualAcceptableBindingResourceBaseCost(
        double individualAcceptableBindingResourceBaseCost)
    {
      checkNotIsSet(individualAcceptableBindingResourceBaseCostIsSet(), "individualAcceptableBindingResourceBaseCost");
      this.individualAcceptableBindingResourceBaseCost = individualAcceptableBindingResourceBaseCost;
      initBits &= ~INIT_BIT_INDIVIDUAL_ACCEPTABLE_BINDING_RESOURCE_BASE_COST;
      return this;
    }

    /**
     * Builds a new {@link ComplianceBaseCost ComplianceBaseCost}.
     * @return An immutable instance of ComplianceBaseCost
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ComplianceBaseCost build()
    {
      checkRequiredAttributes();
      return new ComplianceBaseCost(individualAcceptableTypeBaseCost, individualAcceptableBindingResourceBaseCost);
    }

    private boolean individualAcceptableTypeBaseCostIsSet()
    {
      return (initBits & INIT_BIT_INDIVIDUAL_ACCEPTABLE_TYPE_BASE_COST) == 0;
    }

    private boolean individualAcceptableBindingResourceBaseCostIsSet()
    {
      return (initBits & INIT_BIT_INDIVIDUAL_ACCEPTABLE_BINDING_RESOURCE_BASE_COST) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name)
    {
      if(isSet)
        throw new IllegalStateException("Builder of ComplianceBaseCost is strict, attribute is already set: "
            .concat(name));
    }

    private void checkRequiredAttributes()
    {
      if(initBits != 0)
        throw new IllegalStateException(formatRequiredAttributesMessage());
    }

    private String formatRequiredAttributesMessage()
    {
      List<String> attributes = new ArrayList<>();
      if(!individualAcceptableTypeBaseCostIsSet())
        attributes.add("individualAcceptableTypeBaseCost");
      if(!individualAcceptableBindingResourceBaseCostIsSet())
        attributes.add("individualAcceptableBindingResourceBaseCost");
      return "Cannot build ComplianceBaseCost, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Delegate type used by Jackson to collect the attribute values before building an instance.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(
      from = "AbstractComplianceScore.AbstractComplianceBaseCost",
      generator = "Immutables")
  static final class JsonDelegate
      extends AbstractComplianceScore.AbstractComplianceBaseCost
  {
    @JsonIgnore
    double typeBaseCost;
    @JsonIgnore
    boolean typeBaseCostSet;
    @JsonIgnore
    double bindingResourceBaseCost;
    @JsonIgnore
    boolean bindingResourceBaseCostSet;

    JsonDelegate()
    {
    }

    @JsonProperty(
        value = "individualAcceptableTypeBaseCost",
        required = true)
    public void setTypeBaseCost(double typeBaseCost)
    {
      this.typeBaseCost = typeBaseCost;
      this.typeBaseCostSet = true;
    }

    @JsonProperty(
        value = "individualAcceptableBindingResourceBaseCost",
        required = true)
    public void setBindingResourceBaseCost(double bindingResourceBaseCost)
    {
      this.bindingResourceBaseCost = bindingResourceBaseCost;
      this.bindingResourceBaseCostSet = true;
    }

    @Override
    public double individualAcceptableTypeBaseCost()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public double individualAcceptableBindingResourceBaseCost()
    {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * First stage of the staged builder: sets the {@code individualAcceptableTypeBaseCost} attribute.
   */
  @Generated(
      from = "AbstractComplianceScore.AbstractComplianceBaseCost",
      generator = "Immutables")
  public interface BuildStart
  {
    /**
     * Initializes the value for the {@link AbstractComplianceScore.AbstractComplianceBaseCost#individualAcceptableTypeBaseCost()
     * individualAcceptableTypeBaseCost} attribute.
     * @param individualAcceptableTypeBaseCost The value for individualAcceptableTypeBaseCost
     * @return the next builder stage
     */
    ComplianceBaseCost.IndividualAcceptableBindingResourceBaseCostBuildStage individualAcceptableTypeBaseCost(
        double individualAcceptableTypeBaseCost);
  }

  /**
   * Builder stage expecting the {@code individualAcceptableTypeBaseCost} attribute.
   */
  @Generated(
      from = "AbstractComplianceScore.AbstractComplianceBaseCost",
      generator = "Immutables")
  public interface IndividualAcceptableTypeBaseCostBuildStage extends ComplianceBaseCost.BuildStart
  {
  }

  /**
   * Builder stage expecting the {@code individualAcceptableBindingResourceBaseCost} attribute.
   */
  @Generated(
      from = "AbstractComplianceScore.AbstractComplianceBaseCost",
      generator = "Immutables")
  public interface IndividualAcceptableBindingResourceBaseCostBuildStage
  {
    /**
     * Initializes the value for the {@link AbstractComplianceScore.AbstractComplianceBaseCost#individualAcceptableBindingResourceBaseCost()
     * individualAcceptableBindingResourceBaseCost} attribute.
     * @param individualAcceptableBindingResourceBaseCost The value for individualAcceptableBindingResourceBaseCost
     * @return the final builder stage
     */
    ComplianceBaseCost.BuildFinal individualAcceptableBindingResourceBaseCost(
        double individualAcceptableBindingResourceBaseCost);
  }

  /**
   * Final builder stage: all attributes are set and the instance can be built.
   */
  @Generated(
      from = "AbstractComplianceScore.AbstractComplianceBaseCost",
      generator = "Immutables")
  public interface BuildFinal
  {
    ComplianceBaseCost build();
  }

  /**
   * Creates an immutable instance of {@link ComplianceBaseCost ComplianceBaseCost}.
   *
   * @param individualAcceptableTypeBaseCost The value for the {@code individualAcceptableTypeBaseCost} attribute
   * @param individualAcceptableBindingResourceBaseCost The value for the {@code individualAcceptableBindingResourceBaseCost} attribute
   * @return An immutable ComplianceBaseCost instance
   */
  public static ComplianceBaseCost of(
      double individualAcceptableTypeBaseCost,
      double individualAcceptableBindingResourceBaseCost)
  {
    return new ComplianceBaseCost(individualAcceptableTypeBaseCost, individualAcceptableBindingResourceBaseCost);
  }
}

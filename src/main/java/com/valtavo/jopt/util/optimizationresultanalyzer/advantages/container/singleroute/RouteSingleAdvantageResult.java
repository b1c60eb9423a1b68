package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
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

/**
 * Immutable comparison result between a base route and a compare route.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class RouteSingleAdvantageResult extends com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.AbstractRouteSingleAdvantageResult {
 private final String name;
 private final double baseKpiValue;
 private final double compareKpiValue;
 private final ILogicEntityRoute baseRoute;
 private final ILogicEntityRoute compareRoute;
 private final double baseCost;
 private final double compareCost;
 private final int unitIdent;

 private RouteSingleAdvantageResult(
     String name,
     double baseKpiValue,
     double compareKpiValue,
     ILogicEntityRoute baseRoute,
     ILogicEntityRoute compareRoute,
     double baseCost,
     double compareCost,
     int unitIdent) {
   this.name = java.util.Objects.requireNonNull(name, "name");
   this.baseKpiValue = baseKpiValue;
   this.compareKpiValue = compareKpiValue;
   this.baseRoute = java.util.Objects.requireNonNull(baseRoute, "baseRoute");
   this.compareRoute = java.util.Objects.requireNonNull(compareRoute, "compareRoute");
   this.baseCost = baseCost;
   this.compareCost = compareCost;
   this.unitIdent = unitIdent;
 }

 // Copying constructor; values are assumed to be already validated
 private RouteSingleAdvantageResult(
     RouteSingleAdvantageResult original,
     String name,
     double baseKpiValue,
     double compareKpiValue,
     ILogicEntityRoute baseRoute,
     ILogicEntityRoute compareRoute,
     double baseCost,
     double compareCost,
     int unitIdent) {
   this.name = name;
   this.baseKpiValue = baseKpiValue;
   this.compareKpiValue = compareKpiValue;
   this.baseRoute = baseRoute;
   this.compareRoute = compareRoute;
   this.baseCost = baseCost;
   this.compareCost = compareCost;
   this.unitIdent = unitIdent;
 }

 /**
  * @return The value of the {@code name} attribute
  */
 @Override
 public String name() {
   return name;
 }

 /**
  * @return The value of the {@code baseKpiValue} attribute
  */
 @Override
 public double baseKpiValue() {
   return baseKpiValue;
 }

 /**
  * @return The value of the {@code compareKpiValue} attribute
  */
 @Override
 public double compareKpiValue() {
   return compareKpiValue;
 }

 /**
  * @return The value of the {@code baseRoute} attribute
  */
 @Override
 public ILogicEntityRoute baseRoute() {
   return baseRoute;
 }

 /**
  * @return The value of the {@code compareRoute} attribute
  */
 @Override
 public ILogicEntityRoute compareRoute() {
   return compareRoute;
 }

 /**
  * @return The value of the {@code baseCost} attribute
  */
 @Override
 public double baseCost() {
   return baseCost;
 }

 /**
  * @return The value of the {@code compareCost} attribute
  */
 @Override
 public double compareCost() {
   return compareCost;
 }

 /**
  * @return The value of the {@code unitIdent} attribute
  */
 @Override
 public int unitIdent() {
   return unitIdent;
 }

 /**
  * Copy the current immutable object by setting a value for the {@link AbstractRouteSingleAdvantageResult#name() name} attribute.
  * An equals check is used to prevent copying of the same value by returning {@code this}.
  * @param value A new value for name
  * @return A modified copy of the {@code this} object
  */
 public final RouteSingleAdvantageResult withName(String value) {
   String newValue = java.util.Objects.requireNonNull(value, "name");
   if (this.name.equals(newValue)) return this;
   return new RouteSingleAdvantageResult(
       this,
       newValue,
       this.baseKpiValue,
       this.compareKpiValue,
       this.baseRoute,
       this.compareRoute,
       this.baseCost,
       this.compareCost,
       this.unitIdent);
 }

 /**
  * Copy the current immutable object by setting a value for the {@link AbstractRouteSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
  * A value equality check is used to prevent copying of the same value by returning {@code this}.
  * @param value A new value for baseKpiValue
  * @return A modified copy of the {@code this} object
  */
 public final RouteSingleAdvantageResult withBaseKpiValue(double value) {
   if (Double.doubleToLongBits(this.baseKpiValue) == Double.doubleToLongBits(value)) return this;
   return new RouteSingleAdvantageResult(
       this,
       this.name,
       value,
       this.compareKpiValue,
       this.baseRoute,
       this.compareRoute,
       this.baseCost,
       this.compareCost,
       this.unitIdent);
 }

 /**
  * Copy the current immutable object by setting a value for the {@link AbstractRouteSingleAdvantageResult#compareKpiValue() compareKpiValue} attribute.
  * A value equality check is used to prevent copying of the same value by returning {@code this}.
  * @param value A new value for compareKpiValue
  * @return A modified copy of the {@code this} object
  */
 public final RouteSingleAdvantageResult withCompareKpiValue(double value) {
   if (Double.doubleToLongBits(this.compareKpiValue) == Double.doubleToLongBits(value)) return this;
   return new RouteSingleAdvantageResult(
       this,
       this.name,
       this.baseKpiValue,
       value,
       this.baseRoute,
       this.compareRoute,
       this.baseCost,
       this.compareCost,
       this.unitIdent);
 }

 /**
  * Copy the current immutable object by setting a value for the {@link AbstractRouteSingleAdvantageResult#baseRoute() baseRoute} attribute.
  * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
  * @param value A new value for baseRoute
  * @return A modified copy of the {@code this} object
  */
 public final RouteSingleAdvantageResult withBaseRoute(ILogicEntityRoute value) {
   if (this.baseRoute == value) return this;
   ILogicEntityRoute newValue = java.util.Objects.requireNonNull(value, "baseRoute");
   return new RouteSingleAdvantageResult(
       this,
       this.name,
       this.baseKpiValue,
       this.compareKpiValue,
       newValue,
       this.compareRoute,
       this.baseCost,
       this.compareCost,
       this.unitIdent);
 }

 /**
  * Copy the current immutable object by setting a value for the {@link AbstractRouteSingleAdvantageResult#compareRoute() compareRoute} attribute.
  * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
  * @param value A new value for compareRoute
  * @return A modified copy of the {@code this} object
  */
 public final RouteSingleAdvantageResult withCompareRoute(ILogicEntityRoute value) {
   if (this.compareRoute == value) return this;
   ILogicEntityRoute newValue = java.util.Objects.requireNonNull(value, "compareRoute");
   return new RouteSingleAdvantageResult(
       this,
       this.name,
       this.baseKpiValue,
       this.compareKpiValue,
       this.baseRoute,
       newValue,
       this.baseCost,
       this.compareCost,
       this.unitIdent);
 }

 /**
  * Copy the current immutable object by setting a value for the {@link AbstractRouteSingleAdvantageResult#baseCost() baseCost} attribute.
  * A value equality check is used to prevent copying of the same value by returning {@code this}.
  * @param value A new value for baseCost
  * @return A modified copy of the {@code this} object
  */
 public final RouteSingleAdvantageResult withBaseCost(double value) {
   if (Double.doubleToLongBits(this.baseCost) == Double.doubleToLongBits(value)) return this;
   return new RouteSingleAdvantageResult(
       this,
       this.name,
       this.baseKpiValue,
       this.compareKpiValue,
       this.baseRoute,
       this.compareRoute,
       value,
       this.compareCost,
       this.unitIdent);
 }

 /**
  * Copy the current immutable object by setting a value for the {@link AbstractRouteSingleAdvantageResult#compareCost() compareCost} attribute.
  * A value equality check is used to prevent copying of the same value by returning {@code this}.
  * @param value A new value for compareCost
  * @return A modified copy of the {@code this} object
  */
 public final RouteSingleAdvantageResult withCompareCost(double value) {
   if (Double.doubleToLongBits(this.compareCost) == Double.doubleToLongBits(value)) return this;
   return new RouteSingleAdvantageResult(
       this,
       this.name,
       this.baseKpiValue,
       this.compareKpiValue,
       this.baseRoute,
       this.compareRoute,
       this.baseCost,
       value,
       this.unitIdent);
 }

 /**
  * Copy the current immutable object by setting a value for the {@link AbstractRouteSingleAdvantageResult#unitIdent() unitIdent} attribute.
  * A value equality check is used to prevent copying of the same value by returning {@code this}.
  * @param value A new value for unitIdent
  * @return A modified copy of the {@code this} object
  */
 public final RouteSingleAdvantageResult withUnitIdent(int value) {
   if (this.unitIdent == value) return this;
   return new RouteSingleAdvantageResult(
       this,
       this.name,
       this.baseKpiValue,
       this.compareKpiValue,
       this.baseRoute,
       this.compareRoute,
       this.baseCost,
       this.compareCost,
       value);
 }

 /**
  * This instance is equal to all instances of {@code RouteSingleAdvantageResult} that have equal attribute values.
  * @return {@code true} if {@code this} is equal to {@code another} instance
  */
 @Override
 public boolean equals(@Nullable Object another) {
   if (this == another) return true;
   return another instanceof RouteSingleAdvantageResult
       && equalTo((RouteSingleAdvantageResult) another);
 }

 private boolean equalTo(RouteSingleAdvantageResult another) {
   return name.equals(another.name)
       && Double.doubleToLongBits(baseKpiValue) == Double.doubleToLongBits(another.baseKpiValue)
       && Double.doubleToLongBits(compareKpiValue) == Double.doubleToLongBits(another.compareKpiValue)
       && baseRoute.equals(another.baseRoute)
       && compareRoute.equals(another.compareRoute)
       && Double.doubleToLongBits(baseCost) == Double.doubleToLongBits(another.baseCost)
       && Double.doubleToLongBits(compareCost) == Double.doubleToLongBits(another.compareCost)
       && unitIdent == another.unitIdent;
 }

 /**
  * Computes a hash code from attributes: {@code name}, {@code baseKpiValue}, {@code compareKpiValue}, {@code baseRoute}, {@code compareRoute}, {@code baseCost}, {@code compareCost}, {@code unitIdent}.
  * @return hashCode value
  */
 @Override
 public int hashCode() {
   int h = 5381;
   h += (h << 5) + name.hashCode();
   h += (h << 5) + Doubles.hashCode(baseKpiValue);
   h += (h << 5) + Doubles.hashCode(compareKpiValue);
   h += (h << 5) + baseRoute.hashCode();
   h += (h << 5) + compareRoute.hashCode();
   h += (h << 5) + Doubles.hashCode(baseCost);
   h += (h << 5) + Doubles.hashCode(compareCost);
   h += (h << 5) + unitIdent;
   return h;
 }

 /**
  * Construct a new immutable {@code RouteSingleAdvantageResult} instance.
  * @param name The value for the {@code name} attribute
  * @param baseKpiValue The value for the {@code baseKpiValue} attribute
  * @param compareKpiValue The value for the {@code compareKpiValue} attribute
  * @param baseRoute The value for the {@code baseRoute} attribute
  * @param compareRoute The value for the {@code compareRoute} attribute
  * @param baseCost The value for the {@code baseCost} attribute
  * @param compareCost The value for the {@code compareCost} attribute
  * @param unitIdent The value for the {@code unitIdent} attribute
  * @return An immutable RouteSingleAdvantageResult instance
  */
 public static RouteSingleAdvantageResult of(
     String name,
     double baseKpiValue,
     double compareKpiValue,
     ILogicEntityRoute baseRoute,
     ILogicEntityRoute compareRoute,
     double baseCost,
     double compareCost,
     int unitIdent) {
   return new RouteSingleAdvantageResult(
       name,
       baseKpiValue,
       compareKpiValue,
       baseRoute,
       compareRoute,
       baseCost,
       compareCost,
       unitIdent);
 }

 /**
  * Creates an immutable copy of a {@link AbstractRouteSingleAdvantageResult} value.
  * Uses accessors to get values to initialize the new immutable instance.
  * If an instance is already immutable, it is returned as is.
  * @param instance The instance to copy
  * @return A copied immutable RouteSingleAdvantageResult instance
  */
 public static RouteSingleAdvantageResult copyOf(AbstractRouteSingleAdvantageResult instance) {
   if (instance instanceof RouteSingleAdvantageResult) {
     return (RouteSingleAdvantageResult) instance;
   }
   return ((Builder) RouteSingleAdvantageResult.builder())
       .name(instance.name())
       .baseKpiValue(instance.baseKpiValue())
       .compareKpiValue(instance.compareKpiValue())
       .baseRoute(instance.baseRoute())
       .compareRoute(instance.compareRoute())
       .baseCost(instance.baseCost())
       .compareCost(instance.compareCost())
       .unitIdent(instance.unitIdent())
       .build();
 }

 /**
  * Creates a builder for {@link RouteSingleAdvantageResult RouteSingleAdvantageResult}.
  * <pre>
  * RouteSingleAdvantageResult.builder()
  *    .name(String) // required {@link AbstractRouteSingleAdvantageResult#name() name}
  *    .baseKpiValue(double) // required {@link AbstractRouteSingleAdvantageResult#baseKpiValue() baseKpiValue}
  *    .compareKpiValue(double) // required {@link AbstractRouteSingleAdvantageResult#compareKpiValue() compareKpiValue}
  *    .baseRoute(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute) // required {@link AbstractRouteSingleAdvantageResult#baseRoute() baseRoute}
  *    .compareRoute(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute) // required {@link AbstractRouteSingleAdvantageResult#compareRoute() compareRoute}
  *    .baseCost(double) // required {@link AbstractRouteSingleAdvantageResult#baseCost() baseCost}
  *    .compareCost(double) // required {@link AbstractRouteSingleAdvantageResult#compareCost() compareCost}
  *    .unitIdent(int) // required {@link AbstractRouteSingleAdvantageResult#unitIdent() unitIdent}
  *    .build();
  * </pre>
  * @return A new RouteSingleAdvantageResult builder
  */
 public static NameBuildStage builder() {
   return new RouteSingleAdvantageResult.Builder();
 }

 /**
  * Builds instances of type {@link RouteSingleAdvantageResult RouteSingleAdvantageResult}.
  * Initialize attributes and then invoke the {@link #build()} method to create an
  * immutable instance.
  * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
  * but instead used immediately to create instances.</em>
  */
 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 @NotThreadSafe
 public static final class Builder implements NameBuildStage, BaseKpiValueBuildStage, CompareKpiValueBuildStage, BaseRouteBuildStage, CompareRouteBuildStage, BaseCostBuildStage, CompareCostBuildStage, UnitIdentBuildStage, BuildFinal {
   private static final long INIT_BIT_NAME = 0x1L;
   private static final long INIT_BIT_BASE_KPI_VALUE = 0x2L;
   private static final long INIT_BIT_COMPARE_KPI_VALUE = 0x4L;
   private static final long INIT_BIT_BASE_ROUTE = 0x8L;
   private static final long INIT_BIT_COMPARE_ROUTE = 0x10L;
   private static final long INIT_BIT_BASE_COST = 0x20L;
   private static final long INIT_BIT_COMPARE_COST = 0x40L;
   private static final long INIT_BIT_UNIT_IDENT = 0x80L;
   private long initBits = 0xffL;

   private @Nullable String name;
   private double baseKpiValue;
   private double compareKpiValue;
   private @Nullable ILogicEntityRoute baseRoute;
   private @Nullable ILogicEntityRoute compareRoute;
   private double baseCost;
   private double compareCost;
   private int unitIdent;

   private Builder() {
   }

   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#name() name} attribute.
    * @param name The value for name 
    * @return {@code this} builder for use in a chained invocation
    */
   @Override
   @CanIgnoreReturnValue 
   public final Builder name(String name) {
     checkNotIsSet(nameIsSet(), "name");
     this.name = java.util.Objects.requireNonNull(name, "name");
     initBits &= ~INIT_BIT_NAME;
     return this;
   }

   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
    * @param baseKpiValue The value for baseKpiValue 
    * @return {@code this} builder for use in a chained invocation
    */
   @Override
   @CanIgnoreReturnValue 
   public final Builder baseKpiValue(double baseKpiValue) {
     checkNotIsSet(baseKpiValueIsSet(), "baseKpiValue");
     this.baseKpiValue = baseKpiValue;
     initBits &= ~INIT_BIT_BASE_KPI_VALUE;
     return this;
   }

   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#compareKpiValue() compareKpiValue} attribute.
    * @param compareKpiValue The value for compareKpiValue 
    * @return {@code this} builder for use in a chained invocation
    */
   @Override
   @CanIgnoreReturnValue 
   public final Builder compareKpiValue(double compareKpiValue) {
     checkNotIsSet(compareKpiValueIsSet(), "compareKpiValue");
     this.compareKpiValue = compareKpiValue;
     initBits &= ~INIT_BIT_COMPARE_KPI_VALUE;
     return this;
   }

   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#baseRoute() baseRoute} attribute.
    * @param baseRoute The value for baseRoute 
    * @return {@code this} builder for use in a chained invocation
    */
   @Override
   @CanIgnoreReturnValue 
   public final Builder baseRoute(ILogicEntityRoute baseRoute) {
     checkNotIsSet(baseRouteIsSet(), "baseRoute");
     this.baseRoute = java.util.Objects.requireNonNull(baseRoute, "baseRoute");
     initBits &= ~INIT_BIT_BASE_ROUTE;
     return this;
   }

   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#compareRoute() compareRoute} attribute.
    * @param compareRoute The value for compareRoute 
    * @return {@code this} builder for use in a chained invocation
    */
   @Override
   @CanIgnoreReturnValue 
   public final Builder compareRoute(ILogicEntityRoute compareRoute) {
     checkNotIsSet(compareRouteIsSet(), "compareRoute");
     this.compareRoute = java.util.Objects.requireNonNull(compareRoute, "compareRoute");
     initBits &= ~INIT_BIT_COMPARE_ROUTE;
     return this;
   }

   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#baseCost() baseCost} attribute.
    * @param baseCost The value for baseCost 
    * @return {@code this} builder for use in a chained invocation
    */
   @Override
   @CanIgnoreReturnValue 
   public final Builder baseCost(double baseCost) {
     checkNotIsSet(baseCostIsSet(), "baseCost");
     this.baseCost = baseCost;
     initBits &= ~INIT_BIT_BASE_COST;
     return this;
   }

   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#compareCost() compareCost} attribute.
    * @param compareCost The value for compareCost 
    * @return {@code this} builder for use in a chained invocation
    */
   @Override
   @CanIgnoreReturnValue 
   public final Builder compareCost(double compareCost) {
     checkNotIsSet(compareCostIsSet(), "compareCost");
     this.compareCost = compareCost;
     initBits &= ~INIT_BIT_COMPARE_COST;
     return this;
   }

   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#unitIdent() unitIdent} attribute.
    * @param unitIdent The value for unitIdent 
    * @return {@code this} builder for use in a chained invocation
    */
   @Override
   @CanIgnoreReturnValue 
   public final Builder unitIdent(int unitIdent) {
     checkNotIsSet(unitIdentIsSet(), "unitIdent");
     this.unitIdent = unitIdent;
     initBits &= ~INIT_BIT_UNIT_IDENT;
     return this;
   }

   /**
    * Builds a new {@link RouteSingleAdvantageResult RouteSingleAdvantageResult}.
    * @return An immutable instance of RouteSingleAdvantageResult
    * @throws java.lang.IllegalStateException if any required attributes are missing
    */
   @Override
   public RouteSingleAdvantageResult build() {
     checkRequiredAttributes();
     return new RouteSingleAdvantageResult(
         null,
         name,
         baseKpiValue,
         compareKpiValue,
         baseRoute,
         compareRoute,
         baseCost,
         compareCost,
         unitIdent);
   }

   private boolean nameIsSet() {
     return (initBits & INIT_BIT_NAME) == 0;
   }

   private boolean baseKpiValueIsSet() {
     return (initBits & INIT_BIT_BASE_KPI_VALUE) == 0;
   }

   private boolean compareKpiValueIsSet() {
     return (initBits & INIT_BIT_COMPARE_KPI_VALUE) == 0;
   }

   private boolean baseRouteIsSet() {
     return (initBits & INIT_BIT_BASE_ROUTE) == 0;
   }

   private boolean compareRouteIsSet() {
     return (initBits & INIT_BIT_COMPARE_ROUTE) == 0;
   }

   private boolean baseCostIsSet() {
     return (initBits & INIT_BIT_BASE_COST) == 0;
   }

   private boolean compareCostIsSet() {
     return (initBits & INIT_BIT_COMPARE_COST) == 0;
   }

   private boolean unitIdentIsSet() {
     return (initBits & INIT_BIT_UNIT_IDENT) == 0;
   }

   private static void checkNotIsSet(boolean isSet, String name) {
     if (isSet) throw new IllegalStateException("Builder of RouteSingleAdvantageResult is strict, attribute is already set: " + name);
   }

   private void checkRequiredAttributes() {
     if (initBits != 0) {
       throw new IllegalStateException(formatRequiredAttributesMessage());
     }
   }

   private String formatRequiredAttributesMessage() {
     List<String> attributes = new ArrayList<>();
     if (!nameIsSet()) attributes.add("name");
     if (!baseKpiValueIsSet()) attributes.add("baseKpiValue");
     if (!compareKpiValueIsSet()) attributes.add("compareKpiValue");
     if (!baseRouteIsSet()) attributes.add("baseRoute");
     if (!compareRouteIsSet()) attributes.add("compareRoute");
     if (!baseCostIsSet()) attributes.add("baseCost");
     if (!compareCostIsSet()) attributes.add("compareCost");
     if (!unitIdentIsSet()) attributes.add("unitIdent");
     return "Cannot build RouteSingleAdvantageResult, some of required attributes are not set " + attributes;
   }
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface BuildStart {
   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#name() name} attribute.
    * @param name The value for name
    * @return next builder stage
    */
   BaseKpiValueBuildStage name(String name);
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface NameBuildStage extends BuildStart {
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface BaseKpiValueBuildStage {
   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
    * @param baseKpiValue The value for baseKpiValue
    * @return next builder stage
    */
   CompareKpiValueBuildStage baseKpiValue(double baseKpiValue);
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface CompareKpiValueBuildStage {
   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#compareKpiValue() compareKpiValue} attribute.
    * @param compareKpiValue The value for compareKpiValue
    * @return next builder stage
    */
   BaseRouteBuildStage compareKpiValue(double compareKpiValue);
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface BaseRouteBuildStage {
   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#baseRoute() baseRoute} attribute.
    * @param baseRoute The value for baseRoute
    * @return next builder stage
    */
   CompareRouteBuildStage baseRoute(ILogicEntityRoute baseRoute);
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface CompareRouteBuildStage {
   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#compareRoute() compareRoute} attribute.
    * @param compareRoute The value for compareRoute
    * @return next builder stage
    */
   BaseCostBuildStage compareRoute(ILogicEntityRoute compareRoute);
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface BaseCostBuildStage {
   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#baseCost() baseCost} attribute.
    * @param baseCost The value for baseCost
    * @return next builder stage
    */
   CompareCostBuildStage baseCost(double baseCost);
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface CompareCostBuildStage {
   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#compareCost() compareCost} attribute.
    * @param compareCost The value for compareCost
    * @return next builder stage
    */
   UnitIdentBuildStage compareCost(double compareCost);
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface UnitIdentBuildStage {
   /**
    * Initializes the value for the {@link AbstractRouteSingleAdvantageResult#unitIdent() unitIdent} attribute.
    * @param unitIdent The value for unitIdent
    * @return next builder stage
    */
   BuildFinal unitIdent(int unitIdent);
 }

 @Generated(from = "AbstractRouteSingleAdvantageResult", generator = "Immutables")
 public interface BuildFinal {
   /**
    * Builds a new {@link RouteSingleAdvantageResult RouteSingleAdvantageResult}.
    * @return An immutable instance of RouteSingleAdvantageResult
    * @throws java.lang.IllegalStateException if any required attributes are missing
    */
   RouteSingleAdvantageResult build();
 }
}

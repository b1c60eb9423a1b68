package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Doubles;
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
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(
    ignoreUnknown = true
)
@Generated(
    from = "AbstractOptimizationConfig.AbstractSolutionHeader",
    generator = "Immutables"
)
@SuppressFBWarnings
@Immutable
public final class SolutionHeader extends AbstractOptimizationConfig.AbstractSolutionHeader {
   private final int numRoutes;
   private final int numScheduledRoutes;
   private final int totElements;
   private final ImmutableList<String> unassignedElementIds;
   private final double totCost;
   private final Duration totTime;
   private final Duration totIdleTime;
   private final Duration totProdTime;
   private final Duration totTranTime;
   private final Duration totTermiTime;
   private final Quantity<Length> totDistance;
   private final Quantity<Length> totTermiDistance;
   private final ImmutableList<Violation> jobViolations;

   private SolutionHeader(int numRoutes, int numScheduledRoutes, int totElements, Iterable<String> unassignedElementIds, double totCost, Duration totTime, Duration totIdleTime, Duration totProdTime, Duration totTranTime, Duration totTermiTime, Quantity<Length> totDistance, Quantity<Length> totTermiDistance, Iterable<? extends Violation> jobViolations) {
      this.numRoutes = numRoutes;
      this.numScheduledRoutes = numScheduledRoutes;
      this.totElements = totElements;
      this.unassignedElementIds = ImmutableList.copyOf(unassignedElementIds);
      this.totCost = totCost;
      this.totTime = Objects.requireNonNull(totTime, "totTime");
      this.totIdleTime = Objects.requireNonNull(totIdleTime, "totIdleTime");
      this.totProdTime = Objects.requireNonNull(totProdTime, "totProdTime");
      this.totTranTime = Objects.requireNonNull(totTranTime, "totTranTime");
      this.totTermiTime = Objects.requireNonNull(totTermiTime, "totTermiTime");
      this.totDistance = Objects.requireNonNull(totDistance, "totDistance");
      this.totTermiDistance = Objects.requireNonNull(totTermiDistance, "totTermiDistance");
      this.jobViolations = ImmutableList.copyOf(jobViolations);
   }

   private SolutionHeader(SolutionHeader original, int numRoutes, int numScheduledRoutes, int totElements, ImmutableList<String> unassignedElementIds, double totCost, Duration totTime, Duration totIdleTime, Duration totProdTime, Duration totTranTime, Duration totTermiTime, Quantity<Length> totDistance, Quantity<Length> totTermiDistance, ImmutableList<Violation> jobViolations) {
      this.numRoutes = numRoutes;
      this.numScheduledRoutes = numScheduledRoutes;
      this.totElements = totElements;
      this.unassignedElementIds = unassignedElementIds;
      this.totCost = totCost;
      this.totTime = totTime;
      this.totIdleTime = totIdleTime;
      this.totProdTime = totProdTime;
      this.totTranTime = totTranTime;
      this.totTermiTime = totTermiTime;
      this.totDistance = totDistance;
      this.totTermiDistance = totTermiDistance;
      this.jobViolations = jobViolations;
   }

   @JsonProperty(
      value = "numRoutes",
      required = true
   )
   public int numRoutes() {
      return this.numRoutes;
   }

   @JsonProperty(
      value = "numScheduledRoutes",
      required = true
   )
   public int numScheduledRoutes() {
      return this.numScheduledRoutes;
   }

   @JsonProperty(
      value = "totElements",
      required = true
   )
   public int totElements() {
      return this.totElements;
   }

   @JsonProperty("unassignedElementIds")
   public ImmutableList<String> unassignedElementIds() {
      return this.unassignedElementIds;
   }

   @JsonProperty(
      value = "totCost",
      required = true
   )
   public double totCost() {
      return this.totCost;
   }

   @JsonProperty(
      value = "totTime",
      required = true
   )
   @JsonFormat(
      shape = JsonFormat.Shape.STRING
   )
   public Duration totTime() {
      return this.totTime;
   }

   @JsonProperty(
      value = "totIdleTime",
      required = true
   )
   @JsonFormat(
      shape = JsonFormat.Shape.STRING
   )
   public Duration totIdleTime() {
      return this.totIdleTime;
   }

   @JsonProperty(
      value = "totProdTime",
      required = true
   )
   @JsonFormat(
      shape = JsonFormat.Shape.STRING
   )
   public Duration totProdTime() {
      return this.totProdTime;
   }

   @JsonProperty(
      value = "totTranTime",
      required = true
   )
   @JsonFormat(
      shape = JsonFormat.Shape.STRING
   )
   public Duration totTranTime() {
      return this.totTranTime;
   }

   @JsonProperty(
      value = "totTermiTime",
      required = true
   )
   @JsonFormat(
      shape = JsonFormat.Shape.STRING
   )
   public Duration totTermiTime() {
      return this.totTermiTime;
   }

   @JsonProperty(
      value = "totDistance",
      required = true
   )
   public Quantity<Length> totDistance() {
      return this.totDistance;
   }

   @JsonProperty(
      value = "totTermiDistance",
      required = true
   )
   public Quantity<Length> totTermiDistance() {
      return this.totTermiDistance;
   }

   @JsonProperty("jobViolations")
   public ImmutableList<Violation> jobViolations() {
      return this.jobViolations;
   }

   public final SolutionHeader withNumRoutes(int value) {
      return this.numRoutes == value ? this : new SolutionHeader(this, value, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
   }

   public final SolutionHeader withNumScheduledRoutes(int value) {
      return this.numScheduledRoutes == value ? this : new SolutionHeader(this, this.numRoutes, value, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
   }

   public final SolutionHeader withTotElements(int value) {
      return this.totElements == value ? this : new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, value, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
   }

   public final SolutionHeader withUnassignedElementIds(String... elements) {
      ImmutableList<String> newValue = ImmutableList.copyOf(elements);
      return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, newValue, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
   }

   public final SolutionHeader withUnassignedElementIds(Iterable<String> elements) {
      if (this.unassignedElementIds == elements) {
         return this;
      } else {
         ImmutableList<String> newValue = ImmutableList.copyOf(elements);
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, newValue, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
      }
   }

   public final SolutionHeader withTotCost(double value) {
      if (Double.doubleToLongBits(this.totCost) == Double.doubleToLongBits(value)) {
         return this;
      } else {
         double newValue = value;
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, newValue, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
      }
   }

   public final SolutionHeader withTotTime(Duration value) {
      if (this.totTime == value) {
         return this;
      } else {
         Duration newValue = Objects.requireNonNull(value, "totTime");
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, newValue, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
      }
   }

   public final SolutionHeader withTotIdleTime(Duration value) {
      if (this.totIdleTime == value) {
         return this;
      } else {
         Duration newValue = Objects.requireNonNull(value, "totIdleTime");
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, newValue, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
      }
   }

   public final SolutionHeader withTotProdTime(Duration value) {
      if (this.totProdTime == value) {
         return this;
      } else {
         Duration newValue = Objects.requireNonNull(value, "totProdTime");
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, newValue, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
      }
   }

   public final SolutionHeader withTotTranTime(Duration value) {
      if (this.totTranTime == value) {
         return this;
      } else {
         Duration newValue = Objects.requireNonNull(value, "totTranTime");
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, newValue, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations);
      }
   }

   public final SolutionHeader withTotTermiTime(Duration value) {
      if (this.totTermiTime == value) {
         return this;
      } else {
         Duration newValue = Objects.requireNonNull(value, "totTermiTime");
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, newValue, this.totDistance, this.totTermiDistance, this.jobViolations);
      }
   }

   public final SolutionHeader withTotDistance(Quantity<Length> value) {
      if (this.totDistance == value) {
         return this;
      } else {
         Quantity<Length> newValue = Objects.requireNonNull(value, "totDistance");
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, newValue, this.totTermiDistance, this.jobViolations);
      }
   }

   public final SolutionHeader withTotTermiDistance(Quantity<Length> value) {
      if (this.totTermiDistance == value) {
         return this;
      } else {
         Quantity<Length> newValue = Objects.requireNonNull(value, "totTermiDistance");
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, newValue, this.jobViolations);
      }
   }

   public final SolutionHeader withJobViolations(Violation... elements) {
      ImmutableList<Violation> newValue = ImmutableList.copyOf(elements);
      return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, newValue);
   }

   public final SolutionHeader withJobViolations(Iterable<? extends Violation> elements) {
      if (this.jobViolations == elements) {
         return this;
      } else {
         ImmutableList<Violation> newValue = ImmutableList.copyOf(elements);
         return new SolutionHeader(this, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds, this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, newValue);
      }
   }

   public boolean equals(@Nullable Object another) {
      if (this == another) {
         return true;
      } else {
         return another instanceof SolutionHeader && this.equalsByValue((SolutionHeader)another);
      }
   }

   private boolean equalsByValue(SolutionHeader another) {
      return this.numRoutes == another.numRoutes && this.numScheduledRoutes == another.numScheduledRoutes && this.totElements == another.totElements && this.unassignedElementIds.equals(another.unassignedElementIds) && Double.doubleToLongBits(this.totCost) == Double.doubleToLongBits(another.totCost) && this.totTime.equals(another.totTime) && this.totIdleTime.equals(another.totIdleTime) && this.totProdTime.equals(another.totProdTime) && this.totTranTime.equals(another.totTranTime) && this.totTermiTime.equals(another.totTermiTime) && this.totDistance.equals(another.totDistance) && this.totTermiDistance.equals(another.totTermiDistance) && this.jobViolations.equals(another.jobViolations);
   }

   public int hashCode() {
      int h = 5381;
      h += (h << 5) + this.numRoutes;
      h += (h << 5) + this.numScheduledRoutes;
      h += (h << 5) + this.totElements;
      h += (h << 5) + this.unassignedElementIds.hashCode();
      h += (h << 5) + Doubles.hashCode(this.totCost);
      h += (h << 5) + this.totTime.hashCode();
      h += (h << 5) + this.totIdleTime.hashCode();
      h += (h << 5) + this.totProdTime.hashCode();
      h += (h << 5) + this.totTranTime.hashCode();
      h += (h << 5) + this.totTermiTime.hashCode();
      h += (h << 5) + this.totDistance.hashCode();
      h += (h << 5) + this.totTermiDistance.hashCode();
      h += (h << 5) + this.jobViolations.hashCode();
      return h;
   }

   public String toString() {
      return MoreObjects.toStringHelper("SolutionHeader").omitNullValues().add("numRoutes", this.numRoutes).add("numScheduledRoutes", this.numScheduledRoutes).add("totElements", this.totElements).add("unassignedElementIds", this.unassignedElementIds).add("totCost", this.totCost).add("totTime", this.totTime).add("totIdleTime", this.totIdleTime).add("totProdTime", this.totProdTime).add("totTranTime", this.totTranTime).add("totTermiTime", this.totTermiTime).add("totDistance", this.totDistance).add("totTermiDistance", this.totTermiDistance).add("jobViolations", this.jobViolations).toString();
   }

   @Deprecated
   @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
   )
   static SolutionHeader fromJson(SolutionHeader.Json json) {
      SolutionHeader.Builder builder = builder();
      if (json.numRoutesIsSet) {
         builder.numRoutes(json._numRoutes);
      }

      if (json.numScheduledRoutesIsSet) {
         builder.numScheduledRoutes(json._numScheduledRoutes);
      }

      if (json.totElementsIsSet) {
         builder.totElements(json._totElements);
      }

      if (json._unassignedElementIds != null) {
         builder.addAllUnassignedElementIds(json._unassignedElementIds);
      }

      if (json.totCostIsSet) {
         builder.totCost(json._totCost);
      }

      if (json._totTime != null) {
         builder.totTime(json._totTime);
      }

      if (json._totIdleTime != null) {
         builder.totIdleTime(json._totIdleTime);
      }

      if (json._totProdTime != null) {
         builder.totProdTime(json._totProdTime);
      }

      if (json._totTranTime != null) {
         builder.totTranTime(json._totTranTime);
      }

      if (json._totTermiTime != null) {
         builder.totTermiTime(json._totTermiTime);
      }

      if (json._totDistance != null) {
         builder.totDistance(json._totDistance);
      }

      if (json._totTermiDistance != null) {
         builder.totTermiDistance(json._totTermiDistance);
      }

      if (json._jobViolations != null) {
         builder.addAllJobViolations(json._jobViolations);
      }

      return builder.build();
   }

   public static SolutionHeader of(int numRoutes, int numScheduledRoutes, int totElements, List<String> unassignedElementIds, double totCost, Duration totTime, Duration totIdleTime, Duration totProdTime, Duration totTranTime, Duration totTermiTime, Quantity<Length> totDistance, Quantity<Length> totTermiDistance, List<Violation> jobViolations) {
      return of(numRoutes, numScheduledRoutes, totElements, (Iterable)unassignedElementIds, totCost, totTime, totIdleTime, totProdTime, totTranTime, totTermiTime, totDistance, totTermiDistance, (Iterable)jobViolations);
   }

   public static SolutionHeader of(int numRoutes, int numScheduledRoutes, int totElements, Iterable<String> unassignedElementIds, double totCost, Duration totTime, Duration totIdleTime, Duration totProdTime, Duration totTranTime, Duration totTermiTime, Quantity<Length> totDistance, Quantity<Length> totTermiDistance, Iterable<? extends Violation> jobViolations) {
      return new SolutionHeader(numRoutes, numScheduledRoutes, totElements, unassignedElementIds, totCost, totTime, totIdleTime, totProdTime, totTranTime, totTermiTime, totDistance, totTermiDistance, jobViolations);
   }

   static SolutionHeader copyOf(AbstractOptimizationConfig.AbstractSolutionHeader instance) {
      return instance instanceof SolutionHeader ? (SolutionHeader)instance : builder().from(instance).build();
   }

   public static SolutionHeader.Builder builder() {
      return new SolutionHeader.Builder();
   }

   @Deprecated
   @JsonDeserialize
   @Generated(
      from = "AbstractOptimizationConfig.AbstractSolutionHeader",
      generator = "Immutables"
   )
   static final class Json extends AbstractOptimizationConfig.AbstractSolutionHeader {
      @JsonIgnore
      int _numRoutes;
      @JsonIgnore
      boolean numRoutesIsSet;
      @JsonIgnore
      int _numScheduledRoutes;
      @JsonIgnore
      boolean numScheduledRoutesIsSet;
      @JsonIgnore
      int _totElements;
      @JsonIgnore
      boolean totElementsIsSet;
      @JsonIgnore
      @Nullable
      List<String> _unassignedElementIds = ImmutableList.of();
      @JsonIgnore
      double _totCost;
      @JsonIgnore
      boolean totCostIsSet;
      @JsonIgnore
      @Nullable
      Duration _totTime;
      @JsonIgnore
      @Nullable
      Duration _totIdleTime;
      @JsonIgnore
      @Nullable
      Duration _totProdTime;
      @JsonIgnore
      @Nullable
      Duration _totTranTime;
      @JsonIgnore
      @Nullable
      Duration _totTermiTime;
      @JsonIgnore
      @Nullable
      Quantity<Length> _totDistance;
      @JsonIgnore
      @Nullable
      Quantity<Length> _totTermiDistance;
      @JsonIgnore
      @Nullable
      List<Violation> _jobViolations = ImmutableList.of();

      Json() {
      }

      @JsonProperty(
         value = "numRoutes",
         required = true
      )
      public void setNumRoutes(int numRoutes) {
         this._numRoutes = numRoutes;
         this.numRoutesIsSet = true;
      }

      @JsonProperty(
         value = "numScheduledRoutes",
         required = true
      )
      public void setNumScheduledRoutes(int numScheduledRoutes) {
         this._numScheduledRoutes = numScheduledRoutes;
         this.numScheduledRoutesIsSet = true;
      }

      @JsonProperty(
         value = "totElements",
         required = true
      )
      public void setTotElements(int totElements) {
         this._totElements = totElements;
         this.totElementsIsSet = true;
      }

      @JsonProperty("unassignedElementIds")
      public void setUnassignedElementIds(List<String> unassignedElementIds) {
         this._unassignedElementIds = unassignedElementIds;
      }

      @JsonProperty(
         value = "totCost",
         required = true
      )
      public void setTotCost(double totCost) {
         this._totCost = totCost;
         this.totCostIsSet = true;
      }

      @JsonProperty(
         value = "totTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      public void setTotTime(Duration totTime) {
         this._totTime = totTime;
      }

      @JsonProperty(
         value = "totIdleTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      public void setTotIdleTime(Duration totIdleTime) {
         this._totIdleTime = totIdleTime;
      }

      @JsonProperty(
         value = "totProdTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      public void setTotProdTime(Duration totProdTime) {
         this._totProdTime = totProdTime;
      }

      @JsonProperty(
         value = "totTranTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      public void setTotTranTime(Duration totTranTime) {
         this._totTranTime = totTranTime;
      }

      @JsonProperty(
         value = "totTermiTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      public void setTotTermiTime(Duration totTermiTime) {
         this._totTermiTime = totTermiTime;
      }

      @JsonProperty(
         value = "totDistance",
         required = true
      )
      public void setTotDistance(Quantity<Length> totDistance) {
         this._totDistance = totDistance;
      }

      @JsonProperty(
         value = "totTermiDistance",
         required = true
      )
      public void setTotTermiDistance(Quantity<Length> totTermiDistance) {
         this._totTermiDistance = totTermiDistance;
      }

      @JsonProperty("jobViolations")
      public void setJobViolations(List<Violation> jobViolations) {
         this._jobViolations = jobViolations;
      }

      public int numRoutes() {
         throw new UnsupportedOperationException();
      }

      public int numScheduledRoutes() {
         throw new UnsupportedOperationException();
      }

      public int totElements() {
         throw new UnsupportedOperationException();
      }

      public List<String> unassignedElementIds() {
         throw new UnsupportedOperationException();
      }

      public double totCost() {
         throw new UnsupportedOperationException();
      }

      public Duration totTime() {
         throw new UnsupportedOperationException();
      }

      public Duration totIdleTime() {
         throw new UnsupportedOperationException();
      }

      public Duration totProdTime() {
         throw new UnsupportedOperationException();
      }

      public Duration totTranTime() {
         throw new UnsupportedOperationException();
      }

      public Duration totTermiTime() {
         throw new UnsupportedOperationException();
      }

      public Quantity<Length> totDistance() {
         throw new UnsupportedOperationException();
      }

      public Quantity<Length> totTermiDistance() {
         throw new UnsupportedOperationException();
      }

      public List<Violation> jobViolations() {
         throw new UnsupportedOperationException();
      }
   }

   @Generated(
      from = "AbstractOptimizationConfig.AbstractSolutionHeader",
      generator = "Immutables"
   )
   @NotThreadSafe
   public static final class Builder {
      private static final long INIT_BIT_NUM_ROUTES = 1L;
      private static final long INIT_BIT_NUM_SCHEDULED_ROUTES = 2L;
      private static final long INIT_BIT_TOT_ELEMENTS = 4L;
      private static final long INIT_BIT_TOT_COST = 8L;
      private static final long INIT_BIT_TOT_TIME = 16L;
      private static final long INIT_BIT_TOT_IDLE_TIME = 32L;
      private static final long INIT_BIT_TOT_PROD_TIME = 64L;
      private static final long INIT_BIT_TOT_TRAN_TIME = 128L;
      private static final long INIT_BIT_TOT_TERMI_TIME = 256L;
      private static final long INIT_BIT_TOT_DISTANCE = 512L;
      private static final long INIT_BIT_TOT_TERMI_DISTANCE = 1024L;
      private long initBits = 2047L;
      private int numRoutes;
      private int numScheduledRoutes;
      private int totElements;
      private ImmutableList.Builder<String> unassignedElementIds = ImmutableList.builder();
      private double totCost;
      @Nullable
      private Duration totTime;
      @Nullable
      private Duration totIdleTime;
      @Nullable
      private Duration totProdTime;
      @Nullable
      private Duration totTranTime;
      @Nullable
      private Duration totTermiTime;
      @Nullable
      private Quantity<Length> totDistance;
      @Nullable
      private Quantity<Length> totTermiDistance;
      private ImmutableList.Builder<Violation> jobViolations = ImmutableList.builder();

      private Builder() {
      }

      public final SolutionHeader.Builder from(SolutionHeader instance) {
         return this.from((AbstractOptimizationConfig.AbstractSolutionHeader)instance);
      }

      @CanIgnoreReturnValue
      final SolutionHeader.Builder from(AbstractOptimizationConfig.AbstractSolutionHeader instance) {
         Objects.requireNonNull(instance, "instance");
         this.numRoutes(instance.numRoutes());
         this.numScheduledRoutes(instance.numScheduledRoutes());
         this.totElements(instance.totElements());
         this.addAllUnassignedElementIds(instance.unassignedElementIds());
         this.totCost(instance.totCost());
         this.totTime(instance.totTime());
         this.totIdleTime(instance.totIdleTime());
         this.totProdTime(instance.totProdTime());
         this.totTranTime(instance.totTranTime());
         this.totTermiTime(instance.totTermiTime());
         this.totDistance(instance.totDistance());
         this.totTermiDistance(instance.totTermiDistance());
         this.addAllJobViolations(instance.jobViolations());
         return this;
      }

      @JsonProperty(
         value = "numRoutes",
         required = true
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder numRoutes(int numRoutes) {
         this.numRoutes = numRoutes;
         this.initBits &= -2L;
         return this;
      }

      @JsonProperty(
         value = "numScheduledRoutes",
         required = true
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder numScheduledRoutes(int numScheduledRoutes) {
         this.numScheduledRoutes = numScheduledRoutes;
         this.initBits &= -3L;
         return this;
      }

      @JsonProperty(
         value = "totElements",
         required = true
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totElements(int totElements) {
         this.totElements = totElements;
         this.initBits &= -5L;
         return this;
      }

      @CanIgnoreReturnValue
      public final SolutionHeader.Builder addUnassignedElementIds(String element) {
         this.unassignedElementIds.add(element);
         return this;
      }

      @CanIgnoreReturnValue
      public final SolutionHeader.Builder addUnassignedElementIds(String... elements) {
         this.unassignedElementIds.add(elements);
         return this;
      }

      @JsonProperty("unassignedElementIds")
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder unassignedElementIds(Iterable<String> elements) {
         this.unassignedElementIds = ImmutableList.builder();
         return this.addAllUnassignedElementIds(elements);
      }

      @CanIgnoreReturnValue
      public final SolutionHeader.Builder addAllUnassignedElementIds(Iterable<String> elements) {
         this.unassignedElementIds.addAll(elements);
         return this;
      }

      @JsonProperty(
         value = "totCost",
         required = true
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totCost(double totCost) {
         this.totCost = totCost;
         this.initBits &= -9L;
         return this;
      }

      @JsonProperty(
         value = "totTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totTime(Duration totTime) {
         this.totTime = Objects.requireNonNull(totTime, "totTime");
         this.initBits &= -17L;
         return this;
      }

      @JsonProperty(
         value = "totIdleTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totIdleTime(Duration totIdleTime) {
         this.totIdleTime = Objects.requireNonNull(totIdleTime, "totIdleTime");
         this.initBits &= -33L;
         return this;
      }

      @JsonProperty(
         value = "totProdTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totProdTime(Duration totProdTime) {
         this.totProdTime = Objects.requireNonNull(totProdTime, "totProdTime");
         this.initBits &= -65L;
         return this;
      }

      @JsonProperty(
         value = "totTranTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totTranTime(Duration totTranTime) {
         this.totTranTime = Objects.requireNonNull(totTranTime, "totTranTime");
         this.initBits &= -129L;
         return this;
      }

      @JsonProperty(
         value = "totTermiTime",
         required = true
      )
      @JsonFormat(
         shape = JsonFormat.Shape.STRING
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totTermiTime(Duration totTermiTime) {
         this.totTermiTime = Objects.requireNonNull(totTermiTime, "totTermiTime");
         this.initBits &= -257L;
         return this;
      }

      @JsonProperty(
         value = "totDistance",
         required = true
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totDistance(Quantity<Length> totDistance) {
         this.totDistance = Objects.requireNonNull(totDistance, "totDistance");
         this.initBits &= -513L;
         return this;
      }

      @JsonProperty(
         value = "totTermiDistance",
         required = true
      )
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder totTermiDistance(Quantity<Length> totTermiDistance) {
         this.totTermiDistance = Objects.requireNonNull(totTermiDistance, "totTermiDistance");
         this.initBits &= -1025L;
         return this;
      }

      @CanIgnoreReturnValue
      public final SolutionHeader.Builder addJobViolations(Violation element) {
         this.jobViolations.add(element);
         return this;
      }

      @CanIgnoreReturnValue
      public final SolutionHeader.Builder addJobViolations(Violation... elements) {
         this.jobViolations.add(elements);
         return this;
      }

      @JsonProperty("jobViolations")
      @CanIgnoreReturnValue
      public final SolutionHeader.Builder jobViolations(Iterable<? extends Violation> elements) {
         this.jobViolations = ImmutableList.builder();
         return this.addAllJobViolations(elements);
      }

      @CanIgnoreReturnValue
      public final SolutionHeader.Builder addAllJobViolations(Iterable<? extends Violation> elements) {
         this.jobViolations.addAll(elements);
         return this;
      }

      public SolutionHeader build() {
         if (this.initBits != 0L) {
            throw new IllegalStateException(this.formatRequiredAttributesMessage());
         } else {
            return new SolutionHeader(null, this.numRoutes, this.numScheduledRoutes, this.totElements, this.unassignedElementIds.build(), this.totCost, this.totTime, this.totIdleTime, this.totProdTime, this.totTranTime, this.totTermiTime, this.totDistance, this.totTermiDistance, this.jobViolations.build());
         }
      }

      private String formatRequiredAttributesMessage() {
         List<String> attributes = new ArrayList<>();
         if ((this.initBits & 1L) != 0L) {
            attributes.add("numRoutes");
         }

         if ((this.initBits & 2L) != 0L) {
            attributes.add("numScheduledRoutes");
         }

         if ((this.initBits & 4L) != 0L) {
            attributes.add("totElements");
         }

         if ((this.initBits & 8L) != 0L) {
            attributes.add("totCost");
         }

         if ((this.initBits & 16L) != 0L) {
            attributes.add("totTime");
         }

         if ((this.initBits & 32L) != 0L) {
            attributes.add("totIdleTime");
         }

         if ((this.initBits & 64L) != 0L) {
            attributes.add("totProdTime");
         }

         if ((this.initBits & 128L) != 0L) {
            attributes.add("totTranTime");
         }

         if ((this.initBits & 256L) != 0L) {
            attributes.add("totTermiTime");
         }

         if ((this.initBits & 512L) != 0L) {
            attributes.add("totDistance");
         }

         if ((this.initBits & 1024L) != 0L) {
            attributes.add("totTermiDistance");
         }

         return "Cannot build SolutionHeader, some of required attributes are not set " + attributes;
      }
   }
}

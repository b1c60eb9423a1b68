package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.ScoreStats;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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
@JsonIgnoreProperties(
    ignoreUnknown = true
)
@Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityScores", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class FeasibilityScores extends AbstractFeasibilityScore.AbstractFeasibilityScores {
    private final transient ScoreStats overallStats;
    private final ImmutableList<FeasibilityScore> individualScores;
    private final double jobWeightFactor;

    private FeasibilityScores(Iterable<? extends FeasibilityScore> individualScores, double jobWeightFactor) {
        this.individualScores = ImmutableList.copyOf(individualScores);
        this.jobWeightFactor = jobWeightFactor;
        this.overallStats = Objects.requireNonNull(super.overallStats(), "overallStats");
    }

    private FeasibilityScores(FeasibilityScores original, ImmutableList<FeasibilityScore> individualScores,
            double jobWeightFactor) {
        this.individualScores = individualScores;
        this.jobWeightFactor = jobWeightFactor;
        this.overallStats = Objects.requireNonNull(super.overallStats(), "overallStats");
    }

    @Override
    @JsonProperty("overallStats")
    public ScoreStats overallStats() {
        return this.overallStats;
    }

    @Override
    @JsonProperty("individualScores")
    public ImmutableList<FeasibilityScore> individualScores() {
        return this.individualScores;
    }

    @Override
    @JsonProperty(value = "jobWeightFactor", required = true)
    public double jobWeightFactor() {
        return this.jobWeightFactor;
    }

    public final FeasibilityScores withIndividualScores(FeasibilityScore... elements) {
        ImmutableList<FeasibilityScore> newValue = ImmutableList.copyOf(elements);
        return new FeasibilityScores(this, newValue, this.jobWeightFactor);
    }

    public final FeasibilityScores withIndividualScores(Iterable<? extends FeasibilityScore> elements) {
        if (this.individualScores == elements) {
            return this;
        } else {
            ImmutableList<FeasibilityScore> newValue = ImmutableList.copyOf(elements);
            return new FeasibilityScores(this, newValue, this.jobWeightFactor);
        }
    }

    public final FeasibilityScores withJobWeightFactor(double value) {
        if (Double.doubleToLongBits(this.jobWeightFactor) == Double.doubleToLongBits(value)) {
            return this;
        } else {
            return new FeasibilityScores(this, this.individualScores, value);
        }
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        } else {
            return another instanceof FeasibilityScores && this.equalsByValue((FeasibilityScores) another);
        }
    }

    private boolean equalsByValue(FeasibilityScores another) {
        return this.overallStats.equals(another.overallStats) && this.individualScores.equals(another.individualScores)
                && Double.doubleToLongBits(this.jobWeightFactor) == Double.doubleToLongBits(another.jobWeightFactor);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.overallStats.hashCode();
        h += (h << 5) + this.individualScores.hashCode();
        h += (h << 5) + Doubles.hashCode(this.jobWeightFactor);
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("FeasibilityScores").omitNullValues().add("overallStats", this.overallStats).add("individualScores", this.individualScores).add("jobWeightFactor", this.jobWeightFactor).toString();
    }

    @Deprecated
    @JsonCreator(
        mode = JsonCreator.Mode.DELEGATING
    )
    static FeasibilityScores fromJson(FeasibilityScores.FeasibilityScoresJson json) {
        FeasibilityScores.Builder builder = (FeasibilityScores.Builder) builder();
        if (json.individualScores != null) {
            builder.addAllIndividualScores(json.individualScores);
        }

        if (json.jobWeightFactorSet) {
            builder.jobWeightFactor(json.jobWeightFactor);
        }

        return builder.build();
    }

    public static FeasibilityScores of(List<FeasibilityScore> individualScores, double jobWeightFactor) {
        return of((Iterable<? extends FeasibilityScore>) individualScores, jobWeightFactor);
    }

    public static FeasibilityScores of(Iterable<? extends FeasibilityScore> individualScores, double jobWeightFactor) {
        return new FeasibilityScores(individualScores, jobWeightFactor);
    }

    public static FeasibilityScores copyOf(AbstractFeasibilityScore.AbstractFeasibilityScores instance) {
        if (instance instanceof FeasibilityScores) {
            return (FeasibilityScores) instance;
        }
        return ((FeasibilityScores.Builder) builder()).addAllIndividualScores(instance.individualScores()).jobWeightFactor(instance.jobWeightFactor()).build();
    }

    public static FeasibilityScores.JobWeightFactorBuildStage builder() {
        return new FeasibilityScores.Builder();
    }

    /**
     * Mutable holder Jackson deserializes into before the values are passed to the builder.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(
        from = "AbstractFeasibilityScore.AbstractFeasibilityScores",
        generator = "Immutables"
    )
    static final class FeasibilityScoresJson extends AbstractFeasibilityScore.AbstractFeasibilityScores {
        @JsonIgnore
        @Nullable
        List<FeasibilityScore> individualScores = ImmutableList.of();
        @JsonIgnore
        double jobWeightFactor;
        @JsonIgnore
        boolean jobWeightFactorSet;

        @JsonProperty("individualScores")
        public void setIndividualScores(List<FeasibilityScore> individualScores) {
            this.individualScores = individualScores;
        }

        @JsonProperty(value = "jobWeightFactor", required = true)
        public void setJobWeightFactor(double jobWeightFactor) {
            this.jobWeightFactor = jobWeightFactor;
            this.jobWeightFactorSet = true;
        }

        @Override
        @JsonIgnore
        public ScoreStats overallStats() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<FeasibilityScore> individualScores() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double jobWeightFactor() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(
        from = "AbstractFeasibilityScore.AbstractFeasibilityScores",
        generator = "Immutables"
    )
    @NotThreadSafe
    public static final class Builder implements FeasibilityScores.BuildFinal, FeasibilityScores.JobWeightFactorBuildStage {
        private static final long INIT_BIT_JOB_WEIGHT_FACTOR = 1L;
        private long initBits = 1L;
        private final ImmutableList.Builder<FeasibilityScore> individualScores = ImmutableList.builder();
        private double jobWeightFactor;

        private Builder() {
        }

        @Override
        @CanIgnoreReturnValue
        public final FeasibilityScores.Builder addIndividualScores(FeasibilityScore element) {
            this.individualScores.add(element);
            return this;
        }

        @Override
        @CanIgnoreReturnValue
        public final FeasibilityScores.Builder addIndividualScores(FeasibilityScore... elements) {
            this.individualScores.add(elements);
            return this;
        }

        @Override
        @JsonProperty("individualScores")
        @CanIgnoreReturnValue
        public final FeasibilityScores.Builder addAllIndividualScores(Iterable<? extends FeasibilityScore> elements) {
            this.individualScores.addAll(elements);
            return this;
        }

        @Override
        @JsonProperty(value = "jobWeightFactor", required = true)
        @CanIgnoreReturnValue
        public final FeasibilityScores.Builder jobWeightFactor(double jobWeightFactor) {
            checkNotIsSet(this.jobWeightFactorIsSet(), "jobWeightFactor");
            this.jobWeightFactor = jobWeightFactor;
            this.initBits &= ~1L;
            return this;
        }

        @Override
        public FeasibilityScores build() {
            this.checkRequiredAttributes();
            return new FeasibilityScores(null, this.individualScores.build(), this.jobWeightFactor);
        }

        private boolean jobWeightFactorIsSet() {
            return (this.initBits & 1L) == 0L;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) {
                throw new IllegalStateException("Builder of FeasibilityScores is strict, attribute is already set: ".concat(name));
            }
        }

        private void checkRequiredAttributes() {
            if (this.initBits != 0L) {
                throw new IllegalStateException(this.formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if (!this.jobWeightFactorIsSet()) {
                attributes.add("jobWeightFactor");
            }

            return "Cannot build FeasibilityScores, some of required attributes are not set " + attributes;
        }
    }

    @Generated(
        from = "AbstractFeasibilityScore.AbstractFeasibilityScores",
        generator = "Immutables"
    )
    public interface BuildStart {
        FeasibilityScores.BuildFinal jobWeightFactor(double jobWeightFactor);
    }

    @Generated(
        from = "AbstractFeasibilityScore.AbstractFeasibilityScores",
        generator = "Immutables"
    )
    public interface JobWeightFactorBuildStage extends FeasibilityScores.BuildStart {
    }

    @Generated(
        from = "AbstractFeasibilityScore.AbstractFeasibilityScores",
        generator = "Immutables"
    )
    public interface BuildFinal {
        @CanIgnoreReturnValue
        FeasibilityScores.BuildFinal addIndividualScores(FeasibilityScore element);

        @CanIgnoreReturnValue
        FeasibilityScores.BuildFinal addIndividualScores(FeasibilityScore... elements);

        @CanIgnoreReturnValue
        FeasibilityScores.BuildFinal addAllIndividualScores(Iterable<? extends FeasibilityScore> elements);

        FeasibilityScores build();
    }
}

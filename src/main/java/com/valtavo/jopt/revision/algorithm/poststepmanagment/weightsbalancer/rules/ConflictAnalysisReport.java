package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable container for one or more conflict analysis results.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractConflictAnalysisReport", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ConflictAnalysisReport extends AbstractConflictAnalysisReport {
    private final ImmutableList<ImmutableConflictAnalysisResult> results;
    private final transient String summary;

    private ConflictAnalysisReport(Iterable<? extends ImmutableConflictAnalysisResult> results) {
        this.results = ImmutableList.copyOf(results);
        this.summary = Objects.requireNonNull(super.getSummary(), "summary");
    }

    private ConflictAnalysisReport(ConflictAnalysisReport original,
                                   ImmutableList<ImmutableConflictAnalysisResult> results) {
        this.results = results;
        this.summary = Objects.requireNonNull(super.getSummary(), "summary");
    }

    @Override
    @JsonProperty("results")
    public ImmutableList<ImmutableConflictAnalysisResult> getResults() {
        return results;
    }

    @Override
    @JsonProperty("summary")
    public String getSummary() {
        return summary;
    }

    public final ConflictAnalysisReport withResults(ImmutableConflictAnalysisResult... elements) {
        ImmutableList<ImmutableConflictAnalysisResult> newValue = ImmutableList.copyOf(elements);
        return new ConflictAnalysisReport(this, newValue);
    }

    public final ConflictAnalysisReport withResults(Iterable<? extends ImmutableConflictAnalysisResult> elements) {
        if (this.results == elements) {
            return this;
        }
        ImmutableList<ImmutableConflictAnalysisResult> newValue = ImmutableList.copyOf(elements);
        return new ConflictAnalysisReport(this, newValue);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ConflictAnalysisReport && equalTo((ConflictAnalysisReport) another);
    }

    private boolean equalTo(ConflictAnalysisReport another) {
        return results.equals(another.results) && summary.equals(another.summary);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + results.hashCode();
        h += (h << 5) + summary.hashCode();
        return h;
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ConflictAnalysisReport fromJson(Json json) {
        ConflictAnalysisReport.Builder builder = builder();
        if (json.results != null) {
            builder.addResultList(json.results);
        }
        return builder.build();
    }

    public static ConflictAnalysisReport of(List<ImmutableConflictAnalysisResult> results) {
        return of((Iterable<? extends ImmutableConflictAnalysisResult>) results);
    }

    public static ConflictAnalysisReport of(Iterable<? extends ImmutableConflictAnalysisResult> results) {
        return new ConflictAnalysisReport(results);
    }

    public static ConflictAnalysisReport copyOf(AbstractConflictAnalysisReport instance) {
        if (instance instanceof ConflictAnalysisReport) {
            return (ConflictAnalysisReport) instance;
        }
        return builder().addResultList(instance.getResults()).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractConflictAnalysisReport", generator = "Immutables")
    static final class Json extends AbstractConflictAnalysisReport {
        @JsonIgnore
        @Nullable
        List<ImmutableConflictAnalysisResult> results = ImmutableList.of();

        @JsonProperty("results")
        public void setResults(List<ImmutableConflictAnalysisResult> results) {
            this.results = results;
        }

        @Override
        public List<ImmutableConflictAnalysisResult> getResults() {
            throw new UnsupportedOperationException();
        }

        @Override
        @JsonIgnore
        public String getSummary() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractConflictAnalysisReport", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private final ImmutableList.Builder<ImmutableConflictAnalysisResult> results = ImmutableList.builder();

        private Builder() {}

        @CanIgnoreReturnValue
        public final Builder addResult(ImmutableConflictAnalysisResult element) {
            this.results.add(element);
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder addResult(ImmutableConflictAnalysisResult... elements) {
            this.results.add(elements);
            return this;
        }

        @JsonProperty("results")
        @CanIgnoreReturnValue
        public final Builder addResultList(Iterable<? extends ImmutableConflictAnalysisResult> elements) {
            this.results.addAll(elements);
            return this;
        }

        public ConflictAnalysisReport build() {
            return new ConflictAnalysisReport(null, results.build());
        }
    }
}

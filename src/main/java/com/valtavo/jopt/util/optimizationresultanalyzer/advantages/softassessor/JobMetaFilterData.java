package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.config.types.NodeAutoFilterReason;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of
 * {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaFilterData}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaFilterData", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class JobMetaFilterData extends AbstractJoinedSoftAssessmentResult.AbstractJobMetaFilterData {
    private final ImmutableList<String> throwAwayItemIds;
    private final ImmutableList<String> unassignedItemIds;
    private final ImmutableList<NodeAutoFilterReason> unassignedItemReasons;

    private JobMetaFilterData(Iterable<String> throwAwayItemIds, Iterable<String> unassignedItemIds,
            Iterable<? extends NodeAutoFilterReason> unassignedItemReasons) {
        this.throwAwayItemIds = ImmutableList.copyOf(throwAwayItemIds);
        this.unassignedItemIds = ImmutableList.copyOf(unassignedItemIds);
        this.unassignedItemReasons = ImmutableList.copyOf(unassignedItemReasons);
    }

    private JobMetaFilterData(JobMetaFilterData original, ImmutableList<String> throwAwayItemIds,
            ImmutableList<String> unassignedItemIds, ImmutableList<NodeAutoFilterReason> unassignedItemReasons) {
        this.throwAwayItemIds = throwAwayItemIds;
        this.unassignedItemIds = unassignedItemIds;
        this.unassignedItemReasons = unassignedItemReasons;
    }

    /**
     * A list of Ids of throw-away items.
     */
    @Override
    @JsonProperty("throwAwayItemIds")
    public ImmutableList<String> throwAwayItemIds() {
        return throwAwayItemIds;
    }

    /**
     * A list of Ids of unassigned items.
     */
    @Override
    @JsonProperty("unassignedItemIds")
    public ImmutableList<String> unassignedItemIds() {
        return unassignedItemIds;
    }

    /**
     * The filter reasons of the unassigned items.
     */
    @Override
    @JsonProperty("unassignedItemReasons")
    public ImmutableList<NodeAutoFilterReason> unassignedItemReasons() {
        return unassignedItemReasons;
    }

    public final JobMetaFilterData withThrowAwayItemIds(String... elements) {
        ImmutableList<String> list = ImmutableList.copyOf(elements);
        return new JobMetaFilterData(this, list, unassignedItemIds, unassignedItemReasons);
    }

    public final JobMetaFilterData withThrowAwayItemIds(Iterable<String> elements) {
        if (throwAwayItemIds == elements) {
            return this;
        }
        ImmutableList<String> list = ImmutableList.copyOf(elements);
        return new JobMetaFilterData(this, list, unassignedItemIds, unassignedItemReasons);
    }

    public final JobMetaFilterData withUnassignedItemIds(String... elements) {
        ImmutableList<String> list = ImmutableList.copyOf(elements);
        return new JobMetaFilterData(this, throwAwayItemIds, list, unassignedItemReasons);
    }

    public final JobMetaFilterData withUnassignedItemIds(Iterable<String> elements) {
        if (unassignedItemIds == elements) {
            return this;
        }
        ImmutableList<String> list = ImmutableList.copyOf(elements);
        return new JobMetaFilterData(this, throwAwayItemIds, list, unassignedItemReasons);
    }

    public final JobMetaFilterData withUnassignedItemReasons(NodeAutoFilterReason... elements) {
        ImmutableList<NodeAutoFilterReason> list = ImmutableList.copyOf(elements);
        return new JobMetaFilterData(this, throwAwayItemIds, unassignedItemIds, list);
    }

    public final JobMetaFilterData withUnassignedItemReasons(Iterable<? extends NodeAutoFilterReason> elements) {
        if (unassignedItemReasons == elements) {
            return this;
        }
        ImmutableList<NodeAutoFilterReason> list = ImmutableList.copyOf(elements);
        return new JobMetaFilterData(this, throwAwayItemIds, unassignedItemIds, list);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof JobMetaFilterData && equalsByValue((JobMetaFilterData) another);
    }

    private boolean equalsByValue(JobMetaFilterData another) {
        return throwAwayItemIds.equals(another.throwAwayItemIds) && unassignedItemIds.equals(another.unassignedItemIds)
                && unassignedItemReasons.equals(another.unassignedItemReasons);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + throwAwayItemIds.hashCode();
        h += (h << 5) + unassignedItemIds.hashCode();
        h += (h << 5) + unassignedItemReasons.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("JobMetaFilterData").omitNullValues()
                .add("throwAwayItemIds", throwAwayItemIds).add("unassignedItemIds", unassignedItemIds)
                .add("unassignedItemReasons", unassignedItemReasons).toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static JobMetaFilterData fromJson(Json json) {
        Builder builder = builder();
        if (json.throwAwayItemIds != null) {
            builder.addAllThrowAwayItemIds(json.throwAwayItemIds);
        }
        if (json.unassignedItemIds != null) {
            builder.addAllUnassignedItemIds(json.unassignedItemIds);
        }
        if (json.unassignedItemReasons != null) {
            builder.addAllUnassignedItemReasons(json.unassignedItemReasons);
        }
        return builder.build();
    }

    /**
     * A static factory to create a {@link JobMetaFilterData}.
     *
     * @return The created object
     */
    public static JobMetaFilterData of(
            List<String> throwAwayItemIds,
            List<String> unassignedItemIds,
            List<NodeAutoFilterReason> unassignedItemReasons) {
        return of(
                (Iterable<String>) throwAwayItemIds,
                (Iterable<String>) unassignedItemIds,
                (Iterable<? extends NodeAutoFilterReason>) unassignedItemReasons);
    }

    /**
     * A static factory to create a {@link JobMetaFilterData}.
     *
     * @return The created object
     */
    public static JobMetaFilterData of(
            Iterable<String> throwAwayItemIds,
            Iterable<String> unassignedItemIds,
            Iterable<? extends NodeAutoFilterReason> unassignedItemReasons) {
        return new JobMetaFilterData(
                throwAwayItemIds,
                unassignedItemIds,
                unassignedItemReasons);
    }

    static JobMetaFilterData copyOf(AbstractJoinedSoftAssessmentResult.AbstractJobMetaFilterData instance) {
        if (instance instanceof JobMetaFilterData) {
            return (JobMetaFilterData) instance;
        }
        return builder()
                .addAllThrowAwayItemIds(instance.throwAwayItemIds())
                .addAllUnassignedItemIds(instance.unassignedItemIds())
                .addAllUnassignedItemReasons(instance.unassignedItemReasons())
                .build();
    }

    /**
     * A new {@link JobMetaFilterData} builder-object.
     *
     * @return The new builder-object.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable holder filled by JSON deserialization and handed to
     * {@link JobMetaFilterData#fromJson(Json)}.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaFilterData", generator = "Immutables")
    static final class Json extends AbstractJoinedSoftAssessmentResult.AbstractJobMetaFilterData {
        @JsonIgnore
        @Nullable
        List<String> throwAwayItemIds = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<String> unassignedItemIds = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<NodeAutoFilterReason> unassignedItemReasons = ImmutableList.of();

        @JsonProperty("throwAwayItemIds")
        public void setThrowAwayItemIds(List<String> throwAwayItemIds) {
            this.throwAwayItemIds = throwAwayItemIds;
        }

        @JsonProperty("unassignedItemIds")
        public void setUnassignedItemIds(List<String> unassignedItemIds) {
            this.unassignedItemIds = unassignedItemIds;
        }

        @JsonProperty("unassignedItemReasons")
        public void setUnassignedItemReasons(List<NodeAutoFilterReason> unassignedItemReasons) {
            this.unassignedItemReasons = unassignedItemReasons;
        }

        @Override
        public List<String> throwAwayItemIds() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<String> unassignedItemIds() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<NodeAutoFilterReason> unassignedItemReasons() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaFilterData", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private final ImmutableList.Builder<String> throwAwayItemIds = ImmutableList.builder();
        private final ImmutableList.Builder<String> unassignedItemIds = ImmutableList.builder();
        private final ImmutableList.Builder<NodeAutoFilterReason> unassignedItemReasons = ImmutableList.builder();

        private Builder() {}

        @CanIgnoreReturnValue
        public final Builder addThrowAwayItemIds(String element) {
            throwAwayItemIds.add(element);
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder addThrowAwayItemIds(String... elements) {
            throwAwayItemIds.add(elements);
            return this;
        }

        @JsonProperty("throwAwayItemIds")
        @CanIgnoreReturnValue
        public final Builder addAllThrowAwayItemIds(Iterable<String> elements) {
            throwAwayItemIds.addAll(elements);
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder addUnassignedItemIds(String element) {
            unassignedItemIds.add(element);
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder addUnassignedItemIds(String... elements) {
            unassignedItemIds.add(elements);
            return this;
        }

        @JsonProperty("unassignedItemIds")
        @CanIgnoreReturnValue
        public final Builder addAllUnassignedItemIds(Iterable<String> elements) {
            unassignedItemIds.addAll(elements);
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder addUnassignedItemReasons(NodeAutoFilterReason element) {
            unassignedItemReasons.add(element);
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder addUnassignedItemReasons(NodeAutoFilterReason... elements) {
            unassignedItemReasons.add(elements);
            return this;
        }

        @JsonProperty("unassignedItemReasons")
        @CanIgnoreReturnValue
        public final Builder addAllUnassignedItemReasons(Iterable<? extends NodeAutoFilterReason> elements) {
            unassignedItemReasons.addAll(elements);
            return this;
        }

        public JobMetaFilterData build() {
            return new JobMetaFilterData(null, throwAwayItemIds.build(), unassignedItemIds.build(),
                    unassignedItemReasons.build());
        }
    }
}

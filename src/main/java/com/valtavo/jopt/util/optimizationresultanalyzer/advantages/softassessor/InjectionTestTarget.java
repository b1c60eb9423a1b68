package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.config.types.WorkingHours;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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

@JsonIgnoreProperties(ignoreUnknown = true)
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
@Immutable
@SuppressFBWarnings
public final class InjectionTestTarget extends AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget {
    private final String resourceId;
    private final int choosenWorkingHoursIndex;
    private final WorkingHours workingHours;
    private final Quantity<Length> transitionDistance;
    private final Duration transitionTime;

    private InjectionTestTarget(String resourceId, int choosenWorkingHoursIndex, WorkingHours workingHours,
            Quantity<Length> transitionDistance, Duration transitionTime) {
        this.resourceId = Objects.requireNonNull(resourceId, "resourceId");
        this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
        this.workingHours = Objects.requireNonNull(workingHours, "workingHours");
        this.transitionDistance = Objects.requireNonNull(transitionDistance, "transitionDistance");
        this.transitionTime = Objects.requireNonNull(transitionTime, "transitionTime");
    }

    // Copy constructor; values are already checked by the caller.
    private InjectionTestTarget(InjectionTestTarget original, String resourceId, int choosenWorkingHoursIndex,
            WorkingHours workingHours, Quantity<Length> transitionDistance, Duration transitionTime) {
        this.resourceId = resourceId;
        this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
        this.workingHours = workingHours;
        this.transitionDistance = transitionDistance;
        this.transitionTime = transitionTime;
    }

    @Override
    @JsonProperty(value = "resourceId", required = true)
    public String resourceId() {
        return resourceId;
    }

    @Override
    @JsonProperty(value = "choosenWorkingHoursIndex", required = true)
    public int choosenWorkingHoursIndex() {
        return choosenWorkingHoursIndex;
    }

    @Override
    @JsonProperty(value = "workingHours", required = true)
    public WorkingHours workingHours() {
        return workingHours;
    }

    /**
     * The transitionDistance gives the distance from the
     * element to the target route. In particular to
     * the previous element in the route.
     *
     * @return the distance
     */
    @Override
    @Schema(
            name = "transitionDistance",
            implementation = String.class,
            example = "100.0 km",
            description = "The transitionDistance gives the distance from the element to the target route. In particular to the previous element in the route.",
            requiredMode = Schema.RequiredMode.REQUIRED
    )
    @JsonProperty(value = "transitionDistance", required = true)
    public Quantity<Length> transitionDistance() {
        return transitionDistance;
    }

    /**
     * The transitionTime gives the time taken for the connection from the
     * previous element to this element.
     *
     * @return the time
     */
    @Override
    @Schema(
            name = "transitionTime",
            implementation = String.class,
            example = "PT50M",
            description = "The transitionTime gives the time taken for the connection from the previous element to this element.",
            requiredMode = Schema.RequiredMode.REQUIRED
    )
    @JsonProperty(value = "transitionTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public Duration transitionTime() {
        return transitionTime;
    }

    public final InjectionTestTarget withResourceId(String value) {
        String newValue = Objects.requireNonNull(value, "resourceId");
        if (this.resourceId.equals(newValue)) {
            return this;
        }
        return new InjectionTestTarget(this, newValue, this.choosenWorkingHoursIndex, this.workingHours, this.transitionDistance, this.transitionTime);
    }

    public final InjectionTestTarget withChoosenWorkingHoursIndex(int value) {
        if (this.choosenWorkingHoursIndex == value) {
            return this;
        }
        return new InjectionTestTarget(this, this.resourceId, value, this.workingHours, this.transitionDistance, this.transitionTime);
    }

    public final InjectionTestTarget withWorkingHours(WorkingHours value) {
        if (this.workingHours == value) {
            return this;
        }
        WorkingHours newValue = Objects.requireNonNull(value, "workingHours");
        return new InjectionTestTarget(this, this.resourceId, this.choosenWorkingHoursIndex, newValue, this.transitionDistance, this.transitionTime);
    }

    public final InjectionTestTarget withTransitionDistance(Quantity<Length> value) {
        if (this.transitionDistance == value) {
            return this;
        }
        Quantity<Length> newValue = Objects.requireNonNull(value, "transitionDistance");
        return new InjectionTestTarget(this, this.resourceId, this.choosenWorkingHoursIndex, this.workingHours, newValue, this.transitionTime);
    }

    public final InjectionTestTarget withTransitionTime(Duration value) {
        if (this.transitionTime == value) {
            return this;
        }
        Duration newValue = Objects.requireNonNull(value, "transitionTime");
        return new InjectionTestTarget(this, this.resourceId, this.choosenWorkingHoursIndex, this.workingHours, this.transitionDistance, newValue);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof InjectionTestTarget && equalsByValue((InjectionTestTarget) another);
    }

    private boolean equalsByValue(InjectionTestTarget another) {
        return resourceId.equals(another.resourceId)
                && choosenWorkingHoursIndex == another.choosenWorkingHoursIndex
                && workingHours.equals(another.workingHours)
                && transitionDistance.equals(another.transitionDistance)
                && transitionTime.equals(another.transitionTime);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + resourceId.hashCode();
        h += (h << 5) + choosenWorkingHoursIndex;
        h += (h << 5) + workingHours.hashCode();
        h += (h << 5) + transitionDistance.hashCode();
        h += (h << 5) + transitionTime.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("InjectionTestTarget")
                .omitNullValues()
                .add("resourceId", resourceId)
                .add("choosenWorkingHoursIndex", choosenWorkingHoursIndex)
                .add("workingHours", workingHours)
                .add("transitionDistance", transitionDistance)
                .add("transitionTime", transitionTime)
                .toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static InjectionTestTarget fromJson(JsonValues json) {
        Builder builder = (Builder) builder();
        if (json.resourceId != null) {
            builder.resourceId(json.resourceId);
        }
        if (json.choosenWorkingHoursIndexSet) {
            builder.choosenWorkingHoursIndex(json.choosenWorkingHoursIndex);
        }
        if (json.workingHours != null) {
            builder.workingHours(json.workingHours);
        }
        if (json.transitionDistance != null) {
            builder.transitionDistance(json.transitionDistance);
        }
        if (json.transitionTime != null) {
            builder.transitionTime(json.transitionTime);
        }
        return builder.build();
    }

    public static InjectionTestTarget of(String resourceId, int choosenWorkingHoursIndex, WorkingHours workingHours, Quantity<Length> transitionDistance, Duration transitionTime) {
        return new InjectionTestTarget(resourceId, choosenWorkingHoursIndex, workingHours, transitionDistance, transitionTime);
    }

    static InjectionTestTarget copyOf(AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget instance) {
        if (instance instanceof InjectionTestTarget) {
            return (InjectionTestTarget) instance;
        }
        return InjectionTestTarget.builder()
                .resourceId(instance.resourceId())
                .choosenWorkingHoursIndex(instance.choosenWorkingHoursIndex())
                .workingHours(instance.workingHours())
                .transitionDistance(instance.transitionDistance())
                .transitionTime(instance.transitionTime())
                .build();
    }

    public static ResourceIdBuildStage builder() {
        return new Builder();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    static final class JsonValues extends AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget {
        @JsonIgnore
        @Nullable
        String resourceId;
        @JsonIgnore
        int choosenWorkingHoursIndex;
        @JsonIgnore
        boolean choosenWorkingHoursIndexSet;
        @JsonIgnore
        @Nullable
        WorkingHours workingHours;
        @JsonIgnore
        @Nullable
        Quantity<Length> transitionDistance;
        @JsonIgnore
        @Nullable
        Duration transitionTime;

        @JsonProperty(value = "resourceId", required = true)
        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        @JsonProperty(value = "choosenWorkingHoursIndex", required = true)
        public void setChoosenWorkingHoursIndex(int choosenWorkingHoursIndex) {
            this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
            this.choosenWorkingHoursIndexSet = true;
        }

        @JsonProperty(value = "workingHours", required = true)
        public void setWorkingHours(WorkingHours workingHours) {
            this.workingHours = workingHours;
        }

        @JsonProperty(value = "transitionDistance", required = true)
        @Schema(name = "transitionDistance", implementation = String.class, example = "100.0 km", description = "The transitionDistance gives the distance from the element to the target route. In particular to the previous element in the route.", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setTransitionDistance(Quantity<Length> transitionDistance) {
            this.transitionDistance = transitionDistance;
        }

        @JsonProperty(value = "transitionTime", required = true)
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @Schema(name = "transitionTime", implementation = String.class, example = "PT50M", description = "The transitionTime gives the time taken for the connection from the previous element to this element.", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setTransitionTime(Duration transitionTime) {
            this.transitionTime = transitionTime;
        }

        @Override
        public String resourceId() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int choosenWorkingHoursIndex() {
            throw new UnsupportedOperationException();
        }

        @Override
        public WorkingHours workingHours() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Quantity<Length> transitionDistance() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Duration transitionTime() {
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Strict staged builder for {@link InjectionTestTarget}; each attribute may be set only once.
     */
    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder implements BuildFinal, ChoosenWorkingHoursIndexBuildStage, ResourceIdBuildStage, TransitionDistanceBuildStage, TransitionTimeBuildStage, WorkingHoursBuildStage {

        private static final long INIT_BIT_RESOURCE_ID = 0x1L;
        private static final long INIT_BIT_CHOOSEN_WORKING_HOURS_INDEX = 0x2L;
        private static final long INIT_BIT_WORKING_HOURS = 0x4L;
        private static final long INIT_BIT_TRANSITION_DISTANCE = 0x8L;
        private static final long INIT_BIT_TRANSITION_TIME = 0x10L;
        private long initBits = 0x1f;

        private @Nullable String resourceId;
        private int choosenWorkingHoursIndex;
        private @Nullable WorkingHours workingHours;
        private @Nullable Quantity<Length> transitionDistance;
        private @Nullable Duration transitionTime;

        private Builder() {
        }

        @JsonProperty(value = "resourceId", required = true)
        @Override
        @CanIgnoreReturnValue
        public final Builder resourceId(String resourceId) {
            checkNotIsSet(resourceIdIsSet(), "resourceId");
            this.resourceId = Objects.requireNonNull(resourceId, "resourceId");
            initBits &= ~INIT_BIT_RESOURCE_ID;
            return this;
        }

        @JsonProperty(value = "choosenWorkingHoursIndex", required = true)
        @Override
        @CanIgnoreReturnValue
        public final Builder choosenWorkingHoursIndex(int choosenWorkingHoursIndex) {
            checkNotIsSet(choosenWorkingHoursIndexIsSet(), "choosenWorkingHoursIndex");
            this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
            initBits &= ~INIT_BIT_CHOOSEN_WORKING_HOURS_INDEX;
            return this;
        }

        @JsonProperty(value = "workingHours", required = true)
        @Override
        @CanIgnoreReturnValue
        public final Builder workingHours(WorkingHours workingHours) {
            checkNotIsSet(workingHoursIsSet(), "workingHours");
            this.workingHours = Objects.requireNonNull(workingHours, "workingHours");
            initBits &= ~INIT_BIT_WORKING_HOURS;
            return this;
        }

        @JsonProperty(value = "transitionDistance", required = true)
        @Override
        @CanIgnoreReturnValue
        public final Builder transitionDistance(Quantity<Length> transitionDistance) {
            checkNotIsSet(transitionDistanceIsSet(), "transitionDistance");
            this.transitionDistance = Objects.requireNonNull(transitionDistance, "transitionDistance");
            initBits &= ~INIT_BIT_TRANSITION_DISTANCE;
            return this;
        }

        @JsonProperty(value = "transitionTime", required = true)
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @Override
        @CanIgnoreReturnValue
        public final Builder transitionTime(Duration transitionTime) {
            checkNotIsSet(transitionTimeIsSet(), "transitionTime");
            this.transitionTime = Objects.requireNonNull(transitionTime, "transitionTime");
            initBits &= ~INIT_BIT_TRANSITION_TIME;
            return this;
        }

        @Override
        public InjectionTestTarget build() {
            checkRequiredAttributes();
            return new InjectionTestTarget(null, resourceId, choosenWorkingHoursIndex, workingHours, transitionDistance, transitionTime);
        }

        private boolean resourceIdIsSet() {
            return (initBits & INIT_BIT_RESOURCE_ID) == 0;
        }

        private boolean choosenWorkingHoursIndexIsSet() {
            return (initBits & INIT_BIT_CHOOSEN_WORKING_HOURS_INDEX) == 0;
        }

        private boolean workingHoursIsSet() {
            return (initBits & INIT_BIT_WORKING_HOURS) == 0;
        }

        private boolean transitionDistanceIsSet() {
            return (initBits & INIT_BIT_TRANSITION_DISTANCE) == 0;
        }

        private boolean transitionTimeIsSet() {
            return (initBits & INIT_BIT_TRANSITION_TIME) == 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) throw new IllegalStateException("Builder of InjectionTestTarget is strict, attribute is already set: ".concat(name));
        }

        private void checkRequiredAttributes() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if (!resourceIdIsSet()) attributes.add("resourceId");
            if (!choosenWorkingHoursIndexIsSet()) attributes.add("choosenWorkingHoursIndex");
            if (!workingHoursIsSet()) attributes.add("workingHours");
            if (!transitionDistanceIsSet()) attributes.add("transitionDistance");
            if (!transitionTimeIsSet()) attributes.add("transitionTime");
            return "Cannot build InjectionTestTarget, some of required attributes are not set " + attributes;
        }
    }

    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    public interface BuildStart {
        ChoosenWorkingHoursIndexBuildStage resourceId(String resourceId);
    }

    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    public interface ResourceIdBuildStage extends BuildStart {
    }

    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    public interface ChoosenWorkingHoursIndexBuildStage {
        WorkingHoursBuildStage choosenWorkingHoursIndex(int choosenWorkingHoursIndex);
    }

    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    public interface WorkingHoursBuildStage {
        TransitionDistanceBuildStage workingHours(WorkingHours workingHours);
    }

    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    public interface TransitionDistanceBuildStage {
        TransitionTimeBuildStage transitionDistance(Quantity<Length> transitionDistance);
    }

    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    public interface TransitionTimeBuildStage {
        BuildFinal transitionTime(Duration transitionTime);
    }

    @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestTarget", generator = "Immutables")
    public interface BuildFinal {
        InjectionTestTarget build();
    }
}

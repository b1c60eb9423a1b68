package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A non-geographic pillar node representing a time-based task (e.g. a meeting,
 * phone call, or administrative block) locked to a specific resource. Like
 * {@link GeoPillarNode} but without spatial coordinates — the optimizer
 * schedules it based on time constraints only.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("EventPillarNode")
@Schema(name = "EventPillarNode", description = "A non-geographic pillar node representing a time-based task (e.g. a meeting, phone call, or administrative block) locked to a specific resource. Like GeoPillarNode but without spatial coordinates — the optimizer schedules it based on time constraints only.")
@Generated(from = "AbstractOptimizationConfig.AbstractEventPillarNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class EventPillarNode extends AbstractOptimizationConfig.AbstractEventPillarNode {
    private final @Nullable String attachedResourceId;
    private final boolean onlyScheduledInCompany;
    private final boolean isExtendableEnd;
    private final boolean isSchedulableBeforeWorkingHours;
    private final boolean isSchedulableAfterWorkingHours;
    private final boolean isOverwritingRouteTermination;
    private final boolean isTimeAdjustableAnchor;
    private final String typeName;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private transient volatile @Nullable InitShim initShim = new InitShim();

    private EventPillarNode() {
        this.attachedResourceId = null;
        this.onlyScheduledInCompany = initShim.onlyScheduledInCompany();
        this.isExtendableEnd = initShim.isExtendableEnd();
        this.isSchedulableBeforeWorkingHours = initShim.isSchedulableBeforeWorkingHours();
        this.isSchedulableAfterWorkingHours = initShim.isSchedulableAfterWorkingHours();
        this.isOverwritingRouteTermination = initShim.isOverwritingRouteTermination();
        this.isTimeAdjustableAnchor = initShim.isTimeAdjustableAnchor();
        this.typeName = initShim.typeName();
        this.initShim = null;
    }

    private EventPillarNode(Optional<String> attachedResourceId) {
        this.attachedResourceId = attachedResourceId.orElse(null);
        this.onlyScheduledInCompany = initShim.onlyScheduledInCompany();
        this.isExtendableEnd = initShim.isExtendableEnd();
        this.isSchedulableBeforeWorkingHours = initShim.isSchedulableBeforeWorkingHours();
        this.isSchedulableAfterWorkingHours = initShim.isSchedulableAfterWorkingHours();
        this.isOverwritingRouteTermination = initShim.isOverwritingRouteTermination();
        this.isTimeAdjustableAnchor = initShim.isTimeAdjustableAnchor();
        this.typeName = initShim.typeName();
        this.initShim = null;
    }

    private EventPillarNode(
        Builder builder) {
        this.attachedResourceId = builder.attachedResourceId;
        if (builder.onlyScheduledInCompanyIsSet()) {
            initShim.onlyScheduledInCompany(builder.onlyScheduledInCompany);
        }
        if (builder.isExtendableEndIsSet()) {
            initShim.isExtendableEnd(builder.isExtendableEnd);
        }
        if (builder.isSchedulableBeforeWorkingHoursIsSet()) {
            initShim.isSchedulableBeforeWorkingHours(builder.isSchedulableBeforeWorkingHours);
        }
        if (builder.isSchedulableAfterWorkingHoursIsSet()) {
            initShim.isSchedulableAfterWorkingHours(builder.isSchedulableAfterWorkingHours);
        }
        if (builder.isOverwritingRouteTerminationIsSet()) {
            initShim.isOverwritingRouteTermination(builder.isOverwritingRouteTermination);
        }
        if (builder.isTimeAdjustableAnchorIsSet()) {
            initShim.isTimeAdjustableAnchor(builder.isTimeAdjustableAnchor);
        }
        if (builder.typeNameIsSet()) {
            initShim.typeName(builder.typeName);
        }
        this.onlyScheduledInCompany = initShim.onlyScheduledInCompany();
        this.isExtendableEnd = initShim.isExtendableEnd();
        this.isSchedulableBeforeWorkingHours = initShim.isSchedulableBeforeWorkingHours();
        this.isSchedulableAfterWorkingHours = initShim.isSchedulableAfterWorkingHours();
        this.isOverwritingRouteTermination = initShim.isOverwritingRouteTermination();
        this.isTimeAdjustableAnchor = initShim.isTimeAdjustableAnchor();
        this.typeName = initShim.typeName();
        this.initShim = null;
    }

    private EventPillarNode(
        @Nullable String attachedResourceId,
        boolean onlyScheduledInCompany,
        boolean isExtendableEnd,
        boolean isSchedulableBeforeWorkingHours,
        boolean isSchedulableAfterWorkingHours,
        boolean isOverwritingRouteTermination,
        boolean isTimeAdjustableAnchor,
        String typeName) {
        this.attachedResourceId = attachedResourceId;
        this.onlyScheduledInCompany = onlyScheduledInCompany;
        this.isExtendableEnd = isExtendableEnd;
        this.isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
        this.isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
        this.isOverwritingRouteTermination = isOverwritingRouteTermination;
        this.isTimeAdjustableAnchor = isTimeAdjustableAnchor;
        this.typeName = typeName;
        this.initShim = null;
    }

    /**
     * The attached resourceId. An event pillar must be visited by this specific
     * resource. The optimizer guarantees architectural compliance — this is a hard
     * constraint.
     */
    @Override
    @JsonProperty("attachedResourceId")
    @Schema(description = "The attached resourceId. An event pillar must be visited by this specific resource. The optimizer guarantees architectural compliance — this is a hard constraint.", name = "attachedResourceId", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public Optional<String> attachedResourceId() {
        return Optional.ofNullable(attachedResourceId);
    }

    /**
     * If {@code true}, this event pillar is only scheduled when the attached
     * resource belongs to the same organizational group. Prevents cross-company
     * assignments in multi-fleet scenarios.
     */
    @Override
    @JsonProperty("onlyScheduledInCompany")
    @Schema(description = "If true, this event pillar is only scheduled when the attached resource belongs to the same organizational group. Prevents cross-company assignments in multi-fleet scenarios.", name = "onlyScheduledInCompany", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean onlyScheduledInCompany() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.onlyScheduledInCompany() : this.onlyScheduledInCompany;
    }

    /**
     * If {@code true}, the event pillar's end time can be extended beyond its
     * defined opening-hour boundary to accommodate scheduling needs. Useful for
     * flexible-duration events like meetings or calls.
     */
    @Override
    @JsonProperty("isExtendableEnd")
    @Schema(description = "If true, the event pillar's end time can be extended beyond its defined opening-hour boundary to accommodate scheduling needs. Useful for flexible-duration events like meetings or calls.", name = "isExtendableEnd", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean isExtendableEnd() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isExtendableEnd() : this.isExtendableEnd;
    }

    /**
     * If {@code true}, the optimizer may schedule this event pillar before the
     * resource's official working-hours start. Enables pre-shift mandatory events
     * (e.g. morning briefings, pre-route phone calls).
     */
    @Override
    @JsonProperty("isSchedulableBeforeWorkingHours")
    @Schema(description = "If true, the optimizer may schedule this event pillar before the resource's official working-hours start. Enables pre-shift mandatory events (e.g. morning briefings, pre-route phone calls).", name = "isSchedulableBeforeWorkingHours", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean isSchedulableBeforeWorkingHours() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isSchedulableBeforeWorkingHours() : this.isSchedulableBeforeWorkingHours;
    }

    /**
     * If {@code true}, the optimizer may schedule this event pillar after the
     * resource's official working-hours end. Enables post-shift mandatory events
     * (e.g. end-of-day reporting, handover calls).
     */
    @Override
    @JsonProperty("isSchedulableAfterWorkingHours")
    @Schema(description = "If true, the optimizer may schedule this event pillar after the resource's official working-hours end. Enables post-shift mandatory events (e.g. end-of-day reporting, handover calls).", name = "isSchedulableAfterWorkingHours", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean isSchedulableAfterWorkingHours() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isSchedulableAfterWorkingHours() : this.isSchedulableAfterWorkingHours;
    }

    /**
     * The boolean isOverwritingRouteTermination. Instead of using the default
     * termination element of the route, the geoPillar will be used as so-called
     * endAnchor.
     */
    @Override
    @JsonProperty("isOverwritingRouteTermination")
    @Schema(description = "The boolean isOverwritingRouteTermination. Instead of using the default termination element of the route, the geoPillar will be used as so-called endAnchor.", name = "isOverwritingRouteTermination", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean isOverwritingRouteTermination() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isOverwritingRouteTermination() : this.isOverwritingRouteTermination;
    }

    /**
     * If {@code true}, the anchor timing derived from this event pillar is allowed
     * to shift within the working-hour boundaries. Enables the optimizer to adjust
     * the schedule around fixed events while maintaining the pillar's role as a
     * route anchor point.
     */
    @Override
    @JsonProperty("isTimeAdjustableAnchor")
    @Schema(description = "If true, the anchor timing derived from this event pillar is allowed to shift within the working-hour boundaries. Enables the optimizer to adjust the schedule around fixed events while maintaining the pillar's role as a route anchor point.", name = "isTimeAdjustableAnchor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean isTimeAdjustableAnchor() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isTimeAdjustableAnchor() : this.isTimeAdjustableAnchor;
    }

    /**
     * The typeName of the object
     */
    @Override
    @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "EventPillarNode", example = "EventPillarNode")
    @JsonProperty("typeName")
    public String typeName() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.typeName() : this.typeName;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#attachedResourceId() attachedResourceId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for attachedResourceId
     * @return A modified copy of the {@code this} object
     */
    public final EventPillarNode withAttachedResourceId(String value) {
        @Nullable String newValue = Objects.requireNonNull(value, "attachedResourceId");
        if (Objects.equals(this.attachedResourceId, newValue)) return this;
        return validate(new EventPillarNode(
                newValue,
                this.onlyScheduledInCompany,
                this.isExtendableEnd,
                this.isSchedulableBeforeWorkingHours,
                this.isSchedulableAfterWorkingHours,
                this.isOverwritingRouteTermination,
                this.isTimeAdjustableAnchor,
                this.typeName));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#attachedResourceId() attachedResourceId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for attachedResourceId
     * @return A modified copy of {@code this} object
     */
    public final EventPillarNode withAttachedResourceId(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.attachedResourceId, value)) return this;
        return validate(new EventPillarNode(
                value,
                this.onlyScheduledInCompany,
                this.isExtendableEnd,
                this.isSchedulableBeforeWorkingHours,
                this.isSchedulableAfterWorkingHours,
                this.isOverwritingRouteTermination,
                this.isTimeAdjustableAnchor,
                this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#onlyScheduledInCompany() onlyScheduledInCompany} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for onlyScheduledInCompany
     * @return A modified copy of the {@code this} object
     */
    public final EventPillarNode withOnlyScheduledInCompany(boolean value) {
        if (this.onlyScheduledInCompany == value) return this;
        return validate(new EventPillarNode(
                this.attachedResourceId,
                value,
                this.isExtendableEnd,
                this.isSchedulableBeforeWorkingHours,
                this.isSchedulableAfterWorkingHours,
                this.isOverwritingRouteTermination,
                this.isTimeAdjustableAnchor,
                this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isExtendableEnd() isExtendableEnd} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for isExtendableEnd
     * @return A modified copy of the {@code this} object
     */
    public final EventPillarNode withIsExtendableEnd(boolean value) {
        if (this.isExtendableEnd == value) return this;
        return validate(new EventPillarNode(
                this.attachedResourceId,
                this.onlyScheduledInCompany,
                value,
                this.isSchedulableBeforeWorkingHours,
                this.isSchedulableAfterWorkingHours,
                this.isOverwritingRouteTermination,
                this.isTimeAdjustableAnchor,
                this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isSchedulableBeforeWorkingHours() isSchedulableBeforeWorkingHours} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for isSchedulableBeforeWorkingHours
     * @return A modified copy of the {@code this} object
     */
    public final EventPillarNode withIsSchedulableBeforeWorkingHours(boolean value) {
        if (this.isSchedulableBeforeWorkingHours == value) return this;
        return validate(new EventPillarNode(
                this.attachedResourceId,
                this.onlyScheduledInCompany,
                this.isExtendableEnd,
                value,
                this.isSchedulableAfterWorkingHours,
                this.isOverwritingRouteTermination,
                this.isTimeAdjustableAnchor,
                this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isSchedulableAfterWorkingHours() isSchedulableAfterWorkingHours} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for isSchedulableAfterWorkingHours
     * @return A modified copy of the {@code this} object
     */
    public final EventPillarNode withIsSchedulableAfterWorkingHours(boolean value) {
        if (this.isSchedulableAfterWorkingHours == value) return this;
        return validate(new EventPillarNode(
                this.attachedResourceId,
                this.onlyScheduledInCompany,
                this.isExtendableEnd,
                this.isSchedulableBeforeWorkingHours,
                value,
                this.isOverwritingRouteTermination,
                this.isTimeAdjustableAnchor,
                this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isOverwritingRouteTermination() isOverwritingRouteTermination} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for isOverwritingRouteTermination
     * @return A modified copy of the {@code this} object
     */
    public final EventPillarNode withIsOverwritingRouteTermination(boolean value) {
        if (this.isOverwritingRouteTermination == value) return this;
        return validate(new EventPillarNode(
                this.attachedResourceId,
                this.onlyScheduledInCompany,
                this.isExtendableEnd,
                this.isSchedulableBeforeWorkingHours,
                this.isSchedulableAfterWorkingHours,
                value,
                this.isTimeAdjustableAnchor,
                this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isTimeAdjustableAnchor() isTimeAdjustableAnchor} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for isTimeAdjustableAnchor
     * @return A modified copy of the {@code this} object
     */
    public final EventPillarNode withIsTimeAdjustableAnchor(boolean value) {
        if (this.isTimeAdjustableAnchor == value) return this;
        return validate(new EventPillarNode(
                this.attachedResourceId,
                this.onlyScheduledInCompany,
                this.isExtendableEnd,
                this.isSchedulableBeforeWorkingHours,
                this.isSchedulableAfterWorkingHours,
                this.isOverwritingRouteTermination,
                value,
                this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#typeName() typeName} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for typeName
     * @return A modified copy of the {@code this} object
     */
    public final EventPillarNode withTypeName(String value) {
        String newValue = Objects.requireNonNull(value, "typeName");
        if (this.typeName.equals(newValue)) return this;
        return validate(new EventPillarNode(
                this.attachedResourceId,
                this.onlyScheduledInCompany,
                this.isExtendableEnd,
                this.isSchedulableBeforeWorkingHours,
                this.isSchedulableAfterWorkingHours,
                this.isOverwritingRouteTermination,
                this.isTimeAdjustableAnchor,
                newValue));
    }

    /**
     * This instance is equal to all instances of {@code EventPillarNode} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof EventPillarNode
            && equalsByValue((EventPillarNode) another);
    }

    private boolean equalsByValue(EventPillarNode another) {
        return Objects.equals(attachedResourceId, another.attachedResourceId)
            && onlyScheduledInCompany == another.onlyScheduledInCompany
            && isExtendableEnd == another.isExtendableEnd
            && isSchedulableBeforeWorkingHours == another.isSchedulableBeforeWorkingHours
            && isSchedulableAfterWorkingHours == another.isSchedulableAfterWorkingHours
            && isOverwritingRouteTermination == another.isOverwritingRouteTermination
            && isTimeAdjustableAnchor == another.isTimeAdjustableAnchor
            && typeName.equals(another.typeName);
    }

    /**
     * Computes a hash code from attributes: {@code attachedResourceId}, {@code onlyScheduledInCompany}, {@code isExtendableEnd}, {@code isSchedulableBeforeWorkingHours}, {@code isSchedulableAfterWorkingHours}, {@code isOverwritingRouteTermination}, {@code isTimeAdjustableAnchor}, {@code typeName}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(attachedResourceId);
        h += (h << 5) + Booleans.hashCode(onlyScheduledInCompany);
        h += (h << 5) + Booleans.hashCode(isExtendableEnd);
        h += (h << 5) + Booleans.hashCode(isSchedulableBeforeWorkingHours);
        h += (h << 5) + Booleans.hashCode(isSchedulableAfterWorkingHours);
        h += (h << 5) + Booleans.hashCode(isOverwritingRouteTermination);
        h += (h << 5) + Booleans.hashCode(isTimeAdjustableAnchor);
        h += (h << 5) + typeName.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code EventPillarNode} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("EventPillarNode")
            .omitNullValues()
            .add("attachedResourceId", attachedResourceId)
            .add("onlyScheduledInCompany", onlyScheduledInCompany)
            .add("isExtendableEnd", isExtendableEnd)
            .add("isSchedulableBeforeWorkingHours", isSchedulableBeforeWorkingHours)
            .add("isSchedulableAfterWorkingHours", isSchedulableAfterWorkingHours)
            .add("isOverwritingRouteTermination", isOverwritingRouteTermination)
            .add("isTimeAdjustableAnchor", isTimeAdjustableAnchor)
            .add("typeName", typeName)
            .toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static EventPillarNode fromJson(Json json) {
        Builder builder = EventPillarNode.builder();
        if (json.attachedResourceIdIsSet) {
            builder.attachedResourceId(json._attachedResourceId);
        }
        if (json.onlyScheduledInCompanyIsSet) {
            builder.onlyScheduledInCompany(json._onlyScheduledInCompany);
        }
        if (json.isExtendableEndIsSet) {
            builder.isExtendableEnd(json._isExtendableEnd);
        }
        if (json.isSchedulableBeforeWorkingHoursIsSet) {
            builder.isSchedulableBeforeWorkingHours(json._isSchedulableBeforeWorkingHours);
        }
        if (json.isSchedulableAfterWorkingHoursIsSet) {
            builder.isSchedulableAfterWorkingHours(json._isSchedulableAfterWorkingHours);
        }
        if (json.isOverwritingRouteTerminationIsSet) {
            builder.isOverwritingRouteTermination(json._isOverwritingRouteTermination);
        }
        if (json.isTimeAdjustableAnchorIsSet) {
            builder.isTimeAdjustableAnchor(json._isTimeAdjustableAnchor);
        }
        if (json.typeNameIsSet) {
            builder.typeName(json._typeName);
        }
        return builder.build();
    }

    /**
     * Returns an instance of {@code EventPillarNode}.
     * @return An instance of EventPillarNode
     */
    public static EventPillarNode of() {
        return INSTANCE;
    }

    /**
     * Construct a new immutable {@code EventPillarNode} instance.
     * @param attachedResourceId The value for the {@code attachedResourceId} attribute
     * @return An immutable EventPillarNode instance
     */
    public static EventPillarNode of(Optional<String> attachedResourceId) {
        return validate(new EventPillarNode(attachedResourceId));
    }

    private static EventPillarNode validate(EventPillarNode instance) {
        return INSTANCE != null && INSTANCE.equalsByValue(instance) ? INSTANCE : instance;
    }

    private static final EventPillarNode INSTANCE = validate(new EventPillarNode());

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractEventPillarNode} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable EventPillarNode instance
     */
    @SuppressWarnings("ImmutableRefValue")
    static EventPillarNode copyOf(AbstractOptimizationConfig.AbstractEventPillarNode instance) {
        if (instance instanceof EventPillarNode) {
            return (EventPillarNode) instance;
        }
        return EventPillarNode.builder()
            .attachedResourceId(instance.attachedResourceId())
            .onlyScheduledInCompany(instance.onlyScheduledInCompany())
            .isExtendableEnd(instance.isExtendableEnd())
            .isSchedulableBeforeWorkingHours(instance.isSchedulableBeforeWorkingHours())
            .isSchedulableAfterWorkingHours(instance.isSchedulableAfterWorkingHours())
            .isOverwritingRouteTermination(instance.isOverwritingRouteTermination())
            .isTimeAdjustableAnchor(instance.isTimeAdjustableAnchor())
            .typeName(instance.typeName())
            .build();
    }

    /**
     * Creates a builder for {@link EventPillarNode EventPillarNode}.
     * <pre>
     * EventPillarNode.builder()
     *    .attachedResourceId(String) // optional {@link AbstractOptimizationConfig.AbstractEventPillarNode#attachedResourceId() attachedResourceId}
     *    .onlyScheduledInCompany(boolean) // optional {@link AbstractOptimizationConfig.AbstractEventPillarNode#onlyScheduledInCompany() onlyScheduledInCompany}
     *    .isExtendableEnd(boolean) // optional {@link AbstractOptimizationConfig.AbstractEventPillarNode#isExtendableEnd() isExtendableEnd}
     *    .isSchedulableBeforeWorkingHours(boolean) // optional {@link AbstractOptimizationConfig.AbstractEventPillarNode#isSchedulableBeforeWorkingHours() isSchedulableBeforeWorkingHours}
     *    .isSchedulableAfterWorkingHours(boolean) // optional {@link AbstractOptimizationConfig.AbstractEventPillarNode#isSchedulableAfterWorkingHours() isSchedulableAfterWorkingHours}
     *    .isOverwritingRouteTermination(boolean) // optional {@link AbstractOptimizationConfig.AbstractEventPillarNode#isOverwritingRouteTermination() isOverwritingRouteTermination}
     *    .isTimeAdjustableAnchor(boolean) // optional {@link AbstractOptimizationConfig.AbstractEventPillarNode#isTimeAdjustableAnchor() isTimeAdjustableAnchor}
     *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractEventPillarNode#typeName() typeName}
     *    .build();
     * </pre>
     * @return A new EventPillarNode builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link EventPillarNode EventPillarNode}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractEventPillarNode", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long OPT_BIT_ATTACHED_RESOURCE_ID = 0x1L;
        private static final long OPT_BIT_ONLY_SCHEDULED_IN_COMPANY = 0x2L;
        private static final long OPT_BIT_IS_EXTENDABLE_END = 0x4L;
        private static final long OPT_BIT_IS_SCHEDULABLE_BEFORE_WORKING_HOURS = 0x8L;
        private static final long OPT_BIT_IS_SCHEDULABLE_AFTER_WORKING_HOURS = 0x10L;
        private static final long OPT_BIT_IS_OVERWRITING_ROUTE_TERMINATION = 0x20L;
        private static final long OPT_BIT_IS_TIME_ADJUSTABLE_ANCHOR = 0x40L;
        private static final long OPT_BIT_TYPE_NAME = 0x80L;
        private long optBits;

        private @Nullable String attachedResourceId;
        private boolean onlyScheduledInCompany;
        private boolean isExtendableEnd;
        private boolean isSchedulableBeforeWorkingHours;
        private boolean isSchedulableAfterWorkingHours;
        private boolean isOverwritingRouteTermination;
        private boolean isTimeAdjustableAnchor;
        private @Nullable String typeName;

        private Builder() {
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#attachedResourceId() attachedResourceId} attribute.
         * @param attachedResourceId The value for attachedResourceId 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder attachedResourceId(String attachedResourceId) {
            checkNotIsSet(attachedResourceIdIsSet(), "attachedResourceId");
            this.attachedResourceId = Objects.requireNonNull(attachedResourceId, "attachedResourceId");
            optBits |= OPT_BIT_ATTACHED_RESOURCE_ID;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEventPillarNode#attachedResourceId() attachedResourceId} to attachedResourceId.
         * @param attachedResourceId The value for attachedResourceId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("attachedResourceId")
        @CanIgnoreReturnValue 
        public final Builder attachedResourceId(Optional<String> attachedResourceId) {
            checkNotIsSet(attachedResourceIdIsSet(), "attachedResourceId");
            this.attachedResourceId = attachedResourceId.orElse(null);
            optBits |= OPT_BIT_ATTACHED_RESOURCE_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#onlyScheduledInCompany() onlyScheduledInCompany} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractEventPillarNode#onlyScheduledInCompany() onlyScheduledInCompany}.</em> 
         * @param onlyScheduledInCompany The value for onlyScheduledInCompany 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("onlyScheduledInCompany")
        @CanIgnoreReturnValue 
        public final Builder onlyScheduledInCompany(boolean onlyScheduledInCompany) {
            checkNotIsSet(onlyScheduledInCompanyIsSet(), "onlyScheduledInCompany");
            this.onlyScheduledInCompany = onlyScheduledInCompany;
            optBits |= OPT_BIT_ONLY_SCHEDULED_IN_COMPANY;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isExtendableEnd() isExtendableEnd} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractEventPillarNode#isExtendableEnd() isExtendableEnd}.</em> 
         * @param isExtendableEnd The value for isExtendableEnd 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("isExtendableEnd")
        @CanIgnoreReturnValue 
        public final Builder isExtendableEnd(boolean isExtendableEnd) {
            checkNotIsSet(isExtendableEndIsSet(), "isExtendableEnd");
            this.isExtendableEnd = isExtendableEnd;
            optBits |= OPT_BIT_IS_EXTENDABLE_END;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isSchedulableBeforeWorkingHours() isSchedulableBeforeWorkingHours} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractEventPillarNode#isSchedulableBeforeWorkingHours() isSchedulableBeforeWorkingHours}.</em> 
         * @param isSchedulableBeforeWorkingHours The value for isSchedulableBeforeWorkingHours 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("isSchedulableBeforeWorkingHours")
        @CanIgnoreReturnValue 
        public final Builder isSchedulableBeforeWorkingHours(boolean isSchedulableBeforeWorkingHours) {
            checkNotIsSet(isSchedulableBeforeWorkingHoursIsSet(), "isSchedulableBeforeWorkingHours");
            this.isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
            optBits |= OPT_BIT_IS_SCHEDULABLE_BEFORE_WORKING_HOURS;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isSchedulableAfterWorkingHours() isSchedulableAfterWorkingHours} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractEventPillarNode#isSchedulableAfterWorkingHours() isSchedulableAfterWorkingHours}.</em> 
         * @param isSchedulableAfterWorkingHours The value for isSchedulableAfterWorkingHours 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("isSchedulableAfterWorkingHours")
        @CanIgnoreReturnValue 
        public final Builder isSchedulableAfterWorkingHours(boolean isSchedulableAfterWorkingHours) {
            checkNotIsSet(isSchedulableAfterWorkingHoursIsSet(), "isSchedulableAfterWorkingHours");
            this.isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
            optBits |= OPT_BIT_IS_SCHEDULABLE_AFTER_WORKING_HOURS;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isOverwritingRouteTermination() isOverwritingRouteTermination} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractEventPillarNode#isOverwritingRouteTermination() isOverwritingRouteTermination}.</em> 
         * @param isOverwritingRouteTermination The value for isOverwritingRouteTermination 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("isOverwritingRouteTermination")
        @CanIgnoreReturnValue 
        public final Builder isOverwritingRouteTermination(boolean isOverwritingRouteTermination) {
            checkNotIsSet(isOverwritingRouteTerminationIsSet(), "isOverwritingRouteTermination");
            this.isOverwritingRouteTermination = isOverwritingRouteTermination;
            optBits |= OPT_BIT_IS_OVERWRITING_ROUTE_TERMINATION;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#isTimeAdjustableAnchor() isTimeAdjustableAnchor} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractEventPillarNode#isTimeAdjustableAnchor() isTimeAdjustableAnchor}.</em> 
         * @param isTimeAdjustableAnchor The value for isTimeAdjustableAnchor 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("isTimeAdjustableAnchor")
        @CanIgnoreReturnValue 
        public final Builder isTimeAdjustableAnchor(boolean isTimeAdjustableAnchor) {
            checkNotIsSet(isTimeAdjustableAnchorIsSet(), "isTimeAdjustableAnchor");
            this.isTimeAdjustableAnchor = isTimeAdjustableAnchor;
            optBits |= OPT_BIT_IS_TIME_ADJUSTABLE_ANCHOR;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEventPillarNode#typeName() typeName} attribute.
         * @param typeName The value for typeName 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typeName")
        @CanIgnoreReturnValue 
        public final Builder typeName(String typeName) {
            checkNotIsSet(typeNameIsSet(), "typeName");
            this.typeName = Objects.requireNonNull(typeName, "typeName");
            optBits |= OPT_BIT_TYPE_NAME;
            return this;
        }

        /**
         * Builds a new {@link EventPillarNode EventPillarNode}.
         * @return An immutable instance of EventPillarNode
         * @throws java.lang.IllegalStateException if attribute initializers form a cycle
         */
        public EventPillarNode build() {
            return validate(new EventPillarNode(this));
        }

        private boolean attachedResourceIdIsSet() {
            return (optBits & OPT_BIT_ATTACHED_RESOURCE_ID) != 0;
        }

        private boolean onlyScheduledInCompanyIsSet() {
            return (optBits & OPT_BIT_ONLY_SCHEDULED_IN_COMPANY) != 0;
        }

        private boolean isExtendableEndIsSet() {
            return (optBits & OPT_BIT_IS_EXTENDABLE_END) != 0;
        }

        private boolean isSchedulableBeforeWorkingHoursIsSet() {
            return (optBits & OPT_BIT_IS_SCHEDULABLE_BEFORE_WORKING_HOURS) != 0;
        }

        private boolean isSchedulableAfterWorkingHoursIsSet() {
            return (optBits & OPT_BIT_IS_SCHEDULABLE_AFTER_WORKING_HOURS) != 0;
        }

        private boolean isOverwritingRouteTerminationIsSet() {
            return (optBits & OPT_BIT_IS_OVERWRITING_ROUTE_TERMINATION) != 0;
        }

        private boolean isTimeAdjustableAnchorIsSet() {
            return (optBits & OPT_BIT_IS_TIME_ADJUSTABLE_ANCHOR) != 0;
        }

        private boolean typeNameIsSet() {
            return (optBits & OPT_BIT_TYPE_NAME) != 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) throw new IllegalStateException("Builder of EventPillarNode is strict, attribute is already set: " + name);
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractEventPillarNode", generator = "Immutables")
    private final class InitShim {
        private byte onlyScheduledInCompanyBuildStage = STAGE_UNINITIALIZED;
        private boolean onlyScheduledInCompany;

        boolean onlyScheduledInCompany() {
            if (onlyScheduledInCompanyBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (onlyScheduledInCompanyBuildStage == STAGE_UNINITIALIZED) {
                onlyScheduledInCompanyBuildStage = STAGE_INITIALIZING;
                this.onlyScheduledInCompany = EventPillarNode.super.onlyScheduledInCompany();
                onlyScheduledInCompanyBuildStage = STAGE_INITIALIZED;
            }
            return this.onlyScheduledInCompany;
        }

        void onlyScheduledInCompany(boolean onlyScheduledInCompany) {
            this.onlyScheduledInCompany = onlyScheduledInCompany;
            onlyScheduledInCompanyBuildStage = STAGE_INITIALIZED;
        }

        private byte isExtendableEndBuildStage = STAGE_UNINITIALIZED;
        private boolean isExtendableEnd;

        boolean isExtendableEnd() {
            if (isExtendableEndBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (isExtendableEndBuildStage == STAGE_UNINITIALIZED) {
                isExtendableEndBuildStage = STAGE_INITIALIZING;
                this.isExtendableEnd = EventPillarNode.super.isExtendableEnd();
                isExtendableEndBuildStage = STAGE_INITIALIZED;
            }
            return this.isExtendableEnd;
        }

        void isExtendableEnd(boolean isExtendableEnd) {
            this.isExtendableEnd = isExtendableEnd;
            isExtendableEndBuildStage = STAGE_INITIALIZED;
        }

        private byte isSchedulableBeforeWorkingHoursBuildStage = STAGE_UNINITIALIZED;
        private boolean isSchedulableBeforeWorkingHours;

        boolean isSchedulableBeforeWorkingHours() {
            if (isSchedulableBeforeWorkingHoursBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (isSchedulableBeforeWorkingHoursBuildStage == STAGE_UNINITIALIZED) {
                isSchedulableBeforeWorkingHoursBuildStage = STAGE_INITIALIZING;
                this.isSchedulableBeforeWorkingHours = EventPillarNode.super.isSchedulableBeforeWorkingHours();
                isSchedulableBeforeWorkingHoursBuildStage = STAGE_INITIALIZED;
            }
            return this.isSchedulableBeforeWorkingHours;
        }

        void isSchedulableBeforeWorkingHours(boolean isSchedulableBeforeWorkingHours) {
            this.isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
            isSchedulableBeforeWorkingHoursBuildStage = STAGE_INITIALIZED;
        }

        private byte isSchedulableAfterWorkingHoursBuildStage = STAGE_UNINITIALIZED;
        private boolean isSchedulableAfterWorkingHours;

        boolean isSchedulableAfterWorkingHours() {
            if (isSchedulableAfterWorkingHoursBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (isSchedulableAfterWorkingHoursBuildStage == STAGE_UNINITIALIZED) {
                isSchedulableAfterWorkingHoursBuildStage = STAGE_INITIALIZING;
                this.isSchedulableAfterWorkingHours = EventPillarNode.super.isSchedulableAfterWorkingHours();
                isSchedulableAfterWorkingHoursBuildStage = STAGE_INITIALIZED;
            }
            return this.isSchedulableAfterWorkingHours;
        }

        void isSchedulableAfterWorkingHours(boolean isSchedulableAfterWorkingHours) {
            this.isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
            isSchedulableAfterWorkingHoursBuildStage = STAGE_INITIALIZED;
        }

        private byte isOverwritingRouteTerminationBuildStage = STAGE_UNINITIALIZED;
        private boolean isOverwritingRouteTermination;

        boolean isOverwritingRouteTermination() {
            if (isOverwritingRouteTerminationBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (isOverwritingRouteTerminationBuildStage == STAGE_UNINITIALIZED) {
                isOverwritingRouteTerminationBuildStage = STAGE_INITIALIZING;
                this.isOverwritingRouteTermination = EventPillarNode.super.isOverwritingRouteTermination();
                isOverwritingRouteTerminationBuildStage = STAGE_INITIALIZED;
            }
            return this.isOverwritingRouteTermination;
        }

        void isOverwritingRouteTermination(boolean isOverwritingRouteTermination) {
            this.isOverwritingRouteTermination = isOverwritingRouteTermination;
            isOverwritingRouteTerminationBuildStage = STAGE_INITIALIZED;
        }

        private byte isTimeAdjustableAnchorBuildStage = STAGE_UNINITIALIZED;
        private boolean isTimeAdjustableAnchor;

        boolean isTimeAdjustableAnchor() {
            if (isTimeAdjustableAnchorBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (isTimeAdjustableAnchorBuildStage == STAGE_UNINITIALIZED) {
                isTimeAdjustableAnchorBuildStage = STAGE_INITIALIZING;
                this.isTimeAdjustableAnchor = EventPillarNode.super.isTimeAdjustableAnchor();
                isTimeAdjustableAnchorBuildStage = STAGE_INITIALIZED;
            }
            return this.isTimeAdjustableAnchor;
        }

        void isTimeAdjustableAnchor(boolean isTimeAdjustableAnchor) {
            this.isTimeAdjustableAnchor = isTimeAdjustableAnchor;
            isTimeAdjustableAnchorBuildStage = STAGE_INITIALIZED;
        }

        private byte typeNameBuildStage = STAGE_UNINITIALIZED;
        private String typeName;

        String typeName() {
            if (typeNameBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (typeNameBuildStage == STAGE_UNINITIALIZED) {
                typeNameBuildStage = STAGE_INITIALIZING;
                this.typeName = Objects.requireNonNull(EventPillarNode.super.typeName(), "typeName");
                typeNameBuildStage = STAGE_INITIALIZED;
            }
            return this.typeName;
        }

        void typeName(String typeName) {
            this.typeName = typeName;
            typeNameBuildStage = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (onlyScheduledInCompanyBuildStage == STAGE_INITIALIZING) attributes.add("onlyScheduledInCompany");
            if (isExtendableEndBuildStage == STAGE_INITIALIZING) attributes.add("isExtendableEnd");
            if (isSchedulableBeforeWorkingHoursBuildStage == STAGE_INITIALIZING) attributes.add("isSchedulableBeforeWorkingHours");
            if (isSchedulableAfterWorkingHoursBuildStage == STAGE_INITIALIZING) attributes.add("isSchedulableAfterWorkingHours");
            if (isOverwritingRouteTerminationBuildStage == STAGE_INITIALIZING) attributes.add("isOverwritingRouteTermination");
            if (isTimeAdjustableAnchorBuildStage == STAGE_INITIALIZING) attributes.add("isTimeAdjustableAnchor");
            if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
            return "Cannot build EventPillarNode, attribute initializers form cycle " + attributes;
        }
    }

    @Deprecated
    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(from = "AbstractOptimizationConfig.AbstractEventPillarNode", generator = "Immutables")
    @SuppressWarnings({"unused", "Immutable"})
    static final class Json extends AbstractOptimizationConfig.AbstractEventPillarNode {
        @JsonIgnore @Nullable Optional<String> _attachedResourceId = Optional.empty();
        @JsonIgnore boolean attachedResourceIdIsSet;
        @JsonIgnore boolean _onlyScheduledInCompany;
        @JsonIgnore boolean onlyScheduledInCompanyIsSet;
        @JsonIgnore boolean _isExtendableEnd;
        @JsonIgnore boolean isExtendableEndIsSet;
        @JsonIgnore boolean _isSchedulableBeforeWorkingHours;
        @JsonIgnore boolean isSchedulableBeforeWorkingHoursIsSet;
        @JsonIgnore boolean _isSchedulableAfterWorkingHours;
        @JsonIgnore boolean isSchedulableAfterWorkingHoursIsSet;
        @JsonIgnore boolean _isOverwritingRouteTermination;
        @JsonIgnore boolean isOverwritingRouteTerminationIsSet;
        @JsonIgnore boolean _isTimeAdjustableAnchor;
        @JsonIgnore boolean isTimeAdjustableAnchorIsSet;
        @JsonIgnore @Nullable String _typeName;
        @JsonIgnore boolean typeNameIsSet;

        @JsonProperty("attachedResourceId")
        @Schema(description="The attached resourceId. An event pillar must be visited by this specific resource. The optimizer guarantees architectural compliance — this is a hard constraint.", name="attachedResourceId", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setAttachedResourceId(Optional<String> attachedResourceId) {
            this._attachedResourceId = attachedResourceId;
            this.attachedResourceIdIsSet = null != attachedResourceId;
        }

        @JsonProperty("onlyScheduledInCompany")
        @Schema(description="If true, this event pillar is only scheduled when the attached resource belongs to the same organizational group. Prevents cross-company assignments in multi-fleet scenarios.", name="onlyScheduledInCompany", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setOnlyScheduledInCompany(boolean onlyScheduledInCompany) {
            this._onlyScheduledInCompany = onlyScheduledInCompany;
            this.onlyScheduledInCompanyIsSet = true;
        }

        @JsonProperty("isExtendableEnd")
        @Schema(description="If true, the event pillar's end time can be extended beyond its defined opening-hour boundary to accommodate scheduling needs. Useful for flexible-duration events like meetings or calls.", name="isExtendableEnd", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setIsExtendableEnd(boolean isExtendableEnd) {
            this._isExtendableEnd = isExtendableEnd;
            this.isExtendableEndIsSet = true;
        }

        @JsonProperty("isSchedulableBeforeWorkingHours")
        @Schema(description="If true, the optimizer may schedule this event pillar before the resource's official working-hours start. Enables pre-shift mandatory events (e.g. morning briefings, pre-route phone calls).", name="isSchedulableBeforeWorkingHours", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setIsSchedulableBeforeWorkingHours(boolean isSchedulableBeforeWorkingHours) {
            this._isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
            this.isSchedulableBeforeWorkingHoursIsSet = true;
        }

        @JsonProperty("isSchedulableAfterWorkingHours")
        @Schema(description="If true, the optimizer may schedule this event pillar after the resource's official working-hours end. Enables post-shift mandatory events (e.g. end-of-day reporting, handover calls).", name="isSchedulableAfterWorkingHours", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setIsSchedulableAfterWorkingHours(boolean isSchedulableAfterWorkingHours) {
            this._isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
            this.isSchedulableAfterWorkingHoursIsSet = true;
        }

        @JsonProperty("isOverwritingRouteTermination")
        @Schema(description="The boolean isOverwritingRouteTermination. Instead of using the default termination element of the route, the geoPillar will be used as so-called endAnchor.", name="isOverwritingRouteTermination", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setIsOverwritingRouteTermination(boolean isOverwritingRouteTermination) {
            this._isOverwritingRouteTermination = isOverwritingRouteTermination;
            this.isOverwritingRouteTerminationIsSet = true;
        }

        @JsonProperty("isTimeAdjustableAnchor")
        @Schema(description="If true, the anchor timing derived from this event pillar is allowed to shift within the working-hour boundaries. Enables the optimizer to adjust the schedule around fixed events while maintaining the pillar's role as a route anchor point.", name="isTimeAdjustableAnchor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setIsTimeAdjustableAnchor(boolean isTimeAdjustableAnchor) {
            this._isTimeAdjustableAnchor = isTimeAdjustableAnchor;
            this.isTimeAdjustableAnchorIsSet = true;
        }

        @JsonProperty("typeName")
        @Schema(description="The typeName of the object", name="typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "EventPillarNode", example = "EventPillarNode")
        public void setTypeName(String typeName) {
            this._typeName = typeName;
            this.typeNameIsSet = null != typeName;
        }

        @Override
        public Optional<String> attachedResourceId() { throw new UnsupportedOperationException(); }

        @Override
        public boolean onlyScheduledInCompany() { throw new UnsupportedOperationException(); }

        @Override
        public boolean isExtendableEnd() { throw new UnsupportedOperationException(); }

        @Override
        public boolean isSchedulableBeforeWorkingHours() { throw new UnsupportedOperationException(); }

        @Override
        public boolean isSchedulableAfterWorkingHours() { throw new UnsupportedOperationException(); }

        @Override
        public boolean isOverwritingRouteTermination() { throw new UnsupportedOperationException(); }

        @Override
        public boolean isTimeAdjustableAnchor() { throw new UnsupportedOperationException(); }

        @Override
        public String typeName() { throw new UnsupportedOperationException(); }
    }
}

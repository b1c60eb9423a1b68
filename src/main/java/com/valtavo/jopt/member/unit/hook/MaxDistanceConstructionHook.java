package com.valtavo.jopt.member.unit.hook;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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
@Generated(from = "AbstractMaxDistanceConstructionHook", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class MaxDistanceConstructionHook extends AbstractMaxDistanceConstructionHook
{
	private final String typeName;
	private final boolean isActive;
	private final boolean prioritizeNodeConnectorOnFallbackSpeed;
	private final boolean onlyApplyOnce;
	private final HookInvocationPosition invocationPosition;
	private final Duration drivenTime;
	private final Quantity<Length> drivenDistance;

	private MaxDistanceConstructionHook(
		String typeName,
		boolean isActive,
		boolean prioritizeNodeConnectorOnFallbackSpeed,
		boolean onlyApplyOnce,
		HookInvocationPosition invocationPosition,
		Duration drivenTime,
		Quantity<Length> drivenDistance)
	{
		this.typeName = Objects.requireNonNull(typeName, "typeName");
		this.isActive = isActive;
		this.prioritizeNodeConnectorOnFallbackSpeed = prioritizeNodeConnectorOnFallbackSpeed;
		this.onlyApplyOnce = onlyApplyOnce;
		this.invocationPosition = Objects.requireNonNull(invocationPosition, "invocationPosition");
		this.drivenTime = Objects.requireNonNull(drivenTime, "drivenTime");
		this.drivenDistance = Objects.requireNonNull(drivenDistance, "drivenDistance");
		this.initializer = null;
	}

	private MaxDistanceConstructionHook(Builder builder)
	{
		this.isActive = builder.isActive;
		this.prioritizeNodeConnectorOnFallbackSpeed = builder.prioritizeNodeConnectorOnFallbackSpeed;
		this.onlyApplyOnce = builder.onlyApplyOnce;
		this.drivenTime = builder.drivenTime;
		this.drivenDistance = builder.drivenDistance;
		if (builder.typeName != null)
		{
			this.initializer.initTypeName(builder.typeName);
		}
		if (builder.invocationPosition != null)
		{
			this.initializer.initInvocationPosition(builder.invocationPosition);
		}
		this.typeName = this.initializer.getTypeName();
		this.invocationPosition = this.initializer.getInvocationPosition();
		this.initializer = null;
	}

	private MaxDistanceConstructionHook(
		MaxDistanceConstructionHook original,
		String typeName,
		boolean isActive,
		boolean prioritizeNodeConnectorOnFallbackSpeed,
		boolean onlyApplyOnce,
		HookInvocationPosition invocationPosition,
		Duration drivenTime,
		Quantity<Length> drivenDistance)
	{
		this.typeName = typeName;
		this.isActive = isActive;
		this.prioritizeNodeConnectorOnFallbackSpeed = prioritizeNodeConnectorOnFallbackSpeed;
		this.onlyApplyOnce = onlyApplyOnce;
		this.invocationPosition = invocationPosition;
		this.drivenTime = drivenTime;
		this.drivenDistance = drivenDistance;
		this.initializer = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonProperty("typeName")
	public String getTypeName()
	{
		Initializer initializer = this.initializer;
		return initializer != null ? initializer.getTypeName() : typeName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonProperty(value = "isActive", required = true)
	public boolean isActive()
	{
		return isActive;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonProperty(value = "prioritizeNodeConnectorOnFallbackSpeed", required = true)
	public boolean isPrioritizeNodeConnectorOnFallbackSpeed()
	{
		return prioritizeNodeConnectorOnFallbackSpeed;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonProperty(value = "onlyApplyOnce", required = true)
	public boolean isOnlyApplyOnce()
	{
		return onlyApplyOnce;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonProperty("invocationPosition")
	public HookInvocationPosition getInvocationPosition()
	{
		Initializer initializer = this.initializer;
		return initializer != null ? initializer.getInvocationPosition() : invocationPosition;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonProperty(value = "drivenTime", required = true)
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	public Duration getDrivenTime()
	{
		return drivenTime;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonProperty(value = "drivenDistance", required = true)
	public Quantity<Length> getDrivenDistance()
	{
		return drivenDistance;
	}

	/**
	 * Copy the current immutable object by setting a value for the
	 * {@link AbstractMaxDistanceConstructionHook#getTypeName() typeName} attribute.
	 * A value equality check is used to prevent copying of the same
	 * value by returning {@code this}.
	 *
	 * @param value A new value for typeName
	 * @return A modified copy of the {@code this} object
	 */
	public final MaxDistanceConstructionHook withTypeName(String value)
	{
		String newValue = Objects.requireNonNull(value, "typeName");
		if (this.typeName.equals(newValue))
		{
			return this;
		}
		return new MaxDistanceConstructionHook(
			this,
			newValue,
			this.isActive,
			this.prioritizeNodeConnectorOnFallbackSpeed,
			this.onlyApplyOnce,
			this.invocationPosition,
			this.drivenTime,
			this.drivenDistance);
	}

	/**
	 * Copy the current immutable object by setting a value for the
	 * {@link AbstractMaxDistanceConstructionHook#isActive() isActive} attribute.
	 * A value equality check is used to prevent copying of the same value by
	 * returning {@code this}.
	 *
	 * @param value A new value for isActive
	 * @return A modified copy of the {@code this} object
	 */
	@Override
	public final MaxDistanceConstructionHook withActive(boolean value)
	{
		if (this.isActive == value)
		{
			return this;
		}
		return new MaxDistanceConstructionHook(
			this,
			this.typeName,
			value,
			this.prioritizeNodeConnectorOnFallbackSpeed,
			this.onlyApplyOnce,
			this.invocationPosition,
			this.drivenTime,
			this.drivenDistance);
	}

	/**
	 * Copy the current immutable object by setting a value for the
	 * {@link AbstractMaxDistanceConstructionHook#isPrioritizeNodeConnectorOnFallbackSpeed()
	 * prioritizeNodeConnectorOnFallbackSpeed} attribute.
	 * A value equality check is used to prevent copying of the same value by
	 * returning {@code this}.
	 *
	 * @param value A new value for prioritizeNodeConnectorOnFallbackSpeed
	 * @return A modified copy of the {@code this} object
	 */
	public final MaxDistanceConstructionHook withPrioritizeNodeConnectorOnFallbackSpeed(boolean value)
	{
		if (this.prioritizeNodeConnectorOnFallbackSpeed == value)
		{
			return this;
		}
		return new MaxDistanceConstructionHook(
			this,
			this.typeName,
			this.isActive,
			value,
			this.onlyApplyOnce,
			this.invocationPosition,
			this.drivenTime,
			this.drivenDistance);
	}

	/**
	 * Copy the current immutable object by setting a value for the
	 * {@link AbstractMaxDistanceConstructionHook#isOnlyApplyOnce() onlyApplyOnce}
	 * attribute.
	 * A value equality check is used to prevent copying of the same value by
	 * returning {@code this}.
	 *
	 * @param value A new value for onlyApplyOnce
	 * @return A modified copy of the {@code this} object
	 */
	public final MaxDistanceConstructionHook withOnlyApplyOnce(boolean value)
	{
		if (this.onlyApplyOnce == value)
		{
			return this;
		}
		return new MaxDistanceConstructionHook(
			this,
			this.typeName,
			this.isActive,
			this.prioritizeNodeConnectorOnFallbackSpeed,
			value,
			this.invocationPosition,
			this.drivenTime,
			this.drivenDistance);
	}

	/**
	 * Copy the current immutable object by setting a value for the
	 * {@link AbstractMaxDistanceConstructionHook#getInvocationPosition()
	 * invocationPosition} attribute.
	 * A shallow reference equality check is used to prevent copying of the
	 * same value by returning {@code this}.
	 *
	 * @param value A new value for invocationPosition
	 * @return A modified copy of the {@code this} object
	 */
	public final MaxDistanceConstructionHook withInvocationPosition(HookInvocationPosition value)
	{
		HookInvocationPosition newValue = Objects.requireNonNull(value, "invocationPosition");
		if (this.invocationPosition == newValue)
		{
			return this;
		}
		return new MaxDistanceConstructionHook(
			this,
			this.typeName,
			this.isActive,
			this.prioritizeNodeConnectorOnFallbackSpeed,
			this.onlyApplyOnce,
			newValue,
			this.drivenTime,
			this.drivenDistance);
	}

	/**
	 * Copy the current immutable object by setting a value for the
	 * {@link AbstractMaxDistanceConstructionHook#getDrivenTime() drivenTime} attribute.
	 * A shallow reference equality check is used to prevent copying of the
	 * same value by returning {@code this}.
	 *
	 * @param value A new value for drivenTime
	 * @return A modified copy of the {@code this} object
	 */
	public final MaxDistanceConstructionHook withDrivenTime(Duration value)
	{
		if (this.drivenTime == value)
		{
			return this;
		}
		Duration newValue = Objects.requireNonNull(value, "drivenTime");
		return new MaxDistanceConstructionHook(
			this,
			this.typeName,
			this.isActive,
			this.prioritizeNodeConnectorOnFallbackSpeed,
			this.onlyApplyOnce,
			this.invocationPosition,
			newValue,
			this.drivenDistance);
	}

	/**
	 * Copy the current immutable object by setting a value for the
	 * {@link AbstractMaxDistanceConstructionHook#getDrivenDistance() drivenDistance}
	 * attribute.
	 * A shallow reference equality check is used to prevent copying of the
	 * same value by returning {@code this}.
	 *
	 * @param value A new value for drivenDistance
	 * @return A modified copy of the {@code this} object
	 */
	public final MaxDistanceConstructionHook withDrivenDistance(Quantity<Length> value)
	{
		if (this.drivenDistance == value)
		{
			return this;
		}
		Quantity<Length> newValue = Objects.requireNonNull(value, "drivenDistance");
		return new MaxDistanceConstructionHook(
			this,
			this.typeName,
			this.isActive,
			this.prioritizeNodeConnectorOnFallbackSpeed,
			this.onlyApplyOnce,
			this.invocationPosition,
			this.drivenTime,
			newValue);
	}

	/**
	 * This instance is equal to all instances of {@code MaxDistanceConstructionHook} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another)
	{
		if (this == another)
		{
			return true;
		}
		return another instanceof MaxDistanceConstructionHook
			&& equalTo((MaxDistanceConstructionHook) another);
	}

	private boolean equalTo(MaxDistanceConstructionHook another)
	{
		return typeName.equals(another.typeName)
			&& isActive == another.isActive
			&& prioritizeNodeConnectorOnFallbackSpeed == another.prioritizeNodeConnectorOnFallbackSpeed
			&& onlyApplyOnce == another.onlyApplyOnce
			&& invocationPosition.equals(another.invocationPosition)
			&& drivenTime.equals(another.drivenTime)
			&& drivenDistance.equals(another.drivenDistance);
	}

	/**
	 * Computes a hash code from attributes: {@code typeName}, {@code isActive}, {@code prioritizeNodeConnectorOnFallbackSpeed}, {@code onlyApplyOnce}, {@code invocationPosition}, {@code drivenTime}, {@code drivenDistance}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode()
	{
		int h = 5381;
		h += (h << 5) + typeName.hashCode();
		h += (h << 5) + Booleans.hashCode(isActive);
		h += (h << 5) + Booleans.hashCode(prioritizeNodeConnectorOnFallbackSpeed);
		h += (h << 5) + Booleans.hashCode(onlyApplyOnce);
		h += (h << 5) + invocationPosition.hashCode();
		h += (h << 5) + drivenTime.hashCode();
		h += (h << 5) + drivenDistance.hashCode();
		return h;
	}

	/**
	 * Prints the immutable value {@code MaxDistanceConstructionHook} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString()
	{
		return MoreObjects.toStringHelper("MaxDistanceConstructionHook")
			.omitNullValues()
			.add("typeName", typeName)
			.add("isActive", isActive)
			.add("prioritizeNodeConnectorOnFallbackSpeed", prioritizeNodeConnectorOnFallbackSpeed)
			.add("onlyApplyOnce", onlyApplyOnce)
			.add("invocationPosition", invocationPosition)
			.add("drivenTime", drivenTime)
			.add("drivenDistance", drivenDistance)
			.toString();
	}

	/**
	 * Builds an instance from the values Jackson collected in the delegate.
	 * Boolean attributes are only passed on if they were present in the input.
	 */
	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static MaxDistanceConstructionHook fromJson(JsonDelegate json)
	{
		Builder builder = MaxDistanceConstructionHook.builder();
		if (json.typeName != null)
		{
			builder.setTypeName(json.typeName);
		}
		if (json.isActiveSet)
		{
			builder.setActive(json.isActive);
		}
		if (json.prioritizeNodeConnectorOnFallbackSpeedSet)
		{
			builder.setPrioritizeNodeConnectorOnFallbackSpeed(json.prioritizeNodeConnectorOnFallbackSpeed);
		}
		if (json.onlyApplyOnceSet)
		{
			builder.setOnlyApplyOnce(json.onlyApplyOnce);
		}
		if (json.invocationPosition != null)
		{
			builder.setInvocationPosition(json.invocationPosition);
		}
		if (json.drivenTime != null)
		{
			builder.setDrivenTime(json.drivenTime);
		}
		if (json.drivenDistance != null)
		{
			builder.setDrivenDistance(json.drivenDistance);
		}
		return builder.build();
	}

	/**
	 * Construct a new immutable {@code MaxDistanceConstructionHook} instance.
	 *
	 * @param typeName The value for the {@code typeName} attribute
	 * @param isActive The value for the {@code isActive} attribute
	 * @param prioritizeNodeConnectorOnFallbackSpeed The value for the {@code prioritizeNodeConnectorOnFallbackSpeed} attribute
	 * @param onlyApplyOnce The value for the {@code onlyApplyOnce} attribute
	 * @param invocationPosition The value for the {@code invocationPosition} attribute
	 * @param drivenTime The value for the {@code drivenTime} attribute
	 * @param drivenDistance The value for the {@code drivenDistance} attribute
	 * @return An immutable MaxDistanceConstructionHook instance
	 */
	public static MaxDistanceConstructionHook create(
		String typeName,
		boolean isActive,
		boolean prioritizeNodeConnectorOnFallbackSpeed,
		boolean onlyApplyOnce,
		HookInvocationPosition invocationPosition,
		Duration drivenTime,
		Quantity<Length> drivenDistance)
	{
		return new MaxDistanceConstructionHook(
			typeName,
			isActive,
			prioritizeNodeConnectorOnFallbackSpeed,
			onlyApplyOnce,
			invocationPosition,
			drivenTime,
			drivenDistance);
	}

	/**
	 * Creates an immutable copy of a {@link AbstractMaxDistanceConstructionHook} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable MaxDistanceConstructionHook instance
	 */
	public static MaxDistanceConstructionHook copyOf(AbstractMaxDistanceConstructionHook instance)
	{
		if (instance instanceof MaxDistanceConstructionHook)
		{
			return (MaxDistanceConstructionHook) instance;
		}
		return MaxDistanceConstructionHook.builder()
			.copyFrom(instance)
			.build();
	}

	/**
	 * Creates a builder for {@link MaxDistanceConstructionHook MaxDistanceConstructionHook}.
	 *
	 * @return A new MaxDistanceConstructionHook builder
	 */
	public static MaxDistanceConstructionHook.Builder builder()
	{
		return new MaxDistanceConstructionHook.Builder();
	}

	// Default value of typeName as computed by the abstract type
	private String superGetTypeName()
	{
		return super.getTypeName();
	}

	// Default value of invocationPosition as computed by the abstract type
	private HookInvocationPosition superGetInvocationPosition()
	{
		return super.getInvocationPosition();
	}

	/**
	 * Builds instances of type {@link MaxDistanceConstructionHook MaxDistanceConstructionHook}.
	 * Initialize attributes and then invoke the {@link #build()} method to create an
	 * immutable instance.
	 * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
	 * but instead used immediately to create instances.</em>
	 */
	@Generated(from = "AbstractMaxDistanceConstructionHook", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder
	{
		private static final long INIT_BIT_IS_ACTIVE = 0x1L;
		private static final long INIT_BIT_PRIORITIZE_NODE_CONNECTOR_ON_FALLBACK_SPEED = 0x2L;
		private static final long INIT_BIT_ONLY_APPLY_ONCE = 0x4L;
		private static final long INIT_BIT_DRIVEN_TIME = 0x8L;
		private static final long INIT_BIT_DRIVEN_DISTANCE = 0x10L;
		private long initBits = 0x1fL;
		private @Nullable String typeName;
		private boolean isActive;
		private boolean prioritizeNodeConnectorOnFallbackSpeed;
		private boolean onlyApplyOnce;
		private @Nullable HookInvocationPosition invocationPosition;
		private @Nullable Duration drivenTime;
		private @Nullable Quantity<Length> drivenDistance;

		private Builder()
		{
		}

		/**
		 * Fill a builder with attribute values from the provided {@code AbstractMaxDistanceConstructionHook} instance.
		 * @param instance The instance from which to copy values
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue 
		public final Builder copyFrom(AbstractMaxDistanceConstructionHook instance)
		{
			Objects.requireNonNull(instance, "instance");
			setTypeName(instance.getTypeName());
			setActive(instance.isActive());
			setPrioritizeNodeConnectorOnFallbackSpeed(instance.isPrioritizeNodeConnectorOnFallbackSpeed());
			setOnlyApplyOnce(instance.isOnlyApplyOnce());
			setInvocationPosition(instance.getInvocationPosition());
			setDrivenTime(instance.getDrivenTime());
			setDrivenDistance(instance.getDrivenDistance());
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractMaxDistanceConstructionHook#getTypeName() typeName} attribute.
		 * @param typeName The value for typeName 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("typeName")
		@CanIgnoreReturnValue 
		public final Builder setTypeName(String typeName)
		{
			this.typeName = Objects.requireNonNull(typeName, "typeName");
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractMaxDistanceConstructionHook#isActive() isActive} attribute.
		 * @param isActive The value for isActive 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "isActive", required = true)
		@CanIgnoreReturnValue 
		public final Builder setActive(boolean isActive)
		{
			this.isActive = isActive;
			initBits &= ~INIT_BIT_IS_ACTIVE;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractMaxDistanceConstructionHook#isPrioritizeNodeConnectorOnFallbackSpeed()
		 * prioritizeNodeConnectorOnFallbackSpeed} attribute.
		 * @param prioritizeNodeConnectorOnFallbackSpeed The value for prioritizeNodeConnectorOnFallbackSpeed 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "prioritizeNodeConnectorOnFallbackSpeed", required = true)
		@CanIgnoreReturnValue 
		public final Builder setPrioritizeNodeConnectorOnFallbackSpeed(boolean prioritizeNodeConnectorOnFallbackSpeed)
		{
			this.prioritizeNodeConnectorOnFallbackSpeed = prioritizeNodeConnectorOnFallbackSpeed;
			initBits &= ~INIT_BIT_PRIORITIZE_NODE_CONNECTOR_ON_FALLBACK_SPEED;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractMaxDistanceConstructionHook#isOnlyApplyOnce() onlyApplyOnce} attribute.
		 * @param onlyApplyOnce The value for onlyApplyOnce 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "onlyApplyOnce", required = true)
		@CanIgnoreReturnValue 
		public final Builder setOnlyApplyOnce(boolean onlyApplyOnce)
		{
			this.onlyApplyOnce = onlyApplyOnce;
			initBits &= ~INIT_BIT_ONLY_APPLY_ONCE;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractMaxDistanceConstructionHook#getInvocationPosition() invocationPosition}
		 * attribute.
		 * @param invocationPosition The value for invocationPosition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("invocationPosition")
		@CanIgnoreReturnValue 
		public final Builder setInvocationPosition(HookInvocationPosition invocationPosition)
		{
			this.invocationPosition = Objects.requireNonNull(invocationPosition, "invocationPosition");
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractMaxDistanceConstructionHook#getDrivenTime() drivenTime} attribute.
		 * @param drivenTime The value for drivenTime 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "drivenTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue 
		public final Builder setDrivenTime(Duration drivenTime)
		{
			this.drivenTime = Objects.requireNonNull(drivenTime, "drivenTime");
			initBits &= ~INIT_BIT_DRIVEN_TIME;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractMaxDistanceConstructionHook#getDrivenDistance() drivenDistance} attribute.
		 * @param drivenDistance The value for drivenDistance 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "drivenDistance", required = true)
		@CanIgnoreReturnValue 
		public final Builder setDrivenDistance(Quantity<Length> drivenDistance)
		{
			this.drivenDistance = Objects.requireNonNull(drivenDistance, "drivenDistance");
			initBits &= ~INIT_BIT_DRIVEN_DISTANCE;
			return this;
		}

		/**
		 * Builds a new {@link MaxDistanceConstructionHook MaxDistanceConstructionHook}.
		 * @return An immutable instance of MaxDistanceConstructionHook
		 * @throws IllegalStateException if any required attributes are missing
		 */
		public MaxDistanceConstructionHook build()
		{
			if (initBits != 0)
			{
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
			return new MaxDistanceConstructionHook(this);
		}

		private String formatRequiredAttributesMessage()
		{
			List<String> attributes = new ArrayList<>();
			if ((initBits & INIT_BIT_IS_ACTIVE) != 0)
			{
				attributes.add("isActive");
			}
			if ((initBits & INIT_BIT_PRIORITIZE_NODE_CONNECTOR_ON_FALLBACK_SPEED) != 0)
			{
				attributes.add("prioritizeNodeConnectorOnFallbackSpeed");
			}
			if ((initBits & INIT_BIT_ONLY_APPLY_ONCE) != 0)
			{
				attributes.add("onlyApplyOnce");
			}
			if ((initBits & INIT_BIT_DRIVEN_TIME) != 0)
			{
				attributes.add("drivenTime");
			}
			if ((initBits & INIT_BIT_DRIVEN_DISTANCE) != 0)
			{
				attributes.add("drivenDistance");
			}
			return "Cannot build MaxDistanceConstructionHook, some of required attributes are not set " + attributes;
		}
	}

	private transient volatile Initializer initializer = new Initializer();

	private static final byte STATE_UNINITIALIZED = 0;
	private static final byte STATE_IN_PROGRESS = -1;
	private static final byte STATE_INITIALIZED = 1;

	@Generated(from = "AbstractMaxDistanceConstructionHook", generator = "Immutables")
	private final class Initializer
	{
		final MaxDistanceConstructionHook owner = MaxDistanceConstructionHook.this;

		private byte typeState = STATE_UNINITIALIZED;
		private String typeName;

		String getTypeName()
		{
			if (typeState == STATE_IN_PROGRESS)
			{
				throw new IllegalStateException(describeCycle());
			}

			if (typeState == STATE_UNINITIALIZED)
			{
				typeState = STATE_IN_PROGRESS;
				this.typeName = Objects.requireNonNull(owner.superGetTypeName(), "typeName");
				typeState = STATE_INITIALIZED;
			}
			return this.typeName;
		}

		void initTypeName(String typeName)
		{
			this.typeName = typeName;
			typeState = STATE_INITIALIZED;
		}

		private byte invocationState = STATE_UNINITIALIZED;
		private HookInvocationPosition invocationPosition;

		HookInvocationPosition getInvocationPosition()
		{
			if (invocationState == STATE_IN_PROGRESS)
			{
				throw new IllegalStateException(describeCycle());
			}

			if (invocationState == STATE_UNINITIALIZED)
			{
				invocationState = STATE_IN_PROGRESS;
				this.invocationPosition = Objects.requireNonNull(owner.superGetInvocationPosition(), "invocationPosition");
				invocationState = STATE_INITIALIZED;
			}
			return this.invocationPosition;
		}

		void initInvocationPosition(HookInvocationPosition invocationPosition)
		{
			this.invocationPosition = invocationPosition;
			invocationState = STATE_INITIALIZED;
		}

		private String describeCycle()
		{
			List<String> attributes = new ArrayList<>();
			if (typeState == STATE_IN_PROGRESS)
			{
				attributes.add("typeName");
			}
			if (invocationState == STATE_IN_PROGRESS)
			{
				attributes.add("invocationPosition");
			}
			return "Cannot build MaxDistanceConstructionHook, attribute initializers form cycle " + attributes;
		}
	}

	/**
	 * @deprecated This is here only for Jackson.
	 *             Use {@link #builder()} instead.
	 *             This instance is used to initialize attributes of a builder.
	 *             Invoking any method on this instance is undefined behavior.
	 */
	@Deprecated
	@JsonDeserialize
	@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
	@Generated(from = "AbstractMaxDistanceConstructionHook", generator = "Immutables")
	static final class JsonDelegate extends AbstractMaxDistanceConstructionHook
	{
		@JsonIgnore @Nullable String typeName;
		@JsonIgnore boolean isActive;
		@JsonIgnore boolean isActiveSet;
		@JsonIgnore boolean prioritizeNodeConnectorOnFallbackSpeed;
		@JsonIgnore boolean prioritizeNodeConnectorOnFallbackSpeedSet;
		@JsonIgnore boolean onlyApplyOnce;
		@JsonIgnore boolean onlyApplyOnceSet;
		@JsonIgnore @Nullable HookInvocationPosition invocationPosition;
		@JsonIgnore @Nullable Duration drivenTime;
		@JsonIgnore @Nullable Quantity<Length> drivenDistance;

		@JsonProperty("typeName") 
		public void setTypeName(String typeName)
		{
			this.typeName = typeName;
		}

		@JsonProperty(value = "isActive", required = true) 
		public void setActive(boolean isActive)
		{
			this.isActive = isActive;
			this.isActiveSet = true;
		}

		@JsonProperty(value = "prioritizeNodeConnectorOnFallbackSpeed", required = true) 
		public void setPrioritizeNodeConnectorOnFallbackSpeed(boolean prioritizeNodeConnectorOnFallbackSpeed)
		{
			this.prioritizeNodeConnectorOnFallbackSpeed = prioritizeNodeConnectorOnFallbackSpeed;
			this.prioritizeNodeConnectorOnFallbackSpeedSet = true;
		}

		@JsonProperty(value = "onlyApplyOnce", required = true) 
		public void setOnlyApplyOnce(boolean onlyApplyOnce)
		{
			this.onlyApplyOnce = onlyApplyOnce;
			this.onlyApplyOnceSet = true;
		}

		@JsonProperty("invocationPosition") 
		public void setInvocationPosition(HookInvocationPosition invocationPosition)
		{
			this.invocationPosition = invocationPosition;
		}

		@JsonProperty(value = "drivenTime", required = true) 
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		public void setDrivenTime(Duration drivenTime)
		{
			this.drivenTime = drivenTime;
		}

		@JsonProperty(value = "drivenDistance", required = true) 
		public void setDrivenDistance(Quantity<Length> drivenDistance)
		{
			this.drivenDistance = drivenDistance;
		}

		@Override
		public String getTypeName()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean isActive()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean isPrioritizeNodeConnectorOnFallbackSpeed()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean isOnlyApplyOnce()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public HookInvocationPosition getInvocationPosition()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Duration getDrivenTime()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Quantity<Length> getDrivenDistance()
		{
			throw new UnsupportedOperationException();
		}
	}
}

package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractWeightItem}
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractWeightItem", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class WeightItem extends WeightItemBase
{
	private final String														name;
	@Nullable
	private final Function<PropertyProviderHelper, Double>						getterFunction;
	@Nullable
	private final BiConsumer<PropertyProviderHelper, Double>					setterFunction;
	private final double														sensitivityFactor;

	private WeightItem(
		String name,
		Optional<? extends Function<PropertyProviderHelper, Double>> getterFunction,
		Optional<? extends BiConsumer<PropertyProviderHelper, Double>> setterFunction)
	{
		this.name = Objects.requireNonNull(name, "name");
		this.getterFunction = getterFunction.orElse(null);
		this.setterFunction = setterFunction.orElse(null);
		this.sensitivityFactor = super.getSensitivityFactor();
	}

	private WeightItem(Builder builder)
	{
		this.name = builder.name;
		this.getterFunction = builder.getterFunction;
		this.setterFunction = builder.setterFunction;
		this.sensitivityFactor = builder.sensitivityFactorIsSet() ? builder.sensitivityFactor : super.getSensitivityFactor();
	}

	private WeightItem(
		String name,
		@Nullable Function<PropertyProviderHelper, Double> getterFunction,
		@Nullable BiConsumer<PropertyProviderHelper, Double> setterFunction,
		double sensitivityFactor)
	{
		this.name = name;
		this.getterFunction = getterFunction;
		this.setterFunction = setterFunction;
		this.sensitivityFactor = sensitivityFactor;
	}

	@Override
	@JsonProperty(value = "name", required = true)
	public String getName()
	{
		return name;
	}

	@Override
	@JsonProperty("getterFunction")
	@JsonIgnore
	public Optional<Function<PropertyProviderHelper, Double>> getGetterFunction()
	{
		return Optional.ofNullable(getterFunction);
	}

	@Override
	@JsonProperty("setterFunction")
	@JsonIgnore
	public Optional<BiConsumer<PropertyProviderHelper, Double>> getSetterFunction()
	{
		return Optional.ofNullable(setterFunction);
	}

	@Override
	@JsonProperty("sensitivityFactor")
	public double getSensitivityFactor()
	{
		return sensitivityFactor;
	}

	public final WeightItem withName(String value)
	{
		String newValue = Objects.requireNonNull(value, "name");
		if (this.name.equals(newValue))
		{
			return this;
		}
		return new WeightItem(newValue, this.getterFunction, this.setterFunction, this.sensitivityFactor);
	}

	public final WeightItem withGetterFunction(Function<PropertyProviderHelper, Double> value)
	{
		Function<PropertyProviderHelper, Double> newValue = Objects.requireNonNull(value, "getterFunction");
		if (this.getterFunction == newValue)
		{
			return this;
		}
		return new WeightItem(this.name, newValue, this.setterFunction, this.sensitivityFactor);
	}

	public final WeightItem withGetterFunction(Optional<? extends Function<PropertyProviderHelper, Double>> optional)
	{
		Function<PropertyProviderHelper, Double> newValue = optional.orElse(null);
		if (this.getterFunction == newValue)
		{
			return this;
		}
		return new WeightItem(this.name, newValue, this.setterFunction, this.sensitivityFactor);
	}

	public final WeightItem withSetterFunction(BiConsumer<PropertyProviderHelper, Double> value)
	{
		BiConsumer<PropertyProviderHelper, Double> newValue = Objects.requireNonNull(value, "setterFunction");
		if (this.setterFunction == newValue)
		{
			return this;
		}
		return new WeightItem(this.name, this.getterFunction, newValue, this.sensitivityFactor);
	}

	public final WeightItem withSetterFunction(Optional<? extends BiConsumer<PropertyProviderHelper, Double>> optional)
	{
		BiConsumer<PropertyProviderHelper, Double> newValue = optional.orElse(null);
		if (this.setterFunction == newValue)
		{
			return this;
		}
		return new WeightItem(this.name, this.getterFunction, newValue, this.sensitivityFactor);
	}

	public final WeightItem withSensitivityFactor(double value)
	{
		if (Double.doubleToLongBits(this.sensitivityFactor) == Double.doubleToLongBits(value))
		{
			return this;
		}
		return new WeightItem(this.name, this.getterFunction, this.setterFunction, value);
	}

	@Override
	public boolean equals(@Nullable Object another)
	{
		if (this == another)
		{
			return true;
		}
		return another instanceof WeightItem && equalTo((WeightItem) another);
	}

	private boolean equalTo(WeightItem another)
	{
		return name.equals(another.name)
			&& Objects.equals(getterFunction, another.getterFunction)
			&& Objects.equals(setterFunction, another.setterFunction)
			&& Double.doubleToLongBits(sensitivityFactor) == Double.doubleToLongBits(another.sensitivityFactor);
	}

	@Override
	public int hashCode()
	{
		int h = 5381;
		h += (h << 5) + name.hashCode();
		h += (h << 5) + Objects.hashCode(getterFunction);
		h += (h << 5) + Objects.hashCode(setterFunction);
		h += (h << 5) + Doubles.hashCode(sensitivityFactor);
		return h;
	}

	@Override
	public String toString()
	{
		return MoreObjects.toStringHelper("WeightItem")
			.omitNullValues()
			.add("name", name)
			.add("getterFunction", getterFunction)
			.add("setterFunction", setterFunction)
			.add("sensitivityFactor", sensitivityFactor)
			.toString();
	}

	//
	// Static
	//

	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static WeightItem fromJson(Json json)
	{
		Builder builder = (Builder) builder();
		if (json.name != null)
		{
			builder.withName(json.name);
		}
		if (json.getterFunctionIsSet)
		{
			builder.withGetterFunction(json.getterFunction);
		}
		if (json.setterFunctionIsSet)
		{
			builder.withSetterFunction(json.setterFunction);
		}
		if (json.sensitivityFactorIsSet)
		{
			builder.withSensitivityFactor(json.sensitivityFactor);
		}
		return builder.build();
	}

	public static WeightItem of(
		String name,
		Optional<? extends Function<PropertyProviderHelper, Double>> getterFunction,
		Optional<? extends BiConsumer<PropertyProviderHelper, Double>> setterFunction)
	{
		return new WeightItem(name, getterFunction, setterFunction);
	}

	/*
	 * Creates an immutable copy of a {@link AbstractWeightItem} value. Uses accessors to get values to initialize the new
	 * immutable instance. If an instance is already immutable, it is returned as is.
	 */
	public static WeightItem copyOf(WeightItemBase instance)
	{
		if (instance instanceof WeightItem)
		{
			return (WeightItem) instance;
		}

		return ((Builder) builder()).withName(instance.getName())
			.withGetterFunction(instance.getGetterFunction())
			.withSetterFunction(instance.getSetterFunction())
			.withSensitivityFactor(instance.getSensitivityFactor())
			.build();
	}

	public static BuildStart builder()
	{
		return new Builder();
	}

	/**
	 * Holder used for JSON deserialization
	 */
	@Deprecated
	@JsonDeserialize
	@Generated(from = "AbstractWeightItem", generator = "Immutables")
	static final class Json extends WeightItemBase
	{
		@JsonIgnore
		@Nullable
		String name;
		@JsonIgnore
		@Nullable
		Optional<Function<PropertyProviderHelper, Double>> getterFunction = Optional.empty();
		@JsonIgnore
		boolean getterFunctionIsSet;
		@JsonIgnore
		@Nullable
		Optional<BiConsumer<PropertyProviderHelper, Double>> setterFunction = Optional.empty();
		@JsonIgnore
		boolean setterFunctionIsSet;
		@JsonIgnore
		double sensitivityFactor;
		@JsonIgnore
		boolean sensitivityFactorIsSet;

		@JsonProperty(value = "name", required = true)
		public void setName(String name)
		{
			this.name = name;
		}

		@JsonProperty("getterFunction")
		@JsonIgnore
		public void setGetterFunction(Optional<Function<PropertyProviderHelper, Double>> getterFunction)
		{
			this.getterFunction = getterFunction;
			this.getterFunctionIsSet = null != getterFunction;
		}

		@JsonProperty("setterFunction")
		@JsonIgnore
		public void setSetterFunction(Optional<BiConsumer<PropertyProviderHelper, Double>> setterFunction)
		{
			this.setterFunction = setterFunction;
			this.setterFunctionIsSet = null != setterFunction;
		}

		@JsonProperty("sensitivityFactor")
		public void setSensitivityFactor(double sensitivityFactor)
		{
			this.sensitivityFactor = sensitivityFactor;
			this.sensitivityFactorIsSet = true;
		}

		@Override
		public String getName()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Optional<Function<PropertyProviderHelper, Double>> getGetterFunction()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Optional<BiConsumer<PropertyProviderHelper, Double>> getSetterFunction()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public double getSensitivityFactor()
		{
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Strict builder: every attribute may only be set once
	 */
	@Generated(from = "AbstractWeightItem", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder implements BuildFinal, BuildStart
	{
		private static final long						INIT_BIT_NAME					= 1L;
		private static final long						OPT_BIT_GETTER_FUNCTION			= 1L;
		private static final long						OPT_BIT_SETTER_FUNCTION			= 2L;
		private static final long						OPT_BIT_SENSITIVITY_FACTOR		= 4L;
		private long									initBits						= INIT_BIT_NAME;
		private long									optBits;
		@Nullable
		private String									name;
		@Nullable
		private Function<PropertyProviderHelper, Double>	getterFunction;
		@Nullable
		private BiConsumer<PropertyProviderHelper, Double>	setterFunction;
		private double									sensitivityFactor;

		private Builder()
		{
		}

		@Override
		@JsonProperty(value = "name", required = true)
		@CanIgnoreReturnValue
		public final Builder withName(String name)
		{
			checkNotIsSet(nameIsSet(), "name");
			this.name = Objects.requireNonNull(name, "name");
			initBits &= ~INIT_BIT_NAME;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Builder withGetterFunction(Function<PropertyProviderHelper, Double> getterFunction)
		{
			checkNotIsSet(getterFunctionIsSet(), "getterFunction");
			this.getterFunction = Objects.requireNonNull(getterFunction, "getterFunction");
			optBits |= OPT_BIT_GETTER_FUNCTION;
			return this;
		}

		@Override
		@JsonProperty("getterFunction")
		@JsonIgnore
		@CanIgnoreReturnValue
		public final Builder withGetterFunction(Optional<? extends Function<PropertyProviderHelper, Double>> getterFunction)
		{
			checkNotIsSet(getterFunctionIsSet(), "getterFunction");
			this.getterFunction = getterFunction.orElse(null);
			optBits |= OPT_BIT_GETTER_FUNCTION;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Builder withSetterFunction(BiConsumer<PropertyProviderHelper, Double> setterFunction)
		{
			checkNotIsSet(setterFunctionIsSet(), "setterFunction");
			this.setterFunction = Objects.requireNonNull(setterFunction, "setterFunction");
			optBits |= OPT_BIT_SETTER_FUNCTION;
			return this;
		}

		@Override
		@JsonProperty("setterFunction")
		@JsonIgnore
		@CanIgnoreReturnValue
		public final Builder withSetterFunction(Optional<? extends BiConsumer<PropertyProviderHelper, Double>> setterFunction)
		{
			checkNotIsSet(setterFunctionIsSet(), "setterFunction");
			this.setterFunction = setterFunction.orElse(null);
			optBits |= OPT_BIT_SETTER_FUNCTION;
			return this;
		}

		@Override
		@JsonProperty("sensitivityFactor")
		@CanIgnoreReturnValue
		public final Builder withSensitivityFactor(double sensitivityFactor)
		{
			checkNotIsSet(sensitivityFactorIsSet(), "sensitivityFactor");
			this.sensitivityFactor = sensitivityFactor;
			optBits |= OPT_BIT_SENSITIVITY_FACTOR;
			return this;
		}

		@Override
		public WeightItem build()
		{
			checkRequiredAttributes();
			return new WeightItem(this);
		}

		private boolean getterFunctionIsSet()
		{
			return (optBits & OPT_BIT_GETTER_FUNCTION) != 0L;
		}

		private boolean setterFunctionIsSet()
		{
			return (optBits & OPT_BIT_SETTER_FUNCTION) != 0L;
		}

		private boolean sensitivityFactorIsSet()
		{
			return (optBits & OPT_BIT_SENSITIVITY_FACTOR) != 0L;
		}

		private boolean nameIsSet()
		{
			return (initBits & INIT_BIT_NAME) == 0L;
		}

		private static void checkNotIsSet(boolean isSet, String name)
		{
			if (isSet)
			{
				throw new IllegalStateException("Builder of WeightItem is strict, attribute is already set: ".concat(name));
			}
		}

		private void checkRequiredAttributes()
		{
			if (initBits != 0L)
			{
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
		}

		private String formatRequiredAttributesMessage()
		{
			List<String> attributes = new ArrayList<>();
			if (!nameIsSet())
			{
				attributes.add("name");
			}
			return "Cannot build WeightItem, some of required attributes are not set " + attributes;
		}
	}

	/**
	 * Stage requiring the name
	 */
	@Generated(from = "AbstractWeightItem", generator = "Immutables")
	public interface NameBuildStage
	{
		BuildFinal withName(String name);
	}

	/**
	 * First stage of the builder
	 */
	@Generated(from = "AbstractWeightItem", generator = "Immutables")
	public interface BuildStart extends NameBuildStage
	{
	}

	/**
	 * Final stage: optional attributes and build
	 */
	@Generated(from = "AbstractWeightItem", generator = "Immutables")
	public interface BuildFinal
	{
		@CanIgnoreReturnValue
		BuildFinal withGetterFunction(Function<PropertyProviderHelper, Double> getterFunction);

		@CanIgnoreReturnValue
		BuildFinal withGetterFunction(Optional<? extends Function<PropertyProviderHelper, Double>> getterFunction);

		@CanIgnoreReturnValue
		BuildFinal withSetterFunction(BiConsumer<PropertyProviderHelper, Double> setterFunction);

		@CanIgnoreReturnValue
		BuildFinal withSetterFunction(Optional<? extends BiConsumer<PropertyProviderHelper, Double>> setterFunction);

		@CanIgnoreReturnValue
		BuildFinal withSensitivityFactor(double sensitivityFactor);

		WeightItem build();
	}
}

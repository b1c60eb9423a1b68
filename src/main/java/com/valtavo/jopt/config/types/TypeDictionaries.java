package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractTypeDictionaries", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class TypeDictionaries extends AbstractOptimizationConfig.AbstractTypeDictionaries {
	private final ImmutableList<TypeDictionary> typeDictionaries;

	private TypeDictionaries(Iterable<? extends TypeDictionary> typeDictionaries) {
		this.typeDictionaries = ImmutableList.copyOf(typeDictionaries);
	}

	private TypeDictionaries(TypeDictionaries.Builder builder) {
		this.typeDictionaries = (builder.typeDictionariesIsSet())
				? builder.typeDictionaries.build()
				: ImmutableList.copyOf(super.typeDictionaries());
	}

	private TypeDictionaries(
			TypeDictionaries original,
			ImmutableList<TypeDictionary> typeDictionaries) {
		this.typeDictionaries = typeDictionaries;
	}

	/**
	 * @return The value of the {@code typeDictionaries} attribute
	 */
	@JsonProperty("typeDictionaries")
	@Override
	public ImmutableList<TypeDictionary> typeDictionaries() {
		return typeDictionaries;
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeDictionaries#typeDictionaries() typeDictionaries} attribute.
	 * @param elements The elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final TypeDictionaries withTypeDictionaries(TypeDictionary... elements) {
		ImmutableList<TypeDictionary> newValue = ImmutableList.copyOf(elements);
		return new TypeDictionaries(this, newValue);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeDictionaries#typeDictionaries() typeDictionaries} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param elements An iterable of typeDictionaries elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final TypeDictionaries withTypeDictionaries(Iterable<? extends TypeDictionary> elements) {
		if (this.typeDictionaries == elements) return this;
		ImmutableList<TypeDictionary> newValue = ImmutableList.copyOf(elements);
		return new TypeDictionaries(this, newValue);
	}

	/**
	 * This instance is equal to all instances of {@code TypeDictionaries} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) return true;
		return another instanceof TypeDictionaries
			&& equalsByValue((TypeDictionaries) another);
	}

	private boolean equalsByValue(TypeDictionaries another) {
		return typeDictionaries.equals(another.typeDictionaries);
	}

	/**
	 * Computes a hash code from attributes: {@code typeDictionaries}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + typeDictionaries.hashCode();
		return h;
	}

	/**
	 * Prints the immutable value {@code TypeDictionaries} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper("TypeDictionaries")
			.omitNullValues()
			.add("typeDictionaries", typeDictionaries)
			.toString();
	}

	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static TypeDictionaries fromJson(Json json) {
		TypeDictionaries.Builder builder = TypeDictionaries.builder();
		if (json.typeDictionariesIsSet) {
			builder.addAllTypeDictionaries(json._typeDictionaries);
		}
		return builder.build();
	}

	/**
	 * Construct a new immutable {@code TypeDictionaries} instance.
	 * @param typeDictionaries The value for the {@code typeDictionaries} attribute
	 * @return An immutable TypeDictionaries instance
	 */
	public static TypeDictionaries of(List<TypeDictionary> typeDictionaries) {
		return of((Iterable<? extends TypeDictionary>) typeDictionaries);
	}

	/**
	 * Construct a new immutable {@code TypeDictionaries} instance.
	 * @param typeDictionaries The value for the {@code typeDictionaries} attribute
	 * @return An immutable TypeDictionaries instance
	 */
	public static TypeDictionaries of(Iterable<? extends TypeDictionary> typeDictionaries) {
		return new TypeDictionaries(typeDictionaries);
	}

	/**
	 * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractTypeDictionaries} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable TypeDictionaries instance
	 */
	static TypeDictionaries copyOf(AbstractOptimizationConfig.AbstractTypeDictionaries instance) {
		if (instance instanceof TypeDictionaries) {
			return (TypeDictionaries) instance;
		}
		return TypeDictionaries.builder()
			.from(instance)
			.build();
	}

	/**
	 * Creates a builder for {@link TypeDictionaries TypeDictionaries}.
	 * <pre>
	 * TypeDictionaries.builder()
	 *    .addTypeDictionaries|addAllTypeDictionaries(com.valtavo.jopt.config.types.TypeDictionary) // {@link TypeDictionaries#typeDictionaries() typeDictionaries} elements
	 *    .build();
	 * </pre>
	 * @return A new TypeDictionaries builder
	 */
	public static TypeDictionaries.Builder builder() {
		return new TypeDictionaries.Builder();
	}

	/**
	 * Need a JSON-bindable class to deserialize TypeDictionaries.
	 */
	@Deprecated
	@JsonDeserialize
	@Generated(from = "AbstractOptimizationConfig.AbstractTypeDictionaries", generator = "Immutables")
	static final class Json
			extends AbstractOptimizationConfig.AbstractTypeDictionaries {
		@JsonIgnore
		@Nullable
		List<TypeDictionary> _typeDictionaries = ImmutableList.of();
	
		@JsonIgnore
		boolean typeDictionariesIsSet;
	
		@JsonProperty("typeDictionaries")
		public void setTypeDictionaries(List<TypeDictionary> typeDictionaries) {
			this._typeDictionaries = typeDictionaries;
			this.typeDictionariesIsSet = null != typeDictionaries;
		}
	
		@Override
		public List<TypeDictionary> typeDictionaries() { throw new UnsupportedOperationException(); }
	
	}

	/**
	 * Builds instances of type {@link TypeDictionaries TypeDictionaries}.
	 * Initialize attributes and then invoke the {@link #build()} method to create an
	 * immutable instance.
	 * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
	 * but instead used immediately to create instances.</em>
	 */
	@Generated(from = "AbstractOptimizationConfig.AbstractTypeDictionaries", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder {
		private static final long OPT_BIT_TYPE_DICTIONARIES = 0x1L;
		private long optBits;
	
		private ImmutableList.Builder<TypeDictionary> typeDictionaries = ImmutableList.builder();
	
		private Builder() {
		}
	
		/**
		 * Fill a builder with attribute values from the provided {@code TypeDictionaries} instance.
		 * @param instance The instance from which to copy values
		 * @return {@code this} builder for use in a chained invocation
		 */
		public final Builder from(TypeDictionaries instance) {
			return from((AbstractOptimizationConfig.AbstractTypeDictionaries) instance);
		}
	
		@CanIgnoreReturnValue 
		final Builder from(AbstractOptimizationConfig.AbstractTypeDictionaries instance) {
			Objects.requireNonNull(instance, "instance");
			addAllTypeDictionaries(instance.typeDictionaries());
			return this;
		}
	
		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractTypeDictionaries#typeDictionaries() typeDictionaries} list.
		 * @param element A typeDictionaries element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addTypeDictionaries(TypeDictionary element) {
			this.typeDictionaries.add(element);
			optBits |= OPT_BIT_TYPE_DICTIONARIES;
			return this;
		}
	
		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractTypeDictionaries#typeDictionaries() typeDictionaries} list.
		 * @param elements An array of typeDictionaries elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addTypeDictionaries(TypeDictionary... elements) {
			this.typeDictionaries.add(elements);
			optBits |= OPT_BIT_TYPE_DICTIONARIES;
			return this;
		}
	
		/**
		 * Sets or replaces all elements for {@link AbstractOptimizationConfig.AbstractTypeDictionaries#typeDictionaries() typeDictionaries} list.
		 * @param elements An iterable of typeDictionaries elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("typeDictionaries")
		@CanIgnoreReturnValue
		public final Builder typeDictionaries(Iterable<? extends TypeDictionary> elements) {
			this.typeDictionaries = ImmutableList.builder();
			return addAllTypeDictionaries(elements);
		}
	
		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractTypeDictionaries#typeDictionaries() typeDictionaries} list.
		 * @param elements An iterable of typeDictionaries elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addAllTypeDictionaries(Iterable<? extends TypeDictionary> elements) {
			this.typeDictionaries.addAll(elements);
			optBits |= OPT_BIT_TYPE_DICTIONARIES;
			return this;
		}
	
		/**
		 * Builds a new {@link TypeDictionaries TypeDictionaries}.
		 * @return An immutable instance of TypeDictionaries
		 */
		public TypeDictionaries build() {
			return new TypeDictionaries(this);
		}
	
		private boolean typeDictionariesIsSet() {
			return (optBits & OPT_BIT_TYPE_DICTIONARIES) != 0;
		}
	}
}

package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Map;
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
@Generated(from = "AbstractOptimizationConfig.AbstractTypeDictionary", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class TypeDictionary extends AbstractOptimizationConfig.AbstractTypeDictionary {
	private final ImmutableMap<Integer, String> mapping;
	private final ImmutableList<String> typeNames;

	private TypeDictionary(
			Map<Integer, ? extends String> mapping,
			Iterable<String> typeNames) {
		this.mapping = ImmutableMap.copyOf(mapping);
		this.typeNames = ImmutableList.copyOf(typeNames);
	}

	private TypeDictionary(
			TypeDictionary original,
			ImmutableMap<Integer, String> mapping,
			ImmutableList<String> typeNames) {
		this.mapping = mapping;
		this.typeNames = typeNames;
	}

	/**
	 * @return The value of the {@code mapping} attribute
	 */
	@JsonProperty("mapping")
	@Override
	public ImmutableMap<Integer, String> mapping() {
		return mapping;
	}

	/**
	 * @return The value of the {@code typeNames} attribute
	 */
	@JsonProperty("typeNames")
	@Override
	public ImmutableList<String> typeNames() {
		return typeNames;
	}

	/**
	 * Copy the current immutable object by replacing the {@link #mapping()} map with the specified map.
	 * Nulls are not permitted as keys or values.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param entries The entries to be added to the mapping map
	 * @return A modified copy of {@code this} object
	 */
	public final TypeDictionary withMapping(Map<Integer, ? extends String> entries) {
		if (this.mapping == entries) return this;
		ImmutableMap<Integer, String> newValue = ImmutableMap.copyOf(entries);
		return new TypeDictionary(this, newValue, this.typeNames);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeDictionary#typeNames() typeNames} attribute.
	 * @param elements The elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final TypeDictionary withTypeNames(String... elements) {
		ImmutableList<String> newValue = ImmutableList.copyOf(elements);
		return new TypeDictionary(this, this.mapping, newValue);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeDictionary#typeNames() typeNames} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param elements An iterable of typeNames elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final TypeDictionary withTypeNames(Iterable<String> elements) {
		if (this.typeNames == elements) return this;
		ImmutableList<String> newValue = ImmutableList.copyOf(elements);
		return new TypeDictionary(this, this.mapping, newValue);
	}

	/**
	 * This instance is equal to all instances of {@code TypeDictionary} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) return true;
		return another instanceof TypeDictionary
			&& equalsByValue((TypeDictionary) another);
	}

	private boolean equalsByValue(TypeDictionary another) {
		return mapping.equals(another.mapping)
			&& typeNames.equals(another.typeNames);
	}

	/**
	 * Computes a hash code from attributes: {@code mapping}, {@code typeNames}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + mapping.hashCode();
		h += (h << 5) + typeNames.hashCode();
		return h;
	}

	/**
	 * Prints the immutable value {@code TypeDictionary} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper("TypeDictionary")
			.omitNullValues()
			.add("mapping", mapping)
			.add("typeNames", typeNames)
			.toString();
	}

	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static TypeDictionary fromJson(Json json) {
		TypeDictionary.Builder builder = TypeDictionary.builder();
		if (json._mapping != null) {
			builder.putAllMapping(json._mapping);
		}
		if (json._typeNames != null) {
			builder.addAllTypeNames(json._typeNames);
		}
		return builder.build();
	}

	/**
	 * Construct a new immutable {@code TypeDictionary} instance.
	 * @param mapping The value for the {@code mapping} attribute
	 * @param typeNames The value for the {@code typeNames} attribute
	 * @return An immutable TypeDictionary instance
	 */
	public static TypeDictionary of(Map<Integer, String> mapping, List<String> typeNames) {
		return of(mapping, (Iterable<String>) typeNames);
	}

	/**
	 * Construct a new immutable {@code TypeDictionary} instance.
	 * @param mapping The value for the {@code mapping} attribute
	 * @param typeNames The value for the {@code typeNames} attribute
	 * @return An immutable TypeDictionary instance
	 */
	public static TypeDictionary of(Map<Integer, ? extends String> mapping, Iterable<String> typeNames) {
		return new TypeDictionary(mapping, typeNames);
	}

	/**
	 * Creates an immutable copy of a {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable TypeDictionary instance
	 */
	static TypeDictionary copyOf(com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary instance) {
		if (instance instanceof TypeDictionary) {
			return (TypeDictionary) instance;
		}
		return TypeDictionary.builder()
			.from(instance)
			.build();
	}

	/**
	 * Creates a builder for {@link TypeDictionary TypeDictionary}.
	 * <pre>
	 * TypeDictionary.builder()
	 *    .putMapping|putAllMapping(int =&gt; String) // {@link TypeDictionary#mapping() mapping} mappings
	 *    .addTypeNames|addAllTypeNames(String) // {@link TypeDictionary#typeNames() typeNames} elements
	 *    .build();
	 * </pre>
	 * @return A new TypeDictionary builder
	 */
	public static TypeDictionary.Builder builder() {
		return new TypeDictionary.Builder();
	}

	/**
	 * Need a JSON-bindable class to deserialize TypeDictionary.
	 */
	@Deprecated
	@JsonDeserialize
	@Generated(from = "AbstractOptimizationConfig.AbstractTypeDictionary", generator = "Immutables")
	static final class Json
			extends com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary {
		@JsonIgnore
		@Nullable
		Map<Integer, String> _mapping = ImmutableMap.of();
	
		@JsonIgnore
		@Nullable
		List<String> _typeNames = ImmutableList.of();
	
		@JsonProperty("mapping")
		public void setMapping(Map<Integer, String> mapping) {
			this._mapping = mapping;
		}
	
		@JsonProperty("typeNames")
		public void setTypeNames(List<String> typeNames) {
			this._typeNames = typeNames;
		}
	
		@Override
		public Map<Integer, String> mapping() { throw new UnsupportedOperationException(); }
	
		@Override
		public List<String> typeNames() { throw new UnsupportedOperationException(); }
	
	}

	/**
	 * Builds instances of type {@link TypeDictionary TypeDictionary}.
	 * Initialize attributes and then invoke the {@link #build()} method to create an
	 * immutable instance.
	 * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
	 * but instead used immediately to create instances.</em>
	 */
	@Generated(from = "AbstractOptimizationConfig.AbstractTypeDictionary", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder {
		private ImmutableMap.Builder<Integer, String> mapping = ImmutableMap.builder();
		private ImmutableList.Builder<String> typeNames = ImmutableList.builder();
	
		private Builder() {
		}
	
		/**
		 * Fill a builder with attribute values from the provided {@code TypeDictionary} instance.
		 * @param instance The instance from which to copy values
		 * @return {@code this} builder for use in a chained invocation
		 */
		public final Builder from(TypeDictionary instance) {
			return from((com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary) instance);
		}
	
		@CanIgnoreReturnValue 
		final Builder from(com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary instance) {
			Objects.requireNonNull(instance, "instance");
			putAllMapping(instance.mapping());
			addAllTypeNames(instance.typeNames());
			return this;
		}
	
		/**
		 * Put one entry to the {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary#mapping() mapping} map.
		 * @param key The key in the mapping map
		 * @param value The associated value in the mapping map
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder putMapping(int key, String value) {
			this.mapping.put(key, value);
			return this;
		}
	
		/**
		 * Put one entry to the {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary#mapping() mapping} map. Nulls are not permitted
		 * @param entry The key and value entry
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder putMapping(Map.Entry<Integer, ? extends String> entry) {
			this.mapping.put(entry);
			return this;
		}
	
		/**
		 * Sets or replaces all mappings from the specified map as entries for the {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary#mapping() mapping} map. Nulls are not permitted
		 * @param entries The entries that will be added to the mapping map
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("mapping")
		@CanIgnoreReturnValue
		public final Builder mapping(Map<Integer, ? extends String> entries) {
			this.mapping = ImmutableMap.builder();
			return putAllMapping(entries);
		}
	
		/**
		 * Put all mappings from the specified map as entries to {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary#mapping() mapping} map. Nulls are not permitted
		 * @param entries The entries that will be added to the mapping map
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder putAllMapping(Map<Integer, ? extends String> entries) {
			this.mapping.putAll(entries);
			return this;
		}
	
		/**
		 * Adds one element to {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary#typeNames() typeNames} list.
		 * @param element A typeNames element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addTypeNames(String element) {
			this.typeNames.add(element);
			return this;
		}
	
		/**
		 * Adds elements to {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary#typeNames() typeNames} list.
		 * @param elements An array of typeNames elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addTypeNames(String... elements) {
			this.typeNames.add(elements);
			return this;
		}
	
		/**
		 * Sets or replaces all elements for {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary#typeNames() typeNames} list.
		 * @param elements An iterable of typeNames elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("typeNames")
		@CanIgnoreReturnValue
		public final Builder typeNames(Iterable<String> elements) {
			this.typeNames = ImmutableList.builder();
			return addAllTypeNames(elements);
		}
	
		/**
		 * Adds elements to {@link com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractTypeDictionary#typeNames() typeNames} list.
		 * @param elements An iterable of typeNames elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addAllTypeNames(Iterable<String> elements) {
			this.typeNames.addAll(elements);
			return this;
		}
	
		/**
		 * Builds a new {@link TypeDictionary TypeDictionary}.
		 * @return An immutable instance of TypeDictionary
		 */
		public TypeDictionary build() {
			return new TypeDictionary(null, mapping.build(), typeNames.build());
		}
	}
}

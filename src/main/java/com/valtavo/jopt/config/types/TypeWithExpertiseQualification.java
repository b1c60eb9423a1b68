package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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
@JsonTypeName( value = "TypeWithExpertise")
@Schema( name = "TypeWithExpertiseQualification",
        description = "A string-based skill qualification with expertise levels. Declares a list of type-name/expertise pairs that the resource offers. Matched against TypeWithExpertiseConstraint on nodes to verify both skill presence and required expertise thresholds."
)
@Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class TypeWithExpertiseQualification extends AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification {
  private final ImmutableList<TypeWithExpertise> typesWithExpertise;
  private final String typeName;

  private TypeWithExpertiseQualification(
      Iterable<? extends TypeWithExpertise> typesWithExpertise) {
    this.typesWithExpertise = ImmutableList.copyOf(typesWithExpertise);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private TypeWithExpertiseQualification(Builder builder) {
    this.typesWithExpertise = builder.typesWithExpertise.build();
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private TypeWithExpertiseQualification(
      ImmutableList<TypeWithExpertise> typesWithExpertise,
      String typeName) {
    this.typesWithExpertise = typesWithExpertise;
    this.typeName = typeName;
  }

  /**
   * A list of user-provided type-names and expertise levels. A Constraint type-name with its required expertise must be fulfill by the type-with-expertise Qualification to result in a violation free solution.
   * @return An ImmutableList&lt;TypeWithExpertise&gt;
   */
  @JsonProperty("typesWithExpertise")
  @Schema(description = "A list of user-provided type-names and expertise levels. A Constraint type-name with its required expertise must be fulfill by the type-with-expertise Qualification to result in a violation free solution.",
      name = "typesWithExpertise",
      requiredMode = Schema.RequiredMode.REQUIRED
  )
  @Override
  public ImmutableList<TypeWithExpertise> typesWithExpertise() {
    return typesWithExpertise;
  }

  /**
   * The typeName of the object
   * @return The value of the {@code typeName} attribute
   */
  @Schema(description = "The typeName of the object",
      name = "typeName",
      requiredMode = Schema.RequiredMode.REQUIRED,
      defaultValue = "TypeWithExpertise",
      example = "TypeWithExpertise"
  )
  @JsonProperty("typeName")
  @Override
  public String typeName() {
    return typeName;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification#typesWithExpertise() typesWithExpertise}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final TypeWithExpertiseQualification withTypesWithExpertise(TypeWithExpertise... elements) {
    ImmutableList<TypeWithExpertise> newValue = ImmutableList.copyOf(elements);
    return validate(new TypeWithExpertiseQualification(newValue, this.typeName));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification#typesWithExpertise() typesWithExpertise}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of typesWithExpertise elements to set
   * @return A modified copy of {@code this} object
   */
  public final TypeWithExpertiseQualification withTypesWithExpertise(Iterable<? extends TypeWithExpertise> elements) {
    if (this.typesWithExpertise == elements) return this;
    ImmutableList<TypeWithExpertise> newValue = ImmutableList.copyOf(elements);
    return validate(new TypeWithExpertiseQualification(newValue, this.typeName));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification#typeName() typeName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final TypeWithExpertiseQualification withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return validate(new TypeWithExpertiseQualification(this.typesWithExpertise, newValue));
  }

  /**
   * This instance is equal to all instances of {@code TypeWithExpertiseQualification} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof TypeWithExpertiseQualification
        && equalsByValue((TypeWithExpertiseQualification) another);
  }

  private boolean equalsByValue(TypeWithExpertiseQualification another) {
    return typesWithExpertise.equals(another.typesWithExpertise)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code typesWithExpertise}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + typesWithExpertise.hashCode();
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TypeWithExpertiseQualification} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TypeWithExpertiseQualification")
        .omitNullValues()
        .add("typesWithExpertise", typesWithExpertise)
        .add("typeName", typeName)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static TypeWithExpertiseQualification fromJson(Json json) {
    Builder builder = TypeWithExpertiseQualification.builder();
    if (json._typesWithExpertise != null) {
      builder.addAllTypesWithExpertise(json._typesWithExpertise);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code TypeWithExpertiseQualification} instance.
   * @param typesWithExpertise The value for the {@code typesWithExpertise} attribute
   * @return An immutable TypeWithExpertiseQualification instance
   */
  public static TypeWithExpertiseQualification of(List<TypeWithExpertise> typesWithExpertise) {
    return of((Iterable<? extends TypeWithExpertise>) typesWithExpertise);
  }

  /**
   * Construct a new immutable {@code TypeWithExpertiseQualification} instance.
   * @param typesWithExpertise The value for the {@code typesWithExpertise} attribute
   * @return An immutable TypeWithExpertiseQualification instance
   */
  public static TypeWithExpertiseQualification of(Iterable<? extends TypeWithExpertise> typesWithExpertise) {
    return validate(new TypeWithExpertiseQualification(typesWithExpertise));
  }

  private static TypeWithExpertiseQualification validate(TypeWithExpertiseQualification instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a Qualification value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Qualification instance
   */
  static TypeWithExpertiseQualification copyOf(AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification instance) {
    if (instance instanceof TypeWithExpertiseQualification) {
      return (TypeWithExpertiseQualification) instance;
    }
    return TypeWithExpertiseQualification.builder()
        .addAllTypesWithExpertise(instance.typesWithExpertise())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link TypeWithExpertiseQualification TypeWithExpertiseQualification}.
   * <pre>
   * TypeWithExpertiseQualification.builder()
   *    .addTypesWithExpertise|addAllTypesWithExpertise(com.valtavo.jopt.config.types.TypeWithExpertise) // {@link AbstractTypeWithExpertiseQualification#typesWithExpertise() typesWithExpertise} elements
   *    .typeName(String) // optional {@link AbstractTypeWithExpertiseQualification#typeName() typeName}, defaults to the abstract value
   *    .build();
   * </pre>
   * @return A new TypeWithExpertiseQualification builder
   */
  public static Builder builder() {
    return new Builder();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification {
    @JsonIgnore
    @Nullable
    List<TypeWithExpertise> _typesWithExpertise = ImmutableList.of();
    @JsonIgnore
    @Nullable
    String _typeName;
    @JsonIgnore
    boolean typeNameIsSet;

    /**
     * A list of user-provided type-names and expertise levels. A Constraint type-name with its required expertise must be fulfill by the type-with-expertise Qualification to result in a violation free solution.
     * @param typesWithExpertise typesWithExpertise
     */
    @JsonProperty("typesWithExpertise")
    @Schema(description = "A list of user-provided type-names and expertise levels. A Constraint type-name with its required expertise must be fulfill by the type-with-expertise Qualification to result in a violation free solution.",
        name = "typesWithExpertise",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setTypesWithExpertise(List<TypeWithExpertise> typesWithExpertise) {
      this._typesWithExpertise = typesWithExpertise;
    }

    /**
     * The typeName of the object
     * @param typeName typeName
     */
    @Schema(description = "The typeName of the object",
        name = "typeName",
        requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "TypeWithExpertise",
        example = "TypeWithExpertise"
    )
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = (null != typeName);
    }

    @Override
    public List<TypeWithExpertise> typesWithExpertise() { throw new UnsupportedOperationException(); }

    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link TypeWithExpertiseQualification TypeWithExpertiseQualification}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TYPE_NAME = 0x1L;
    private long optBits;

    private final ImmutableList.Builder<TypeWithExpertise> typesWithExpertise = ImmutableList.builder();
    @Nullable
    private String typeName;

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification#typesWithExpertise() typesWithExpertise} list.
     * @param element A typesWithExpertise element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addTypesWithExpertise(TypeWithExpertise element) {
      this.typesWithExpertise.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification#typesWithExpertise() typesWithExpertise} list.
     * @param elements An array of typesWithExpertise elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addTypesWithExpertise(TypeWithExpertise... elements) {
      this.typesWithExpertise.add(elements);
      return this;
    }

    /**
     * Adds all elements to {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification#typesWithExpertise() typesWithExpertise} list.
     * @param elements An iterable of typesWithExpertise elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("typesWithExpertise")
    @CanIgnoreReturnValue
    public final Builder addAllTypesWithExpertise(Iterable<? extends TypeWithExpertise> elements) {
      this.typesWithExpertise.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseQualification#typeName() typeName} attribute.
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
     * Builds a new {@link TypeWithExpertiseQualification TypeWithExpertiseQualification}.
     * @return An immutable instance of TypeWithExpertiseQualification
     */
    public TypeWithExpertiseQualification build() {
      return validate(new TypeWithExpertiseQualification(this));
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of TypeWithExpertiseQualification is strict, attribute is already set: ".concat(name));
    }
  }
}

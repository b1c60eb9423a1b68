package com.valtavo.jopt.config.json.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJSONConfig.AbstractCreatorSetting", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
public final class CreatorSetting 
	extends AbstractJSONConfig.AbstractCreatorSetting 
{
  private final String creator;

  private CreatorSetting(String creator) {
    this.creator = Objects.requireNonNull(creator, "creator");
  }

  private CreatorSetting(CreatorSetting original, String creator) {
    this.creator = creator;
  }

  /**
   * @return The value of the {@code creator} attribute
   */
  @Override
  @JsonProperty(value = "creator", required = true)
  @Schema(description = "The creator", name = "creator", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  public String creator() {
    return creator;
  }

  public final CreatorSetting withCreator(String value) {
    String newValue = Objects.requireNonNull(value, "creator");
    if (this.creator.equals(newValue)) return this;
    return new CreatorSetting(this, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CreatorSetting
        && equalsByValue((CreatorSetting) another);
  }

  private boolean equalsByValue(CreatorSetting another) {
    return creator.equals(another.creator);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + creator.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CreatorSetting")
        .omitNullValues()
        .add("creator", creator)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static CreatorSetting fromJson(Json json) {
    CreatorSetting.Builder builder = (CreatorSetting.Builder) CreatorSetting.builder();
    if (json._creator != null) {
      builder.creator(json._creator);
    }
    return builder.build();
  }

  public static CreatorSetting of(String creator) {
    return new CreatorSetting(creator);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractCreatorSetting} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CreatorSetting instance
   */
  static CreatorSetting copyOf(AbstractJSONConfig.AbstractCreatorSetting instance) {
    if (instance instanceof CreatorSetting) {
      return (CreatorSetting) instance;
    }
    return CreatorSetting.builder()
        .creator(instance.creator())
        .build();
  }

  /**
   * Creates a builder for {@link CreatorSetting CreatorSetting}.
   * <pre>
   * CreatorSetting.builder()
   *    .creator(String) // required {@link AbstractJSONConfig.AbstractCreatorSetting#creator() creator}
   *    .build();
   * </pre>
   * @return A new CreatorSetting builder
   */
  public static CreatorSetting.CreatorBuildStage builder() {
    return new Builder();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJSONConfig.AbstractCreatorSetting", generator = "Immutables")
  static final class Json extends AbstractJSONConfig.AbstractCreatorSetting {
    @JsonIgnore
    @Nullable String _creator;

    @JsonProperty(value = "creator", required = true)
    @Schema(description = "The creator", name = "creator", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setCreator(String creator) {
      this._creator = creator;
    }

    @Override
    public String creator() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link CreatorSetting CreatorSetting}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig.AbstractCreatorSetting", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, CreatorBuildStage {
    private static final long INIT_BIT_CREATOR = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String creator;

    private Builder() {
    }

    /**
     * Sets the value for the {@link AbstractJSONConfig.AbstractCreatorSetting#creator() creator} attribute.
     * @param creator The value for creator
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "creator", required = true)
    @CanIgnoreReturnValue
    public final Builder creator(String creator) {
      checkNotIsSet(creatorIsSet(), "creator");
      this.creator = Objects.requireNonNull(creator, "creator");
      initBits &= ~INIT_BIT_CREATOR;
      return this;
    }

    /**
     * Builds a new {@link CreatorSetting CreatorSetting}.
     * @return An immutable instance of CreatorSetting
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public CreatorSetting build() {
      checkRequiredAttributes();
      return new CreatorSetting(null, creator);
    }

    private boolean creatorIsSet() {
      return (initBits & INIT_BIT_CREATOR) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of CreatorSetting is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!creatorIsSet()) attributes.add("creator");
      return "Cannot build CreatorSetting, some of required attributes are not set " + attributes;
    }
  }

  /*
   * Stages builder automaton for {@link CreatorSetting CreatorSetting}.
   */
  @Generated(from = "AbstractJSONConfig.AbstractCreatorSetting", generator = "Immutables")
  public interface BuildStart {
    BuildFinal creator(String creator);
  }

  @Generated(from = "AbstractJSONConfig.AbstractCreatorSetting", generator = "Immutables")
  public interface CreatorBuildStage extends BuildStart {}


  @Generated(from = "AbstractJSONConfig.AbstractCreatorSetting", generator = "Immutables")
  public interface BuildFinal {
    CreatorSetting build();
  }
}

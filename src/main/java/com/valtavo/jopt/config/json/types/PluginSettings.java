package com.valtavo.jopt.config.json.types;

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

@Generated(from = "AbstractJSONConfig.AbstractPluginSettings", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Immutable
@SuppressFBWarnings
public final class PluginSettings extends AbstractJSONConfig.AbstractPluginSettings {
  private final ImmutableList<PluginSetting> plugins;

  private PluginSettings(Iterable<? extends PluginSetting> plugins) {
    this.plugins = ImmutableList.copyOf(plugins);
  }

  private PluginSettings(
      PluginSettings original,
      ImmutableList<PluginSetting> plugins) {
    this.plugins = plugins;
  }

  /**
   * The plugins
   * @return The value of the {@code plugins} attribute
   */
  @JsonProperty("plugins")
  @io.swagger.v3.oas.annotations.media.Schema(description = "The plugins", name = "plugins", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
  @Override
  public ImmutableList<PluginSetting> plugins() {
    return plugins;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJSONConfig.AbstractPluginSettings#plugins() plugins}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final PluginSettings withPlugins(PluginSetting... elements) {
    ImmutableList<PluginSetting> newValue = ImmutableList.copyOf(elements);
    return new PluginSettings(this, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJSONConfig.AbstractPluginSettings#plugins() plugins}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of plugins elements to set
   * @return A modified copy of {@code this} object
   */
  public final PluginSettings withPlugins(Iterable<? extends PluginSetting> elements) {
    if (this.plugins == elements) return this;
    ImmutableList<PluginSetting> newValue = ImmutableList.copyOf(elements);
    return new PluginSettings(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code PluginSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof PluginSettings
        && equalsByValue((PluginSettings) another);
  }

  private boolean equalsByValue(PluginSettings another) {
    return plugins.equals(another.plugins);
  }

  /**
   * Computes a hash code from attributes: {@code plugins}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + plugins.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PluginSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PluginSettings")
        .omitNullValues()
        .add("plugins", plugins)
        .toString();
  }

  /**
   * Construct a new immutable {@code PluginSettings} instance.
   * @param json The JSON-bindable data object
   * @return An immutable instance of PluginSettings
   * @deprecated This method is for use by Jackson for JSON-binding only. Instead, use {@link #builder() builder} or {@link #of(List) of(plugins)}
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static PluginSettings fromJson(PluginSettings.Json json) {
    PluginSettings.Builder builder = PluginSettings.builder();
    if (json._plugins != null) {
      builder.addAllPlugins(json._plugins);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code PluginSettings} instance.
   * @param plugins The value for the {@code plugins} attribute
   * @return An immutable PluginSettings instance
   */
  public static PluginSettings of(List<PluginSetting> plugins) {
    return of((Iterable<? extends PluginSetting>) plugins);
  }

  /**
   * Construct a new immutable {@code PluginSettings} instance.
   * @param plugins The value for the {@code plugins} attribute
   * @return An immutable PluginSettings instance
   */
  public static PluginSettings of(Iterable<? extends PluginSetting> plugins) {
    return new PluginSettings(plugins);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJSONConfig.AbstractPluginSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PluginSettings instance
   */
  static PluginSettings copyOf(AbstractJSONConfig.AbstractPluginSettings instance) {
    if (instance instanceof PluginSettings) {
      return (PluginSettings) instance;
    }
    return PluginSettings.builder()
        .addAllPlugins(instance.plugins())
        .build();
  }

  /**
   * Creates a builder for {@link PluginSettings PluginSettings}.
   * <pre>
   * PluginSettings.builder()
   *    .addPlugins|addAllPlugins(com.valtavo.jopt.config.json.types.PluginSetting) // {@link AbstractJSONConfig.AbstractPluginSettings#plugins() plugins} elements
   *    .build();
   * </pre>
   * @return A new PluginSettings builder
   */
  public static PluginSettings.Builder builder() {
    return new PluginSettings.Builder();
  }

  /**
   * Builds instances of type {@link PluginSettings PluginSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJSONConfig.AbstractPluginSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private final ImmutableList.Builder<PluginSetting> plugins = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractJSONConfig.AbstractPluginSettings#plugins() plugins} list.
     * @param element A plugins element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final PluginSettings.Builder addPlugins(PluginSetting element) {
      this.plugins.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractJSONConfig.AbstractPluginSettings#plugins() plugins} list.
     * @param elements An array of plugins elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final PluginSettings.Builder addPlugins(PluginSetting... elements) {
      this.plugins.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractJSONConfig.AbstractPluginSettings#plugins() plugins} list.
     * @param elements An iterable of plugins elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("plugins")
    @CanIgnoreReturnValue
    public final PluginSettings.Builder addAllPlugins(Iterable<? extends PluginSetting> elements) {
      this.plugins.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link PluginSettings PluginSettings}.
     * @return An immutable instance of PluginSettings
     */
    public PluginSettings build() {
      return new PluginSettings(null, plugins.build());
    }
  }

  /**
   * Support for deserialization via Jackson. Not intended for direct use.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJSONConfig.AbstractPluginSettings", generator = "Immutables")
  static final class Json extends AbstractJSONConfig.AbstractPluginSettings {
    @JsonIgnore
    @Nullable List<PluginSetting> _plugins = ImmutableList.of();
    @JsonProperty("plugins")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The plugins", name = "plugins", requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
    public void setPlugins(List<PluginSetting> plugins) {
      this._plugins = plugins;
    }
    @Override
    public List<PluginSetting> plugins() { throw new UnsupportedOperationException(); }
  }
}

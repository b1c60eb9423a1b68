package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractElementConnection", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ElementConnection extends AbstractOptimizationConfig.AbstractElementConnection
{
    private final String fromElementId;
    private final String toElementId;
    private final ElementConnectionType type;
    @Nullable
    private final String extraInfo;

    private ElementConnection(String fromElementId, String toElementId, ElementConnectionType type,
            Optional<String> extraInfo)
    {
        this.fromElementId = Objects.requireNonNull(fromElementId, "fromElementId");
        this.toElementId = Objects.requireNonNull(toElementId, "toElementId");
        this.type = Objects.requireNonNull(type, "type");
        this.extraInfo = extraInfo.orElse(null);
    }

    private ElementConnection(ElementConnection original, String fromElementId, String toElementId,
            ElementConnectionType type, @Nullable String extraInfo)
    {
        this.fromElementId = fromElementId;
        this.toElementId = toElementId;
        this.type = type;
        this.extraInfo = extraInfo;
    }

    @Override
    @JsonProperty(value = "fromElementId", required = true)
    public String fromElementId()
    {
        return fromElementId;
    }

    @Override
    @JsonProperty(value = "toElementId", required = true)
    public String toElementId()
    {
        return toElementId;
    }

    @Override
    @JsonProperty(value = "type", required = true)
    public ElementConnectionType type()
    {
        return type;
    }

    @Override
    @JsonProperty("extraInfo")
    public Optional<String> extraInfo()
    {
        return Optional.ofNullable(extraInfo);
    }

    public final ElementConnection withFromElementId(String value)
    {
        String newValue = Objects.requireNonNull(value, "fromElementId");
        if (fromElementId.equals(newValue)) return this;
        return new ElementConnection(this, newValue, toElementId, type, extraInfo);
    }

    public final ElementConnection withToElementId(String value)
    {
        String newValue = Objects.requireNonNull(value, "toElementId");
        if (toElementId.equals(newValue)) return this;
        return new ElementConnection(this, fromElementId, newValue, type, extraInfo);
    }

    public final ElementConnection withType(ElementConnectionType value)
    {
        if (this.type == value) return this;
        ElementConnectionType newValue = Objects.requireNonNull(value, "type");
        return new ElementConnection(this, fromElementId, toElementId, newValue, extraInfo);
    }

    public final ElementConnection withExtraInfo(String value)
    {
        String newValue = Objects.requireNonNull(value, "extraInfo");
        if (Objects.equals(extraInfo, newValue)) return this;
        return new ElementConnection(this, fromElementId, toElementId, type, newValue);
    }

    public final ElementConnection withExtraInfo(Optional<String> optional)
    {
        String newValue = optional.orElse(null);
        if (Objects.equals(extraInfo, newValue)) return this;
        return new ElementConnection(this, fromElementId, toElementId, type, newValue);
    }

    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another) return true;
        return another instanceof ElementConnection
                && equalsByValue((ElementConnection) another);
    }

    private boolean equalsByValue(ElementConnection another)
    {
        return fromElementId.equals(another.fromElementId)
                && toElementId.equals(another.toElementId)
                && type.equals(another.type)
                && Objects.equals(extraInfo, another.extraInfo);
    }

    @Override
    public int hashCode()
    {
        int h = 5381;
        h += (h << 5) + fromElementId.hashCode();
        h += (h << 5) + toElementId.hashCode();
        h += (h << 5) + type.hashCode();
        h += (h << 5) + Objects.hashCode(extraInfo);
        return h;
    }

    @Override
    public String toString()
    {
        String MoreObjectsUacToken = MoreObjects.toStringHelper("ElementConnection").omitNullValues()
                .add("fromElementId", fromElementId )
                .add("toElementId", toElementId )
                .add("type", type )
                .add("extraInfo", extraInfo)
                .toString();
        return MoreObjectsUacToken;
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ElementConnection fromJson(Json json)
    {
        Builder builder = builder();
        if (json._fromElementId != null) builder.fromElementId(json._fromElementId);
        if (json._toElementId != null) builder.toElementId(json._toElementId);
        if (json._type != null) builder.type(json._type);
        if (json._extraInfo != null) builder.extraInfo(json._extraInfo);
        return builder.build();
    }

    public static ElementConnection of(String fromElementId, String toElementId, ElementConnectionType type,
            Optional<String> extraInfo)
    {
        return new ElementConnection(fromElementId, toElementId, type, extraInfo);
    }

    static ElementConnection copyOf(AbstractOptimizationConfig.AbstractElementConnection instance)
    {
        if (instance instanceof ElementConnection) return (ElementConnection) instance;
        return builder().from(instance).build();
    }

    public static Builder builder()
    {
        return new Builder();
    }

    // Mutable holder used only by Jackson to collect the JSON properties before building.
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractElementConnection", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractElementConnection
    {
        @JsonIgnore
        @Nullable
        String _fromElementId;
        @JsonIgnore
        @Nullable
        String _toElementId;
        @JsonIgnore
        @Nullable
        ElementConnectionType _type;
        @JsonIgnore
        @Nullable
        Optional<String> _extraInfo = Optional.empty();

        @JsonProperty(value = "fromElementId", required = true)
        public void setFromElementId(String fromElementId)
        {
            _fromElementId = fromElementId;
        }

        @JsonProperty(value = "toElementId", required = true)
        public void setToElementId(String toElementId)
        {
            _toElementId = toElementId;
        }

        @JsonProperty(value = "type", required = true)
        public void setType(ElementConnectionType type)
        {
            _type = type;
        }

        @JsonProperty("extraInfo")
        public void setExtraInfo(Optional<String> extraInfo)
        {
            _extraInfo = extraInfo;
        }

        @Override
        public String fromElementId()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public String toElementId()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public ElementConnectionType type()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> extraInfo()
        {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractElementConnection", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder
    {
        private static final long INIT_BIT_FROM_ELEMENT_ID = 1L;
        private static final long INIT_BIT_TO_ELEMENT_ID = 2L;
        private static final long INIT_BIT_TYPE = 4L;
        // Each set bit marks a required attribute that has not been set yet.
        private long initBits = 7L;
        @Nullable
        private String fromElementId;
        @Nullable
        private String toElementId;
        @Nullable
        private ElementConnectionType type;
        @Nullable
        private String extraInfo;

        private Builder()
        {
        }

        public final Builder from(ElementConnection instance)
        {
            return from((AbstractOptimizationConfig.AbstractElementConnection) instance);
        }

        @CanIgnoreReturnValue
        final Builder from(AbstractOptimizationConfig.AbstractElementConnection instance)
        {
            Objects.requireNonNull(instance, "instance");
            fromElementId(instance.fromElementId());
            toElementId(instance.toElementId());
            type(instance.type());
            Optional<String> optional = instance.extraInfo();
            if (optional.isPresent()) extraInfo(optional);
            return this;
        }

        @JsonProperty(value = "fromElementId", required = true)
        @CanIgnoreReturnValue
        public final Builder fromElementId(String fromElementId)
        {
            this.fromElementId = Objects.requireNonNull(fromElementId, "fromElementId");
            initBits &= ~INIT_BIT_FROM_ELEMENT_ID;
            return this;
        }

        @JsonProperty(value = "toElementId", required = true)
        @CanIgnoreReturnValue
        public final Builder toElementId(String toElementId)
        {
            this.toElementId = Objects.requireNonNull(toElementId, "toElementId");
            initBits &= ~INIT_BIT_TO_ELEMENT_ID;
            return this;
        }

        @JsonProperty(value = "type", required = true)
        @CanIgnoreReturnValue
        public final Builder type(ElementConnectionType type)
        {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder extraInfo(String extraInfo)
        {
            this.extraInfo = Objects.requireNonNull(extraInfo, "extraInfo");
            return this;
        }

        @JsonProperty("extraInfo")
        @CanIgnoreReturnValue
        public final Builder extraInfo(Optional<String> extraInfo)
        {
            this.extraInfo = extraInfo.orElse(null);
            return this;
        }

        public ElementConnection build()
        {
            if (initBits != 0L) throw new IllegalStateException(formatRequiredAttributesMessage());
            return new ElementConnection(null, fromElementId, toElementId, type, extraInfo);
        }

        private String formatRequiredAttributesMessage()
        {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_FROM_ELEMENT_ID) != 0L) attributes.add("fromElementId");
            if ((initBits & INIT_BIT_TO_ELEMENT_ID) != 0L) attributes.add("toElementId");
            if ((initBits & INIT_BIT_TYPE) != 0L) attributes.add("type");
            return "Cannot build ElementConnection, some of required attributes are not set " + attributes;
        }
    }
}

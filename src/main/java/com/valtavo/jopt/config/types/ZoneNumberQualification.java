package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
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

/**
 * A resource qualification declaring which numeric zone territories the resource is authorized to
 * operate in. Matched against ZoneNumberConstraint on nodes to enforce territory assignments.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("ZoneNumberQualification")
@Schema(
        name = "ZoneNumberQualification",
        description = "A resource qualification declaring which numeric zone territories the resource is authorized to operate in. Matched against ZoneNumberConstraint on nodes to enforce territory assignments.")
@Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberQualification", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
public final class ZoneNumberQualification
        extends AbstractOptimizationConfig.AbstractZoneNumberQualification {
    private final ZoneCodeType myCode;
    private final List<ZoneCodeType> myExtraCodes;
    private final String typeName;

    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private transient volatile InitShim initShim = new InitShim();

    private ZoneNumberQualification(ZoneCodeType myCode) {
        this.myCode = Objects.requireNonNull(myCode, "myCode");
        this.myExtraCodes = initShim.myExtraCodes();
        this.typeName = initShim.typeName();
        this.initShim = null;
    }

    private ZoneNumberQualification(Builder builder) {
        this.myCode = builder.myCode;
        if (builder.myExtraCodesIsSet()) {
            initShim.myExtraCodes(builder.myExtraCodes);
        }
        if (builder.typeNameIsSet()) {
            initShim.typeName(builder.typeName);
        }
        this.myExtraCodes = initShim.myExtraCodes();
        this.typeName = initShim.typeName();
        this.initShim = null;
    }

    private ZoneNumberQualification(
            ZoneCodeType myCode,
            List<ZoneCodeType> myExtraCodes,
            String typeName) {
        this.myCode = myCode;
        this.myExtraCodes = myExtraCodes;
        this.typeName = typeName;
        this.initShim = null;
    }

    /**
     * The primary zone code that this resource is qualified to serve.
     * @return The value of the {@code myCode} attribute
     */
    @JsonProperty(value = "myCode", required = true)
    @Schema(description = "The primary zone code that this resource is qualified to serve.",
            name = "myCode",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @Override
    public ZoneCodeType myCode() {
        return myCode;
    }

    /**
     * Additional zone codes this resource is also qualified to serve, beyond the primary code.
     * @return The value of the {@code myExtraCodes} attribute
     */
    @JsonProperty("myExtraCodes")
    @Schema(
            description = "Additional zone codes this resource is also qualified to serve, beyond the primary code.",
            name = "myExtraCodes",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @Override
    public List<ZoneCodeType> myExtraCodes() {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.myExtraCodes()
                : this.myExtraCodes;
    }

    /**
     * The typeName of the object
     * @return The value of the {@code typeName} attribute
     */
    @Schema(description = "The typeName of the object",
            name = "typeName",
            requiredMode = Schema.RequiredMode.REQUIRED,
            defaultValue = "ZoneNumberQualification",
            example = "ZoneNumberQualification")
    @JsonProperty("typeName")
    @Override
    public String typeName() {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.typeName()
                : this.typeName;
    }

    /**
     * Copy the current immutable object with a different {@link #myCode() myCode} attribute value.
     * A shallow reference equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * <p>This instance is read-only and does not change
     * @param value A new value for myCode
     * @return A modified copy, or this if nothing changed
     */
    public final ZoneNumberQualification withMyCode(ZoneCodeType value) {
        if (this.myCode == value) return this;
        ZoneCodeType newValue = Objects.requireNonNull(value, "myCode");
        return new ZoneNumberQualification(newValue, this.myExtraCodes, this.typeName);
    }

    /**
     * Copy the current immutable object with elements that replace the content of
     * {@link #myExtraCodes() myExtraCodes}.
     * A shallow reference equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * <p><em>If the same list instance is passed as parameter, the method will return this
     * object</em>, effectively declining mutation. This {@code this} is read-only and does not
     * change
     * @param elements The non-null elements for myExtraCodes
     * @return A modified copy of {@code this} object
     */
    public final ZoneNumberQualification withMyExtraCodes(List<ZoneCodeType> elements) {
        if (this.myExtraCodes == elements) return this;
        List<ZoneCodeType> newValue = Objects.requireNonNull(elements, "myExtraCodes");
        return new ZoneNumberQualification(this.myCode, newValue, this.typeName);
    }

    /**
     * Copy the current immutable object with a different {@link #typeName() typeName} attribute value.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for typeName
     * @return A modified copy of the {@code this} object
     */
    public final ZoneNumberQualification withTypeName(String value) {
        Objects.requireNonNull(value, "typeName");
        if (this.typeName.equals(value)) return this;
        return new ZoneNumberQualification(this.myCode, this.myExtraCodes, value);
    }

    /**
     * This instance is equal to all instances of {@code ZoneNumberQualification} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ZoneNumberQualification
                && equalsByValue((ZoneNumberQualification) another);
    }

    private boolean equalsByValue(ZoneNumberQualification another) {
        return myCode.equals(another.myCode)
                && myExtraCodes.equals(another.myExtraCodes)
                && typeName.equals(another.typeName);
    }

    /**
     * Computes a hash code from attributes: {@code myCode}, {@code myExtraCodes}, {@code typeName}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + myCode.hashCode();
        h += (h << 5) + myExtraCodes.hashCode();
        h += (h << 5) + typeName.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ZoneNumberQualification} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ZoneNumberQualification")
                .omitNullValues()
                .add("myCode", myCode)
                .add("myExtraCodes", myExtraCodes)
                .add("typeName", typeName)
                .toString();
    }

    /**
     * Construct a new immutable {@code ZoneNumberQualification} instance.
     * @param myCode The value for the {@code myCode} attribute
     * @return An immutable ZoneNumberQualification instance
     */
    public static ZoneNumberQualification of(ZoneCodeType myCode) {
        return new ZoneNumberQualification(myCode);
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractZoneNumberQualification AbstractZoneNumberQualification} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ZoneNumberQualification instance
     */
    static ZoneNumberQualification copyOf(AbstractOptimizationConfig.AbstractZoneNumberQualification instance) {
        if (instance instanceof ZoneNumberQualification) {
            return (ZoneNumberQualification) instance;
        }
        return ZoneNumberQualification.builder()
                .myCode(instance.myCode())
                .myExtraCodes(instance.myExtraCodes())
                .typeName(instance.typeName())
                .build();
    }

    /**
     * Creates a builder for {@link ZoneNumberQualification ZoneNumberQualification}.
     * <pre>
     * ZoneNumberQualification.builder()
     *    .myCode(ZoneCodeType) // required {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#myCode() myCode}
     *    .myExtraCodes(List&lt;ZoneCodeType&gt;) // optional {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#myExtraCodes() myExtraCodes}
     *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#typeName() typeName}
     *    .build();
     * </pre>
     * @return A new ZoneNumberQualification builder
     */
    public static ZoneNumberQualification.MyCodeBuildStage builder() {
        return new ZoneNumberQualification.Builder();
    }

    /**
     * Builds instances of type {@link ZoneNumberQualification ZoneNumberQualification}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberQualification", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder implements ZoneNumberQualification.BuildFinal, ZoneNumberQualification.MyCodeBuildStage {
        private static final long INIT_BIT_MY_CODE = 0x1L;
        private static final long OPT_BIT_MY_EXTRA_CODES = 0x1L;
        private static final long OPT_BIT_TYPE_NAME = 0x2L;
        private long initBits = 0x1L;
        private long optBits;

        private @Nullable ZoneCodeType myCode;
        private @Nullable List<ZoneCodeType> myExtraCodes;
        private @Nullable String typeName;

        private Builder() {
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#myCode() myCode} attribute.
         * <p><em>This is a mandatory attribute, and it can be initialized once only during the whole build chain.</em>
         * @param myCode The value for myCode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty(value = "myCode", required = true)
        @CanIgnoreReturnValue
        public final Builder myCode(ZoneCodeType myCode) {
            checkNotIsSet(myCodeIsSet(), "myCode");
            this.myCode = Objects.requireNonNull(myCode, "myCode");
            initBits &= ~INIT_BIT_MY_CODE;
            return this;
        }

        /**
         * Initializes elements for the {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#myExtraCodes() myExtraCodes} list.
         * <p><em>If not initialized, the default value will be used.</em>
         * @param myExtraCodes The myExtraCodes elements to set
         * @return {@code this} builder for use in a chained invocation
         * @see AbstractOptimizationConfig.AbstractZoneNumberQualification#myExtraCodes()
         */
        @Override
        @JsonProperty("myExtraCodes")
        @CanIgnoreReturnValue
        public final Builder myExtraCodes(List<ZoneCodeType> myExtraCodes) {
            checkNotIsSet(myExtraCodesIsSet(), "myExtraCodes");
            this.myExtraCodes = Objects.requireNonNull(myExtraCodes, "myExtraCodes");
            optBits |= OPT_BIT_MY_EXTRA_CODES;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#typeName() typeName} attribute.
         * <p><em>If not initialized, the default value will be used.</em>
         * @param typeName The value for typeName
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("typeName")
        @CanIgnoreReturnValue
        public final Builder typeName(String typeName) {
            checkNotIsSet(typeNameIsSet(), "typeName");
            this.typeName = Objects.requireNonNull(typeName, "typeName");
            optBits |= OPT_BIT_TYPE_NAME;
            return this;
        }

        /**
         * Builds a new {@link ZoneNumberQualification ZoneNumberQualification}.
         * @return An immutable instance of ZoneNumberQualification
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        @Override
        public ZoneNumberQualification build() {
            checkRequiredAttributes();
            return new ZoneNumberQualification(this);
        }

        private boolean myExtraCodesIsSet() {
            return (optBits & OPT_BIT_MY_EXTRA_CODES) != 0;
        }

        private boolean typeNameIsSet() {
            return (optBits & OPT_BIT_TYPE_NAME) != 0;
        }

        private boolean myCodeIsSet() {
            return (initBits & INIT_BIT_MY_CODE) == 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) throw new IllegalStateException("Builder of ZoneNumberQualification is strict, attribute is already set: ".concat(name));
        }

        private void checkRequiredAttributes() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if (!myCodeIsSet()) attributes.add("myCode");
            return "Cannot build ZoneNumberQualification, some of required attributes are not set " + attributes;
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberQualification", generator = "Immutables")
    private final class InitShim {
        private byte myExtraCodesBuildStage = STAGE_UNINITIALIZED;
        private List<ZoneCodeType> myExtraCodes;

        List<ZoneCodeType> myExtraCodes() {
            if (myExtraCodesBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (myExtraCodesBuildStage == STAGE_UNINITIALIZED) {
                myExtraCodesBuildStage = STAGE_INITIALIZING;
                this.myExtraCodes = Objects.requireNonNull(ZoneNumberQualification.super.myExtraCodes(), "myExtraCodes");
                myExtraCodesBuildStage = STAGE_INITIALIZED;
            }
            return this.myExtraCodes;
        }

        void myExtraCodes(List<ZoneCodeType> myExtraCodes) {
            this.myExtraCodes = myExtraCodes;
            myExtraCodesBuildStage = STAGE_INITIALIZED;
        }

        private byte typeNameBuildStage = STAGE_UNINITIALIZED;
        private String typeName;

        String typeName() {
            if (typeNameBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (typeNameBuildStage == STAGE_UNINITIALIZED) {
                typeNameBuildStage = STAGE_INITIALIZING;
                this.typeName = Objects.requireNonNull(ZoneNumberQualification.super.typeName(), "typeName");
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
            if (myExtraCodesBuildStage == STAGE_INITIALIZING) attributes.add("myExtraCodes");
            if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
            return "Cannot build ZoneNumberQualification, attribute initializers form cycle " + attributes;
        }
    }

    /**
     * Construct a new immutable {@code ZoneNumberQualification} instance.
     * @deprecated This is a special constructor for Jackson JSON, requires deserialization library support
     * Use {@link ZoneNumberQualification#of(ZoneCodeType) ZoneNumberQualification.of(myCode)} instead.
     * @return An immutable ZoneNumberQualification instance
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ZoneNumberQualification fromJson(Json json) {
        Builder builder = (Builder) ZoneNumberQualification.builder();
        if (json._myCode != null) {
            builder.myCode(json._myCode);
        }
        if (json.myExtraCodesIsSet) {
            builder.myExtraCodes(json._myExtraCodes);
        }
        if (json.typeNameIsSet) {
            builder.typeName(json._typeName);
        }
        return builder.build();
    }

    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberQualification", generator = "Immutables")
    @Deprecated static final class Json extends AbstractOptimizationConfig.AbstractZoneNumberQualification {
        @JsonIgnore @Nullable ZoneCodeType _myCode;
        @JsonIgnore @Nullable List<ZoneCodeType> _myExtraCodes;
        @JsonIgnore boolean myExtraCodesIsSet;
        @JsonIgnore @Nullable String _typeName;
        @JsonIgnore boolean typeNameIsSet;

        @JsonProperty(value = "myCode", required = true)
        @Schema(description = "The primary zone code that this resource is qualified to serve.",
                name = "myCode",
                requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setMyCode(ZoneCodeType myCode) {
            this._myCode = myCode;
        }

        @JsonProperty("myExtraCodes")
        @Schema(
                description = "Additional zone codes this resource is also qualified to serve, beyond the primary code.",
                name = "myExtraCodes",
                requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setMyExtraCodes(List<ZoneCodeType> myExtraCodes) {
            this._myExtraCodes = myExtraCodes;
            this.myExtraCodesIsSet = null != myExtraCodes;
        }

        @Schema(description = "The typeName of the object",
                name = "typeName",
                requiredMode = Schema.RequiredMode.REQUIRED,
                defaultValue = "ZoneNumberQualification",
                example = "ZoneNumberQualification")
        @JsonProperty("typeName")
        public void setTypeName(String typeName) {
            this._typeName = typeName;
            this.typeNameIsSet = null != typeName;
        }

        @Override
        public ZoneCodeType myCode() { throw new UnsupportedOperationException(); }
        @Override
        public List<ZoneCodeType> myExtraCodes() { throw new UnsupportedOperationException(); }
        @Override
        public String typeName() { throw new UnsupportedOperationException(); }
    }

    /**
     * Pre-initialization builder stage for {@link ZoneNumberQualification ZoneNumberQualification} instances.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberQualification", generator = "Immutables")
    public interface BuildStart {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#myCode() myCode} attribute.
         * <p><em>This is a mandatory attribute, and it can be initialized once only during the whole build chain.</em>
         * @param myCode The value for myCode
         * @return A follow-on {@code BuildFinal} build stage
         */
        BuildFinal myCode(ZoneCodeType myCode);
    }

    /**
     * Initial build stage for {@link ZoneNumberQualification ZoneNumberQualification} instances.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberQualification", generator = "Immutables")
    public interface MyCodeBuildStage extends ZoneNumberQualification.BuildStart {
    }

    /**
     * Final builder stage for {@link ZoneNumberQualification ZoneNumberQualification} instances.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberQualification", generator = "Immutables")
    public interface BuildFinal {
        /**
         * Initializes elements for the {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#myExtraCodes() myExtraCodes} list.
         * <p><em>If not initialized, the default value will be used.</em>
         * @param myExtraCodes The myExtraCodes elements to set
         * @return {@code this} builder for use in a chained invocation
         * @see AbstractOptimizationConfig.AbstractZoneNumberQualification#myExtraCodes()
         */
        @CanIgnoreReturnValue
        BuildFinal myExtraCodes(List<ZoneCodeType> myExtraCodes);

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractZoneNumberQualification#typeName() typeName} attribute.
         * <p><em>If not initialized, the default value will be used.</em>
         * @param typeName The value for typeName
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        BuildFinal typeName(String typeName);

        /**
         * Builds a new {@link ZoneNumberQualification ZoneNumberQualification}.
         * @return An immutable instance of ZoneNumberQualification
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        ZoneNumberQualification build();
    }
}

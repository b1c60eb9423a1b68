package com.valtavo.jopt.config.types;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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
 * Result of an optimization attempt, including a status tag and human-readable description.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractOptimizationStatus", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class OptimizationStatus
        extends AbstractOptimizationStatus {
    private final String statusDescription;
    private final String error;
    private final OptimizationStatusTag status;
    private final ResultKindTag resultKind;

    private OptimizationStatus(
            String statusDescription,
            String error,
            OptimizationStatusTag status,
            ResultKindTag resultKind) {
        this.statusDescription =
                Objects.requireNonNull(statusDescription, "statusDescription");
        this.error =
                Objects.requireNonNull(error, "error");
        this.status =
                Objects.requireNonNull(status, "status");
        this.resultKind =
                Objects.requireNonNull(resultKind, "resultKind");
    }

    private OptimizationStatus(Builder builder) {
        this.statusDescription = builder.statusDescription;
        this.error = builder.error;
        this.status = builder.status;
        this.resultKind =
                builder.resultKind != null
                        ? builder.resultKind
                        : Objects.requireNonNull(super.resultKind(), "resultKind");
    }

    private OptimizationStatus(
            OptimizationStatus original,
            String statusDescription,
            String error,
            OptimizationStatusTag status,
            ResultKindTag resultKind) {
        this.statusDescription = statusDescription;
        this.error = error;
        this.status = status;
        this.resultKind = resultKind;
    }

    /**
     * Human-readable description of the optimization result.
     *
     * @return status description string
     */
    @JsonProperty(value = "statusDescription", required = true)
    @Override
    public String statusDescription() {
        return statusDescription;
    }

    /**
     * Error message of the optimization result.
     *
     * @return error message
     */
    @JsonProperty(value = "error", required = true)
    @Override
    public String error() {
        return error;
    }

    /**
     * Status tag indicating the outcome of the optimization.
     *
     * @return the status tag
     */
    @JsonProperty(value = "status", required = true)
    @Override
    public OptimizationStatusTag status() {
        return status;
    }

    /**
     * @return The value of the {@code resultKind} attribute
     */
    @JsonProperty("resultKind")
    @Override
    public ResultKindTag resultKind() {
        return resultKind;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationStatus#statusDescription() statusDescription} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for statusDescription
     * @return A modified copy of the {@code this} object
     */
    public final OptimizationStatus withStatusDescription(String value) {
        String newValue = Objects.requireNonNull(value, "statusDescription");
        if (this.statusDescription.equals(newValue)) return this;
        return new OptimizationStatus(this, newValue, this.error, this.status, this.resultKind);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationStatus#error() error} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for error
     * @return A modified copy of the {@code this} object
     */
    public final OptimizationStatus withError(String value) {
        String newValue = Objects.requireNonNull(value, "error");
        if (this.error.equals(newValue)) return this;
        return new OptimizationStatus(this, this.statusDescription, newValue, this.status, this.resultKind);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationStatus#status() status} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for status
     * @return A modified copy of the {@code this} object
     */
    public final OptimizationStatus withStatus(OptimizationStatusTag value) {
        OptimizationStatusTag newValue = Objects.requireNonNull(value, "status");
        if (this.status == newValue) return this;
        return new OptimizationStatus(this, this.statusDescription, this.error, newValue, this.resultKind);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationStatus#resultKind() resultKind} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for resultKind
     * @return A modified copy of the {@code this} object
     */
    public final OptimizationStatus withResultKind(ResultKindTag value) {
        ResultKindTag newValue = Objects.requireNonNull(value, "resultKind");
        if (this.resultKind == newValue) return this;
        return new OptimizationStatus(this, this.statusDescription, this.error, this.status, newValue);
    }

    /**
     * This instance is equal to all instances of {@code OptimizationStatus} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof OptimizationStatus
                && equalsByValue((OptimizationStatus) another);
    }

    private boolean equalsByValue(OptimizationStatus another) {
        return statusDescription.equals(another.statusDescription)
                && error.equals(another.error)
                && status.equals(another.status)
                && resultKind.equals(another.resultKind);
    }

    /**
     * Computes a hash code from attributes: {@code statusDescription}, {@code error}, {@code status}, {@code resultKind}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + statusDescription.hashCode();
        h += (h << 5) + error.hashCode();
        h += (h << 5) + status.hashCode();
        h += (h << 5) + resultKind.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code OptimizationStatus} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("OptimizationStatus")
                .omitNullValues()
                .add("statusDescription", statusDescription)
                .add("error", error)
                .add("status", status)
                .add("resultKind", resultKind)
                .toString();
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static OptimizationStatus fromJson(Json json) {
        OptimizationStatus.Builder builder = OptimizationStatus.builder();
        if (json._statusDescription != null) {
            builder.statusDescription(json._statusDescription);
        }
        if (json._error != null) {
            builder.error(json._error);
        }
        if (json._status != null) {
            builder.status(json._status);
        }
        if (json._resultKind != null) {
            builder.resultKind(json._resultKind);
        }
        return builder.build();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationStatus", generator = "Immutables")
    static final class Json
            extends AbstractOptimizationStatus {
        @JsonIgnore @Nullable String _statusDescription;
        @JsonIgnore @Nullable String _error;
        @JsonIgnore @Nullable OptimizationStatusTag _status;
        @JsonIgnore @Nullable ResultKindTag _resultKind;
        @JsonProperty(value = "statusDescription", required = true)
        public void setStatusDescription(String statusDescription) {
            this._statusDescription = statusDescription;
        }
        @JsonProperty(value = "error", required = true)
        public void setError(String error) {
            this._error = error;
        }
        @JsonProperty(value = "status", required = true)
        public void setStatus(OptimizationStatusTag status) {
            this._status = status;
        }
        @JsonProperty("resultKind")
        public void setResultKind(ResultKindTag resultKind) {
            this._resultKind = resultKind;
        }
        @Override
        public String statusDescription() { throw new UnsupportedOperationException(); }
        @Override
        public String error() { throw new UnsupportedOperationException(); }
        @Override
        public OptimizationStatusTag status() { throw new UnsupportedOperationException(); }
        @Override
        public ResultKindTag resultKind() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param statusDescription The value for the {@code statusDescription} attribute
     * @param error The value for the {@code error} attribute
     * @param status The value for the {@code status} attribute
     * @param resultKind The value for the {@code resultKind} attribute
     * @return An immutable OptimizationStatus instance
     */
    public static OptimizationStatus of(
            String statusDescription, String error, OptimizationStatusTag status, ResultKindTag resultKind) {
        return new OptimizationStatus(statusDescription, error, status, resultKind);
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationStatus} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable OptimizationStatus instance
     */
    public static OptimizationStatus copyOf(AbstractOptimizationStatus instance) {
        if (instance instanceof OptimizationStatus) {
            return (OptimizationStatus) instance;
        }
        return OptimizationStatus.builder()
                .from(instance)
                .build();
    }

    /**
     * @return A new OptimizationStatus builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link OptimizationStatus OptimizationStatus}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationStatus", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_STATUS_DESCRIPTION = 0x1L;
        private static final long INIT_BIT_ERROR = 0x2L;
        private static final long INIT_BIT_STATUS = 0x4L;
        private long initBits = 0x7L;

        private @Nullable String statusDescription;
        private @Nullable String error;
        private @Nullable OptimizationStatusTag status;
        private @Nullable ResultKindTag resultKind;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code AbstractOptimizationStatus} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(AbstractOptimizationStatus instance) {
            Objects.requireNonNull(instance, "instance");
            statusDescription(instance.statusDescription());
            error(instance.error());
            status(instance.status());
            resultKind(instance.resultKind());
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationStatus#statusDescription() statusDescription} attribute.
         * @param statusDescription The value for statusDescription 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "statusDescription", required = true)
        @CanIgnoreReturnValue 
        public final Builder statusDescription(String statusDescription) {
            this.statusDescription = Objects.requireNonNull(statusDescription, "statusDescription");
            initBits &= ~INIT_BIT_STATUS_DESCRIPTION;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationStatus#error() error} attribute.
         * @param error The value for error 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "error", required = true)
        @CanIgnoreReturnValue 
        public final Builder error(String error) {
            this.error = Objects.requireNonNull(error, "error");
            initBits &= ~INIT_BIT_ERROR;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationStatus#status() status} attribute.
         * @param status The value for status 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "status", required = true)
        @CanIgnoreReturnValue 
        public final Builder status(OptimizationStatusTag status) {
            this.status = Objects.requireNonNull(status, "status");
            initBits &= ~INIT_BIT_STATUS;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationStatus#resultKind() resultKind} attribute.
         * @param resultKind The value for resultKind 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("resultKind")
        @CanIgnoreReturnValue 
        public final Builder resultKind(ResultKindTag resultKind) {
            this.resultKind = Objects.requireNonNull(resultKind, "resultKind");
            return this;
        }

        /**
         * Builds a new {@link OptimizationStatus OptimizationStatus}.
         * @return An immutable instance of OptimizationStatus
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public OptimizationStatus build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new OptimizationStatus(this);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_STATUS_DESCRIPTION) != 0) attributes.add("statusDescription");
            if ((initBits & INIT_BIT_ERROR) != 0) attributes.add("error");
            if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
            return "Cannot build OptimizationStatus, some of required attributes are not set " + attributes;
        }
    }
}

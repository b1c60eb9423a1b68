package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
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
 * Immutable implementation of {@link AbstractJoinedSoftAssessmentInput}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJoinedSoftAssessmentInput", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class JoinedSoftAssessmentInput extends AbstractJoinedSoftAssessmentInput {
    private final JoinedSoftAssessmentResult result;
    private final CrossSoftAssessmentSettings crossSoftAssessorProperties;
    private final IOptimizationResult optiResult;

    private JoinedSoftAssessmentInput(JoinedSoftAssessmentResult result,
            CrossSoftAssessmentSettings crossSoftAssessorProperties, IOptimizationResult optiResult) {
        this.result = Objects.requireNonNull(result, "result");
        this.crossSoftAssessorProperties = Objects.requireNonNull(crossSoftAssessorProperties,
                "crossSoftAssessorProperties");
        this.optiResult = Objects.requireNonNull(optiResult, "optiResult");
    }

    private JoinedSoftAssessmentInput(JoinedSoftAssessmentInput original, JoinedSoftAssessmentResult result,
            CrossSoftAssessmentSettings crossSoftAssessorProperties, IOptimizationResult optiResult) {
        this.result = result;
        this.crossSoftAssessorProperties = crossSoftAssessorProperties;
        this.optiResult = optiResult;
    }

    @Override
    public JoinedSoftAssessmentResult result() {
        return result;
    }

    @Override
    public CrossSoftAssessmentSettings crossSoftAssessorProperties() {
        return crossSoftAssessorProperties;
    }

    /**
     * The base-result to work from.
     */
    @Override
    public IOptimizationResult optiResult() {
        return optiResult;
    }

    public final JoinedSoftAssessmentInput withResult(JoinedSoftAssessmentResult value) {
        if (this.result == value) {
            return this;
        }
        JoinedSoftAssessmentResult result = Objects.requireNonNull(value, "result");
        return new JoinedSoftAssessmentInput(this, result, crossSoftAssessorProperties, optiResult);
    }

    public final JoinedSoftAssessmentInput withCrossSoftAssessorProperties(CrossSoftAssessmentSettings value) {
        if (crossSoftAssessorProperties == value) {
            return this;
        }
        CrossSoftAssessmentSettings settings = Objects.requireNonNull(value, "crossSoftAssessorProperties");
        return new JoinedSoftAssessmentInput(this, result, settings, optiResult);
    }

    public final JoinedSoftAssessmentInput withOptiResult(IOptimizationResult value) {
        if (optiResult == value) {
            return this;
        }
        IOptimizationResult newOptiResult = Objects.requireNonNull(value, "optiResult");
        return new JoinedSoftAssessmentInput(this, this.result, crossSoftAssessorProperties, newOptiResult);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof JoinedSoftAssessmentInput && equalsByValue((JoinedSoftAssessmentInput) another);
    }

    private boolean equalsByValue(JoinedSoftAssessmentInput another) {
        return result.equals(another.result) && crossSoftAssessorProperties.equals(another.crossSoftAssessorProperties)
                && optiResult.equals(another.optiResult);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + result.hashCode();
        h += (h << 5) + crossSoftAssessorProperties.hashCode();
        h += (h << 5) + optiResult.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("JoinedSoftAssessmentInput").omitNullValues().add("result", result)
                .add("crossSoftAssessorProperties", crossSoftAssessorProperties).add("optiResult", optiResult)
                .toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static JoinedSoftAssessmentInput fromJson(Json json) {
        Builder builder = (Builder) builder();
        if (json.result != null) {
            builder.result(json.result);
        }
        if (json.crossSoftAssessorProperties != null) {
            builder.crossSoftAssessorProperties(json.crossSoftAssessorProperties);
        }
        if (json.optiResult != null) {
            builder.optiResult(json.optiResult);
        }
        return builder.build();
    }

    /**
     * A static factory to create a {@link JoinedSoftAssessmentInput}.
     *
     * @param result
     *               The value for the 'result'-member.
     * @param crossSoftAssessorProperties
     *               The value for the 'crossSoftAssessorProperties'-member.
     * @param optiResult
     *               The value for the 'optiResult'-member.
     * 
     * @return The created object
     */
    public static JoinedSoftAssessmentInput of(
            JoinedSoftAssessmentResult result,
            CrossSoftAssessmentSettings crossSoftAssessorProperties,
            IOptimizationResult optiResult) {
        return new JoinedSoftAssessmentInput(
                result,
                crossSoftAssessorProperties,
                optiResult);
    }

    public static JoinedSoftAssessmentInput copyOf(AbstractJoinedSoftAssessmentInput instance) {
        if (instance instanceof JoinedSoftAssessmentInput) {
            return (JoinedSoftAssessmentInput) instance;
        }
        return ((Builder) builder())
                .result(instance.result())
                .crossSoftAssessorProperties(instance.crossSoftAssessorProperties())
                .optiResult(instance.optiResult())
                .build();
    }

    /**
     * A new staged builder-object, starting with the 'result'-member.
     *
     * @return The new builder-object.
     */
    public static ResultBuildStage builder() {
        return new Builder();
    }

    /**
     * Mutable holder filled by JSON deserialization and handed to
     * {@link JoinedSoftAssessmentInput#fromJson(Json)}.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractJoinedSoftAssessmentInput", generator = "Immutables")
    static final class Json extends AbstractJoinedSoftAssessmentInput {
        @JsonIgnore
        @Nullable
        JoinedSoftAssessmentResult result;
        @JsonIgnore
        @Nullable
        CrossSoftAssessmentSettings crossSoftAssessorProperties;
        @JsonIgnore
        @Nullable
        IOptimizationResult optiResult;

        @JsonProperty("result")
        public void setResult(JoinedSoftAssessmentResult result) {
            this.result = result;
        }

        @JsonProperty("crossSoftAssessorProperties")
        public void setCrossSoftAssessorProperties(CrossSoftAssessmentSettings crossSoftAssessorProperties) {
            this.crossSoftAssessorProperties = crossSoftAssessorProperties;
        }

        @JsonProperty("optiResult")
        public void setOptiResult(IOptimizationResult optiResult) {
            this.optiResult = optiResult;
        }

        @Override
        public JoinedSoftAssessmentResult result() {
            throw new UnsupportedOperationException();
        }

        @Override
        public CrossSoftAssessmentSettings crossSoftAssessorProperties() {
            throw new UnsupportedOperationException();
        }

        @Override
        public IOptimizationResult optiResult() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractJoinedSoftAssessmentInput", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder implements BuildFinal, CrossSoftAssessorPropertiesBuildStage,
            OptiResultBuildStage, ResultBuildStage {
        private static final long INIT_BIT_RESULT = 1L;
        private static final long INIT_BIT_CROSS_SOFT_ASSESSOR_PROPERTIES = 2L;
        private static final long INIT_BIT_OPTI_RESULT = 4L;
        // One bit per required attribute; a cleared bit means the attribute is set.
        private long initBits = 7L;
        @Nullable
        private JoinedSoftAssessmentResult result;
        @Nullable
        private CrossSoftAssessmentSettings crossSoftAssessorProperties;
        @Nullable
        private IOptimizationResult optiResult;

        private Builder() {}

        @Override
        @CanIgnoreReturnValue
        public final Builder result(JoinedSoftAssessmentResult result) {
            checkNotIsSet(resultIsSet(), "result");
            this.result = Objects.requireNonNull(result, "result");
            initBits &= ~1L;
            return this;
        }

        @Override
        @CanIgnoreReturnValue
        public final Builder crossSoftAssessorProperties(CrossSoftAssessmentSettings crossSoftAssessorProperties) {
            checkNotIsSet(crossSoftAssessorPropertiesIsSet(), "crossSoftAssessorProperties");
            this.crossSoftAssessorProperties = Objects.requireNonNull(crossSoftAssessorProperties,
                    "crossSoftAssessorProperties");
            initBits &= ~2L;
            return this;
        }

        @Override
        @CanIgnoreReturnValue
        public final Builder optiResult(IOptimizationResult optiResult) {
            checkNotIsSet(optiResultIsSet(), "optiResult");
            this.optiResult = Objects.requireNonNull(optiResult, "optiResult");
            initBits &= ~4L;
            return this;
        }

        @Override
        public JoinedSoftAssessmentInput build() {
            checkRequiredAttributes();
            return new JoinedSoftAssessmentInput(null, result, crossSoftAssessorProperties, optiResult);
        }

        private boolean resultIsSet() {
            return (initBits & 1L) == 0L;
        }

        private boolean crossSoftAssessorPropertiesIsSet() {
            return (initBits & 2L) == 0L;
        }

        private boolean optiResultIsSet() {
            return (initBits & 4L) == 0L;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) {
                throw new IllegalStateException("Builder of JoinedSoftAssessmentInput is strict, attribute is already set: "
                        .concat(name));
            }
        }

        private void checkRequiredAttributes() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if (!resultIsSet()) {
                attributes.add("result");
            }
            if (!crossSoftAssessorPropertiesIsSet()) {
                attributes.add("crossSoftAssessorProperties");
            }
            if (!optiResultIsSet()) {
                attributes.add("optiResult");
            }
            return "Cannot build JoinedSoftAssessmentInput, some of required attributes are not set " + attributes;
        }
    }

    /**
     * First builder stage, receiving {@link AbstractJoinedSoftAssessmentInput#result()}.
     */
    @Generated(from = "AbstractJoinedSoftAssessmentInput", generator = "Immutables")
    public interface BuildStart {
        /**
         * Enforces the 'result'-member to be fixed now.
         * 
         * @param result
         *            The value to enforce.
         * 
         * @return The new builder-stage.
         */
        CrossSoftAssessorPropertiesBuildStage result(JoinedSoftAssessmentResult result);
    }

    @Generated(from = "AbstractJoinedSoftAssessmentInput", generator = "Immutables")
    public interface ResultBuildStage extends BuildStart {}

    /**
     * Builder stage receiving
     * {@link AbstractJoinedSoftAssessmentInput#crossSoftAssessorProperties()}.
     */
    @Generated(from = "AbstractJoinedSoftAssessmentInput", generator = "Immutables")
    public interface CrossSoftAssessorPropertiesBuildStage {
        /**
         * Enforces the 'crossSoftAssessorProperties'-member to be fixed now.
         * 
         * @param crossSoftAssessorProperties
         *            The value to enforce.
         * 
         * @return The new builder-stage.
         */
        OptiResultBuildStage crossSoftAssessorProperties(CrossSoftAssessmentSettings crossSoftAssessorProperties);
    }

    /**
     * Builder stage receiving {@link AbstractJoinedSoftAssessmentInput#optiResult()}.
     */
    @Generated(from = "AbstractJoinedSoftAssessmentInput", generator = "Immutables")
    public interface OptiResultBuildStage {
        /**
         * Enforces the 'optiResult'-member to be fixed now.
         * 
         * @param optiResult
         *      The value to enforce.
         * 
         * @return
         *      The new builder-stage.
         */
        BuildFinal optiResult(IOptimizationResult optiResult);
    }

    /**
     * Final builder stage.
     */
    @Generated(from = "AbstractJoinedSoftAssessmentInput", generator = "Immutables")
    public interface BuildFinal {
        /**
         * Finalise and return the created object.
         * 
         * @return
         *      The built object.
         */
        JoinedSoftAssessmentInput build();
    }
}

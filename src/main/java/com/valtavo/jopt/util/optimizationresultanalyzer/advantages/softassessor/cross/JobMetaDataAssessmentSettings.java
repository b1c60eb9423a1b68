package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross;

import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobCombiResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.BaseScoreCostSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.JobMetaScore;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractJobMetaDataAssessmentSettings}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code JobMetaDataAssessmentSettings.builder()}.
 * Use the static factory method to create immutable instance of {@link AbstractJobMetaDataAssessmentSettings}:
 * {@code JobMetaDataAssessmentSettings.copyOf(AbstractJobMetaDataAssessmentSettings)}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractJobMetaDataAssessmentSettings", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class JobMetaDataAssessmentSettings
        extends AbstractJobMetaDataAssessmentSettings {
    private final BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc;
    private final Function<JobCombiResult, JobMetaScore> scoreFunc;
    private final BaseScoreCostSettings baseScoreCostSettings;

    private transient volatile InitShim initShim = new InitShim();
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;

    /**
     * Resolves attribute values lazily while the instance is being built and detects initializer cycles.
     */
    @Generated(from = "AbstractJobMetaDataAssessmentSettings", generator = "Immutables")
    private final class InitShim {
        private byte extraJsonFuncState;
        private BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc;

        BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> getExtraJsonFunc() {
            if (extraJsonFuncState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (extraJsonFuncState == STAGE_UNINITIALIZED) {
                extraJsonFuncState = STAGE_INITIALIZING;
                this.extraJsonFunc = Objects.requireNonNull(JobMetaDataAssessmentSettings.super.extraJsonFunc(), "extraJsonFunc");
                extraJsonFuncState = STAGE_INITIALIZED;
            }
            return this.extraJsonFunc;
        }

        void setExtraJsonFunc(BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc) {
            this.extraJsonFunc = extraJsonFunc;
            extraJsonFuncState = STAGE_INITIALIZED;
        }
        private byte scoreFuncState;
        private Function<JobCombiResult, JobMetaScore> scoreFunc;

        Function<JobCombiResult, JobMetaScore> getScoreFunc() {
            if (scoreFuncState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (scoreFuncState == STAGE_UNINITIALIZED) {
                scoreFuncState = STAGE_INITIALIZING;
                this.scoreFunc = Objects.requireNonNull(JobMetaDataAssessmentSettings.super.scoreFunc(), "scoreFunc");
                scoreFuncState = STAGE_INITIALIZED;
            }
            return this.scoreFunc;
        }

        void setScoreFunc(Function<JobCombiResult, JobMetaScore> scoreFunc) {
            this.scoreFunc = scoreFunc;
            scoreFuncState = STAGE_INITIALIZED;
        }
        private byte baseScoreCostSettingsState;
        private BaseScoreCostSettings baseScoreCostSettings;

        BaseScoreCostSettings getBaseScoreCostSettings() {
            if (baseScoreCostSettingsState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (baseScoreCostSettingsState == STAGE_UNINITIALIZED) {
                baseScoreCostSettingsState = STAGE_INITIALIZING;
                this.baseScoreCostSettings = Objects.requireNonNull(JobMetaDataAssessmentSettings.super.baseScoreCostSettings(), "baseScoreCostSettings");
                baseScoreCostSettingsState = STAGE_INITIALIZED;
            }
            return this.baseScoreCostSettings;
        }

        void setBaseScoreCostSettings(BaseScoreCostSettings baseScoreCostSettings) {
            this.baseScoreCostSettings = baseScoreCostSettings;
            baseScoreCostSettingsState = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (extraJsonFuncState == STAGE_INITIALIZING) attributes.add("extraJsonFunc");
            if (scoreFuncState == STAGE_INITIALIZING) attributes.add("scoreFunc");
            if (baseScoreCostSettingsState == STAGE_INITIALIZING) attributes.add("baseScoreCostSettings");
            return "Cannot build JobMetaDataAssessmentSettings, attribute initializers form cycle " + attributes;
        }
    }

    private JobMetaDataAssessmentSettings(Builder builder) {
        if (builder.extraJsonFuncIsSet()) {
            initShim.setExtraJsonFunc(builder.extraJsonFunc);
        }
        if (builder.scoreFuncIsSet()) {
            initShim.setScoreFunc(builder.scoreFunc);
        }
        if (builder.baseScoreCostSettingsIsSet()) {
            initShim.setBaseScoreCostSettings(builder.baseScoreCostSettings);
        }
        this.extraJsonFunc = initShim.getExtraJsonFunc();
        this.scoreFunc = initShim.getScoreFunc();
        this.baseScoreCostSettings = initShim.getBaseScoreCostSettings();
        this.initShim = null;
    }

    private JobMetaDataAssessmentSettings(
            BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc,
            Function<JobCombiResult, JobMetaScore> scoreFunc,
            BaseScoreCostSettings baseScoreCostSettings) {
        this.extraJsonFunc = extraJsonFunc;
        this.scoreFunc = scoreFunc;
        this.baseScoreCostSettings = baseScoreCostSettings;
        this.initShim = null;
    }

    /**
     * @return The value of the {@code extraJsonFunc} attribute
     */
    @Override
    public BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.getExtraJsonFunc()
                : this.extraJsonFunc;
    }

    /**
     * @return The value of the {@code scoreFunc} attribute
     */
    @Override
    public Function<JobCombiResult, JobMetaScore> scoreFunc() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.getScoreFunc()
                : this.scoreFunc;
    }

    /**
     * @return The value of the {@code baseScoreCostSettings} attribute
     */
    @Override
    public BaseScoreCostSettings baseScoreCostSettings() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.getBaseScoreCostSettings()
                : this.baseScoreCostSettings;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractJobMetaDataAssessmentSettings#extraJsonFunc() extraJsonFunc} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for extraJsonFunc
     * @return A modified copy of the {@code this} object
     */
    public final JobMetaDataAssessmentSettings withExtraJsonFunc(BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> value) {
        if (this.extraJsonFunc == value) return this;
        BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> newValue = Objects.requireNonNull(value, "extraJsonFunc");
        return new JobMetaDataAssessmentSettings(newValue, this.scoreFunc, this.baseScoreCostSettings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractJobMetaDataAssessmentSettings#scoreFunc() scoreFunc} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for scoreFunc
     * @return A modified copy of the {@code this} object
     */
    public final JobMetaDataAssessmentSettings withScoreFunc(Function<JobCombiResult, JobMetaScore> value) {
        if (this.scoreFunc == value) return this;
        Function<JobCombiResult, JobMetaScore> newValue = Objects.requireNonNull(value, "scoreFunc");
        return new JobMetaDataAssessmentSettings(this.extraJsonFunc, newValue, this.baseScoreCostSettings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractJobMetaDataAssessmentSettings#baseScoreCostSettings() baseScoreCostSettings} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for baseScoreCostSettings
     * @return A modified copy of the {@code this} object
     */
    public final JobMetaDataAssessmentSettings withBaseScoreCostSettings(BaseScoreCostSettings value) {
        if (this.baseScoreCostSettings == value) return this;
        BaseScoreCostSettings newValue = Objects.requireNonNull(value, "baseScoreCostSettings");
        return new JobMetaDataAssessmentSettings(this.extraJsonFunc, this.scoreFunc, newValue);
    }

    /**
     * This instance is equal to all instances of {@code JobMetaDataAssessmentSettings} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof JobMetaDataAssessmentSettings
                && equalTo((JobMetaDataAssessmentSettings) another);
    }

    private boolean equalTo(JobMetaDataAssessmentSettings another) {
        return extraJsonFunc.equals(another.extraJsonFunc)
                && scoreFunc.equals(another.scoreFunc)
                && baseScoreCostSettings.equals(another.baseScoreCostSettings);
    }

    /**
     * Computes a hash code from attributes: {@code extraJsonFunc}, {@code scoreFunc}, {@code baseScoreCostSettings}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + extraJsonFunc.hashCode();
        h += (h << 5) + scoreFunc.hashCode();
        h += (h << 5) + baseScoreCostSettings.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code JobMetaDataAssessmentSettings} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("JobMetaDataAssessmentSettings")
                .omitNullValues()
                .add("extraJsonFunc", extraJsonFunc)
                .add("scoreFunc", scoreFunc)
                .add("baseScoreCostSettings", baseScoreCostSettings)
                .toString();
    }

    /**
     * @deprecated This instance is intended for serialization tools only.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static JobMetaDataAssessmentSettings fromJson(JsonDelegate json) {
        Builder builder = JobMetaDataAssessmentSettings.builder();
        if (json.extraJsonFuncIsSet) {
            builder.extraJsonFunc(json.extraJsonFunc);
        }
        if (json.scoreFuncIsSet) {
            builder.scoreFunc(json.scoreFunc);
        }
        if (json.baseScoreCostSettingsIsSet) {
            builder.baseScoreCostSettings(json.baseScoreCostSettings);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link AbstractJobMetaDataAssessmentSettings} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable JobMetaDataAssessmentSettings instance
     */
    public static JobMetaDataAssessmentSettings copyOf(AbstractJobMetaDataAssessmentSettings instance) {
        if (instance instanceof JobMetaDataAssessmentSettings) {
            return (JobMetaDataAssessmentSettings) instance;
        }
        return JobMetaDataAssessmentSettings.builder()
                .extraJsonFunc(instance.extraJsonFunc())
                .scoreFunc(instance.scoreFunc())
                .baseScoreCostSettings(instance.baseScoreCostSettings())
                .build();
    }

    /**
     * Creates a builder for {@link JobMetaDataAssessmentSettings JobMetaDataAssessmentSettings}.
     * <pre>
     * JobMetaDataAssessmentSettings.builder()
     *    .extraJsonFunc(java.util.function.BiFunction&amp;lt;com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult, com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult, java.lang.String&amp;gt;)
     *    .scoreFunc(java.util.function.Function&amp;lt;com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobCombiResult, com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.JobMetaScore&amp;gt;)
     *    .baseScoreCostSettings(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.BaseScoreCostSettings)
     *    .build();
     * </pre>
     * @return A new JobMetaDataAssessmentSettings builder
     */
    public static Builder builder() {
        return new Builder();
    }

    @Generated(from = "AbstractJobMetaDataAssessmentSettings", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long OPT_BIT_EXTRA_JSON_FUNC = 0x1L;
        private static final long OPT_BIT_SCORE_FUNC = 0x2L;
        private static final long OPT_BIT_BASE_SCORE_COST_SETTINGS = 0x4L;
        private long optBits;

        @Nullable
        private BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc;
        @Nullable
        private Function<JobCombiResult, JobMetaScore> scoreFunc;
        @Nullable
        private BaseScoreCostSettings baseScoreCostSettings;

        private Builder() {
        }

        /**
         * Initializes the value for the {@link AbstractJobMetaDataAssessmentSettings#extraJsonFunc() extraJsonFunc} attribute.
         * @param extraJsonFunc The value for extraJsonFunc
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder extraJsonFunc(BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc) {
            checkNotIsSet(extraJsonFuncIsSet(), "extraJsonFunc");
            this.extraJsonFunc = Objects.requireNonNull(extraJsonFunc, "extraJsonFunc");
            optBits |= OPT_BIT_EXTRA_JSON_FUNC;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractJobMetaDataAssessmentSettings#scoreFunc() scoreFunc} attribute.
         * @param scoreFunc The value for scoreFunc
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder scoreFunc(Function<JobCombiResult, JobMetaScore> scoreFunc) {
            checkNotIsSet(scoreFuncIsSet(), "scoreFunc");
            this.scoreFunc = Objects.requireNonNull(scoreFunc, "scoreFunc");
            optBits |= OPT_BIT_SCORE_FUNC;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractJobMetaDataAssessmentSettings#baseScoreCostSettings() baseScoreCostSettings} attribute.
         * @param baseScoreCostSettings The value for baseScoreCostSettings
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder baseScoreCostSettings(BaseScoreCostSettings baseScoreCostSettings) {
            checkNotIsSet(baseScoreCostSettingsIsSet(), "baseScoreCostSettings");
            this.baseScoreCostSettings = Objects.requireNonNull(baseScoreCostSettings, "baseScoreCostSettings");
            optBits |= OPT_BIT_BASE_SCORE_COST_SETTINGS;
            return this;
        }

        /**
         * Builds a new {@link JobMetaDataAssessmentSettings JobMetaDataAssessmentSettings}.
         * @return An immutable instance of JobMetaDataAssessmentSettings
         */
        public JobMetaDataAssessmentSettings build() {
            return new JobMetaDataAssessmentSettings(this);
        }

        private boolean extraJsonFuncIsSet() {
            return (optBits & OPT_BIT_EXTRA_JSON_FUNC) != 0;
        }

        private boolean scoreFuncIsSet() {
            return (optBits & OPT_BIT_SCORE_FUNC) != 0;
        }

        private boolean baseScoreCostSettingsIsSet() {
            return (optBits & OPT_BIT_BASE_SCORE_COST_SETTINGS) != 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) throw new IllegalStateException("Builder of JobMetaDataAssessmentSettings is strict, attribute is already set: ".concat(name));
        }
    }

    /**
     * @deprecated This instance is intended for serialization tools only.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractJobMetaDataAssessmentSettings", generator = "Immutables")
    static final class JsonDelegate extends AbstractJobMetaDataAssessmentSettings {
        @JsonIgnore @Nullable BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc;
        @JsonIgnore boolean extraJsonFuncIsSet;
        @JsonIgnore @Nullable Function<JobCombiResult, JobMetaScore> scoreFunc;
        @JsonIgnore boolean scoreFuncIsSet;
        @JsonIgnore @Nullable BaseScoreCostSettings baseScoreCostSettings;
        @JsonIgnore boolean baseScoreCostSettingsIsSet;

        public void setExtraJsonFunc(BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc) {
            this.extraJsonFunc = extraJsonFunc;
            this.extraJsonFuncIsSet = null != extraJsonFunc;
        }

        public void setScoreFunc(Function<JobCombiResult, JobMetaScore> scoreFunc) {
            this.scoreFunc = scoreFunc;
            this.scoreFuncIsSet = null != scoreFunc;
        }

        public void setBaseScoreCostSettings(BaseScoreCostSettings baseScoreCostSettings) {
            this.baseScoreCostSettings = baseScoreCostSettings;
            this.baseScoreCostSettingsIsSet = null != baseScoreCostSettings;
        }

        @Override
        public BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc() { throw new UnsupportedOperationException(); }

        @Override
        public Function<JobCombiResult, JobMetaScore> scoreFunc() { throw new UnsupportedOperationException(); }

        @Override
        public BaseScoreCostSettings baseScoreCostSettings() { throw new UnsupportedOperationException(); }
    }
}

package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceScores;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityScores;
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

@Generated(from = "AbstractJobMetaScore", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressFBWarnings
public final class JobMetaScore extends AbstractJobMetaScore {
  private final ScoreStats overallScore;
  private final FeasibilityScores feasibilityScores;
  private final ComplianceScores complianceScores;
  private JobMetaScore(
      ScoreStats overallScore,
      FeasibilityScores feasibilityScores,
      ComplianceScores complianceScores) {
    this.overallScore = Objects.requireNonNull(overallScore, "overallScore");
    this.feasibilityScores = Objects.requireNonNull(feasibilityScores, "feasibilityScores");
    this.complianceScores = Objects.requireNonNull(complianceScores, "complianceScores");
  }
  private JobMetaScore(
      JobMetaScore original,
      ScoreStats overallScore,
      FeasibilityScores feasibilityScores,
      ComplianceScores complianceScores) {
    this.overallScore = overallScore;
    this.feasibilityScores = feasibilityScores;
    this.complianceScores = complianceScores;
  }
  @Override
  @JsonProperty(value = "overallScore", required = true)
  public ScoreStats overallScore() {
    return overallScore;
  }
  @Override
  @JsonProperty(value = "feasibilityScores", required = true)
  public FeasibilityScores feasibilityScores() {
    return feasibilityScores;
  }
  @Override
  @JsonProperty(value = "complianceScores", required = true)
  public ComplianceScores complianceScores() {
    return complianceScores;
  }
  public final JobMetaScore withOverallScore(ScoreStats value) {
    if (this.overallScore == value) return this;
    ScoreStats newValue = Objects.requireNonNull(value, "overallScore");
    return new JobMetaScore(this, newValue, this.feasibilityScores, this.complianceScores);
  }
  public final JobMetaScore withFeasibilityScores(FeasibilityScores value) {
    if (this.feasibilityScores == value) return this;
    FeasibilityScores newValue = Objects.requireNonNull(value, "feasibilityScores");
    return new JobMetaScore(this, this.overallScore, newValue, this.complianceScores);
  }
  public final JobMetaScore withComplianceScores(ComplianceScores value) {
    if (this.complianceScores == value) return this;
    ComplianceScores newValue = Objects.requireNonNull(value, "complianceScores");
    return new JobMetaScore(this, this.overallScore, this.feasibilityScores, newValue);
  }
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof JobMetaScore
        && equalsByValue((JobMetaScore) another);
  }
  private boolean equalsByValue(JobMetaScore another) {
    return overallScore.equals(another.overallScore)
        && feasibilityScores.equals(another.feasibilityScores)
        && complianceScores.equals(another.complianceScores);
  }
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + overallScore.hashCode();
    h += (h << 5) + feasibilityScores.hashCode();
    h += (h << 5) + complianceScores.hashCode();
    return h;
  }
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JobMetaScore")
        .omitNullValues()
        .add("overallScore", overallScore)
        .add("feasibilityScores", feasibilityScores)
        .add("complianceScores", complianceScores)
        .toString();
  }
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static JobMetaScore fromJson(JsonSource json) {
    Builder builder = (Builder) JobMetaScore.builder();
    if (json.overallScore != null) {
      builder.overallScore(json.overallScore);
    }
    if (json.feasibilityScores != null) {
      builder.feasibilityScores(json.feasibilityScores);
    }
    if (json.complianceScores != null) {
      builder.complianceScores(json.complianceScores);
    }
    return builder.build();
  }
  public static JobMetaScore of(ScoreStats overallScore, FeasibilityScores feasibilityScores, ComplianceScores complianceScores) {
    return new JobMetaScore(overallScore, feasibilityScores, complianceScores);
  }
  public static JobMetaScore copyOf(AbstractJobMetaScore instance) {
    if (instance instanceof JobMetaScore) {
      return (JobMetaScore) instance;
    }
    return JobMetaScore.builder()
        .overallScore(instance.overallScore())
        .feasibilityScores(instance.feasibilityScores())
        .complianceScores(instance.complianceScores())
        .build();
  }
  /**
   * Creates a builder for {@link JobMetaScore JobMetaScore}.
   * <pre>
   * JobMetaScore.builder()
   *    .overallScore(ScoreStats) // required {@link AbstractJobMetaScore#overallScore() overallScore}
   *    .feasibilityScores(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityScores) // required {@link AbstractJobMetaScore#feasibilityScores() feasibilityScores}
   *    .complianceScores(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceScores) // required {@link AbstractJobMetaScore#complianceScores() complianceScores}
   *    .build();
   * </pre>
   * @return A new JobMetaScore builder
   */
  public static OverallScoreBuildStage builder() {
    return new Builder();
  }
  /**
   * Builds instances of type {@link JobMetaScore JobMetaScore}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJobMetaScore", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements OverallScoreBuildStage, FeasibilityScoresBuildStage, ComplianceScoresBuildStage, BuildFinal {
    private static final long INIT_BIT_OVERALL_SCORE = 0x1L;
    private static final long INIT_BIT_FEASIBILITY_SCORES = 0x2L;
    private static final long INIT_BIT_COMPLIANCE_SCORES = 0x4L;
    private long initBits = 0x7L;
    private @Nullable ScoreStats overallScore;
    private @Nullable FeasibilityScores feasibilityScores;
    private @Nullable ComplianceScores complianceScores;
    private Builder() {
    }
    /**
     * Initializes the value for the {@link AbstractJobMetaScore#overallScore() overallScore} attribute.
     * @param overallScore The value for overallScore 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    @JsonProperty(value = "overallScore", required = true)
    public final Builder overallScore(ScoreStats overallScore) {
      checkNotIsSet(overallScoreIsSet(), "overallScore");
      this.overallScore = Objects.requireNonNull(overallScore, "overallScore");
      initBits &= ~INIT_BIT_OVERALL_SCORE;
      return this;
    }
    /**
     * Initializes the value for the {@link AbstractJobMetaScore#feasibilityScores() feasibilityScores} attribute.
     * @param feasibilityScores The value for feasibilityScores 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    @JsonProperty(value = "feasibilityScores", required = true)
    public final Builder feasibilityScores(FeasibilityScores feasibilityScores) {
      checkNotIsSet(feasibilityScoresIsSet(), "feasibilityScores");
      this.feasibilityScores = Objects.requireNonNull(feasibilityScores, "feasibilityScores");
      initBits &= ~INIT_BIT_FEASIBILITY_SCORES;
      return this;
    }
    /**
     * Initializes the value for the {@link AbstractJobMetaScore#complianceScores() complianceScores} attribute.
     * @param complianceScores The value for complianceScores 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    @JsonProperty(value = "complianceScores", required = true)
    public final Builder complianceScores(ComplianceScores complianceScores) {
      checkNotIsSet(complianceScoresIsSet(), "complianceScores");
      this.complianceScores = Objects.requireNonNull(complianceScores, "complianceScores");
      initBits &= ~INIT_BIT_COMPLIANCE_SCORES;
      return this;
    }
    /**
     * Builds a new {@link JobMetaScore JobMetaScore}.
     * @return An immutable instance of JobMetaScore
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public JobMetaScore build() {
      checkRequiredAttributes();
      return new JobMetaScore(null, overallScore, feasibilityScores, complianceScores);
    }
    private boolean overallScoreIsSet() {
      return (initBits & INIT_BIT_OVERALL_SCORE) == 0;
    }
    private boolean feasibilityScoresIsSet() {
      return (initBits & INIT_BIT_FEASIBILITY_SCORES) == 0;
    }
    private boolean complianceScoresIsSet() {
      return (initBits & INIT_BIT_COMPLIANCE_SCORES) == 0;
    }
    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JobMetaScore is strict, attribute is already set: ".concat(name));
    }
    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!overallScoreIsSet()) attributes.add("overallScore");
      if (!feasibilityScoresIsSet()) attributes.add("feasibilityScores");
      if (!complianceScoresIsSet()) attributes.add("complianceScores");
      return "Cannot build JobMetaScore, some of required attributes are not set " + attributes;
    }
  }
  /**
   * Receives JSON properties for delegating deserialization of {@link JobMetaScore JobMetaScore}.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJobMetaScore", generator = "Immutables")
  static final class JsonSource extends AbstractJobMetaScore {
    @JsonIgnore @Nullable ScoreStats overallScore;
    @JsonIgnore @Nullable FeasibilityScores feasibilityScores;
    @JsonIgnore @Nullable ComplianceScores complianceScores;
    JsonSource() {
    }
    @JsonProperty(value = "overallScore", required = true)
    public void setOverallScore(ScoreStats overallScore) {
      this.overallScore = overallScore;
    }
    @JsonProperty(value = "feasibilityScores", required = true)
    public void setFeasibilityScores(FeasibilityScores feasibilityScores) {
      this.feasibilityScores = feasibilityScores;
    }
    @JsonProperty(value = "complianceScores", required = true)
    public void setComplianceScores(ComplianceScores complianceScores) {
      this.complianceScores = complianceScores;
    }
    @Override
    public ScoreStats overallScore() { throw new UnsupportedOperationException(); }
    @Override
    public FeasibilityScores feasibilityScores() { throw new UnsupportedOperationException(); }
    @Override
    public ComplianceScores complianceScores() { throw new UnsupportedOperationException(); }
  }
  /**
   * A builder for {@link JobMetaScore JobMetaScore} initial attributes.
   * @see JobMetaScore#builder()
   */
  @Generated(from = "AbstractJobMetaScore", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractJobMetaScore#overallScore() overallScore} attribute.
     * @param overallScore The value for overallScore 
     * @return {@code this} builder for use in a chained invocation
     */
    FeasibilityScoresBuildStage overallScore(ScoreStats overallScore);
  }
  /**
   * A builder for {@link JobMetaScore JobMetaScore} initial attributes.
   * @see JobMetaScore#builder()
   */
  @Generated(from = "AbstractJobMetaScore", generator = "Immutables")
  public interface OverallScoreBuildStage extends BuildStart {
  }
  /**
   * A builder for {@link JobMetaScore JobMetaScore} initial attributes.
   * @see JobMetaScore#builder()
   */
  @Generated(from = "AbstractJobMetaScore", generator = "Immutables")
  public interface FeasibilityScoresBuildStage {
    /**
     * Initializes the value for the {@link AbstractJobMetaScore#feasibilityScores() feasibilityScores} attribute.
     * @param feasibilityScores The value for feasibilityScores 
     * @return {@code this} builder for use in a chained invocation
     */
    ComplianceScoresBuildStage feasibilityScores(FeasibilityScores feasibilityScores);
  }
  /**
   * A builder for {@link JobMetaScore JobMetaScore} initial attributes.
   * @see JobMetaScore#builder()
   */
  @Generated(from = "AbstractJobMetaScore", generator = "Immutables")
  public interface ComplianceScoresBuildStage {
    /**
     * Initializes the value for the {@link AbstractJobMetaScore#complianceScores() complianceScores} attribute.
     * @param complianceScores The value for complianceScores 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal complianceScores(ComplianceScores complianceScores);
  }
  /**
   * A builder for {@link JobMetaScore JobMetaScore} initial attributes.
   * @see JobMetaScore#builder()
   */
  @Generated(from = "AbstractJobMetaScore", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Builds a new {@link JobMetaScore JobMetaScore}.
     * @return An immutable instance of JobMetaScore
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    JobMetaScore build();
  }
}

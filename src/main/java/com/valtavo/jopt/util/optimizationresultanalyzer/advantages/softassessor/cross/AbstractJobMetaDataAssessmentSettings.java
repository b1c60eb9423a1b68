/*
 * Configures how the job meta data header is produced: a function that makes extra JSON text from
 * an optimization result and its joined soft assessment, a function that scores a job combination,
 * and base score cost settings. All three have defaults, so a builder with nothing set still
 * yields a usable configuration.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobCombiResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.JobMetaDataHeaderCreator;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.AbstractJobMetaScore;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.BaseScoreCostSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.JobMetaScore;

import java.util.function.BiFunction;
import java.util.function.Function;

import org.immutables.value.Value;

/**
 * Configuration settings for the creation of the job meta data header
 * file.
 *
 */
@Value.Immutable
@AbstractStyle
public abstract class AbstractJobMetaDataAssessmentSettings {

  @Value.Default
  public BiFunction<IOptimizationResult, JoinedSoftAssessmentResult, String> extraJsonFunc() {
    // Unless replaced, the header creator's shared extra-JSON function is used.
    return JobMetaDataHeaderCreator.EXTRA_JSON_FUNC;
  }

  @Value.Default
  public Function<JobCombiResult, JobMetaScore> scoreFunc() {
    // Scoring delegates to AbstractJobMetaScore.createJobMetaScore, which turns each
    // JobCombiResult into a JobMetaScore.
    return AbstractJobMetaScore::createJobMetaScore;
  }

  @Value.Default
  public BaseScoreCostSettings baseScoreCostSettings() {
    // Built from an empty builder, so every base score cost setting takes its own default.
    return BaseScoreCostSettings.builder().build();
  }

}

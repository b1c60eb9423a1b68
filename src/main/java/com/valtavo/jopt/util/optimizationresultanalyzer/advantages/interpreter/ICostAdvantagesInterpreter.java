package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.JobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;

import java.util.Optional;

/**
 * Common interface to support different types of {@link ICostAdvantagesInterpreter}.
 */
public interface ICostAdvantagesInterpreter {

  /**
   * Generates a text based layout and summary of the {@link JobAdvantageResult}.
   *
   * @param advantageResult the {@link JobAdvantageResult}
   */
  String generateTextReport(JobAdvantageResult advantageResult);

  /**
   * Generates a text based layout and summary of the {@link IsolatedJobAdvantageResult}.
   *
   * @param advantageResult the {@link IsolatedJobAdvantageResult}
   */
  String generateTextReport(IsolatedJobAdvantageResult advantageResult);

  /**
   * Runs a soft assessment of an isolated job result against the optimization and its result, and
   * returns the joined outcome if there is one.
   */
  Optional<JoinedSoftAssessmentResult> createReportWithResult(IOptimization opti, IsolatedJobAdvantageResult advResult,
      IOptimizationResult baseResult);
}

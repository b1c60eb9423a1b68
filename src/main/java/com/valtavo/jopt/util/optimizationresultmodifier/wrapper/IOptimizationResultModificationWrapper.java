/*
 * Contract a modification wrapper must meet. It covers two ways to get an optimization for single
 * assessment (from a JSON stream or from an existing optimization), a factory for the evaluating
 * scheme, and the stream-based getNewResult. The abstract base builds all its getNewResult
 * variants on these factories.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.wrapper;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.serialize.SerializationException;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultmodifier.helper.IModificationTask;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IOptimizationResultModificationWrapper {

  IOptimization getSingleAssessOptimization(FileInputStream jsonFile)
      throws ConvertException, SerializationException, IOException;

  /**
   * The abstract base replaces the returned optimization's work entity and scheme, so returning
   * orgOpti itself would alter the caller's optimization.
   */
  IOptimization getSingleAssessOptimization(IOptimization orgOpti)
      throws ConvertException, SerializationException, IOException;

  IOptimizationScheme getSingleAssessOptimizationScheme(IOptimization opti);

  IOptimizationResult getNewResult(FileInputStream jsonFile, List<IModificationTask> tasks)
      throws InterruptedException, ExecutionException, InvalidLicenceException, ConvertException,
             SerializationException, IOException;

}

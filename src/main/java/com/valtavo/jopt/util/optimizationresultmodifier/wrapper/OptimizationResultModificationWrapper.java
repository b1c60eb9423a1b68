/*
 * Concrete wrapper. Stream input goes through BZip2JsonOptimizationIO. Copies are written with
 * CoreConfigOptimizationIO into an in-memory buffer, read back into a new Optimization, and have
 * the plausibility input check turned off. Each scheme request yields a new SingleAssessmentScheme
 * bound to the given optimization.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.wrapper;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.serialize.SerializationException;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.SingleAssessmentScheme;
import com.valtavo.jopt.io.BZip2JsonOptimizationIO;
import com.valtavo.jopt.io.IOptimizationIO;
import com.valtavo.jopt.io.CoreConfigOptimizationIO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Default wrapper: copies optimizations by a JSON round trip and evaluates them with
 * SingleAssessmentScheme.
 */
public class OptimizationResultModificationWrapper
    extends AbstractOptimizationResultModificationWrapper {

  /**
   * true makes the base class print optimization events of the modified copy to the console.
   */
  public OptimizationResultModificationWrapper(boolean doDebugOutput) {
    super(doDebugOutput);
  }

  public OptimizationResultModificationWrapper() {
    super(false);
  }

  @Override
  public IOptimization getSingleAssessOptimization(FileInputStream jsonFile)
      throws ConvertException, SerializationException, IOException {
    // A new IO object per call. This method does not close the stream itself; the URL variant in
    // the base class closes it after a normal return.
    BZip2JsonOptimizationIO io = new BZip2JsonOptimizationIO();
    return io.read(jsonFile);
  }

  @Override
  public IOptimization getSingleAssessOptimization(IOptimization orgOpti)
      throws ConvertException, SerializationException, IOException {
    IOptimizationIO ooIO = new CoreConfigOptimizationIO();
    ByteArrayOutputStream bas = new ByteArrayOutputStream();
    ooIO.write(bas, ExportTarget.of(orgOpti));
    // The buffer is decoded and re-encoded as UTF-8 on both sides, so the copy is built only from
    // serialized data. The base class can then replace its work entity without touching orgOpti's
    // objects.
    String optiJSONString = bas.toString(StandardCharsets.UTF_8.name());
    Optimization stripedOpti = new Optimization();
    ooIO.read(new ByteArrayInputStream(optiJSONString.getBytes(StandardCharsets.UTF_8.name())), stripedOpti);
    // The modified copy is assessed as it is; the input check would repair a changed route start.
    Properties noInputCheck = new Properties();
    noInputCheck.setProperty("JOpt.plausibility.doInputCheck", "false");
    // Added before returning, so each copy from this method carries the setting, including the one
    // the base class modifies and runs.
    stripedOpti.addElement(noInputCheck);
    return stripedOpti;
  }

  @Override
  public IOptimizationScheme getSingleAssessOptimizationScheme(IOptimization opti) {
    // A new scheme per call. The base class asks for one for the original when it lacks a scheme,
    // and again for every modified copy.
    return new SingleAssessmentScheme(opti);
  }

}

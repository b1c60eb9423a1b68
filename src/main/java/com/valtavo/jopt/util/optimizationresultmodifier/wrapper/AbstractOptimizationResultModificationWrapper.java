/*
 * Re-evaluates an optimization after modification tasks. Subclasses supply the copying and scheme
 * factories, and this class chains them. The stream entry reads an optimization, attaches a
 * scheme, runs it once and hands it to the two-argument path. That path copies the optimization
 * and makes sure the original has a scheme. It then builds a modified work entity with that
 * scheme's cost assessor, gives the copy a fresh scheme and blocks until the copy's run finishes.
 * An optional flag subscribes console printers to the copy's event streams.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.wrapper;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.serialize.SerializationException;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultmodifier.helper.EntityModifier;
import com.valtavo.jopt.util.optimizationresultmodifier.helper.IModificationTask;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;

public abstract class AbstractOptimizationResultModificationWrapper
    implements IOptimizationResultModificationWrapper {

  /**
   * Set only by the constructors. When true, getNewResult prints the copy's status, error,
   * progress and node-filtering events to standard output.
   */
  private boolean doGiveDummyOptiInfo = false;

  protected AbstractOptimizationResultModificationWrapper() {
    this(false);
  }

  protected AbstractOptimizationResultModificationWrapper(boolean doGiveDummyOptiInfo) {
    this.doGiveDummyOptiInfo = doGiveDummyOptiInfo;
  }

  public IOptimizationResult getNewResult(IOptimization existingOpti, List<IModificationTask> tasks)
      throws InterruptedException, ExecutionException, InvalidLicenceException, ConvertException, SerializationException,
      IOException {
    // Null properties skip the step that adds extra settings to the copy.
    return getNewResult(existingOpti, tasks, null);
  }

  public IOptimizationResult getNewResult(IOptimization existingOpti, List<IModificationTask> tasks, Properties pros)
      throws InterruptedException, ExecutionException, InvalidLicenceException, ConvertException, SerializationException,
      IOException {
    // create a copy of the optimization containing necessary base data
    IOptimization stripedOpti = getSingleAssessOptimization(existingOpti);
    // add optimization values to optimization if desired.
    if (pros != null) {
      // The properties go onto the copy only, after it has been made; existingOpti does not
      // receive them.
      stripedOpti.addElement(pros);
    }
    // create new optimization scheme
    if (existingOpti.getOptimizationScheme() == null) {
      // The original's scheme must exist because its cost assessor drives the modification below.
      // This branch sets and creates one on existingOpti when it is missing, which changes the
      // caller's object.
      existingOpti.setOptimizationScheme(getSingleAssessOptimizationScheme(existingOpti));
      existingOpti.getOptimizationScheme().create();
    }
    // modify work entity and update optimization
    stripedOpti.setWorkEntity(EntityModifier.createModifiedCopy(
        stripedOpti.getWorkEntity(), existingOpti.getOptimizationScheme().getCostAssessor(), tasks));
    // The copy's scheme is built after its work entity has been replaced, from the copy rather
    // than the original.
    stripedOpti.setOptimizationScheme(getSingleAssessOptimizationScheme(stripedOpti));
    // debug command
    if (doGiveDummyOptiInfo) {
      // Subscriptions are made before startRunAsync, so events raised during the run reach the
      // console.
      stripedOpti.getOptimizationEvents().status.subscribe(
          stEv -> System.out.println(stEv.getCode() + " " + stEv.getDescription())
      );
      stripedOpti.getOptimizationEvents().error.subscribe(
          erEv -> System.out.println(erEv.getCode() + " " + erEv.getCause())
      );
      stripedOpti.getOptimizationEvents().progress.subscribe(
          prEv -> System.out.println(prEv.getProgressString())
      );
      stripedOpti.getOptimizationEvents().nodeFilteringSubject().subscribe(nfE ->
          System.out.println(nfE.getCode() + " " + nfE.getFilterReasons())
      );
    }
    // start calculation of new result
    return (IOptimizationResult) stripedOpti.startRunAsync().get();
  }

  /**
   * The URL's path is opened as a local file. For example, a path a%20b+c.json becomes "a
   * b+c.json", because '+' is first rewritten to %2B and URLDecoder turns that back into '+'
   * instead of a space.
   */
  public IOptimizationResult getNewResult(URL jsonFileURL, List<IModificationTask> tasks)
      throws InterruptedException, ExecutionException, InvalidLicenceException, ConvertException,
      SerializationException, IOException {
    // URL.getFile keeps percent-escapes, so the path is decoded before opening ('+' is kept). The
    // stream is left open if the call below throws.
    FileInputStream iot = new FileInputStream(
        URLDecoder.decode(jsonFileURL.getFile().replace("+", "%2B"), "UTF-8"));
    IOptimizationResult result = getNewResult(iot, tasks);
    iot.close();
    return result;
  }

  @Override
  public IOptimizationResult getNewResult(FileInputStream jsonFile, List<IModificationTask> tasks)
      throws InterruptedException, ExecutionException, InvalidLicenceException, ConvertException,
      SerializationException, IOException {
    // read the optimization from the file
    IOptimization stripedOpti = getSingleAssessOptimization(jsonFile);
    // set the single assess optimization scheme
    stripedOpti.setOptimizationScheme(getSingleAssessOptimizationScheme(stripedOpti));
    // run the optimization once and wait for it to finish
    stripedOpti.startRunAsync().get();
    // call function for existing structure
    return getNewResult(stripedOpti, tasks);
  }

}

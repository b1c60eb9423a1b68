/*
 * Describes what an export reads from: an entity alone, an optimization alone, or an optimization
 * together with an entity. Callers do not test the case themselves; they pass one function per
 * case to match, and each subclass calls only the one for its own case, while the Optional
 * variants return empty where a case has nothing to give. Building an Optimization or Full target
 * first cleans up the optimization's node connector, and an Optimization target is refused while
 * its current algorithm is still optimizing.
 */
package com.valtavo.jopt.config.convert;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ExportTarget<O extends IOptimization> {

  private static final Logger logger = LogManager.getLogger(ExportTarget.class);

  /**
   * Three-way dispatch: exactly one of the functions is called, chosen by the subclass, and its
   * result is returned.
   */
  public abstract <T> T match(
      Function<O, T> optf, Function<IEntity, T> entityf, Function<O, Function<IEntity, T>> fullf);

  public abstract <T> Optional<T> matchOptimization(Function<O, T> optf);

  public abstract <T> Optional<T> matchEntity(Function<IEntity, T> f);

  /**
   * Lets the Run methods reuse the function-based matches; the null it returns is discarded by
   * those callers.
   */
  private <T> Function<T, Void> consumerAsVoidFunction(Consumer<T> f) {
    return p -> {
      f.accept(p);
      return null;
    };
  }

  public void matchRun(
      Consumer<O> optif, Consumer<IEntity> entityf, Function<O, Consumer<IEntity>> fullf) {
    // The full-case function yields a consumer per optimization, so andThen turns that consumer
    // into a function before match applies it to the entity.
    match(
        consumerAsVoidFunction(optif),
        consumerAsVoidFunction(entityf),
        fullf.andThen(this::consumerAsVoidFunction));
  }

  public void matchOptimizationRun(Consumer<O> f) {
    matchOptimization(consumerAsVoidFunction(f));
  }

  public void matchEntityRun(Consumer<IEntity> f) {
    matchEntity(consumerAsVoidFunction(f));
  }

  /**
   * With no full-case function given, a Full target is handled as its optimization alone and the
   * entity is ignored.
   */
  public <T> T match(Function<O, T> optif, Function<IEntity, T> entityf) {
    return match(optif, entityf, o -> e -> optif.apply(o));
  }

  public static final class Entity<O extends IOptimization> extends ExportTarget<O> {
    private final IEntity myEntity;

    public Entity(IEntity entity) {
      if (entity == null) {
        throw new IllegalStateException("Entity in ExportTarget.Entity cannot be null");
      }
      this.myEntity = entity;
    }

    @Override
    public <T> T match(
        Function<O, T> optf, Function<IEntity, T> entityf, Function<O, Function<IEntity, T>> fullf) {
      return entityf.apply(this.myEntity);
    }

    @Override
    public <T> Optional<T> matchOptimization(Function<O, T> f) {
      return Optional.empty();
    }

    @Override
    public <T> Optional<T> matchEntity(Function<IEntity, T> f) {
      return Optional.of(f.apply(this.myEntity));
    }
  }

  public static final class Optimization<O extends IOptimization> extends ExportTarget<O> {
    private final O opti;

    public Optimization(O opti) {
      logger.debug("Trying to save state of optimization");
      if (opti == null) {
        throw new IllegalStateException("Optimization in ExportTarget.Optimization cannot be null");
      }
      // Only an existing current algorithm can mark the optimization as running; with none set the
      // export goes ahead. Progress is only logged at debug level.
      boolean isRunning = false;
      if (opti.getCurrentOptimizationAlgo() != null) {
        isRunning = opti.getCurrentOptimizationAlgo().isOptimizing();
        logger.debug(Double.valueOf(opti.getCurrentOptimizationAlgo().getProgressInPercentage()));
      }
      if (isRunning) {
        throw new IllegalStateException(
            "Optimization is within optimization state. Saving is only allowed if asynchronously requested or at the end of the optimization run.");
      }
      this.opti = opti;

      // Runs after the running check, so a refused optimization is left untouched; the constructor
      // itself changes the optimization.
      cleanUpOptimization(this.opti);
    }

    @Override
    public <T> T match(
        Function<O, T> optf, Function<IEntity, T> entityf, Function<O, Function<IEntity, T>> fullf) {
      return optf.apply(opti);
    }

    @Override
    public <T> Optional<T> matchOptimization(Function<O, T> f) {
      return Optional.of(f.apply(opti));
    }

    @Override
    public <T> Optional<T> matchEntity(Function<IEntity, T> f) {
      // The work entity may be absent; the function is then skipped and the result is empty.
      return Optional.ofNullable(opti.getWorkEntity()).map(f);
    }
  }

  public static final class Full<O extends IOptimization> extends ExportTarget<O> {
    private final O opti;
    private final IEntity entity;

    public Full(O opti, IEntity entity) {
      if (opti == null) {
        throw new IllegalStateException("Optimization in ExportTarget.Full cannot be null");
      }
      if (entity == null) {
        throw new IllegalStateException("Entity in ExportTarget.Full cannot be null");
      }
      this.opti = opti;
      this.entity = entity;

      // Unlike Optimization, this target cleans up without checking whether an algorithm is still
      // optimizing.
      cleanUpOptimization(this.opti);
    }

    @Override
    public <T> T match(
        Function<O, T> optf, Function<IEntity, T> entityf, Function<O, Function<IEntity, T>> fullf) {
      return fullf.apply(opti).apply(entity);
    }

    @Override
    public <T> Optional<T> matchOptimization(Function<O, T> f) {
      return Optional.of(f.apply(opti));
    }

    @Override
    public <T> Optional<T> matchEntity(Function<IEntity, T> f) {
      return Optional.of(f.apply(entity));
    }
  }

  public static <O extends IOptimization> ExportTarget<O> of(IEntity entity) {
    return new Entity<O>(entity);
  }

  public static <O extends IOptimization> ExportTarget<O> of(O opti) {
    return new Optimization<O>(opti);
  }

  public static <O extends IOptimization> ExportTarget<O> of(O opti, IEntity entity) {
    return new Full<O>(opti, entity);
  }

  /**
   * Does nothing when the optimization has no node connector. Otherwise the connector cleans up
   * all elements, given with their ids in the same order, and its result is passed back to the
   * optimization's cleanup of non-optimizable element details.
   */
  protected static final void cleanUpOptimization(IOptimization opti) {
    if (opti.getNodeConnector() != null) {
      List<IOptimizationElement> elements = opti.getAllElements();
      List elementIds = new ArrayList<>(elements.size());
      elements.forEach(e -> elementIds.add(e.getId()));
      opti.cleanUpNoneOptimizableElementsDetailHolder(opti.getNodeConnector().cleanUp(elements, elementIds));
    }
  }
}

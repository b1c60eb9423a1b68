/*
 * Decides, for each registered element class, whether elements are pointless or missing for a set
 * of entity elements, using one predicate per class registered through addRule. The
 * removePointless overloads report current elements whose rule fails and that also pass the
 * pointless filter. The addMissing overloads walk the registered rules and keep classes that the
 * missing filter flags and whose rule holds, then ask the instance creator for an object. Entity
 * overloads unpack the entity's elements, delegate, and log with the subclass's messages.
 */
package com.valtavo.jopt.framework.filter;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractRestrictionChecker<T> implements ElementFilter<T> {

    private static final Logger logger = LogManager.getLogger(AbstractRestrictionChecker.class);
    /**
     * Keyed by exact runtime class, and addRule on a class already present replaces its predicate.
     * Being a HashMap, its entry order is unspecified, and so is the order of addMissing results.
     */
    private final Map<Class<? extends T>, BiPredicate<List<IOptimizationElement>, IPropertyProvider>> rulesByClass = new HashMap<>();
    private final RestrictionFactoryFunction<Class<? extends T>, List<? extends T>, IEntityCostAssessor, Optional<? extends T>> instanceCreator;
    private final BiPredicate<Class<? extends T>, List<? extends T>> missingFilter;
    private final Predicate<? super T> pointlessFilter;
    /**
     * Default rule for unregistered classes; since it always holds, such elements are never
     * reported pointless.
     */
    public static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> acceptAll = ((list, propertyProvider) -> true);

    protected AbstractRestrictionChecker(RestrictionFactoryFunction<Class<? extends T>, List<? extends T>, IEntityCostAssessor, Optional<? extends T>> instanceCreator, BiPredicate<Class<? extends T>, List<? extends T>> missingFilter, Predicate<? super T> pointlessFilter) {
        this.instanceCreator = instanceCreator;
        this.missingFilter = missingFilter;
        this.pointlessFilter = pointlessFilter;
    }

    public void addRule(Class<? extends T> myClass, BiPredicate<List<IOptimizationElement>, IPropertyProvider> filter) {
        rulesByClass.put(myClass, filter);
    }


    @Override
    public List<T> removePointless(IEntityCostAssessor entityCostAssessor, IEntity entity, List<T> current) {
        List<T> list = removePointless(entityCostAssessor, entity.getAllEntityElements(), current);
        if (list.isEmpty()) {
            logger.debug(noPointlessMessage());
        } else {
            // The returned list holds the pointless elements, not the survivors, and is logged as
            // simple class names each followed by a space.
            logger.debug(pointlessMessage() + list.stream().map(t -> t.getClass().getSimpleName() + " ").collect(Collectors.toList()));
        }
        return list;
    }

    @Override
    public List<T> removePointless(IEntityCostAssessor entityCostAssessor, List<IOptimizationElement> entityElements, List<T> current) {
        // An element is reported when its class rule fails for these elements and the pointless
        // filter accepts it. Lookup uses getClass(), so a subclass of a registered class falls
        // back to acceptAll.
        return current.stream()
                .filter(c ->
                        (!rulesByClass.getOrDefault(c.getClass(), acceptAll).test(entityElements, entityCostAssessor.getPropertyProvider())))
                .filter(pointlessFilter)
                .collect(Collectors.toList());
    }


    @Override
    public List<T> addMissing(IEntityCostAssessor entityCostAssessor, IEntity entity, List<T> current) {
        List<T> list = addMissing(entityCostAssessor, entity.getAllEntityElements(), current);
        if (list.isEmpty()) {
            logger.debug(noMissingMessage());
        } else {
            logger.debug(missingMessage() + list.stream().map(t -> t.getClass().getSimpleName() + " ").collect(Collectors.toList()));
        }
        return list;
    }

    @Override
    public List<T> addMissing(IEntityCostAssessor entityCostAssessor, List<IOptimizationElement> entityElements, List<T> current) {
        // Only registered classes can appear, and empty creator results are logged and dropped, so
        // the list holds only objects actually obtained.
        return rulesByClass.entrySet().stream()
                .filter(e -> missingFilter.test(e.getKey(), current))
                .filter(e -> e.getValue().test(entityElements, entityCostAssessor.getPropertyProvider()))
                .map(e -> {
                    Optional<? extends T> optional = instanceCreator.apply(e.getKey(), current, entityCostAssessor);
                    if (optional.isPresent()) {
                        return optional.get();
                    } else {
                        logger.debug("Creation of missing class failed, not necessary, or not allowed at this stage: " + e.getKey().getSimpleName());
                        return null;
                    }
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }
}

/*
 * Decides which cost assessor restrictions the input data actually gives a target, by pairing each
 * restriction class with a predicate over the optimization elements and the property provider. The
 * predicates look at nodes, resources and their working hours, or only at global weights from the
 * property provider helper. The constructor hands the base class a reflective factory, a duplicate
 * test and an accept-all filter, then registers every class and predicate pair with addRule. The
 * four message methods supply the report text for missing and for pointless restrictions.
 */
package com.valtavo.jopt.framework.restrictioncheck;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.IEntityCostAssessorRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.autofilter.AutoFilterRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.joblevel.relationnetwork.RelationNetworkRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.batch.MultiConstraintRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeCapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeDepotRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.FirstLastNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeTimeWindowRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.DrivingLimitRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.ZoneCodeCrossingRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.constraint.ConstraintNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.CapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.ColorCapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.CompactnessByElementCountRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.EmptyLoadRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.LocationBiasRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.MaxDistanceRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.FixCostRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.ProductionCostRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.RouteOvertimeCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.routecluster.JointVisitRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.variance.DistanceVariationRestriction;
import com.valtavo.jopt.framework.filter.AbstractRestrictionChecker;
import com.valtavo.jopt.framework.filter.RestrictionFactoryFunction;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * This class has static information on cost assessor restrictions which 
 * validate the input data to check if the registered restrictions have a 
 * valid target.
 * 
 */

public class CostAssessorRestrictionChecker extends AbstractRestrictionChecker<IEntityCostAssessorRestriction> {

    /**
     * Builds a restriction instance from the assessor's property provider, using the class's
     * public constructor that takes exactly one IPropertyProvider. The restrictions list is passed
     * in but not read here. Any reflective failure gives an empty Optional instead of an
     * exception, so a class without such a constructor, an abstract class, or a constructor that
     * throws simply yields nothing.
     */
    private final static RestrictionFactoryFunction<
                                Class<? extends IEntityCostAssessorRestriction>,
                                List<? extends IEntityCostAssessorRestriction>,
                                IEntityCostAssessor,
                                Optional<? extends IEntityCostAssessorRestriction>>
                restrictionFactory = (restrictionClass, restrictions, assessor) -> {
                    try {
                        // getConstructor only finds public constructors whose parameter type is
                        // exactly IPropertyProvider; a constructor declared with a subtype or a
                        // supertype is not matched.
                        Constructor<? extends IEntityCostAssessorRestriction> constructor = restrictionClass.getConstructor(IPropertyProvider.class);
                        return Optional.of(constructor.newInstance(assessor.getPropertyProvider()));
                    } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
                        // Swallowing the exception keeps one restriction that cannot be built from
                        // stopping the others from being checked.
                        return Optional.empty();
                    }    
                };

    /**
     * True when no existing restriction's runtime class is assignable from the candidate class.
     * For example, if the list holds a CapacityRestriction instance, the test is false for
     * CapacityRestriction.class and for any subclass of it. It is still true for a superclass of
     * CapacityRestriction, and always true for an empty list.
     */
    private final static BiPredicate<Class<? extends IEntityCostAssessorRestriction>,
                                        List<? extends IEntityCostAssessorRestriction>>
                notAlreadyPresent = (restrictionClass, restrictions) -> {
                    return restrictions.stream()
                                       .noneMatch((r) -> r.getClass().isAssignableFrom(restrictionClass));    
                                };
    
    /**
     * Lets every restriction through.
     */
    private final static Predicate<? super IEntityCostAssessorRestriction>
                acceptAll = (restriction) -> true;

    /**
     * The null check must come before isEmpty, so an element whose duty hours are null is skipped
     * rather than throwing. Unlike the node predicates, this one looks at every element type, not
     * only nodes. An empty element list gives false.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasDutyHours 
                        = (entities, propertyProvider) -> entities.stream()
                                                                  .anyMatch((entity) -> entity.getDutyHours() != null && !entity.getDutyHours().isEmpty());
    
    /**
     * Only INode elements count, and a node counts when its load is non-null, whatever its value;
     * resources and other elements are ignored.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasNodeLoad
                        = (elements, propertyProvider) -> {
            return elements.stream()
                    .filter((nodeCandidate) -> nodeCandidate instanceof INode)
                    .map((nodeCandidate) -> (INode)nodeCandidate)
                    .anyMatch((node) -> node.getLoad() != null);
        };
    
    /**
     * NodeDepotRestriction and EmptyLoadRestriction are both registered with this predicate, so a
     * single node with a depot gives both of them a target.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasNodeDepot
                        = (elements, propertyProvider) -> {
            return elements.stream()
                    .filter((nodeCandidate) -> nodeCandidate instanceof INode)
                    .map((nodeCandidate) -> (INode)nodeCandidate)
                    .anyMatch((node) -> node.getNodeDepot().isPresent());
        };

    /**
     * Looks up the zone number qualification by its class as the key; a non-null result means at
     * least one node carries it.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasZoneNumberQualification
                        = (entities, propertyProvider) -> entities.stream()
                    .filter(INode.class::isInstance)
                    .map(INode.class::cast)
                    .anyMatch(node -> node.getQualifications().get(ZoneNumberQualification.class) != null);

    /**
     * Only strictly positive importance counts, so nodes with first and last importance both at 0
     * or below give this predicate no match.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasRouteImportance
                        = (elements, propertyProvider) -> {
            return elements.stream()
                    .filter((nodeCandidate) -> nodeCandidate instanceof INode)
                    .map((nodeCandidate) -> (INode)nodeCandidate)
                    .anyMatch((node) -> node.getLastNodeInRouteImportance() > 0 ||
                                        node.getFirstNodeInRouteImportance() > 0);
        };

    /**
     * A node with a non-empty constraint list is enough for a match.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasNodeConstraints
                        = (elements, propertyProvider) -> elements.stream()
                .filter((nodeCandidate) -> nodeCandidate instanceof INode)
                .map((nodeCandidate) -> (INode)nodeCandidate)
                .anyMatch((node) -> !node.getConstraints().isEmpty());

    /**
     * Same test as for nodes, applied to IResource elements.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasResourceConstraints
                        = (elements, propertyProvider) -> elements.stream()
                .filter((resourceCandidate) -> resourceCandidate instanceof IResource)
                .map((resourceCandidate) -> (IResource)resourceCandidate)
                .anyMatch((resource) -> !resource.getConstraints().isEmpty());

    /**
     * Collects each resource's duty hours as IWorkingHours into a list and flattens the lists into
     * one stream. distinct drops working-hours objects that are equal under equals, so hours
     * shared by several resources are tested once. The first working hours with a non-empty
     * constraint list ends the search.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasWorkingHoursConstraints
                        = (elements, propertyProvider) -> elements.stream()
                .filter((resourceCandidate) -> resourceCandidate instanceof IResource)
                .map((resourceCandidate) -> (IResource)resourceCandidate)
                .map(r -> r.getDutyHours()
                           .stream()
                           .map((dutyHour) -> (IWorkingHours)dutyHour)
                           .collect(Collectors.toList()))
                .flatMap((whList) -> whList.stream())
                .distinct()
                .anyMatch((workingHours) -> !workingHours.getConstraints().isEmpty());

    /**
     * Short-circuit OR that tries nodes first, then resources, then working hours. Constraints
     * found at any of these levels make ConstraintNodeRestriction relevant.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasAnyConstraints 
                        = hasNodeConstraints
                        .or(hasResourceConstraints)
                        .or(hasWorkingHoursConstraints);

    /**
     * Any one of the three global auto-filter flags in the property provider helper is enough on
     * its own. Only when all three are off does the predicate ask each node's violation collector
     * whether it needs local filtering.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                needsAutoFiltering
                        = (entities, propertyProvider) -> {
                            
            boolean anyAutoFilter = propertyProvider.getPropertyProviderHelper().isUseSelectiveAutoFilterWHE()
                                    || propertyProvider.getPropertyProviderHelper().isUseSelectiveAutoFilterRD()
                                    || propertyProvider.getPropertyProviderHelper().isUseAutoFilter();
            
            if (!anyAutoFilter) {
                return entities.stream().filter(entityCandidate -> entityCandidate instanceof INode)
                                        .map(entityCandidate -> (INode)entityCandidate)
                                        .anyMatch(entity -> {
                                            return entity.getAutoFilterViolationCollector().needsLocalFiltering();
                                        });
            } else {
                // This branch is only reached when anyAutoFilter is true, so it always returns
                // true.
                return anyAutoFilter;
            }
        };
        
    /**
     * Both the distance and the time driving weights are read first. When both are exactly 0 the
     * entities are not scanned at all.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasDrivingLimits
                        = (entities, propertyProvider) -> {
                            
            double jOptWeightResourceLocationDrivingDistance 
                    = propertyProvider.getPropertyProviderHelper().getjOptWeightResourceLocationDrivingDistance();
            double jOptWeightResourceLocationDrivingTime 
                    = propertyProvider.getPropertyProviderHelper().getjOptWeightResourceLocationDrivingTime();
            
            // if both weights are zero, the driving limits are not considered
            if (jOptWeightResourceLocationDrivingDistance == 0 && jOptWeightResourceLocationDrivingTime == 0) {
                return false;
            }
            
            // A resource matches when any one of its four maximum driving values, first or last
            // node and distance or time, is present. Because the guard only tests for 0, a
            // negative weight still leads to this scan.
            return entities.stream().filter(entityCandidate -> entityCandidate instanceof IResource)
                                    .map(entityCandidate -> (IResource) entityCandidate)
                                    .distinct()
                                    .anyMatch(resource -> resource.getMaxDrivingDistanceFirstNode().isPresent()
                                                          || resource.getMaxDrivingTimeFirstNode().isPresent()
                                                          || resource.getMaxDrivingDistanceLastNode().isPresent()
                                                          || resource.getMaxDrivingTimeLastNode().isPresent());
        };
    
    /**
     * Reads only the route distance weight and ignores the entities. A weight of 0 or below means
     * the restriction has no target.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasRouteDistanceWeight
                        = (entities, propertyProvider) -> {
                            
            return propertyProvider.getPropertyProviderHelper().getjOptWeightRouteDistance() > 0;
        };

    /**
     * Ties RouteOvertimeCostAssessor to a strictly positive working time weight, without looking
     * at the entities.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasWorkingTimeWeight
                        = (entities, propertyProvider) -> {
                            
            return propertyProvider.getPropertyProviderHelper().getjOptWeightWorkingTime() > 0;
        };

    /**
     * Needs at least one resource whose fix cost is strictly positive; a fix cost of 0 everywhere
     * means no target.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasFixCost 
                        = (entities, propertyProvider) -> entities.stream()
                                                                  .filter(IResource.class::isInstance)
                                                                  .map(IResource.class::cast)
                                                                  .anyMatch((r) -> r.getFixCost() > 0);

    /**
     * Needs at least one resource whose hourly production cost is strictly positive.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasPerHourProductionCost 
                        = (entities, propertyProvider) -> entities.stream()
                                                                  .filter(IResource.class::isInstance)
                                                                  .map(IResource.class::cast)
                                                                  .anyMatch((r) -> r.getPerHourProductionCost() > 0);

    /**
     * Reads only the compact-at-beginning weight; values of 0 or below mean no target.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasCompactAtBeginningWeight
                        = (entities, propertyProvider) -> {
                            
            return propertyProvider.getPropertyProviderHelper().getjOptWeightCompactAtBeginning() > 0;
        };

    /**
     * Needs a capacity weight other than 0 and at least one resource that must be empty at the end
     * of its route. A negative capacity weight still passes the guard.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasCapacityWeightAndEmptyEnd
                        = (entities, propertyProvider) -> {
                            
            // no need to check capacity-related constraints if jOptWeightCapacity is 0
            if (propertyProvider.getPropertyProviderHelper().getjOptWeightCapacity() == 0) {
                return false;
            }
            
            return entities.stream()
                           .filter(entity -> entity instanceof IResource)
                           .map(entity -> (IResource)entity)
                           .anyMatch(r -> r.isEmptyAtEndOfRoute());
        };
        
    /**
     * Both the color capacity weight and the working time weight have to be non-zero. If either
     * one is 0.0 the working hours are never scanned.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasColorCodingInUse
                        = (entities, propertyProvider) -> {
            
            // only need to check color-coding if 
            // jOptWeightColorCapacity and jOptWeightWorkingTime are non-zero.
            if (propertyProvider.getPropertyProviderHelper().getjOptWeightColorCapacity() == 0.0D
                || propertyProvider.getPropertyProviderHelper().getjOptWeightWorkingTime() == 0.0D) {
                    
                return false;
                    
            }
            
            // Flattens all resources' duty hours the same way as the constraint check, and matches
            // when any distinct working hours has node color coding in use.
            return entities.stream()
                           .filter(entity -> entity instanceof IResource)
                           .map(entity -> (IResource)entity)
                           .map(r -> r.getDutyHours()
                                      .stream()
                                      .map((dutyHour) -> (IWorkingHours)dutyHour)
                                      .collect(Collectors.toList()))
                           .flatMap((whList) -> whList.stream())
                           .distinct()
                           .anyMatch(w -> w.isNodeColorCodingInUse());
        };
        
    /**
     * A bonus factor of exactly 0 disables the restriction before any node is looked at. Otherwise
     * one node that uses joint visit duration is enough.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasJointVisitDuration
                        = (entities, propertyProvider) -> {
                            
            if (propertyProvider.getPropertyProviderHelper().getJointVisitDurationRouteTimeBonusFactor() 
                                    == 0D) {
                return false;
            }
            
            return entities.stream()
                           .filter(entity -> entity instanceof INode)
                           .map(entity -> (INode)entity)
                           .anyMatch(node -> (node.isUseJointVisitDuration()));
        };

    /**
     * Only the resource location bias weight decides; it must be strictly positive.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
                hasResourceLocationBias
                        = (entities, propertyProvider) -> {
                            
            return propertyProvider.getPropertyProviderHelper().getjOptWeightResourceLocationBias() > 0;
        };

    /**
     * Only the distance variation pattern weight decides; it must be strictly positive.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
            hasDistanceVariationPattern
                    = (entities, propertyProvider) -> {

        return propertyProvider.getPropertyProviderHelper().getjOptWeightDistanceVariationPattern() > 0;
    };

    /**
     * Matches when any distinct working hours of any resource has a non-empty multi-constraint
     * list; no weight is consulted here.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
            hasWorkingHoursMultiConstraints
                    = (entities, propertyProvider) -> {

        return entities.stream()
                       .filter(entity -> entity instanceof IResource)
                       .map(entity -> (IResource)entity)
                       .map(r -> r.getDutyHours()
                                  .stream()
                                  .map((dutyHour) -> (IWorkingHours)dutyHour)
                                  .collect(Collectors.toList()))
                       .flatMap((whList) -> whList.stream())
                       .distinct()
                       .anyMatch(w -> !w.getMultiConstraints().isEmpty());
    };

    /**
     * Matches on the first node whose hasRelations returns true.
     */
    private final static BiPredicate<List<IOptimizationElement>, IPropertyProvider>
            hasNodeRelations
                    = (elements, propertyProvider) -> {
        return elements.stream()
                       .filter((elementCandidate) -> elementCandidate instanceof INode)
                       .map((nodeCandidate) -> (INode)nodeCandidate)
                       .anyMatch(INode::hasRelations);
    };

    /**
     * Registers each restriction with the condition under which it has a target.
     */

    public CostAssessorRestrictionChecker()
        {
        // The base class must receive the factory, the duplicate test and the filter before any
        // addRule call. Each addRule pairs a restriction class with the predicate that says
        // whether the input gives it a target.
        super(restrictionFactory, notAlreadyPresent, acceptAll);
            
            // Each restriction class is registered exactly once. Several predicates, such as
            // hasNodeDepot, serve more than one class.
            addRule(NodeTimeWindowRestriction.class, hasDutyHours);
            addRule(NodeCapacityRestriction.class, hasNodeLoad);
            addRule(NodeDepotRestriction.class, hasNodeDepot);
            addRule(EmptyLoadRestriction.class, hasNodeDepot);
            addRule(FirstLastNodeRestriction.class, hasRouteImportance);
            // Uses the combined predicate, so constraints on nodes, on resources or on working
            // hours all count for this one restriction.
            addRule(ConstraintNodeRestriction.class, hasAnyConstraints);
            addRule(AutoFilterRestriction.class, needsAutoFiltering);
            addRule(DrivingLimitRestriction.class, hasDrivingLimits);
            addRule(MaxDistanceRestriction.class, hasRouteDistanceWeight);
            // The overtime assessor is checked against the working time weight alone, not against
            // any resource data.
            addRule(RouteOvertimeCostAssessor.class, hasWorkingTimeWeight);
            addRule(FixCostRestriction.class, hasFixCost);
            addRule(ProductionCostRestriction.class, hasPerHourProductionCost);
        addRule(JointVisitRestriction.class, hasJointVisitDuration);
        addRule(CompactnessByElementCountRestriction.class, hasCompactAtBeginningWeight);
            // Depends on both a non-zero capacity weight and a resource that is empty at the end
            // of its route.
            addRule(CapacityRestriction.class, hasCapacityWeightAndEmptyEnd);
        addRule(ColorCapacityRestriction.class, hasColorCodingInUse);
            addRule(LocationBiasRestriction.class, hasResourceLocationBias);
        addRule(DistanceVariationRestriction.class, hasDistanceVariationPattern);
        addRule(MultiConstraintRestriction.class, hasWorkingHoursMultiConstraints);
        addRule(RelationNetworkRestriction.class, hasNodeRelations);
        // The zone code crossing restriction relies only on nodes carrying a zone number
        // qualification.
        addRule(ZoneCodeCrossingRestriction.class, hasZoneNumberQualification);
        }

        /**
         * The missing-restriction text ends in ": ", unlike the complete sentence returned when
         * nothing is missing.
         */
        @Override
    public String missingMessage() {
        return  "Found missing restrictions in cost assessor: ";
        }

        @Override
    public String noMissingMessage() {
        return  "Found no missing restrictions in cost assessor.";
        }

        /**
         * The pointless-restriction text also ends in ": ", mirroring the missing-restriction
         * text.
         */
        @Override
    public String pointlessMessage() {
        return  "Found pointless restrictions in cost assessor: ";
    }

    /**
     * Counterpart to the pointless text, returned as a complete sentence.
     */
    @Override
    public String noPointlessMessage() {
      return  "Found no pointless restrictions in cost assessor.";
    }
}

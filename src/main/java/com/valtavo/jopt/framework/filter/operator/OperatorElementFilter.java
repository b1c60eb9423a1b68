/*
 * Configures the restriction checker for search operators. An operator is flagged pointless when
 * its registered condition fails for the entity's elements and its probability score is above
 * zero. It is flagged missing when its condition holds but the current list has no matching
 * operator, or the first match has score zero. Conditions either scan the elements for nodes,
 * resources, depots and relations with certain features, or read switches from the property
 * provider's helper. The missing query constructs nothing; it can only return a matching instance
 * already in the current list.
 */
package com.valtavo.jopt.framework.filter.operator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.filter.AbstractRestrictionChecker;
import com.valtavo.jopt.framework.filter.RestrictionFactoryFunction;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.move.RouteSeedOperator;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;
import com.valtavo.jopt.revision.operator.mutator.RelationIdleTimeInduceOperator;
import com.valtavo.jopt.revision.operator.mutator.RouteTerminationMutator;
import com.valtavo.jopt.revision.operator.mutator.ShiftNodeOperator;
import com.valtavo.jopt.revision.operator.pillar.PillarHybridInsertionOperator;
import com.valtavo.jopt.revision.operator.mutator.FlexLoadOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterSingle2OptOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterInsertionOperator;
import com.valtavo.jopt.revision.operator.mutator.NodeToNodesResourceExchangeOperator;
import com.valtavo.jopt.revision.operator.pillar.PillarArrivalOffsetOperator;
import com.valtavo.jopt.revision.operator.mutator.OptionalNodeMutator;
import com.valtavo.jopt.revision.operator.recombine.RecombineOperator2;
import com.valtavo.jopt.revision.operator.recombine.RecombineOperator3;
import com.valtavo.jopt.revision.operator.move2.InversionOperator;
import com.valtavo.jopt.revision.operator.move2.JoinedVisitDurationInsertionOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeMoveHighPriorityNodesOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeOperator;
import com.valtavo.jopt.revision.operator.move2.DoubleRouteRandomizeOperator;
import com.valtavo.jopt.revision.operator.move2.DisplacementOperator;

import java.util.List;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

public class OperatorElementFilter extends AbstractRestrictionChecker<IOperator> {

    /**
     * Used as the instance creator, it returns the first operator whose runtime class is aClass
     * itself or a supertype of it. With no match it yields empty and the class is dropped from
     * addMissing. For example, when ShiftNodeOperator is flagged missing because its instance in
     * the list has score 0, that same instance is returned.
     */
    private static final RestrictionFactoryFunction<Class<? extends IOperator>, List<? extends IOperator>, IEntityCostAssessor, Optional<? extends IOperator>> findExisting = ((aClass, list, costAssessor) -> list.stream().filter(o -> o.getClass().isAssignableFrom(aClass)).findFirst());
    /**
     * Used as the missing filter, this is true when no operator matches aClass, or when the first
     * matching one has probability score 0. With two matches scored 0 then 5 it returns true; in
     * the reverse order it returns false.
     */
    private static final BiPredicate<Class<? extends IOperator>, List<? extends IOperator>> hasNoInstance
            = ((aClass, list) -> {
        boolean bool = list.stream()
                .noneMatch(o -> o.getClass().isAssignableFrom(aClass));
        if (bool) {
            return bool;
        } else {
            return list.stream()
                    .filter(o -> o.getClass().isAssignableFrom(aClass))
                    .findFirst()
                    .get()
                    .getProbabilityScore() == 0;
        }
    });
    /**
     * Used as the pointless filter, so a score-0 operator stays out of the pointless list even
     * when its condition fails.
     */
    private static final Predicate<? super IOperator> hasProbability = o -> o.getProbabilityScore() > 0;
    /**
     * The element conditions below ignore the property provider and test whether any element of
     * the matching type has the feature, so an empty element list makes each of them false.
     */
    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasStayNode = (list, propertyProvider) -> list.stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .anyMatch(INode::isStayNode);
    /**
     * Each duty-hours entry is cast to IWorkingHours, so a resource whose duty hours hold another
     * type throws ClassCastException here.
     */
    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasAvailableStayHours = (list, propertyProvider) -> list.stream()
            .filter(IResource.class::isInstance)
            .map(IResource.class::cast)
            .map(IResource::getDutyHours)
            .anyMatch(l -> l.stream().anyMatch(h -> ((IWorkingHours) h).getIsAvailableForStay()));
    /**
     * Importance must exceed 1, so a node with importance 1 does not count.
     */
    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasImportantNode = (list, propertyProvider) -> list.stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .anyMatch(n-> n.getImportance() > 1);

    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasOptionalNode = (list, propertyProvider) -> list.stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .anyMatch(INode::isOptional);

    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasPillarNode = (list, propertyProvider) -> list.stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .anyMatch(INode::isPillarNode);

    /**
     * Only pillar nodes are cast to IPillarNode, and the result is true when at least one has no
     * resource attached.
     */
    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasUnattachedPillar = (elements, provider) -> elements
            .stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .anyMatch(n -> {
                if (n.isPillarNode()) {
                    return !((IPillarNode) n).isResourceAttached();
                }
                return false;
            });

    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasRelations = (list, propertyProvider)-> list.stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .anyMatch(INode::hasRelations);
    /**
     * Only Node2NodesMultiDayRelation instances marked forced-same-visitor count; other relation
     * types on the node are ignored.
     */
    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasForcedSameVisitorRelation = (list, propertyProvider)-> list.stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .filter(INode::hasRelations)
            .anyMatch(n-> n.getNode2NodeRelations().stream()
                    .anyMatch(r -> r instanceof Node2NodesMultiDayRelation &&
                            ((Node2NodesMultiDayRelation) r).isForcedSameVisitor()));

    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasFlexTime = (list, propertyProvider)-> list.stream()
            .filter(IResource.class::isInstance)
            .map(IResource.class::cast)
            .anyMatch(r-> r.getFlexTimeMillis().isPresent());
    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> allowsFlexReduction = (list, propertyProvider)-> list.stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .anyMatch(INode::isAllowMoveToReduceFlexTime);

    /**
     * Nodes without a depot are skipped, and the result is true when any node's depot has flex
     * load.
     */
    private static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> hasFlexLoadDepot = (list, propertyProvider)-> list.stream()
            .filter(INode.class::isInstance)
            .map(INode.class::cast)
            .anyMatch(n-> {
                Optional<INodeDepot> nodeDepot = n.getNodeDepot();
                if (nodeDepot.isPresent()) {
                    return nodeDepot.get().hasFlexLoad();
                }
                return false;
            });

    /**
     * Shared by the joint-visit-duration rule and both cluster rules.
     */
    public static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> usesJointVisitDuration =
            (list, propertyProvider) -> list.stream()
                    .filter(INode.class::isInstance)
                    .map(INode.class::cast)
                    .anyMatch(INode::isUseJointVisitDuration);

    /**
     * These ignore the element list and read switches from the provider's helper;
     * notPerformanceMode holds only while performance mode is off.
     */
    public static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> usesTwoOpt =
            (list, propertyProvider) -> propertyProvider.getPropertyProviderHelper().isTryUsedCluster2Opt();
    public static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> usesClusterInsertion =
            (list, propertyProvider) -> propertyProvider.getPropertyProviderHelper().isTryUsedClusterInsertion();
    public static final BiPredicate<List<IOptimizationElement>, IPropertyProvider> notPerformanceMode =
            (list, propertyProvider) -> !propertyProvider.getPropertyProviderHelper().isUsePerformanceMode();

    /**
     * Registers one condition per operator class, and operators of unregistered classes are never
     * pointless or missing. A later addRule for the same class would replace the earlier one, and
     * conditions apply only to these exact runtime classes.
     */
    public OperatorElementFilter() {
        super(findExisting, hasNoInstance, hasProbability);

        // For example, the high-priority exchange operator passes when some node has importance
        // above 1 and performance mode is off. If either check fails, it is reported pointless,
        // given a positive score.
        addRule(ReciprocalExchangeMoveHighPriorityNodesOperator.class, hasImportantNode.and(notPerformanceMode));
        addRule(RouteTerminationMutator.class, hasStayNode.and(hasAvailableStayHours));
        addRule(OptionalNodeMutator.class, hasOptionalNode);
        addRule(PillarHybridInsertionOperator.class, hasPillarNode.and(hasUnattachedPillar));
        addRule(PillarArrivalOffsetOperator.class, hasPillarNode);
        addRule(RelationIdleTimeInduceOperator.class, hasRelations);
        addRule(FlexLoadOperator.class, hasFlexLoadDepot);
        // Cluster operators need both their property switch and a node that uses joint visit
        // duration.
        addRule(ClusterSingle2OptOperator.class, usesTwoOpt.and(usesJointVisitDuration));
        addRule(ClusterInsertionOperator.class, usesClusterInsertion.and(usesJointVisitDuration));
        addRule(NodeToNodesResourceExchangeOperator.class, hasForcedSameVisitorRelation);
        addRule(ShiftNodeOperator.class, hasFlexTime.and(allowsFlexReduction));
        addRule(JoinedVisitDurationInsertionOperator.class, usesJointVisitDuration);
        // In performance mode, each operator registered from here down is reported pointless when
        // it has a positive score.
        addRule(Single2OptOperator.class, notPerformanceMode);
        addRule(RecombineOperator2.class, notPerformanceMode);
        addRule(RecombineOperator3.class, notPerformanceMode);
        addRule(InversionOperator.class, notPerformanceMode);
        addRule(ReciprocalExchangeOperator.class, notPerformanceMode);
        addRule(RouteSeedOperator.class, notPerformanceMode);
        addRule(DoubleRouteRandomizeOperator.class, notPerformanceMode);
        addRule(DisplacementOperator.class, notPerformanceMode);
    }

    /**
     * Ends with a colon because the found class names are appended when logging.
     */
    @Override
    public String missingMessage() {
        return "Found missing operator in algorithm: ";
    }

    /**
     * Logged on its own when the result list is empty.
     */
    @Override
    public String noMissingMessage() {
        return "Found no missing operator in algorithm.";
    }

    @Override
    public String pointlessMessage() {
        return "Found pointless operator in algorithm: ";
    }

    @Override
    public String noPointlessMessage() {
        return "Found no pointless operator in algorithm.";
    }

}

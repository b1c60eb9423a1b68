/*
 * Builds the first solution entity before optimization: one route per duty-hour entry of each
 * resource, then the nodes are split into roughly equal consecutive slices across those routes.
 * Pillars are then handed to a pillar dropper, and any pillars it cannot place are unassigned and
 * reported. All inputs come from the inherited node, resource and pillar sets, and the constraint
 * step at the end may shrink those sets. The full createEntity takes optional node and resource
 * orderings, while the short overload orders resources by efficiency and keeps node set order.
 */
package com.valtavo.jopt.framework.firstentitycreation;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.resource.ResourceComparators;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.smart.constructor.SmartConstructionAlgorithm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Linear implementation for first entity creation<br>
 * <br>
 * This implementation arranges the nodes to the routes in linear manner
 */
public class LinearEntityArranger extends AbstractEntityArranger {

    /**
     * Orders nodes by importance, highest first, because the arguments are swapped into
     * Double.compare; importances 5 and 2 put the 5 node ahead, so a limit applied after sorting
     * keeps the most important pillars.
     */
    public static final Comparator<INode> IMPORTANCE_NODE_COMP = (n1, n2) -> {
        double val = n1.getImportance();
        return Double.compare(n2.getImportance(), val);
    };

    private static final long serialVersionUID = -7106802794299365171L;

    /**
     * Identifier put on every filter reason created for pillars the dropper could not place.
     */
    public static final String FILTER_IDENT = "SYSTEM_HARD_VIOLATING_NODESPILLARS";


   /**
    * Upper bound on how many pillars without an attached resource are handed to the dropper; empty
    * means all of them are. A negative value would make Stream.limit throw.
    */
   private final Optional<Integer> maxDropNonAttachedOpt;



    public LinearEntityArranger() {
        this.maxDropNonAttachedOpt = Optional.empty();
    }

    public LinearEntityArranger(Optional<Integer> maxDropNonAttached) {
        this.maxDropNonAttachedOpt = maxDropNonAttached;
    }

    /**
     * Returns a new, unassessed entity. The order of steps matters: pillars are dropped into
     * routes that already hold their node slices, and constraint arrangement runs last on the
     * filled entity. A null pprovider silences all warnings and filter streaming. A null
     * unassigner leaves unplaced pillars where the dropper left them and streams no reasons.
     */
    @Override
    public IEntity createEntity(
            IPropertyProvider pprovider,
            IEntityCostAssessor assessor,
            INodeUnassigner unassigner,
            Optional<Comparator<IOptimizationElement>> nodeComparatorOpt,
            Optional<Comparator<IResource>> resComparatorOpt, IOptimization opti) {
        IEntity result = new Entity();
        IPillarDropper pdroper = new PillarDroper();
        IEntityConditionArranger conditionarranger = new EntityConditionArranger();
        int routeId = 0;

        // Validate
        if (pprovider != null) {
            // Duplicate ids are only reported, not removed; the entity is still built from the
            // sets as they are.
            if (!this.getDuplicateSubseqeuntNodeIds().isEmpty()) {
                pprovider.getWarningStreamer().stream(WarningCode.CHECK_DUPLICATE_NODES,
                        "Duplicate subseqeunt nodes: " +
                                String.join(",", this.getDuplicateSubseqeuntNodeIds()));
            }
            if (!this.getDuplicateNodeIds().isEmpty()) {
                pprovider.getWarningStreamer().stream(WarningCode.CHECK_DUPLICATE_NODES,
                        "Duplicate nodes: " +
                                String.join(",", this.getDuplicateNodeIds()));
            }
            if (!this.getDuplicateResourceIds().isEmpty()) {
                pprovider.getWarningStreamer().stream(WarningCode.CHECK_DUPLICATE_RES,
                        "Duplicates: " +
                                this.getDuplicateResourceIds());
            }
        }

        // Resources are copied into a list so the optional comparator can fix which routes come
        // first, and so which routes get the earlier node slices.
        List<IResource> resources = getResSetInListRepresentation(this.getResourcesSet());
        if (resComparatorOpt.isPresent()) {
            Collections.sort(resources, resComparatorOpt.get());
        }

        // Add the required amount of routes
        for (IResource r : resources) {
            // Each duty-hour entry becomes its own route that starts and ends at the resource,
            // with ids numbered from 0 across all resources; a resource with two entries and
            // another with one give routes 0, 1 and 2.
            for (int i = 0; i < r.getDutyHours().size(); i++) {
                ILogicEntityRoute e = new LogicEntityRoute();
                e.setRouteId(routeId++);
                e.setRouteStart(r);
                e.setRouteTermination(r);
                e.setCurrentVisitingResource(r, i);
                result.addRoute(e);
            }
        }

        int routeCount = result.getRouteCount();
        int nodesCount = this.getNodesSet().size();

        // Without routes, no nodes are placed at all.
        if (routeCount > 0) {

            // How much nodes should be assigned per route
            int assignmentPerRoute = nodesCount / routeCount;
            // Integer division gives 0 when there are fewer nodes than routes, so the value is
            // raised to 1 and each leading route gets one node; 2 nodes over 5 routes fill routes
            // 0 and 1, and the loop stops at route 2.
            if (assignmentPerRoute == 0 && nodesCount > 0) {
                assignmentPerRoute++;
            }

            ListIterator<ILogicEntityRoute> iter = result.getRouteIterator();

            List<IOptimizationElement> nodesInListRepresentation =
                    this.getNodeSetInListRepresentation(this.getNodesSet());
            if (nodeComparatorOpt.isPresent()) {
                Collections.sort(nodesInListRepresentation, nodeComparatorOpt.get());
            }

            int assignedNodes = 0;
            int routeIndex = 0;
            int startIndex = 0;

            while (iter.hasNext()) {
                ILogicEntityRoute er = iter.next();

                int endIndex = startIndex + assignmentPerRoute;

                // When a slice would run past the list, its end is pulled in, and the loop stops
                // once nothing lies beyond startIndex, so later routes stay empty.
                if (endIndex > nodesInListRepresentation.size()) {
                    endIndex = nodesInListRepresentation.size() - 1;
                    if (endIndex <= startIndex) {
                        // nothing more to add
                        break;
                    }
                }
                List<IOptimizationElement> chunk = new ArrayList<>(
                        nodesInListRepresentation.subList(startIndex, endIndex));
                // Optional nodes are split out of the slice and added as optional elements, so the
                // remaining slice holds only the required ones.
                List<INode> optChunk = chunk.stream()
                        .filter(INode.class::isInstance)
                        .map(INode.class::cast)
                        .filter(INode::isOptional)
                        .collect(Collectors.toList());
                if (!optChunk.isEmpty()) {
                    chunk.removeAll(optChunk);
                }
                er.addAllToOptimizableElements(chunk);

                if (!optChunk.isEmpty()) {
                    er.addAllToOptionalOptimizableElements(new ArrayList<>(optChunk));
                }

                startIndex = endIndex;
                assignedNodes += assignmentPerRoute;

                // The last route also takes what integer division left over. With 10 nodes over 3
                // routes the slices are 0-3, 3-6 and 6-9, assignedNodes reaches 9, and the last
                // route also gets node 9, added whole without the optional split.
                if (routeIndex == routeCount -1) {
                    // Last route - add remainder
                    endIndex = startIndex + (nodesCount-assignedNodes);
                    List<IOptimizationElement> remainder =
                            nodesInListRepresentation.subList(startIndex, endIndex);
                    er.addAllToOptimizableElements(remainder);
                }

                routeIndex++;
            }
        }

        // Pillars with an attached resource always go to the dropper; only the unattached ones can
        // be capped.
        List<IPillarNode> pillarLst = new ArrayList<>(this.getPillars());
        List<IPillarNode> attachedPillars = pillarLst.stream()
                .filter(IPillarNode::isResourceAttached)
                .toList();
        List<IPillarNode> nonAttachedPillars = pillarLst.stream()
                .filter(e -> !e.isResourceAttached())
                .toList();
        // Limit pillars without attached resource (those will always be event pillars)
        List<IPillarNode> droppablePillars;
        // The cap applies only when a maximum was given and the algorithm check allows it. It
        // keeps the most important unattached pillars and warns when some were left out.
        if (maxDropNonAttachedOpt.isPresent() && allowEventPillarLimitiation(opti)) {
           Integer max = maxDropNonAttachedOpt.get();
           droppablePillars = nonAttachedPillars.stream()
                   .sorted(IMPORTANCE_NODE_COMP)
                   .limit(max)
                   .toList();
           int diff = nonAttachedPillars.size() - droppablePillars.size();
           if (diff > 0 && pprovider != null) {
               pprovider.getWarningStreamer().stream(WarningCode.ARRANGER_DID_NOT_DROP_ALL_EVENT_PILLARS,
                       "Attempt to drop: " + droppablePillars.size() + ", from: " + nonAttachedPillars.size() +
                               " (Event pillars without attached resource).");
           }
        } else {
            droppablePillars = nonAttachedPillars.stream().toList();
        }
        // Now try to drop
        List<IPillarNode> toPillarDroper = new ArrayList<>();
        toPillarDroper.addAll(attachedPillars);
        toPillarDroper.addAll(droppablePillars);
        // If dropping fails, getNonDroppedPillars is asked about the full pillar set, not just the
        // pillars handed over, and the pillars it returns are unassigned and reported as not
        // reachable with quotient 1.0.
        if (!pdroper.dropPillars(result, toPillarDroper, assessor, ErrorCodeValidationSetting.builder().build())) {
            List<IOptimizationElement> nonDroppedPillars = new ArrayList<>(
                    PillarDroper.getNonDroppedPillars(result, new ArrayList<>(this.getPillars())));
            List<IEntity> singleEntity = new ArrayList<>();
            singleEntity.add(result);
            if (unassigner != null) {
                unassigner.unassignNodes(singleEntity,
                        nonDroppedPillars);

                // Streaming auto filter
                List<INodeFilterReason> filterReasons = new ArrayList<>();
                for (IOptimizationElement e : nonDroppedPillars) {
                    INodeFilterReason r = new NodeFilterReason("PILLAR_NOT_REACHABLE",
                            e, FILTER_IDENT);
                    r.setQuotient(1.0);
                    filterReasons.add(r);
                }
                if (pprovider != null && pprovider.getAutoFilterStreamer() != null) {
                    pprovider.getAutoFilterStreamer().stream(StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES, filterReasons);
                }
            }
        }

        // Elements the condition arranger removes are also taken out of the inherited node,
        // resource and pillar sets, so later use of this arranger no longer sees them.
        if (constraintsInvolved()) {
            List<IOptimizationElement> removed = conditionarranger.arrangeConditions(result,assessor, unassigner, pprovider, false);
            if (!removed.isEmpty()) {
                this.getNodesSet().removeAll(removed);
                this.getResourcesSet().removeAll(removed);
                this.getPillars().removeAll(removed);
            }
        }

        // Linking the entity back to this arranger and flagging it and every route unassessed
        // happen last, after every step that changes routes.
        result.setEntityArranger(this);
        result.setIsUnassessed(true);
        result.getRoutes().stream()
                .forEach(r -> {
                    r.setIsUnassessed(true);
                    r.setLastLockdownStopTime(Optional.empty());
                });
        return result;
    }

    private List<IOptimizationElement> getNodeSetInListRepresentation(
            Set<IOptimizationElement> nodesSet) {
        return new ArrayList<>(nodesSet);
    }

    private List<IResource> getResSetInListRepresentation(Set<IResource> resourcesSet) {
        return new ArrayList<>(resourcesSet);
    }

    /**
     * True when there is no optimization, scheme or algorithm list to check, or when the first
     * algorithm is a SmartConstructionAlgorithm. Any other first algorithm disables the cap, so
     * all unattached pillars are handed to the dropper.
     */
    private boolean allowEventPillarLimitiation(IOptimization opti) {
        if (opti == null) {
            return true;
        }
        IOptimizationScheme sch = opti.getOptimizationScheme();
        if (sch == null) {
            return true;
        }
        List<IOptimizationAlgorithm> lst = sch.getOptimizationAlgorithms();
        if (lst == null || lst.isEmpty()) {
            return true;
        }
        IOptimizationAlgorithm al = lst.get(0);
        if (al instanceof SmartConstructionAlgorithm) {
            // Allow event pillar limitation only for the smart construction algorithm
            return true;
        }
        return false;
    }

    /**
     * Keeps set order for nodes and orders resources by ResourceComparators.efficiencyComparator.
     */
    @Override
    public IEntity createEntity(
            IPropertyProvider pprovider,
            IEntityCostAssessor assessor,
            INodeUnassigner unassigner, IOptimization opti) {
        return this.createEntity(pprovider, assessor, unassigner, Optional.empty(),
                Optional.of(ResourceComparators.efficiencyComparator), opti);
    }
}

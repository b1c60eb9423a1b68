/*
 * Narrows a list of resources down to those that could serve a given node, in two separate steps
 * that callers chain. filterByConstraints keeps the resources that pass the node's type,
 * excluding-resource and binding-resource constraints. getOverlappingDutyHours keeps, for each
 * resource, only the duty hours that overlap some node duty hours by at least the node's base
 * visit duration. Neither method changes its inputs, and both return new collections.
 */
package com.valtavo.jopt.framework.analyze.clustering.cluster.assignment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.resource.BindingResourceConstraint;
import com.valtavo.jopt.member.unit.condition.resource.ExcludingResourceConstraint;
import com.valtavo.jopt.member.unit.condition.type.TypeConstraint;
import com.valtavo.jopt.member.unit.hours.DutyHoursCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CandidateResources {
    private CandidateResources() {

    }

    public static Map<IResource, List<IDutyHours>> getOverlappingDutyHours(List<IResource> candidates, INode node) {
        // One correlator is reused for every pair of duty hours. Each check sets the correlator's
        // input and reads the overlap straight after, so this relies on the stream running
        // sequentially.
        DutyHoursCorrelator dhc = new DutyHoursCorrelator();
        // Collectors.toMap throws IllegalStateException on a duplicate key, so candidates must not
        // contain the same resource twice. A resource duty-hours entry is kept when any node
        // duty-hours entry overlaps it by at least the base visit duration. For example, with a
        // base visit duration of 1800000, an overlap of 1200000 fails and an overlap of 3600000
        // passes.
        Map<IResource, List<IDutyHours>> potentialResourceHours = candidates.stream()
                .collect(Collectors.toMap(r -> r, r -> r.getDutyHours().stream()
                        .filter(dh -> node.getDutyHours().stream().anyMatch(nodeDH -> {
                            dhc.setCorrelationInput(dh, nodeDH);
                            return dhc.getOverlap() >= node.getBaseVisitDurationMillis();
                        }))
                        .collect(Collectors.toList())));
        // Drops resources with no fitting duty hours. Every key left therefore has a non-empty
        // list, and an empty map means that no candidate fits in time.
        potentialResourceHours.values().removeIf(List<IDutyHours>::isEmpty);
        return potentialResourceHours;
    }

    public static List<IResource> filterByConstraints(IEntityCostAssessor costAssessor, List<IResource> resources, INode node) {

        // When the node has no constraints, every resource passes. A copy is returned so that the
        // caller can change the result without touching the input.
        if (node.getConstraints().isEmpty()) {
            return new ArrayList<>(resources);
        }
        List<TypeConstraint> typeConstraints = node.getConstraints().stream().filter(c -> c instanceof TypeConstraint)
                .map(c -> (TypeConstraint) c).collect(Collectors.toList());
        List<ExcludingResourceConstraint> excludingResourceConstraints = node.getConstraints().stream()
                .filter(c -> c instanceof ExcludingResourceConstraint)
                .map(c -> (ExcludingResourceConstraint) c).collect(Collectors.toList());
        List<BindingResourceConstraint> bindingResourceConstraints = node.getConstraints().stream()
                .filter(c -> c instanceof BindingResourceConstraint)
                .map(c -> (BindingResourceConstraint) c).collect(Collectors.toList());
        // Constraints of any other kind are ignored here, so a node that carries only those also
        // lets every resource through.
        if (typeConstraints.isEmpty() && excludingResourceConstraints.isEmpty() && bindingResourceConstraints.isEmpty()) {
            return new ArrayList<>(resources);
        }
        return resources.stream().filter(r -> {
            // A throwaway route that starts, ends and is currently visited by this resource lets
            // each constraint judge the node as if this resource served it. A fresh route per
            // resource keeps the checks from affecting each other.
            ILogicEntityRoute dummyRoute = new LogicEntityRoute();
            dummyRoute.setCurrentVisitingResource(r, 0);
            dummyRoute.setRouteStart(r);
            dummyRoute.setRouteTermination(r);
            // allMatch on an empty list is true, so a kind with no constraints never rejects a
            // resource. A resource is kept only when all three kinds pass.
            boolean typeConstraintsSatisfied = typeConstraints.stream().allMatch(c -> c.isSatisfied(costAssessor, node, dummyRoute));
            boolean excludingResourceConstraintsSatisfied = excludingResourceConstraints.stream()
                    .allMatch(c -> c.isSatisfied(costAssessor, node, dummyRoute));
            boolean bindingResourceConstraintsSatisfied = bindingResourceConstraints.stream()
                    .allMatch(c -> c.isSatisfied(costAssessor, node, dummyRoute));
            return typeConstraintsSatisfied && excludingResourceConstraintsSatisfied && bindingResourceConstraintsSatisfied;
        }).collect(Collectors.toList());

    }
}

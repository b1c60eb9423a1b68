/*
 * For each node, reports at most one hard constraint that is not satisfied for the given route
 * under the assessor, as a node and constraint pair. Nodes without a violation are left out, and
 * the pairs keep the input node order.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.check;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

class HardConstraintFinder {

	List<Pair<? extends INode, IConstraint>> findViolatedHardConstraints(IEntityCostAssessor assessor, ILogicEntityRoute route, List<? extends INode> nodes) {
		return nodes.stream().map(n -> {
			// get constraint and return violated constraint if present
			var constraints = n.getConstraints();
			if (constraints.isEmpty()) {
				return Optional.empty();
			}
			
			// findAny does not promise which violated constraint comes back when a node fails
			// several.
			var constraint = constraints.stream()
			.filter(IConstraint::isHard)
			.filter(c -> !c.isSatisfied(assessor, n, route)).findAny();
			
			if (constraint.isPresent()) {
				return Optional.<Pair<INode, IConstraint>>of(Pair.of(n, constraint.get()));
			}
			
			return Optional.empty();
		}).filter(Optional::isPresent).map(Optional::get).map(o -> (Pair<INode, IConstraint>) o).collect(Collectors.toList());
	}
}

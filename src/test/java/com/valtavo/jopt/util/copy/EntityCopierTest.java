/*
 * Runs the bundled example optimization, cuts its result entity down to chosen routes and checks
 * EntityCopier on the cut. The first test compares the element ids of a cut and its copy, then
 * shows that a node relation pointing outside the entity makes the copy come back empty. The
 * second adds a route from one cut into the other and checks that the route keeps its resource
 * object.
 */
package com.valtavo.jopt.util.copy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.framework.body.RunBehindLicenceCheck;
import com.valtavo.jopt.framework.body.example.OptimizationExample;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.relation.node2node.visitor.RelativeVisitor2RelatedNodeRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.util.cutter.OptimizationCutter;

import java.time.Duration;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class EntityCopierTest {

	/**
	 * Flattens every route's element ids in route order, so equal lists mean the same elements in
	 * the same order.
	 */
	private static List<String> ids(IEntity en) {
		return en.getRoutes().stream().flatMap(r -> r.getRouteOptimizableElements().stream()).map(IOptimizationElement::getId).toList();
	}

	@Test
	void copiesAnEntityCutFromARunResult() throws Exception {
		IEntity result = RunBehindLicenceCheck.run(OptimizationExample.createOptimization(), 300).getResultEntity();
		// One resource's routes are kept; their elements still hold connections to the other, who is cut away.
		String kept = result.getRoutes().stream().filter(r -> r.getRouteOptimizableElementCount() > 0).findFirst().orElseThrow()
				.getCurrentVisitingResource().getId();
		// Keeps only the routes of the first resource that has elements, so the id comparison
		// below is not over empty lists.
		IEntity cut = OptimizationCutter.keepRoutes(result, List.of(kept));

		// The copy must hold the cut's element ids in the same order.
		assertEquals(ids(cut), ids(EntityCopier.copyEntity(cut).orElseThrow()));

		// A relation to a node outside the entity fails the import: the copy is empty.
		INode node = (INode) cut.getAllEntityElements().stream().filter(INode.class::isInstance).findFirst().orElseThrow();
		RelativeVisitor2RelatedNodeRelation rel = new RelativeVisitor2RelatedNodeRelation();
		rel.setMasterNode(node);
		rel.setRelatedNode(new TimeWindowGeoNode("Porz", 50.88, 7.06, List.of(), Duration.ofMinutes(30), 1));
		node.addNode2NodeRelation(rel);
		// copyEntity reports the failed import as an empty Optional rather than throwing.
		assertTrue(EntityCopier.copyEntity(cut).isEmpty());
	}

	@Test
	void addingARouteOfANewResourceLeavesTheSourceRouteAlone() throws Exception {
		IEntity result = RunBehindLicenceCheck.run(OptimizationExample.createOptimization(), 300).getResultEntity();
		// The first route's resource is moved: keepRoutes builds the source and removeRoutes
		// builds the target from the same result.
		String moved = result.getRoutes().get(0).getCurrentVisitingResource().getId();
		IEntity from = OptimizationCutter.keepRoutes(result, List.of(moved));
		IEntity to = OptimizationCutter.removeRoutes(result, List.of(moved));
		ILogicEntityRoute route = from.getRoutes().get(0);
		IResource resource = route.getCurrentVisitingResource();

		// No extra option is passed, and orElseThrow fails the test if adding the route does not
		// succeed.
		EntityCopier.addRoutes(new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner()),
				Optional.empty(), to, List.of(route)).orElseThrow();

		// The source route must still point to the very same resource object after the add.
		assertSame(resource, route.getCurrentVisitingResource());
	}
}

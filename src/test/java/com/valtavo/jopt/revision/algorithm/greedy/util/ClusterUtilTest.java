/*
 * Builds one cluster that holds a resource with an empty working-hours list, then a resource with
 * a single duty, and one time-window node. It then turns the cluster into an entity through
 * ClusterUtil.clustersToEntity with a default cost assessor. The check is that the node still
 * reaches a route when the first resource in the cluster offers no duty at all.
 */
package com.valtavo.jopt.revision.algorithm.greedy.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DefaultElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

class ClusterUtilTest {

	/**
	 * Both the duty and the node's opening window run from this start to hour 18 of the same day,
	 * so they overlap completely and the node fits the busy resource's duty.
	 */
	private static final ZonedDateTime DAY = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));

	@Test
	void clusterNodesReachARouteWhenTheFirstResourceHasNoDutyHours() {
		// The empty list gives this resource no working hours, which means it produces no duty
		// that a route could be built on.
		IResource idle = new CapacityResource("Idle", 50.94, 6.96, Duration.ofHours(10),
				Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)), new ArrayList<>());
		IResource busy = new CapacityResource("Busy", 50.94, 6.97, Duration.ofHours(10),
				Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)),
				new ArrayList<>(List.of(new WorkingHours(DAY, DAY.withHour(18)))));
		IElementsCluster cluster = new DefaultElementsCluster();
		// Idle is listed before busy, so any handling that looks only at the first resource would
		// meet the empty one.
		cluster.setResources(List.of(idle, busy));
		cluster.addCollectedNode(new TimeWindowGeoNode("N", 50.95, 6.98,
				new ArrayList<>(List.of(new OpeningHours(DAY, DAY.withHour(18)))), Duration.ofMinutes(15), 1));

		IEntity entity = ClusterUtil.clustersToEntity(List.of(cluster),
				new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner())).get();

		// One optimizable element on the routes is the lone node placed on the busy resource's
		// route; a count of zero would mean it was dropped.
		assertEquals(1, entity.getTotalRoutesOptimizableElementsCount());
	}
}

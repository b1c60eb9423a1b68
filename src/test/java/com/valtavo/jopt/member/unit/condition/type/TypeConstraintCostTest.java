/*
 * Checks the node-type cost the default assessor books when a resource lacks a type or a level
 * that a node's constraint requires. Helpers build resources with one type qualification, nodes
 * requiring plumbing, and one-node routes assessed in place. Each test derives the expected cost
 * by passing a base value times the provider's node-type weight through EntityCostAdjuster, so the
 * expectation follows the configured weight. The cases covered are the string type constraint, two
 * bit-type constraints fed through one parameterized test, and a level miss on a bit type with
 * expertise.
 */
package com.valtavo.jopt.member.unit.condition.type;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.bittype.BitTypeConstraint;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseConstraint;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseQualification;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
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
import java.util.BitSet;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

class TypeConstraintCostTest {

	private static final ZoneId ZONE = ZoneId.of("Europe/Berlin");

	private static ZonedDateTime at(int hour) {
		return ZonedDateTime.of(2020, 5, 6, hour, 0, 0, 0, ZONE);
	}

	/**
	 * The resource gets a type qualification holding exactly the one skill string given.
	 */
	private static IResource resource(String id, String skill) {
		List<IWorkingHours> hours = List.of(new WorkingHours(at(8), at(17)));
		IResource resource = new CapacityResource(id, 50.775346, 6.083887, Duration.ofHours(9),
				Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), hours);
		TypeQualification qualification = new TypeQualification();
		qualification.addType(skill);
		resource.addQualification(qualification);
		return resource;
	}

	/**
	 * Every node made here requires the type plumbing, so only a resource holding that type meets
	 * it.
	 */
	private static TimeWindowGeoNode plumbingNode(String id, double lat, double lon) {
		List<IOpeningHours> hours = List.of(new OpeningHours(at(8), at(17)));
		TimeWindowGeoNode node = new TimeWindowGeoNode(id, lat, lon, hours, Duration.ofMinutes(20), 1);
		TypeConstraint constraint = new TypeConstraint();
		constraint.addType("plumbing");
		node.addConstraint(constraint);
		return node;
	}

	/**
	 * Each route holds two plumbing nodes whose ids carry the route id, keeping ids distinct
	 * across routes.
	 */
	private static ILogicEntityRoute route(IResource resource, int id) {
		ILogicEntityRoute route = new LogicEntityRoute();
		route.setCurrentVisitingResource(resource, 0);
		route.setRouteStart(resource);
		route.setRouteTermination(resource);
		route.addAllToOptimizableElements(List.of(plumbingNode("Koeln" + id, 50.9333, 6.95), plumbingNode("Dueren" + id, 50.8, 6.48333)));
		route.setRouteId(id);
		return route;
	}

	/** One node with the given constraint on a route of the resource, assessed. */
	private static ILogicEntityRoute assessedOneNodeRoute(IResource resource, IConstraint constraint,
			DefaultPropertyProvider properties) {
		// The node carries only the passed constraint, so any node-type cost comes from it alone.
		TimeWindowGeoNode node = new TimeWindowGeoNode("Koeln", 50.9333, 6.95, List.of(new OpeningHours(at(8), at(17))),
				Duration.ofMinutes(20), 1);
		node.addConstraint(constraint);
		ILogicEntityRoute route = new LogicEntityRoute();
		route.setCurrentVisitingResource(resource, 0);
		route.setRouteStart(resource);
		route.setRouteTermination(resource);
		route.addAllToOptimizableElements(List.of(node));
		IEntity entity = new Entity();
		entity.addRoute(route);
		// Assessed in place on an entity of its own, and the caller reads the costs off the
		// returned route.
		new DefaultEntityCostAssessor(properties, new NodeEdgeConnector(), new NodeUnassigner()).assess(entity, true);
		return route;
	}

	/**
	 * The plumber's two nodes cost nothing. The electrician misses the type on both nodes, so the
	 * cost is twice the single-miss value and the violation count is 2.
	 */
	@Test
	void typeConstraintChargesOnlyTheResourceWithoutTheRequiredType() {
		ILogicEntityRoute plumber = route(resource("Jack", "plumbing"), 0);
		ILogicEntityRoute electrician = route(resource("John", "electric"), 1);
		IEntity entity = new Entity();
		entity.addRoute(plumber);
		entity.addRoute(electrician);

		DefaultPropertyProvider properties = new DefaultPropertyProvider();
		new DefaultEntityCostAssessor(properties, new NodeEdgeConnector(), new NodeUnassigner()).assess(entity, true);

		// The expected per-node cost is 2000.0 times the node-type weight, cast to int (which
		// drops any fraction), then adjusted for the electrician's route.
		double missingTypeCost = new EntityCostAdjuster().getAdjustedCost(electrician,
				(int) (2000.0 * properties.getPropertyProviderHelper().getjOptWeightNodeType()), 4);
		assertEquals(0.0, plumber.getRouteCostAndViolationController().getCostNodeType());
		assertEquals(0, plumber.getRouteCostAndViolationController().getNumViolationsNodeType());
		// Two nodes and two misses give twice the per-node value, compared within 1e-6.
		assertEquals(2 * missingTypeCost, electrician.getRouteCostAndViolationController().getCostNodeType(), 1e-6);
		assertEquals(2, electrician.getRouteCostAndViolationController().getNumViolationsNodeType());
	}

	/**
	 * Each supplier builds a fresh constraint requiring only bit 3, and both are handed the same
	 * BitSet object.
	 */
	static Stream<Supplier<IConstraint>> oneRequiredBit() {
		BitSet bit = new BitSet();
		bit.set(3);
		return Stream.of(() -> {
			BitTypeConstraint constraint = new BitTypeConstraint();
			constraint.setTypes(bit);
			return constraint;
		}, () -> {
			BitTypeWithExpertiseConstraint constraint = new BitTypeWithExpertiseConstraint();
			constraint.setTypes(bit);
			// Adds a level requirement of 2 on bit 3 to the same single bit.
			constraint.getSkillExpertiseLevels().put(3, new TypeLevelRequirement(2, true));
			return constraint;
		});
	}

	/**
	 * Each supplier is called once per run. A resource with no qualification at all must pay
	 * exactly one missing-type cost and count one violation, whether or not the constraint also
	 * asks for a level.
	 */
	@ParameterizedTest
	@MethodSource("oneRequiredBit")
	void oneRequiredBitMissingForAResourceWithoutQualificationCostsOneMissingType(Supplier<IConstraint> constraint) {
		IResource resource = new CapacityResource("Jack", 50.775346, 6.083887, Duration.ofHours(9),
				Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), List.of(new WorkingHours(at(8), at(17))));
		DefaultPropertyProvider properties = new DefaultPropertyProvider();
		ILogicEntityRoute route = assessedOneNodeRoute(resource, constraint.get(), properties);

		double missingTypeCost = new EntityCostAdjuster().getAdjustedCost(route,
				(int) (2000.0 * properties.getPropertyProviderHelper().getjOptWeightNodeType()), 4);
		assertEquals(missingTypeCost, route.getRouteCostAndViolationController().getCostNodeType(), 1e-6);
		assertEquals(1, route.getRouteCostAndViolationController().getNumViolationsNodeType());
	}

	/**
	 * The resource has bit 3 but no level for it, and the node asks for level 2 on bit 3. The cost
	 * therefore uses the 1000.0 level-miss base instead of the 2000.0 missing-type base, still as
	 * one violation.
	 */
	@Test
	void requiredLevelOnATypeTheResourceHasWithoutALevelCostsOneLevelMiss() {
		IResource resource = new CapacityResource("Jack", 50.775346, 6.083887, Duration.ofHours(9),
				Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), List.of(new WorkingHours(at(8), at(17))));
		BitTypeWithExpertiseQualification qualification = new BitTypeWithExpertiseQualification();
		// Bit 3 is set through getTypes(), and no expertise level is added for it.
		qualification.getTypes().set(3);
		resource.addQualification(qualification);
		BitSet bit = new BitSet();
		bit.set(3);
		BitTypeWithExpertiseConstraint constraint = new BitTypeWithExpertiseConstraint();
		constraint.setTypes(bit);
		constraint.getSkillExpertiseLevels().put(3, new TypeLevelRequirement(2, true));

		DefaultPropertyProvider properties = new DefaultPropertyProvider();
		ILogicEntityRoute route = assessedOneNodeRoute(resource, constraint, properties);

		// The same int cast and route adjustment as the missing-type cases, applied to the 1000.0
		// base.
		double levelMissCost = new EntityCostAdjuster().getAdjustedCost(route,
				(int) (1000.0 * properties.getPropertyProviderHelper().getjOptWeightNodeType()), 4);
		assertEquals(levelMissCost, route.getRouteCostAndViolationController().getCostNodeType(), 1e-6);
		assertEquals(1, route.getRouteCostAndViolationController().getNumViolationsNodeType());
	}
}

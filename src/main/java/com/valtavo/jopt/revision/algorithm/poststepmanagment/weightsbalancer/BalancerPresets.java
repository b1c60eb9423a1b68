/*
 * Predefined cost buckets for the weights balancer, each pairing a name, a cost function and the
 * weight items tied to that cost. Every cost function except the one in all reads the algorithm's
 * current best entity, keeps only routes that are neither finalized nor inactive, and sums chosen
 * components from each route's cost-and-violation controller. The buckets are built once at class
 * load as static constants. presets groups four of them, while the rest are reachable only through
 * their own fields.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import static com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightDefinitions.*;

import com.google.common.collect.ImmutableList;

public class BalancerPresets {
	
	/**
	 * Holds only static constants, so no instance is ever needed.
	 */
	private BalancerPresets() {}
	
	/**
	 * Sums early, late and missed-service-hour costs per route; a route with 2.0, 1.5 and 0.5 adds
	 * 4.0 to the total.
	 */
	public static final CostBucket timeWindow = CostBucket.builder()
			.withName("timeWindow")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostEarly() +
							r.getRouteCostAndViolationController().getCostLate() +
							r.getRouteCostAndViolationController().getCostMissedServiceHour())
					.sum())
			.withWeightItems(earlyArrivalWeight, earlyArrivalFirstNodeWeight)
			.withWeightItems(lateArrivalWeight)
			.withWeightItems(serviceHoursWeight)
			.withWeightItems(timeWindowWeight)
			.build();
	
	/**
	 * Distance alone, without the maximum-route-distance cost that distanceWithExceedance adds and
	 * distanceExceeded isolates.
	 */
	public static final CostBucket distance = CostBucket.builder()
			.withName("distance")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostDistance())
					.sum())
			.withWeightItems(totalDistanceWeight)
			.build();
	
	public static final CostBucket distanceWithExceedance = CostBucket.builder()
			.withName("distanceWithExceedance")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostDistance() +
							r.getRouteCostAndViolationController().getCostMaxRouteDistance())
					.sum())
			.withWeightItems(totalDistanceWeight, routeDistanceExceededWeight)
			.build();

	
	public static final CostBucket distanceExceeded = CostBucket.builder()
			.withName("distanceExceeded")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostMaxRouteDistance())
					.sum())
			.withWeightItems(routeDistanceExceededWeight)
			.build();
	
	public static final CostBucket time = CostBucket.builder()
			.withName("time")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostRouteTime())
					.sum())
			.withWeightItems(routeTimeWeight)
			.build();
	
	/**
	 * Pairs route time with maximum-route-time cost, mirroring distanceWithExceedance;
	 * timeExceeded below keeps only the maximum-route-time part.
	 */
	public static final CostBucket timeWithExceedance = CostBucket.builder()
			.withName("timeWithExceedance")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostRouteTime() +
							r.getRouteCostAndViolationController().getCostMaxRouteTime())
					.sum())
			.withWeightItems(routeTimeWeight, routeTimeExceededWeight)
			.build();

	
	public static final CostBucket timeExceeded = CostBucket.builder()
			.withName("timeExceeded")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostMaxRouteTime())
					.sum())
			.withWeightItems(routeTimeExceededWeight)
			.build();
	
	
	public static final CostBucket relations = CostBucket.builder()
			.withName("relations")
			.withJoinedCostFunction(algo -> {
				// Node type and resource preference costs are summed per route first, then the
				// entity-wide relationship cost is added once, not per route.
				var cost = algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostNodeType() +
							r.getRouteCostAndViolationController().getCostPreferredResource() +
							r.getRouteCostAndViolationController().getCostUnPreferredResource())
					.sum() + algo.getCurrentBestEntity().getRelationshipController().getRelationShipCost();
				
				// The check also catches negative totals; for example, 0.03 from routes plus 0.04
				// relationship cost gives 0.07, which is returned as 0.
				if(cost < 0.1) {
					// Costs below 0.1 are treated as zero.
					cost = 0;
				}
				return cost; })
			.withWeightItems(nodeTypeWeight)
			.withWeightItems(preferableResourceWeight)
			.withWeightItems(unPreferableResourceWeight)
			.withWeightItems(nodeRelationshipsWeight)
			.build();
	
	/**
	 * Sums route time, maximum-route-time and time-compactness costs, while the weight items also
	 * cover active resources, working time and compactness at the beginning.
	 */
	public static final CostBucket workDistribution = CostBucket.builder()
			.withName("workDistribution")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getRoutes().stream()
					.filter(r -> !r.isFinalized())
					.filter(r -> !r.isInactive())
					.mapToDouble(r -> r.getRouteCostAndViolationController().getCostRouteTime() +
							r.getRouteCostAndViolationController().getCostMaxRouteTime() +
							r.getRouteCostAndViolationController().getCostTimeCompactness()
							)
					.sum())
			.withWeightItems(resourceActiveWeight, routeTimeWeight, compactAtBeginningWeight, nodeCompactAtBeginningWeight,
					workingTimeWeight, routeTimeExceededWeight)
			.build();
	
	
	
	
	/**
	 * Uses the entity's joined cost directly, so finalized and inactive routes are not filtered
	 * out here, and attaches the whole allWeights set.
	 */
	public static final CostBucket all = CostBucket.builder()
			.withName("all")
			.withJoinedCostFunction(algo -> algo.getCurrentBestEntity().getJoinedCost())
			.withAllWeightItems(allWeights)
			.build();
	
	/**
	 * Lists timeWindow, distance, time and all; it must stay below those fields, because static
	 * fields initialize in declaration order and a forward reference would not compile.
	 */
	public static final ImmutableList<CostBucket> presets = ImmutableList.of(
			timeWindow,
			distance,
			time,
			all);

}

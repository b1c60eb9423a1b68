/*
 * Builds constraint-advantage results from optimization results: test looks at one result alone,
 * while compare first checks that two results have matching route structure and then compares them
 * route by route. Both paths aggregate each route's violation summary together with the
 * entity-level summary. They create one container per route, and group each container's single
 * advantage results into lists keyed by the names in
 * CostComparisonAdvantageItems.allCostComparisonAdvantageItem. Each list is joined into a
 * routes-level result, and those are joined into one job-level result. The intermediate lists,
 * summaries and idents are then attached to that result. The same item list supplies both the map
 * keys and the containers' items, so the names returned by the containers match the keys.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container;

import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.violation.MutableViolationSummary;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.AbstractIsolatedRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.AbstractRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.IsolatedRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.RoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteAdvantagesContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.AbstractIsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.AbstractJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.IsolatedJobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job.JobAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.RouteAdvantagesContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.RouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItems;
import com.valtavo.jopt.util.optimizationresultanalyzer.exceptions.ResultStructureNotMatchingException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class JobAdvantagesController {

	private JobAdvantagesController() {
	}

	/**
	 * Isolated variant with no second result and no structure check. It returns empty whenever the
	 * routes-level results do not join into a job-level result.
	 */
	public static Optional<IsolatedJobAdvantageResult> test(final IOptimizationResult optimizationResult) {
		final List<ILogicEntityRoute> routes = optimizationResult.getResultEntity().getRoutes();

		final ViolationMetrics jobSummary = optimizationResult.getResultEntity()
				.getEntityCostAndViolationController().getViolationSummary();
		final List<ViolationMetrics> routeSummaries = routes.stream()
				.map(r -> r.getRouteCostAndViolationController().getViolationSummary()).collect(Collectors.toList());
		// The entity-level summary is appended after the route summaries, so the aggregate covers
		// both route costs and job-level costs.
		routeSummaries.add(jobSummary);
		// BaseRoutesSummary
		final ViolationMetrics baseRoutesSummary = MutableViolationSummary.aggregate(routeSummaries);

		final Map<String, List<IsolatedRouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap = invokeSingleIsolatedAdvantageMap(routes);

		/*
		 * Aggregate Single Advantages for all RestrictionResults
		 */
		final List<IsolatedRoutesSingleAdvantageResult> routesSingleAdvantagesResults = restrictionIdSingleAdvantagesMap.values()
				.stream().map(AbstractIsolatedRoutesSingleAdvantageResult::join).filter(Optional::isPresent).map(Optional::get)
				.collect(Collectors.toList());

		/*
		 * Aggregate All RestrictionResults
		 */
		final Optional<IsolatedJobAdvantageResult> jarOpt = AbstractIsolatedJobAdvantageResult.join(routesSingleAdvantagesResults);
		if (!jarOpt.isPresent()) {
			Optional.of(IsolatedJobAdvantageResult.builder()
					.baseCost(MutableViolationSummary.toCost(jobSummary)).unitIdent(5).build());
			return Optional.empty();
		}
		// Attaches the per-name route lists, their joined routes-level results, all item names,
		// the aggregated base summary and the input's optimization ident to the joined result.
		final IsolatedJobAdvantageResult joinedResult = jarOpt.get().withRoutesSingleAdvantagesResults(routesSingleAdvantagesResults)
				.withRestrictionIdSingleAdvantagesMap(restrictionIdSingleAdvantagesMap)
				.withInvokedRestrictionIds(invokeChoosenCostComparisonAdvantageItemNames())
				.withJoinedBaseRoutesSummary(baseRoutesSummary).withBaseIdent(
						optimizationResult.getOptimizationIdent());

		return Optional.ofNullable(joinedResult);
	}
	/**
	 * @implNote computes a constraint restriction comparison for 2 different
	 *           results. NOTE: solutions must have completely same structure or an
	 *           exception will be thrown.
	 * 
	 * @throws ResultStructureNotMatchingException if both Results do not have the
	 *                                             same structure or at least one
	 *                                             result contains no routes.
	 */
	public static Optional<JobAdvantageResult> compare(final IOptimizationResult baseResult, final IOptimizationResult compareResult)
			throws ResultStructureNotMatchingException {
		// Routes of the two results are paired by list index throughout this method, so their
		// order matters as much as their content.
		final List<ILogicEntityRoute> routes = baseResult.getResultEntity().getRoutes();
		final List<ILogicEntityRoute> compareRoutes = compareResult.getResultEntity().getRoutes();

		/*
		 * Guard functions --------------------------------------------------------
		 */
		/**
		 * check if route structure (i.e. routes assigned to the same resources of both
		 * results) matches. If not, a comparison is meaningless --> exception.
		 */
		isRouteResultStructureMatching(routes, compareRoutes);

		/*
		 * BaseRoutesSummary
		 */
		final ViolationMetrics jobSummary = baseResult.getResultEntity()
				.getEntityCostAndViolationController().getViolationSummary();

		// Same aggregation as in test: route summaries followed by the entity summary, which gives
		// one base summary covering the whole result.
		final List<ViolationMetrics> routeSummaries = routes.stream()
				.map(r -> r.getRouteCostAndViolationController().getViolationSummary()).collect(Collectors.toList());
		routeSummaries.add(jobSummary);
		final ViolationMetrics baseRoutesSummary = MutableViolationSummary.aggregate(routeSummaries);

		final ViolationMetrics jobCompareSummary = compareResult.getResultEntity()
				.getEntityCostAndViolationController().getViolationSummary();

		// The compare side is aggregated the same way, so the diff below subtracts like-for-like
		// totals.
		final List<ViolationMetrics> compareRouteSummaries = compareRoutes.stream()
				.map(r -> r.getRouteCostAndViolationController().getViolationSummary()).collect(Collectors.toList());
		compareRouteSummaries.add(jobCompareSummary);
		/*
		 * CompareRoutesSummary
		 */
		final ViolationMetrics compareRoutesSummary = MutableViolationSummary.aggregate(compareRouteSummaries);
		/*
		 * DiffRoutesSummary
		 */
		final ViolationMetrics diffRoutesSummary = MutableViolationSummary.diff(baseRoutesSummary,
				compareRoutesSummary);

		/*
		 * Map all ViolationResults for route base CostComparisonAdvantageItem key --
		 */
		final Map<String, List<RouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap = invokeSingelAdvantageMap(routes,
				compareRoutes);

		/*
		 * Aggregate Single Advantages for all RestrictionResults
		 */
		final List<RoutesSingleAdvantageResult> routesSingleAdvantagesResults = restrictionIdSingleAdvantagesMap.values()
				.stream().map(AbstractRoutesSingleAdvantageResult::join).filter(Optional::isPresent).map(Optional::get)
				.collect(Collectors.toList());

		/*
		 * Aggregate All RestrictionResults
		 */
		Optional<JobAdvantageResult> jarOpt = AbstractJobAdvantageResult.join(routesSingleAdvantagesResults);
		// Fallback: when no job-level result joins but the diff summary is flagged as solved, a
		// result carrying only the base and compare job costs is built. It is then enriched below
		// like a normal joined result, possibly with empty lists. If the diff is not flagged, the
		// method returns empty.
		if (!jarOpt.isPresent()) {
			if (diffRoutesSummary.isFlagSolved()) {

				/*
				 * No single advantage found, but the diff summary is flagged as solved:
				 * fall back to a result holding only the job costs.
				 */
				jarOpt = Optional.of(JobAdvantageResult.builder().baseCost(MutableViolationSummary.toCost(jobSummary))
						.compareCost(MutableViolationSummary.toCost(jobCompareSummary)).unitIdent(5).build());
			}
		}
		if (jarOpt.isPresent()) {
			// Besides the data test attaches, this also carries the compare summary, the diff
			// summary and the compare result's ident.
			final JobAdvantageResult joinedResult = jarOpt.get().withRoutesSingleAdvantagesResults(routesSingleAdvantagesResults)
					.withRestrictionIdSingleAdvantagesMap(restrictionIdSingleAdvantagesMap)
					.withInvokedRestrictionIds(invokeChoosenCostComparisonAdvantageItemNames())
					.withJoinedBaseRoutesSummary(baseRoutesSummary).withJoinedCompareRoutesSummary(compareRoutesSummary)
					.withJoinedDiffRoutesSummary(diffRoutesSummary).withBaseIdent(
							baseResult.getOptimizationIdent())
					.withCompareIdent(compareResult.getOptimizationIdent());

			return Optional.ofNullable(joinedResult);
		} else {
			return Optional.empty();
		}
		
	}

	/**
	 * Names come from the same list used to key the advantage maps, so the invoked ids always
	 * match those keys.
	 */
	private static List<String> invokeChoosenCostComparisonAdvantageItemNames() {
		return getDefaultChosenCostComparisonAdvantageItemNames().stream().map(CostComparisonAdvantageItem::name)
				.collect(Collectors.toList());
	}

	/**
	 * Every item name starts with an empty list, so names no route contributed to still appear
	 * with an empty list. The method reads compareRoutes.get(i) for each base index, so
	 * compareRoutes must be at least as long as baseRoutes; compare guarantees equal sizes through
	 * the structure check first.
	 */
	private static Map<String, List<RouteSingleAdvantageResult>> invokeSingelAdvantageMap(
			final List<ILogicEntityRoute> baseRoutes, final List<ILogicEntityRoute> compareRoutes)
			throws ResultStructureNotMatchingException {
		final List<String> restrictionList = getDefaultChosenCostComparisonAdvantageItemNames().stream()
				.map(CostComparisonAdvantageItem::name).collect(Collectors.toList());
		// Collectors.toMap without a merge function throws IllegalStateException if the item list
		// holds two items with the same name.
		final Map<String, List<RouteSingleAdvantageResult>> restrictionIdSingleAdvantages = restrictionList.stream()
				.collect(Collectors.toMap(s -> s, s -> new ArrayList<>()));

		final List<RouteAdvantagesContainer> containerList = new ArrayList<>();
		for (int i = 0; i < baseRoutes.size(); i++) {
			/*
			 * 1. Create AdvantageContainer for each route
			 */
			final RouteAdvantagesContainer rac = new RouteAdvantagesContainer(baseRoutes.get(i), compareRoutes.get(i),
					getDefaultChosenCostComparisonAdvantageItemNames());
			// A route pair whose container map is empty contributes no results.
			if (!rac.getContainerMap().isEmpty()) {
				containerList.add(rac);
				/*
				 * 2. Map Results by route to equivalent restriction results
				 */
				rac.getContainerMap().values().stream().forEach(c -> {
					final RouteSingleAdvantageResult advantageResult = c.getAdvantageResult();
					final List<RouteSingleAdvantageResult> list = restrictionIdSingleAdvantages
							.get(advantageResult.name());
					// The list is null only when a container reports a name outside the item list;
					// this aborts the whole call with an IllegalStateException.
					if (list == null) {
						throw new IllegalStateException("");
					}
					list.add(advantageResult);
				});
			}
		}
		return restrictionIdSingleAdvantages;
	}
	
	/**
	 * Same grouping as invokeSingelAdvantageMap, but each container sees only one route and there
	 * is no second route list to pair with.
	 */
	private static Map<String, List<IsolatedRouteSingleAdvantageResult>> invokeSingleIsolatedAdvantageMap(
			final List<ILogicEntityRoute> baseRoutes) {
		final List<String> restrictionList = getDefaultChosenCostComparisonAdvantageItemNames().stream()
				.map(CostComparisonAdvantageItem::name).collect(Collectors.toList());
		final Map<String, List<IsolatedRouteSingleAdvantageResult>> restrictionIdSingleAdvantages = restrictionList.stream()
				.collect(Collectors.toMap(s -> s, s -> new ArrayList<>()));

		final List<IsolatedRouteAdvantagesContainer> containerList = new ArrayList<>();
		for (int i = 0; i < baseRoutes.size(); i++) {
			/*
			 * 1. Create AdvantageContainer for each route
			 */
			final IsolatedRouteAdvantagesContainer rac = new IsolatedRouteAdvantagesContainer(baseRoutes.get(i), getDefaultChosenCostComparisonAdvantageItemNames());
			if (!rac.getContainerMap().isEmpty()) {
				containerList.add(rac);
				/*
				 * 2. Map Results by route to equivalent restriction results
				 */
				rac.getContainerMap().values().stream().forEach(c -> {
					final IsolatedRouteSingleAdvantageResult advantageResult = c.getAdvantageResult();
					final List<IsolatedRouteSingleAdvantageResult> list = restrictionIdSingleAdvantages.get(advantageResult.name());
					if (list == null) {
						throw new IllegalStateException("");
					}
					list.add(advantageResult);
				});
			}
		}
		return restrictionIdSingleAdvantages;
	}
	/**
	 * The single source of items for both the map keys and the containers; changing the list held
	 * in CostComparisonAdvantageItems changes every map key and invoked name together.
	 */
	private static List<CostComparisonAdvantageItem> getDefaultChosenCostComparisonAdvantageItemNames() {
		return CostComparisonAdvantageItems.allCostComparisonAdvantageItem;
	}

	/**
	 * 
	 * @param routesOne route structure of the first result
	 * @param routesTwo route structure of the second result
	 * @return true, if both results contains routes, have the same number of routes
	 *         and all routes correspond to the visitor and working hours index of
	 *         the other route by index.
	 * @throws ResultStructureNotMatchingException if the route structures do not match
	 */
	public static boolean isRouteResultStructureMatching(final List<ILogicEntityRoute> routesOne,
			final List<ILogicEntityRoute> routesTwo) throws ResultStructureNotMatchingException {
		// Failures throw ResultStructureNotMatchingException instead of returning false, and null
		// lists are rejected together with empty ones.
		if (routesOne == null || routesOne.isEmpty() || routesTwo == null || routesTwo.isEmpty()) {
			throw new ResultStructureNotMatchingException("Result Routes are null or empty.");
		}
		if (routesOne.size() != routesTwo.size()) {
			throw new ResultStructureNotMatchingException("Results have a different number of routes.");
		}
		// rangeClosed(0, size - 1) visits every index, and findFirst reports the lowest
		// mismatching one. Example: with three routes each, where index 0 matches and index 1 has
		// different resource ids, the exception message ends with 1.
		final OptionalInt oi = IntStream.rangeClosed(0, routesOne.size() - 1).filter(i -> {
			final ILogicEntityRoute rOne = routesOne.get(i);
			final ILogicEntityRoute rTwo = routesTwo.get(i);
			// A pair mismatches if the visiting resources have different ids (compared with
			// equals) or if the working-hours indices differ when compared with !=.
			if (!rOne.getCurrentVisitingResource().getId().equals(rTwo.getCurrentVisitingResource().getId())) {
				return true;
			}
			if (rOne.getCurrentVisitingResourceWorkingHoursIndex() != rTwo.getCurrentVisitingResourceWorkingHoursIndex()) {
				return true;
			}
			return false;
		}).findFirst();
		if (oi.isPresent()) {
			throw new ResultStructureNotMatchingException(
					"Results shows at least one route with different visitors or workinghour indcies. Violating route index: "
							+ oi.getAsInt());
		}
		// This is the only return, so the method never returns false.
		return true;
	}
}

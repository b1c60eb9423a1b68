package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.violation.MutableViolationSummary;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.exceptions.ResultStructureNotMatchingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Compares one base route with one compare route per chosen cost item, keeping only items whose
 * cost differs.
 */
public class RouteAdvantagesContainer {

	
	private ViolationMetrics curBaseSummary;
	private ViolationMetrics curCompareSummary;
	private ViolationMetrics curDiffSummary;
	
	public ViolationMetrics getBaseViolationSummary() {
		return curBaseSummary;
	}
	public ViolationMetrics getCompareViolationSummary() {
		return curCompareSummary;
	}
	public ViolationMetrics getDiffViolationSummary() {
		return curDiffSummary;
	}
	
 


	/**
	 * Keyed by item name; after construction it holds only items with a non-zero diff cost.
	 */
	Map<String, RouteSingleAdvantageContainer> containerMap = new HashMap<>();
	private ILogicEntityRoute baseRoute = null;
	private ILogicEntityRoute compareRoute = null;

	private final static String DEFAULT_ERROR_DESC = "Result Routes are null or empty.";

	
	
	public RouteAdvantagesContainer(ILogicEntityRoute baseRoute, ILogicEntityRoute compareRoute, List<CostComparisonAdvantageItem> choosenItems) throws ResultStructureNotMatchingException {
		this.baseRoute = baseRoute;
		this.compareRoute = compareRoute;

		// Must run before the summaries are read, so that null routes or routes with a different
		// visitor or working-hours index throw ResultStructureNotMatchingException instead of a
		// NullPointerException or a meaningless comparison. The boolean result is ignored because
		// a mismatch always throws.
		isRouteResultStructureMatching(baseRoute, compareRoute); //we want to have only comparable routes in here... lets check!!
		
		curBaseSummary = baseRoute.getRouteCostAndViolationController().getViolationSummary();
		curCompareSummary = compareRoute.getRouteCostAndViolationController().getViolationSummary();
		curDiffSummary  = extractDiffSummary(baseRoute, compareRoute);

		// Items whose diff cost is zero are left out, so an item missing from the map means equal
		// cost, not an error.
		containerMap = extractAdvantages(baseRoute, compareRoute, curBaseSummary, curCompareSummary, curDiffSummary, choosenItems);
	}
	
	//########################### SUMMARY EXTRACTION ################################

	private static ViolationMetrics extractDiffSummary(ILogicEntityRoute baseRoute, ILogicEntityRoute compareRoute) {
		return MutableViolationSummary.diff(baseRoute.getRouteCostAndViolationController().getViolationSummary(), compareRoute.getRouteCostAndViolationController().getViolationSummary());
	}

	//########################### CONTAINER EXTRACTION ##############################
	private static Map<String, RouteSingleAdvantageContainer> extractAdvantages(
			ILogicEntityRoute baseRoute,
			ILogicEntityRoute compareRoute, 
			ViolationMetrics baseRouteSummary,
			ViolationMetrics compareRouteSummary,
			ViolationMetrics diffRouteSummary,
			List<CostComparisonAdvantageItem> choosenItems) {
		
		// Collectors.toMap throws IllegalStateException if two chosen items share a name. An empty
		// item list gives an empty map.
		return choosenItems.stream()
				//create container item for diffs
				.map(item -> new RouteSingleAdvantageContainer(item, baseRoute, compareRoute, baseRouteSummary, compareRouteSummary, diffRouteSummary))
				//not relevant, if diff cost is 0 => both equal!!
				.filter(container -> container.getDiffCost() != 0)
				//collect to Map
				.collect(Collectors.toMap(RouteSingleAdvantageContainer::name, container -> container));
	}

	
	//########################### HELPER FUNCTIONALITY ##############################
	
	@Override
	public String toString() {
		// Every stored container has a non-zero diff and therefore a non-null result, so the
		// toString call here cannot hit null.
		List<String> results = getContainerMap().values().stream().map(RouteSingleAdvantageContainer::getAdvantageResult).map(Object::toString).collect(Collectors.toList());
		if (results.isEmpty()) {
			return "";
		}
		
		return results.toString(); 
	}




	public RouteSingleAdvantageContainer getContainerHelper(String ident) {
		// Returns null for an unknown name and also for an item dropped because its cost was
		// equal.
		return containerMap.get(ident); 
	}
	
	public Map<String, RouteSingleAdvantageContainer> getContainerMap() {
		return containerMap;
	}

	public ILogicEntityRoute getBaseRoute() {
		return baseRoute;
	}

	public ILogicEntityRoute getCompareRoute() {
		return compareRoute;
	}
	
	
	
	
	//########################### UTILITY FUNCTIONALITY #############################
	
	/**
	 * Check both routes, if structure is matching. This refers strictly to the Visitor and the WorkingHours
	 * of the route. we here check only if both routes match, otherwise we can't compare them!!
	 */
	public static boolean isRouteResultStructureMatching(ILogicEntityRoute routeOne, ILogicEntityRoute routeTwo) throws ResultStructureNotMatchingException {
		// The null check is needed here, because the list version only checks that the lists
		// themselves are null or empty, not their elements.
		if (routeOne == null || routeTwo == null) {
			throw new ResultStructureNotMatchingException(DEFAULT_ERROR_DESC);
		}
		
		List<ILogicEntityRoute> routesOne = new ArrayList<>();
		routesOne.add(routeOne);
		List<ILogicEntityRoute> routesTwo = new ArrayList<>();
		routesTwo.add(routeTwo);
		
		return isRouteResultStructureMatching(routesOne, routesTwo);
	}
	
	/**
	 * Check two List<ILogicEntityRoute>, if structure is matching. This refers strictly to the Visitor and the WorkingHours
	 * of each route. We here ensure that each route needs to have the same visitor and the same workinghour. otherwise
	 * we can't compare them!!
	 */
	public static boolean isRouteResultStructureMatching(List<ILogicEntityRoute> routesOne, List<ILogicEntityRoute> routesTwo) throws ResultStructureNotMatchingException {
		if (routesOne == null || routesOne.isEmpty() || routesTwo == null || routesTwo.isEmpty()) {
			throw new ResultStructureNotMatchingException(DEFAULT_ERROR_DESC);
		}
		
		if (routesOne.size() != routesTwo.size()) {
			throw new ResultStructureNotMatchingException("Results have a different number of routes.");
		}
		
		// Walks the indexes from 0 to size-1 in order, so findFirst reports the lowest index that
		// does not match. The visitor is compared by id, then the working-hours index.
		OptionalInt oi = IntStream
				.rangeClosed(0, routesOne.size() -1)
				.filter(index -> {
					// True means "does not match", so the filter keeps the indexes that break the
					// structure.
					boolean isNotEqual = false;
					ILogicEntityRoute route = routesOne.get(index);
					ILogicEntityRoute routeTwo = routesTwo.get(index);
					
					isNotEqual = route.getCurrentVisitingResource().getId().equals(routeTwo.getCurrentVisitingResource().getId()) == false;
					if (isNotEqual) {
						return isNotEqual;
					}
					
					isNotEqual = route.getCurrentVisitingResourceWorkingHoursIndex() != routeTwo.getCurrentVisitingResourceWorkingHoursIndex();
					if (isNotEqual) {
						return isNotEqual;
					}
					
					return isNotEqual;
				})
				.findFirst();


		// if oi is a valid state, this holds the information, that we found one element that is not equal to each other, 
		// which results in no-two-routes-are-not-equal-structure
		if (oi.isPresent()) {
			throw new ResultStructureNotMatchingException("Results shows at least one route with different visitors or workinghour indcies. Violating route index: " + oi.getAsInt());
		}
		
		return true;
	}
	
	
	
	
	
	
	
}

/*
 * Builds, for one base route, one single-advantage container per chosen cost-comparison item and
 * keeps them in a map keyed by item name. The constructor reads the route's violation summary once
 * and passes that same summary and route to every item, so all results describe the same route
 * state. Callers then look results up by name or render them all through toString.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class IsolatedRouteAdvantagesContainer {

	private ViolationMetrics curBaseSummary;
	/**
	 * Keyed by item name; the constructor replaces this initial map with the one built by
	 * extractAdvantages.
	 */
	Map<String,IsolatedRouteSingleAdvantageContainer> containerMap = new HashMap<>();
	private ILogicEntityRoute baseRoute = null;

	public IsolatedRouteAdvantagesContainer(ILogicEntityRoute baseRoute,List<CostComparisonAdvantageItem> choosenItems) {
		this.baseRoute =baseRoute;
		this.curBaseSummary = baseRoute.getRouteCostAndViolationController().getViolationSummary();

		this.containerMap = extractAdvantages(baseRoute,curBaseSummary,choosenItems);
	}

	public ViolationMetrics getBaseViolationSummary() {
		return curBaseSummary;
	}
	
	private static Map<String,IsolatedRouteSingleAdvantageContainer> extractAdvantages(ILogicEntityRoute baseRoute,ViolationMetrics baseRouteSummary,List<CostComparisonAdvantageItem> choosenItems) {
		
		return choosenItems.stream()
				.map(i -> new IsolatedRouteSingleAdvantageContainer(i,baseRoute,baseRouteSummary))
				.collect(Collectors.toMap(IsolatedRouteSingleAdvantageContainer::name, e -> e));
	}
	
	@Override
	public String toString() {
		
		List<String> result = getContainerMap().values().stream()
		.map(IsolatedRouteSingleAdvantageContainer::getAdvantageResult)
		.map(IsolatedRouteSingleAdvantageResult::toString)
		.collect(Collectors.toList());
		
		// No items gives an empty string instead of "[]"; otherwise entries appear in HashMap
		// iteration order, not in the order the items were chosen.
		if(result.isEmpty()) {
			return "";
		}else {
			return result.toString();		
		}
	}

	public IsolatedRouteSingleAdvantageContainer getContainerHelper(String ident) {
		// Returns null when no chosen item has this name.
		return this.containerMap.get(ident);
	}

	public Map<String, IsolatedRouteSingleAdvantageContainer> getContainerMap() {
		return containerMap;
	}

	public ILogicEntityRoute getBaseRoute() {
		return baseRoute;
	}
	
}

/*
 * Runs the construction hooks stored on each route's working hours at one invocation position.
 * applyHooksAt walks every route of the algorithm's current best entity and applies each hook
 * whose position matches. It then swaps every applied apply-once hook for an inactive copy and
 * leaves all other hooks unchanged.
 */
package com.valtavo.jopt.member.unit.hook;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.util.List;
import java.util.stream.Collectors;

public final class ConstructionHookUtils {

	private ConstructionHookUtils (){
		//this is just a utility class for hook relevant utility functions.
	}
	
	public  static void applyHooksAt (IOptimizationAlgorithm algo, HookInvocationPosition filterPos) {
		
		algo.getCurrentBestEntity().getRoutes().forEach(route -> {
			
			List<ConstructionHook2> constructionHooks2 = getConstructionHooks2 (route); 
			
			List<ConstructionHook2> removeHooks = constructionHooks2.stream()
					.filter(hook -> {
						// The filter both applies matching hooks and collects them; apply's
						// boolean result is ignored, so an inactive hook at this position is still
						// collected.
						if (hook.getPosition().equals(filterPos)) {
							hook.apply (algo, route);
							return true;
						}
						return false;
					})
					.collect(Collectors.toList());
						
			updateRouteHooks (route,removeHooks);
		});
	}
	
	private static List<ConstructionHook2> getConstructionHooks2 (ILogicEntityRoute route) {
		return ((IWorkingHours)route.getRouteDutyHours()).getConstructionHooks();
	}

	/**
	 * removeAll matches by equals, then addAll appends the inactive copies at the end. The list
	 * returned by getConstructionHooks must therefore be live and mutable for the change to stick.
	 */
	private static void updateRouteHooks (ILogicEntityRoute route, List<ConstructionHook2> removeHooks) {
		
		IWorkingHours routeDutyHours = (IWorkingHours)route.getRouteDutyHours();
		
		List<ConstructionHook2> applyOnceHooks = removeHooks.stream().filter(ConstructionHook2::isApplyOnce).collect(Collectors.toList());
		List<ConstructionHook2> deactivatedHooks = applyOnceHooks.stream().map (hook -> hook.withActive(false)).collect(Collectors.toList());
		
		routeDutyHours.getConstructionHooks().removeAll(applyOnceHooks);
		routeDutyHours.getConstructionHooks().addAll(deactivatedHooks);
	}
}

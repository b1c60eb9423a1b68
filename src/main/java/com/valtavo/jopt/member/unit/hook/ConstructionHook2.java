/*
 * Contract a hook fulfils to run at one invocation position against a route, including whether it
 * is retired after one run by swapping in an inactive copy.
 */
package com.valtavo.jopt.member.unit.hook;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

public interface ConstructionHook2  {

	MaxDistanceConstructionHook withActive(boolean isActive);

	boolean isApplyOnce();

	HookInvocationPosition getPosition();

	boolean apply(IOptimizationAlgorithm algo, ILogicEntityRoute route);

	}

/*
 * Strategy that turns a list of elements into one ClusterCOG.
 */
package com.valtavo.jopt.framework.analyze.clustering.cog;

import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.List;

public interface CogCalculator {
	ClusterCOG calculateCog(List<? extends IOptimizationElement> elements);
}

/*
 * Read view of one element placed relative to an origin: polar distance and angle, plus a settable
 * offset from a target angle.
 */
package com.valtavo.jopt.framework.analyze.clustering.cluster;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;

public interface ClusterMember {
	double getDistanceMeters();
	double getDistanceAngle();
	double getDeltaToTargetAngle();
	void setDeltaToTargetAngle( double delta2TargetAngle );
	IOptimizationElement getElement();
	NodeEdgeConnector.PolarDistance getDistanceItem();

}

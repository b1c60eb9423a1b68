/*
 * Immutable pair of a weight item and a value; apply writes the value back through the item's
 * setter, restoring a snapshot made by toAssignment.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;

import org.immutables.value.Value;

@Value.Immutable
@WeightsBalancerMarker
public abstract class WeightAssignmentBase {

	public  abstract WeightItem getCostItem();

	public   abstract double getValue();

	public void apply(PropertyProviderHelper ph) {
		getCostItem().assign(ph, getValue());
	}

}

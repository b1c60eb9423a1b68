/*
 * Immutable pairing of a cost bucket with the contribution it should reach. It is read from and
 * written to JSON through the generated BucketWithDesiredContribution class. Properties equal to
 * their defaults are left out when writing, and unknown properties are ignored when reading.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonDeserialize(as=BucketWithDesiredContribution.class)
@JsonSerialize(as=BucketWithDesiredContribution.class)
@Value.Immutable
@WeightsBalancerMarker
public abstract class AbstractBucketWithDesiredContribution {

	@Value.Parameter
	public abstract CostBucket getCostBucket();

	@Value.Parameter
	public abstract double getDesiredContribution();

	@Override
	@JsonIgnore
	public String toString() {
		// For example, a bucket named distance with contribution 0.25 prints as distance_0.25.
		return getCostBucket().getName() + "_" + getDesiredContribution();
	}

}

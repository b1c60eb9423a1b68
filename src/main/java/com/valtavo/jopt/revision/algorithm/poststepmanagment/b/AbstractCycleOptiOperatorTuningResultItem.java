package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import java.util.Comparator;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.immutables.value.Value;

/**
 * Immutable record of one tuning run, holding the setup values and the cost statistics of the
 * first and last measurement.
 */
@Value.Immutable
@ImmutableStyle2
public abstract class AbstractCycleOptiOperatorTuningResultItem {
	
	/**
	 * Orders items by the mean of lastCost, with the lowest mean first. A statistic with no values
	 * has a NaN mean, which Double.compare places after every number.
	 */
	public static final Comparator<CycleOptiOperatorTuningResultItem>
			ascendingByMean = (a, b) -> Double.compare(a.lastCost().getMean(), b.lastCost().getMean()); 
		
	public static final Comparator<CycleOptiOperatorTuningResultItem>
			descendingByMean = (a, b) -> Double.compare(b.lastCost().getMean(), a.lastCost().getMean()); 
		
		
	
	/**
	 * The order of these parameters is the argument order of the generated of(...) factory.
	 */
	@Value.Parameter
	public abstract int optimizationCount();
	@Value.Parameter
	public abstract double firstPercent();
	@Value.Parameter
	public abstract double lastPercent();
	@Value.Parameter
	public abstract int saCount();
	@Value.Parameter
	public abstract boolean tuned();
	@Value.Parameter
	public abstract TuningProps tuneProps();
	@Value.Parameter
	public abstract DescriptiveStatistics firstCost();
	@Value.Parameter
	public abstract DescriptiveStatistics lastCost();
	
	/**
	 * The geometric mean is NaN if any cost is negative.
	 */
	@Override
	public String toString() {
		return "\nBASIC SETUP: " + 
				"\n=================" + 
				"\n#Opt:  " + optimizationCount() + 
				"\nFirst: " + firstPercent() + " %" + 
				"\nLast:  " + lastPercent() + " %" +
				"\n#sa:   " + saCount() +
				"\ntune:  " + tuned() + 
				
				"\n\nTUNE PROPS: " + 
				"\n=================" + 
				tuneProps() + 
				
				"\n\nSTATISTIC" +
				"\n=================" + 
				"\nFirst Cost - mean: " + firstCost().getMean() + 
				"\nFirst Cost - geo : " + firstCost().getGeometricMean() +
				"\nmin: " + firstCost().getMin() + " max: " + firstCost().getMax() + 
				"\nFirst Cost - sdev: " + firstCost().getStandardDeviation() + 
				"\nLast Cost - mean:  " + lastCost().getMean() + 
				"\nLast Cost - geo : " + lastCost().getGeometricMean() +
				"\nmin: " + lastCost().getMin() + " max: " + lastCost().getMax() + 
				"\nLast Cost - sdev:  " + lastCost().getStandardDeviation(); 
	}
}

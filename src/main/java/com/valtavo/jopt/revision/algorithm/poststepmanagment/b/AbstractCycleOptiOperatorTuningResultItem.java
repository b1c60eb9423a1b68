/*
 * Immutable record of a batch of optimization runs: the run count, two cost evaluation points, an
 * iteration count, a tuning flag, the tuning properties, and descriptive statistics of the first
 * and last costs. The Immutables library generates the concrete CycleOptiOperatorTuningResultItem,
 * and the two comparators order those items by the mean of the last-cost statistics. toString
 * renders setup, tuning properties and statistics as one multi-line report.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import java.util.Comparator;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractCycleOptiOperatorTuningResultItem {
	
	/**
	 * Sorts lowest mean last cost first; Double.compare gives NaN, which is the mean of empty
	 * statistics, a place after every number.
	 */
	public static final Comparator<CycleOptiOperatorTuningResultItem>
			ascendingByMean = (a, b) -> Double.compare(a.getStatsLastCost().getMean(), b.getStatsLastCost().getMean()); 
		
	/**
	 * Swapping the operands of the ascending comparator puts the highest mean last cost first.
	 */
	public static final Comparator<CycleOptiOperatorTuningResultItem>
			descendingByMean = (a, b) -> Double.compare(b.getStatsLastCost().getMean(), a.getStatsLastCost().getMean()); 
		
		
	
	@Value.Parameter
	public abstract int getNumRuns();
	@Value.Parameter
	public abstract double getFirstCostEvaluationPoint();
	@Value.Parameter
	public abstract double getLastCostEvaluationPoint();
	@Value.Parameter
	public abstract int getSanumIterations();
	@Value.Parameter
	public abstract boolean getDoOperatorTuning();
	@Value.Parameter
	public abstract TuningProps getTunigProps();
	@Value.Parameter
	public abstract DescriptiveStatistics getStatsFirstCost();
	@Value.Parameter
	public abstract DescriptiveStatistics getStatsLastCost();
	
	@Override
	public String toString() {
		// The evaluation points are printed as stored, with a "%" suffix only as text, so a value
		// of 20.0 appears as "20.0 %".
		return "\nBASIC SETUP: " + 
				"\n=================" + 
				"\n#Opt:  " + getNumRuns() + 
				"\nFirst: " + getFirstCostEvaluationPoint() + " %" + 
				"\nLast:  " + getLastCostEvaluationPoint() + " %" +
				"\n#sa:   " + getSanumIterations() +
				"\ntune:  " + getDoOperatorTuning() + 
				
				"\n\nTUNE PROPS: " + 
				"\n=================" + 
				getTunigProps() + 
				
				"\n\nSTATISTIC" +
				"\n=================" + 
				"\nFirst Cost - mean: " + getStatsFirstCost().getMean() + 
				"\nFirst Cost - geo : " + getStatsFirstCost().getGeometricMean() +
				"\nmin: " + getStatsFirstCost().getMin() + " max: " + getStatsFirstCost().getMax() + 
				"\nFirst Cost - sdev: " + getStatsFirstCost().getStandardDeviation() + 
				"\nLast Cost - mean:  " + getStatsLastCost().getMean() + 
				"\nLast Cost - geo : " + getStatsLastCost().getGeometricMean() +
				"\nmin: " + getStatsLastCost().getMin() + " max: " + getStatsLastCost().getMax() + 
				"\nLast Cost - sdev:  " + getStatsLastCost().getStandardDeviation(); 
	}
}

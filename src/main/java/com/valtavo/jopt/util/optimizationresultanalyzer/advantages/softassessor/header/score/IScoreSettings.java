/*
 * Declares one contract: each implementer supplies its job weight factor as a double.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score;

public interface IScoreSettings
{
	public double jobWeightFactor();
}

/*
 * Declares one contract: each implementer reports its score as a single double value.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score;

public interface ISubScore
{
	public double score();
}

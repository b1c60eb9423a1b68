/*
 * Creates L64X128MixRandom generators from one shared factory, either seeded for repeatable
 * sequences or unseeded, and returns them as splittable generators.
 */
package com.valtavo.jopt.framework.random;

import java.util.random.RandomGenerator;
import java.util.random.RandomGeneratorFactory;

public final class RandomFactory {

	public static final String ALGORITHM_NAME = "L64X128MixRandom";
	private static final RandomGeneratorFactory<RandomGenerator> FACTORY = RandomGeneratorFactory.of(ALGORITHM_NAME);

	private RandomFactory() {
	}

	public static RandomGenerator.SplittableGenerator create(long seed) {
		// The cast holds because the JDK's L64X128MixRandom is splittable, and equal seeds yield
		// equal sequences.
		return (RandomGenerator.SplittableGenerator) FACTORY.create(seed);
	}

	public static RandomGenerator.SplittableGenerator create() {
		return (RandomGenerator.SplittableGenerator) FACTORY.create();
	}
}

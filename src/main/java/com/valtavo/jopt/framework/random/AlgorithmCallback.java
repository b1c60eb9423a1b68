/*
 * Declares how an implementer is given a RandomGenerator and hands it back.
 */
package com.valtavo.jopt.framework.random;

import java.util.random.RandomGenerator;

public interface AlgorithmCallback {

	void setRandom(RandomGenerator random);

	public RandomGenerator getRandomGenerator();

}

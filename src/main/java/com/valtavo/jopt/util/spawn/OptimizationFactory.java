/*
 * Singleton factory that turns spawn-type enum constants into new optimization and scheme objects.
 * createOptimization builds a fresh Optimization, and createScheme wraps a given optimization in
 * the scheme the constant selects. Each method casts its argument to one concrete enum. Another
 * implementation of the interface fails the cast with a ClassCastException, and a constant with no
 * case returns null.
 */
package com.valtavo.jopt.util.spawn;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.scheme.AbstractOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.SingleAssessmentScheme;
import com.valtavo.jopt.util.spawn.enums.OPTIMIZATION_TYPE;
import com.valtavo.jopt.util.spawn.enums.SCHEME_TYPE;
import com.valtavo.jopt.util.spawn.enums.SchemeType;
import com.valtavo.jopt.util.spawn.enums.SpawnType;

public class OptimizationFactory implements SpawnerFactory<SpawnType> {
	/**
	 * Created eagerly when the class loads; the package-private constructor still lets code in
	 * this package make further instances.
	 */
	private final static OptimizationFactory instance = new OptimizationFactory();
	
	OptimizationFactory () {
	
	}
	
	public static OptimizationFactory getInstance () {
		return instance;
	}
	
	
	public IOptimization createOptimization(SpawnType optType) {
		IOptimization spawnedOpti = null;
		
		// Only the Optimization constant assigns a value, so any other OPTIMIZATION_TYPE constant
		// returns null, and a null argument throws NullPointerException from the switch.
		switch ((OPTIMIZATION_TYPE) optType) {
			case Optimization: spawnedOpti = new Optimization();
		}
		return spawnedOpti;
	}
	
	public IOptimizationScheme createScheme (SchemeType schemeType, IOptimization theOpti) {
		AbstractOptimizationScheme spawnedScheme  = null;
		switch ((SCHEME_TYPE) schemeType) {
			case SingleAssessment: spawnedScheme = new SingleAssessmentScheme(theOpti);
			// Without this break, SingleAssessment would fall through and be replaced by a
			// DefaultOptimizationScheme.
			break;
			case DefaultOptimizationScheme: spawnedScheme = new DefaultOptimizationScheme(theOpti);
		}
		return spawnedScheme;
	}
	
	

}

/*
 * Enum with one optimization kind, an OptimizationType through SpawnType.
 */
package com.valtavo.jopt.util.spawn.enums;

public enum OPTIMIZATION_TYPE implements SpawnType {
	Optimization
}

/*
 * Enum listing the two scheme kinds a SpawnerFactory can create.
 */
package com.valtavo.jopt.util.spawn.enums;

public enum SCHEME_TYPE implements SchemeType {
	SingleAssessment, DefaultOptimizationScheme
}

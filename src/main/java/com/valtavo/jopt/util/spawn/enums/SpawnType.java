package com.valtavo.jopt.util.spawn.enums;

/**
 * Optimization kind the {@link com.valtavo.jopt.util.spawn.OptimizationFactory} can spawn.
 */
public interface SpawnType extends OptimizationType {

}

package com.valtavo.jopt.util.spawn.enums;

/**
 * Kind of optimization a spawner creates.
 */
public interface OptimizationType {

}

package com.valtavo.jopt.util.spawn.enums;

/**
 * Kind of optimization scheme a spawner creates.
 */
public interface SchemeType {

}

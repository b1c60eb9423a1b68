/*
 * Modification task contract: an int kind code and a description.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

public interface IModificationTask {

  int getTasks();

  String getDescription();

}

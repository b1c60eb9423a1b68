/*
 * Abstract base for modification tasks that supplies the int codes returned by getTasks. Each
 * concrete task class shown returns exactly one of these seven codes, so the code tells apart task
 * kinds that share a description text.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

public abstract class AbstractModificationTask implements IModificationTask {

  public final static int TASK_MOVEOPTIMIZABLENODE = 0;
  public final static int TASK_REMOVEOPTIMIZABLENODE = 1;
  public final static int TASK_EXCHNAGEOPTIMIZABLENODES = 2;
  public final static int TASK_MOVEPILLARNODE = 3;
  public final static int TASK_POSTIONPILLAR2NODE = 4;
  public final static int TASK_SET_NEW_ROUTE_OFFSET = 5;
  public final static int TASK_SET_START_END_OF_ROUTE = 6;

}

/*
 * Asks to set an element id as the start or the termination of one resource's route, chosen by
 * isStartModification. All fields are final and set in the constructor.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

public class SetRouteStartTerminationModificationTask
    extends AbstractModificationTask {

  private final String resId;
  private final int workingHoursIndex;
  private final boolean isStartModification;
  private final String newStartTerminationId;

  /**
   * The id argument comes before the boolean here, while the field declarations list them in the
   * other order. Positional callers must follow this parameter order.
   */
  public SetRouteStartTerminationModificationTask(String resId, int workingHoursIndex,
                                                  String newStartTerminationId, boolean isStartModification) {
    this.resId = resId;
    this.workingHoursIndex = workingHoursIndex;
    this.isStartModification = isStartModification;
    this.newStartTerminationId = newStartTerminationId;
  }

  @Override
  public int getTasks() {
    return TASK_SET_START_END_OF_ROUTE;
  }

  public String getResId() {
    return resId;
  }

  public int getWorkingHoursIndex() {
    return workingHoursIndex;
  }

  public boolean isStartModification() {
    return isStartModification;
  }

  public String getNewStartTerminationId() {
    return newStartTerminationId;
  }

  @Override
  public String getDescription() {
    // The text does not say whether start or termination was chosen.
    return "Trying to set " + newStartTerminationId + " as start/termination element";
  }

}

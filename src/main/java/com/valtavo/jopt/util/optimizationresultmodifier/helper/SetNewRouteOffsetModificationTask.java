/*
 * Asks for a new offset on one resource's route, identified by resource id and working-hours
 * index. The flag chooses between adding to the current offset and replacing it. All fields are
 * final.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

import java.time.Duration;

public class SetNewRouteOffsetModificationTask
    extends AbstractModificationTask {

  private final long newOffsetMillis;
  private final String resId;
  private final int workingHoursIndex;
  private final boolean addtoExistingOffset;

  public SetNewRouteOffsetModificationTask(String resId, int workingHoursIndex,
                                           Duration newOffset, boolean addtoExistingOffset) {
    // Converted once here, so a null Duration throws NullPointerException and an overflowing one
    // throws ArithmeticException. For example, Duration.ofMinutes(15) is stored as 900000.
    this.newOffsetMillis = newOffset.toMillis();
    this.resId = resId;
    this.workingHoursIndex = workingHoursIndex;
    this.addtoExistingOffset = addtoExistingOffset;
  }

  @Override
  public int getTasks() {
    return TASK_SET_NEW_ROUTE_OFFSET;
  }

  public long getNewOffsetMillis() {
    return newOffsetMillis;
  }

  public String getResId() {
    return resId;
  }

  public int getWorkingHoursIndex() {
    return workingHoursIndex;
  }

  public boolean isAddToExistingOffset() {
    return addtoExistingOffset;
  }

  @Override
  public String getDescription() {
    // Prints milliseconds only, without resource or mode.
    return "New offset: " + newOffsetMillis;
  }

}

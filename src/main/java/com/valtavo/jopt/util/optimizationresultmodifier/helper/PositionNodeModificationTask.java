/*
 * Describes placing one element id on a resource, given by its id and a working-hours index,
 * optionally after a named node. The value comes in as the movePillar argument and is read back
 * through getMoveElement. The description uses the same "Move task" wording as the list-based move
 * tasks, so only the getTasks code 4 identifies this kind.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

import java.util.Optional;

public class PositionNodeModificationTask
    extends AbstractModificationTask {

  private String moveElementId;
  private String newResId;
  private int newResWorkingHoursIndex;
  /**
   * Empty when no anchor node is given.
   */
  private Optional<String> afterNodeId;

  public PositionNodeModificationTask(String movePillar, String newResId, int newResWorkingHoursIndex, Optional<String> afterNodeId) {
    setMoveElement(movePillar);
    setNewResId(newResId);
    setNewResWorkingHoursIndex(newResWorkingHoursIndex);
    setAfterNodeId(afterNodeId);
  }

  @Override
  public int getTasks() {
    return TASK_POSTIONPILLAR2NODE;
  }

  public String getMoveElement() {
    return moveElementId;
  }

  private void setMoveElement(String moveElement) {
    this.moveElementId = moveElement;
  }

  public String getNewResId() {
    return newResId;
  }

  private void setNewResId(String newResId) {
    this.newResId = newResId;
  }

  public int getNewResWorkingHoursIndex() { return newResWorkingHoursIndex; }

  private void setNewResWorkingHoursIndex(int newResWorkingHoursIndex) { this.newResWorkingHoursIndex = newResWorkingHoursIndex; }

  public Optional<String> getAfterNodeId() {
    return afterNodeId;
  }

  private void setAfterNodeId(Optional<String> beforeNodeId) {
    this.afterNodeId = beforeNodeId;
  }

  @Override
  public String getDescription() {
    // Shows the single id, not a list, after the shared "Move task" prefix.
    return "Move task with elements: " + moveElementId;
  }

}

/*
 * Describes moving a list of pillar node ids to a resource, given by its id and a working-hours
 * index, optionally after a named node. Its fields, constructor and getters match
 * MoveOptimizableNodeModificationTask one for one. Only getTasks, which returns code 3, separates
 * the two, and the description text is identical as well.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

import java.util.List;
import java.util.Optional;

public class MovePillarNodeModificationTask
    extends AbstractModificationTask {

  /**
   * The list reference is kept as passed in, so later changes by the caller remain visible to
   * readers of the task.
   */
  private List<String> moveNodes;
  private String newResId;
  private int newResWorkingHoursIndex;
  /**
   * An empty Optional means no anchor node is given.
   */
  private Optional<String> afterNodeId;

  public MovePillarNodeModificationTask(List<String> moveNodes, String newResId, int newResWorkingHoursIndex,
                                        Optional<String> afterNodeId) {
    setMoveNodes(moveNodes);
    setNewResId(newResId);
    setNewResWorkingHoursIndex(newResWorkingHoursIndex);
    setAfterNodeId(afterNodeId);
  }

  @Override
  public int getTasks() {
    return TASK_MOVEPILLARNODE;
  }

  public List<String> getMoveNodes() {
    return moveNodes;
  }

  private void setMoveNodes(List<String> moveNodes) {
    this.moveNodes = moveNodes;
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

  private void setAfterNodeId(Optional<String> beforeNodeId) { this.afterNodeId = beforeNodeId; }

  @Override
  public String getDescription() {
    return "Move task with elements: " + moveNodes;
  }

}

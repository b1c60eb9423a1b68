/*
 * Describes moving a list of node ids to a resource, given by its id and a working-hours index,
 * optionally placed after a named node. All values are fixed in the constructor through private
 * setters and read back through getters. getTasks returns code 0.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

import java.util.List;
import java.util.Optional;

public class MoveOptimizableNodeModificationTask
    extends AbstractModificationTask {

  /**
   * The caller's list reference is stored as given, so later changes to that list show through
   * getMoveNodes.
   */
  private List<String> moveNodes;
  private String newResId;
  private int newResWorkingHoursIndex;
  /**
   * An empty Optional means no anchor node is named; the constructor passes on whatever Optional
   * it receives, null included.
   */
  private Optional<String> afterNodeId;

  public MoveOptimizableNodeModificationTask(List<String> moveNodes, String newResId, int newResWorkingHoursIndex,
                                             Optional<String> afterNodeId) {
    setMoveNodes(moveNodes);
    setNewResId(newResId);
    setNewResWorkingHoursIndex(newResWorkingHoursIndex);
    setAfterNodeId(afterNodeId);
  }

  @Override
  public int getTasks() {
    return TASK_MOVEOPTIMIZABLENODE;
  }

  public List<String> getMoveNodes() {
    return moveNodes;
  }

  private void setMoveNodes(List<String> moveNodes) { this.moveNodes = moveNodes; }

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
    // Only the moved ids appear in the description; the target resource, hours index and anchor
    // node are left out.
    return "Move task with elements: " + moveNodes;
  }

}

/*
 * Lists node ids to remove. The constructor stores the caller's list reference through a private
 * setter, and getTasks returns code 1.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

import java.util.List;

public class RemoveOptimizableNodeModificationTask
    extends AbstractModificationTask {

  private List<String> removeNodes;

  public RemoveOptimizableNodeModificationTask(List<String> nodes) {
    this.setRemoveNodes(nodes);
  }

  @Override
  public int getTasks() {
    return TASK_REMOVEOPTIMIZABLENODE;
  }

  public List<String> getRemoveNodes() {
    return removeNodes;
  }

  private void setRemoveNodes(List<String> removeNodes) {
    this.removeNodes = removeNodes;
  }

  @Override
  public String getDescription() {
    // The list's own toString supplies the ids, for example "[a, b]".
    return "Remove task with elements: " + removeNodes;
  }

}

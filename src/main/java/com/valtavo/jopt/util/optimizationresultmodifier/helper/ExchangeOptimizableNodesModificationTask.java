/*
 * Names two node ids for an exchange task. The constructor stores them once through private
 * setters, so they cannot change afterwards. getTasks reports code 2, and getDescription lists
 * both ids.
 */
package com.valtavo.jopt.util.optimizationresultmodifier.helper;

public class ExchangeOptimizableNodesModificationTask
    extends AbstractModificationTask {

  private String nodeOneId;
  private String nodeTwoId;

  public ExchangeOptimizableNodesModificationTask(String nodeOneId, String nodeTwoId) {
    setNodeOneId(nodeOneId);
    setNodeTwoId(nodeTwoId);
  }

  @Override
  public int getTasks() {
    return TASK_EXCHNAGEOPTIMIZABLENODES;
  }

  public String getNodeOneId() {
    return nodeOneId;
  }

  private void setNodeOneId(String nodeOneId) {
    this.nodeOneId = nodeOneId;
  }

  public String getNodeTwoId() {
    return nodeTwoId;
  }

  private void setNodeTwoId(String nodeTwoId) {
    this.nodeTwoId = nodeTwoId;
  }

  @Override
  public String getDescription() {
    // String concatenation prints a null id as the text "null" instead of throwing.
    return "Exchange task with elements: " + nodeOneId + ", " + nodeTwoId;
  }

}

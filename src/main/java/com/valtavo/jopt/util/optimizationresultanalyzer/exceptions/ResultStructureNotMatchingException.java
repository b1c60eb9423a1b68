/*
 * Checked exception that carries only a message string, handed unchanged to Exception's
 * constructor.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.exceptions;

public class ResultStructureNotMatchingException extends Exception {

  private static final long serialVersionUID = -1021793375111320273L;

  public ResultStructureNotMatchingException(String msg) {
    super(msg);
  }

}

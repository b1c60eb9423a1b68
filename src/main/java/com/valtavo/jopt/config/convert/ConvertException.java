/*
 * Checked conversion failure whose message puts each error on its own line after a header; errors
 * "a" and "b" read "Conversion failed", then "  - a", then "  - b".
 */
package com.valtavo.jopt.config.convert;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class ConvertException extends Exception {
  private static final long serialVersionUID = 4843836160802814630L;
  private static final String SEPERATOR = System.lineSeparator() + "  - ";

  public ConvertException(String error) {
    this(ImmutableList.of(error));
  }

  public ConvertException(List<String> errors) {
    super("Conversion failed" + SEPERATOR + String.join(SEPERATOR, errors));
  }
}

package com.valtavo.jopt.config.convert;

import com.valtavo.jopt.config.types.IllegalConfigException;
import com.google.common.collect.ForwardingMap;

import java.util.Map;

/**
 * A map that wraps an existing map and throws an IllegalConfigException if queried for non existent
 * values by get().
 */
public class CheckedMap<K, V> extends ForwardingMap<K, V> {
  /**
   * get throws instead of returning null for missing keys, so a key mapped to null still returns
   * null.
   */
  private Map<K, V> inner;

  public CheckedMap(Map<K, V> inner) {
    this.inner = inner;
  }

  @Override
  protected Map<K, V> delegate() {
    return inner;
  }

  @Override
  public V get(Object key) {
    // Checked with containsKey rather than a null result so that keys explicitly mapped to null
    // are treated as present.
    if (this.delegate().containsKey(key)) {
      return this.delegate().get(key);
    } else {
      throw new IllegalConfigException("Trying to access unknown id '" + key + "' in Config");
    }
  }
}

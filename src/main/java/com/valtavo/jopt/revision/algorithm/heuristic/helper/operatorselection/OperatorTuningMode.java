package com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection;

import java.util.Locale;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Selects the operator-tuning strategy.
 * <ul>
 * <li>{@link #NONE} — no tuning.</li>
 * <li>{@link #CLASSICAL} — the classical tuning.</li>
 * <li>{@link #ADAPTIVE} — the adaptive tuning.</li>
 * </ul>
 */
public enum OperatorTuningMode {

   NONE("none"),
   CLASSICAL("classical"),
   ADAPTIVE("adaptive");

   private static final Logger LOGGER = LogManager.getLogger(OperatorTuningMode.class);
   private final String value;

   OperatorTuningMode(String value) {
      this.value = value;
   }

   public String getValue() {
      return value;
   }

   /**
    * @param value the (case-insensitive) mode string, may be {@code null}.
    * @return the matching {@link OperatorTuningMode}, or {@link #NONE} (with a warning) for unknown
    *         values.
    */
   public static OperatorTuningMode fromValue(String value) {
      if (value == null) {
         return NONE;
      }
      // Leading and trailing blanks and the letter case are ignored, so " Adaptive " selects
      // ADAPTIVE; the root locale keeps the lowering independent of the platform language.
      String normalized = value.trim().toLowerCase(Locale.ROOT);
      for (OperatorTuningMode mode : values()) {
         if (mode.value.equals(normalized)) {
            return mode;
         }
      }
      // The raw input is logged, not the normalized string, so the warning shows exactly what was
      // passed.
      LOGGER.warn("Unknown operator tuning mode '{}', the mode '{}' is used.", value, NONE.value);
      return NONE;
   }

}

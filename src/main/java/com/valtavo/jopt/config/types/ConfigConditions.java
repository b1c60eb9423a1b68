/*
 * Validates configuration values. check throws IllegalConfigException at the first false
 * condition, while ErrorAccumulator collects failed messages and throws them together, and
 * WarningAccumulator collects messages and only logs them. Callers add every condition first, then
 * call check once.
 */
package com.valtavo.jopt.config.types;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helpers to validate configuration values and to collect errors or warnings.
 */
public class ConfigConditions {
	private ConfigConditions() {
	}

	public static void check(boolean expression, String msg) {
		if (!expression) {
			throw new IllegalConfigException(msg);
		}
	}

	public static class ErrorAccumulator {
		private final List<String> errors = new ArrayList<>();

		public void add(boolean expression, String msg) {
			if (!expression) {
				errors.add(msg);
			}
		}

		public void add(String msg) {
			errors.add(msg);
		}

		/**
		 * Throws only if a message was added; the list is never cleared, so calling again throws
		 * the same messages.
		 */
		public void check() {
			if (!errors.isEmpty()) {
				throw new IllegalConfigException(errors);
			}
		}
	}

	public static class WarningAccumulator {
		private final static Logger logger = LogManager.getLogger(WarningAccumulator.class);
		private final List<String> warnings = new ArrayList<>();

		public void add(boolean expression, String msg) {
			if (!expression) {
				warnings.add(msg);
			}
		}

		public void add(String msg) {
			warnings.add(msg);
		}

		/**
		 * Logs the whole list as one warning entry, not one per message.
		 */
		public void check() {
			if (!warnings.isEmpty()) {
				logger.warn(warnings);
			}
		}
	}
}

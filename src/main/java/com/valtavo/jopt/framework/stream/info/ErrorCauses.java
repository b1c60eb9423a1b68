package com.valtavo.jopt.framework.stream.info;

/**
 * Collection of errors
 */
public class ErrorCauses {

	/**
	 * Holds only nested exception types and is never instantiated.
	 */
	private ErrorCauses() {
	}
	
	/**
	 * Invalid property
	 */
	public static class InvalidProperty extends Exception {

		/**
		 * Unique serial ID to ensure java component
		 */
		private static final long serialVersionUID = -605193048223427443L;

		/**
		 * Checked exception carrying only a message.
		 */
		public InvalidProperty(String msg) {
			super(msg);
		}
	}

}

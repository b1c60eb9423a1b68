/*
 * Checked exception whose message always begins with "Serialization failed - ".
 */
package com.valtavo.jopt.config.serialize;

public class SerializationException extends Exception {

	private static final long serialVersionUID = -8967871407323481785L;

	public SerializationException(final String msg) {
		super("Serialization failed - " + msg);
	}
}

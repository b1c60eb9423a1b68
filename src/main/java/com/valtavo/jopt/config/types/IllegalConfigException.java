/*
 * Wraps configuration error messages in an unchecked exception; for messages a and b the text
 * reads "Illegal Config: ", then "  - a" and "  - b" on separate lines.
 */
package com.valtavo.jopt.config.types;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class IllegalConfigException extends IllegalStateException{

	private static final long serialVersionUID = 6896103532101009375L;
	
	private static final String SEPERATOR = System.lineSeparator() + "  - ";
	
	public IllegalConfigException(String msg) {
		this(ImmutableList.of(msg));
	}
	
	public IllegalConfigException(List<String> messages) {
		super("Illegal Config: "  + SEPERATOR + String.join(SEPERATOR,  messages));
	}

}

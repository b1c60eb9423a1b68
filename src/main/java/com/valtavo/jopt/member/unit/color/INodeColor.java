package com.valtavo.jopt.member.unit.color;

import java.io.Serializable;

/**
 * A color marker a node carries, identified by a numeric code and a string id.
 */
public interface INodeColor extends Serializable {
	/**
	 * This returns the encoded color representation.
	 * @return The encoded color to be used.
	 */
	public int getNodeColorCode();
	
	/**
	 * This returns the String identifier of the color.
	 * @return The identifier of the color.
	 */
	public String getNodeColorId();
	/**
	 * This returns the count value of a color. This is normally 1.
	 *  
	 * @return The count value of the color.
	 */
	public int getCountValue();
}

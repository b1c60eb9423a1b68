/*
 * A serializable color value that holds a numeric code, a text id and a count value. The
 * two-argument constructor sets the count to 1 by passing through to the three-argument one.
 */
package com.valtavo.jopt.member.unit.color;

public class NodeColor implements INodeColor {
	private static final long serialVersionUID = -2789631080887764320L;
	private int colorCode;
	private String colorId;
	/**
	 * Both constructors end in the three-argument one, which always assigns this field, so the
	 * initializer never survives construction.
	 */
	private int countValue = 1;

	public NodeColor(int colorCode, String colorId) {
		this(colorCode, colorId, 1);
	}
	
	public NodeColor(int colorCode, String colorId, int countValue) {
		this.colorCode = colorCode;
		this.colorId = colorId;
		this.countValue = countValue;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.color.INodeColor#getNodeColorCode()
	 */
	@Override
	public int getNodeColorCode() {
		return colorCode;
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.color.INodeColor#getNodeColorId()
	 */
	@Override
	public String getNodeColorId() {
		return colorId;
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.member.unit.color.INodeColor#getCountValue()
	 */
	@Override
	public int getCountValue() {
		return countValue;
	}


}

/*
 * Reuses the excluding-resource logic in soft form and gives it its own title.
 */
package com.valtavo.jopt.member.unit.condition.resource;

public class UnPreferredResourceConstraint extends ExcludingResourceConstraint
{
	private static final long serialVersionUID = 3118256247788370083L;
	public static final String MY_TITLE="UNPREFERRED_RESOURCE";
	@Override
	public String getTitle() 
	{
		return MY_TITLE;
	}
	public UnPreferredResourceConstraint()
	{
		super();		
		setIsHard(false);
	}

}

/*
 * setCorrelationInput stores two duty hours and caches four epoch-millisecond boundaries, with the
 * base window optionally widened by offsets. getOverlap then classifies how the two windows lie
 * and returns their shared length. The static getOverlap helpers create a fresh correlator per
 * call. An instance must have setCorrelationInput called before getOverlap.
 */
package com.valtavo.jopt.member.unit.hours;

/**
 * This utility class is utilised to compare 2 Duty Hours time offsets and determine their overlap in milliseconds
 */
public  class DutyHoursCorrelator implements IDutyHourCorrelator{
	
	private static final long serialVersionUID = -202157101466178293L;
	
	private IDutyHours baseHours;
	private IDutyHours compareHours;
	
	/**
	 * Cached boundaries in epoch milliseconds, filled by setComparisonPoints; they stay zero until
	 * setCorrelationInput runs.
	 */
	private long startBase;
	private long endBase;
	
	private long startCompare;
	private long endCompare;
	
	@Override
	public IDutyHourCorrelator	setCorrelationInput (IDutyHours baseHours, IDutyHours compareHours,long startBaseMillisOffset, long endBaseMillisOffset) {
		
		this.baseHours    = baseHours;
		this.compareHours = compareHours;
		
		setComparisonPoints (startBaseMillisOffset, endBaseMillisOffset);
		
		return this;
	}
	
	@Override
	public IDutyHourCorrelator	setCorrelationInput (IDutyHours baseHours, IDutyHours compareHours) {
		
		this.setCorrelationInput(baseHours, compareHours, 0, 0);
		
		return this;
	}
	
	public static long getOverlap (IDutyHours baseHours, IDutyHours compareHours)
	{		
		return getOverlap (baseHours, compareHours, 0, 0);
	}
	
	public static long getOverlap (IDutyHours baseHours, IDutyHours compareHours, long startBaseMillisOffset, long endBaseMillisOffset)
	{		
		return new DutyHoursCorrelator()
				.setCorrelationInput(baseHours, compareHours, startBaseMillisOffset, endBaseMillisOffset)
				.getOverlap();
	}
	
	/**
	 * The offsets widen the base window: a base of 1000 to 2000 with a start offset of 100 and an
	 * end offset of 50 is compared as 900 to 2050. Negative offsets shrink it.
	 */
	private void setComparisonPoints (long startBaseMillisOffset, long endBaseMillisOffset)
	{
		startBase = getBaseHours().getTimeWindow().getHoursBeginInMillis() - startBaseMillisOffset;
		endBase   = getBaseHours().getTimeWindow().getHoursEndInMillis()   + endBaseMillisOffset;
		
		startCompare = getCompareHours().getTimeWindow().getHoursBeginInMillis();
		endCompare   = getCompareHours().getTimeWindow().getHoursEndInMillis();
	}
	
	private long getStartBase ()
	{
		return startBase;
	}
	
	private long getEndBase ()
	{
		return endBase;
	}
	
	private long getStartCompare ()
	{
		return startCompare;
	}
	
	private long getEndCompare ()
	{
		return endCompare;
	}
	
	/**
	 * Disjoint or merely touching windows yield zero. Example: base 8 to 12 and compare 10 to 16
	 * take the base-starts-before branch, giving 12 − 10 = 2. Base 10 to 16 and compare 8 to 12
	 * give 12 − 10 = 2 through the base-starts-after branch. Equal windows match the first overlap
	 * branch and return their full length.
	 */
	@Override
	public long getOverlap ()
	{
		long overlap = 0L;
		
		if (getDeltaEndMinusStart() < 0L)
		{ //base is in past of compare
			overlap = 0L;
		}
		else if (getDeltaStartMinusEnd() > 0L)
		{ //base is in future of compare
			overlap = 0L;
		}
		else if (getDeltaStartMinusStart() >= 0L && getDeltaEndMinusEnd() >= 0L)
		{ //base starts after compare and ends after compare -> start base till end compare
			overlap = -getDeltaStartMinusEnd();
		}
		else if (getDeltaStartMinusStart() <= 0L && getDeltaEndMinusEnd() <= 0L)
		{ //base starts before compare and ends inbetween compare -> delta end till start compare
			overlap = getDeltaEndMinusStart();
		}
		else if (getDeltaStartMinusStart() >= 0L && getDeltaEndMinusEnd() <= 0L)
		{ //base fully inbetween compare
			overlap = getEndBase() - getStartBase();
		}
		else if (getDeltaStartMinusStart() <= 0L && getDeltaEndMinusEnd() >= 0L)
		{ //compare inbetween base
			overlap = getEndCompare() - getStartCompare();
		}
		
		return overlap;
	}
	
	private long getDeltaStartMinusStart ()
	{
		return (getStartBase() - getStartCompare());
	}
	
	private long getDeltaStartMinusEnd ()
	{
		return (getStartBase() - getEndCompare());
	}
	
	private long getDeltaEndMinusStart ()
	{
		return (getEndBase() - getStartCompare());
	}
	
	private long getDeltaEndMinusEnd ()
	{
		return (getEndBase() - getEndCompare());
	}

	public IDutyHours getBaseHours() {
		return baseHours;
	}

	public IDutyHours getCompareHours() {
		return compareHours;
	}	
}

/*
 * Records how a visit's load exchange with one capacity deviates from its limits: deltas for
 * underload, overload, total matched overload and maximal transport time, plus the codes found.
 * All fields are set only by the constructor and afterwards only read.
 */
package com.valtavo.jopt.member.unit.pnd.loadexchange;

import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;

import java.util.ArrayList;
import java.util.List;

public class VisitLoadCapacityExchangeHelper
{
	private final ILoad load;
	private final ILoadCapacity loadCapacity;
	private double deltaUnderload = 0;
	private double deltaOverload = 0;
	private double deltaTotalMatchedOverLoad = 0;
	private List<ExchangeCode> exchangeCodes = new ArrayList<ExchangeCode>();
	private long deltaTransportMaxTimeMillis = 0;

	public VisitLoadCapacityExchangeHelper(ILoad load, ILoadCapacity loadCapacity, double deltaUnderload, double deltaOverload, double deltaTotalMatchedOverLoad,
			long deltaTransportMaxTimeMillis, List<ExchangeCode> exchangeCodes)
	{
		super();
		this.load = load;
		this.loadCapacity = loadCapacity;
		this.deltaUnderload = deltaUnderload;
		this.deltaOverload = deltaOverload;
		this.deltaTotalMatchedOverLoad = deltaTotalMatchedOverLoad;
		this.deltaTransportMaxTimeMillis = deltaTransportMaxTimeMillis;
		// The given list is kept as is, replacing the empty initial list.
		this.exchangeCodes = exchangeCodes;
	}

	public boolean hasViolations()
	{
		// Any nonzero load delta counts, negative included, but the time delta counts only when
		// positive; a delta of -500 ms alone is no violation.
		return getDeltaOverload() != 0 || getDeltaUnderload() != 0 || getDeltaTotalMatchedOverLoad() != 0 || getDeltaTransportMaxTimeMillis() > 0;
	}
	
	public double getDeltaUnderload()
	{
		return deltaUnderload;
	}

	public double getDeltaOverload()
	{
		return deltaOverload;
	}

	public double getDeltaTotalMatchedOverLoad()
	{
		return deltaTotalMatchedOverLoad;
	}

	public ILoad getLoad()
	{
		return load;
	}

	public ILoadCapacity getLoadCapacity()
	{
		return loadCapacity;
	}

	/**
	 * Codes carried with the exchange; this class only stores them and never derives them from the
	 * deltas.
	 */
	public static enum ExchangeCode
	{
		OK, TOTAL_OVERLOAD, OVERLOAD, UNDERLOAD, NO_MATCH_UNDERLOAD, NO_MATCH_OVERLOAD, MAXTIME
	}

	public List<ExchangeCode> getExchangeCodes()
	{
		return exchangeCodes;
	}

	public long getDeltaTransportMaxTimeMillis()
	{
		return deltaTransportMaxTimeMillis;
	}
}

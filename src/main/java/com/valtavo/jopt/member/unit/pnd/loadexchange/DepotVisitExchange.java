/*
 * Pairs a resource depot with a node depot and the list of exchanges that broke capacity rules
 * during a visit. The node depot is either given directly or built on first access from the depot
 * before the visit and the loads after it. Double-checked locking ensures it is built only once
 * even under concurrent reads.
 */
package com.valtavo.jopt.member.unit.pnd.loadexchange;

import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;

import java.util.List;

public class DepotVisitExchange
{
	private final IResourceDepot resourceDepot;
	/**
	 * Volatile so a depot built and published by one thread is seen fully built by others.
	 */
	private volatile INodeDepot nodeDepot;
	private final INodeDepot nodeDepotBeforeVisit;
	private final List<ILoad> loadsAfterVisit;
	private List<VisitLoadCapacityExchangeHelper> violatingExchanges;

	public DepotVisitExchange(INodeDepot nodeDepot, IResourceDepot resourceDepot, List<VisitLoadCapacityExchangeHelper> violatingExchanges)
	{
		super();
		this.resourceDepot = resourceDepot;
		this.nodeDepot = nodeDepot;
		// Eager form: no loads are kept, so getNodeDepot returns the given depot as is.
		this.nodeDepotBeforeVisit = null;
		this.loadsAfterVisit = null;
		this.violatingExchanges = violatingExchanges;
	}

	public DepotVisitExchange(INodeDepot nodeDepotBeforeVisit, List<ILoad> loadsAfterVisit, IResourceDepot resourceDepot,
			List<VisitLoadCapacityExchangeHelper> violatingExchanges)
	{
		super();
		this.resourceDepot = resourceDepot;
		this.nodeDepotBeforeVisit = nodeDepotBeforeVisit;
		this.loadsAfterVisit = loadsAfterVisit;
		this.violatingExchanges = violatingExchanges;
	}

	public IResourceDepot getResourceDepot()
	{
		return resourceDepot;
	}

	public INodeDepot getNodeDepot()
	{
		// Lazily builds the depot state after the visit from the stored loads
		INodeDepot nodeDepot = this.nodeDepot;
		if (nodeDepot == null && loadsAfterVisit != null)
		{
			synchronized (this)
			{
				// Re-read under the lock so a second thread that waited here does not build the
				// depot again.
				nodeDepot = this.nodeDepot;
				if (nodeDepot == null)
				{
					nodeDepot = this.nodeDepotBeforeVisit.createWith(loadsAfterVisit);
					this.nodeDepot = nodeDepot;
				}
			}
		}
		return nodeDepot;
	}

	public List<VisitLoadCapacityExchangeHelper> getViolatingExchanges()
	{
		return violatingExchanges;
	}
}

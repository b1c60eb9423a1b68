/*
 * Stores zone connections in a table sorted by source id and then by target id, with at most one
 * connection for each ordered pair. Looking up an unknown pair creates a connection with the
 * default multiplier and stores it, so reads can add entries.
 */
package com.valtavo.jopt.member.unit.zonemanager;

import com.google.common.collect.Table;
import com.google.common.collect.TreeBasedTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ZoneManager implements IZoneManager
{

	private static final long serialVersionUID = -2276140816069043556L;

	private Table<String, String, ZoneConnection> myZoneTalbe;

	public ZoneManager()
	{
		super();
		myZoneTalbe = TreeBasedTable.create();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.valtavo.jopt.member.unit.zonemanager.IZoneManager#putZoneConnection(com.
	 * com.valtavo.jopt.member.unit.zonemanager.ZoneConnection)
	 */
	@Override
	public synchronized void putZoneConnection(ZoneConnection connection)
	{
		String fromZoneId;
		String toZoneId;
		fromZoneId = connection.fromZoneId();
		toZoneId = connection.toZoneId();
		// A later connection for the same pair replaces the earlier one.
		myZoneTalbe.put(fromZoneId, toZoneId, connection);
	}

	@Override
	public boolean isEmpty()
	{
		return myZoneTalbe.isEmpty();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valtavo.jopt.member.unit.zonemanager.IZoneManager#getZoneConnection(
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public ZoneConnection getZoneConnection(String fromId, String toId)
	{
		Optional<ZoneConnection> con = Optional.empty();
		if (!con.isPresent())
		{
			con = Optional.ofNullable(myZoneTalbe.get(fromId, toId));
		}
		ZoneConnection retCon = null;
		if (!con.isPresent())
		{
			// Storing the new connection means later lookups of this pair return this same
			// instance; the reverse pair is a separate entry.
			retCon = ZoneConnection.builder().fromZoneId(fromId).toZoneId(toId).build();
			putZoneConnection(retCon);
		}
		else
		{
			retCon = con.get();
		}
		return retCon;
	}

	@Override
	public List<ZoneConnection> getZoneConnections()
	{
		// Returns a fresh copy in table order, so changing the list leaves the table untouched.
		return new ArrayList<>(myZoneTalbe.values());
	}

}

/*
 * Contract for storing zone connections under their from and to zone ids, and for fetching or
 * listing them.
 */
package com.valtavo.jopt.member.unit.zonemanager;

import java.io.Serializable;
import java.util.List;

public interface IZoneManager extends Serializable
{

	public void putZoneConnection(ZoneConnection connection);

	public ZoneConnection getZoneConnection(String fromId, String toId);

	public boolean isEmpty();
	
	public List<ZoneConnection> getZoneConnections();
}

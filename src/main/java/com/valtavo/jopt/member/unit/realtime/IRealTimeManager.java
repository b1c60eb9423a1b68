package com.valtavo.jopt.member.unit.realtime;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

import java.io.Serializable;

/**
 * Serializable contract for keeping route real times current and for locking single routes.
 */
public interface IRealTimeManager extends Serializable {
	/**
	 * Updates/sets the realtime within the route.
	 */
	void setRealTime();
	
	/**
	 * Locks the given route.
	 * @param route
	 */
	void lockRoute(ILogicEntityRoute route);
}

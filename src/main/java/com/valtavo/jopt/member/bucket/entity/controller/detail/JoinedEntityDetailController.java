/*
 * Tracks joined detail values for an entity on top of AbstractJoinedDetailController and adds a
 * running productive-time total. reset zeroes the clock, idle, distance, transit, productive,
 * termination transit and flex-time values through their setters. copy makes a field-by-field
 * clone.
 */
package com.valtavo.jopt.member.bucket.entity.controller.detail;

import com.valtavo.jopt.member.bucket.route.controller.detail.JoinedRouteDetailController;
import com.valtavo.jopt.member.bucket.shared.AbstractJoinedDetailController;
import com.valtavo.jopt.member.bucket.shared.IJoinedDetailController;

import org.apache.logging.log4j.LogManager;

public class JoinedEntityDetailController extends AbstractJoinedDetailController implements IJoinedEntityDetailController {

	private static final long serialVersionUID = 3065412854256873625L;
	/**
	 * Starts at zero. addCurProductiveTime accumulates into it, so adding 30 then 45 gives 75,
	 * while setCurProductiveTime and reset overwrite it.
	 */
	private long productiveTime = 0;

	@Override
	public void reset() {
		setCurAbsoluteClockTime(0);
		setCurIdleTime(0);
		setCurWhiteSpaceIdleTime(0);
		setCurInducedIdleTime(0);
		setCurDistance(0);
		setCurTransitTime(0);
		setCurProductiveTime(0);
		
		setTerminationTransitDistance(0.0);
		setTerminationTransitTime(0L);
		
		setCurFlexTimeUsage(0);
		setCurPostFlexTimeUsage(0);
	}

	@Override
	public void addCurProductiveTime(long productiveTime) {
		this.productiveTime += productiveTime;
	}

	@Override
	public void setCurProductiveTime(long productiveTime) {
		this.productiveTime = productiveTime;
	}

	@Override
	public long getCurProductiveTime() {
		return this.productiveTime;
	}

	@Override
	public IJoinedDetailController copy() {
		try {
			return (IJoinedDetailController) super.clone();
		} catch (CloneNotSupportedException e) {
			LogManager.getLogger(JoinedRouteDetailController.class).error("JoinedDetailController was not copied succesfully!", e.getCause());
			return null;
		}
	}	

}

/*
 * Extends the shared joined-detail contract with a productive-time value that can be set, read or
 * increased by an amount.
 */
package com.valtavo.jopt.member.bucket.entity.controller.detail;

import com.valtavo.jopt.member.bucket.shared.IJoinedDetailController;

public interface IJoinedEntityDetailController extends IJoinedDetailController {
	
	void setCurProductiveTime(long nodeOperations);
	long getCurProductiveTime();

	void addCurProductiveTime(long productiveTime);
}

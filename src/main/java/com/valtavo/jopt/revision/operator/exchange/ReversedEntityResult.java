package com.valtavo.jopt.revision.operator.exchange;

import com.valtavo.jopt.member.bucket.entity.IEntity;

import java.util.List;

/**
 * Simple POJO holding a reversed entity together with the indices of the affected routes
 *
 */
public class ReversedEntityResult {
	
	/**
	 * Holds the given references as passed, without copying them. The indices name the changed
	 * routes, which the caller hands to updateRoutes.
	 */
	private IEntity reversedEntity;
	private List<Integer> effectedRouteIndices;
	
	public ReversedEntityResult(IEntity reversedEntity, List<Integer> effectedRoutesIndices) {
		this.reversedEntity = reversedEntity;
		this.effectedRouteIndices = effectedRoutesIndices;
	}

	/**
	 * @return the reversedEntity
	 */
	public IEntity getReversedEntity() {
		return reversedEntity;
	}

	/**
	 * @return the effectedRouteIndices
	 */
	public List<Integer> getEffectedRouteIndices() {
		return effectedRouteIndices;
	}

}

/*
 * Extends a node with an attached resource and with flags that say whether it may be scheduled
 * before or after working hours and whether it overrides the start or end of a route.
 */
package com.valtavo.jopt.member.unit.node;

import com.valtavo.jopt.member.unit.resource.IResource;

public interface IPillarNode extends INode {

		public void attachResource( IResource mappedResource);
		public boolean isResourceAttached();
		public String getAttachedResourceId();
		public boolean isOnlyScheduledInCompany();
		public void setIsOnlyScheduledInCompany(boolean isOnlyScheduledInCompany);
		/**
		 * Both flags are set in a single call and read back by two separate getters.
		 */
		public void setIsSchedulableOutsideWorkingHours( boolean isSchedulableBeforeWorkingHours, boolean isSchedulableAfterWorkingHours );
		public boolean isSchedulableBeforeWorkingHours();
		public boolean isSchedulableAfterWorkingHours();
		public boolean isOverwritingRouteTermination();
		/**
		 * Takes separate flags for overriding the start and the end of a route.
		 */
		public void setIsOverwritingRouteTermination(boolean isOverwritingRouteStart, boolean isOverwritingRouteEnd);
		public boolean isTimeAdjustableAnchor();
		public boolean isOverwritingRouteStartOrTermination();
		public boolean getLastKnownAsRouteTermination();
}

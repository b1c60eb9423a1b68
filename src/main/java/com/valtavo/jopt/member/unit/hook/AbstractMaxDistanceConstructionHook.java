/*
 * Builds an immutable, JSON-serializable construction hook that lowers a route's maximum distance
 * by a fixed distance plus a driven time converted to distance. apply does nothing on an inactive
 * hook. Otherwise applyMaxDistance takes the route's own average speed, or resolveFallbackSpeed's
 * value when the route is still short, and turns drivenTime into meters. It subtracts both offsets
 * from the route's max distance, stores the result in the route's duty hours and flags the route
 * as unassessed. getPosition and isApplyOnce expose the configured fields so ConstructionHookUtils
 * can run and retire the hook.
 */
package com.valtavo.jopt.member.unit.hook;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition;
import com.valtavo.jopt.config.types.HookType;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.IJoinedRouteDetailController;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightsBalancerMarker;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Value;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(as=MaxDistanceConstructionHook.class)
@JsonSerialize(as=MaxDistanceConstructionHook.class)
@Schema(description="The MaxDistanceConstructionHook can be used to modify an existing max distance on route level before, during or after a SmartConstruction Algo.")
@Value.Immutable
@WeightsBalancerMarker
public abstract class AbstractMaxDistanceConstructionHook implements HookType, ConstructionHook2{
	
	/**
	 * Fixed type name returned by getTypeName and used as its schema default and example.
	 */
	public final static String TYPE_NAME = "MaxDistanceConstructionHook";
		
	@Schema (name = "typeName",
			description="The typeName of the object", 
			requiredMode = Schema.RequiredMode.REQUIRED, 
			defaultValue = TYPE_NAME,
			example = TYPE_NAME)
	@JsonProperty(value="typeName")
	@Value.Default
	public String getTypeName() {
		return TYPE_NAME;
	}
	
	@Schema(description="Is the hook active?", 
			name="isActive", 
			requiredMode = Schema.RequiredMode.REQUIRED)
	@Value.Parameter
	public abstract boolean isActive();

	@Schema(description="In case the route to be used to calculate the average speed is empty, we need to calculate a fallback speed. By default we take the average speed provided by the resource. However, we can also extract a few connections from node connector that belong to the visiting resource of the route and calculated an average speed.",
			name="prioritizeNodeConnectorOnFallbackSpeed", 
			requiredMode = Schema.RequiredMode.REQUIRED)
	@Value.Parameter
	public abstract boolean isPrioritizeNodeConnectorOnFallbackSpeed();
	
	@Schema(description="If only applied once, the hook is autmatically set to be inactive after one execution.", 
			name="onlyApplyOnce", 
			requiredMode = Schema.RequiredMode.REQUIRED)
	@Value.Parameter
	public abstract boolean isOnlyApplyOnce();
	
	/**
	 * Defaults to BEFORE_LEFTOVER_HANDLING when no position is given; ConstructionHookUtils runs
	 * the hook only when this equals the position it filters on.
	 */
	@Schema(description="When is the hook incorporated?", 
			name="invocationPosition",
			requiredMode=Schema.RequiredMode.REQUIRED)
	@Value.Default
	public HookInvocationPosition getInvocationPosition() {
		return HookInvocationPosition.BEFORE_LEFTOVER_HANDLING;
	}

	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Schema(description="The offset for driven time. This time will be transformed into a "
			+ "distance (utilizing average resource speed) that is substracted from the defined maxdistance.", 
		implementation= String.class,
		example = "PT120M",
		format ="duration", 
		name="drivenTime", 
		requiredMode = Schema.RequiredMode.REQUIRED)
	@Value.Parameter
	public abstract Duration getDrivenTime();
	
	@Schema(description="The offset for driven distance. This value is substracted from the defined maxdistance.", 
			name="drivenDistance",
			implementation = String.class,
			example = "100.0 km",
			requiredMode = Schema.RequiredMode.REQUIRED)
	@Value.Parameter
	public abstract Quantity<Length> getDrivenDistance();
		
	/**
	 * The cast requires the runtime object to be a MaxDistanceConstructionHook; any other subclass
	 * fails here, and in apply, with ClassCastException.
	 */
	@Override
	@JsonIgnore
	public MaxDistanceConstructionHook withActive(boolean isActive) {
		return ((MaxDistanceConstructionHook) this).withActive(isActive);
	}
	
	@Override
	@JsonIgnore
	public HookInvocationPosition getPosition() {
		return this.getInvocationPosition();
	}
	
	@Override
	@JsonIgnore
	public boolean isApplyOnce() {
		return this.isOnlyApplyOnce();
	}
	
	/**
	 * Returns false for an inactive hook without touching the route; an active hook always returns
	 * true, because applyMaxDistance does.
	 */
	@Override
	@JsonIgnore
	public boolean apply (IOptimizationAlgorithm caller, ILogicEntityRoute route) {
		
		if(! this.isActive()) {
			//an inactive hook is not applied; returning false signals that the route was not updated
			return false;
		}
		
		return applyMaxDistance (caller,route,(MaxDistanceConstructionHook)this);		
		
	}
	
	/**
	 * The route's own speed is used only when it already has more than 10000 meters and more than
	 * 600 milliseconds of transit time. Example: 50000 m in 3600000 ms gives 13.89 m/s. With
	 * drivenDistance 100 km and drivenTime PT120M the offset is 100000 + 7200 × 13.89 ≈ 200000 m,
	 * so a 300 km limit becomes 100000 m. An offset larger than the limit clamps the new max
	 * distance to zero.
	 */
	@JsonIgnore
	private static boolean applyMaxDistance (IOptimizationAlgorithm caller, ILogicEntityRoute targetRoute, MaxDistanceConstructionHook hook)
	{
		
		IJoinedRouteDetailController joinedDetailController = targetRoute.getJoinedDetailController();
		double curDistanceMeters = joinedDetailController.getCurDistance();
		long curTransitTimeMillis = joinedDetailController.getCurTransitTime();
		
		//usually we take the average speed of the current route to determine the speed needed for the calculation.
		//if the route has too little distance and time yet, we fall back to the resource speed or to the node connector
		double speedMeterPerSecond;
		if (curDistanceMeters > 10000 && curTransitTimeMillis > 600) {
			speedMeterPerSecond = curDistanceMeters / ((double)curTransitTimeMillis/1000);
		}
		else {
			speedMeterPerSecond = resolveFallbackSpeed (caller, targetRoute, hook);
		}
		
		// getSeconds drops any sub-second part of drivenTime, and the distance is converted to
		// meters before the two are added.
		double deltaMeter = hook.getDrivenDistance().to(Units.METRE).getValue().doubleValue() + (hook.getDrivenTime().getSeconds() * speedMeterPerSecond); 
		
		IWorkingHours routeDutyHours = (IWorkingHours)targetRoute.getRouteDutyHours();
		
		double delta = (targetRoute.getMaxDistanceKilometer() * 1000) - deltaMeter;
		if (delta < 0.0)
		{
			delta = 0.0;
		}
		
		routeDutyHours.setMaxDistance(Quantities.getQuantity(delta, Units.METRE));
		
		// Marks the route as unassessed because its distance limit has just changed.
		targetRoute.setIsUnassessed(true);
		return true;
	}

	/**
	 * Without prioritization this is the resource's average speed, used directly as meters per
	 * second. With it, up to the first ten entries of the resource's node connector row, in the
	 * map's iteration order, are summed. For example, 20000 m over 1800000 ms gives 11.11 m/s. An
	 * empty row, or a zero total for time or distance, falls back to the resource's average speed.
	 */
	@JsonIgnore
	private static double resolveFallbackSpeed (IOptimizationAlgorithm caller, ILogicEntityRoute targetRoute, MaxDistanceConstructionHook hook)
	{
		boolean prioritize = hook.isPrioritizeNodeConnectorOnFallbackSpeed();
		
		IResource currentVisitingResource = targetRoute.getCurrentVisitingResource();

		double ret = 0.0;
		if (!prioritize)
		{
			ret = currentVisitingResource.getAvgSpeed();
		}
		else
		{ //use node connector
			List<INodeConnectorItem> nodeConnectors = caller.getOptimization().getNodeConnector()
					.getNodeConnectorRow(currentVisitingResource.getId())
					.entrySet().stream().map(Map.Entry::getValue).limit(10).collect(Collectors.toList());
			
			double distanceMeter = 0.0;
			long timeMillis      = 0L;
			
			for (INodeConnectorItem cur : nodeConnectors)
			{
				distanceMeter += cur.getDistanceMeter();
				timeMillis    += cur.getTimeMillis(currentVisitingResource);
			}
			
			double timeSeconds = ((double)timeMillis / 1000.0);
			
			if (timeSeconds > 0 && distanceMeter > 0)
			{
				ret = distanceMeter / timeSeconds;
			}
			else
			{
				ret = currentVisitingResource.getAvgSpeed();
			}
		}

		return ret;	
	}

}

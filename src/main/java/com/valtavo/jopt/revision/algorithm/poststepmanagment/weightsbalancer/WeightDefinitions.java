/*
 * Defines the balanceable weights as WeightItem constants, each pairing a name with a getter and
 * setter on PropertyProviderHelper so a balancer can read and write that weight's property, and
 * some adding a sensitivity factor. allWeights gathers every constant declared here exactly once,
 * in a fixed order that differs from the declaration order. BackupStrengthLimit matches backup
 * assignments to a WeightItem by name, so the names given here must stay unique and stable.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.google.common.collect.ImmutableList;

public class WeightDefinitions
{
    /**
     * Private so this holder of constants cannot be instantiated.
     */
    private WeightDefinitions()
    {
    }
    
    /**
     * Declared without public, so outside this package it is reached only through allWeights. Its
     * factor of 2.0 is one of four set to 2.0, along with lateArrival, nodeType and
     * preferableResource. Two items use 0.5, and the rest keep whatever the builder defaults to.
     */
    static final WeightItem timeWindowWeight = WeightItem.builder() //
            .withName("timeWindow") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightTimeWindow) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightTimeWindow) //
            .withSensitivityFactor(2.0) //
            .build();
    
    /**
     * No sensitivity factor is set, so this item carries the builder's default, as do all items
     * here that skip withSensitivityFactor.
     */
    public static final WeightItem totalDistanceWeight = WeightItem.builder() //
            .withName("totalDistance") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightTotalDistance) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightTotalDistance) //
            .build();
    
    public static final WeightItem resourceActiveWeight = WeightItem.builder() //
            .withName("resourceActive") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightResourceActive) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightResourceActive) //
            .build();
    
    public static final WeightItem routeDistanceWeight = WeightItem.builder() //
            .withName("routeDistance") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightRouteDistance) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightRouteDistance) //
            .build();
    
    /**
     * The name is routeDistanceExceeded, but the accessors read and write the
     * max-distance-exceeded property. The name, not the accessor, is what backup assignments are
     * matched on.
     */
    public static final WeightItem routeDistanceExceededWeight = WeightItem.builder() //
            .withName("routeDistanceExceeded") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightMaxDistanceExceeded) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightMaxDistanceExceeded) //
            .build();
    
    public static final WeightItem routeTimeWeight = WeightItem.builder() //
            .withName("routeTime") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightRouteTime) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightRouteTime) //
            .build();
    
    /**
     * As with routeDistanceExceeded, the name differs from the max-time-exceeded accessors it is
     * bound to.
     */
    public static final WeightItem routeTimeExceededWeight = WeightItem.builder() //
            .withName("routeTimeExceeded") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightMaxTimeExceeded) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightMaxTimeExceeded) //
            .build();
    
    public static final WeightItem workingTimeWeight = WeightItem.builder() //
            .withName("workingTime") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightWorkingTime) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightWorkingTime) //
            .build();
    
    public static final WeightItem totalTimeWeight = WeightItem.builder() //
            .withName("totalTime") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightTotalTime) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightTotalTime) //
            .build();
    
    public static final WeightItem lateArrivalWeight = WeightItem.builder() //
            .withName("lateArrival") //
            .withGetterFunction(PropertyProviderHelper::getWeightLateArrival) //
            .withSetterFunction(PropertyProviderHelper::setWeightLateArrival) //
            .withSensitivityFactor(2.0) //
            .build();
    
    public static final WeightItem serviceHoursWeight = WeightItem.builder() //
            .withName("serviceHours") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightServiceHours) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightServiceHours) //
            .build();
    
    /**
     * One of two items with factor 0.5, a quarter of the 2.0 given to lateArrival.
     */
    public static final WeightItem earlyArrivalWeight = WeightItem.builder() //
            .withName("earlyArrival") //
            .withGetterFunction(PropertyProviderHelper::getWeightEarlyArrival) //
            .withSetterFunction(PropertyProviderHelper::setWeightEarlyArrival) //
            .withSensitivityFactor(0.5) //
            .build();
    
    public static final WeightItem earlyArrivalFirstNodeWeight = WeightItem.builder() //
            .withName("earlyArrivalFirstNode") //
            .withGetterFunction(PropertyProviderHelper::getWeightEarlyArrivalFirstNode) //
            .withSetterFunction(PropertyProviderHelper::setWeightEarlyArrivalFirstNode) //
            .build();
    
    /**
     * Shares the 0.5 factor with earlyArrival. The node-level variant below keeps the default.
     */
    public static final WeightItem compactAtBeginningWeight = WeightItem.builder() //
            .withName("compactAtBeginning") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightCompactAtBeginning) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightCompactAtBeginning) //
            .withSensitivityFactor(0.5) //
            .build();
    
    public static final WeightItem nodeCompactAtBeginningWeight = WeightItem.builder() //
            .withName("nodeCompactAtBeginning") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightNodeCompactAtBeginning) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightNodeCompactAtBeginning) //
            .build();
    
    /**
     * The name nodeRelationships is bound to the plain relationships accessors, so any lookup by
     * name must use nodeRelationships.
     */
    public static final WeightItem nodeRelationshipsWeight = WeightItem.builder() //
            .withName("nodeRelationships") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightRelationships) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightRelationships) //
            .build();
    
    public static final WeightItem nodeTypeWeight = WeightItem.builder() //
            .withName("nodeType") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightNodeType) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightNodeType) //
            .withSensitivityFactor(2.0) //
            .build();
    
    public static final WeightItem preferableResourceWeight = WeightItem.builder() //
            .withName("preferableResource") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightPreferableResource) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightPreferableResource) //
            .withSensitivityFactor(2.0) //
            .build();
    
    public static final WeightItem unPreferableResourceWeight = WeightItem.builder() //
            .withName("unPreferableResource") //
            .withGetterFunction(PropertyProviderHelper::getjOptWeightUnPreferableResource) //
            .withSetterFunction(PropertyProviderHelper::setjOptWeightUnPreferableResource) //
            .build();
    
    /**
     * Must stay below every constant it lists. Static fields initialize top to bottom, so moving
     * it up would pass nulls, and Guava's ImmutableList.of rejects null elements with a
     * NullPointerException. It holds all 19 items declared above, grouped differently than they
     * are declared.
     */
    public static final ImmutableList<WeightItem> allWeights = ImmutableList.of(
            timeWindowWeight,
            totalDistanceWeight,
            routeDistanceWeight,
            routeTimeWeight,
            totalTimeWeight,
            
            lateArrivalWeight,
            serviceHoursWeight,
            earlyArrivalWeight,
            earlyArrivalFirstNodeWeight,
            nodeRelationshipsWeight,
            compactAtBeginningWeight,
            
            resourceActiveWeight,
            nodeTypeWeight,
            preferableResourceWeight,
            unPreferableResourceWeight,
            workingTimeWeight,
            routeDistanceExceededWeight,
            routeTimeExceededWeight,
            nodeCompactAtBeginningWeight);
}

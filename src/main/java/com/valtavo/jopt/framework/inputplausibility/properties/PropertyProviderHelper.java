/*
 * Holds the optimizer's tuning settings as typed fields, each starting from a built-in default and
 * replaced when invokePropertyItems is handed a map from property key to PropertyItem. That call
 * runs five private readers in a fixed order. Each reader looks up fixed keys, takes the item's
 * validated string and converts it with the standard Boolean, Integer, Long or Double parsers, or
 * by matching literal tokens such as TRUE, FALSE, OPEN or FULL, then stores it through a setter or
 * straight into the field. For many weights, a lambda that reads the current field is handed back
 * to the same item. A few values are derived rather than copied (the global auto-filter flag, the
 * clamped CPU core count and the population size, which depends on performance mode being read
 * first), and the public getters and setters expose everything afterwards.
 */
package com.valtavo.jopt.framework.inputplausibility.properties;

import com.valtavo.jopt.framework.inputplausibility.properties.validation.PropertyItem;

import java.util.Map;
import java.util.function.Function;

/**
 * All state lives in plain mutable instance fields with no synchronization, so the defaults below
 * are what callers see until invokePropertyItems runs, and every public setter can change a value
 * again later.
 */
public class PropertyProviderHelper {

    /**
     * Token-based reads compare against this constant and the inline literal "TRUE" with
     * String.equals, so the match is exact and case-sensitive; "false" or "False" does not match
     * and leaves the target field unchanged.
     */
    private static final String FALSE_TAG = "FALSE";
    /**
     * Defaults to 20 and is not read from the property map; it changes only through
     * setSampleSizeForSelection.
     */
    private int sampleSizeForSelection = 20;
    private int pReproduction;
    private int pMutation;


    private int pRecombination;
    private int pReplacement;
    private int pRecombinationArc;
    /**
     * Settings stored as int codes rather than booleans or enums; the reader methods below map
     * property tokens onto these numbers.
     */
    private int jOptAlgorithmType = 0;
    private double joptResourceWorkingTimeBalance = 0.0;
    private double jOptWeightDailyWorkingHours = 1.0;
    private double jOptWeightEnergyEfficiency = 0.0;
    private double jOptWeighBreak = 1.0;
    private int weightOvertime = 20;
    private double jOptWeightIdleTime = 0.0;
    private int jOptLimitedOX = 1;
    private int jOptFuzzyDemand = 0;
    /**
     * Coded 1 for the token TRUE and 0 for FALSE; any other token keeps the current value, which
     * is 1 on a fresh instance.
     */
    private int jOptTimewindowIncludesServiceTime = 1;
    /**
     * readInPopValues assigns 0 here unconditionally, so after a read this is 0 whatever it held
     * before.
     */
    private int jOptOptimizationRule = 0;

    /**
     * Coded 0 for the token CLOSED and 1 for OPEN; any other token leaves the previous value in
     * place.
     */
    private int jOptRouteType = 0;
    private double jOptWeightMandatoryResource = 1.0;
    /**
     * Coded 1 for TRUE and 0 for FALSE from the capacity-degradation property; other tokens leave
     * it unchanged.
     */
    private int joptCapacityDegradationTreatSameLocationsAsOne = 0;
    /**
     * Coded 0 for FULL and 1 for SELECTIVE; any other token keeps the prior value.
     */
    private int jOptAssessorType = 0;
    /**
     * Unlike most booleans here, this one and jOptCOActiveTimeTrigger are set by exact TRUE/FALSE
     * token matching, not Boolean.parseBoolean.
     */
    private boolean jOptCOAutoSyncJoptTime = false;
    private boolean jOptCOActiveTimeTrigger = false;
    private double jOptExternalStayFreeHoursUntilCost = 16.0;
    /**
     * Read first in readInOptiValues because setjOptPopulationSize consults it: when true, the
     * population size is forced to 50.
     */
    private boolean joptSettingUsePerformanceMode = false;

    private double jOptWeightCompactAtBeginning = 1.0;
    private double jOptWeightNodeCompactAtBeginning = 0.0;
    private double jOptWeightTimeWindow = 1.0;
    private double jOptWeightFlexTimePenalty = 0.0;
    private double jOptWeightTotalDistance = 1.0;
    private double jOptWeightRouteDistance = 1.0;

    private double jOptWeightDistanceExceeded = 10.0;
    private double jOptWeightMaxTimeExceeded = 100.0;

    private double jOptWeightResourceLocationBias = 0.0;
    private double jOptWeightRouteTime = 1.0;
	private double jOptWeightCO2 = 0.0;
	private double jOptWeightColorCapacity = 10.0;
    private double jOptWeightTotalTime = 1.0;
    private double joptOfferedNodesCostMultiplierWhenViolatingTimeWindow = 2.0;
    private double jOptWeightResourceActive = 0.0;

	
	private double jOptWeightNodeType = 1.0;
    private double jOptWeightExpertiseLevelPreference = 1.0;
    private double jOptWeightPreferableResource = 1.0;
    private double jOptWeightUnPreferableResource = 1.0;
    private double jOptWeightRelationships = 200.0;
	private double jOptWeightCapacity = 50.0;
    private double jOptWeightUselessUnloadAll = 1.0;

    private double jOptWeightWorkingTime = 5.0;
    private double weightEarlyArrival = 10.0;
    private double weightLateArrival = 100.0;
    private double weightServiceHours = 10.0;
    private double weightEarlyArrivalFirstNode = 1.0;

    private double jOptWeightResourceLocationDrivingDistance = 1.0;
    private double jOptWeightResourceLocationDrivingTime = 1.0;
    
    private double jOptWeightZoneCode = 10.0;
    private double jOptWeightZoneCodePriority = 2.0;
    private double jOptWeightNodeImportance = 1.0;
    /**
     * Default 4; after readInPopValues runs the stored count is at least 1, because non-positive
     * results are clamped.
     */
    private int jOptNumCPUCores = 4;
    private int jOptGenerationCount = 10000;
    private int joptAutoFilterLateMargin = 0;
    private int joptAutoForceFilterLateMargin = 0;
    private int joptAutoFilterEarlyMargin = 0;
    private int joptAutoForceFilterEarlyMargin = 0;
    private int joptAutoFilterWorkingHoursExceedMargin = 0;
    private int joptAutoForceFilterWorkingHoursExceedMargin = 0;
    private int joptAutoFilterRouteDistanceExceedMargin = 0;
    private int joptAutoForceFilterRouteDistanceExceedMargin = 0;
    /**
     * When true, readInPopValues replaces the parsed core count with 1 after parsing, so it
     * overrides the property value.
     */
    private boolean limitMulticore = false;


    private double jOptWeightAfterEndAnchor = 1000.0;
    /**
     * These simulated-annealing settings keep their defaults only until readInSAValues replaces
     * each of them from its own key.
     */
    private int joptNumIterations = 500000;
    private double joptRate = 0.999985;
    private double joptT0 = 10.0;
    private double joptT0LoadedSnapshotWithSolution = 0.1;
    private int joptNumRep = 1;
    private double geOnProgressOutputPercentage = 1.0;
    private double saOnProgressOutputPercentage = 1.0;
    private int numSAOperatorReselects = 5;
    private boolean isSAOperatorReselect = true;
    private int numGEOperatorReselects = 3;
    private boolean isGEOperatorReselect = false;
    private int realtionNetworkNestingLimit = 100;
	/**
	 * Default 300; setjOptPopulationSize stores 50 instead of the given value whenever performance
	 * mode is on at the time of the call.
	 */
	private int jOptPopulationSize = 300;
	private boolean jOptAssisted = true;
	private boolean operatorRequireHoursOverlap = true;
	private boolean clusterAutoZoneCode = false;
	private boolean clusterDebugOutput = false;
	private boolean clusterAutoZoneCodeIsHard = false;
	private int clusterResourceSplitValue = 30;
	private double clusterConstructionMaxDurationUtilization = 80.0;
	private double clusterConstructionMaxDistanceUtilization = 200.0;
	private int clusterResourceDutyHoursSplitValue = 10;
	private boolean clusterReassignOrphanedNodes = true;
	private boolean joptDoPlausibilityCheck = true;
	private boolean joptDoPlausibilityCapacityCheck = true;
	private boolean useSelectiveAutoFilter = false;
	private boolean useSelectiveAutoFilterEarly = false;
	private boolean useSelectiveAutoFilterLate = false;
	private boolean useSelectiveAutoFilterDB = false;
	private boolean useSelectiveAutoFilterCO = false;
	private boolean useSelectiveAutoFilterResMis = false;
	private boolean useSelectiveAutoFilterCondition = false;
	private boolean useSelectiveAutoFilterRelation = false;
	private boolean useSelectiveAutoFilterWHE = false;
	private boolean useAutoFilter = false;
	/**
	 * Derived, not read from a key: readInAutoFilterValues sets it to true when either the auto
	 * filter or the selective auto filter is enabled.
	 */
	private boolean globalAutoFilterNecessary = false;
	private boolean useSelectiveAutoFilterRD = false;
	private boolean useSelectiveAutoFilterAA = false;
	private boolean isAutoFilterCanDisableNodeProtection = false;
	private boolean autoCreateIdlePillar = false;
	private boolean isLockdownForUnchangedRoutes = true;
	/**
	 * Start and end offsets are parsed with Long.parseLong, so the property text must be an
	 * integer number of milliseconds.
	 */
	private long blockPillarStartOffsetMillis = 0L;
	private long blockPillarEndOffsetMillis = 0L;
	private boolean joptEntityValidationCheck = false;
	private boolean isUseStrictModeInLastAutoFilterExecution = true;
	private boolean isNormalAutoFilterExecution = true;
	private boolean isUseStrictFilterOnJobLevel = true;
	private boolean isUsePostOptimizationAfterStrictFiltering = true;
	private boolean isDelocatedIdleTime = false;
	private boolean isInducedIdleEventsGeneratIdleTimeCost = true;
	private boolean isAddInducedIdleTimeEventInsertionOperatorCoupling = false;
	/**
	 * Minimum and maximum lengths are held in seconds and are stored as given, with no check here
	 * that the minimum does not exceed the maximum.
	 */
	private int inducedIdleEventsMinLengthSeconds = 60;
	private int inducedIdleEventsMaxLengthSeconds = 7200;
	private boolean isMovingEventNodes = true;
	private boolean isKeepZeroDriveForEventNodes = false;
	private int operator2OptThreshold = 10;
	private double jOptWeightDistanceVariationPattern = 0.0;
	private double jointVisitDurationMaxRadiusMeter = 10.0;
	private double jointVisitDurationRouteTimeBonusFactor = 0.0;
	private boolean isAutoFilterTryAvoidSplittingJoinedClusters = false;
	private boolean isAutoFilterTryGracefulNodeFiltering = true;
	private boolean isBeforeNodeFilteringResult = false;
	private boolean isAfterNodeFilteringResult = false;
	private boolean isTryUsedCluster2Opt = false;
	private boolean isTryUsedClusterInsertion = false;
	private boolean isCostSuppressionForInactiveFinalizedRoutes = false;
	private boolean useAverageCost = false;
	private boolean isPillarDropperAllowRescheduleWorkinghoursExceeded = true;
	private boolean isPillarDropperAllowRescheduleMaxDistanceExceeded = true;
	private int autoFilterImportanceThresholdForCollectivePenalization = 5;
	private boolean useJointVisitDurationDistanceDivider = false;
	private boolean doReassignNodesOnStartup = false;
	private boolean doReassignResourcesOnStartup = false;
	private boolean isPenlalizeZoneCodeCrossing = false;
	/**
	 * Read from its own key in readInOptiValues; its setter is private, so outside code can only
	 * read it.
	 */
	private double penlalizeZoneCodeCrossingMultiplier = 1.0;
	private boolean isCleanupLostRelations = true;

	/**
	 * Entry point that fills the settings. Every key the readers use must map to a non-null
	 * PropertyItem; a missing key makes Map.get return null and the chained call throws
	 * NullPointerException. A value that fails to parse throws NumberFormatException. In both
	 * cases the settings assigned before the failure stay changed, since nothing is rolled back.
	 */
	public void invokePropertyItems(Map<String, PropertyItem> propertyValidateItemMap) {

		// Runs before the other readers; inside it the performance-mode flag is stored ahead of
		// the population size that depends on it.
		readInOptiValues(propertyValidateItemMap);
		readInPopValues(propertyValidateItemMap);
		readInSAValues(propertyValidateItemMap);
		// The auto-filter reader computes the global auto-filter flag only after its own flags are
		// stored, so that step stays inside the method.
		readInAutoFilterValues(propertyValidateItemMap);
		readInEntityValidationManagerProperties(propertyValidateItemMap);
	}

	private void readInEntityValidationManagerProperties(Map<String, PropertyItem> propertyValidateItemMap) {
        // Boolean.parseBoolean returns true only for "true" in any letter case; every other
        // string, including "TRUE " with a trailing space or null, gives false.
        this.setjOptEntityValidationCheck(Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.EntityValidation.Debug").getValidatedPropertyValue()));
	}

	private void readInOptiValues(Map<String, PropertyItem> propertyValidateItemMap) {
        // Must stay ahead of the population size line: setjOptPopulationSize checks this flag, and
        // with it on, a configured size of 300 is stored as 50.
        this.setIsUsePerformanceMode( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.PerformanceMode").getValidatedPropertyValue()));
        // Integer.parseInt rejects decimals, so a value such as "300.0" throws
        // NumberFormatException instead of being truncated.
        this.setjOptPopulationSize( Integer.parseInt (propertyValidateItemMap.get("JOpt.JOptPopulationSize").getValidatedPropertyValue()));
        this.setjOptAssisted( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Assisted").getValidatedPropertyValue()));
        this.setDoReassignNodesOnStartup(Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.ReassignNodesOnStartup").getValidatedPropertyValue()));
        this.setDoReassignResourcesOnStartup(Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.ReassignResourcesOnStartup").getValidatedPropertyValue()));
        this.setOperatorRequireHoursOverlap( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Algorithm.Operator.RequireHoursOverlap").getValidatedPropertyValue()));
        this.setjOptClusterAutoZoneCode( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Clustering.AutoZoneCodeClusters").getValidatedPropertyValue()));
        this.setjOptClusterDebugOutput( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Clustering.ShowDebugOutput").getValidatedPropertyValue()));
        // Stored in clusterReassignOrphanedNodes, which isClusterReassignOrphaned returns.
        this.setjOptClusterReassignOrphaned( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Clustering.ReassignOrphanedNodes").getValidatedPropertyValue()));        
        this.setjOptClusterAutoZoneCodeIsHard( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Clustering.AutoZoneCodeClusters.isHard").getValidatedPropertyValue()));
        // Both split values must be whole numbers because they go through Integer.parseInt.
        this.setjOptClusterResourceSplitValue( Integer.parseInt (propertyValidateItemMap.get("JOpt.Clustering.ResourceSplitValue").getValidatedPropertyValue()));
        // Utilization limits are parsed as doubles and stored without range checks; defaults are
        // 80.0 for duration and 200.0 for distance.
        this.setClusterConstructionMaxDurationUtilization( Double.parseDouble (propertyValidateItemMap.get("JOpt.Clustering.MaxDurationUtilization").getValidatedPropertyValue()));
        this.setClusterConstructionMaxDistanceUtilization( Double.parseDouble (propertyValidateItemMap.get("JOpt.Clustering.MaxDistanceUtilization").getValidatedPropertyValue()));
        this.setjOptClusterResourceDutyHoursSplitValue( Integer.parseInt(propertyValidateItemMap.get("JOpt.Clustering.ResourceDutyHoursSplitValue").getValidatedPropertyValue()));
        this.setUseJointVisitDurationDistanceDivider(Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Clustering.JointVisitDuration.doUseDistanceDivider").getValidatedPropertyValue()));
        // The general plausibility flag and its capacity sub-flag are read independently, so each
        // can be true while the other is false.
        this.setjOptInputPlausibilityCheck( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.plausibility.doInputCheck").getValidatedPropertyValue()));
        this.setjOptInputPlausibilityCapacityCheck( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.plausibility.doInputCheck.doCapacityCheck").getValidatedPropertyValue()));
        // Stored in the field isDelocatedIdleTime and returned by isUnlocatedIdleTime.
        this.setIsUnlocatedIdleTime( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.UnlocatedIdleTime").getValidatedPropertyValue()));
        this.setInducedIdleEventsGeneratIdleTimeCost( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.InducedIdleTime.isCausingIdleTimeCost").getValidatedPropertyValue()));
        this.setAddInducedIdleTimeEventInsertionOperatorCoupling( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.InducedIdleTime.addInsertionOperatorCoupling").getValidatedPropertyValue()));
        // Minimum and maximum induced idle lengths are read as integer seconds into separate
        // fields.
        this.setInducedIdleEventsMinLength( Integer.parseInt (propertyValidateItemMap.get("JOpt.InducedIdleTime.min").getValidatedPropertyValue()));
        this.setInducedIdleEventsMaxLength( Integer.parseInt (propertyValidateItemMap.get("JOpt.InducedIdleTime.max").getValidatedPropertyValue()));
        this.setIsMovingEventNodes( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.MovingEventNodes").getValidatedPropertyValue()));
        this.setIsKeepZeroDriveForEventNodes( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.KeepZeroDriveForEventNodes").getValidatedPropertyValue()));
        // The setter and field keep the spelling realtionNetworkNestingLimit while the key is
        // JOpt.Algorithm.Relation.NestingLimit.
        this.setRealtionNetworkNestingLimit( Integer.parseInt (propertyValidateItemMap.get("JOpt.Algorithm.Relation.NestingLimit").getValidatedPropertyValue()));
        // Both zone-code crossing setters are private, so this read is the only way these two
        // values change.
        this.setIsPenlalizeZoneCodeCrossing( Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Clustering.PenalizeZoneCodeCrossing").getValidatedPropertyValue()));
        this.setPenlalizeZoneCodeCrossingMultiplier( Double.parseDouble(propertyValidateItemMap.get("JOpt.Clustering.PenalizeZoneCodeCrossingMultiplier").getValidatedPropertyValue()));
		
	}

    private void readInSAValues(Map<String, PropertyItem> propertyValidateItemMap) {
		// read in properties for SA
		this.setJoptNumIterations( Integer.parseInt (propertyValidateItemMap.get("JOpt.Algorithm.PreOptimization.SA.NumIterations").getValidatedPropertyValue()));
		this.setJoptT0( Double.parseDouble (propertyValidateItemMap.get("JOpt.Algorithm.PreOptimization.SA.StartingTemperature").getValidatedPropertyValue()));
		// setJoptT0LoadedSnapshot writes joptT0LoadedSnapshotWithSolution, which
		// getJoptT0LoadedSnapshotWithSolution returns; the plain starting temperature stays in
		// joptT0.
		this.setJoptT0LoadedSnapshot( Double.parseDouble (propertyValidateItemMap.get("JOpt.Algorithm.PreOptimization.SA.StartingTemperatureLoadedSnapshot").getValidatedPropertyValue()));

		// Cooling rate and repetition count are stored as parsed; a repetition value such as "1.0"
		// fails in Integer.parseInt.
		this.setJoptRate( Double.parseDouble (propertyValidateItemMap.get("JOpt.Algorithm.PreOptimization.SA.CoolingRate").getValidatedPropertyValue()));
		this.setJoptNumRep( Integer.parseInt (propertyValidateItemMap.get("JOpt.Algorithm.PreOptimization.SA.NumRepetitions").getValidatedPropertyValue()));

		// The reselect counts and force flags for the SA and GE operators are read together here
		// even though the GE progress percentage is read in readInPopValues.
		this.setJoptNumSAOperatorReselects( Integer.parseInt (propertyValidateItemMap.get("JOpt.Algorithm.Operator.SA.numReselects").getValidatedPropertyValue()));
		this.setJoptIsSAOperatorReselect( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.Algorithm.Operator.SA.doForceReselect").getValidatedPropertyValue()));
		this.setJoptNumGEOperatorReselects( Integer.parseInt (propertyValidateItemMap.get("JOpt.Algorithm.Operator.GE.numReselects").getValidatedPropertyValue()));
		this.setJoptIsGEOperatorReselect( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.Algorithm.Operator.GE.doForceReselect").getValidatedPropertyValue()));
		this.setSaOnProgressOutputPercentage( Double.parseDouble (propertyValidateItemMap.get("JOpt.Algorithm.PreOptimization.SA.OnProgressOutPercentage").getValidatedPropertyValue()));
		// Threshold must be an integer; it replaces the default of 10.
		this.setOperator2OptThreshold( Integer.parseInt (propertyValidateItemMap.get("JOpt.Algorithm.Operator.2Opt.Threshold").getValidatedPropertyValue()));
	}

	private void readInAutoFilterValues(Map<String, PropertyItem> propertyValidateItemMap) {
        // read in properties for SelectiveAutoFilter and AutoFilter
        this.setUseSelectiveAutoFilter( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter").getValidatedPropertyValue()));
        this.setUseSelectiveAutoFilterEarly( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.TimeWindow.Early").getValidatedPropertyValue()));
        this.setUseSelectiveAutoFilterLate( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.TimeWindow.Late").getValidatedPropertyValue()));
        // Stored as useSelectiveAutoFilterCO; the matching getter is isUseSelectiveAutoFilterCO,
        // not a CapacityOverload-named getter.
        this.setUseSelectiveAutoFilterCapacityOverload( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.CapacityOverload").getValidatedPropertyValue()));
        this.setUseSelectiveAutoFilterDB( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.DoubleBooking").getValidatedPropertyValue()));
        this.setUseSelectiveAutoFilterResMis( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.ResourceMismatch").getValidatedPropertyValue()));
        // The NodeType key lands in the field useSelectiveAutoFilterCondition.
        this.setUseSelectiveAutoFilterCondition( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.NodeType").getValidatedPropertyValue()));
        this.setUseSelectiveAutoFilterRelation( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.RelationShip").getValidatedPropertyValue()));
        this.setUseSelectiveAutoFilterWHE( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.WorkingHoursExceeded").getValidatedPropertyValue()));
        this.setUseSelectiveAutoFilterRD( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.MaximalRouteDistanceExceeded").getValidatedPropertyValue()));
        this.setUseSelectiveAutoFilterAA( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.SelectiveAutoFilter.AfterEndAnchor").getValidatedPropertyValue()));
        // The plain AutoFilter flag is read after the selective flags; both are needed by the
        // derived flag computed below.
        this.setUseAutoFilter( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter").getValidatedPropertyValue()));
        this.setUseStrictModeInLastAutoFilterExecution( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter.useStrictFilterOnLastExecution").getValidatedPropertyValue()));
        this.setDoNormalAutoFilterExecution( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter.doNormalFiltering").getValidatedPropertyValue()));
        this.setDoUseStrictFilterOnJobLevel( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter.useStrictFilterOnJobLevel").getValidatedPropertyValue()));
        this.setUsePostOptimizationAfterStrictFiltering(Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.AutoFilter.usePostOptimizationAfterStrictFiltering").getValidatedPropertyValue()));
        this.setAutoFilterCanDisableNodeProtection( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter.canDisableNodeProtection").getValidatedPropertyValue()));
        this.setAutoFilterTryAvoidSplittingJoinedClusters( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter.tryAvoidSplittingJoinedClusters").getValidatedPropertyValue()));
        this.setAutoFilterTryGracefulNodeFiltering( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter.tryGracefulNodeFiltering").getValidatedPropertyValue()));
        // The "Throw" setters store into isBeforeNodeFilteringResult and
        // isAfterNodeFilteringResult.
        this.setAutoFilterThrowBeforeFilteringResult( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter.beforeFilteringResult").getValidatedPropertyValue()));
        this.setAutoFilterThrowAfterFilteringResult( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.AutoFilter.afterFilteringResult").getValidatedPropertyValue()));
        // Integer threshold used for the collective penalization setting; default 5 until this
        // read.
        this.setAutoFilterImportanceThresholdForCollectivePenalization( Integer.parseInt (propertyValidateItemMap.get("JOpt.AutoFilter.collectivePenalization.maxImportance").getValidatedPropertyValue()));
        this.setPillarDropperAllowRescheduleWorkinghoursExceeded( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.PillarDropper.AllowRescheduleWorkingHoursExceeded").getValidatedPropertyValue()));
        this.setPillarDropperAllowRescheduleMaxDistanceExceeded( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.PillarDropper.AllowRescheduleMaximalRouteDistanceExceeded").getValidatedPropertyValue()));
        // Derives the global flag from the two flags just read. It is only ever set to true here:
        // with AutoFilter false and SelectiveAutoFilter true it becomes true, and with both false
        // it keeps whatever it held, false on a fresh instance.
        if(this.isUseAutoFilter())
        {
        	this.setGlobalAutoFilterNecessary(true);
        }
        else
        {
            // Reached only when the plain auto filter is off, so the selective flag alone can
            // still turn the global flag on.
            if(this.isUseSelectiveAutoFilter())
            {
            	this.setGlobalAutoFilterNecessary(true);
            }
        }

	}

	/**
	 * Reads general options, the objective weights, auto-filter margins, CPU cores and several
	 * token-coded settings. For most weights it stores the parsed value and then registers a
	 * getter function on the same PropertyItem; a few values are written straight into fields and
	 * get no function.
	 */
	private void readInPopValues(Map<String, PropertyItem> propertyValidateItemMap) {

		// read in the population values
		
     
        jOptLimitedOX = Integer.parseInt(propertyValidateItemMap.get("JOpt.Algorithm.LimitedOX").getValidatedPropertyValue());
        // The token is compared exactly: TRUE gives 1, FALSE gives 0, and anything else such as
        // "true" keeps the current value.
        String jOptTimewindowIncludesServiceTimeValue =	propertyValidateItemMap.get("JOpt.TimewindowIncludesServiceTime").getValidatedPropertyValue();
        if (jOptTimewindowIncludesServiceTimeValue.equals("TRUE"))
        {
            jOptTimewindowIncludesServiceTime = 1;
        }
        else if(jOptTimewindowIncludesServiceTimeValue.equals(FALSE_TAG))
        {
            jOptTimewindowIncludesServiceTime = 0;
        }

        // These two joint-visit values are written straight to their fields; the class offers
        // getters for them but no setters.
        jointVisitDurationMaxRadiusMeter =Double.parseDouble(propertyValidateItemMap.get("JOpt.JointVisitDuration.maxRadiusMeter").getValidatedPropertyValue());
        jointVisitDurationRouteTimeBonusFactor =Double.parseDouble(propertyValidateItemMap.get("JOpt.JointVisitDuration.routeTimeBonusFactor").getValidatedPropertyValue());
        
        // read in weights
        
        this.setjOptWeightTimeWindow(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeWindow").getValidatedPropertyValue()));
        // The lambda ignores its argument and calls the getter each time it runs, so it reports
        // the current weight, including later setter changes. Concatenating a double with an empty
        // string gives Double.toString, for example 1.0 becomes "1.0" and 200 becomes "200.0".
        Function<String, String> getEvoneandonetwo = ((String b) -> this.getjOptWeightTimeWindow() +"");
        // The map is queried again for the same key; the item must still be present or this line
        // throws NullPointerException.
        propertyValidateItemMap.get("JOptWeight.TimeWindow").addGetterFunctionForSynchedStringValue(getEvoneandonetwo);
        
        // Node importance weight follows the same store-then-register pattern with its own key.
        this.setjOptWeightNodeImportance(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.NodeImportance").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo1 = ((String b) -> this.getjOptWeightNodeImportance() +"");
        propertyValidateItemMap.get("JOptWeight.NodeImportance").addGetterFunctionForSynchedStringValue(getEvoneandonetwo1);
        
        // Early and late arrival factors are separate keys under JOptWeight.TimeWindow and are
        // stored in weightEarlyArrival and weightLateArrival.
        this.setWeightEarlyArrival(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeWindow.TimeWindowEarlyFactor").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo2 = ((String b) -> this.getWeightEarlyArrival() +"");
        propertyValidateItemMap.get("JOptWeight.TimeWindow.TimeWindowEarlyFactor").addGetterFunctionForSynchedStringValue(getEvoneandonetwo2);
        
        this.setWeightLateArrival(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeWindow.TimeWindowLateFactor").getValidatedPropertyValue()));        
        Function<String, String> getEvoneandonetwo3 = ((String b) -> this.getWeightLateArrival() +"");
        propertyValidateItemMap.get("JOptWeight.TimeWindow.TimeWindowLateFactor").addGetterFunctionForSynchedStringValue(getEvoneandonetwo3);
        
        // Stored in weightServiceHours, whose getter is named getjOptWeightServiceHours.
        this.setjOptWeightServiceHours(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeWindow.ServiceHours").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo4 = ((String b) -> this.getjOptWeightServiceHours() +"");
        propertyValidateItemMap.get("JOptWeight.TimeWindow.ServiceHours").addGetterFunctionForSynchedStringValue(getEvoneandonetwo4);
        
        this.setWeightEarlyArrivalFirstNode(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeWindow.TimeWindowEarlyFactorAtFirstNode").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo5 = ((String b) -> this.getWeightEarlyArrivalFirstNode() +"");
        propertyValidateItemMap.get("JOptWeight.TimeWindow.TimeWindowEarlyFactorAtFirstNode").addGetterFunctionForSynchedStringValue(getEvoneandonetwo5);
        
        // After-end-anchor weight, default 1000.0, replaced by the parsed value and exposed
        // through a registered function.
        this.setjOptWeightAfterEndAnchor(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeWindow.AfterEndPillarAnchor").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo6 = ((String b) -> this.getjOptWeightAfterEndAnchor() +"");
        propertyValidateItemMap.get("JOptWeight.TimeWindow.AfterEndPillarAnchor").addGetterFunctionForSynchedStringValue(getEvoneandonetwo6);

        // Relationship weight default 200.0; the registered function reads
        // getjOptWeightRelationships.
        this.setjOptWeightRelationships(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.Relationships").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo7 = ((String b) -> this.getjOptWeightRelationships() +"");
        propertyValidateItemMap.get("JOptWeight.Relationships").addGetterFunctionForSynchedStringValue(getEvoneandonetwo7);
        
        this.setjOptWeightTotalDistance(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TotalDistance").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo8 = ((String b) -> this.getjOptWeightTotalDistance() +"");
        propertyValidateItemMap.get("JOptWeight.TotalDistance").addGetterFunctionForSynchedStringValue(getEvoneandonetwo8);

        this.setjOptWeightFlexTimePenalty(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeWindow.FlexTimePenalizeFactor").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo9 = ((String b) -> this.getjOptWeightFlexTimePenalty() +"");
        propertyValidateItemMap.get("JOptWeight.TimeWindow.FlexTimePenalizeFactor").addGetterFunctionForSynchedStringValue(getEvoneandonetwo9);

        // Capacity weight default 50.0 follows the same pattern.
        this.setjOptWeightCapacity(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.Capacity").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo10 = ((String b) -> this.getjOptWeightCapacity() +"");
        propertyValidateItemMap.get("JOptWeight.Capacity").addGetterFunctionForSynchedStringValue(getEvoneandonetwo10);
                
        // Unlike the weights around it, no getter function is registered for this item; only the
        // parsed value is stored.
        this.setjOptWeightUselessUnloadAll(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.UselessUnloadAllVisitation").getValidatedPropertyValue()));
        
        this.setjOptWeightRouteDistance(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.RouteDistance").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo11 = ((String b) -> this.getjOptWeightRouteDistance() +"");
        propertyValidateItemMap.get("JOptWeight.RouteDistance").addGetterFunctionForSynchedStringValue(getEvoneandonetwo11);

        // The DistanceExceeded key is stored through setjOptWeightMaxDistanceExceeded into
        // jOptWeightDistanceExceeded.
        this.setjOptWeightMaxDistanceExceeded(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.DistanceExceeded").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo12 = ((String b) -> this.getjOptWeightMaxDistanceExceeded() +"");
        propertyValidateItemMap.get("JOptWeight.DistanceExceeded").addGetterFunctionForSynchedStringValue(getEvoneandonetwo12);

        // The TimeExceeded key is stored in jOptWeightMaxTimeExceeded, default 100.0.
        this.setjOptWeightMaxTimeExceeded(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeExceeded").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo13 = ((String b) -> this.getjOptWeightMaxTimeExceeded() +"");
        propertyValidateItemMap.get("JOptWeight.TimeExceeded").addGetterFunctionForSynchedStringValue(getEvoneandonetwo13);

        this.setjOptWeightResourceLocationBias(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ResourceLocationBias").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo14 = ((String b) -> this.getjOptWeightResourceLocationBias() +"");
        propertyValidateItemMap.get("JOptWeight.ResourceLocationBias").addGetterFunctionForSynchedStringValue(getEvoneandonetwo14);

        this.setjOptWeightRouteTime(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.RouteTime").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo15 = ((String b) -> this.getjOptWeightRouteTime() +"");
        propertyValidateItemMap.get("JOptWeight.RouteTime").addGetterFunctionForSynchedStringValue(getEvoneandonetwo15);

        // CO2 weight, default 0.0, read from the CO2Emission key.
        this.setjOptWeightCO2(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.CO2Emission").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo16 = ((String b) -> this.getjOptWeightCO2() +"");
        propertyValidateItemMap.get("JOptWeight.CO2Emission").addGetterFunctionForSynchedStringValue(getEvoneandonetwo16);

        this.setjOptWeightDistanceVariationPattern(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.DistanceVariationPattern").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo17 = ((String b) -> this.getjOptWeightDistanceVariationPattern() +"");
        propertyValidateItemMap.get("JOptWeight.DistanceVariationPattern").addGetterFunctionForSynchedStringValue(getEvoneandonetwo17);

		// Color capacity weight, default 10.0, also gets a registered getter function.
		this.setjOptWeightColorCapacity(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ColorCapacity").getValidatedPropertyValue()));
		Function<String, String> getEvoneandonetwo18 = ((String b) -> this.getjOptWeightColorCapacity() +"");
		propertyValidateItemMap.get("JOptWeight.ColorCapacity").addGetterFunctionForSynchedStringValue(getEvoneandonetwo18);

        this.setjOptWeightTotalTime(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TotalTime").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo19 = ((String b) -> this.getjOptWeightTotalTime() +"");
        propertyValidateItemMap.get("JOptWeight.TotalTime").addGetterFunctionForSynchedStringValue(getEvoneandonetwo19);

        // Both resource radius weights are written directly to their fields; no getter function is
        // registered for either item.
        this.jOptWeightResourceLocationDrivingDistance = Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ResourceRadiusDrivingDistance").getValidatedPropertyValue());
        this.jOptWeightResourceLocationDrivingTime = Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ResourceRadiusDrivingTime").getValidatedPropertyValue());

        // The break weight is assigned directly from its key without a setter or registered
        // function.
        this.jOptWeighBreak = Double.parseDouble(propertyValidateItemMap.get("JOptWeight.Break").getValidatedPropertyValue());

        // Stored in joptResourceWorkingTimeBalance, which getjOptWeightResourceWorkingTimeBalance
        // returns.
        this.setjOptWeightResourceWorkingTimeBalance(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ResourceWorkingTimeBalance").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo20 = ((String b) -> this.getjOptWeightResourceWorkingTimeBalance() +"");
        propertyValidateItemMap.get("JOptWeight.ResourceWorkingTimeBalance").addGetterFunctionForSynchedStringValue(getEvoneandonetwo20);

        this.setjOptWeightResourceActive(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ResourceActive").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo21 = ((String b) -> this.getjOptWeightResourceActive() +"");
        propertyValidateItemMap.get("JOptWeight.ResourceActive").addGetterFunctionForSynchedStringValue(getEvoneandonetwo21);

        // Node type weight must be read before the next three lines, which copy it.
        this.setjOptWeightNodeType(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.NodeType").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo22 = ((String b) -> this.getjOptWeightNodeType() +"");
        propertyValidateItemMap.get("JOptWeight.NodeType").addGetterFunctionForSynchedStringValue(getEvoneandonetwo22);

        this.setjOptWeightExpertiseLevelPreference(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ExpertiseLevelPreference").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo23 = ((String b) -> this.getjOptWeightExpertiseLevelPreference() +"");
        propertyValidateItemMap.get("JOptWeight.ExpertiseLevelPreference").addGetterFunctionForSynchedStringValue(getEvoneandonetwo23);

        // Seeds the preferable, unpreferable and mandatory resource weights with the node type
        // weight; the reads below then replace each one with the value from its own key.
        this.setjOptWeightPreferableResource(this.getjOptWeightNodeType());
        this.setjOptWeightUnPreferableResource(this.getjOptWeightNodeType());
        this.jOptWeightMandatoryResource = this.getjOptWeightNodeType();

        // Replaces the seeded value with the PreferableResource property and registers a function
        // that reads the final value.
        this.setjOptWeightPreferableResource(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.PreferableResource").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo24 = ((String b) -> this.getjOptWeightPreferableResource() +"");
        propertyValidateItemMap.get("JOptWeight.PreferableResource").addGetterFunctionForSynchedStringValue(getEvoneandonetwo24);

        this.setjOptWeightUnPreferableResource(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.UnPreferableResource").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo25 = ((String b) -> this.getjOptWeightUnPreferableResource() +"");
        propertyValidateItemMap.get("JOptWeight.UnPreferableResource").addGetterFunctionForSynchedStringValue(getEvoneandonetwo25);

        // The mandatory resource weight is written directly to its field and has no registered
        // function.
        this.jOptWeightMandatoryResource = Double.parseDouble(propertyValidateItemMap.get("JOptWeight.MandatoryResource").getValidatedPropertyValue());
       
        
        // The optimization rule is reset to 0 on every read; no property supplies it.
        jOptOptimizationRule = 0;

        // CLOSED maps to 0 and OPEN to 1 by exact match; any other token leaves jOptRouteType as
        // it was.
        String jOptRouteTypeValue = propertyValidateItemMap.get("JOpt.RouteType").getValidatedPropertyValue();
        if (jOptRouteTypeValue.equals("CLOSED"))
        {
            jOptRouteType = 0;
        }
        else if(jOptRouteTypeValue.equals("OPEN"))
        {
            jOptRouteType = 1;
        }

        // Working time weight, default 5.0; its setter returns nothing, unlike several of the
        // weight setters above.
        this.setjOptWeightWorkingTime(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.WorkingTime").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo26 = ((String b) -> this.getjOptWeightWorkingTime() +"");
        propertyValidateItemMap.get("JOptWeight.WorkingTime").addGetterFunctionForSynchedStringValue(getEvoneandonetwo26);

        // Route compacting and node compacting are separate keys stored in separate fields.
        this.setjOptWeightCompactAtBeginning(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.CompactingFactor").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo27 = ((String b) -> this.getjOptWeightCompactAtBeginning() +"");
        propertyValidateItemMap.get("JOptWeight.CompactingFactor").addGetterFunctionForSynchedStringValue(getEvoneandonetwo27);
        
        this.setjOptWeightNodeCompactAtBeginning(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.NodeCompactingFactor").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo28 = ((String b) -> this.getjOptWeightNodeCompactAtBeginning() +"");
        propertyValidateItemMap.get("JOptWeight.NodeCompactingFactor").addGetterFunctionForSynchedStringValue(getEvoneandonetwo28);
        
        // Zone code weight and its priority are read from sibling keys and both get registered
        // functions.
        this.setjOptWeightZoneCode(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ZoneCode").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo29 = ((String b) -> this.getjOptWeightZoneCode() +"");
        propertyValidateItemMap.get("JOptWeight.ZoneCode").addGetterFunctionForSynchedStringValue(getEvoneandonetwo29);
        
        this.setjOptWeightZoneCodePriority(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.ZoneCode.Priority").getValidatedPropertyValue()));
        Function<String, String> getEvoneandonetwo30 = ((String b) -> this.getjOptWeightZoneCodePriority() +"");
        propertyValidateItemMap.get("JOptWeight.ZoneCode.Priority").addGetterFunctionForSynchedStringValue(getEvoneandonetwo30);

        // Generation count must be an integer and has no registered function.
        this.setjOptGenerationCount(Integer.parseInt(propertyValidateItemMap.get("JOptExitCondition.JOptGenerationCount").getValidatedPropertyValue()));

        // The GE progress percentage is read here, while its SA counterpart is read in
        // readInSAValues.
        this.setGeOnProgressOutputPercentage(Double.parseDouble(propertyValidateItemMap.get("JOpt.Algorithm.GE.OnProgressOutPercentage").getValidatedPropertyValue()));

		// Each margin has a filter and a force-filter variant, read from AutoFilter and
		// AutoForceFilter keys respectively, all as integers.
		this.setJoptAutoFilterLateMargin(Integer.parseInt(propertyValidateItemMap.get("JOpt.AutoFilter.LateArrivalMargin").getValidatedPropertyValue()));
		this.setJoptAutoForceFilterLateMargin(Integer.parseInt(propertyValidateItemMap.get("JOpt.AutoForceFilter.LateArrivalMargin").getValidatedPropertyValue()));
		this.setJoptAutoFilterEarlyMargin(Integer.parseInt(propertyValidateItemMap.get("JOpt.AutoFilter.EarlyArrivalMargin").getValidatedPropertyValue()));
		this.setJoptAutoForceFilterEarlyMargin(Integer.parseInt(propertyValidateItemMap.get("JOpt.AutoForceFilter.EarlyArrivalMargin").getValidatedPropertyValue()));
		this.setJoptAutoFilterWorkingHoursExceedMargin(Integer.parseInt(propertyValidateItemMap.get("JOpt.AutoFilter.WorkingHoursExceedMargin").getValidatedPropertyValue()));
		this.setJoptAutoForceFilterWorkingHoursExceedMargin(Integer.parseInt(propertyValidateItemMap.get("JOpt.AutoForceFilter.WorkingHoursExceedMargin").getValidatedPropertyValue()));

		// Route distance margins use the same pair of filter and force-filter keys.
		this.setJoptAutoFilterRouteDistanceExceedMargin(Integer.parseInt(propertyValidateItemMap.get("JOpt.AutoFilter.RouteDistanceExceedMargin").getValidatedPropertyValue()));
		this.setJoptAutoForceFilterRouteDistanceExceedMargin(Integer.parseInt(propertyValidateItemMap.get("JOpt.AutoForceFilter.RouteDistanceExceedMargin").getValidatedPropertyValue()));
		
		// Parsed as a double first so decimal text is accepted, then intValue truncates toward
		// zero: "3.7" gives 3, "0.5" gives 0 and "-2" gives -2. The two checks below then adjust
		// the stored count.
		this.setjOptNumCPUCores(new Double(propertyValidateItemMap.get("JOpt.NumCPUCores").getValidatedPropertyValue()).intValue());
        this.setAutoCreateIdlePillar( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.PillarGeneration.AutoCreateIdlePillars").getValidatedPropertyValue()));
        this.setLockdownForUnchangedRoutes( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.Lockdown.LockdownUnchangedRoutes").getValidatedPropertyValue()));
        // Offsets are integer milliseconds; "1.5" fails in Long.parseLong.
        this.setLockdownBlockPillarStartOffsetMillis( Long.parseLong (propertyValidateItemMap.get("JOpt.Lockdown.Blockpillar.startOffset").getValidatedPropertyValue()));
        this.setLockdownBlockPillarEndOffsetMillis( Long.parseLong (propertyValidateItemMap.get("JOpt.Lockdown.Blockpillar.endOffset").getValidatedPropertyValue()));
        // Both cost assessment setters called here are private, so these values change only
        // through this read.
        this.setCostSuppressionForInactiveFinalizedRoutes( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.CostAssessment.suppressInactiveFinalizedRouteCosts").getValidatedPropertyValue()));
        this.setUseAverageCost( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.CostAssessment.useAverageCost").getValidatedPropertyValue()));

		// Placed after the parse so that, when limitMulticore is true, 1 wins over any configured
		// core count.
		if(limitMulticore)
		{
            this.setjOptNumCPUCores(1);
		}
		
        // Clamps non-positive results to 1: a property of "0.5" truncates to 0 and ends as 1, and
        // "-2" also ends as 1.
        if( this.getjOptNumCPUCores() <= 0 )
        {
            this.setjOptNumCPUCores( 1 );
        }


        // Fuzzy demand is stored as a parsed integer directly into its field.
        jOptFuzzyDemand = Integer.parseInt(propertyValidateItemMap.get("JOpt.FuzzyDemand").getValidatedPropertyValue());
        // Exact TRUE/FALSE matching again; a lower-case token leaves the field unchanged.
        String jOptCapacityDegradationTreatSameLocationsAsOneValue =  propertyValidateItemMap.get("JOpt.CapacityDegradation.TreatSameLocationsAsOne").getValidatedPropertyValue();
        if (jOptCapacityDegradationTreatSameLocationsAsOneValue.equals("TRUE"))
        {
            joptCapacityDegradationTreatSameLocationsAsOne = 1;
        }
        else if (jOptCapacityDegradationTreatSameLocationsAsOneValue.equals(FALSE_TAG))
        {
            joptCapacityDegradationTreatSameLocationsAsOne = 0;
        }

        // FULL gives 0 and SELECTIVE gives 1; other tokens keep the previous assessor type.
        String jOptAssessorTypePropertyValue = propertyValidateItemMap.get("JOpt.CostAssessment.AssessorType").getValidatedPropertyValue();
        if( jOptAssessorTypePropertyValue.equals( "FULL" ) )
        {
            jOptAssessorType = 0;
        }else if( jOptAssessorTypePropertyValue.equals( "SELECTIVE" ) ) {
            jOptAssessorType = 1;
        }

        // Uses token matching rather than Boolean.parseBoolean, so "true" in lower case keeps the
        // old value instead of becoming true.
        String jOptCOAutoSyncJoptTimePropertyValue = propertyValidateItemMap.get("JOpt.CO.AutoSyncJoptTime").getValidatedPropertyValue();
        if( jOptCOAutoSyncJoptTimePropertyValue.equals( "TRUE" ) )
        {
            jOptCOAutoSyncJoptTime = true;
        }else if( jOptCOAutoSyncJoptTimePropertyValue.equals( FALSE_TAG ) ) {
            jOptCOAutoSyncJoptTime = false;
        }

        // Same TRUE/FALSE token rule as the auto-sync flag above.
        String jOptCOActiveTimeTriggerPropertyValue = propertyValidateItemMap.get("JOpt.CO.ActiveTimeTrigger").getValidatedPropertyValue();
        if( jOptCOActiveTimeTriggerPropertyValue.equals( "TRUE" ) )
        {
            jOptCOActiveTimeTrigger = true;
        }else if( jOptCOActiveTimeTriggerPropertyValue.equals( FALSE_TAG ) ) {
            jOptCOActiveTimeTrigger = false;
        }

        // Stay-free hours, default 16.0, stored directly from a double parse.
        jOptExternalStayFreeHoursUntilCost = Double.parseDouble(propertyValidateItemMap.get("JOpt.ExternalStay.StayFreeHours").getValidatedPropertyValue());
        
		// The offered-node cost multiplier, default 2.0, is read from the TimeWindow weight family
		// but has no registered function.
		this.setJoptOfferedNodesCostMultiplierWhenViolatingTimeWindow(Double.parseDouble(propertyValidateItemMap.get("JOptWeight.TimeWindow.OfferedNodeCostMultiplier").getValidatedPropertyValue()));
		// The cluster 2-opt and cluster insertion flags are read independently of the cluster
		// settings in readInOptiValues.
		this.setTryUsedCluster2Opt( Boolean.parseBoolean (propertyValidateItemMap.get("JOpt.Algorithm.tryUseCluster2Opt").getValidatedPropertyValue()));
		this.setTryUsedClusterInsertion(Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Algorithm.tryUseClusterInsertion").getValidatedPropertyValue()));
		// Last read of the method; the relationship cleanup flag defaults to true before this.
		this.setCleanupLostRelations(Boolean.parseBoolean(propertyValidateItemMap.get("JOpt.Relationships.cleanupLostRelations").getValidatedPropertyValue()));
	}

	public void setjOptWeightColorCapacity(double jOptWeightColorCapacity) {

		this.jOptWeightColorCapacity = jOptWeightColorCapacity;
	}

	public double getjOptWeightColorCapacity() {

		return this.jOptWeightColorCapacity;
	}

    /**
     * Reflects the value derived in readInAutoFilterValues unless a caller has set it since.
     */
    public boolean isGlobalAutoFilterNecessary() {
		return globalAutoFilterNecessary;
	}

	/**
	 * Public setter that, unlike the derivation in readInAutoFilterValues, can also reset the flag
	 * to false.
	 */
	public void setGlobalAutoFilterNecessary(boolean globalAutoFilterNecessary) {
		this.globalAutoFilterNecessary = globalAutoFilterNecessary;
	}

	/**
     * @return the useSelectiveAutoFilterWHE
     */
    public boolean isUseSelectiveAutoFilterWHE()
    {
        return useSelectiveAutoFilterWHE;
    }

    /**
     * @param useSelectiveAutoFilterWHE the useSelectiveAutoFilterWHE to set
     */
    public void setUseSelectiveAutoFilterWHE(boolean useSelectiveAutoFilterWHE)
    {
        this.useSelectiveAutoFilterWHE = useSelectiveAutoFilterWHE;
    }
    
    /**
	 * @return indicates whether or not autofilter rd ("route distance exceeded") should be used
	 */
	public boolean isUseSelectiveAutoFilterRD() {
		return useSelectiveAutoFilterRD;
	}
	
	public void setUseSelectiveAutoFilterRD(boolean useSelectiveAutoFilterRD) {
		this.useSelectiveAutoFilterRD = useSelectiveAutoFilterRD;
	}
    
	/**
	 * @param useSelectiveAutoFilterAA indicates whether or not autofilter aa ("violation of after end anchor") should be used
	 */
	public void setUseSelectiveAutoFilterAA(boolean useSelectiveAutoFilterAA) {
		this.useSelectiveAutoFilterAA = useSelectiveAutoFilterAA;
	}
    
	/**
	 * @return indicates whether or not autofilter aa ("violation of after end anchor") should be used
	 */
	public boolean isUseSelectiveAutoFilterAA() {
		return useSelectiveAutoFilterAA;
	}

	
	
	/**
    * @return the joptAutoFilterWorkingHoursExceedMargin
    */
   public int getJoptAutoFilterWorkingHoursExceedMargin()
   {
       return joptAutoFilterWorkingHoursExceedMargin;
   }


   /**
    * @param joptAutoFilterWorkingHoursExceedMargin the joptAutoFilterWorkingHoursExceedMargin to set
    */
   public void setJoptAutoFilterWorkingHoursExceedMargin(int joptAutoFilterWorkingHoursExceedMargin)
   {
       this.joptAutoFilterWorkingHoursExceedMargin = joptAutoFilterWorkingHoursExceedMargin;
   }

   /**
    * @param joptAutoForceFilterWorkingHoursExceedMargin the joptAutoForceFilterWorkingHoursExceedMargin to set
    */
   public void setJoptAutoForceFilterWorkingHoursExceedMargin(int joptAutoForceFilterWorkingHoursExceedMargin)
   {
       this.joptAutoForceFilterWorkingHoursExceedMargin = joptAutoForceFilterWorkingHoursExceedMargin;
   }

   /**
    * @return the joptAutoForceFilterWorkingHoursExceedMargin
    */
   public int getJoptAutoForceFilterWorkingHoursExceedMargin()
   {
       return joptAutoForceFilterWorkingHoursExceedMargin;
   }

	    /**
	    * @return the joptAutoFilterRouteDistanceExceedMargin
	    */
	   public int getJoptAutoFilterRouteDistanceExceedMargin()
	   {
	       return joptAutoFilterRouteDistanceExceedMargin;
	   }


	   /**
	    * @param joptAutoFilterRouteDistanceExceedMargin the joptAutoFilterRouteDistanceExceedMargin to set
	    */
	   public void setJoptAutoFilterRouteDistanceExceedMargin(int joptAutoFilterRouteDistanceExceedMargin)
	   {
	       this.joptAutoFilterRouteDistanceExceedMargin = joptAutoFilterRouteDistanceExceedMargin;
	   }

	   /**
	    * @return the joptAutoForceFilterRouteDistanceExceedMargin
	    */
	   public int getJoptAutoForceFilterRouteDistanceExceedMargin()
	   {
	       return joptAutoForceFilterRouteDistanceExceedMargin;
	   }

	   /**
	    * @param joptAutoForceFilterRouteDistanceExceedMargin the joptAutoForceFilterRouteDistanceExceedMargin to set
	    */
	   public void setJoptAutoForceFilterRouteDistanceExceedMargin(int joptAutoForceFilterRouteDistanceExceedMargin)
	   {
	       this.joptAutoForceFilterRouteDistanceExceedMargin = joptAutoForceFilterRouteDistanceExceedMargin;
	   }
	   
	   /**
     * @return the WeightLateArrival
     */
    public double getWeightLateArrival()
    {
        return weightLateArrival;
    }
    /**
     * @param WeightLateArrival the WeightLateArrival to set
     */
	public double setWeightLateArrival(double WeightLateArrival) {
		this.weightLateArrival = WeightLateArrival;
		return WeightLateArrival;
	}
	/**
     * @return the WeightServiceHours
     */
    public double getjOptWeightServiceHours()
    {
        return weightServiceHours;
    }
    /**
     * @param WeightServiceHours the WeightServiceHours to set
     */
	public double setjOptWeightServiceHours(double WeightServiceHours) {
		this.weightServiceHours = WeightServiceHours;
		return WeightServiceHours;
	}

	/**
	 * @return the jOptWeightUselessUnloadAll
	 */
    public double getjOptWeightUselessUnloadAll() {
        return jOptWeightUselessUnloadAll;
    }

    /**
     * @param jOptWeightUselessUnloadAll the jOptWeightUselessUnloadAll to set
     */
    public void setjOptWeightUselessUnloadAll(double jOptWeightUselessUnloadAll) {
        this.jOptWeightUselessUnloadAll = jOptWeightUselessUnloadAll;
    }


    /**
     * @return the jOptWeightCapacity
     */
    public double getjOptWeightCapacity() {
        return jOptWeightCapacity;
    }

    /**
     * @param jOptWeightCapacity the jOptWeightCapacity to set
     */
    public void setjOptWeightCapacity(double jOptWeightCapacity) {
        this.jOptWeightCapacity = jOptWeightCapacity;
    }
    
    /**
     * @return the joptAutoFilterEarlyMargin
     */
    public int getJoptAutoFilterEarlyMargin()
    {
        return joptAutoFilterEarlyMargin;
    }

    /**
     * @param joptAutoFilterEarlyMargin the joptAutoFilterEarlyMargin to set
     */
    public void setJoptAutoFilterEarlyMargin(int joptAutoFilterEarlyMargin)
    {
        this.joptAutoFilterEarlyMargin = joptAutoFilterEarlyMargin;
    }

    /**
     * @return the joptAutoForceFilterEarlyMargin
     */
    public int getJoptAutoForceFilterEarlyMargin()
    {
        return joptAutoForceFilterEarlyMargin;
    }

    /**
     * @param joptAutoForceFilterEarlyMargin the joptAutoForceFilterEarlyMargin to set
     */
    public void setJoptAutoForceFilterEarlyMargin(int joptAutoForceFilterEarlyMargin)
    {
        this.joptAutoForceFilterEarlyMargin = joptAutoForceFilterEarlyMargin;
    }

    /**
     *
     * @return the joptAutoFilterLateMargin
     */
    public int getJoptAutoFilterLateMargin()
    {
        return joptAutoFilterLateMargin;
    }

    /**
     *
     * @param joptAutoFilterLateMargin  the joptAutoFilterLateMargin to set
     */
    public void setJoptAutoFilterLateMargin(int joptAutoFilterLateMargin)
    {
        this.joptAutoFilterLateMargin = joptAutoFilterLateMargin;
    }

    /**
     * @return the joptAutoForceFilterLateMargin
     */
    public int getJoptAutoForceFilterLateMargin()
    {
        return joptAutoForceFilterLateMargin;
    }

    /**
     * @param joptAutoForceFilterLateMargin the joptAutoForceFilterLateMargin to set
     */
    public void setJoptAutoForceFilterLateMargin(int joptAutoForceFilterLateMargin)
    {
        this.joptAutoForceFilterLateMargin = joptAutoForceFilterLateMargin;
    }

    /**
     * @return the jOptWeightCompactAtBeginning
     */
    public double getjOptWeightCompactAtBeginning() {
        return jOptWeightCompactAtBeginning;
    }

    /**
     * @param jOptWeightCompactAtBeginning the jOptWeightCompactAtBeginning to set
     */
    public void setjOptWeightCompactAtBeginning(double jOptWeightCompactAtBeginning) {
        this.jOptWeightCompactAtBeginning = jOptWeightCompactAtBeginning;
    }
    
    /**
     * @return the jOptWeightNodeCompactAtBeginning
     */
    public double getjOptWeightNodeCompactAtBeginning() {
        return jOptWeightNodeCompactAtBeginning;
    }

    /**
     * @param jOptWeightNodeCompactAtBeginning the jOptWeightNodeCompactAtBeginning to set
     */
    public void setjOptWeightNodeCompactAtBeginning(double jOptWeightNodeCompactAtBeginning) {
        this.jOptWeightNodeCompactAtBeginning = jOptWeightNodeCompactAtBeginning;
    }    
    
    /**
     * @return the jOptWeightZoneCode
     */
    public double getjOptWeightZoneCode() {
        return jOptWeightZoneCode;
    }
    /**
     * @param jOptWeightZoneInfractionCompactAtBeginning the jOptWeightZoneCode to set
     */
    public void setjOptWeightZoneCode(double jOptWeightZoneInfractionCompactAtBeginning) {
        this.jOptWeightZoneCode = jOptWeightZoneInfractionCompactAtBeginning;
    }    
    /**
     * @return the jOptWeightZoneCodePriority
     */
    public double getjOptWeightZoneCodePriority() {
        return jOptWeightZoneCodePriority;
    }
    /**
     * @param jOptWeightZoneInfractionCompactAtBeginning the jOptWeightZoneCodePriority to set
     */
    public void setjOptWeightZoneCodePriority(double jOptWeightZoneInfractionCompactAtBeginning) {
        this.jOptWeightZoneCodePriority = jOptWeightZoneInfractionCompactAtBeginning;
    }    
    
    /**
     * @return the WeightEarlyArrival
     */
    public double getWeightEarlyArrival()
    {
        return weightEarlyArrival;
    }

	/**
	 * @param WeightEarlyArrival the WeightEarlyArrival to set
	 */
	public double setWeightEarlyArrival(double WeightEarlyArrival) {
		this.weightEarlyArrival = WeightEarlyArrival;
		return WeightEarlyArrival;
	}

    /**
     * @return the jOptWeightTimeWindow
     */
    public double getjOptWeightTimeWindow() {
        return jOptWeightTimeWindow;
    }

	/**
	 * @param jOptTimeConstraintCostFactor the jOptWeightTimeWindow to set
	 */
	public double setjOptWeightTimeWindow(double jOptTimeConstraintCostFactor) {
		this.jOptWeightTimeWindow = jOptTimeConstraintCostFactor;
		return jOptTimeConstraintCostFactor;
	}

    /**
     * @return the jOptWeightNodeImportance
     */
    public double getjOptWeightNodeImportance() {
        return jOptWeightNodeImportance;
    }

	/**
	 * @param jOptWeightNodeImportance the jOptWeightNodeImportance to set
	 */
	public double setjOptWeightNodeImportance(double jOptWeightNodeImportance) {
		this.jOptWeightNodeImportance = jOptWeightNodeImportance;
		return jOptWeightNodeImportance;
	}
    
    /**
     * @return the joptOfferedNodesCostMultiplierWhenViolatingTimeWindow
     */
    public double getJoptOfferedNodesCostMultiplierWhenViolatingTimeWindow()
    {
        return joptOfferedNodesCostMultiplierWhenViolatingTimeWindow;
    }

	/**
	 * @param joptOfferedNodesCostMultiplierWhenViolatingTimeWindow the joptOfferedNodesCostMultiplierWhenViolatingTimeWindow to set
	 */
	public void setJoptOfferedNodesCostMultiplierWhenViolatingTimeWindow( double joptOfferedNodesCostMultiplierWhenViolatingTimeWindow)
    {
        this.joptOfferedNodesCostMultiplierWhenViolatingTimeWindow = joptOfferedNodesCostMultiplierWhenViolatingTimeWindow;
    }

    /**
     * @return the jOptWeightFlexTimePenalty
     */
    public double getjOptWeightFlexTimePenalty() {
        return jOptWeightFlexTimePenalty;
    }

    /**
     * @param jOptWeightFlexTimePenalty the jOptWeightFlexTimePenalty to set
     */
    public double setjOptWeightFlexTimePenalty(double jOptWeightFlexTimePenalty) {
        this.jOptWeightFlexTimePenalty = jOptWeightFlexTimePenalty;
        return jOptWeightFlexTimePenalty;
    }

    /**
     * @return the jOptWeightTotalDistance
     */
    public double getjOptWeightTotalDistance() {
        return jOptWeightTotalDistance;
    }

	/**
	 * @param jOptWeightTotalDistance the jOptWeightTotalDistance to set
	 */
	public double setjOptWeightTotalDistance(double jOptWeightTotalDistance) {
		this.jOptWeightTotalDistance = jOptWeightTotalDistance;
		return jOptWeightTotalDistance;
	}

    /**
     * @return the jOptWeightRouteDistance
     */
    public double getjOptWeightRouteDistance() {
        return jOptWeightRouteDistance;
    }

	/**
	 * @param jOptWeightRouteDistance the jOptWeightRouteDistance to set
	 */
	public double setjOptWeightRouteDistance(double jOptWeightRouteDistance) {
		this.jOptWeightRouteDistance = jOptWeightRouteDistance;
		return jOptWeightRouteDistance;
	}

    /**
     * @return the jOptWeightDistanceExceeded
     */
    public double getjOptWeightMaxDistanceExceeded() {
        return jOptWeightDistanceExceeded;
    }

	/**
	 * @param jOptWeightDistanceExceeded the jOptWeightDistanceExceeded to set
	 */
	public double setjOptWeightMaxDistanceExceeded(double jOptWeightDistanceExceeded) {
		this.jOptWeightDistanceExceeded = jOptWeightDistanceExceeded;
		return this.jOptWeightDistanceExceeded;
	}

    /**
     * @return the jOptWeightMaxTimeExceeded
     */
    public double getjOptWeightMaxTimeExceeded() {
        return jOptWeightMaxTimeExceeded;
    }

	/**
	 * @param jOptWeightTimeExceeded the jOptWeightMaxTimeExceeded to set
	 */
	public double setjOptWeightMaxTimeExceeded(double jOptWeightTimeExceeded) {
		this.jOptWeightMaxTimeExceeded = jOptWeightTimeExceeded;
		return this.jOptWeightMaxTimeExceeded;
	}

    /**
     * @return the jOptWeightResourceLocationBias
     */
    public double getjOptWeightResourceLocationBias() {
        return jOptWeightResourceLocationBias;
    }

	/**
	 * @param jOptWeightResourceLocationBias the jOptWeightResourceLocationBias to set
	 */
	public double setjOptWeightResourceLocationBias(double jOptWeightResourceLocationBias) {
		this.jOptWeightResourceLocationBias = jOptWeightResourceLocationBias;
		return jOptWeightResourceLocationBias;
	}

    /**
     * @return the jOptWeightTotalTime
     */
    public double getjOptWeightTotalTime() {
       
		return jOptWeightTotalTime;
    }

	/**
	 * @param jOptWeightTotalTime the jOptWeightTotalTime to set
	 */
	public double setjOptWeightTotalTime(double jOptWeightTotalTime) {
		this.jOptWeightTotalTime = jOptWeightTotalTime;
		return jOptWeightTotalTime;
	}
	
	public double getjOptWeightWorkingTime() {
		       
		return jOptWeightWorkingTime;
    }

	/**
	 * @param jOptWeightWorkingTime the jOptWeightWorkingTime to set
	 */
	public void setjOptWeightWorkingTime(double jOptWeightWorkingTime) {
		this.jOptWeightWorkingTime = jOptWeightWorkingTime;
		
	}

    /**
     * @return the jOptWeightRouteTime
     */
    public double getjOptWeightRouteTime() {
        return jOptWeightRouteTime;
    }

	/**
	 * @param jOptWeightRouteTime the jOptWeightRouteTime to set
	 */
	public double setjOptWeightRouteTime(double jOptWeightRouteTime) {
		this.jOptWeightRouteTime = jOptWeightRouteTime;
		return jOptWeightRouteTime;
	}

    /**
     * @return the jOptWeightCO2
     */
    public double getjOptWeightCO2() {
        return jOptWeightCO2;
    }

	/**
	 * @param jOptWeightCO2 the jOptWeightCO2 to set
	 */
	public double setjOptWeightCO2(double jOptWeightCO2) {
		this.jOptWeightCO2 = jOptWeightCO2;
		return jOptWeightCO2;
	}
	
	/**
     * @return the jOptWeightResourceActive
     */
    public double getjOptWeightResourceActive() {
    	return jOptWeightResourceActive;
    }

	/**
     * @param jOptWeightResourceActive the jOptWeightResourceActive to set
     */
    public void setjOptWeightResourceActive(double jOptWeightResourceActive) {
        this.jOptWeightResourceActive = jOptWeightResourceActive;
    }

    /**
     * @return the jOptWeightResourceWorkingTimeBalance
     */
    public double getjOptWeightResourceWorkingTimeBalance() {
    	return joptResourceWorkingTimeBalance;
    }

    /**
     * @param weight the jOptWeightResourceWorkingTimeBalance to set
     */
    public void setjOptWeightResourceWorkingTimeBalance(double weight) {
    	joptResourceWorkingTimeBalance = weight;
    }
	
	 /**
	  * After invokePropertyItems this is at least 1, but the public setter below can store any
	  * value, including 0 or negative.
	  */
	 public int getjOptNumCPUCores() {
	        return jOptNumCPUCores;
	    }

	    public void setjOptNumCPUCores(int jOptNumCPUCores) {
	        this.jOptNumCPUCores = jOptNumCPUCores;
	    }
	    
	    public boolean isjOptAssisted() {
	        return jOptAssisted;
	    }

	    public void setjOptAssisted(boolean jOptAssisted) {
	        this.jOptAssisted = jOptAssisted;
	    }

	    public boolean isOperatorRequireHoursOverlap() {
	        return operatorRequireHoursOverlap;
	    }

	    public void setOperatorRequireHoursOverlap(boolean operatorRequireHoursOverlap) {
	        this.operatorRequireHoursOverlap = operatorRequireHoursOverlap;
	    }
	    
	    public boolean isClusterAutoZoneCode() {
	        return clusterAutoZoneCode;
	    }

	    /**
	     * Named setjOptClusterAutoZoneCode while its getter is isClusterAutoZoneCode.
	     */
	    public void setjOptClusterAutoZoneCode(boolean clusterAutoZoneCode) {
	        this.clusterAutoZoneCode = clusterAutoZoneCode;
	    }
	    
	    public boolean isClusterAutoZoneCodeIsHard() {
	        return clusterAutoZoneCodeIsHard;
	    }
	    
	    public void setjOptClusterDebugOutput(boolean clusterDebugOutput) {
	        this.clusterDebugOutput = clusterDebugOutput;
	    }
	    
	    public boolean isClusterDebugOutput() {
	        return clusterDebugOutput;
	    }  
	    
	    /**
	     * Stores into clusterReassignOrphanedNodes, returned by isClusterReassignOrphaned.
	     */
	    public void setjOptClusterReassignOrphaned(boolean clusterReassignOrphanedNodes) {
	        this.clusterReassignOrphanedNodes = clusterReassignOrphanedNodes;
	    }
	    
	    public boolean isClusterReassignOrphaned() {
	        return clusterReassignOrphanedNodes;
	    }  
	    
	    public void setjOptClusterAutoZoneCodeIsHard(boolean clusterAutoZoneCodeIsHard) {
	        this.clusterAutoZoneCodeIsHard = clusterAutoZoneCodeIsHard;
	    }
	    
	    public void setUseJointVisitDurationDistanceDivider(boolean useJointVisitDurationDistanceDivider) {
			this.useJointVisitDurationDistanceDivider = useJointVisitDurationDistanceDivider;
		}

		/**
		 * Getter without an is or get prefix, named like its field.
		 */
		public boolean useJointVisitDurationDistanceDivider() {
			return useJointVisitDurationDistanceDivider;
		}

		public void setjOptClusterResourceSplitValue(int clusterResourceSplitValue) {
	        this.clusterResourceSplitValue = clusterResourceSplitValue;
	    }
	    
	    public int getjOptClusterResourceSplitValue() {
	        return clusterResourceSplitValue;
	    }
	    
	    public void setClusterConstructionMaxDurationUtilization(double clusterConstructionMaxDurationUtilization) {
	        this.clusterConstructionMaxDurationUtilization = clusterConstructionMaxDurationUtilization;
	    }
	    
	    public double getClusterConstructionMaxDurationUtilization() {
	        return clusterConstructionMaxDurationUtilization;
	    }
	    
	    public void setClusterConstructionMaxDistanceUtilization(double clusterConstructionMaxDistanceUtilization) {
	        this.clusterConstructionMaxDistanceUtilization = clusterConstructionMaxDistanceUtilization;
	    }
	    
	    public double getClusterConstructionMaxDistanceUtilization() {
	        return clusterConstructionMaxDistanceUtilization;
	    }
	    
	    public void setjOptClusterResourceDutyHoursSplitValue(int clusterResourceDutyHoursSplitValue) {
	        this.clusterResourceDutyHoursSplitValue = clusterResourceDutyHoursSplitValue;
	    }
	    
	    public int getjOptClusterResourceDutyHoursSplitValue() {
	        return clusterResourceDutyHoursSplitValue;
	    }
	    
	    /**
	     * Stores into joptDoPlausibilityCheck, which isInputPlausibilityCheck returns.
	     */
	    public void setjOptInputPlausibilityCheck(boolean doPlausibilityCheck) {
	        this.joptDoPlausibilityCheck = doPlausibilityCheck;
	    }
	    
	    public boolean isInputPlausibilityCheck() {
	        return joptDoPlausibilityCheck;
	    }
	    
	    /**
	     * Stores into joptDoPlausibilityCapacityCheck, which isInputPlausibilityCapacityCheck
	     * returns.
	     */
	    public void setjOptInputPlausibilityCapacityCheck(boolean doPlausibilityCapacityCheck) {
	        this.joptDoPlausibilityCapacityCheck = doPlausibilityCapacityCheck;
	    }
	    
	    public boolean isInputPlausibilityCapacityCheck() {
	        return joptDoPlausibilityCapacityCheck;
	    }
    
    /**
     * @return the jOptWeightPreferableResource
     */
    public double getjOptWeightPreferableResource() {
        return jOptWeightPreferableResource;
    }

    /**
     * @param jOptWeightPreferableResource the jOptWeightPreferableResource to set.
     */
    public void setjOptWeightPreferableResource(double jOptWeightPreferableResource) {
        this.jOptWeightPreferableResource = jOptWeightPreferableResource;
    }
    
    /**
     * @return double  The Weight of assigning a resource to a node according to an expertise level preference.
     */
    public double getjOptWeightExpertiseLevelPreference() {
        return jOptWeightExpertiseLevelPreference;
    }

    /**
     * @param jOptWeightExpertiseLevelPreference the jOptWeightExpertiseLevelPreference to set.
     */
    public void setjOptWeightExpertiseLevelPreference(double jOptWeightExpertiseLevelPreference) {
        this.jOptWeightExpertiseLevelPreference = jOptWeightExpertiseLevelPreference;
    }
    
    /**
     * @return the jOptWeightNodeType
     */
    public double getjOptWeightNodeType() {
        return jOptWeightNodeType;
    }

	/**
	 * @param jOptWeightNodeType the jOptWeightNodeType to set
	 */
	public void setjOptWeightNodeType(double jOptWeightNodeType) {
		this.jOptWeightNodeType = jOptWeightNodeType;
	}
    
    public boolean isUseAutoFilter() {
		return useAutoFilter;
	}

	public void setUseAutoFilter(boolean useAutoFilter) {
		this.useAutoFilter = useAutoFilter;
	}

    public boolean isUseSelectiveAutoFilterCondition() {
		return this.useSelectiveAutoFilterCondition;
	}

	public void setUseSelectiveAutoFilterCondition(boolean useSelectiveAutoFilterCondition) {
		this.useSelectiveAutoFilterCondition = useSelectiveAutoFilterCondition;
	}
    
    /**
     * Together with isUseAutoFilter, this flag decides whether readInAutoFilterValues sets the
     * global auto-filter flag.
     */
    public boolean isUseSelectiveAutoFilter() {
		return this.useSelectiveAutoFilter;
	}

	public void setUseSelectiveAutoFilter(boolean useSel) {
		this.useSelectiveAutoFilter = useSel;
	}
	
    public boolean isUseSelectiveAutoFilterLate() {
		return this.useSelectiveAutoFilterLate;
	}

	public void setUseSelectiveAutoFilterLate(boolean useSel) {
		this.useSelectiveAutoFilterLate = useSel;
	}
    
    public boolean isUseSelectiveAutoFilterDB() {
		return this.useSelectiveAutoFilterDB;
	}

	public void setUseSelectiveAutoFilterDB(boolean useSel) {
		this.useSelectiveAutoFilterDB = useSel;
	}

    /**
     * Returns the capacity overload flag set through setUseSelectiveAutoFilterCapacityOverload.
     */
    public boolean isUseSelectiveAutoFilterCO() {
		return this.useSelectiveAutoFilterCO;
	}

	public void setUseSelectiveAutoFilterCapacityOverload(boolean useSel) {
		this.useSelectiveAutoFilterCO = useSel;
	}
    
    public boolean isUseSelectiveAutoFilterEarly() {
		return this.useSelectiveAutoFilterEarly;
	}

	public void setUseSelectiveAutoFilterEarly(boolean useSel) {
		this.useSelectiveAutoFilterEarly = useSel;
	}
    
    public boolean isUseSelectiveAutoFilterResMis() {
		return this.useSelectiveAutoFilterResMis;
	}

	public void setUseSelectiveAutoFilterResMis(boolean useSel) {
		this.useSelectiveAutoFilterResMis = useSel;
	}
    
    public boolean isUseSelectiveAutoFilterRelation() {
		return this.useSelectiveAutoFilterRelation;
	}

	public void setUseSelectiveAutoFilterRelation(boolean useSel) {
		this.useSelectiveAutoFilterRelation = useSel;
	}

	/**
	 * @return the WeightEarlyArrivalFirstNode
	 */
	public double getWeightEarlyArrivalFirstNode()
	{
		return weightEarlyArrivalFirstNode;
	}

	/**
	 * @param WeightEarlyArrivalFirstNode the WeightEarlyArrivalFirstNode to set
	 */
	public double setWeightEarlyArrivalFirstNode(double WeightEarlyArrivalFirstNode) {
		this.weightEarlyArrivalFirstNode = WeightEarlyArrivalFirstNode;
		return WeightEarlyArrivalFirstNode;
	}
	
	/**
     * @return the jOptWeightRelationships
     */
    public double getjOptWeightRelationships() {
    	return jOptWeightRelationships;
    }

    /**
     * @param jOptWeightRelationships the jOptWeightRelationships to set
     */
    public void setjOptWeightRelationships(double jOptWeightRelationships) {
        this.jOptWeightRelationships = jOptWeightRelationships;
    }
    
    
	public int getjOptPopulationSize() {
		return jOptPopulationSize;
	}

	/**
	 * The result depends on the performance mode flag at call time: with it on, 300 is stored as
	 * 50; with it off, 300 is stored as 300. Setting performance mode afterwards does not revisit
	 * a size stored earlier.
	 */
	public void setjOptPopulationSize(int jOptPopulationSize) {
		if(this.isUsePerformanceMode()) {
			this.jOptPopulationSize = 50;
		}else {
			this.jOptPopulationSize = jOptPopulationSize;
		}
	}

	/**
	 * Not filled from the property map; it keeps 20 unless a caller sets it.
	 */
	public int getSampleSizeForSelection() {
		return sampleSizeForSelection;
	}

	public void setSampleSizeForSelection(int sampleSize) {
		this.sampleSizeForSelection = sampleSize;
	}
	
	public int getjOptGenerationCount() {
		return jOptGenerationCount;
	}

	public void setjOptGenerationCount(int jOptGenerationCount) {
		this.jOptGenerationCount = jOptGenerationCount;
	}

	public int getJoptNumIterations() {
		return joptNumIterations;
	}

	public void setJoptNumIterations(int joptNumIterations) {
		this.joptNumIterations = joptNumIterations;
	}

	public double getJoptT0() {
		return joptT0;
	}

	public void setJoptT0(double joptT0) {
		this.joptT0 = joptT0;
	}
	
	/**
	 * Filled by setJoptT0LoadedSnapshot, whose name differs from this getter's.
	 */
	public double getJoptT0LoadedSnapshotWithSolution() {
		return joptT0LoadedSnapshotWithSolution;
	}

	/**
	 * The parameter named joptT0 goes into the loaded-snapshot temperature, not into joptT0.
	 */
	public void setJoptT0LoadedSnapshot(double joptT0) {
		this.joptT0LoadedSnapshotWithSolution = joptT0;
	}

	public double getJoptRate() {
		return joptRate;
	}

	public void setJoptRate(double joptRate) {
		this.joptRate = joptRate;
	}

	public int getJoptNumRep() {
		return joptNumRep;
	}

	public void setJoptNumRep(int joptNumRep) {
		this.joptNumRep = joptNumRep;
	}

	public void setJoptNumSAOperatorReselects(int value) {
		this.numSAOperatorReselects = value;
	}
	
	public int getJoptNumSAOperatorReselects() {
		return numSAOperatorReselects;
	}

	public void setJoptNumGEOperatorReselects(int value) {
		this.numGEOperatorReselects = value;
	}
	
	public int getJoptNumGEOperatorReselects() {
		return numGEOperatorReselects;
	}
	
	/**
	 * The method and field keep the spelling realtion.
	 */
	public void setRealtionNetworkNestingLimit(int value) {
		this.realtionNetworkNestingLimit = value;
	}
	
	public int getRealtionNetworkNestingLimit() {
		return realtionNetworkNestingLimit;
	}

	public void setJoptIsSAOperatorReselect(boolean value) {
		this.isSAOperatorReselect = value;
	}
	
	public boolean isSAOperatorReselect() {
		return isSAOperatorReselect;
	}
	
	public void setJoptIsGEOperatorReselect(boolean value) {
		this.isGEOperatorReselect = value;
	}
	
	public boolean isGEOperatorReselect() {
		return isGEOperatorReselect;
	}
	
	public boolean isAutoCreateIdlePillar() {
		return autoCreateIdlePillar;
	}

	public void setAutoCreateIdlePillar(boolean autoCreateIdlePillar) {
		this.autoCreateIdlePillar = autoCreateIdlePillar;
	}
	
	public boolean isLockdownForUnchangedRoutes() {
		return isLockdownForUnchangedRoutes;
	}
	
	public void setLockdownForUnchangedRoutes(boolean isLockdownForUnchangedRoutes) {
		this.isLockdownForUnchangedRoutes = isLockdownForUnchangedRoutes;
	}
	
	/**
	 * Milliseconds as parsed from the Blockpillar startOffset key.
	 */
	public long getLockdownBlockPillarStartOffsetMillis() {
		return blockPillarStartOffsetMillis;
	}

	public void setLockdownBlockPillarStartOffsetMillis(long blockPillarStartOffsetMillis) {
		this.blockPillarStartOffsetMillis = blockPillarStartOffsetMillis;
	}

	public void setLockdownBlockPillarEndOffsetMillis(long blockPillarEndOffsetMillis) {
		this.blockPillarEndOffsetMillis = blockPillarEndOffsetMillis;
	}
	
	/**
	 * Milliseconds as parsed from the Blockpillar endOffset key.
	 */
	public long getLockdownBlockPillarEndOffsetMillis() {
		return blockPillarEndOffsetMillis;
	}
	
	/**
     * @return the jOptWeightUnPreferableResource
     */
    public double getjOptWeightUnPreferableResource() {
        return jOptWeightUnPreferableResource;
    }

    /**
     * @param jOptWeightUnPreferableResource the jOptWeightUnPreferableResource to set
     */
    public void setjOptWeightUnPreferableResource(double jOptWeightUnPreferableResource) {
        this.jOptWeightUnPreferableResource = jOptWeightUnPreferableResource;
    }

    public void setjOptEntityValidationCheck(boolean joptEntityValidationCheck) {
    	this.joptEntityValidationCheck = joptEntityValidationCheck;
    }
    
    public boolean isjOptEntityValidationCheck() {
    	return joptEntityValidationCheck;
    }

	public void setUseStrictModeInLastAutoFilterExecution(boolean isUseStrictModeInLastAutoFilterExecution) {
		this.isUseStrictModeInLastAutoFilterExecution = isUseStrictModeInLastAutoFilterExecution;
	}
	
	public boolean isUseStrictModeInLastAutoFilterExecution() {
		return this.isUseStrictModeInLastAutoFilterExecution;
	}
	
	public void setDoUseStrictFilterOnJobLevel(boolean isUseStrictFilterOnJobLevel) {
		this.isUseStrictFilterOnJobLevel = isUseStrictFilterOnJobLevel;
	}
	
	public boolean isUseStrictFilterOnJobLevel() {
		return this.isUseStrictFilterOnJobLevel;
	}
	
	public void setDoNormalAutoFilterExecution(boolean isNormalAutoFilterExecution) {
		this.isNormalAutoFilterExecution = isNormalAutoFilterExecution;
	}
	
	public boolean isNormalAutoFilterExecution() {
		return this.isNormalAutoFilterExecution;
	}
	
	public void setUsePostOptimizationAfterStrictFiltering(boolean isUsePostOptimizationAfterStrictFiltering) {
		this.isUsePostOptimizationAfterStrictFiltering = isUsePostOptimizationAfterStrictFiltering;
	}
	
	public boolean isUsePostOptimizationAfterStrictFiltering() {
		return this.isUsePostOptimizationAfterStrictFiltering;
	}
	
	public void setAutoFilterCanDisableNodeProtection(boolean isAutoFilterCanDisableNodeProtection) {
		this.isAutoFilterCanDisableNodeProtection = isAutoFilterCanDisableNodeProtection;
	}
	
	public boolean isAutoFilterCanDisableNodeProtection() {
		return this.isAutoFilterCanDisableNodeProtection;
	}
	
	public void setAutoFilterTryAvoidSplittingJoinedClusters(boolean isAutoFilterTryAvoidSplittingJoinedClusters) {
		this.isAutoFilterTryAvoidSplittingJoinedClusters = isAutoFilterTryAvoidSplittingJoinedClusters;
	}
	
	public boolean isAutoFilterTryAvoidSplittingJoinedClusters() {
		return this.isAutoFilterTryAvoidSplittingJoinedClusters;
	}
	
	public void setAutoFilterTryGracefulNodeFiltering(boolean isAutoFilterTryGracefulNodeFiltering) {
		this.isAutoFilterTryGracefulNodeFiltering = isAutoFilterTryGracefulNodeFiltering;
	}
	
	public boolean isAutoFilterTryGracefulNodeFiltering() {
		return this.isAutoFilterTryGracefulNodeFiltering;
	}
	
	/**
	 * Stores into isBeforeNodeFilteringResult; the getter below uses the Throw wording.
	 */
	public void setAutoFilterThrowBeforeFilteringResult(boolean isBeforeNodeFilteringResult) {
		this.isBeforeNodeFilteringResult = isBeforeNodeFilteringResult;
	}
	
	public boolean isAutoFilterThrowBeforeFilteringResult() {
		return this.isBeforeNodeFilteringResult;
	}
	
	/**
	 * Stores into isAfterNodeFilteringResult, read by isAutoFilterThrowAfterFilteringResult.
	 */
	public void setAutoFilterThrowAfterFilteringResult(boolean isAfterNodeFilteringResult) {
		this.isAfterNodeFilteringResult = isAfterNodeFilteringResult;
	}
	
	public boolean isAutoFilterThrowAfterFilteringResult() {
		return this.isAfterNodeFilteringResult;
	}

	public void setjOptWeightAfterEndAnchor(double jOptWeightAfterEndAnchor) {
		this.jOptWeightAfterEndAnchor = jOptWeightAfterEndAnchor;
	}
	
	public double getjOptWeightAfterEndAnchor() {
		return jOptWeightAfterEndAnchor;
	}
	
	/**
	 * Method names use Unlocated while the field is isDelocatedIdleTime.
	 */
	public void setIsUnlocatedIdleTime(boolean isDelocatedIdleTime) {
		this.isDelocatedIdleTime = isDelocatedIdleTime;
	}
	
	public boolean isUnlocatedIdleTime() {
		return this.isDelocatedIdleTime;
	}
	
	public void setInducedIdleEventsGeneratIdleTimeCost(boolean isInducedIdleEventsGeneratIdleTimeCost) {
		this.isInducedIdleEventsGeneratIdleTimeCost = isInducedIdleEventsGeneratIdleTimeCost;
	}
	
	public boolean isInducedIdleEventsGeneratIdleTimeCost() {
		return this.isInducedIdleEventsGeneratIdleTimeCost;
	}
	
	public void setAddInducedIdleTimeEventInsertionOperatorCoupling(boolean isAddInducedIdleTimeEventInsertionOperatorCoupling) {
		this.isAddInducedIdleTimeEventInsertionOperatorCoupling = isAddInducedIdleTimeEventInsertionOperatorCoupling;
	}
	
	public boolean isAddInducedIdleTimeEventInsertionOperatorCoupling() {
		return this.isAddInducedIdleTimeEventInsertionOperatorCoupling;
	}
	
	/**
	 * The value is kept in a field whose name marks it as seconds; the accessor names omit the
	 * unit.
	 */
	public void setInducedIdleEventsMinLength(int inducedIdleEventsMinLength) {
		this.inducedIdleEventsMinLengthSeconds = inducedIdleEventsMinLength;
	}
	
	public int getInducedIdleEventsMinLength() {
		return this.inducedIdleEventsMinLengthSeconds;
	}
	
	/**
	 * Also in seconds; default 7200 until readInOptiValues replaces it.
	 */
	public void setInducedIdleEventsMaxLength(int inducedIdleEventsMaxLength) {
		this.inducedIdleEventsMaxLengthSeconds = inducedIdleEventsMaxLength;
	}
	
	public int getInducedIdleEventsMaxLength() {
		return this.inducedIdleEventsMaxLengthSeconds;
	}
	
	public void setIsMovingEventNodes(boolean isMovingEventNodes) {
		this.isMovingEventNodes = isMovingEventNodes;
	}
	
	public boolean isMovingEventNodes() {
		return this.isMovingEventNodes;
	}
	
	public void setIsKeepZeroDriveForEventNodes(boolean isKeepZeroDriveForEventNodes) {
		this.isKeepZeroDriveForEventNodes = isKeepZeroDriveForEventNodes;
	}
	
	public boolean isKeepZeroDriveForEventNodes() {
		return this.isKeepZeroDriveForEventNodes;
	}
	
	/**
	 * @return the jOptWeightResourceLocationDrivingDistance
	 */
	public double getjOptWeightResourceLocationDrivingDistance() {
		return jOptWeightResourceLocationDrivingDistance;
	}

	/**
	 * @param jOptWeightResourceLocationDrivingDistance the jOptWeightResourceLocationDrivingDistance to set
	 */
	public void setjOptWeightResourceLocationDrivingDistance(double jOptWeightResourceLocationDrivingDistance) {
		this.jOptWeightResourceLocationDrivingDistance = jOptWeightResourceLocationDrivingDistance;
	}

	/**
	 * @return the jOptWeightResourceLocationDrivingTime
	 */
	public double getjOptWeightResourceLocationDrivingTime() {
		return jOptWeightResourceLocationDrivingTime;
	}

	/**
	 * @param jOptWeightResourceLocationDrivingTime the jOptWeightResourceLocationDrivingTime to set
	 */
	public void setjOptWeightResourceLocationDrivingTime(double jOptWeightResourceLocationDrivingTime) {
		this.jOptWeightResourceLocationDrivingTime = jOptWeightResourceLocationDrivingTime;
	}

	public void setGeOnProgressOutputPercentage(double value) {
		this.geOnProgressOutputPercentage = value;
	}
	
	public double getGeOnProgressOutputPercentage() {
		return geOnProgressOutputPercentage;
	}
	
	public void setSaOnProgressOutputPercentage(double value) {
		this.saOnProgressOutputPercentage = value;
	}
	
	public double getSaOnProgressOutputPercentage() {
		return saOnProgressOutputPercentage;
	}
	
	public int getOperator2OptThreshold() {
		return this.operator2OptThreshold;
	}
	
	public void setOperator2OptThreshold(int value) {
		this.operator2OptThreshold = value;
	}
	
	public void setjOptWeightDistanceVariationPattern(double jOptWeightDistanceVariationPattern) {
		this.jOptWeightDistanceVariationPattern = jOptWeightDistanceVariationPattern;
	}
	
	public double getjOptWeightDistanceVariationPattern() {
		return jOptWeightDistanceVariationPattern;
	}

	/**
	 * Filled directly in readInPopValues; no setter exists for either joint-visit value.
	 */
	public double getJointVisitDurationMaxRadiusMeter() {
		return jointVisitDurationMaxRadiusMeter;
	}
	
	public double getJointVisitDurationRouteTimeBonusFactor() {
		return jointVisitDurationRouteTimeBonusFactor;
	}
	
	public void setTryUsedCluster2Opt(boolean isTryUsedCluster2Opt) {
		this.isTryUsedCluster2Opt = isTryUsedCluster2Opt;
	}
	
	public boolean isTryUsedCluster2Opt() {
		return isTryUsedCluster2Opt;
	}

	public void setTryUsedClusterInsertion(boolean isTryUsedClusterInsertion) {
		this.isTryUsedClusterInsertion = isTryUsedClusterInsertion;
	}
	
	public boolean isTryUsedClusterInsertion() {
		return isTryUsedClusterInsertion;
	}
	
	public void setCleanupLostRelations(boolean isCleanupLostRelations) {
		this.isCleanupLostRelations = isCleanupLostRelations;
	}
	
	public boolean isCleanupLostRelations() {
		return isCleanupLostRelations;
	}
		
	/**
	 * Private, so the cost suppression flag is set only by readInPopValues.
	 */
	private void setCostSuppressionForInactiveFinalizedRoutes( boolean isCostSuppressionForInactiveFinalizedRoutes )	{
		this.isCostSuppressionForInactiveFinalizedRoutes = isCostSuppressionForInactiveFinalizedRoutes;
	}
	
	public boolean isCostSuppressionForInactiveFinalizedRoutes()	{
		return this.isCostSuppressionForInactiveFinalizedRoutes;
	}
	
	/**
	 * Private like the setter above; only readInPopValues changes this flag.
	 */
	private void setUseAverageCost( boolean useAverageCost )	{
		this.useAverageCost = useAverageCost;
	}
	
	public boolean isUseAverageCost()	{
		return this.useAverageCost;
	}
	
	/**
	 * Accepts any integer; readInAutoFilterValues passes the parsed
	 * collectivePenalization.maxImportance value.
	 */
	public void setAutoFilterImportanceThresholdForCollectivePenalization( int threshold )	{
		this.autoFilterImportanceThresholdForCollectivePenalization = threshold;
	}
	
	public int getAutoFilterImportanceThresholdForCollectivePenalization()	{
		return this.autoFilterImportanceThresholdForCollectivePenalization;
	}
	
	public void setPillarDropperAllowRescheduleWorkinghoursExceeded( boolean isPillarDropperAllowWorkinghoursExceedance )	{
		this.isPillarDropperAllowRescheduleWorkinghoursExceeded = isPillarDropperAllowWorkinghoursExceedance;
	}
	
	public boolean isPillarDropperAllowRescheduleWorkinghoursExceeded()	{
		return this.isPillarDropperAllowRescheduleWorkinghoursExceeded;
	}
	
	public void setPillarDropperAllowRescheduleMaxDistanceExceeded( boolean isPillarDropperAllowMaxDistanceExceedance )	{
		this.isPillarDropperAllowRescheduleMaxDistanceExceeded = isPillarDropperAllowMaxDistanceExceedance;
	}
	
	public boolean isPillarDropperAllowRescheduleMaxDistanceExceeded()	{
		return this.isPillarDropperAllowRescheduleMaxDistanceExceeded;
	}
	
	/**
	 * Should be set before setjOptPopulationSize runs, since that setter reads this flag;
	 * readInOptiValues keeps that order.
	 */
	public void setIsUsePerformanceMode( boolean usePerformanceMode )	{
		joptSettingUsePerformanceMode = usePerformanceMode;
	}
	
	public boolean isUsePerformanceMode()	{
		return joptSettingUsePerformanceMode;
	}
	
	/**
	 * Private; only readInOptiValues changes this flag, though isPenlalizeZoneCodeCrossing is
	 * public.
	 */
	private void setIsPenlalizeZoneCodeCrossing( boolean isPenlalizeZoneCodeCrossing )	{
		this.isPenlalizeZoneCodeCrossing = isPenlalizeZoneCodeCrossing;
	}
	
	public boolean isPenlalizeZoneCodeCrossing()	{
		return this.isPenlalizeZoneCodeCrossing;
	}

	/**
	 * @return the doReassignNodesOnStartup
	 */
	public boolean isDoReassignNodesOnStartup() {
		return doReassignNodesOnStartup;
	}

	/**
	 * @param doReassignNodesOnStartup the doReassignNodesOnStartup to set
	 */
	public void setDoReassignNodesOnStartup(boolean doReassignNodesOnStartup) {
		this.doReassignNodesOnStartup = doReassignNodesOnStartup;
	}

	/**
	 * @return the doReassignResourcesOnStartup
	 */
	public boolean isDoReassignResourcesOnStartup() {
		return doReassignResourcesOnStartup;
	}

	/**
	 * @param doReassignResourcesOnStartup the doReassignResourcesOnStartup to set
	 */
	public void setDoReassignResourcesOnStartup(boolean doReassignResourcesOnStartup) {
		this.doReassignResourcesOnStartup = doReassignResourcesOnStartup;
	}

	/**
	 * Private like the crossing flag setter, so the multiplier, default 1.0, is changed only by
	 * the property read.
	 */
	private void setPenlalizeZoneCodeCrossingMultiplier( double penlalizeZoneCodeCrossingMultiplier )	{
		this.penlalizeZoneCodeCrossingMultiplier = penlalizeZoneCodeCrossingMultiplier;
	}
	
	public double getPenlalizeZoneCodeCrossingMultiplier()	{
		return this.penlalizeZoneCodeCrossingMultiplier;
	}
}

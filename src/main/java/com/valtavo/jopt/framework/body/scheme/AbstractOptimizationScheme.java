/*
 * Holds the shared state of an optimization scheme and builds its cost assessor lazily. That state
 * is the owning optimization, the ordered algorithm list, the cost assessor, the auto filter and
 * optional scheme-level default properties. The first getCostAssessor call on an unprepared scheme
 * runs prepareScheme. That merges scheme defaults with user properties, hands user properties to
 * the property provider, then calls initAssessor to build a DefaultEntityCostAssessor from the
 * four restriction lists plus an AutoFilter bound to it. The concrete schemes call getCostAssessor
 * at the start of create(), wire their algorithms around the assessor and end with the postCreate
 * hook; the isPrepared flag keeps preparation to one run.
 */
package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.autofilter.AutoFilterRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.joblevel.IEntityCostAssessorJobRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.joblevel.relationnetwork.RelationNetworkRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.batch.IEntityBatchRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.batch.MultiConstraintRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.DrivingLimitRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.IEntityCostAssesorNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeCapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeDepotRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.FirstLastNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeTimeWindowRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.ZoneCodeCrossingRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.constraint.ConstraintNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom.ICustomNodeLevelRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.ColorCapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.CapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.CompactnessByElementCountRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.EmptyLoadRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.FixCostRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.IEntityCostAssessorRouteRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.MaxDistanceRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.ProductionCostRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.RouteOvertimeCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.custom.ICustomRouteLevelRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.routecluster.JointVisitRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.variance.DistanceVariationRestriction;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.filter.auto.IAutoFilterStepManager;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * While an algorithm describes HOW a solution is found, an optimization scheme describes
 * WHAT algorithms can find the solution and IN WHICH ORDER those algorithms
 * are supposed to run.
 */
public abstract class AbstractOptimizationScheme implements IOptimizationScheme {
	
	private final static Logger debuglogger = LogManager.getLogger(AbstractOptimizationScheme.class);

	//The optimization this scheme belongs to
	private final IOptimization optimization;
	/**
	 * Algorithms in run order; null until a subclass's create() calls setOptimizationAlgorithms,
	 * and the getter hands back that same list object.
	 */
	private List<IOptimizationAlgorithm> orderedOptimizationAlgorithms;
	/**
	 * Built by initAssessor during preparation; while it is null, getCostAssessor takes that as
	 * the signal to prepare the scheme.
	 */
	private IEntityCostAssessor costAssessor;
	
	/**
	 * Created in initAssessor next to the assessor; its getter does not trigger preparation, so it
	 * stays null unless getCostAssessor or prepareScheme ran first.
	 */
	private IAutoFilterStepManager autoFilter;
	
	
	/**
	 * Guards both prepareScheme and initAssessor: once true, both return at once without
	 * rebuilding anything.
	 */
	private boolean isPrepared = false;
	//override default properties
	private Properties customDefaultProperties = null;
	
	
	/**
	 * Preparation later reads the optimization's properties, node connector and unassign manager,
	 * so a null argument is rejected here with IllegalStateException.
	 */
	protected AbstractOptimizationScheme(final IOptimization optimization) {
		if(optimization == null) {
			throw new IllegalStateException("Optimization cannot be null.");
		}
		this.optimization = optimization;
	}
	
	/**
	 * Hook called at the end of create().
	 */
	@Override
	public void postCreate() {
	}
	
	
	/**
	 * Setting false lets a later prepareScheme call run again; getCostAssessor only re-prepares
	 * when the assessor field is also null.
	 */
	@Override
	public void setIsPrepared(boolean isPrepared) {
		this.isPrepared = isPrepared;
	}
	
	@Override
	public boolean isPrepared() {
		return this.isPrepared;
	}

	@Override
	public IOptimization getOptimization() {
		return this.optimization;
	}
	
	@Override
	public List<IOptimizationAlgorithm> getOptimizationAlgorithms() {
		return this.orderedOptimizationAlgorithms;
	}
	
	/**
	 * Can be null.
	 */
	@Override
	public IEntityCostAssessor getCostAssessor() {
		
		if(this.costAssessor == null && getOptimization() == null)
			debuglogger.debug("CostAssessor and optimization in scheme is null.");
		
		// Lazy path: the first call on an unprepared scheme builds the assessor, so callers such
		// as create() need no separate preparation step.
		if(this.costAssessor==null && getOptimization()!=null) {
			debuglogger.debug("CostAssessor is null but optimization in scheme is present. Trying to create CostAsssor on the fly.");
			//create it on the fly
			prepareScheme(getOptimization());
			// Marks the scheme prepared after the attempt, so later calls return the field
			// directly instead of trying again.
			this.setIsPrepared(true);
		}
		
		// Stays null if prepareScheme returned early, for example when the optimization holds a
		// different scheme.
		return costAssessor;
	}


	@Override
	public void prepareScheme(IOptimization opti) {
		
		// A repeated call is a no-op, so properties are merged and the assessor built at most once
		// per prepared state.
		if(isPrepared())
			return;
		
		// Preparation reads and writes through opti.getOptimizationScheme(), so it proceeds only
		// when that is this instance; otherwise it logs and leaves the assessor unbuilt.
		if(this != opti.getOptimizationScheme()) {
			debuglogger.error("Optization must have this scheme attached.");
			return;
		}
		
		// Supplies a NodeUnassigner when none is set, because initAssessor passes this manager on
		// to the assessor.
		if(opti.getUnassignNodeManager() == null)
			opti.setUnassignNodeManager(new NodeUnassigner(opti));
		
		//Custom default setup props (scheme-based)
		Optional<Properties> customDefaultProps = opti.getOptimizationScheme().getCustomDefaultProperties();
		// Example: scheme defaults {a=1, b=2} with user properties {a=5} merge to {a=5, b=2},
		// because putAll runs after the copy and overwrites matching keys.
		if(customDefaultProps.isPresent()) {
			//override setup based on default props provided by scheme
			Properties setupProps = customDefaultProps.get();
			
			Properties defaultProps = new Properties();
			// The casts require every key and value in the scheme defaults to be a String; any
			// other type throws ClassCastException. Copying into a new Properties keeps the user
			// overlay out of the scheme's own object.
			setupProps.forEach( (k,v) -> {
				defaultProps.setProperty((String)k,(String)v);
			});
			
			/**
			 * User properties overwrite the defaults of the scheme. Both sets
			 * are merged at this point into one set.
			 */
			Optional<Properties> userSetup = opti.getUserProperties();
			userSetup.ifPresent(props -> defaultProps.putAll(props)); //overload with user properties
			// The merged set is added to the optimization only when scheme defaults exist;
			// otherwise nothing is added here.
			opti.addElement(defaultProps);
		}
		
		//invoke user properties at this point
		opti.getUserProperties().ifPresent(props -> opti.getOptimizationSetup().getPropertyProvider().invokeUserProperties(props));
		
		//build actual assessor
		opti.getOptimizationScheme().initAssessor(opti.getOptimizationSetup().getPropertyProvider(), opti.getNodeConnector(), opti.getUnassignNodeManager());;
		// Must come after initAssessor, since initAssessor returns without building anything once
		// the scheme is marked prepared.
		this.setIsPrepared(true);
	}
	
	
	@Override
	public IAutoFilterStepManager getAutoFilter() {
		return autoFilter;
	}

	@Override
	public void setAutoFilter(IAutoFilterStepManager filter) {
		this.autoFilter = filter;
	}
	
	@Override
	public void setOptimizationAlgorithms(List<IOptimizationAlgorithm> orderedOptimizationAlgorithms) {
		this.orderedOptimizationAlgorithms = orderedOptimizationAlgorithms;
	}
	
	@Override
	public void setCostAssessor(final IEntityCostAssessor costAssessor) {
		this.costAssessor = costAssessor;
	}
	
	@Override
	public void initAssessor(final IPropertyProvider propertyProvider, final INodeEdgeConnector connector, final INodeUnassigner unassignManager) {
		// When reached from prepareScheme the flag is still false; a direct call on an already
		// prepared scheme does nothing.
		if(this.isPrepared())
			return;
		
		// Each of these getters can be overridden to change the restriction sets; the defaults
		// below always return a present, non-empty list.
		Optional<List<IEntityCostAssesorNodeRestriction>> optListNodeRestrictions = getAssessorNodeRestrictions(propertyProvider, connector);
		Optional<List<IEntityCostAssessorRouteRestriction>> optRouteRestrictions = getAssessorRouteRestrictions(propertyProvider, connector);
		Optional<List<IEntityBatchRestriction>> optMultiRouteRestrictions = getAssessorMultiRouteRestrictions(propertyProvider, connector);
		Optional<List<IEntityCostAssessorJobRestriction>> optJobRestrictions = getAssessorJobRestrictions(propertyProvider, connector);
		
		// The four restriction lists are passed in node, route, multi-route, job order after the
		// property provider, connector and unassign manager.
		IEntityCostAssessor costAssessor = new DefaultEntityCostAssessor(propertyProvider, 
				connector, unassignManager, Optional.empty(), optListNodeRestrictions, optRouteRestrictions, optMultiRouteRestrictions, optJobRestrictions);
		
		// The field must be set before getCostAssessor is called two lines down; with it still
		// null and the flag still false, that call would re-enter prepareScheme and recurse.
		setCostAssessor(costAssessor); //setup in scheme to hold data for optimization
		costAssessor.getEntityCostAssessorHelper().setOptimization(this.getOptimization());
		// The filter wraps the assessor just stored; getAutoFilter returns this one instance,
		// which subclasses register on several algorithms.
		setAutoFilter(new com.valtavo.jopt.member.unit.filter.auto.AutoFilter(this.getCostAssessor(), this.getOptimization()));
	}

	/**
	 * Attaches the restriction to the cost assessor, if one is present.
	 */
	@Override
	public void attachCustomNodeLevelRestriction(ICustomNodeLevelRestriction nodeLevelRestrition) {
		// getCostAssessor prepares the scheme on first use, so this check normally fails only when
		// preparation could not run, such as when the optimization holds another scheme.
		if(this.getCostAssessor() != null)
			this.getCostAssessor().attachCustomNodeLevelRestriction(nodeLevelRestrition);
	}
	/**
	 * Attaches the restriction to the cost assessor, if one is present.
	 */
	@Override
	public void attachCustomRouteLevelRestriction(final ICustomRouteLevelRestriction routeLevelRestrition) {
		if(this.getCostAssessor() != null)
			this.getCostAssessor().attachCustomRouteLevelRestriction(routeLevelRestrition);
	}
	
	/**
	 * Creates the default node level restrictions.
	 */
	@Override
	public Optional<List<IEntityCostAssesorNodeRestriction>> getAssessorNodeRestrictions(final IPropertyProvider propertyProvider, final INodeEdgeConnector connector) {
		
		// Eight default node restrictions, each built from the property provider; only
		// AutoFilterRestriction also gets the connector. Every call makes a new list with new
		// instances.
		List<IEntityCostAssesorNodeRestriction> restrictions = new ArrayList<>();
		
		restrictions.add(new NodeTimeWindowRestriction(propertyProvider));
		
		restrictions.add(new NodeCapacityRestriction(propertyProvider));
		
		restrictions.add(new NodeDepotRestriction(propertyProvider));
		
		restrictions.add(new FirstLastNodeRestriction(propertyProvider));
		
		restrictions.add(new ConstraintNodeRestriction(propertyProvider));
		
		restrictions.add(new DrivingLimitRestriction(propertyProvider));
		
		restrictions.add(new AutoFilterRestriction(propertyProvider, connector));
		
		restrictions.add(new ZoneCodeCrossingRestriction(propertyProvider));
		
		return Optional.of(restrictions);
	}
	
	/**
	 * Creates the default route level restrictions.
	 */
	@Override
	public Optional<List<IEntityCostAssessorRouteRestriction>> getAssessorRouteRestrictions(final IPropertyProvider propertyProvider, final INodeEdgeConnector connector) {

		// Ten default route restrictions, all built from the property provider alone and kept in
		// insertion order.
		List<IEntityCostAssessorRouteRestriction> restrictions = new ArrayList<>();

		restrictions.add(new MaxDistanceRestriction(propertyProvider));
		
		restrictions.add(new RouteOvertimeCostAssessor(propertyProvider));

		restrictions.add(new CapacityRestriction(propertyProvider));
		
		restrictions.add(new FixCostRestriction(propertyProvider));
		
		restrictions.add(new CompactnessByElementCountRestriction(propertyProvider));
		
		restrictions.add(new ColorCapacityRestriction(propertyProvider));
		
		restrictions.add(new EmptyLoadRestriction(propertyProvider));
		
		restrictions.add(new DistanceVariationRestriction(propertyProvider));

		restrictions.add(new JointVisitRestriction(propertyProvider));
		
		restrictions.add(new ProductionCostRestriction(propertyProvider));
		
		return Optional.of(restrictions);
	}
	
	/**
	 * Creates the default multi route restrictions.
	 */
	@Override
	public Optional<List<IEntityBatchRestriction>> getAssessorMultiRouteRestrictions(final IPropertyProvider propertyProvider, final INodeEdgeConnector connector) {
		
		// Only one default multi-route restriction.
		List<IEntityBatchRestriction> restrictions = new ArrayList<>();

		restrictions.add(new MultiConstraintRestriction(propertyProvider));
		
		return Optional.of(restrictions);
	}
	
	/**
	 * Creates the default job level restrictions.
	 */
	@Override
	public Optional<List<IEntityCostAssessorJobRestriction>> getAssessorJobRestrictions(final IPropertyProvider propertyProvider, final INodeEdgeConnector connector) {
		
		// Only one default job-level restriction.
		List<IEntityCostAssessorJobRestriction> restrictions = new ArrayList<>();
		
		restrictions.add(new RelationNetworkRestriction(propertyProvider));
		
		return Optional.of(restrictions);
	}

	@Override
	public void setCustomDefaultProperties(Properties customDefaultProperties) {
		// Must be set before preparation to have any effect, since prepareScheme reads these
		// properties only once.
		this.customDefaultProperties = customDefaultProperties;
	}

	@Override
	public Optional<Properties> getCustomDefaultProperties() {
		// Empty when no defaults were set, which makes prepareScheme skip the merge.
		return Optional.ofNullable(this.customDefaultProperties);
	}
	
}

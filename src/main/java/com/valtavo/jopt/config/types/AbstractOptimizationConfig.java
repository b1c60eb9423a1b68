package com.valtavo.jopt.config.types;

import com.valtavo.jopt.config.types.ext.ICheckConfigExtension;
import com.valtavo.jopt.framework.body.scheme.helper.AbstractHeuristicOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.body.scheme.helper.ConstructionOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.body.scheme.helper.HeuristicOptimizationAlgorithmConfig;
import com.valtavo.jopt.member.bucket.route.LogicEntityRouteFlag;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem.ScheduleStatus;
import com.valtavo.jopt.member.unit.color.NodeColorConstants;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement.SkillInfoCostModel;
import com.valtavo.jopt.member.unit.condition.node.MagnetoNodeConstraint.NodeOrder;
import com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseConstraint.SkillWithExpertiseCostModel;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.time.DateDef;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.relation.node2node.AbstracNode2NodeRelation;
import com.valtavo.jopt.member.unit.zonemanager.ZoneConnection;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.collect.ImmutableMap;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Value;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * The central configuration and result envelope for the JOpt.TourOptimizer engine.
 *
 * <p>An {@code OptimizationConfig} encapsulates the complete specification of a route-optimization
 * problem — including geographic or event-based <em>nodes</em> to be visited, mobile <em>resources</em>
 * (vehicles, technicians, drivers) that perform the visits, temporal constraints (opening hours,
 * working hours), spatial constraints (distances, zone boundaries), skill-matching qualifications,
 * node relations, and element-to-element connection data. When submitted to the optimizer, this
 * object represents the <em>input</em>.</p>
 *
 * <p>After optimization completes, the same structure is returned enriched with a {@link Solution}
 * containing the computed routes, scheduling details, violation diagnostics, and summary headers.
 * In Fire-and-Forget (FAF) mode the config is persisted to a database and can be retrieved by its
 * system-generated {@code id} or {@code jobId}.</p>
 *
 * <p>An optional <em>extension</em> (generic type parameter {@code EXT}) carries environment-specific
 * settings such as license keys, persistence configuration, and timeout policies.</p>
 *
 * @param <EXT> The extension type. In the REST/Docker variant this is typically {@code JSONConfig}.
 *
 * @see Solution
 * @see Node
 * @see Resource
 * @see NodeRelation
 * @see ElementConnection
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "OptimizationConfig",
		description = "The central configuration and result envelope for the JOpt.TourOptimizer engine."
				+ " An OptimizationConfig encapsulates the complete specification of a route-optimization problem"
				+ " — including geographic or event-based nodes to be visited, mobile resources (vehicles, technicians, drivers)"
				+ " that perform the visits, temporal constraints (opening hours, working hours), spatial constraints (distances, zone boundaries),"
				+ " skill-matching qualifications, node relations, and element-to-element connection data."
				+ " When submitted to the optimizer, this object represents the input. After optimization completes, the same structure"
				+ " is returned enriched with a Solution containing the computed routes, scheduling details, violation diagnostics,"
				+ " and summary headers. In Fire-and-Forget (FAF) mode the config is persisted to a database and can be retrieved"
				+ " by its system-generated id or jobId. An optional extension (generic type parameter EXT) carries environment-specific"
				+ " settings such as license keys, persistence configuration, and timeout policies.")
@JsonDeserialize(as = OptimizationConfig.class)
@JsonSerialize(as = OptimizationConfig.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractOptimizationConfig<EXT> implements IOptimizationConfig<EXT> {

	@JsonProperty("optimizationStatus")
	@Schema(name = "optimizationStatus", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "The lifecycle status of this optimization run. Populated by the optimizer upon completion"
		+ " or failure. Contains a status tag (SUCCESS_WITH_SOLUTION, SUCCESS_WITHOUT_SOLUTION, ERROR, UNKNOWN),"
		+ " a human-readable description, and an error message if applicable."
		+ " Not present in the input — returned exclusively in result snapshots.")
	@Value.Parameter
	public abstract Optional<OptimizationStatus> optimizationStatus();

	/**
	 * Assigned when the snapshot is stored. An input config normally leaves it empty, and nothing
	 * in this class checks or uses it.
	 */
	@JsonProperty("id")
	@Schema(name = "id", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		example = "626ba175a9d4fa6d6beec158",
		description = "A system-generated unique identifier assigned by the persistence layer"
		+ " (e.g. MongoDB ObjectId). This field is read-only and will be populated automatically"
		+ " when the optimization snapshot is stored in the database. Clients may use this value"
		+ " together with the creator field to retrieve or reference a specific persisted snapshot.")
	@Value.Parameter
	public abstract Optional<String> id();

	/**
	 * A boxed epoch-millisecond value inside an Optional. Empty means no timestamp was recorded,
	 * which is not the same as zero.
	 */
	@JsonProperty("createdTimeStamp")
	@Schema(name = "createdTimeStamp", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "An epoch-millisecond timestamp recording when this optimization snapshot was created."
		+ " Populated automatically by the server at persistence time. Used for chronological ordering"
		+ " and expiry management Do not set this field in the input — it will be overwritten.")
	@Value.Parameter
	public abstract Optional<Long> createdTimeStamp();

	/**
	 * Separate from the creatorSetting of the extension; nothing in this class copies one into the
	 * other.
	 */
	@JsonProperty("creator")
	@Schema(name = "creator", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		example = "11aa65b13c2a6d34f8727e82e403ce869e3bba1d35c45c595e8cc5ce5e74e57a",
		description = "A tenant-scoped identifier for the entity that submitted this optimization."
		+ " Typically derived as a SHA-256 hash of the creator name supplied in the request's creatorSetting."
		+ " Used as the primary scoping key for database queries — all persistence read operations require the creator to match,"
		+ " ensuring tenant isolation in multi-tenant deployments."
		+ " Populated automatically by the server; do not set this field in the input.")
	@Value.Parameter
	public abstract Optional<String> creator();

	/**
	 * Free text. No format or uniqueness rule is applied here.
	 */
	@JsonProperty("ident")
	@Schema(name = "ident", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		example = "JOpt-Run-603886271000",
		description = "A user-defined, human-readable label for this optimization run."
		+ " Useful for distinguishing runs in database queries and audit logs (e.g. 'Weekly-Route-Plan-CW42' or 'NightShift-Berlin')."
		+ " If not provided, the server generates a default identifier based on a timestamp."
		+ " Note: this field is stored as unencrypted metadata even when payload encryption is enabled"
		+ " — avoid embedding sensitive business information.")
	@Value.Parameter
	public abstract Optional<String> ident();

	/**
	 * The schema marks this as required, but a missing list is read as empty, and an empty node
	 * list passes check().
	 */
	@JsonProperty("nodes")
	@Schema(name = "nodes", requiredMode = Schema.RequiredMode.REQUIRED,
		description = "The list of nodes (work items, customer locations, or events) to be scheduled and assigned to resources."
		+ " Each node defines a geographic or event-based location, one or more opening-hour windows,"
		+ " a required visit duration, and optional constraints (skill requirements, resource bindings, priority, pickup-and-delivery loads)."
		+ " Every node id must be globally unique across all nodes and resources in this configuration.")
	@Value.Parameter
	public abstract List<Node> nodes();

	/**
	 * As with nodes, a missing list is empty. Resource ids share one uniqueness set with node ids
	 * in check().
	 */
	@JsonProperty("resources")
	@Schema(name = "resources", requiredMode = Schema.RequiredMode.REQUIRED,
		description = "The list of resources (vehicles, drivers, technicians, or other mobile agents) available to visit the defined nodes."
		+ " Each resource specifies a home position, one or more working-hour windows, maximum working time and distance constraints,"
		+ " optional qualifications (skills), an optional alternate destination, and overnight-stay policies."
		+ " Resource ids must be globally unique across all elements.")
	@Value.Parameter
	public abstract List<Resource> resources();

	/**
	 * Empty when absent. The node ids named in relations are plain strings and are not resolved
	 * against nodes() in this class.
	 */
	@JsonProperty("nodeRelations")
	@Schema(name = "nodeRelations", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "The list of inter-node relations that impose ordering or co-assignment constraints between nodes."
		+ " Supported relation types include SAME_ROUTE (nodes must be on the same route),"
		+ " SAME_VISITOR (nodes must be served by the same resource),"
		+ " DIFFERENT_ROUTE (nodes must not share a route),"
		+ " and relative time-window relations that enforce temporal precedence (e.g. node A must be visited before node B within a defined time gap).")
	@Value.Parameter
	public abstract List<NodeRelation> nodeRelations();

	/**
	 * Empty when absent. The element ids inside each connection are plain strings and are not
	 * looked up here.
	 */
	@JsonProperty("elementConnections")
	@Schema(name = "elementConnections", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "Pre-computed pairwise connections between elements (nodes and resources)."
		+ " Each connection specifies the travel distance and time between a source and a target element,"
		+ " optionally including time-dependent traffic profiles via connectionByTime."
		+ " If connections are not provided, the optimizer falls back to a Haversine-based distance approximation"
		+ " or a configured backup connector. Providing accurate connections significantly improves solution quality."
		+ " In persisted results, this list may be omitted to conserve storage (controlled via saveConnections).")
	@Value.Parameter
	public abstract List<ElementConnection> elementConnections();

	/**
	 * Empty when absent. The zone pairs are taken as given.
	 */
	@JsonProperty("zoneConnections")
	@Schema(name = "zoneConnections", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "Zone connections define penalties or restrictions for crossing geographic zone boundaries"
		+ " (e.g. bridge tolls, tunnel crossings, or administrative borders)."
		+ " Each ZoneConnection specifies a pair of zone numbers and an associated crossing cost."
		+ " When a route transitions between zones, the optimizer accumulates these costs,"
		+ " which discourages unnecessary zone crossings and promotes geographically cohesive routes.")
	@Value.Parameter
	public abstract List<ZoneConnection> zoneConnections();

	/**
	 * Optional as a whole. When present, its own dictionary list defaults to empty.
	 */
	@JsonProperty("typeDictionaries")
	@Schema(name = "typeDictionaries", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "Optional lookup dictionaries that map integer-based type identifiers to human-readable type names."
		+ " Used in conjunction with BitType qualifications and constraints to translate compact bitset representations"
		+ " into meaningful skill or category labels for reporting and debugging purposes.")
	@Value.Parameter
	public abstract Optional<TypeDictionaries> typeDictionaries();

	/**
	 * OptimizationOptions has its own check, which rejects a convergenceThreshold below 1, so such
	 * options cannot be part of a built config.
	 */
	@JsonProperty("optimizationOptions")
	@Schema(name = "optimizationOptions", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "Runtime configuration for the optimization engine. Contains a key-value property map"
		+ " that controls solver behavior — including iteration counts, algorithm weights, CPU core allocation,"
		+ " cost function tuning, and convergence criteria. Additionally, an optional optimizationSchemeOptions"
		+ " object can specify the exact construction and heuristic algorithm pipeline to execute."
		+ " If omitted, the optimizer uses its built-in defaults.")
	@Value.Parameter
	public abstract Optional<OptimizationOptions> optimizationOptions();

	/**
	 * Described as output-only, but a value sent in is read and kept like any other attribute.
	 */
	@JsonProperty("coreBuildOptions")
	@Schema(name = "coreBuildOptions", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "Read-only metadata populated by the JOpt core library after an optimization run."
		+ " Contains build properties such as the core library version, build timestamp, and Java runtime version."
		+ " Useful for diagnostics, reproducibility audits, and support-ready bug reports."
		+ " Do not set this field in the input — it is output-only.")
	@Value.Parameter
	public abstract Optional<CoreBuildOptions> coreBuildOptions();

	/**
	 * The same field carries either the warm-start input or the computed result; this class does
	 * not tell them apart.
	 */
	@JsonProperty("solution")
	@Schema(name = "solution", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "The optimization solution. In a result snapshot, this contains the computed route assignments,"
		+ " scheduling details per node, violation reports, and summary headers (cost, distance, time)."
		+ " When provided as input (warm start), the optimizer uses this solution as its initial starting point"
		+ " and attempts to improve upon it. This enables incremental re-optimization, manual plan adjustments,"
		+ " and 'continue where we left off' workflows. If omitted in the input, the optimizer constructs"
		+ " a solution from scratch using its construction heuristic.")
	@Value.Parameter
	public abstract Optional<Solution> solution();

	/**
	 * If the extension implements ICheckConfigExtension, check() passes it the whole config after
	 * the id check has run.
	 */
	@JsonProperty("extension")
	@Schema(name = "extension", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		description = "A generic extension object that carries environment-specific configuration"
		+ " outside the core optimization model. In the REST/Docker variant (where EXT = JSONConfig),"
		+ " this typically includes: the license key setting (keySetting), persistence settings for Fire-and-Forget mode"
		+ " (persistenceSetting with MongoDB configuration, encryption secrets, stream persistence strategies,"
		+ " and TTL expiry), a creator setting for tenant identification, and a timeout duration."
		+ " The extension is stripped of sensitive fields (e.g. keySetting) before the result is persisted to the database.")
	@Value.Parameter
	public abstract Optional<EXT> extension();

	/**
	 * Retrieve a map of the {@link Resource}s in this optimization run, keyed by their unique identifiers.
	 */
	@JsonProperty("resourcesMap")
	@JsonIgnore
	@Value.Derived
	public ImmutableMap<String, Resource> resourcesMap() {
		// Derived values are computed once when the instance is built and are kept out of JSON by
		// @JsonIgnore. The merge function keeps the first resource on a duplicate id instead of
		// throwing here; duplicate ids are reported by check().
		return resources().stream().collect(ImmutableMap.toImmutableMap(Resource::id, Function.identity(), (first, second) -> first));
	}

	/**
	 * Retrieve a map of the {@link Node}s in this optimization run, keyed by their unique identifiers.
	 */
	@JsonProperty("nodesMap")
	@JsonIgnore
	@Value.Derived
	public ImmutableMap<String, Node> nodesMap() {
		// Same merge rule for nodes. On a duplicate id the first node wins in the map, while both
		// stay in nodes().
		return nodes().stream().collect(ImmutableMap.toImmutableMap(Node::id, Function.identity(), (first, second) -> first));
	}

	/**
	 * Runs whenever an instance is built, including builder output and with* copies, so every copy
	 * passes the same rules.
	 */
	@Value.Check
	protected void check() {
		// Collects every failed condition, so one pass reports all duplicate ids together instead
		// of stopping at the first.
		var errors = new ConfigConditions.ErrorAccumulator();
		// One set serves both nodes and resources, so a node and a resource with the same id clash
		// just like two nodes would.
		var ids = new HashSet<String>();
		// Set.add returns false for an id already seen. Example: nodes "A" and "B" plus resource
		// "A" give one message, "Element id A is not unique".
		nodes().forEach(n -> errors.add(ids.add(n.id()), "Element id " + n.id() + " is not unique"));
		// Resources are added after nodes, so in a node/resource clash the message is produced
		// while walking the resources.
		resources().forEach(r -> errors.add(ids.add(r.id()), "Element id " + r.id() + " is not unique"));
		// The collected id errors are handled before the extension is consulted below.
		errors.check();
		// An extension that checks the config gets the whole config.
		extension().filter(ICheckConfigExtension.class::isInstance)
				.ifPresent(ext -> ((ICheckConfigExtension) ext).checkConfig(this));
	}

	/**
	 * A count-based per-color limit used by AbsoluteNodeColorMultiRouteConstraint. All three
	 * fields are mandatory and none has a default, so a missing one fails the build.
	 */
	@JsonDeserialize(as = AbsoluteNodeColorCapacity.class)
	@JsonSerialize(as = AbsoluteNodeColorCapacity.class)
	@Value.Immutable
	public abstract static class AbstractAbsoluteNodeColorCapacity {

		@JsonProperty(
			value = "nodeColor",
			required = true)
		@Value.Parameter
		public abstract NodeColor nodeColor();

		/**
		 * minUsage and maxUsage are whole counts, unlike the double ratio in NodeColorCapacity.
		 */
		@JsonProperty(
			value = "minUsage",
			required = true)
		@Value.Parameter
		public abstract int minUsage();

		@JsonProperty(
			value = "maxUsage",
			required = true)
		@Value.Parameter
		public abstract int maxUsage();
	}

	/**
	 * Multi-route constraint that enforces per-color node capacities using absolute (count-based) limits.
	 * The constraint is mirrored across multiple working hours of a resource.
	 */
	@JsonTypeName("AbsoluteNodeColorMultiRouteConstraint")
	@Schema(name = "AbsoluteNodeColorMultiRouteConstraint",
		description = "A multi-route constraint that enforces per-color capacity limits across multiple working hours of a resource, using absolute (count-based) limits.")
	@JsonDeserialize(as = AbsoluteNodeColorMultiRouteConstraint.class)
	@JsonSerialize(as = AbsoluteNodeColorMultiRouteConstraint.class)
	@Value.Immutable
	public abstract static class AbstractAbsoluteNodeColorMultiRouteConstraint implements ConstraintType {

		/**
		 * The mirroring configuration that maps this constraint across working-hour boundaries.
		 */
		@JsonProperty(
			value = "mirrorItem",
			required = true
		)
		@Schema(
			description = "The mirroring configuration that maps this constraint across working-hour boundaries.",
			name = "mirrorItem",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract IntegerMultiConstraintHelperItem mirrorItem();

		/**
		 * The per-color capacity limits (absolute count-based) enforced by this multi-route constraint.
		 */
		@JsonProperty("absoluteNodeColorCapacities")
		@Schema(
			description = "The per-color capacity limits (absolute count-based) enforced by this multi-route constraint.",
			name = "absoluteNodeColorCapacities",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract List<AbsoluteNodeColorCapacity> absoluteNodeColorCapacities();

		/**
		 * The typeName of the object
		 */
		@Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "AbsoluteNodeColorMultiRouteConstraint",
			example = "AbsoluteNodeColorMultiRouteConstraint"
		)
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal the @JsonTypeName value above; change both strings together.
			return "AbsoluteNodeColorMultiRouteConstraint";
		}
	}

	/**
	 * A node constraint that binds specific resources as the only eligible visitors.
	 * Only the listed resources may visit this node (hard) or are preferred with penalty
	 * for others (soft). Priority determines preference order among bound resources.
	 */
	@JsonTypeName("BindingResource")
	@Schema(
		name = "BindingResourceConstraint",
		description = "A node constraint that binds specific resources as the only eligible visitors. "
		+ "Only the listed resources may visit this node (hard) or are preferred with penalty "
		+ "for others (soft). Priority determines preference order among bound resources."
	)
	@JsonDeserialize(as = BindingResourceConstraint.class)
	@JsonSerialize(as = BindingResourceConstraint.class)
	@Value.Immutable
	public abstract static class AbstractBindingResourceConstraint implements ConstraintType {

		/**
		 * The resources that can be choosen to visit a certain node.
		 */
		@JsonProperty("resources")
		@Schema(
			description = "The resources that can be choosen to visit a certain node.",
			name = "resources",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<ResourceWithPriority> resources();

		/**
		 * The typeName of the object
		 */
		@Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "BindingResource",
			example = "BindingResource")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName. The schema name BindingResourceConstraint only names the
			// documented model, while JSON carries the short tag.
			return "BindingResource";
		}

		/**
		 * Runs on every build of this constraint.
		 */
		@Value.Check
		protected void check() {
			// The listed resources are the only eligible visitors, so an empty list would name
			// none and is rejected.
			ConfigConditions.check(!resources().isEmpty(), "'resources' of BindingResourceConstraint cannot be empty");
		}
	}

	/**
	 * A high-performance bitset-based skill constraint on a node. Type names are integer
	 * identifiers matched via bitwise operations against BitTypeQualification on resources.
	 * Functionally equivalent to TypeConstraint but significantly faster for large type sets.
	 */
	@JsonTypeName("BitType")
	@Schema(
		name = "BitTypeConstraint",
		description = "A high-performance bitset-based skill constraint on a node. "
		+ "Type names are integer identifiers matched via bitwise operations against "
		+ "BitTypeQualification on resources. Functionally equivalent to TypeConstraint "
		+ "but significantly faster for large type sets."
	)
	@JsonDeserialize(as = BitTypeConstraint.class)
	@JsonSerialize(as = BitTypeConstraint.class)
	@Value.Immutable
	public abstract static class AbstractBitTypeConstraint implements ConstraintType {

		/**
		 * A list of user-provided type-integer numbers. A Constraint type name must match to a Qualification type name to result in a violation free solution.
		 */
		@JsonProperty("typeNames")
		@Schema(
			description = "A list of user-provided type-integer numbers. A Constraint type name must match to a Qualification type name to result in a violation free solution.",
			name = "typeNames",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<String> typeNames();

		/**
		 * The typeName of the object
		 */
		@Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "BitType",
			example = "BitType")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName. BitTypeQualification carries the same tag under
			// QualificationType.
			return "BitType";
		}

		@Value.Check
		protected void check() {
			// The names are strings that hold integer identifiers. They are not parsed or
			// range-checked here; the list only has to be non-empty.
			ConfigConditions.check(!typeNames().isEmpty(), "'typeNames' of BitTypeConstraint cannot be empty");
		}
	}

	/**
	 * A high-performance bitset-based skill qualification. Declares type names as
	 * integer identifiers that are matched via bitwise operations against
	 * {@link BitTypeConstraint} on nodes. Significantly faster than string-based
	 * matching for large-scale problems with many skill types.
	 */
	@Schema(
		name = "BitTypeQualification",
		description = "A high-performance bitset-based skill qualification. Declares type names as integer identifiers that are matched via bitwise operations against BitTypeConstraint on nodes. Significantly faster than string-based matching for large-scale problems with many skill types."
	)
	@JsonTypeName("BitType")
	@JsonDeserialize(as = BitTypeQualification.class)
	@JsonSerialize(as = BitTypeQualification.class)
	@Value.Immutable
	public abstract static class AbstractBitTypeQualification implements QualificationType {

		/**
		 * A list of user-provided type-names. A Constraint type name must match to
		 * a Qualification type number (integer) to result in a violation free solution.
		 */
		@JsonProperty("typeNames")
		@Schema(
			name = "typeNames",
			description = "A list of user-provided type-names. A Constraint type name must match to a Qualification type number (integer) to result in a violation free solution.",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract List<String> typeNames();

		/**
		 * The typeName of the object
		 */
		@Schema(
			name = "typeName",
			description = "The typeName of the object",
			example = "BitType",
			defaultValue = "BitType",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Same tag as BitTypeConstraint, on the qualification side. Unlike the constraint,
			// there is no emptiness check here.
			return "BitType";
		}
	}

	/**
	 * The JSON tag is BitTypeWithExpertise. The Constraint suffix appears only in the schema name.
	 */
	@JsonTypeName(value = "BitTypeWithExpertise")
	@Schema(
		name = "BitTypeWithExpertiseConstraint",
		description = "A bitset-based skill constraint with expertise levels on nodes. "
		+ "Each required type maps to a TypeLevelRequirement specifying the minimum expertise level. "
		+ "Supports cost models that penalize over- or under-qualified assignments. "
		+ "Matched against BitTypeWithExpertiseQualification on resources.")
	@JsonDeserialize(as = BitTypeWithExpertiseConstraint.class)
	@JsonSerialize(as = BitTypeWithExpertiseConstraint.class)
	@Value.Immutable
	public abstract static class AbstractBitTypeWithExpertiseConstraint implements ConstraintType {

		/**
		 * dictTypeNames and dictMapping are both parameters. A missing field gives an empty list
		 * or map, and an empty pair passes check().
		 */
		@JsonProperty(value = "dictTypeNames")
		@Schema(
			description = "A list of user-provided dict type-names. Those values will be mapped.",
			name = "dictTypeNames",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<String> dictTypeNames();

		/**
		 * Every key must also appear in dictTypeNames; see check().
		 */
		@JsonProperty(value = "dictMapping")
		@Schema(
			description = "The mapping of a certain type. or multiple types",
			name = "dictMapping",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Map<String, TypeLevelRequirement> dictMapping();

		/**
		 * When JSON leaves this out the value is false, even though the schema lists it as
		 * required.
		 */
		@JsonProperty(value = "isHardLevel")
		@Schema(
			description = "Defines if a level of a cosntraint is soft contrained or hard constraint. A hard constraint is fullfilled by the architectural design of the Optimzer. Therefore a hard constraint violation cannot occure. However, not all constraints can be hard-constraint-",
			name = "isHardLevel",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public boolean isHardLevel() {
			return false;
		}

		/**
		 * Reads both infoCostModel and costModel, and writes infoCostModel.
		 * TypeWithExpertiseConstraint uses costModel as its main key instead.
		 */
		@JsonProperty(value = "infoCostModel")
		@Schema(
			description = "The cost model for matching the expertise.",
			name = "infoCostModel",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonAlias(value = {
			"costModel"
			})
		@Value.Default
		public SkillInfoCostModel infoCostModel() {
			// Used when neither key is present.
			return SkillInfoCostModel.NO_PENALIZE_MATCHING_SKILL;
		}

		@Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "BitTypeWithExpertise",
			example = "BitTypeWithExpertise")
		@JsonProperty(value = "typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "BitTypeWithExpertise";
		}

		/**
		 * Every mapped type must be listed, but listed types without a mapping pass. Example:
		 * names ["A", "B"] with mapping {"A": …} passes; mapping {"C": …} fails.
		 */
		@Value.Check
		protected void check() {
			ConfigConditions.check(dictTypeNames().containsAll(dictMapping().keySet()), "'dictMapping' of BitTypeWithExpertiseConstraint holds a type missing in 'dictTypeNames'");
		}
	}

	/**
	 * A bitset-based skill qualification with expertise levels. Each type maps to
	 * a {@link TypeLevelOffering} declaring the resource's expertise level. Matched
	 * against {@link BitTypeWithExpertiseConstraint} on nodes, which can require
	 * minimum expertise levels and apply cost models.
	 */
	@JsonTypeName("BitTypeWithExpertise")
	@Schema(name = "BitTypeWithExpertiseQualification", description = "A bitset-based skill qualification with expertise levels. Each type maps to a TypeLevelOffering declaring the resource's expertise level. Matched against BitTypeWithExpertiseConstraint on nodes, which can require minimum expertise levels and apply cost models.")
	@JsonDeserialize(as = BitTypeWithExpertiseQualification.class)
	@JsonSerialize(as = BitTypeWithExpertiseQualification.class)
	@Value.Immutable
	public abstract static class AbstractBitTypeWithExpertiseQualification implements QualificationType {

		/**
		 * A list of user-provided dict type-names. Those values will be mapped.
		 */
		@Schema(
			name = "dictTypeNames",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			description = "A list of user-provided dict type-names. Those values will be mapped.")
		@JsonProperty("dictTypeNames")
		@Value.Parameter
		public abstract List<String> dictTypeNames();

		/**
		 * The mapping of a certain type. or multiple types
		 */
		@Schema(
			name = "dictMapping",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			description = "The mapping of a certain type. or multiple types")
		@JsonProperty("dictMapping")
		@Value.Parameter
		public abstract Map<String, TypeLevelOffering> dictMapping();

		/**
		 * The typeName of the object
		 */
		@Schema(
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "BitTypeWithExpertise",
			description = "The typeName of the object",
			example = "BitTypeWithExpertise")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Same tag as the constraint side, under QualificationType.
			return "BitTypeWithExpertise";
		}

		/**
		 * Same subset rule as the constraint: mapping keys must lie within dictTypeNames. An empty
		 * list and an empty map pass together.
		 */
		@Value.Check
		protected void check() {
			ConfigConditions.check(dictTypeNames().containsAll(dictMapping().keySet()), "'dictMapping' of BitTypeWithExpertiseQualification holds a type missing in 'dictTypeNames'");
		}
	}

	/**
	 * The standard resource type used in the optimization model.
	 * A capacity-based resource that carries working hours, a geographic
	 * position, and optional depot/load capacity configuration for
	 * pickup-and-delivery scenarios.
	 */
	@JsonTypeName("Capacity")
	@Schema(name = "CapacityResource", description = "The standard resource type used in the optimization model. A capacity-based resource that carries working hours, a geographic position, and optional depot/load capacity configuration for pickup-and-delivery scenarios.")
	@JsonDeserialize(as = CapacityResource.class)
	@JsonSerialize(as = CapacityResource.class)
	@Value.Immutable
	public abstract static class AbstractCapacityResource implements ResourceType {

		/**
		 * The typeName of the object
		 */
		@Schema(
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "Capacity",
			description = "The typeName of the object",
			example = "Capacity")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName. This resource type carries no attributes besides the tag.
			return "Capacity";
		}
	}

	/**
	 * A compound constraint that logically connects two individual constraints via a ConnectionType (AND, OR).
	 * For example, a node may require 'skill A AND resource from zone 3', or 'either resource Jack OR resource Jane'.
	 */
	@JsonTypeName("ConnectedConstraint")
	@Schema(
		name = "ConnectedConstraint",
		description = "A compound constraint that logically connects two individual constraints via a ConnectionType (AND, OR). For example, a node may require 'skill A AND resource from zone 3', or 'either resource Jack OR resource Jane'."
	)
	@JsonDeserialize(as = ConnectedConstraint.class)
	@JsonSerialize(as = ConnectedConstraint.class)
	@Value.Immutable
	public abstract static class AbstractConnectedConstraint implements ConstraintType {

		/**
		 * The first constraint in the logical combination.
		 */
		@JsonProperty(value = "constraintOne", required = true)
		@Schema(
			description = "The first constraint in the logical combination.",
			name = "constraintOne",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract Constraint constraintOne();

		/**
		 * The second constraint in the logical combination.
		 */
		@JsonProperty(value = "constraintTwo", required = true)
		@Schema(
			description = "The second constraint in the logical combination.",
			name = "constraintTwo",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract Constraint constraintTwo();

		/**
		 * The logical operator connecting constraintOne and constraintTwo. Defines whether both must be satisfied (AND) or at least one (OR).
		 */
		@JsonProperty(value = "connectionType", required = true)
		@Schema(
			description = "The logical operator connecting constraintOne and constraintTwo. Defines whether both must be satisfied (AND) or at least one (OR).",
			name = "connectionType",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint.ConnectionType connectionType();

		/**
		 * The typeName of the object
		 */
		@Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "ConnectedConstraint",
			example = "ConnectedConstraint"
		)
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName. constraintOne and constraintTwo are full Constraint
			// values, so either can itself be a ConnectedConstraint, and the nesting has no depth
			// limit here.
			return "ConnectedConstraint";
		}
	}

	/**
	 * A per-hour profile attached to an EdgeElementConnection. Both arrays are mandatory;
	 * timeDefinitions is empty when absent.
	 */
	@JsonDeserialize(as = ConnectionByTime.class)
	@JsonSerialize(as = ConnectionByTime.class)
	@Value.Immutable
	public abstract static class AbstractConnectionByTime {

		/**
		 * Returns the value of the {@code timeDefinitions} attribute
		 */
		@JsonProperty("timeDefinitions")
		@Value.Parameter
		public abstract List<DateDef> timeDefinitions();

		/**
		 * Returns a clone of the {@code timeMillis} attribute.
		 * This instance is equal to all instances of {@code ConnectionByTime} that have equal attribute values.
		 */
		@JsonProperty(value = "timeMillis", required = true)
		@Value.Parameter
		public abstract long[] timeMillis();

		/**
		 * Returns a clone of the {@code distanceMeters} attribute.
		 * This instance is equal to all instances of {@code ConnectionByTime} that have equal attribute values.
		 */
		@JsonProperty(value = "distanceMeters", required = true)
		@Value.Parameter
		public abstract double[] distanceMeters();

		/**
		 * Example: 2 time definitions need 48 timeMillis and 48 distanceMeters. With no
		 * definitions, both arrays must be empty.
		 */
		@Value.Check
		protected void check() {
			// One value per hour of each time definition, as the connection store reads them.
			ConfigConditions.check(timeMillis().length == timeDefinitions().size() * 24 && distanceMeters().length == timeMillis().length,
					"'timeMillis' and 'distanceMeters' of ConnectionByTime need 24 values per time definition");
		}
	}

	/**
	 * Worked case under the documented rule: a factor of 0.2 on a 90-minute inbound connection
	 * gives 18 minutes, which a maxMargin of PT10M caps at 10 minutes. maxMargin and marginFactor
	 * are not parameters, so they are set only through the builder or JSON, and both are
	 * mandatory.
	 */
	@Schema(
		name = "ConnectionRelatedLateMargin",
		description = "Configures a distance- or time-proportional late-arrival tolerance for a pillar node. "
		+ "If the inbound connection is long, the optimizer grants a proportional margin before counting "
		+ "lateness as a violation. Useful for fixed appointments where minor lateness is acceptable when "
		+ "traveling from distant locations."
	)
	@JsonDeserialize(as = ConnectionRelatedLateMargin.class)
	@JsonSerialize(as = ConnectionRelatedLateMargin.class)
	@Value.Immutable
	public abstract static class AbstractConnectionRelatedLateMargin {

		/**
		 * If true, the optimizer shifts the element's effective time window by the computed late
		 * margin, rather than simply absorbing the lateness as a soft violation. Produces a cleaner
		 * schedule representation.
		 */
		@JsonProperty("shiftElementConnectionRealtedLateMargin")
		@Schema(
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			name = "shiftElementConnectionRealtedLateMargin",
			description = "If true, the optimizer shifts the element's effective time window by the computed late "
			+ "margin, rather than simply absorbing the lateness as a soft violation. Produces a cleaner "
			+ "schedule representation."
		)
		@Value.Default
		public boolean shiftElementConnectionRealtedLateMargin() {
			// When JSON leaves this out the value is false.
			return false;
		}

		/**
		 * If true, partial late margins are applied proportionally based on the actual connection time
		 * relative to the maximum margin. If false, the full margin is applied as a binary threshold.
		 */
		@JsonProperty("applyPartialConnectionRelatedLateMargin")
		@Schema(
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			name = "applyPartialConnectionRelatedLateMargin",
			description = "If true, partial late margins are applied proportionally based on the actual connection "
			+ "time relative to the maximum margin. If false, the full margin is applied as a binary threshold."
		)
		@Value.Default
		public boolean applyPartialConnectionRelatedLateMargin() {
			// False when absent, so by the documented rule the full margin applies as a threshold.
			return false;
		}

		/**
		 * The maximum late-arrival margin that can be granted, regardless of how long the inbound
		 * connection is. Caps the proportional margin to prevent excessively permissive lateness
		 * tolerance.
		 */
		@JsonProperty(value = "maxMargin", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			requiredMode = Schema.RequiredMode.REQUIRED,
			name = "maxMargin",
			description = "The maximum late-arrival margin that can be granted, regardless of how long the inbound "
			+ "connection is. Caps the proportional margin to prevent excessively permissive lateness "
			+ "tolerance.",
			example = "PT10M",
			format = "duration",
			implementation = String.class
		)
		public abstract Duration maxMargin();

		/**
		 * A factor between 0.0 and 1.0 that determines what proportion of the inbound connection time is
		 * granted as late-arrival margin. For example, a factor of 0.2 on a 50-minute connection yields a
		 * 10-minute margin (capped by {@code maxMargin}).
		 */
		@JsonProperty(value = "marginFactor", required = true)
		@Schema(
			requiredMode = Schema.RequiredMode.REQUIRED,
			name = "marginFactor",
			description = "A factor between 0.0 and 1.0 that determines what proportion of the inbound connection "
			+ "time is granted as late-arrival margin. For example, a factor of 0.2 on a 50-minute connection "
			+ "yields a 10-minute margin (capped by maxMargin).",
			example = "0.2"
		)
		public abstract double marginFactor();
	}

	/**
	 * Immutable constraint descriptor: the hard/soft flag, optional class info and the type-specific
	 * payload.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = Constraint.class)
	@JsonSerialize(as = Constraint.class)
	@Value.Immutable
	public abstract static class AbstractConstraint {

		/**
		 *  Whether this constraint acts as a hard requirement rather than a soft preference.
		 */
		@JsonProperty(value = "isHard", required = true)
		@Value.Parameter
		public abstract boolean isHard();

		/**
		 * Optional. A constraint can come without class info while isHard and type stay mandatory.
		 */
		@JsonProperty("initialClassInfo")
		@Value.Parameter
		public abstract Optional<ConstraintClassInfo> initialClassInfo();

		/**
		 *  Type-specific payload; see {@link ConstraintType} and its subtypes.
		 */
		@JsonProperty(value = "type", required = true)
		@Value.Parameter
		public abstract ConstraintType type();
	}

	/**
	 * Immutable class info of a constraint: the hard/soft flag and the implementing class name.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = ConstraintClassInfo.class)
	@JsonSerialize(as = ConstraintClassInfo.class)
	@Value.Immutable
	public abstract static class AbstractConstraintClassInfo {

		/**
		 *  Whether this constraint acts as a hard requirement rather than a soft preference.
		 */
		@JsonProperty(value = "isHard", required = true)
		@Value.Parameter
		public abstract boolean isHard();

		/**
		 *  Name of the class that implements this constraint.
		 */
		@JsonProperty(value = "className", required = true)
		@Value.Parameter
		public abstract String className();
	}

	/**
	 * Immutable construction hook holding a single {@link HookType}.
	 */
	@JsonDeserialize(as = ConstructionHook.class)
	@JsonSerialize(as = ConstructionHook.class)
	@Value.Immutable
	public abstract static class AbstractConstructionHook {

		/**
		 * Mandatory and polymorphic. HookInvocationPosition below lists the three points in a
		 * construction run at which a hook can apply.
		 */
		@JsonProperty(value = "type", required = true)
		@Value.Parameter
		public abstract HookType type();

		/**
		 * The point of the construction run at which a hook is applied.
		 */
		public enum HookInvocationPosition {
			/** Before the construction starts. */
			PRE_CONSTRUCTION,
			/** After the nodes are placed, before the leftover nodes are handled. */
			BEFORE_LEFTOVER_HANDLING,
			/** After the construction has finished. */
			POST_CONSTRUCTION
		}
	}

	/**
	 * .
	 */
	@JsonDeserialize(as = CoreBuildOptions.class)
	@JsonSerialize(as = CoreBuildOptions.class)
	@Value.Immutable
	public abstract static class AbstractCoreBuildOptions {

		/**
		 * An empty map when absent. Keys and values stay strings.
		 */
		@JsonProperty("buildCoreProperties")
		@Value.Parameter
		public abstract Map<String, String> buildCoreProperties();
	}

	/**
	 * .
	 */
	@JsonTypeName("DifferentVisitor")
	@Schema(name = "DifferentVisitorNodeRelation", description = "A relation requiring that the master node and related nodes are visited by different resources. Ensures distinct resource assignments for the coupled nodes.")
	@JsonDeserialize(as = DifferentVisitorNodeRelation.class)
	@JsonSerialize(as = DifferentVisitorNodeRelation.class)
	@Value.Immutable
	public abstract static class AbstractDifferentVisitorNodeRelation implements NodeRelationType {

		@Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "DifferentVisitor", example = "DifferentVisitor")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			return "DifferentVisitor";
		}
	}

	/**
	 * The JSON tag is Edge. Besides the tag, distance is the only mandatory value; time, positions
	 * and the traffic profile are optional.
	 */
	@JsonTypeName("Edge")
	@Schema(name = "EdgeElementConnection",
		description = "An edge-based connection between two elements specifying travel distance, optional travel time, and "
		+ "optional time-dependent traffic profiles via connectionByTime. The standard connection type used to "
		+ "supply precomputed routing data to the optimizer.")
	@JsonDeserialize(as = EdgeElementConnection.class)
	@JsonSerialize(as = EdgeElementConnection.class)
	@Value.Immutable
	public abstract static class AbstractEdgeElementConnection implements ElementConnectionType {

		/**
		 * The distance of the connection.
		 */
		@JsonProperty(value = "distance", required = true)
		@Schema(description = "The distance of the connection.", name = "distance", implementation = String.class,
			example = "100.0 km",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Quantity<Length> distance();

		/**
		 * The time needed to pass the connection.
		 */
		@JsonProperty("time")
		@Schema(description = "The time needed to pass the connection.", name = "time", implementation = String.class,
			format= "duration", example = "PT30M",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Optional<Duration> time();

		/**
		 * The optional from position.
		 */
		@JsonProperty("fromPosition")
		@Schema(description = "The optional from position.", name = "fromPosition",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Position> fromPosition();

		/**
		 * The optional to position.
		 */
		@JsonProperty("toPosition")
		@Schema(description = "The optional to position.", name = "toPosition",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Position> toPosition();

		/**
		 * The connectionByTime defines an extension to the connection. For example, on Monday morning we need 2 hours to path a connection, whereas on Sunday morning we only need 1 hour.
		 */
		@JsonProperty("connectionByTime")
		@Schema(description = "The connectionByTime defines an extension to the connection. For example, on Monday morning we need 2 hours to path a connection, whereas on Sunday morning we only need 1 hour.", name = "connectionByTime",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<ConnectionByTime> connectionByTime();

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "Edge",
			example = "Edge")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "Edge";
		}
	}

	/**
	 * A from/to pair of element ids with a polymorphic connection type. The ids are not resolved
	 * here.
	 */
	@JsonDeserialize(as = ElementConnection.class)
	@JsonSerialize(as = ElementConnection.class)
	@Value.Immutable
	public abstract static class AbstractElementConnection {

		@JsonProperty(value = "fromElementId", required = true)
		@Value.Parameter
		public abstract String fromElementId();

		@JsonProperty(value = "toElementId", required = true)
		@Value.Parameter
		public abstract String toElementId();

		@JsonProperty(value = "type", required = true)
		@Value.Parameter
		public abstract ElementConnectionType type();

		/**
		 * Optional free text, not interpreted here.
		 */
		@JsonProperty("extraInfo")
		@Value.Parameter
		public abstract Optional<String> extraInfo();
	}

	/**
	 * Holds only the encoded text and its precision. The point list is derived from them.
	 */
	@Schema(name = "EncodedPolyline",
		description = "A Google-style encoded polyline string representing a geographic path between two elements. "
		+"Includes a configurable precision value (default 1E5) for coordinate encoding/decoding."
	)
	@JsonDeserialize(as = EncodedPolyline.class)
	@JsonSerialize(as = EncodedPolyline.class)
	@Value.Immutable
	public abstract static class AbstractEncodedPolyline {

		@Schema(name = "encodedPolyline",
			description = "An encoded polyline (see e.g.: https://developers.google.com/maps/documentation/utilities/polylinealgorithm).",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonProperty(value = "encodedPolyline", required = true)
		@Value.Parameter
		public abstract String encodedPolyline();

		/**
		 * The scale factor the text was encoded with: 1E5 for five decimal places, 1E6 for six.
		 * Decoding a 1E6 string with the default 1E5 gives coordinates ten times too large.
		 */
		@Schema(name = "precision",
			description = "The precision of the encoded polyline.",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonProperty(value = "precision")
		@Value.Default
		public double precision() {
			// Used when JSON leaves precision out.
			return 1E5;
		}

		/**
		 * Computed eagerly when the instance is built and never written to JSON. A string that
		 * decode cannot read therefore fails construction, not a later read.
		 */
		@JsonProperty("decodedPolyline")
		@JsonIgnore
		@Value.Derived
		public List<Position> decodedPolyline() {
			return decode(encodedPolyline(), precision());
		}

		/**
		 * Decodes a polyline of the encoded polyline algorithm format: each coordinate is the
		 * zig-zag and 5-bit chunk encoded delta to the previous one, scaled by the precision.
		 */
		static List<Position> decode(String encoded, double precision) {
			// An empty string yields an empty list.
			List<Position> positions = new ArrayList<>();
			// One cursor serves both coordinates: a point's latitude chunks come first, then its
			// longitude chunks.
			int index = 0;
			// Running sums in scaled integer units. Each decoded value is a delta to the previous
			// point, and the first point's delta is taken from 0.
			long lat = 0;
			long lon = 0;
			// If the string ends after a latitude, or on a character with the continuation bit
			// set, the next charAt throws StringIndexOutOfBoundsException.
			while (index < encoded.length()) {
				// Index 0 holds the latitude delta, index 1 the longitude delta.
				long[] delta = new long[2];
				for (int i = 0; i < 2; i++) {
					// Each value starts again at bit 0.
					int shift = 0;
					long result = 0;
					int b;
					do {
						// Subtracting 63 removes the printable offset. A remainder of 0x20 or more
						// has the continuation bit set, meaning more chunks follow.
						b = encoded.charAt(index++) - 63;
						// The low five bits land at the current shift. The cast to long comes
						// before the shift because an int shift of 32 or more would wrap around.
						result |= (long) (b & 0x1f) << shift;
						shift += 5;
					} while (b >= 0x20);
					// Zig-zag decoding: an even result is the positive half, and an odd one is the
					// bitwise not of the half. Example: 2 gives +1, and 3 gives ~1 = -2.
					delta[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
				}
				// Summing in integers before scaling keeps rounding from building up over many
				// points.
				lat += delta[0];
				lon += delta[1];
				// Scaling happens only here: with precision 1E5, a running sum of 3850000 becomes
				// 38.5.
				positions.add(Position.of(lat / precision, lon / precision));
			}
			return positions;
		}
	}

	/**
	 * A non-geographic node type representing a time-based task without a physical location
	 * (e.g. a phone call, virtual meeting, or administrative task).
	 * The optimizer schedules it based on time constraints only, with zero travel time and distance.
	 */
	@JsonTypeName("Event")
	@Schema(
		name = "EventNode",
		description = "A non-geographic node type representing a time-based task without a physical location (e.g. a phone call, virtual meeting, or administrative task). The optimizer schedules it based on time constraints only, with zero travel time and distance."
	)
	@JsonDeserialize(as = EventNode.class)
	@JsonSerialize(as = EventNode.class)
	@Value.Immutable
	public abstract static class AbstractEventNode implements NodeType {

		/**
		 * The optional EventPillarNode. If an event-node has the event-pillarNode
		 * attribute attached, it becomes a event-pillar node itself. A pillar nodes openingHour
		 * cannot be violated. If a violation cannot be avoided, the pillar will be unassigned
		 * instead of being violated.
		 */
		@JsonProperty("pillarNode")
		@Schema(
			name = "pillarNode",
			description = "The optional EventPillarNode. If an event-node has the event-pillarNode attribute attached, it becomes a event-pillar node itself. A pillar nodes openingHour cannot be violated. If a violation cannot be avoided, the pillar will be unassigned instead of being violated.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<PillarType> pillarNode();

		/**
		 * An EventNode is allowed to be visited BEWTWEEN two Nodes and does not need to be positioned at
		 * a node.
		 */
		@JsonProperty("isPartialExchangeIdleForDrivingTime")
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
		@Schema(
			name = "isPartialExchangeIdleForDrivingTime",
			description = "An EventNode is allowed to be visited BEWTWEEN two Nodes and does not need to be positioned at a node.",
			defaultValue = "true",
			nullable = true,
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Default
		public boolean isPartialExchangeIdleForDrivingTime() {
			// True when JSON leaves it out. The custom inclusion filter is named for this true
			// default, so change both together.
			return true;
		}

		/**
		 * The typeName of the object
		 */
		@JsonProperty("typeName")
		@Schema(
			name = "typeName",
			description = "The typeName of the object",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "Event",
			defaultValue = "Event"
		)
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "Event";
		}
	}

	/**
	 * A non-geographic pillar node representing a time-based task (e.g. a meeting,
	 * phone call, or administrative block) locked to a specific resource. Like
	 * {@link GeoPillarNode} but without spatial coordinates — the optimizer
	 * schedules it based on time constraints only.
	 */
	@JsonTypeName("EventPillarNode")
	@Schema(name = "EventPillarNode", description = "A non-geographic pillar node representing a time-based task (e.g. a meeting, phone call, or administrative block) locked to a specific resource. Like GeoPillarNode but without spatial coordinates — the optimizer schedules it based on time constraints only.")
	@JsonDeserialize(as = EventPillarNode.class)
	@JsonSerialize(as = EventPillarNode.class)
	@Value.Immutable
	public abstract static class AbstractEventPillarNode implements PillarType {

		/**
		 * The attached resourceId. An event pillar must be visited by this specific
		 * resource. The optimizer guarantees architectural compliance — this is a hard
		 * constraint.
		 */
		@JsonProperty("attachedResourceId")
		@Schema(description = "The attached resourceId. An event pillar must be visited by this specific resource. The optimizer guarantees architectural compliance — this is a hard constraint.", name = "attachedResourceId", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<String> attachedResourceId();

		/**
		 * If {@code true}, this event pillar is only scheduled when the attached
		 * resource belongs to the same organizational group. Prevents cross-company
		 * assignments in multi-fleet scenarios.
		 */
		@JsonProperty("onlyScheduledInCompany")
		@Schema(description = "If true, this event pillar is only scheduled when the attached resource belongs to the same organizational group. Prevents cross-company assignments in multi-fleet scenarios.", name = "onlyScheduledInCompany", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean onlyScheduledInCompany() {
			// Every flag of this pillar type is false when absent from JSON, so only flags set to
			// true need to be sent.
			return false;
		}

		/**
		 * If {@code true}, the event pillar's end time can be extended beyond its
		 * defined opening-hour boundary to accommodate scheduling needs. Useful for
		 * flexible-duration events like meetings or calls.
		 */
		@JsonProperty("isExtendableEnd")
		@Schema(description = "If true, the event pillar's end time can be extended beyond its defined opening-hour boundary to accommodate scheduling needs. Useful for flexible-duration events like meetings or calls.", name = "isExtendableEnd", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isExtendableEnd() {
			return false;
		}

		/**
		 * If {@code true}, the optimizer may schedule this event pillar before the
		 * resource's official working-hours start. Enables pre-shift mandatory events
		 * (e.g. morning briefings, pre-route phone calls).
		 */
		@JsonProperty("isSchedulableBeforeWorkingHours")
		@Schema(description = "If true, the optimizer may schedule this event pillar before the resource's official working-hours start. Enables pre-shift mandatory events (e.g. morning briefings, pre-route phone calls).", name = "isSchedulableBeforeWorkingHours", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isSchedulableBeforeWorkingHours() {
			return false;
		}

		/**
		 * If {@code true}, the optimizer may schedule this event pillar after the
		 * resource's official working-hours end. Enables post-shift mandatory events
		 * (e.g. end-of-day reporting, handover calls).
		 */
		@JsonProperty("isSchedulableAfterWorkingHours")
		@Schema(description = "If true, the optimizer may schedule this event pillar after the resource's official working-hours end. Enables post-shift mandatory events (e.g. end-of-day reporting, handover calls).", name = "isSchedulableAfterWorkingHours", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isSchedulableAfterWorkingHours() {
			return false;
		}

		/**
		 * The boolean isOverwritingRouteTermination. Instead of using the default
		 * termination element of the route, the geoPillar will be used as so-called
		 * endAnchor.
		 */
		@JsonProperty("isOverwritingRouteTermination")
		@Schema(description = "The boolean isOverwritingRouteTermination. Instead of using the default termination element of the route, the geoPillar will be used as so-called endAnchor.", name = "isOverwritingRouteTermination", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isOverwritingRouteTermination() {
			return false;
		}

		/**
		 * If {@code true}, the anchor timing derived from this event pillar is allowed
		 * to shift within the working-hour boundaries. Enables the optimizer to adjust
		 * the schedule around fixed events while maintaining the pillar's role as a
		 * route anchor point.
		 */
		@JsonProperty("isTimeAdjustableAnchor")
		@Schema(description = "If true, the anchor timing derived from this event pillar is allowed to shift within the working-hour boundaries. Enables the optimizer to adjust the schedule around fixed events while maintaining the pillar's role as a route anchor point.", name = "isTimeAdjustableAnchor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isTimeAdjustableAnchor() {
			return false;
		}

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "EventPillarNode", example = "EventPillarNode")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "EventPillarNode";
		}
	}

	/**
	 * A structured geographic address used for geocoding. Contains fields for street, house number,
	 * postal code, city, country, region, and other GeoJSON-compatible address components. When
	 * provided on a {@link Position}, the geocoder resolves it to latitude/longitude coordinates.
	 */
	@Schema(
		name = "GeoAddress",
		description = "A structured geographic address used for geocoding. " +
		"Contains fields for street, house number, postal code, city, country, " +
		"region, and other GeoJSON-compatible address components. When provided on a Position, " +
		"the geocoder resolves it to latitude/longitude coordinates."
	)
	@JsonDeserialize(as = GeoAddress.class)
	@JsonSerialize(as = GeoAddress.class)
	@Value.Immutable
	public abstract static class AbstractGeoAddress {

		/**
		 * An optional identifier linking this address to a shared location entry.
		 */
		@JsonProperty("locationId")
		@Schema(
			description = "An optional identifier linking this address to a shared location entry.",
			name = "locationId",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "MyLocationId"
		)
		@Value.Parameter
		public abstract Optional<String> locationId();

		/**
		 * The house number of the address.
		 */
		@JsonProperty("housenumber")
		@Schema(
			description = "The house number of the address.",
			name = "housenumber",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "12"
		)
		@Value.Parameter
		public abstract Optional<String> housenumber();

		/**
		 * The street name of the address (without house number).
		 */
		@JsonProperty("streetname")
		@Schema(
			description = "The street name of the address (without house number).",
			name = "streetname",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "Musterstrasse"
		)
		@Value.Parameter
		public abstract Optional<String> streetname();

		/**
		 * The street value derived by the abstract type; not serialized.
		 */
		@JsonProperty("street")
		@JsonIgnore
		@Value.Derived
		public Optional<String> street() {
			// Joins streetname and housenumber with one space: "Musterstrasse" and "12" give
			// "Musterstrasse 12". A housenumber without a streetname gives an empty result, and a
			// streetname alone is returned unchanged.
			return streetname().map(name -> housenumber().map(number -> name + " " + number).orElse(name));
		}

		/**
		 * The city or locality name.
		 */
		@JsonProperty("city")
		@Schema(
			description = "The city or locality name.",
			name = "city",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "Musterstadt"
		)
		@Value.Parameter
		public abstract Optional<String> city();

		/**
		 * The county or administrative district.
		 */
		@JsonProperty("county")
		@Schema(
			description = "The county or administrative district.",
			name = "county",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false
		)
		@Value.Parameter
		public abstract Optional<String> county();

		/**
		 * The county code (abbreviated form of the county).
		 */
		@JsonProperty("countycode")
		@Schema(
			description = "The county code (abbreviated form of the county).",
			name = "countycode",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = true,
			example = "WO"
		)
		@Value.Parameter
		public abstract Optional<String> countycode();

		/**
		 * The state or region name.
		 */
		@JsonProperty("state")
		@Schema(
			description = "The state or region name.",
			name = "state",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false
		)
		@Value.Parameter
		public abstract Optional<String> state();

		/**
		 * The state or region code (abbreviated form, e.g. 'NSW', 'BY').
		 */
		@JsonProperty("statecode")
		@Schema(
			description = "The state or region code (abbreviated form, e.g. 'NSW', 'BY').",
			name = "statecode",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false
		)
		@Value.Parameter
		public abstract Optional<String> statecode();

		/**
		 * The country name (e.g. 'Germany', 'Australia').
		 */
		@JsonProperty("country")
		@Schema(
			description = "The country name (e.g. 'Germany', 'Australia').",
			name = "country",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false,
			example = "Germany"
		)
		@Value.Parameter
		public abstract Optional<String> country();

		/**
		 * The macro-country or metropolitan region (e.g. 'Berlin', 'Sydney').
		 */
		@JsonProperty("macrocountry")
		@Schema(
			description = "The macro-country or metropolitan region (e.g. 'Berlin', 'Sydney').",
			name = "macrocountry",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false,
			example = "Berlin"
		)
		@Value.Parameter
		public abstract Optional<String> macrocountry();

		/**
		 * The country code (ISO CODE)
		 */
		@JsonProperty("countrycode")
		@Schema(
			description = "The country code (ISO CODE)",
			name = "countrycode",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false,
			example = "DE"
		)
		@Value.Parameter
		public abstract Optional<String> countrycode();

		/**
		 * The postal or ZIP code.
		 */
		@JsonProperty("postalcode")
		@Schema(
			description = "The postal or ZIP code.",
			name = "postalcode",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "12345"
		)
		@Value.Parameter
		public abstract Optional<String> postalcode();

		/**
		 * The geocoding layer (e.g. 'address', 'venue', 'street') indicating the granularity of the match.
		 */
		@JsonProperty("layer")
		@Schema(
			description = "The geocoding layer (e.g. 'address', 'venue', 'street') indicating the granularity of the match.",
			name = "layer",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false
		)
		@Value.Parameter
		public abstract Optional<String> layer();

		/**
		 * The geocoding data source (e.g. 'openstreetmap', 'geonames') that provided this address.
		 */
		@JsonProperty("source")
		@Schema(
			description = "The geocoding data source (e.g. 'openstreetmap', 'geonames') that provided this address.",
			name = "source",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false
		)
		@Value.Parameter
		public abstract Optional<String> source();

		/**
		 * The accuracy level of the geocoding result (e.g. 'point', 'centroid', 'interpolated').
		 */
		@JsonProperty("accuracy")
		@Schema(
			description = "The accuracy level of the geocoding result (e.g. 'point', 'centroid', 'interpolated').",
			name = "accuracy",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false
		)
		@Value.Parameter
		public abstract Optional<String> accuracy();

		/**
		 * This is a general score computed to calculate how likely result is what was asked for.
		 * It's meant to be a combination of all the information available to Pelias.
		 * It's not super sophisticated, and results may not be sorted in confidence-score order.
		 * In that case results returned first should be trusted more.
		 * Confidence scores are floating point numbers ranging from '0.0' to '1.0'.
		 */
		@JsonProperty("confidence")
		@Schema(
			description = "This is a general score computed to calculate how likely result is what was asked for. " +
			"It's meant to be a combination of all the information available to Pelias. It's not super " +
			"sophisticated, and results may not be sorted in confidence-score order. In that case " +
			"results returned first should be trusted more. Confidence scores are floating point numbers " +
			"ranging from '0.0' to '1.0'.",
			name = "confidence",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "1.0"
		)
		public abstract Optional<Double> confidence();

		/**
		 * A fully formatted address label combining all available components (e.g. '12 Example Road, Sample Bay, NSW, Australia').
		 */
		@JsonProperty("label")
		@Schema(
			description = "A fully formatted address label combining all available components " +
			"(e.g. '12 Example Road, Sample Bay, NSW, Australia').",
			name = "label",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			hidden = false
		)
		@Value.Parameter
		public abstract Optional<String> label();
	}

	@JsonDeserialize(as = GeoPillarNode.class)
	@JsonSerialize(as = GeoPillarNode.class)
	@Value.Immutable
	public abstract static class AbstractGeoPillarNode implements PillarType {

		/**
		 * Optional; empty when no resource is attached.
		 */
		@JsonProperty("attachedResourceId")
		@Value.Parameter
		public abstract Optional<String> attachedResourceId();

		/**
		 * Every flag in this type is false when absent from JSON.
		 */
		@JsonProperty("onlyScheduledInCompany")
		@Value.Default
		public boolean onlyScheduledInCompany() {
			return false;
		}

		@JsonProperty("isSchedulableBeforeWorkingHours")
		@Value.Default
		public boolean isSchedulableBeforeWorkingHours() {
			return false;
		}

		@JsonProperty("isSchedulableAfterWorkingHours")
		@Value.Default
		public boolean isSchedulableAfterWorkingHours() {
			return false;
		}

		@JsonProperty("isOverwritingRouteStart")
		@Value.Default
		public boolean isOverwritingRouteStart() {
			return false;
		}

		@JsonProperty("isOverwritingRouteTermination")
		@Value.Default
		public boolean isOverwritingRouteTermination() {
			return false;
		}

		@JsonProperty("isForcedStayNode")
		@Value.Default
		public boolean isForcedStayNode() {
			return false;
		}

		@JsonProperty("isTimeAdjustableAnchor")
		@Value.Default
		public boolean isTimeAdjustableAnchor() {
			return false;
		}

		@JsonProperty("isAutoTransformable2StartAnchor")
		@Value.Default
		public boolean isAutoTransformable2StartAnchor() {
			return false;
		}

		/**
		 * Optional; empty leaves the pillar without a connection-related late margin.
		 */
		@JsonProperty("connectionRelatedLateMargin")
		@Value.Parameter
		public abstract Optional<ConnectionRelatedLateMargin> connectionRelatedLateMargin();

		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			return "GeoPillarNode";
		}
	}

	/**
	 * A system-generated non-geographical node that represents idle time or a synthetic event
	 * inserted by the optimizer during construction or heuristic phases.
	 * This node type is never created by the user — it is produced internally
	 * to model waiting periods, return-to-start segments, or inter-route padding.
	 */
	@JsonTypeName(value = "IdleEvent")
	@Schema(
		name = "IdleEventNode",
		description = "A system-generated non-geographical node that represents idle time or a synthetic event"
		+ " inserted by the optimizer during construction or heuristic phases."
		+ " This node type is never created by the user — it is produced internally"
		+ " to model waiting periods, return-to-start segments, or inter-route padding.")
	@JsonDeserialize(as = IdleEventNode.class)
	@JsonSerialize(as = IdleEventNode.class)
	@Value.Immutable
	public abstract static class AbstractIdleEventNode implements NodeType {

		/**
		 * If this idle event acts as a pillar (hard-scheduled anchor), the pillar configuration is provided here.
		 */
		@JsonProperty(value = "pillarNode")
		@Schema(name = "pillarNode", description = "If this idle event acts as a pillar (hard-scheduled anchor), the pillar configuration is provided here.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<PillarType> pillarNode();

		/**
		 * The id of the master node that triggered the creation of this idle event (e.g. in relation-based or return-to-start scenarios).
		 */
		@JsonProperty(value = "masterId")
		@Schema(name = "masterId", description = "The id of the master node that triggered the creation of this idle event (e.g. in relation-based or return-to-start scenarios).", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<String> masterId();

		/**
		 * The id of the related node associated with this idle event (e.g. the node the resource is waiting for).
		 */
		@JsonProperty(value = "relatedId")
		@Schema(name = "relatedId", description = "The id of the related node associated with this idle event (e.g. the node the resource is waiting for).", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<String> relatedId();

		/**
		 * The epoch-millisecond timestamp when this idle event node was created by the optimizer.
		 */
		@JsonProperty(value = "creationTimeStamp")
		@Schema(name = "creationTimeStamp", description = "The epoch-millisecond timestamp when this idle event node was created by the optimizer.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Long> creationTimeStamp();

		/**
		 * The typeName of the object
		 */
		@Schema(name = "typeName", description = "The typeName of the object", defaultValue = "IdleEvent", example = "IdleEvent", requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonProperty(value = "typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "IdleEvent";
		}
	}

	/**
	 * Wraps the pairs used as mirrorItem by the multi-route color constraints.
	 */
	@JsonDeserialize(as = IntegerMultiConstraintHelperItem.class)
	@JsonSerialize(as = IntegerMultiConstraintHelperItem.class)
	@Value.Immutable
	public abstract static class AbstractIntegerMultiConstraintHelperItem {

		/**
		 * An empty list when absent.
		 */
		@JsonProperty("pairs")
		@Value.Parameter
		public abstract List<StringIntegerPair> pairs();
	}

	/**
	 * Both dimension values are mandatory ints. unloadAll is false when absent.
	 */
	@JsonDeserialize(as = LoadDimension.class)
	@JsonSerialize(as = LoadDimension.class)
	@Value.Immutable
	public abstract static class AbstractLoadDimension {

		@JsonProperty(value = "unloadAllDimension", required = true)
		@Value.Parameter
		public abstract int unloadAllDimension();

		@JsonProperty(value = "totalLoadDimension", required = true)
		@Value.Parameter
		public abstract int totalLoadDimension();

		@JsonProperty("unloadAll")
		@Value.Default
		public boolean unloadAll() {
			return false;
		}
	}

	/**
	 * Location parameters of the {@link OptimizationConfig optimization configuration}.
	 */
	@JsonDeserialize(as = LocationParameters.class)
	@JsonSerialize(as = LocationParameters.class)
	@Value.Immutable
	public abstract static class AbstractLocationParameters {

		/**
		 * Every location parameter is optional; an empty one is simply not set.
		 */
		@JsonProperty("layers")
		@Value.Parameter
		public abstract Optional<String> layers();

		@JsonProperty("size")
		@Value.Parameter
		public abstract Optional<Integer> size();

		@JsonProperty("heading")
		@Value.Parameter
		public abstract Optional<Double> heading();

		/**
		 * Written as heading_tolerance, and read as either heading_tolerance or headingTolerance.
		 */
		@JsonProperty("heading_tolerance")
		@JsonAlias("headingTolerance")
		@Value.Parameter
		public abstract Optional<Double> headingTolerance();

		/**
		 * Read under both spellings, minimum_reachability and minimumReachability; the snake_case
		 * form is written.
		 */
		@JsonProperty("minimum_reachability")
		@JsonAlias("minimumReachability")
		@Value.Parameter
		public abstract Optional<Integer> minimumReachability();

		@JsonProperty("radius")
		@Value.Parameter
		public abstract Optional<Double> radius();

		/**
		 * Read as rank_candidates or rankCandidates; the snake_case form is written.
		 */
		@JsonProperty("rank_candidates")
		@JsonAlias("rankCandidates")
		@Value.Parameter
		public abstract Optional<Boolean> rankCandidates();

		@JsonProperty("sources")
		@Value.Parameter
		public abstract Optional<String> sources();
	}

	/**
	 * Boxed Long values, yet both are mandatory, and a missing or null value fails the build. In
	 * serviceHoursOffsets they are milliseconds from the opening-hour begin: the pair (3600000,
	 * 7200000) on an 08:00 begin means 09:00 to 10:00.
	 */
	@JsonDeserialize(as = LongLongPair.class)
	@JsonSerialize(as = LongLongPair.class)
	@Value.Immutable
	public abstract static class AbstractLongLongPair {

		@JsonProperty(value = "left", required = true)
		@Value.Parameter
		public abstract Long left();

		@JsonProperty(value = "right", required = true)
		@Value.Parameter
		public abstract Long right();
	}

	/**
	 * MagnetoNode is a soft constraint (it can be violated) that defines a positive or negative preference for the nodes assigned to one route. The MagnetoNode attracts or repels defined nodes (given node ids) to or from the route.
	 */
	@JsonTypeName("MagnetoNode")
	@Schema(name = "MagnetoNodeConstraint", description = "A node-to-node soft constraint that creates magnetic attraction or repulsion between nodes. In attraction mode, the optimizer prefers placing the listed nodes on the same route. In repulsion mode, it prefers separating them. Supports ordering preferences (front/back of route).")
	@JsonDeserialize(as = MagnetoNodeConstraint.class)
	@JsonSerialize(as = MagnetoNodeConstraint.class)
	@Value.Immutable
	public abstract static class AbstractMagnetoNodeConstraint implements ConstraintType {

		/**
		 * A list of user-provided node-magntet-ids.
		 * Attraction Mode: A node holding this constraints attracts nodes (defined via ids) to share the same route.
		 * Repulsive mode: A node holding this constraints repels nodes (defined via ids).
		 */
		@JsonProperty("nodeMagnetIds")
		@Schema(
			description = "A list of user-provided node-magntet-ids. Attraction Mode: A node holding this constraints attracts nodes (defined via ids) to share the same route. Repulsive mode: A node holding this constraints repels nodes (defined via ids).",
			name = "nodeMagnetIds",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<String> nodeMagnetIds();

		/**
		 * True: Attracting nodes
		 * False: Repel nodes
		 */
		@JsonProperty(value = "isAttractingMagnet", required = true)
		@Schema(
			description = "True: Attracting nodes. False: Repel nodes.",
			name = "isAttractingMagnet",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract boolean isAttractingMagnet();

		/**
		 * The desired order. For example, if desired node order is front, the node carrying the constraint is ideally in front of the other nodes defined in {@code nodeMagnetIds}.
		 */
		@JsonProperty(value = "order", required = true)
		@Schema(
			description = "The desired order. For example, if desired node order is front, the node carrying the constraint is ideally in front of the other nodes defined in nodeMagnetIds.",
			name = "order",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract NodeOrder order();

		/**
		 * The typeName of the object
		 */
		@Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "MagnetoNode",
			example = "MagnetoNode")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "MagnetoNode";
		}

		/**
		 * Rejects an empty nodeMagnetIds list. The ids themselves are not checked against existing
		 * nodes.
		 */
		@Value.Check
		protected void check() {
			ConfigConditions.check(!nodeMagnetIds().isEmpty(), "'nodeMagnetIds' of MagnetoNodeConstraint cannot be empty");
		}
	}

	/**
	 * Unknown fields are ignored, so a full RouteElementDetail payload can be read in this form as
	 * long as it carries zoneId and visitorId, which are mandatory here.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@Schema(name = "MinimalRouteElementDetail", description = "A compact scheduling snapshot for a single node within a route. Contains only "
		+ "the essential timing fields — arrival, service duration, departure, visitor id, and "
		+ "the chosen working-hour and opening-hour indices. Used in lightweight result "
		+ "representations and anchor details where full violation and idle-time breakdowns "
		+ "are not needed.")
	@JsonDeserialize(as = MinimalRouteElementDetail.class)
	@JsonSerialize(as = MinimalRouteElementDetail.class)
	@Value.Immutable
	public abstract static class AbstractMinimalRouteElementDetail {

		@Schema(description = "The elementId that the detail item belongs to.", name = "elementId", requiredMode = Schema.RequiredMode.REQUIRED, example = "Customer-A")
		@JsonProperty(value = "elementId", required = true)
		@Value.Parameter
		public abstract String elementId();

		@Schema(description = "The arrivalTime defines the time when a vistior (Resource) arrives at a node. It is possible that a Visitior needs to idle at the node until a node opens.", name = "arrivalTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T07:00:00Z")
		@JsonProperty(value = "arrivalTime", required = true)
		@Value.Parameter
		public abstract Instant arrivalTime();

		@Schema(description = "The durationTime defines how long a node is serverd by a Visitor.", name = "durationTime", implementation = String.class, format = "duration", example = "PT120M", requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@JsonProperty(value = "durationTime", required = true)
		@Value.Parameter
		public abstract Duration durationTime();

		@Schema(description = "The departureTime defines the time a resource is leaving a node.", name = "departureTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T10:00:00Z")
		@JsonProperty(value = "departureTime", required = true)
		@Value.Parameter
		public abstract Instant departureTime();

		/**
		 * Mandatory here, while RouteElementDetail falls back to UTC.
		 */
		@Schema(description = "The zoneId of detail", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonProperty(value = "zoneId", required = true)
		@Value.Parameter
		public abstract ZoneId zoneId();

		/**
		 * Mandatory here, while RouteElementDetail treats it as optional input.
		 */
		@Schema(description = "The visitorId. The id of the Visitor serving the element.", name = "visitorId", requiredMode = Schema.RequiredMode.REQUIRED, example = "Laura")
		@JsonProperty(value = "visitorId", required = true)
		@Value.Parameter
		public abstract String visitorId();

		@Schema(description = "Each visitor can have a list of workingHours. The choosenWorkingHoursIndex is the index of the Visitors workingHour in which the element is visited.", name = "choosenWorkingHoursIndex", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "1")
		@JsonProperty("choosenWorkingHoursIndex")
		@Value.Default
		public int choosenWorkingHoursIndex() {
			// Defaults to index 0, the first working hour.
			return 0;
		}

		@Schema(description = "Each node can have a list of openingHours. The chosenOpeningHoursIndex is the index of the node openingHour in which the node is visited.", name = "chosenOpeningHoursIndex", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "1")
		@JsonProperty("chosenOpeningHoursIndex")
		@Value.Default
		public int chosenOpeningHoursIndex() {
			// Defaults to index 0, the first opening hour.
			return 0;
		}
	}

	/**
	 * An advanced relation type that supports multiple time-window constraints between a master node and related nodes.
	 * Optionally requires the same visitor for all elements and can allow temporal overlaps between visits.
	 * Supports anchor details for biasing the relation scheduling.
	 */
	@JsonTypeName("MultiTimeWindow")
	@Schema(name = "MultiTimeWindowNodeRelation", description = "An advanced relation type that supports multiple time-window constraints between a master node and related nodes. Optionally requires the same visitor for all elements and can allow temporal overlaps between visits. Supports anchor details for biasing the relation scheduling.")
	@JsonDeserialize(as = MultiTimeWindowNodeRelation.class)
	@JsonSerialize(as = MultiTimeWindowNodeRelation.class)
	@Value.Immutable
	public abstract static class AbstractMultiTimeWindowNodeRelation implements NodeRelationType {

		/**
		 * The typeName of the object
		 */
		@JsonProperty("typeName")
		@Schema(name = "typeName", description = "The typeName of the object", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "MultiTimeWindow", example = "MultiTimeWindow")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "MultiTimeWindow";
		}

		/**
		 * The anchorDetails. The list of anchorDetails biasing the relation.
		 */
		@JsonProperty("anchorDetails")
		@Schema(name = "anchorDetails", description = "The anchorDetails. The list of anchorDetails biasing the relation.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<List<RouteElementDetail>> anchorDetails();

		/**
		 * Do we want the same visitor for all elements of the relation?
		 */
		@JsonProperty("isNeedSameVisitor")
		@Schema(name = "isNeedSameVisitor", description = "Do we want the same visitor for all elements of the relation?", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public boolean isNeedSameVisitor() {
			// True when JSON leaves it out, so all elements share one visitor unless false is
			// sent.
			return true;
		}

		/**
		 * Do we want to allow overlaps - makes sense if isNeedSameVisitor is false?
		 */
		@JsonProperty("isOverlapAllowed")
		@Schema(name = "isOverlapAllowed", description = "Do we want to allow overlaps - makes sense if isNeedSameVisitor is false?", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public boolean isOverlapAllowed() {
			// False when JSON leaves it out.
			return false;
		}
	}

	/**
	 * A work item, customer location, or event to be scheduled and assigned to a resource.
	 * Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows,
	 * a required visit duration, and optional constraints, pickup-and-delivery loads,
	 * priority, node color, and relations to other nodes.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@Schema(
		name = "Node",
		description = "A work item, customer location, or event to be scheduled and assigned to a resource. Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows, a required visit duration, and optional constraints, pickup-and-delivery loads, priority, node color, and relations to other nodes.")
	@JsonDeserialize(as = Node.class)
	@JsonSerialize(as = Node.class)
	@Value.Immutable
	public abstract static class AbstractNode {

		/**
		 * check() rejects an empty id. Uniqueness across nodes and resources is checked by the
		 * enclosing config, not here.
		 */
		@JsonProperty(value = "id", required = true)
		@Schema(description = "The unique id of the node. It is not possible, to create mutliple elements (also Resources) with the same id.", name = "id", requiredMode = Schema.RequiredMode.REQUIRED, example = "MySecondNode")
		@Value.Parameter
		public abstract String id();

		/**
		 * Free text, not interpreted here.
		 */
		@JsonProperty("extraInfo")
		@Schema(description = "A custom extra info string that is attached to the Node.", name = "extraInfo", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "My custom extra info")
		@Value.Parameter
		public abstract Optional<String> extraInfo();

		/**
		 * Optional. The referenced id is not resolved here.
		 */
		@JsonProperty("locationId")
		@Schema(description = "The location id can relate a node to the connection of another node. For example  the node 'MyFirstNode' and 'MySecondNode' have the same location. It is sufficient to provide the  connection data for 'MyFirstNode' and set the LocationId of 'MySecondNode' to be 'MyFirstNode'", name = "locationId", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "MyFirstNode")
		@Value.Parameter
		public abstract Optional<String> locationId();

		@JsonProperty("constraintAliasId")
		@Schema(description = "The constraintAliasId. If set is used during constraint assessment instead of using the normal id.", name = "constraintAliasId", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "MyNodeXXX")
		@Value.Parameter
		public abstract Optional<String> constraintAliasId();

		/**
		 * Mandatory and polymorphic: Geo, Event and IdleEvent are among the node types defined in
		 * this class.
		 */
		@JsonProperty(value = "type", required = true)
		@Schema(description = "The type of the node", name = "type", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract NodeType type();

		/**
		 * Empty when absent, even though the schema marks it required. Overlap between windows is
		 * not checked here.
		 */
		@JsonProperty("openingHours")
		@Schema(description = "The list of non-overlapping openingHours of the nodes.", name = "openingHours", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<OpeningHours> openingHours();

		/**
		 * Mandatory. check() accepts zero and rejects a negative value.
		 */
		@JsonProperty(value = "visitDuration", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The visitDuration defines how long a visitor needs to stay at the node.", name = "visitDuration", implementation = String.class,
			format = "duration", example = "PT60M", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Duration visitDuration();

		/**
		 * An empty list when absent.
		 */
		@JsonProperty("constraints")
		@Schema(description = "The constraints of this node", name = "constraints", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<Constraint> constraints();

		@JsonProperty("offeredNode")
		@Schema(description = "Defines if the node should be treated as offered node.", name = "offeredNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<OfferedNode> offeredNode();

		@JsonProperty("loadDimension")
		@Schema(description = "The load dimension descriptor for pickup-and-delivery (PND) scenarios. Defines how loads are interpreted at this node — for example, whether goods are picked up from or delivered to this location, and how the load interacts with the resource's capacity vector.", name = "loadDimension", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<LoadDimension> loadDimension();

		/**
		 * Empty when absent. Its length is not compared with any resource capacity here.
		 */
		@JsonProperty("load")
		@Schema(description = "The multi-dimensional load vector for this node in pickup-and-delivery scenarios. Each element corresponds to a capacity dimension on the resource (e.g. weight, volume, pallet count). Positive values typically represent demand (delivery), while the interpretation depends on the loadDimension configuration.", name = "load", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<Double> load();

		@JsonProperty("qualifications")
		@Schema(description = "The qualifications of the node.", name = "qualifications", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<Qualification> qualifications();

		/**
		 * Boxed milliseconds inside an Optional. Empty means no lockdown was given, which is not
		 * the same as zero.
		 */
		@JsonProperty("lockdownTime")
		@Schema(description = "An optional lockdown time (in milliseconds) during which this node cannot be reassigned or moved by the optimizer after initial placement. Useful for protecting confirmed appointments from being rescheduled during re-optimization runs.", name = "lockdownTime", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Long> lockdownTime();

		/**
		 * Boxed, unlike the primitive Resource.fixCost. It is 0.0 when JSON leaves it out.
		 */
		@JsonProperty("fixCost")
		@Schema(description = "The fixCost defines an abstract cost that arrises when this node is visited.", name = "fixCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public Double fixCost() {
			return 0.0;
		}

		/**
		 * 1 when JSON leaves it out.
		 */
		@JsonProperty("priority")
		@Schema(description = "The priority of the node. A higher priority leads to a higher cost if a node shows violations. As the Optimizer tries to reduce cost, a higher priority results in lower chance  of seeing violations on this node. However, if all nodes of an Optimization have a priority, the effect vanishes.", name = "priority", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public int priority() {
			return 1;
		}

		/**
		 * 0 when JSON leaves it out.
		 */
		@JsonProperty("priorityFirst")
		@Schema(description = "The priorityFirst defines if we want a node to be the first node in a route-solution.", name = "priorityFirst", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public int priorityFirst() {
			return 0;
		}

		/**
		 * 0 when JSON leaves it out.
		 */
		@JsonProperty("priorityLast")
		@Schema(description = "The priorityLast defines if we want a node to be the last node in a route-solution.", name = "priorityLast", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public int priorityLast() {
			return 0;
		}

		/**
		 * False when JSON leaves it out.
		 */
		@JsonProperty("isStayNode")
		@Schema(description = "The boolean isStayNode defines if a node is capable to be a stay node. A stay node overrides the route termination element of a route, and the route start element of the next route and is  used in the context of 'overnight-stays'.", name = "isStayNode", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isStayNode() {
			return false;
		}

		/**
		 * True when absent. The inclusion filter is named for the true default, so change both
		 * together.
		 */
		@JsonProperty("isWorkNode")
		@Schema(description = "DEPRECATED. Defines whether this node represents actual productive work. When false, the node is treated as a non-productive stop (e.g. a waypoint or break location). This field is deprecated and may be removed in a future version.", name = "isWorkNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "true", nullable = true)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
		@Value.Default
		public boolean isWorkNode() {
			return true;
		}

		@JsonProperty("isUnassigned")
		@Schema(description = "The boolean isUnassigned. Defines if a node was unassigned by the Optimizer.", name = "isUnassigned", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isUnassigned() {
			return false;
		}

		/**
		 * True when absent, with a filter named for that default.
		 */
		@JsonProperty("isWaitOnEarlyArrival")
		@Schema(description = "The boolean isWaitOnEarlyArrival. In case a Resources reaches a node too early (before the start of the node's OpeningHours), the Resource can either start working direclty (false) or wait for the node to open (true, default).", name = "isWaitOnEarlyArrival", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
		@Value.Default
		public boolean isWaitOnEarlyArrival() {
			return true;
		}

		/**
		 * False when absent. The paired filter is named for the false default, unlike
		 * isWaitOnEarlyArrival just above.
		 */
		@JsonProperty("isWaitOnEarlyArrivalFirstNode")
		@Schema(description = "The boolean isWaitOnEarlyArrivalFirstNode. In case a Resources reaches the FIRST node of a route too early (before the start of the node's OpeningHours),\"\r\n"
			+ "            + \" the Resource can either start working direclty (true) or wait for the FIRST node to open (false, default). This setting only takes action if isWaitOnEarlyArrival is set to true.", name = "isWaitOnEarlyArrivalFirstNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false")
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@Value.Default
		public boolean isWaitOnEarlyArrivalFirstNode() {
			return false;
		}

		/**
		 * True when absent.
		 */
		@JsonProperty("isOpeningHoursIncludesDuration")
		@Schema(description = "The boolean isOpeningHoursIncludesDuration. By default a node's openingHour defines the time-window  in which a task has to be fulfilled, meaning a Visitor has to arrive, work, and leave within that time-window. If isOpeningHoursIncludesDuration is set to false, the time-window only counts as arrival-window for the Resource.", name = "isOpeningHoursIncludesDuration", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
		@Value.Default
		public boolean isOpeningHoursIncludesDuration() {
			return true;
		}

		@JsonProperty("isOptional")
		@Schema(description = "The boolean isOptional. If a node is optional, the Optimizer can decide on its own, if the node is visited or not. Usually, this settings only makes sense in PND problems.", name = "isOptional", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false")
		@Value.Default
		public boolean isOptional() {
			return false;
		}

		/**
		 * True when absent.
		 */
		@JsonProperty("isCausingIdleTimeCost")
		@Schema(description = "The boolean isCausingIdleTimeCost. By default, waiting at a node to open is creating idle time cost. As the Optimizer tries to reduce cost, it will also try to reschedule nodes if idle time cost is generated. In some problem setups (especially problems of the kind: Low node count, high WorkingHours availability) it may be desired to keep the position of the nodes, even though idle time is created.", name = "isCausingIdleTimeCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
		@Value.Default
		public boolean isCausingIdleTimeCost() {
			return true;
		}

		/**
		 * True when absent.
		 */
		@JsonProperty("isOptimizable")
		@Schema(description = "The boolean isOptimizable. Defines if a node is optimizable. This property will be auto-defined by the optimizer..", name = "isOptimizable", nullable = true, defaultValue = "true", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
		@Value.Default
		public boolean isOptimizable() {
			return true;
		}

		/**
		 * The default is rebuilt from NodeColorConstants.DEFAULT_COLOR on each use. The filter is
		 * named for that default color.
		 */
		@JsonProperty("nodeColor")
		@Schema(description = "The color category assigned to this node. Used in conjunction with NodeColorCapacity or AbsoluteNodeColorCapacity constraints on the resource's working hours to control route composition (e.g. limit the number of hazardous-goods stops per route). Defaults to the system DEFAULT color.", name = "nodeColor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultNodeColorFilter.class)
		@Value.Default
		public NodeColor nodeColor() {
			// The three values go into NodeColor.of in the order of its parameters: colorCode,
			// colorId, countValue.
			return NodeColor.of(NodeColorConstants.DEFAULT_COLOR.getNodeColorCode(), NodeColorConstants.DEFAULT_COLOR.getNodeColorId(), NodeColorConstants.DEFAULT_COLOR.getCountValue());
		}

		@JsonProperty("minAutoFilterProtectedExecutions")
		@Schema(description = "The minimum number of optimization executions during which this node is protected from being removed by the AutoFilter. After this many executions, the AutoFilter may exclude this node if it consistently causes infeasibility. Set to 0 (default) to allow immediate filtering.", name = "minAutoFilterProtectedExecutions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public int minAutoFilterProtectedExecutions() {
			// 0 when absent.
			return 0;
		}

		@JsonProperty("hasGeneralAutoFilterProtection")
		@Schema(description = "A geneal AutoFilterProtection. If true, a node can not be filtered directly.", name = "hasGeneralAutoFilterProtection", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@Value.Default
		public boolean hasGeneralAutoFilterProtection() {
			// False when absent; the filter is named for false.
			return false;
		}

		@JsonProperty("nodeDepot")
		@Schema(description = "The pickup-and-delivery (PND) depot configuration for this node. Defines what goods this node requests (delivery) or supplies (pickup), including quantities per load dimension, supply/request types, and unload-all policies. Required when modeling PND scenarios.", name = "nodeDepot", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<INodeDepot> nodeDepot();

		@JsonProperty("routeDependentVisitDuration")
		@Schema(description = "If true, the actual visit duration at this node may be adjusted based on the resource's visitDurationEfficiency factor. A more efficient resource completes the task faster (down to minVisitDuration). If false, the visitDuration is fixed regardless of which resource visits.", name = "routeDependentVisitDuration", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@Value.Default
		public boolean routeDependentVisitDuration() {
			// False when absent.
			return false;
		}

		@JsonProperty("allowMoveToReduceFlexTime")
		@Schema(description = "If true, the optimizer is allowed to reposition this node within the route sequence specifically to reduce the resource's flex-time usage. Useful when minimizing flex-time consumption is a priority (e.g. contractual constraints on early/late start deviations).", name = "allowMoveToReduceFlexTime", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@Value.Default
		public boolean allowMoveToReduceFlexTime() {
			// False when absent.
			return false;
		}

		@JsonProperty("minVisitDuration")
		@Schema(description = "The minimum visit duration floor when routeDependentVisitDuration is enabled. Even if the resource's efficiency factor would reduce the visit time further, it cannot go below this threshold. Ensures a realistic minimum service time regardless of resource skill level.", name = "minVisitDuration", implementation = String.class, format = "duration", example = "PT10M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDuration2SecondsFilter.class)
		@Value.Default
		public Duration minVisitDuration() {
			// Two seconds when absent, not zero. The inclusion filter is named for this 2-second
			// default, so change both together.
			return Duration.ofSeconds(2);
		}

		@JsonProperty("jointVisitDuration")
		@Schema(description = "The jointVisitDuration. If nodes are situated closely to each other (defined via property 'JOpt.JointVisitDuration.maxRadiusMeter') a joint visit duration can be defined. For example, 3 nodes have a visit duration of 20 minutes each. The  joint visit duration for ALL nodes is set to be 10 minutes. Further, they are close enough to each other, that the joint visit duration logic can be triggered. The optimizer finds a solution in which all three nodes are visted in direct succession. The first node (of the three) needs to be visted for the original visit duration of 20 minutes. The seconds and third nodes only needs to be visited for 10 minutes.", name = "jointVisitDuration", implementation = String.class, format = "duration", example = "PT60M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
		@Value.Default
		public Duration jointVisitDuration() {
			// Worked case from the description: three 20-minute nodes with a joint duration of 10
			// minutes take 20 + 10 + 10 = 40 minutes in direct succession instead of 60. Zero when
			// absent.
			return Duration.ZERO;
		}

		@JsonProperty("jointVisitDurationTrigger")
		@Schema(description = "By default, when joint visitduration is use, the same position (+ customizable radius is used). However, this can overridden to use same Zones etc. as trigger.", name = "jointVisitDurationTrigger", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultJointVisitDurationSamePositionTriggerFilter.class)
		@Value.Default
		public com.valtavo.jopt.member.unit.node.AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger() {
			// Fully qualified because the simple name AbstractNode here means this nested class.
			return com.valtavo.jopt.member.unit.node.AbstractNode.JointVisitDurationTrigger.SAME_POSITION_WITH_RADIUS;
		}

		@JsonProperty("jointVisitDurationInvocationMethod")
		@Schema(description = "By default, when joint visitduration is use, the visitir duration of a node is modfied (default).", name = "jointVisitDurationInvocationMethod", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultJointVisitDurationModifyDurationFilter.class)
		@Value.Default
		public com.valtavo.jopt.member.unit.node.AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod() {
			// Fully qualified for the same reason; MODIFY_VISIT_DURATION is used when absent.
			return com.valtavo.jopt.member.unit.node.AbstractNode.JointVisitDurationInvocationMethod.MODIFY_VISIT_DURATION;
		}

		/**
		 * Optional, with no default.
		 */
		@JsonProperty("returnStartDuration")
		@Schema(description = "The duration the resource must spend at this node before returning to the route start location (return-to-start behavior). Used in scenarios where a resource must revisit its depot mid-route (e.g. to reload supplies) and the node acts as a return-to-start trigger point.", name = "returnStartDuration", implementation = String.class, format = "duration", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Optional<Duration> returnStartDuration();

		@JsonProperty("isUnlocatedHubConnectionTime")
		@Schema(description = "False: If a resource in hub mode deals with this node, the earlist openingHours start of the node describes the earlist time the resource can start working on the node. TRUE:  If a resource in hub mode deals with this node, the connection time is added to the earlist openinghour start of the node, effectively acting as offset. This can be used for example, for shipping scnearios where a package takes 3 days.", name = "isUnlocatedHubConnectionTime", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isUnlocatedHubConnectionTime() {
			// False when absent.
			return false;
		}

		@JsonProperty("isIgnoreOnZeroLoad")
		@Schema(description = "If true, this node is excluded from routing whenever its effective load exchange is zero at the time of evaluation. For supply nodes this means the node is skipped once its available supply has been fully consumed. For request nodes (including coupled split-nodes) this means the node is suppressed when the optimizer has assigned zero demand to it - for example, when a coupled partner already carries the full group total. Setting this flag reduces unnecessary route stops and lowers travel cost without affecting the coupling invariant, since a zero-load node contributes nothing to the delivery. Defaults to false.", name = "isIgnoreOnZeroLoad", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "false", nullable = true)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@Value.Default
		public boolean isIgnoreOnZeroLoad() {
			// False when absent; the filter is named for false.
			return false;
		}

		@JsonProperty("isIgnoreOnZeroDuration")
		@Schema(description = "If true, this node is excluded from routing whenever its visit duration is zero. A node with zero visit duration contributes no service time to a route, so visiting it provides no operational value. Enabling this flag allows the optimizer to skip such nodes automatically, reducing route length and travel cost. Defaults to false.", name = "isIgnoreOnZeroDuration", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "false", nullable = true)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@Value.Default
		public boolean isIgnoreOnZeroDuration() {
			// False when absent; the filter is named for false.
			return false;
		}

		/**
		 * An empty list when absent.
		 */
		@JsonProperty("priorSubNodeIds")
		@Schema(description = "The list of prior sub node ids.", name = "priorSubNodeIds", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<String> priorSubNodeIds();

		/**
		 * Also read from the key subNodeIds, and written as subsequentSubNodeIds.
		 */
		@JsonProperty("subsequentSubNodeIds")
		@JsonAlias({ "subNodeIds" })
		@Schema(description = "The list of subsequent sub node ids.", name = "subsequentSubNodeIds", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<String> subsequentSubNodeIds();

		/**
		 * Runs on every build of a node, including with* copies.
		 */
		@Value.Check
		protected void check() {
			// Rejects an empty id. A whitespace-only id passes.
			ConfigConditions.check(!id().isEmpty(), "'id' of Node cannot be empty");
			// Duration.ZERO passes and PT-1M is rejected. The message names the node id.
			ConfigConditions.check(!visitDuration().isNegative(), "'visitDuration' of Node " + id() + " cannot be negative");
		}
	}

	/**
	 * Documents why a specific node was automatically excluded (filtered out) during
	 * optimization. Contains the node id, a human-readable reason, a machine-readable
	 * reason identifier, and an optional quotient indicating the severity or confidence
	 * of the filter decision.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@Schema(name = "NodeAutoFilterReason", description = "Documents why a specific node was automatically excluded (filtered out) during optimization. Contains the node id, a human-readable reason, a machine-readable reason identifier, and an optional quotient indicating the severity or confidence of the filter decision.")
	@JsonDeserialize(as = NodeAutoFilterReason.class)
	@JsonSerialize(as = NodeAutoFilterReason.class)
	@Value.Immutable
	public abstract static class AbstractNodeAutoFilterReason {

		/**
		 * Every field is mandatory except extraInfo and qoutient.
		 */
		@JsonProperty(value = "nodeId", required = true)
		@Schema( description = "The node that got has the filter reason", name = "nodeId", requiredMode = Schema.RequiredMode.REQUIRED, example = "NodeOne")
		@Value.Parameter
		public abstract String nodeId();

		@JsonProperty(value = "reason", required = true)
		@Schema( description = "The reason why a node got rejected.", name = "reason", requiredMode = Schema.RequiredMode.REQUIRED, example = "The node can not be injected.")
		@Value.Parameter
		public abstract String reason();

		@JsonProperty(value = "reasonIdent", required = true)
		@Schema( description = "The ident of the reason why a node got rejected.", name = "reasonIdent", requiredMode = Schema.RequiredMode.REQUIRED, example = "NODE_NON_INJECTABLE")
		@Value.Parameter
		public abstract String reasonIdent();

		@JsonProperty(value = "extraInfo")
		@Schema( description = "Optional extra info.", name = "extraInfo", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<String> extraInfo();

		/**
		 * The JSON key is spelled qoutient; readers and writers must use exactly that key.
		 */
		@JsonProperty(value = "qoutient")
		@Schema( description = "Optional qoutient realted to the fitler reason.", name = "qoutient", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Double> qoutient();
	}

	/**
	 * colorCode and colorId are mandatory. countValue is 1 when absent.
	 */
	@JsonDeserialize(as = NodeColor.class)
	@JsonSerialize(as = NodeColor.class)
	@Value.Immutable
	public abstract static class AbstractNodeColor {

		/**
		 * The color code.
		 */
		@JsonProperty(value = "colorCode", required = true)
		@Value.Parameter
		public abstract int colorCode();

		/**
		 * The color id used to refer to this color.
		 */
		@JsonProperty(value = "colorId", required = true)
		@Value.Parameter
		public abstract String colorId();

		/**
		 * The relative value to be used for node coloring.
		 */
		@JsonProperty("countValue")
		@Value.Default
		public int countValue() {
			// 1 when JSON leaves it out.
			return 1;
		}
	}

	/**
	 * maxUsage is a mandatory double ratio. Per the working-hours description, 0.4 means at most
	 * 40%.
	 */
	@JsonDeserialize(as = NodeColorCapacity.class)
	@JsonSerialize(as = NodeColorCapacity.class)
	@Value.Immutable
	public abstract static class AbstractNodeColorCapacity {

		/**
		 * The node color.
		 */
		@JsonProperty(value = "nodeColor", required = true)
		@Value.Parameter
		public abstract NodeColor nodeColor();

		/**
		 * The maximum usage for this color.
		 */
		@JsonProperty(value = "maxUsage", required = true)
		@Value.Parameter
		public abstract double maxUsage();
	}

	/**
	 * The ratio-based counterpart of AbsoluteNodeColorMultiRouteConstraint. mirrorItem is
	 * mandatory.
	 */
	@JsonTypeName(value = "NodeColorMultiRouteConstraint")
	@Schema(name = "NodeColorMultiRouteConstraint", description = "A multi-route constraint that enforces per-color capacity limits across multiple working hours of a resource, using fractional (ratio-based) limits.")
	@JsonDeserialize(as = NodeColorMultiRouteConstraint.class)
	@JsonSerialize(as = NodeColorMultiRouteConstraint.class)
	@Value.Immutable
	public abstract static class AbstractNodeColorMultiRouteConstraint implements ConstraintType {

		/**
		 * The mirroring configuration that maps this constraint across working-hour boundaries. Contains key-value pairs linking working-hour identifiers to their respective constraint parameters.
		 */
		@JsonProperty(value = "mirrorItem", required = true)
		@Schema(description = "The mirroring configuration that maps this constraint across working-hour boundaries. Contains key-value pairs linking working-hour identifiers to their respective constraint parameters.", name = "mirrorItem", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract IntegerMultiConstraintHelperItem mirrorItem();

		/**
		 * The per-color capacity limits (ratio-based) enforced by this multi-route constraint.
		 */
		@JsonProperty("nodeColorCapacities")
		@Schema(description = "The per-color capacity limits (ratio-based) enforced by this multi-route constraint.", name = "nodeColorCapacities", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<NodeColorCapacity> nodeColorCapacities();

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "NodeColorMultiRouteConstraint", example = "NodeColorMultiRouteConstraint")
		@JsonProperty(value = "typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "NodeColorMultiRouteConstraint";
		}
	}

	/**
	 * Unknown fields are ignored. relatedNodeIds also accepts the key relatedNodeId and a single
	 * string, so "relatedNodeId": "B" reads as ["B"]. Output always uses relatedNodeIds as an
	 * array.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = NodeRelation.class)
	@JsonSerialize(as = NodeRelation.class)
	@Value.Immutable
	public abstract static class AbstractNodeRelation {

		/**
		 * The ID of the master node.
		 */
		@JsonProperty(value = "masterNodeId", required = true)
		@Value.Parameter
		public abstract String masterNodeId();

		/**
		 * The ID(s) of the related node(s).
		 */
		@JsonProperty(value = "relatedNodeIds")
		@JsonAlias(value = {
			"relatedNodeId"
			})
		@JsonFormat(
			with = {
			JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY
			}
		)
		@Value.Parameter
		public abstract List<String> relatedNodeIds();

		/**
		 * The properties of the relation describing the type of the relation.
		 */
		@JsonProperty(value = "type", required = true)
		@Value.Parameter
		public abstract NodeRelationType type();

		/**
		 * STRONG when JSON leaves it out.
		 */
		@JsonProperty(value = "relationMode")
		@Value.Default
		public AbstracNode2NodeRelation.RelationMode relationMode() {
			return AbstracNode2NodeRelation.RelationMode.STRONG;
		}
	}

	/**
	 * individualMultiplier is the only field and is 1.0 when absent.
	 */
	@Schema(name = "OfferedNode", description = "Marks a node as 'offered' — a high-priority node that the optimizer should try harder to schedule without violations. The individualMultiplier increases the cost penalty for violations on this node, making the optimizer prioritize it over regular nodes.")
	@JsonDeserialize(as = OfferedNode.class)
	@JsonSerialize(as = OfferedNode.class)
	@Value.Immutable
	public abstract static class AbstractOfferedNode {

		@JsonProperty(value = "individualMultiplier")
		@Schema(description = "The cost multiplier for an offered node. If the multiplier is bigger than 1.0 the chances that the node shows violations is getting less.", name = "individualMultiplier", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public double individualMultiplier() {
			return 1.0;
		}
	}

	/**
	 * A time window during which a node is available for visits. Defined by a begin and end instant
	 * with a time zone. Supports preferred-window hints, sub-window offsets (e.g. lunch breaks), and
	 * exclusive solo-access mode. Multiple non-overlapping opening hours per node are supported.
	 */
	@Schema(name = "OpeningHours", description = "A time window during which a node is available for visits. Defined by a begin and end instant with a time zone. Supports preferred-window hints, sub-window offsets (e.g. lunch breaks), and exclusive solo-access mode. Multiple non-overlapping opening hours per node are supported.")
	@JsonDeserialize(as = OpeningHours.class)
	@JsonSerialize(as = OpeningHours.class)
	@Value.Immutable
	public abstract static class AbstractOpeningHours {

		/**
		 * The begin of the Opening Hour
		 */
		@JsonProperty(value = "begin", required = true)
		@Schema(description = "The begin of the Opening Hour", name = "begin", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T06:00:00Z")
		@Value.Parameter
		public abstract Instant begin();

		/**
		 * The end of the Opening Hour
		 */
		@JsonProperty(value = "end", required = true)
		@Schema(description = "The end of the Opening Hour", name = "end", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T19:00:00Z")
		@Value.Parameter
		public abstract Instant end();

		/**
		 * The zoneId of the Opening Hour
		 */
		@JsonProperty(value = "zoneId", required = true)
		@Schema(description = "The zoneId of the Opening Hour", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract ZoneId zoneId();

		/**
		 * The isPreffered boolean. If an Opening Hour is preffered the Optimizer will try to visit the node inside this Opening Hour. By default, the first Openinghour of a node is the preffered opening hour.
		 */
		@JsonProperty("isPreffered")
		@Schema(description = "The isPreffered boolean. If an Opening Hour is preffered the Optimizer will try to visit the node inside this Opening Hour. By default, the first Openinghour of a node is the preffered opening hour.", name = "isPreffered", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false", example = "false")
		@Value.Default
		public boolean isPreffered() {
			// False when absent.
			return false;
		}

		/**
		 * Optional offset pairs that define sub-windows within this opening hour during which the node can
		 * actually be serviced. Each pair specifies a start offset and an end offset (in milliseconds) relative
		 * to the opening-hour begin. Useful for modeling lunch breaks, shift handovers, or restricted access
		 * periods within an otherwise open time window.
		 */
		@JsonProperty("serviceHoursOffsets")
		@Schema(description = "Optional offset pairs that define sub-windows within this opening hour during which the node can actually be serviced. Each pair specifies a start offset and an end offset (in milliseconds) relative to the opening-hour begin. Useful for modeling lunch breaks, shift handovers, or restricted access periods within an otherwise open time window.", name = "serviceHoursOffsets", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public List<LongLongPair> serviceHoursOffsets() {
			// Empty when absent. The offsets are not checked against the window length here.
			return List.of();
		}

		/**
		 * If true, this opening hour grants exclusive access — the node can only be visited during
		 * this specific time window and not during any other opening hour of the same node. Useful for
		 * modeling time slots that require dedicated attention (e.g. a VIP appointment slot that cannot
		 * overlap with general availability).
		 */
		@JsonProperty("isSoloAccessHours")
		@Schema(description = "If true, this opening hour grants exclusive access — the node can only be visited during this specific time window and not during any other opening hour of the same node. Useful for modeling time slots that require dedicated attention (e.g. a VIP appointment slot that cannot overlap with general availability).", name = "isSoloAccessHours", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isSoloAccessHours() {
			// False when absent.
			return false;
		}

		/**
		 * Only the order of begin and end is checked. Begin equal to end passes as a zero-length
		 * window.
		 */
		@Value.Check
		protected void check() {
			// Instants compare in absolute time, so zoneId plays no part in this check.
			ConfigConditions.check(!end().isBefore(begin()), "'end' of OpeningHours cannot be before 'begin'");
		}
	}

	/**
	 * Defines a cost-convergence stop criterion for an optimization run. When the chosen cost metric stays unchanged for the
	 * given number of progress cycles while a watched algorithm is running, the optimization is stopped gracefully and its
	 * best result so far is returned. If omitted from OptimizationOptions, the run uses its normal termination (iteration
	 * counts / time limit) with no convergence-based stop.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@Schema(name = "OptimizationConvergenceOptions",
		description =
		"Defines a cost-convergence stop criterion for an optimization run. When the chosen cost " +
		"metric stays unchanged for the given number of progress cycles while a watched " +
		"algorithm is running, the optimization is stopped gracefully and its best result so " +
		"far is returned. If omitted from OptimizationOptions, the run uses its normal " +
		"termination (iteration counts / time limit) with no convergence-based stop.")
	@JsonDeserialize(as = OptimizationConvergenceOptions.class)
	@JsonSerialize(as = OptimizationConvergenceOptions.class)
	@Value.Immutable
	public abstract static class AbstractOptimizationConvergenceOptions {

		/**
		 * The number of consecutive progress cycles the cost metric must stay unchanged before the run is considered
		 * converged and stopped. Must be at least 1. Higher values require a longer stable plateau before stopping.
		 */
		@JsonProperty(value = "convergenceThreshold", required = true)
		@Schema(name = "convergenceThreshold",
			requiredMode = Schema.RequiredMode.REQUIRED,
			description =
			"The number of consecutive progress cycles the cost metric must stay unchanged before " +
			"the run is considered converged and stopped. Must be at least 1. Higher values require " +
			"a longer stable plateau before stopping.")
		public abstract int convergenceThreshold();

		/**
		 * The algorithms during which convergence is evaluated. Convergence is only checked while one of these algorithms is
		 * the currently running phase; progress from other phases is ignored. If empty, no convergence check is applied.
		 */
		@JsonProperty("watchedAlgorithms")
		@Schema(name = "watchedAlgorithms",
			requiredMode = Schema.RequiredMode.REQUIRED,
			description =
			"The algorithms during which convergence is evaluated. Convergence is only checked " +
			"while one of these algorithms is the currently running phase; progress from other " +
			"phases is ignored. If empty, no convergence check is applied.")
		public abstract List<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> watchedAlgorithms();

		/**
		 * The cost metric evaluated for convergence. JOB_COST (the default) converges on the overall job cost;
		 * JOB_TRANSITION_DISTANCE converges on the total transition distance in meters.
		 */
		@JsonProperty("costMetric")
		@Schema(name = "costMetric",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			description =
			"The cost metric evaluated for convergence. JOB_COST (the default) converges on the " +
			"overall job cost; JOB_TRANSITION_DISTANCE converges on the total transition distance " +
			"in meters.")
		@Value.Default
		public ConvergenceCostMetric costMetric() {
			// JOB_COST when JSON leaves it out.
			return ConvergenceCostMetric.JOB_COST;
		}

		/**
		 * Optional timeout for the graceful-stop action once convergence is reached. If omitted, no timeout is applied.
		 */
		@JsonProperty("onConvergedTimeout")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(name = "onConvergedTimeout",
			implementation = String.class,
			format = "duration",
			example = "PT30S",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			description = "Optional timeout for the graceful-stop action once convergence is reached. If omitted, no timeout is applied.")
		public abstract Optional<Duration> onConvergedTimeout();

		/**
		 * The cost metric that is watched for convergence.
		 */
		public enum ConvergenceCostMetric {
			/** The overall job cost. */
			JOB_COST,
			/** The total transition distance of the job in meters. */
			JOB_TRANSITION_DISTANCE
		}
	}

	/**
	 * properties is an empty map when absent. Values stay strings and are not parsed here.
	 */
	@JsonDeserialize(as = OptimizationOptions.class)
	@JsonSerialize(as = OptimizationOptions.class)
	@Value.Immutable
	public abstract static class AbstractOptimizationOptions {

		/**
		 * Arbitrary string key-value pairs with additional optimization parameters.
		 */
		@JsonProperty(value = "properties")
		@Value.Parameter
		public abstract Map<String, String> properties();

		/**
		 * Optional scheme options of the optimization.
		 */
		@JsonProperty(value = "optimizationSchemeOptions")
		@Value.Parameter
		public abstract Optional<OptimizationSchemeOptions> optimizationSchemeOptions();

		/**
		 * Optional convergence options of the optimization.
		 */
		@JsonProperty(value = "optimizationConvergenceOptions")
		@Value.Parameter
		public abstract Optional<OptimizationConvergenceOptions> optimizationConvergenceOptions();

		/**
		 * The threshold rule lives here, not in OptimizationConvergenceOptions. Convergence
		 * options with a threshold of 0 therefore build on their own and are rejected only once
		 * placed in OptimizationOptions.
		 */
		@Value.Check
		protected void check() {
			// Absent options pass, and present ones need at least 1. Example: a threshold of 0
			// fails, 1 passes.
			ConfigConditions.check(optimizationConvergenceOptions().map(o -> o.convergenceThreshold() >= 1).orElse(true),
					"'convergenceThreshold' of OptimizationConvergenceOptions must be at least 1");
		}
	}

	/**
	 * All four fields are mandatory. curProgress is a double and stage an int, and neither is
	 * range-checked here.
	 */
	@JsonDeserialize(as = OptimizationProgress.class)
	@JsonSerialize(as = OptimizationProgress.class)
	@Value.Immutable
	public abstract static class AbstractOptimizationProgress {

		@JsonProperty(value = "callerId", required = true)
		@Value.Parameter
		public abstract String callerId();

		@JsonProperty(value = "curProgress", required = true)
		@Value.Parameter
		public abstract double curProgress();

		@JsonProperty(value = "stage", required = true)
		@Value.Parameter
		public abstract int stage();

		@JsonProperty(value = "desc", required = true)
		@Value.Parameter
		public abstract String desc();
	}

	/**
	 * Unknown fields are ignored. The construction config is mandatory; the heuristic list is
	 * empty when absent and is run in list order.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@Schema(name = "OptimizationSchemeOptions", description = "Defines the algorithm pipeline for an optimization run. Specifies exactly which construction heuristic builds the initial solution and which heuristic improvement phases (e.g. Genetic Algorithm, Simulated Annealing) are executed in sequence afterward. Each phase carries its own parameter set (iteration count, repetitions). If omitted from OptimizationOptions, the optimizer uses its built-in default pipeline.")
	@JsonDeserialize(as = OptimizationSchemeOptions.class)
	@JsonSerialize(as = OptimizationSchemeOptions.class)
	@Value.Immutable
	public abstract static class AbstractOptimizationSchemeOptions {

		/**
		 * The configuration for the construction algorithm phase. Defines which construction heuristic to use (e.g.  nearest-neighbor, cheapest-insertion) and its parameters. This phase builds the initial solution before  the heuristic improvement phases begin.
		 */
		@JsonProperty(value = "constructionOptimizationAlgorithmConfig", required = true)
		@Schema(description = "The configuration for the construction algorithm phase. Defines which construction heuristic to use (e.g"
			+ ". nearest-neighbor, cheapest-insertion) and its parameters. This phase builds the initial solution before "
			+ "the heuristic improvement phases begin.", name = "constructionOptimizationAlgorithmConfig", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig();

		/**
		 * An ordered list of heuristic algorithm configurations that are executed sequentially after  construction. Each entry defines an algorithm (e.g. Genetic Algorithm, Simulated Annealing) and its  parameters (iteration count, repetitions). The optimizer runs each phase in order to progressively  improve the solution.
		 */
		@JsonProperty("heuristicOptimizationAlgorithmConfigs")
		@Schema(description = "An ordered list of heuristic algorithm configurations that are executed sequentially after constr"
			+ "uction. Each entry defines an algorithm (e.g. Genetic Algorithm, Simulated Annealing) and its parameters "
			+ "(iteration count, repetitions). The optimizer runs each phase in order to progressively improve the solut"
			+ "ion.", name = "heuristicOptimizationAlgorithmConfigs", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs();
	}

	/**
	 * Result of an optimization attempt, including a status tag and human-readable description.
	 */
	@JsonDeserialize(as = OptimizationStatus.class)
	@JsonSerialize(as = OptimizationStatus.class)
	@Value.Immutable
	public abstract static class AbstractOptimizationStatus {

		/**
		 * Human-readable description of the optimization result.
		 */
		@JsonProperty(value = "statusDescription", required = true)
		@Value.Parameter
		public abstract String statusDescription();

		/**
		 * Error message of the optimization result.
		 */
		@JsonProperty(value = "error", required = true)
		@Value.Parameter
		public abstract String error();

		/**
		 * Status tag indicating the outcome of the optimization.
		 */
		@JsonProperty(value = "status", required = true)
		@Value.Parameter
		public abstract OptimizationStatusTag status();

		/**
		 * FINAL when absent, which is also the only value the enum has.
		 */
		@JsonProperty("resultKind")
		@Value.Default
		public ResultKindTag resultKind() {
			return ResultKindTag.FINAL;
		}

		/**
		 * The outcome of an optimization run.
		 */
		public enum OptimizationStatusTag {
			/** The run finished and holds a solution. */
			SUCCESS_WITH_SOLUTION,
			/** The run finished without a solution. */
			SUCCESS_WITHOUT_SOLUTION,
			/** The run failed. */
			ERROR,
			/** The status is not known. */
			UNKNOWN
		}

		/**
		 * The kind of result a config holds.
		 */
		public enum ResultKindTag {
			/** The final result of the run. */
			FINAL
		}
	}

	/**
	 * The only value type here that implements Serializable.
	 */
	@JsonDeserialize(as = Position.class)
	@JsonSerialize(as = Position.class)
	@Value.Immutable
	public abstract static class AbstractPosition implements Serializable {

		/**
		 * Serial version for java.io serialization. Changing it makes previously serialized
		 * positions unreadable.
		 */
		private static final long serialVersionUID = 2172560781685038607L;

		/**
		 * Mandatory. There is no range check, so a latitude outside -90 to 90 is accepted.
		 */
		@JsonProperty(value = "latitude", required = true)
		@Value.Parameter
		public abstract double latitude();

		@JsonProperty(value = "longitude", required = true)
		@Value.Parameter
		public abstract double longitude();

		/**
		 * Optional. The referenced location is not resolved here.
		 */
		@JsonProperty("locationId")
		@Value.Parameter
		public abstract Optional<String> locationId();

		@JsonProperty("geoAddress")
		@Value.Parameter
		public abstract Optional<GeoAddress> geoAddress();

		@JsonProperty("locationParameters")
		@Value.Parameter
		public abstract Optional<LocationParameters> locationParameters();

		/**
		 * Creates a position from its coordinates only.
		 */
		public static Position of(double latitude, double longitude) {
			// Fills the three optional attributes with empty values, in the declaration order of
			// the @Value.Parameter attributes: locationId, geoAddress, locationParameters.
			// Reordering those attributes breaks this call.
			return Position.of(latitude, longitude, Optional.empty(), Optional.empty(), Optional.empty());
		}

		/**
		 * Returns a copy of this position moved by the given latitude and longitude deltas.
		 */
		public Position plus(double deltaLatitude, double deltaLongitude) {
			// Each with* creates a new Position, and the optional attributes are carried over.
			// There is no range handling: (52.5, 13.4) plus (0.1, -0.2) gives (52.6, 13.2) up to
			// floating-point rounding, and 89.9 plus 0.2 gives 90.1 without wrapping.
			return Position.copyOf(this).withLatitude(latitude() + deltaLatitude).withLongitude(longitude() + deltaLongitude);
		}
	}

	/**
	 * One mandatory, polymorphic qualification type per entry.
	 */
	@JsonDeserialize(as = Qualification.class)
	@JsonSerialize(as = Qualification.class)
	@Value.Immutable
	public abstract static class AbstractQualification {

		/**
		 * Resource-side qualification declaring one skill, territory, or capability this resource offers.
		 */
		@JsonProperty(value = "type", required = true)
		@Value.Parameter
		public abstract QualificationType type();
	}

	/**
	 * This object represents a mobile agent which can move or drive around different resources to be visited. Under normal
	 * circumstances such a mobile agent is simply a vehicle driven by a driver. But it could as well be a technician who visits
	 * customer locations throughout the day. The agent can therefore also be a person traveling by foot.<br>
	 * <br>
	 * One can think of the resource as the whole mobile agent or only part of it, like a specialized worker that needs a vehicle
	 * or a trailer with a specific cargo being carried by the vehicle.<br>
	 * <br>
	 * So what are the core components of a resource? These are:
	 * <p/>
	 * <p/>
	 * <strong>Type:</strong> The type of this resource is a grouping category and can vary depending on the application.<br>
	 * <p/>
	 * <p/>
	 * <strong>Position:</strong> Every resource has a position from which its travel begins, which will usually be its home
	 * location.<br>
	 * <p/>
	 * <p/>
	 * <strong>Working Hours:</strong> The working hours come with time constraint definitions, which are used to restrain the
	 * mobile agent's travel time and potentially distance traveled too (maximum values).<br>
	 * <p/>
	 * <p/>
	 * <strong>Skills:</strong> Skills describe additional characteristics of the mobile agent and prevent them from visiting
	 * particular nodes.<br>
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@Schema(name = "Resource", description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start).")
	@JsonDeserialize(as = Resource.class)
	@JsonSerialize(as = Resource.class)
	@Value.Immutable
	public abstract static class AbstractResource {

		/**
		 * Uniquely identifyes this Resource.
		 * The id is used as reference and unique identifier.
		 */
		@JsonProperty(value = "id", required = true)
		@Schema(description = "The unique id of the Resource. It is not possible, to create mutliple elements (also Nodes) with the same id.",
			name = "id", requiredMode = Schema.RequiredMode.REQUIRED, example = "MyResource")
		@Value.Parameter
		public abstract String id();

		/**
		 * Free text, not interpreted here.
		 */
		@JsonProperty("extraInfo")
		@Schema(
			name = "extraInfo",
			description = "A custom extra info string that is attached to the Resource.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "My custom extra info")
		@Value.Parameter
		public abstract Optional<String> extraInfo();

		/**
		 * Optional. The referenced id is not resolved here.
		 */
		@JsonProperty("locationId")
		@Schema(
			name = "locationId",
			description = "The location id can relate a Resouce to the connection of another resource. See also locationId of Node.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "MySecondResource")
		@Value.Parameter
		public abstract Optional<String> locationId();

		@JsonProperty("constraintAliasId")
		@Schema(
			name = "constraintAliasId",
			description = "The constraintAliasId. If set is used during constraint assessment instead of using the normal id.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "Jane")
		@Value.Parameter
		public abstract Optional<String> constraintAliasId();

		/**
		 * Mandatory and polymorphic.
		 */
		@JsonProperty(value = "type", required = true)
		@Schema(
			name = "type",
			description = "The type of the Resource.",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract ResourceType type();

		/**
		 * Mandatory; a resource without a position cannot be built.
		 */
		@JsonProperty(value = "position", required = true)
		@Schema(
			name = "position",
			description = "The position of the Resource.",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Position position();

		/**
		 * Empty when absent. The begin of each entry is the key of workingHoursMap.
		 */
		@JsonProperty("workingHours")
		@Schema(
			name = "workingHours",
			description = "The list of non-overlapping workingHours.",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<WorkingHours> workingHours();

		/**
		 * Mandatory at resource level, while WorkingHours.maxTime is optional.
		 */
		@JsonProperty(value = "maxTime", required = true)
		@Schema(
			name = "maxTime",
			description = "The maxTime. The maximal time a Resource should work within the WorkingHour. This value is NOT logically coupled to the workingHours. For example, a working hour is defined from 8 in the morning till  5 in the afternoon and the maxTime is defined as 4 hours. In this situation an overime violation will be already  generated  when the Resource works from 8 till 1 (one hour of overtime). As JOpt supports flexible start times, the Resource might work from 12-4 (4 hours => not violation). The workingHour itself should be seen as a frame that is used primarily for matching WokingHours of Resources and OpeningHours of nodes. If no flexTime is used, the Resource will always start working at the beginning of its current working hours.",
			implementation = String.class,
			format = "duration",
			example = "PT8H",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Duration maxTime();

		/**
		 * Mandatory. Units are whatever the Quantity carries; nothing here converts them.
		 */
		@JsonProperty(value = "maxDistance", required = true)
		@Schema(
			name = "maxDistance",
			description = "The maxDistance. The maximal distance a Resource is allowed to drive within a certain working hours.",
			implementation = String.class,
			example = "100.0 km",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Quantity<Length> maxDistance();

		/**
		 * Optional; empty means no alternate destination.
		 */
		@JsonProperty("destinationPosition")
		@Schema(
			name = "destinationPosition",
			description = "The destinationPosition. If set, the Resource will finish its Route a the alternate destination position. However, the next workinghour the Resource will start at its original start location no matter where the alternate destination (of the previous hour) is located.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Position> destinationPosition();

		/**
		 * Defines overnight-stay policies for this resource, including the maximum total number of
		 * stay-outs permitted, the maximum consecutive stay-outs in a row, and the minimum recovery
		 * period between stay-out sequences. Used in multi-day planning scenarios where resources
		 * may stay overnight near their last stop.
		 */
		@JsonProperty("stayOutDefinition")
		@Schema(
			name = "stayOutDefinition",
			description = "Defines overnight-stay policies for this resource, including the maximum total number of stay-outs permitted, the maximum consecutive stay-outs in a row, and the minimum recovery period between stay-out sequences. Used in multi-day planning scenarios where resources may stay overnight near their last stop.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<StayOutDefinition> stayOutDefinition();

		/**
		 * Defines the repeating cycle (e.g. weekly) within which stay-out limits are evaluated.
		 * For example, a 7-day cycle starting on a specific date allows the optimizer to count
		 * stay-outs per week and enforce weekly limits.
		 */
		@JsonProperty("stayOutCycleDefinition")
		@Schema(
			name = "stayOutCycleDefinition",
			description = "Defines the repeating cycle within which stay-out limits are evaluated. For example, a 7-day cycle starting on a specific date allows the optimizer to count stay-outs per week and enforce weekly limits.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<StayOutCycleDefinition> stayOutCycleDefinition();

		/**
		 * The maximum additional working time a resource is allowed to accumulate during an
		 * overnight-stay route beyond its normal working-hour boundaries. Acts as a buffer for
		 * late arrivals at stay nodes.
		 */
		@JsonProperty("stayOutPolicyTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			name = "stayOutPolicyTime",
			description = "The maximum additional working time a resource is allowed to accumulate during an overnight-stay route beyond its normal working-hour boundaries. Acts as a buffer for late arrivals at stay nodes.",
			implementation = String.class,
			format = "duration",
			example = "PT1H",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Duration> stayOutPolicyTime();

		/**
		 * The maximum additional driving distance a resource is allowed to accumulate during an
		 * overnight-stay route beyond its normal per-working-hour distance limit. Prevents the
		 * resource from driving excessively far to reach a stay node.
		 */
		@JsonProperty("stayOutPolicyDistance")
		@Schema(
			name = "stayOutPolicyDistance",
			description = "The maximum additional driving distance a resource is allowed to accumulate during an overnight-stay route beyond its normal per-working-hour distance limit. Prevents the resource from driving excessively far to reach a stay node.",
			implementation = String.class,
			example = "100.0 km",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Quantity<Length>> stayOutPolicyDistance();

		/**
		 * Empty when absent. Its length is the dimension that initialLoad must match in check().
		 */
		@JsonProperty("capacity")
		@Schema(
			name = "capacity",
			description = "The multi-dimensional capacity vector of the resource (e.g. weight in kg, volume in m\u00b3, number of pallets). Each element represents the maximum capacity for one dimension. Used in pickup-and-delivery (PND) scenarios to enforce load constraints. The index positions must align with the load dimensions defined on the nodes.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<Double> capacity();

		/**
		 * Either empty or the same length as capacity; see check(). Example: capacity [10, 5]
		 * allows [] or [3, 0] and rejects [3].
		 */
		@JsonProperty("initialLoad")
		@Schema(
			name = "initialLoad",
			description = "The initial load the resource carries at the start of each route, per capacity dimension. For delivery scenarios, this represents the pre-loaded goods at the depot. For pickup scenarios, this is typically zero. Must have the same dimensionality as the capacity vector.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<Double> initialLoad();

		/**
		 * Not compared with capacity in check(); only initialLoad is.
		 */
		@JsonProperty("minDegratedCapacity")
		@Schema(
			name = "minDegratedCapacity",
			description = "The minimum degraded capacity per dimension. As the resource visits more stops, its effective capacity may degrade (e.g. due to fatigue, compartment loss, or reorganization overhead). This vector defines the floor below which the capacity cannot degrade, regardless of the number of stops visited.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<Double> minDegratedCapacity();

		/**
		 * Its length is not checked against capacity either.
		 */
		@JsonProperty("capacityDegPerStop")
		@Schema(
			name = "capacityDegPerStop",
			description = "The capacity degradation per stop, per dimension. After each node visit, the resource's effective capacity is reduced by this amount (down to the minDegratedCapacity floor). Models real-world effects such as compartment unavailability after partial unloading or diminishing usable space.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract List<Double> capacityDegPerStop();

		/**
		 * Optional. A custom filter decides whether the value is written.
		 */
		@JsonProperty("startReductionTimeDefinition")
		@Schema(
			name = "startReductionTimeDefinition",
			description = "The settings/definition for the reduction time at the start of the route for non-pillar nodes. A reduction time allows the Resource to start working/driving before the actual official workingHours start. For example, a customer node opens at 8 in the morning and the resource needs 25 minutes to drive to the node. The official workingHour of the Resource start at 8 as well. By giving a maximal reduction time of, for example, one hour and only allow the reduction time to be used for driving, the Resource will start 25 minutes to earlier to reach the node by 8.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultStartReductionTimeDefinitionFilter.class)
		@Value.Parameter
		public abstract Optional<StartReductionTimeDefinition> startReductionTimeDefinition();

		/**
		 * The settings/defintion for the reduction time at the start of the route for pillar nodes.
		 * Please see startReductionTimeDefinition for details.
		 */
		@JsonProperty("startReductionTimePillarDefinition")
		@Schema(
			name = "startReductionTimePillarDefinition",
			description = "The settings/defintion for the reduction time at the start of the route for pillar nodes. Please see startReductionTimeDefinition for details.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition();

		/**
		 * The settings/defintion for how to handle working time in the context of reduction time.
		 */
		@JsonProperty("startReductionTimeIncludeDefinition")
		@Schema(
			name = "startReductionTimeIncludeDefinition",
			description = "The settings/defintion for how to handle working time in the context of reduction time.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultStartReductionTimeIncludeDefinitionFilter.class)
		@Value.Parameter
		public abstract Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition();

		/**
		 * The local flexible time. In some cases a Resource should start working later compared to
		 * what is defined in the working hours. This way idle time can be reduced. The local flex
		 * time is the maximum a Resource is allowed to start working later, depending on the
		 * Optimization maybe flex time is not or only partially used.
		 */
		@JsonProperty("flexTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			name = "flexTime",
			description = "The local flexible time. In some cases a Resource should start working later compared to what is defined in the working hours. This way idle time can be reduced. The local flex time is the maximum a Resource is allowed to start working later, depending on the Optimization maybe flex time is not or only partially used.",
			implementation = String.class,
			format = "duration",
			example = "PT1H",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Duration> flexTime();

		/**
		 * The maximum duration by which the resource is allowed to end its working day earlier
		 * than the working-hour boundary. Reduces unnecessary idle time at the end of a route.
		 * See also postFlexTimeOnlyOnOvertime to restrict usage to overtime-reduction scenarios.
		 */
		@JsonProperty("postFlexTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			name = "postFlexTime",
			description = "The maximum duration by which the resource is allowed to end its working day earlier than the working-hour boundary. Reduces unnecessary idle time at the end of a route. See also postFlexTimeOnlyOnOvertime to restrict usage to overtime-reduction scenarios.",
			implementation = String.class,
			format = "duration",
			example = "PT1H",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Duration> postFlexTime();

		/**
		 * The post flextime is only applied to reduce overtime.
		 */
		@JsonProperty("postFlexTimeOnlyOnOvertime")
		@Schema(
			name = "postFlexTimeOnlyOnOvertime",
			description = "The post flextime is only applied to reduce overtime.",
			nullable = true,
			defaultValue = "false",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@Value.Default
		public boolean postFlexTimeOnlyOnOvertime() {
			// False when absent; the filter is named for false.
			return false;
		}

		/**
		 * The maximum duration a pillar node may be served after the resource's official
		 * working-hours end. Applies globally across all working hours of this resource. For
		 * per-working-hour overrides, use maxLocalPillarAfterHoursTime on the individual WorkingHours.
		 */
		@JsonProperty("maxPillarAfterHoursTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			name = "maxPillarAfterHoursTime",
			description = "The maximum duration a pillar node may be served after the resource's official working-hours end. Applies globally across all working hours of this resource. For per-working-hour overrides, use maxLocalPillarAfterHoursTime on the individual WorkingHours object.",
			implementation = String.class,
			format = "duration",
			example = "PT1H",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Duration> maxPillarAfterHoursTime();

		/**
		 * The maximum driving time allowed from the resource's start position to the first node
		 * of a route. Prevents the optimizer from assigning a distant first stop that would
		 * consume excessive travel time before productive work begins.
		 */
		@JsonProperty("maxDriveTimeFirstNode")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			name = "maxDriveTimeFirstNode",
			description = "The maximum driving time allowed from the resource's start position to the first node of a route. Prevents the optimizer from assigning a distant first stop that would consume excessive travel time before productive work begins.",
			implementation = String.class,
			format = "duration",
			example = "PT1H",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Duration> maxDriveTimeFirstNode();

		/**
		 * The maximum driving distance allowed from the resource's start position to the first
		 * node of a route. Complements maxDriveTimeFirstNode to enforce both time- and
		 * distance-based proximity constraints.
		 */
		@JsonProperty("maxDriveDistanceFirstNode")
		@Schema(
			name = "maxDriveDistanceFirstNode",
			description = "The maximum driving distance allowed from the resource's start position to the first node of a route. Complements maxDriveTimeFirstNode to enforce both time- and distance-based proximity constraints.",
			implementation = String.class,
			example = "100.0 km",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Quantity<Length>> maxDriveDistanceFirstNode();

		/**
		 * The maximum driving time allowed from the last visited node to the route termination
		 * element (typically the resource's home position or alternate destination). Prevents
		 * the optimizer from placing a final stop that would require an excessively long return
		 * journey.
		 */
		@JsonProperty("maxDriveTimeLastNode")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			name = "maxDriveTimeLastNode",
			description = "The maximum driving time allowed from the last visited node to the route termination element (typically the resource's home position or alternate destination). Prevents the optimizer from placing a final stop that would require an excessively long return journey.",
			implementation = String.class,
			format = "duration",
			example = "PT1H",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Duration> maxDriveTimeLastNode();

		/**
		 * The maximum driving distance allowed from the last visited node to the route termination
		 * element. Complements maxDriveTimeLastNode to enforce both time- and distance-based
		 * return constraints.
		 */
		@JsonProperty("maxDriveDistanceLastNode")
		@Schema(
			name = "maxDriveDistanceLastNode",
			description = "The maximum driving distance allowed from the last visited node to the route termination element. Complements maxDriveTimeLastNode to enforce both time- and distance-based return constraints.",
			implementation = String.class,
			example = "100.0 km",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Quantity<Length>> maxDriveDistanceLastNode();

		/**
		 * 1.0 when absent. The paired filter is named for 1.0, so change both together.
		 */
		@JsonProperty("kilometerCost")
		@Schema(
			name = "kilometerCost",
			description = "The kilometerCost defines how much arbitrary cost arises per kilometer driven.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
		@Value.Default
		public double kilometerCost() {
			return 1.0;
		}

		/**
		 * 1.0 when absent, with a filter named for that value.
		 */
		@JsonProperty("hourCost")
		@Schema(
			name = "hourCost",
			description = "The hourCost defines how much arbitrary cost arises per hour scheduled (idling, working, driving).",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
		@Value.Default
		public double hourCost() {
			return 1.0;
		}

		/**
		 * 0.0 when absent, with a filter named for 0.
		 */
		@JsonProperty("productionHourCost")
		@Schema(
			name = "productionHourCost",
			description = "The productionHourCost defines how much arbitrary cost arises per hour working.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
		@Value.Default
		public double productionHourCost() {
			return 0.0;
		}

		/**
		 * 0.0 when absent. It is primitive here, unlike the boxed Node.fixCost.
		 */
		@JsonProperty("fixCost")
		@Schema(
			name = "fixCost",
			description = "The fixCost defines an abstract cost that arrises when this node is visited.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
		@Value.Default
		public double fixCost() {
			return 0.0;
		}

		/**
		 * DEPRECATED. Use startReductionTimeDefinition instead. Legacy field that defined how long
		 * before the official working-hour start the resource was allowed to drive.
		 */
		@JsonProperty("preWorkDrivingTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			name = "preWorkDrivingTime",
			description = "DEPRECATED. Use startReductionTimeDefinition instead. Legacy field that defined how long before the official working-hour start the resource was allowed to drive.",
			implementation = String.class,
			format = "duration",
			example = "PT1H",
			deprecated = true,
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
		@Value.Default
		public Duration preWorkDrivingTime() {
			return Duration.ZERO;
		}

		/**
		 * DEPRECATED. Use StartReductionTimeIncludeDefinition instead. Legacy flag that controlled
		 * whether reduction time was counted toward the resource's total working time.
		 */
		@JsonProperty("isReductionTimeIncludedInTotalWorkingTime")
		@Schema(
			name = "isReductionTimeIncludedInTotalWorkingTime",
			description = "DEPRECATED. Use StartReductionTimeIncludeDefinition instead. Legacy flag that controlled whether reduction time was counted toward the resource's total working time.",
			nullable = true,
			defaultValue = "false",
			deprecated = true,
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isReductionTimeIncludedInTotalWorkingTime() {
			return false;
		}

		/**
		 * True when absent. The filter is named for the true default.
		 */
		@JsonProperty("isReductionTimeOnlyUsedForDriving")
		@Schema(
			name = "isReductionTimeOnlyUsedForDriving",
			description = """
			DEPRECATED. Use startReductionTimeDefinition instead. \
			Legacy flag that restricted reduction time to driving only \
			(no working at the first node before the shift starts).""",
			nullable = true,
			defaultValue = "false",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			deprecated = true
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class
		)
		@Value.Default
		public boolean isReductionTimeOnlyUsedForDriving() {
			return true;
		}

		/**
		 * 1.0 when absent, with a filter named for that value.
		 */
		@JsonProperty(value = "skillEfficiencyFactor")
		@Schema(
			name = "skillEfficiencyFactor",
			description = """
			DEPRECATED. Use the visitDurationEfficiency mechanism on individual nodes \
			and ResourceVisitDurationEfficiency instead. \
			Legacy factor that scaled visit durations for this resource.""",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			deprecated = true
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultDouble1Filter.class
		)
		@Value.Default
		public double skillEfficiencyFactor() {
			return 1.0;
		}

		/**
		 * The default is minus one second, not zero, so an explicit PT0S stays distinguishable
		 * from the default. The filter is named for the minus-one-second value.
		 */
		@JsonProperty(value = "acceptableOvertime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(name = "acceptableOvertime",
			description = """
			The acceptableOvertime. By default if nodes are constantly leading to overtime for a resource, at some point \
			they might get unassigned (if AutoFilter is activated). The acceptable overtime assigns a margin to avoid filtering nodes \
			if they lead to overtime below this margin. By defaul the property  'JoptAutoFilterWorkingHoursExceedMargin' can be used to globally define this value.""",
			implementation = String.class,
			format = "duration",
			example = "PT1H",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class
		)
		@Value.Default
		public Duration acceptableOvertime() {
			return Duration.ofSeconds(-1);
		}

		/**
		 * Same pattern as acceptableOvertime: minus one second by default, with a matching filter.
		 */
		@JsonProperty(value = "strictOvertime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(name = "strictOvertime",
			description = """
			The strictOvertime. By default if nodes are constantly leading to overtime for a resource, at some point \
			they might get unassigned (if AutoFilter is activated). The strictOvertime overtime assigns a margin to avoid filtering nodes \
			if they lead to overtime below this margin. By defaul the property  'JoptAutoFilterWorkingHoursStrictExceedMargin' can be used to globally define this value. \
			In contrast to acceptable  overtime, the strict overtime is used during the last fitlering step of the AutoFilter (if strict mode is enabled).""",
			implementation = String.class,
			example = "PT2H",
			format = "duration",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class
		)
		@Value.Default
		public Duration strictOvertime() {
			return Duration.ofSeconds(-1);
		}

		/**
		 * Minus one metre by default, so zero stays distinguishable from the default. The filter
		 * is named for that value.
		 */
		@JsonProperty(value = "acceptableOverdistance")
		@Schema(name = "acceptableOverdistance",
			description = """
			The acceptableOverdistance. Like acceptableOvertime for distance.""",
			example = "100.0 km",
			implementation = String.class,
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class
		)
		@Value.Default
		public Quantity<Length> acceptableOverdistance() {
			return Quantities.getQuantity(-1, Units.METRE);
		}

		/**
		 * Minus one metre by default, like acceptableOverdistance.
		 */
		@JsonProperty(value = "strictOverdistance")
		@Schema(name = "strictOverdistance",
			description = """
			The strictOverdistance. Like strictOvertime for distance.""",
			example = "100.0 km",
			implementation = String.class,
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class
		)
		@Value.Default
		public Quantity<Length> strictOverdistance() {
			return Quantities.getQuantity(-1, Units.METRE);
		}

		/**
		 * At the 22 m/s default, 10 km takes about 455 seconds (10000 / 22).
		 */
		@JsonProperty(value = "averageSpeed")
		@Schema(
			name = "averageSpeed",
			description = "The averageSpeed of the Resource. By default this value is set to be 22[m/s] (79.2[km/h]). This value is mainly used, in case no external node connections are provided.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultDouble22Filter.class
		)
		@Value.Default
		public double averageSpeed() {
			return 22.0;
		}

		/**
		 * A parameter that is empty when absent.
		 */
		@JsonProperty(value = "qualifications")
		@Schema(
			name = "qualifications",
			description = "The qualifications of the Resource.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract List<Qualification> qualifications();

		/**
		 * Defaulted rather than a parameter, so it is not an argument of Resource.of(...) and is
		 * set only through the builder or JSON.
		 */
		@JsonProperty(value = "constraints")
		@Schema(
			name = "constraints",
			description = "The constraints  of the Resource",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Default
		public List<Constraint> constraints() {
			return List.of();
		}

		/**
		 * By the documented division, a factor of 0.75 turns a 30-minute connection into 40
		 * minutes. 1.0 when absent.
		 */
		@JsonProperty(value = "connectionTimeEfficiencyFactor")
		@Schema(
			name = "connectionTimeEfficiencyFactor",
			description = "The connectionTimeEfficiencyFactor. The default time for passing a connection is devided by this factor. For example, if a connections needs 30 minutes to be passed by default, a Resource with a connectionTimeEfficiencyFactor of 1.5 only needs 20 minutes. By default this factor is one.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			defaultValue = "1.0",
			example = "1.5"
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultDouble1Filter.class
		)
		@Value.Default
		public double connectionTimeEfficiencyFactor() {
			return 1.0;
		}

		/**
		 * Optional with no default; empty means no factor was given.
		 */
		@JsonProperty(value = "co2emissionFactor")
		@Schema(
			name = "co2emissionFactor",
			description = "The co2emissionFactor.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "0.377"
		)
		@Value.Parameter
		public abstract Optional<Double> co2emissionFactor();

		/**
		 * Keyed by begin. Working hours with the same begin keep only the first in the map, while
		 * workingHours() still holds both.
		 */
		@JsonProperty(value = "workingHoursMap")
		@JsonIgnore
		@Value.Derived
		public ImmutableMap<Instant, WorkingHours> workingHoursMap() {
			return workingHours().stream().collect(ImmutableMap.toImmutableMap(WorkingHours::begin, Function.identity(), (first, second) -> first));
		}

		/**
		 * Optional.
		 */
		@JsonProperty(value = "resourceDepot")
		@Schema(
			name = "resourceDepot",
			description = "The pickup-and-delivery (PND) depot configuration for this resource. Defines the goods this resource carries at the start of each route (supply items), the depot capacity, and reload policies. Required for PND scenarios where the resource acts as a mobile warehouse.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<IResourceDepot> resourceDepot();

		/**
		 * The same division as connectionTimeEfficiencyFactor, applied to visit duration: 0.75
		 * turns 30 minutes into 40.
		 */
		@JsonProperty(value = "overallVisitDurationEfficiency")
		@Schema(
			name = "overallVisitDurationEfficiency",
			description = "The overallVisitDurationEfficiency. The base duration a Resource spends at a node is devided by this factor. For example, if a node has 30 minutes of visit duration assigned, a Resource with a overallVisitDurationEfficiency of 1.5 only needs 20 minutes. By default this factor is one.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			defaultValue = "1.0",
			example = "1.5"
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultDouble1Filter.class
		)
		@Value.Default
		public double overallVisitDurationEfficiency() {
			return 1.0;
		}

		/**
		 * False when absent. WorkingHours.isLocalServiceHub is an Optional instead, so there an
		 * unset value stays distinct from false.
		 */
		@JsonProperty(value = "isServiceHub")
		@Schema(name = "isServiceHub",
			description = "A resource is hub mode gets visited by nodes.",
			nullable = true,
			defaultValue = "false",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class
		)
		@Value.Default
		public boolean isServiceHub() {
			return false;
		}

		/**
		 * Runs on every build of a resource.
		 */
		@Value.Check
		protected void check() {
			// Rejects an empty id. Uniqueness is checked by the enclosing config.
			ConfigConditions.check(!id().isEmpty(), "'id' of Resource cannot be empty");
			// An empty initialLoad passes whatever the capacity length.
			ConfigConditions.check(initialLoad().isEmpty() || initialLoad().size() == capacity().size(),
					"'initialLoad' of Resource " + id() + " needs the dimension of 'capacity'");
		}
	}

	/**
	 * At least one radius must be given; see check().
	 */
	@Schema(name = "ResourceLocationConstraint",
		description = "A constraint that limits a node to be visited only by resources "
		+ "within a maximum distance or travel time radius. At least one of "
		+ "maxRadiusDistance or maxRadiusTime must be provided. "
		+ "NOTE: This constraint type is currently under review and may not "
		+ "function as expected in all scenarios.")
	@JsonTypeName("ResourceLocationConstraint")
	@JsonDeserialize(as = ResourceLocationConstraint.class)
	@JsonSerialize(as = ResourceLocationConstraint.class)
	@Value.Immutable
	public abstract static class AbstractResourceLocationConstraint implements ConstraintType {

		/**
		 * The maximum Euclidean or road-network distance a resource may be located from this node in
		 * order to be eligible to visit it. If omitted, only {@code maxRadiusTime} is enforced.
		 */
		@JsonProperty("maxRadiusDistance")
		@Schema(description = "The maximum Euclidean or road-network distance a resource may be located from this node in order to be eligible to visit it. If omitted, only maxRadiusTime is enforced.",
			name = "maxRadiusDistance",
			implementation = String.class,
			example = "100.0 km",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Quantity<Length>> maxRadiusDistance();

		/**
		 * The maximum travel time a resource may need to reach this node in order to be eligible to
		 * visit it. If omitted, only {@code maxRadiusDistance} is enforced.
		 */
		@JsonProperty("maxRadiusTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The maximum travel time a resource may need to reach this node in order to be eligible to visit it. If omitted, only maxRadiusDistance is enforced.",
			name = "maxRadiusTime",
			implementation = String.class,
			format = "duration",
			example = "PT2H",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Duration> maxRadiusTime();

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "ResourceLocationConstraint",
			example = "ResourceLocationConstraint")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "ResourceLocationConstraint";
		}

		/**
		 * Either radius alone passes; neither fails.
		 */
		@Value.Check
		protected void check() {
			ConfigConditions.check(maxRadiusDistance().isPresent() || maxRadiusTime().isPresent(),
					"ResourceLocationConstraint needs 'maxRadiusDistance' or 'maxRadiusTime'");
		}
	}

	/**
	 * A single trip segment between two elements on a route. Contains an encoded
	 * polyline for map rendering, the source and destination element ids, and
	 * optional raw JSON with additional trip metadata from the routing provider.
	 */
	@Schema(
		name = "ResourceTrip",
		description = "A single trip segment between two elements on a route. Contains an encoded polyline for map rendering, the source and destination element ids, and optional raw JSON with additional trip metadata from the routing provider."
	)
	@JsonDeserialize(as = ResourceTrip.class)
	@JsonSerialize(as = ResourceTrip.class)
	@Value.Immutable
	public abstract static class AbstractResourceTrip {

		/**
		 * The encoded polyline describing a connection.
		 */
		@JsonProperty(value = "line", required = true)
		@Schema(
			description = "The encoded polyline describing a connection.",
			name = "line",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract EncodedPolyline line();

		/**
		 * The position the polyline starts.
		 */
		@JsonProperty(value = "fromElementId", required = true)
		@Schema(
			description = "The position the polyline starts.",
			name = "fromElementId",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract String fromElementId();

		/**
		 * The position the polyline ends.
		 */
		@JsonProperty(value = "toElementId", required = true)
		@Schema(
			description = "The position the polyline ends.",
			name = "toElementId",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract String toElementId();

		/**
		 * The raw json descirbing the trip.
		 */
		@JsonProperty("rawJson")
		@Schema(
			description = "The raw json descirbing the trip.",
			name = "rawJson",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<JsonNode> rawJson();
	}

	/**
	 * Both fields are mandatory, and priority is a primitive int.
	 */
	@JsonDeserialize(as = ResourceWithPriority.class)
	@JsonSerialize(as = ResourceWithPriority.class)
	@Value.Immutable
	public abstract static class AbstractResourceWithPriority {

		@JsonProperty(value = "resourceId", required = true)
		@Value.Parameter
		public abstract String resourceId();

		@JsonProperty(value = "priority", required = true)
		@Value.Parameter
		public abstract int priority();
	}

	/**
	 * The element-id lists are empty when absent, even though the schema marks them required.
	 */
	@Schema(name = "Route", description = "A single route within the optimization solution. Assigns a resource to a sequence of nodes with full scheduling details. Contains the route header (KPIs), start/end elements and positions, lists of optimizable, non-optimizable, optional, and pillar element ids, per-element scheduling details, and route-level flags.")
	@JsonDeserialize(as = Route.class)
	@JsonSerialize(as = Route.class)
	@Value.Immutable
	public abstract static class AbstractRoute {

		/**
		 * Optional.
		 */
		@JsonProperty("header")
		@Schema(description = "The header of the solution per route is summarizing important data like number of elements in the route , total time needed for the route etc.",
			name = "header",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<RouteHeader> header();

		/**
		 * The id is an optimizer provided number identifiying a route.
		 */
		@JsonProperty(value = "id", required = true)
		@Schema(description = "The id is an optimizer provided number identifiying a route.",
			name = "id",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "11")
		@Value.Parameter
		public abstract int id();

		/**
		 * The resourceId of the Visitor owning this route.
		 */
		@JsonProperty(value = "resourceId", required = true)
		@Schema(description = "The resourceId of the Visitor owning this route.",
			name = "resourceId",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "Laura")
		@Value.Parameter
		public abstract String resourceId();

		/**
		 * Additional data aobut the route trip. For example, the polylines for map reprsentation purposes.
		 */
		@JsonProperty("routeTrip")
		@Schema(description = "Additional data aobut the route trip. For example, the polylines for map reprsentation purposes.",
			name = "routeTrip",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<RouteTrip> routeTrip();

		/**
		 * The startTime of the route. This is usually the start of the workingHours of the Resource. However, when
		 * using flextime/reduction-time the starttime can be different from the working hours start.
		 */
		@JsonProperty(value = "startTime", required = true)
		@Schema(description = "The startTime of the route. This is usually the start of the workingHours of the Resource. However, when"
			+ " using flextime/reduction-time the starttime can be different from the working hours start.",
			name = "startTime",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "2020-03-06T07:00:00Z")
		@Value.Parameter
		public abstract Instant startTime();

		/**
		 * The startElementId, is the element from where the route starts. By default, it is the Resource itself.
		 */
		@JsonProperty(value = "startElementId", required = true)
		@Schema(description = "The startElementId, is the element from where the route starts. By default, it is the Resource itself.",
			name = "startElementId",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "Laura")
		@Value.Parameter
		public abstract String startElementId();

		/**
		 * Optional.
		 */
		@JsonProperty("startPosition")
		@Schema(description = "The start position of the route.",
			name = "startPosition",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Position> startPosition();

		/**
		 * The endElementId, is the element where the route stops. By default, it is the Resource itself.
		 */
		@JsonProperty(value = "endElementId", required = true)
		@Schema(description = "The endElementId, is the element where the route stops. By default, it is the Resource itself.",
			name = "endElementId",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "Laura")
		@Value.Parameter
		public abstract String endElementId();

		/**
		 * Optional.
		 */
		@JsonProperty("endPosition")
		@Schema(description = "The end position of the route.",
			name = "endPosition",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Position> endPosition();

		/**
		 * The optimizableElementIds. The list of optimizable elements that are part of the route.
		 */
		@JsonProperty("optimizableElementIds")
		@Schema(description = "The optimizableElementIds. The list of optimizable elements that are part of the route.",
			name = "optimizableElementIds",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<String> optimizableElementIds();

		/**
		 * The nonOptimizableElementIds. The list of non-optimizable elements that are part of the route.
		 */
		@JsonProperty("nonOptimizableElementIds")
		@Schema(description = "The nonOptimizableElementIds. The list of non-optimizable elements that are part of the route.",
			name = "nonOptimizableElementIds",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<String> nonOptimizableElementIds();

		/**
		 * The optionalOptimizableElementIds. The list of optional elements that are part of the route.
		 */
		@JsonProperty("optionalOptimizableElementIds")
		@Schema(description = "The optionalOptimizableElementIds. The list of optional elements that are part of the route.",
			name = "optionalOptimizableElementIds",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<String> optionalOptimizableElementIds();

		/**
		 * The pillarElementIds. The list of pillar elements that are part of the route.
		 */
		@JsonProperty("pillarElementIds")
		@Schema(description = "The pillarElementIds. The list of pillar elements that are part of the route.",
			name = "pillarElementIds",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<String> pillarElementIds();

		/**
		 * The elementDetails. The list of details describing the route schedule.
		 */
		@JsonProperty("elementDetails")
		@Schema(description = "The elementDetails. The list of details describing the route schedule.",
			name = "elementDetails",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<RouteElementDetail> elementDetails();

		/**
		 * The isFinalized. Describes if a route was undergoing finalization.
		 */
		@JsonProperty("isFinalized")
		@Schema(description = "The isFinalized. Describes if a route was undergoing finalization.",
			name = "isFinalized",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "false")
		@Value.Default
		public boolean isFinalized() {
			// False when absent.
			return false;
		}

		/**
		 * The isInactive boolean describes if a route is deactivated.
		 */
		@JsonProperty("isInactive")
		@Schema(description = "The isInactive boolean describes if a route is deactivated.",
			name = "isInactive",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "false")
		@Value.Default
		public boolean isInactive() {
			// False when absent.
			return false;
		}

		/**
		 * The isLockedDown. Describes if a route was undergoing lockdown.
		 */
		@JsonProperty("isLockedDown")
		@Schema(description = "The isLockedDown. Describes if a route was undergoing lockdown.",
			name = "isLockedDown",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "false")
		@Value.Default
		public boolean isLockedDown() {
			// False when absent.
			return false;
		}

		/**
		 * The pillarLatestEffectiveArrivalOffsetMap. A map of additional time offsets for pillar elements. Each pillar has
		 * a latest possible arrival. As a route can consist of multiple pillars, the latest arrival at a certain pillar is
		 * also a function of  subsequent pillars. This latest arrival may shifted to a later time spot to allow shifitig
		 * a pillar around a normal node, even the normal node would fit before the pillar.
		 */
		@JsonProperty("pillarLatestEffectiveArrivalOffsetMap")
		@Schema(description = "The pillarLatestEffectiveArrivalOffsetMap. A map of additional time offsets for pillar elements. Each pillar has"
			+ " a latest possible arrival. As a route can consist of multiple pillars, the latest arrival at a certain pillar is"
			+ " also a function of  subsequent pillars. This latest arrival may shifted to a later time spot to allow shifitig"
			+ " a pillar around a normal node, even the normal node would fit before the pillar.",
			name = "pillarLatestEffectiveArrivalOffsetMap",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public Map<String, Long> pillarLatestEffectiveArrivalOffsetMap() {
			// An empty map when absent. Per the description, keys are pillar element ids.
			return Map.of();
		}

		/**
		 * The flags. A list of flags indicating statii like which source finalized a route.
		 */
		@JsonProperty("flags")
		@Schema(description = "The flags. A list of flags indicating statii like which source finalized a route.",
			name = "flags",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public List<LogicEntityRouteFlag> flags() {
			// An empty list when absent.
			return List.of();
		}

		/**
		 * A boxed Long inside an Optional; empty means no offset was given.
		 */
		@JsonProperty("additionalRouteStartOffset")
		@Schema(description = "The additionalRouteStartOffset",
			name = "additionalRouteStartOffset",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Long> additionalRouteStartOffset();

		/**
		 * Computed once on build and never written to JSON.
		 */
		@JsonProperty("allElementsIds")
		@JsonIgnore
		@Value.Derived
		public List<String> allElementsIds() {
			// Order is optimizable, non-optimizable, optional, then pillar; distinct keeps the
			// first occurrence. Example: ["A", "B"], [], [], ["B", "C"] give ["A", "B", "C"].
			return Stream.of(optimizableElementIds(), nonOptimizableElementIds(), optionalOptimizableElementIds(), pillarElementIds())
				.flatMap(List::stream)
				.distinct()
				.collect(Collectors.toList());
		}

		/**
		 * Runs on every build of a route.
		 */
		@Value.Check
		protected void check() {
			// Rejects an empty resourceId. The int id goes into the message.
			ConfigConditions.check(!resourceId().isEmpty(), "'resourceId' of route " + id() + " cannot be empty");
		}
	}

	/**
	 * Unknown fields are ignored.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@Schema(name = "RouteElementDetail", description = "The full scheduling record for a single node within a route. Extends the minimal timing data with idle time, transit time and distance to the next element, early/late arrival flags, per-node violations, schedule status, white-space (slack) information, and pickup-and-delivery load exchange details. One RouteElementDetail is produced per visited node in each route of the solution.")
	@JsonDeserialize(as = RouteElementDetail.class)
	@JsonSerialize(as = RouteElementDetail.class)
	@Value.Immutable
	public abstract static class AbstractRouteElementDetail {

		/**
		 * The elementId that the detail item belongs to.
		 */
		@JsonProperty(value = "elementId", required = true)
		@Schema(description = "The elementId that the detail item belongs to.", name = "elementId", requiredMode = Schema.RequiredMode.REQUIRED, example = "Customer-A")
		@Value.Parameter
		public abstract String elementId();

		/**
		 * The startTime defines the time when a vistior (Resource) starts serving a node.
		 */
		@JsonProperty(value = "startTime", required = true)
		@Schema(description = "The startTime defines the time when a vistior (Resource) starts serving a node.", name = "startTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T08:00:00Z")
		@Value.Parameter
		public abstract Instant startTime();

		/**
		 * The arrivalTime defines the time when a vistior (Resource) arrives at a node. It is possible that a Visitior needs to idle at the node until a node opens.
		 */
		@JsonProperty(value = "arrivalTime", required = true)
		@Schema(description = "The arrivalTime defines the time when a vistior (Resource) arrives at a node. It is possible that a Visitior needs to idle at the node until a node opens.", name = "arrivalTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T07:00:00Z")
		@Value.Parameter
		public abstract Instant arrivalTime();

		/**
		 * The departureTime defines the time a resource is leaving a node.
		 */
		@JsonProperty(value = "departureTime", required = true)
		@Schema(description = "The departureTime defines the time a resource is leaving a node.", name = "departureTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T10:00:00Z")
		@Value.Parameter
		public abstract Instant departureTime();

		/**
		 * The transitionTime gives the time taken for the connection from the previous element to this element.
		 */
		@JsonProperty(value = "transitionTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The transitionTime gives the time taken for the connection from the previous element to this element.", name = "transitionTime", implementation = String.class, format = "duration", example = "PT23M", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Duration transitionTime();

		/**
		 * The effective position of the element. In case events are used, this position is inherited.
		 */
		@JsonProperty("effectivePosition")
		@Schema(description = "The effective position of the element. In case events are used, this position is inherited.", name = "effectivePosition", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<Position> effectivePosition();

		/**
		 * The idleTime is the time the Visitor has to wait until a node can be served. By default idle time arrises at the node to be visited. For example, a the arrival time of a Visitor is at 7 in the morning but the node opens at 8. The Visitor has to wait for one hour at the node location until the node can be served.
		 */
		@JsonProperty(value = "idleTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The idleTime is the time the Visitor has to wait until a node can be served. By default idle time arrises at the node to be visited. For example, a the arrival time of a Visitor is at 7 in the morning but the node opens at 8. The Visitor has to wait for one hour at the node location until the node can be served.", name = "idleTime", implementation = String.class, format = "duration", example = "PT60M", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Duration idleTime();

		/**
		 * The zoneId of detail
		 */
		@JsonProperty("zoneId")
		@Schema(description = "The zoneId of detail", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public ZoneId zoneId() {
			// UTC when absent, while MinimalRouteElementDetail requires a zoneId.
			return ZoneId.of("UTC");
		}

		/**
		 * The isUnlocatedIdleTime changes the representation of the idle time in the solution. By default idle time is located at the node to be waited for. If true, the idle time becomes unlocated. For example, a Visitor can reach a node (that opens at 8) by 7 in the morning. If the idle time is unlocated, the arrival time  will be represented as 8 (instead of 7).
		 */
		@JsonProperty("isUnlocatedIdleTime")
		@Schema(description = "The isUnlocatedIdleTime changes the representation of the idle time in the solution. By default idle time is located at the node to be waited for. If true, the idle time becomes unlocated. For example, a Visitor can reach a node (that opens at 8) by 7 in the morning. If the idle time is unlocated, the arrival time  will be represented as 8 (instead of 7). ", name = "isUnlocatedIdleTime", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public boolean isUnlocatedIdleTime() {
			// False when absent.
			return false;
		}

		/**
		 * The whiteSpaceIdleTime only occurs if the Visitor is using a different reduction time definition for normal nodes and PillarNodes. It is usually introduced to avoid a violation where Pillars are allowed to be served before workingTime and Nodes are not.
		 */
		@JsonProperty("whiteSpaceIdleTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The whiteSpaceIdleTime only occurs if the Visitor is using a different reduction time definition for normal nodes and PillarNodes. It is usually introduced to avoid a violation where Pillars are allowed to be served before workingTime and Nodes are not.", implementation = String.class, format = "duration", example = "PT26M", name = "whiteSpaceIdleTime", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public Duration whiteSpaceIdleTime() {
			// Zero when absent.
			return Duration.ZERO;
		}

		/**
		 * The durationTime defines how long a node is serverd by a Visitor.
		 */
		@JsonProperty(value = "durationTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The durationTime defines how long a node is serverd by a Visitor.", name = "durationTime", implementation = String.class, format = "duration", example = "PT120M", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Duration durationTime();

		/**
		 * The transitionDistance gives the distance taken for the connection from the previous element to this element.
		 */
		@JsonProperty(value = "transitionDistance", required = true)
		@Schema(description = "The transitionDistance gives the distance taken for the connection from the previous element to this element.", name = "transitionDistance", implementation = String.class, example = "100.0 km", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Quantity<Length> transitionDistance();

		/**
		 * Each visitor can have a list of workingHours. The choosenWorkingHoursIndex is the index of the Visitors workingHour in which the element is visited.
		 */
		@JsonProperty("choosenWorkingHoursIndex")
		@Schema(description = "Each visitor can have a list of workingHours. The choosenWorkingHoursIndex is the index of the Visitors workingHour in which the element is visited.", name = "choosenWorkingHoursIndex", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "1")
		@Value.Default
		public int choosenWorkingHoursIndex() {
			// 0 when absent, the first working hour.
			return 0;
		}

		/**
		 * Each node can have a list of openingHours. The chosenOpeningHoursIndex is the index of the node openingHour in which the node is visited.
		 */
		@JsonProperty("chosenOpeningHoursIndex")
		@Schema(description = "Each node can have a list of openingHours. The chosenOpeningHoursIndex is the index of the node openingHour in which the node is visited.", name = "chosenOpeningHoursIndex", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "1")
		@Value.Default
		public int chosenOpeningHoursIndex() {
			// 0 when absent, the first opening hour.
			return 0;
		}

		/**
		 * The earlyDeviation. The early deviation describes how long before the element opens the Visitor arrives. If the value is negative, the Vistor arrives after the element already opens.
		 */
		@JsonProperty("earlyDeviation")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The earlyDeviation. The early deviation describes how long before the element opens the Visitor arrives. If the value is negative, the Vistor arrives after the element already opens.", name = "earlyDeviation", implementation = String.class, format = "duration", example = "PT30M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public Duration earlyDeviation() {
			// Zero when absent.
			return Duration.ZERO;
		}

		/**
		 * The lateDeviation. The late deviation describes how much lateness the Vistor has. For example, the element to be visited is open from 8-11 and the desired visit duration is 2 hours. The Visitor has to arrive latest by 9 to finish the Job until 11. If the Visitor arrives at 10 the late deviation will be one hour, as the Visitor needs till 12 to finish the Job. The late deviation can be also negative indicating not beeing late. For example if the Visitor reaches the element by 8 and finishes the Job by 10 and the element closes at 11 the late deviation will be -1 hour.
		 */
		@JsonProperty("lateDeviation")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(description = "The lateDeviation. The late deviation describes how much lateness the Vistor has. For example, the element to be visited is open from 8-11 and the desired visit duration is 2 hours. The Visitor has to arrive latest by 9 to finish the Job until 11. If the Visitor arrives at 10 the late deviation will be one hour, as the Visitor needs till 12 to finish the Job. The late deviation can be also negative indicating not beeing late. For example if the Visitor reaches the element by 8 and finishes the Job by 10 and the element closes at 11 the late deviation will be -1 hour.", name = "lateDeviation", implementation = String.class, format = "duration", example = "PT-30M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public Duration lateDeviation() {
			// Zero when absent. Negative values are valid and mean not late.
			return Duration.ZERO;
		}

		/**
		 * The scheduleStatus.
		 */
		@JsonProperty("scheduleStatus")
		@Schema(description = "The scheduleStatus.", name = "scheduleStatus", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "INTIME")
		@Value.Default
		public ScheduleStatus scheduleStatus() {
			// UNKNOWN when absent.
			return ScheduleStatus.UNKNOWN;
		}

		/**
		 * The visitorId. The id of the Visitor serving the element.
		 */
		@JsonProperty("visitorId")
		@Schema(description = "The visitorId. The id of the Visitor serving the element.", name = "visitorId", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "Laura")
		@Value.Default
		public String visitorId() {
			// Optional input here, while MinimalRouteElementDetail requires visitorId.
			return "";
		}

		/**
		 * LEGACY: The change of the load of the element caused by the Visitor. For example, when the element requested 2 items and the Visitor provided only 1 item the loadChange value would be 1.
		 */
		@JsonProperty("loadChange")
		@Schema(description = "LEGACY: The change of the load of the element caused by the Visitor. For example, when the element requested 2 items and the Visitor provided only 1 item the loadChange value would be 1.", name = "loadChange", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public double[] loadChange() {
			// A new empty array when absent.
			return new double[0];
		}

		/**
		 * LEGACY: The curCapacity of the visitor after visiting the element.
		 */
		@JsonProperty("curCapacity")
		@Schema(description = "LEGACY: The curCapacity of the visitor after visiting the element.", name = "curCapacity", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public double[] curCapacity() {
			// A new empty array when absent.
			return new double[0];
		}

		/**
		 * The beforeVisitNodeDepot. The Depot of the Node BEFORE visited.
		 */
		@JsonProperty("beforeVisitNodeDepot")
		@Schema(description = "The beforeVisitNodeDepot. The Depot of the Node BEFORE visited. ", name = "beforeVisitNodeDepot", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<INodeDepot> beforeVisitNodeDepot();

		/**
		 * The afterVisitNodeDepot. The Depot of the Node AFTER visited. Comparing the Before and After Depot describes,  what goods has been exchanged between Visitor and element/node.
		 */
		@JsonProperty("afterVisitNodeDepot")
		@Schema(description = "The afterVisitNodeDepot. The Depot of the Node AFTER visited. Comparing the Before and After Depot describes,  what goods has been exchanged between Visitor and element/node.", name = "afterVisitNodeDepot", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<INodeDepot> afterVisitNodeDepot();

		/**
		 * The nodeViolations. The violations collected at the element/node. For example, lateViolation, early violation etc.
		 */
		@JsonProperty("nodeViolations")
		@Schema(description = "The nodeViolations. The violations collected at the element/node. For example, lateViolation, early violation etc.", name = "nodeViolations", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<List<Violation>> nodeViolations();
	}

	/**
	 * Unknown fields are ignored. Every field except routeViolations is mandatory.
	 */
	@JsonIgnoreProperties(
		ignoreUnknown = true)
	@JsonDeserialize(as = RouteHeader.class)
	@JsonSerialize(as = RouteHeader.class)
	@Value.Immutable
	public abstract static class AbstractRouteHeader {

		@JsonProperty(value = "cost", required = true)
		@Value.Parameter
		public abstract double cost();

		/**
		 * Durations use STRING shape, so they travel as ISO-8601 text: 5400 seconds is written as
		 * "PT1H30M".
		 */
		@JsonProperty(value = "time", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Duration time();

		@JsonProperty(value = "idleTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Duration idleTime();

		@JsonProperty(value = "prodTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Duration prodTime();

		@JsonProperty(value = "tranTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Duration tranTime();

		@JsonProperty(value = "termiTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Duration termiTime();

		/**
		 * Mandatory.
		 */
		@JsonProperty(value = "distance", required = true)
		@Value.Parameter
		public abstract Quantity<Length> distance();

		@JsonProperty(value = "termiDistance", required = true)
		@Value.Parameter
		public abstract Quantity<Length> termiDistance();

		/**
		 * A mandatory primitive.
		 */
		@JsonProperty(value = "isAlternateDestination", required = true)
		@Value.Parameter
		public abstract boolean isAlternateDestination();

		/**
		 * If route is closed
		 */
		@JsonProperty(value = "isClosed", required = true)
		@Value.Parameter
		public abstract boolean isClosed();

		/**
		 * Route violations
		 */
		@JsonProperty(value = "routeViolations")
		@Value.Parameter
		public abstract List<Violation> routeViolations();
	}

	/**
	 * trips is empty when absent.
	 */
	@Schema(
		name = "RouteTrip",
		description = "A container for the sequence of trip segments that make up a route. "
		+ "Each segment is a ResourceTrip with an encoded polyline representing the path "
		+ "between consecutive stops."
	)
	@JsonDeserialize(as = RouteTrip.class)
	@JsonSerialize(as = RouteTrip.class)
	@Value.Immutable
	public abstract static class AbstractRouteTrip {

		@Schema(description = "Trips representing the route.", name = "trips", requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonProperty("trips")
		@Value.Parameter
		public abstract List<ResourceTrip> trips();
	}

	/**
	 * The relation carries no attributes besides the tag.
	 */
	@Schema(
		name = "SameVisitorNodeRelation",
		description = "A relation requiring that the master node and related nodes are visited by the "
		+ "same resource. Ensures a single resource handles all coupled nodes."
	)
	@JsonTypeName("SameVisitor")
	@JsonDeserialize(as = SameVisitorNodeRelation.class)
	@JsonSerialize(as = SameVisitorNodeRelation.class)
	@Value.Immutable
	public abstract static class AbstractSameVisitorNodeRelation implements NodeRelationType {

		@JsonProperty("typeName")
		@Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "SameVisitor", example = "SameVisitor")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "SameVisitor";
		}
	}

	/**
	 * This object contains information about the {@link Solution} of the
	 * optimization.
	 */
	@JsonDeserialize(as = Solution.class)
	@JsonSerialize(as = Solution.class)
	@Value.Immutable
	public abstract static class AbstractSolution {

		/**
		 * These five fields share JSON names with the top-level config fields but are separate
		 * values; nothing here keeps them in sync.
		 */
		@JsonProperty("optimizationStatus")
		@Value.Parameter
		public abstract Optional<OptimizationStatus> optimizationStatus();

		@JsonProperty("id")
		@Value.Parameter
		public abstract Optional<String> id();

		@JsonProperty("createdTimeStamp")
		@Value.Parameter
		public abstract Optional<Long> createdTimeStamp();

		@JsonProperty("creator")
		@Value.Parameter
		public abstract Optional<String> creator();

		@JsonProperty("ident")
		@Value.Parameter
		public abstract Optional<String> ident();

		/**
		 * Optional.
		 */
		@JsonProperty("header")
		@Value.Parameter
		public abstract Optional<SolutionHeader> header();

		/**
		 * An empty list when absent.
		 */
		@JsonProperty("routes")
		@Value.Parameter
		public abstract List<Route> routes();
	}

	/**
	 * Unknown fields are ignored. All counts and totals are mandatory, while unassignedElementIds
	 * and jobViolations are empty when absent.
	 */
	@JsonIgnoreProperties(
		ignoreUnknown = true
	)
	@JsonDeserialize(as = SolutionHeader.class)
	@JsonSerialize(as = SolutionHeader.class)
	@Value.Immutable
	public abstract static class AbstractSolutionHeader {

		@JsonProperty(
			value = "numRoutes",
			required = true
		)
		@Value.Parameter
		public abstract int numRoutes();

		@JsonProperty(
			value = "numScheduledRoutes",
			required = true
		)
		@Value.Parameter
		public abstract int numScheduledRoutes();

		@JsonProperty(
			value = "totElements",
			required = true
		)
		@Value.Parameter
		public abstract int totElements();

		@JsonProperty("unassignedElementIds")
		@Value.Parameter
		public abstract List<String> unassignedElementIds();

		@JsonProperty(
			value = "totCost",
			required = true
		)
		@Value.Parameter
		public abstract double totCost();

		/**
		 * STRING shape, as in RouteHeader.
		 */
		@JsonProperty(
			value = "totTime",
			required = true
		)
		@JsonFormat(
			shape = JsonFormat.Shape.STRING
		)
		@Value.Parameter
		public abstract Duration totTime();

		@JsonProperty(
			value = "totIdleTime",
			required = true
		)
		@JsonFormat(
			shape = JsonFormat.Shape.STRING
		)
		@Value.Parameter
		public abstract Duration totIdleTime();

		@JsonProperty(
			value = "totProdTime",
			required = true
		)
		@JsonFormat(
			shape = JsonFormat.Shape.STRING
		)
		@Value.Parameter
		public abstract Duration totProdTime();

		@JsonProperty(
			value = "totTranTime",
			required = true
		)
		@JsonFormat(
			shape = JsonFormat.Shape.STRING
		)
		@Value.Parameter
		public abstract Duration totTranTime();

		@JsonProperty(
			value = "totTermiTime",
			required = true
		)
		@JsonFormat(
			shape = JsonFormat.Shape.STRING
		)
		@Value.Parameter
		public abstract Duration totTermiTime();

		@JsonProperty(
			value = "totDistance",
			required = true
		)
		@Value.Parameter
		public abstract Quantity<Length> totDistance();

		@JsonProperty(
			value = "totTermiDistance",
			required = true
		)
		@Value.Parameter
		public abstract Quantity<Length> totTermiDistance();

		@JsonProperty("jobViolations")
		@Value.Parameter
		public abstract List<Violation> jobViolations();
	}

	/**
	 * Unknown fields are ignored; both fields are mandatory.
	 */
	@JsonIgnoreProperties(ignoreUnknown=true)
	@JsonDeserialize(as = StartReductionTimeDefinition.class)
	@JsonSerialize(as = StartReductionTimeDefinition.class)
	@Value.Immutable
	public abstract static class AbstractStartReductionTimeDefinition {

		/**
		 * ISO-8601 text, such as PT1H.
		 */
		@JsonProperty(value = "maxRouteStartReductionTime", required = true)
		@JsonFormat(shape=JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Duration maxRouteStartReductionTime();

		@JsonProperty(value = "isReductionTimeOnlyUsedForDriving", required = true)
		@Value.Parameter
		public abstract boolean isReductionTimeOnlyUsedForDriving();
	}

	/**
	 * A single mandatory flag.
	 */
	@JsonDeserialize(as = StartReductionTimeIncludeDefinition.class)
	@JsonSerialize(as = StartReductionTimeIncludeDefinition.class)
	@Value.Immutable
	public abstract static class AbstractStartReductionTimeIncludeDefinition {

		@JsonProperty(value = "isReductionTimeIncludedInWorkingTime", required = true)
		@Value.Parameter
		public abstract boolean isReductionTimeIncludedInWorkingTime();
	}

	/**
	 * Unknown fields are ignored; both fields are mandatory.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = StartReductionTimePillarDefinition.class)
	@JsonSerialize(as = StartReductionTimePillarDefinition.class)
	@Value.Immutable
	public abstract static class AbstractStartReductionTimePillarDefinition {

		@JsonProperty(value = "maxRouteStartReductionTimePillar", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract java.time.Duration maxRouteStartReductionTimePillar();

		@JsonProperty(value = "isReductionTimeOnlyUsedForDrivingPillar", required = true)
		@Value.Parameter
		public abstract boolean isReductionTimeOnlyUsedForDrivingPillar();
	}

	/**
	 * Both fields are mandatory.
	 */
	@JsonDeserialize(as = StayOutCycleDefinition.class)
	@JsonSerialize(as = StayOutCycleDefinition.class)
	@Value.Immutable
	public abstract static class AbstractStayOutCycleDefinition {

		/**
		 * Also read from the key cycleLenght, and written as cycleLength.
		 */
		@JsonProperty(value = "cycleLength", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@JsonAlias({
			"cycleLenght"
			})
		@Value.Parameter
		public abstract java.time.Duration cycleLength();

		/**
		 * A date with no time and no zone.
		 */
		@JsonProperty(value = "cycleStart", required = true)
		@Value.Parameter
		public abstract java.time.LocalDate cycleStart();
	}

	/**
	 * All three fields are mandatory. The counts are not range-checked.
	 */
	@JsonDeserialize(as = StayOutDefinition.class)
	@JsonSerialize(as = StayOutDefinition.class)
	@Value.Immutable
	public abstract static class AbstractStayOutDefinition {

		@JsonProperty(value = "maxTotalStaysOut", required = true)
		@Value.Parameter
		public abstract int maxTotalStaysOut();

		@JsonProperty(value = "maxStaysOutInRow", required = true)
		@Value.Parameter
		public abstract int maxStaysOutInRow();

		/**
		 * Travels as duration text.
		 */
		@JsonProperty(value = "minRecovery", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Parameter
		public abstract Duration minRecovery();
	}

	/**
	 * right is a boxed Integer yet mandatory; null is rejected.
	 */
	@JsonDeserialize(as = StringIntegerPair.class)
	@JsonSerialize(as = StringIntegerPair.class)
	@Value.Immutable
	public abstract static class AbstractStringIntegerPair {

		@JsonProperty(value = "left", required = true)
		@Value.Parameter
		public abstract String left();

		@JsonProperty(value = "right", required = true)
		@Value.Parameter
		public abstract Integer right();
	}

	/**
	 * Both flags are mandatory, with no defaults.
	 */
	@JsonDeserialize(as = TimeComparisonJuncture.class)
	@JsonSerialize(as = TimeComparisonJuncture.class)
	@Value.Immutable
	public abstract static class AbstractTimeComparisonJuncture {

		@JsonProperty(value = "isMasterNodeWorkingStart", required = true)
		@Value.Parameter
		public abstract boolean isMasterNodeWorkingStart();

		@JsonProperty(value = "isRelatedNodeWorkingStart", required = true)
		@Value.Parameter
		public abstract boolean isRelatedNodeWorkingStart();
	}

	/**
	 * A time-window relation that enforces temporal precedence between a master node
	 * and related nodes. The related node must be visited within [minTimeDeviation,
	 * maxTimeDeviation] of the master node's visit. The timeComparisonJuncture controls
	 * whether start or end times are compared.
	 */
	@JsonTypeName("TimeWindow")
	@Schema(name = "TimeWindowNodeRelation", description = "A time-window relation that enforces temporal precedence between a master node and related nodes. The related node must be visited within [minTimeDeviation, maxTimeDeviation] of the master node's visit. The timeComparisonJuncture controls whether start or end times are compared.")
	@JsonDeserialize(as = TimeWindowNodeRelation.class)
	@JsonSerialize(as = TimeWindowNodeRelation.class)
	@Value.Immutable
	public abstract static class AbstractTimeWindowNodeRelation implements NodeRelationType {

		/**
		 * The minTimeDeviation defines the minimal time of the relation.
		 */
		@JsonProperty(value = "minTimeDeviation", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(requiredMode = Schema.RequiredMode.REQUIRED,
			name = "minTimeDeviation",
			description = "The minTimeDeviation defines the minimal time of the relation.",
			format = "duration",
			implementation = String.class,
			example = "PT10M")
		@Value.Parameter
		public abstract Duration minTimeDeviation();

		/**
		 * The maxTimeDeviation defines the maximal time of the relation.
		 */
		@JsonProperty(value = "maxTimeDeviation", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(requiredMode = Schema.RequiredMode.REQUIRED,
			name = "maxTimeDeviation",
			description = "The maxTimeDeviation defines the minimal time of the relation.",
			format = "duration",
			implementation = String.class,
			example = "PT1H")
		@Value.Parameter
		public abstract Duration maxTimeDeviation();

		/**
		 * The timeComparisonJuncture of the relation.
		 */
		@JsonProperty("timeComparisonJuncture")
		@Schema(requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			name = "timeComparisonJuncture",
			description = "The timeComparisonJuncture of the relation.")
		@Value.Default
		public TimeComparisonJuncture timeComparisonJuncture() {
			// By default the working starts of both the master and the related node are compared.
			// of() takes the master flag first, then the related one.
			return TimeComparisonJuncture.of(true, true);
		}

		/**
		 * The typeName of the object
		 */
		@Schema(requiredMode = Schema.RequiredMode.REQUIRED,
			name = "typeName",
			description = "The typeName of the object",
			example = "TimeWindow",
			defaultValue = "TimeWindow")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "TimeWindow";
		}

		/**
		 * Only the ordering is checked; negative deviations pass.
		 */
		@Value.Check
		protected void check() {
			// Equal bounds pass: min PT10M with max PT10M demands exactly 10 minutes.
			ConfigConditions.check(minTimeDeviation().compareTo(maxTimeDeviation()) <= 0, "'minTimeDeviation' of TimeWindowNodeRelation cannot be above 'maxTimeDeviation'");
		}
	}

	/**
	 * A string-based skill constraint on a node. The node requires resources whose TypeQualification includes at least one
	 * matching type name. Unmatched assignments produce violations.
	 */
	@Schema(
		name = "TypeConstraint",
		description = "A string-based skill constraint on a node. The node requires resources whose TypeQualification includes at least one matching type name. Unmatched assignments produce violations."
	)
	@JsonTypeName("Type")
	@JsonDeserialize(as = TypeConstraint.class)
	@JsonSerialize(as = TypeConstraint.class)
	@Value.Immutable
	public abstract static class AbstractTypeConstraint implements ConstraintType {

		/**
		 * A list of user-provided type-names. A Constraint type name must match to a Qualification type name to result in a
		 * violation free solution.
		 */
		@Schema(
			description = "A list of user-provided type-names. A Constraint type name must match to a Qualification type name to result in a violation free solution.",
			name = "typeNames",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@JsonProperty("typeNames")
		@Value.Parameter
		public abstract List<String> typeNames();

		/**
		 * The typeName of the object
		 */
		@Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "Type",
			example = "Type"
		)
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "Type";
		}

		@Value.Check
		protected void check() {
			// Rejects an empty list.
			ConfigConditions.check(!typeNames().isEmpty(), "'typeNames' of TypeConstraint cannot be empty");
		}
	}

	/**
	 * There are no parameters, so this type is built only through the builder or JSON.
	 */
	@JsonDeserialize(as = TypeDictionaries.class)
	@JsonSerialize(as = TypeDictionaries.class)
	@Value.Immutable
	public abstract static class AbstractTypeDictionaries {

		@JsonProperty("typeDictionaries")
		@Value.Default
		public List<TypeDictionary> typeDictionaries() {
			// An empty list when absent.
			return List.of();
		}
	}

	@JsonDeserialize(as = TypeDictionary.class)
	@JsonSerialize(as = TypeDictionary.class)
	@Value.Immutable
	public abstract static class AbstractTypeDictionary {

		/**
		 * JSON object keys are text, so a key "3" becomes the Integer 3 and a non-numeric key
		 * fails reading.
		 */
		@JsonProperty("mapping")
		@Value.Parameter
		public abstract Map<Integer, String> mapping();

		/**
		 * An empty list when absent.
		 */
		@JsonProperty("typeNames")
		@Value.Parameter
		public abstract List<String> typeNames();
	}

	/**
	 * A single mandatory level.
	 */
	@Schema(name = "TypeLevelOffering",
		description = "Specifies the expertise level a resource offers for a given skill type. " +
		"Matched against TypeLevelRequirement on the node side to determine " +
		"constraint satisfaction and cost penalties."
	)
	@JsonDeserialize(as = TypeLevelOffering.class)
	@JsonSerialize(as = TypeLevelOffering.class)
	@Value.Immutable
	public abstract static class AbstractTypeLevelOffering {

		@Schema(description="The expertise level",
			name = "level",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@JsonProperty(value = "level", required = true)
		@Value.Parameter
		public abstract int level();
	}

	/**
	 * Both level and isMin are mandatory.
	 */
	@Schema(name = "TypeLevelRequirement",
		description = "Specifies the expertise level a node requires for a given skill type. " +
		"The isMin flag controls whether the level is a minimum threshold " +
		"(resource must meet or exceed) or an exact match requirement."
	)
	@JsonDeserialize(as = TypeLevelRequirement.class)
	@JsonSerialize(as = TypeLevelRequirement.class)
	@Value.Immutable
	public abstract static class AbstractTypeLevelRequirement {

		/**
		 * The expertise level
		 */
		@Schema(description="The expertise level",
			name = "level",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@JsonProperty(value = "level", required = true)
		@Value.Parameter
		public abstract int level();

		/**
		 * The boolean isMin. If isMin==true, the level is a minimal level that needs to be fulfilled.
		 */
		@Schema(description="The boolean isMin. If isMin==true, the level is a minimal level that needs to be fulfilled.",
			name = "isMin",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@JsonProperty(value = "isMin", required = true)
		@Value.Parameter
		public abstract boolean isMin();
	}

	@JsonTypeName("Type")
	@Schema(name = "TypeQualification",
		description = "A string-based skill qualification. Declares a list of type names that the resource can fulfill. " +
		"Matched against TypeConstraint on nodes \u2014 a match means the resource has the required skill."
	)
	@JsonDeserialize(as = TypeQualification.class)
	@JsonSerialize(as = TypeQualification.class)
	@Value.Immutable
	public abstract static class AbstractTypeQualification implements QualificationType {

		/**
		 * No emptiness check here, unlike TypeConstraint.
		 */
		@Schema(description="A list of user-provided type-names. A Constraint type name must match to a Qualification type name to result in a violation free solution.", name = "typeNames", requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonProperty("typeNames")
		@Value.Parameter
		public abstract List<String> typeNames();

		@Schema(description="The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "Type", example = "Type")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName. TypeConstraint carries the same tag under ConstraintType.
			return "Type";
		}
	}

	/**
	 * TypeWithExpertiseQualification carries the same tag under QualificationType.
	 */
	@JsonTypeName("TypeWithExpertise")
	@Schema(name = "TypeWithExpertiseConstraint", description = "A string-based skill constraint with expertise levels on a node. Requires resources whose TypeWithExpertiseQualification matches both the type name and meets the minimum expertise level. Supports cost models for penalizing over- or under-qualified assignments.")
	@JsonDeserialize(as = TypeWithExpertiseConstraint.class)
	@JsonSerialize(as = TypeWithExpertiseConstraint.class)
	@Value.Immutable
	public abstract static class AbstractTypeWithExpertiseConstraint implements ConstraintType {

		@Schema(
			name = "typesWithExpertise",
			description = "The types with expertise",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@JsonProperty("typesWithExpertise")
		@Value.Parameter
		public abstract List<TypeWithExpertise> typesWithExpertise();

		/**
		 * The main key here is costModel, while BitTypeWithExpertiseConstraint writes
		 * infoCostModel.
		 */
		@Schema(
			name = "costModel",
			description = "The cost model for matching the expertise.",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@JsonProperty("costModel")
		@Value.Default
		public SkillWithExpertiseCostModel costModel() {
			// Used when JSON leaves costModel out.
			return SkillWithExpertiseCostModel.NO_PENALIZE_MATCHING_SKILL;
		}

		@Schema(
			name = "typeName",
			description = "The typeName of the object",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "TypeWithExpertise",
			example = "TypeWithExpertise"
		)
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "TypeWithExpertise";
		}

		@Value.Check
		protected void check() {
			// Rejects an empty list.
			ConfigConditions.check(!typesWithExpertise().isEmpty(), "'typesWithExpertise' of TypeWithExpertiseConstraint cannot be empty");
		}
	}

	@JsonTypeName( value = "TypeWithExpertise")
	@Schema( name = "TypeWithExpertiseQualification",
		description = "A string-based skill qualification with expertise levels. Declares a list of type-name/expertise pairs that the resource offers. Matched against TypeWithExpertiseConstraint on nodes to verify both skill presence and required expertise thresholds."
	)
	@JsonDeserialize(as = TypeWithExpertiseQualification.class)
	@JsonSerialize(as = TypeWithExpertiseQualification.class)
	@Value.Immutable
	public abstract static class AbstractTypeWithExpertiseQualification implements QualificationType {

		/**
		 * A list of user-provided type-names and expertise levels. A Constraint type-name with its required expertise must be fulfill by the type-with-expertise Qualification to result in a violation free solution.
		 */
		@JsonProperty("typesWithExpertise")
		@Schema(description = "A list of user-provided type-names and expertise levels. A Constraint type-name with its required expertise must be fulfill by the type-with-expertise Qualification to result in a violation free solution.",
			name = "typesWithExpertise",
			requiredMode = Schema.RequiredMode.REQUIRED
		)
		@Value.Parameter
		public abstract List<TypeWithExpertise> typesWithExpertise();

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "TypeWithExpertise",
			example = "TypeWithExpertise"
		)
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "TypeWithExpertise";
		}

		@Value.Check
		protected void check() {
			// Rejects an empty list, as on the constraint side.
			ConfigConditions.check(!typesWithExpertise().isEmpty(), "'typesWithExpertise' of TypeWithExpertiseQualification cannot be empty");
		}
	}

	/**
	 * A UK postcode zone code with hierarchical components: area identifier (e.g. 'SW'), optional district number,
	 * optional sector number, and optional unit identifier. Used for UK-specific territory partitioning
	 * in zone-based routing constraints.
	 */
	@Schema(name = "UKPostCode", description = "A UK postcode zone code with hierarchical components: area identifier (e.g. 'SW'), optional district number, optional sector number, and optional unit identifier. Used for UK-specific territory partitioning in zone-based routing constraints.")
	@JsonTypeName("UKPostCode")
	@JsonDeserialize(as = UKPostCode.class)
	@JsonSerialize(as = UKPostCode.class)
	@Value.Immutable
	public abstract static class AbstractUKPostCode implements ZoneCodeType {

		/**
		 * The area identifier of the UK postcode (e.g. 'SW', 'EC', 'M'). This is the outward code's letter prefix that identifies the postal area.
		 */
		@Schema(description = "The area identifier of the UK postcode (e.g. 'SW', 'EC', 'M'). This is the outward code's letter prefix that identifies the postal area.", name = "areaIdent", requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonProperty(value = "areaIdent", required = true)
		@Value.Parameter
		public abstract String areaIdent();

		/**
		 * The optional district number within the postal area (e.g. 1 in 'SW1').
		 */
		@Schema(description = "The optional district number within the postal area (e.g. 1 in 'SW1').", name = "districtIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonProperty("districtIdentOpt")
		@Value.Parameter
		public abstract Optional<Integer> districtIdentOpt();

		/**
		 * The optional sector number from the inward code (e.g. 4 in 'SW1A 4').
		 */
		@Schema(description = "The optional sector number from the inward code (e.g. 4 in 'SW1A 4').", name = "sectorIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonProperty("sectorIdentOpt")
		@Value.Parameter
		public abstract Optional<Integer> sectorIdentOpt();

		/**
		 * The optional unit identifier from the inward code (e.g. 'AA' in 'SW1A 4AA').
		 */
		@Schema(description = "The optional unit identifier from the inward code (e.g. 'AA' in 'SW1A 4AA').", name = "unitIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@JsonProperty("unitIdentOpt")
		@Value.Parameter
		public abstract Optional<String> unitIdentOpt();

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "UKPostCode", example = "UKPostCode")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "UKPostCode";
		}

		/**
		 * The parts form a chain of area, district, sector and unit, and each later part needs the
		 * one before it.
		 */
		@Value.Check
		protected void check() {
			// Rejects an empty area.
			ConfigConditions.check(!areaIdent().isEmpty(), "'areaIdent' of UKPostCode cannot be empty");
			// A sector without a district fails, for example area SW with sector 4 but no
			// district.
			ConfigConditions.check(districtIdentOpt().isPresent() || sectorIdentOpt().isEmpty(), "UKPostCode with a sector needs a district");
			// A unit without a sector fails, and by the line above a unit then also needs a
			// district. Area SW, district 1, sector 4, unit AA passes.
			ConfigConditions.check(sectorIdentOpt().isPresent() || unitIdentOpt().isEmpty(), "UKPostCode with a unit needs a sector");
		}
	}

	/**
	 * A node constraint requiring the visiting resource to hold a UKPostCodeQualification covering this node's UK postcode territory. Unmatched assignments produce violations.
	 */
	@JsonTypeName("UKPostCodeConstraint")
	@Schema(name = "UKPostCodeConstraint", description = "A node constraint requiring the visiting resource to hold a UKPostCodeQualification covering this node's UK postcode territory. Unmatched assignments produce violations.")
	@JsonDeserialize(as = UKPostCodeConstraint.class)
	@JsonSerialize(as = UKPostCodeConstraint.class)
	@Value.Immutable
	public abstract static class AbstractUKPostCodeConstraint implements ConstraintType {

		/**
		 * The list of UK postcode zone codes that a resource must be qualified for to visit this node.
		 */
		@JsonProperty("zoneCodes")
		@Schema(description = "The list of UK postcode zone codes that a resource must be qualified for to visit this node.",
			name = "zoneCodes",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<ZoneCodeType> zoneCodes();

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "UKPostCodeConstraint",
			example = "UKPostCodeConstraint")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName. zoneCodes is empty when absent and is not checked.
			return "UKPostCodeConstraint";
		}
	}

	/**
	 * A resource qualification declaring which UK postcode territories the resource is authorized to operate in. Matched against UKPostCodeConstraint on nodes to ensure postal-district compliance.
	 */
	@JsonTypeName("UKPostCodeQualification")
	@Schema(name = "UKPostCodeQualification", description = "A resource qualification declaring which UK postcode territories the resource is authorized to operate in. Matched against UKPostCodeConstraint on nodes to ensure postal-district compliance.")
	@JsonDeserialize(as = UKPostCodeQualification.class)
	@JsonSerialize(as = UKPostCodeQualification.class)
	@Value.Immutable
	public abstract static class AbstractUKPostCodeQualification implements QualificationType {

		/**
		 * The primary UK postcode that this resource is qualified to serve.
		 */
		@JsonProperty(value = "myCode", required = true)
		@Schema(description = "The primary UK postcode that this resource is qualified to serve.",
			name = "myCode",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract ZoneCodeType myCode();

		/**
		 * Additional UK postcodes this resource is also qualified to serve, beyond the primary code.
		 */
		@JsonProperty("myExtraCodes")
		@Schema(description = "Additional UK postcodes this resource is also qualified to serve, beyond the primary code.",
			name = "myExtraCodes",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public List<ZoneCodeType> myExtraCodes() {
			// An empty list when absent.
			return List.of();
		}

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "UKPostCodeQualification",
			example = "UKPostCodeQualification")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "UKPostCodeQualification";
		}
	}

	/**
	 * Unknown fields are ignored. offender is also read from the key owner and written as
	 * offender. value is a String, not a number, for example "507.98525".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@Schema(
		name = "Violation",
		description = "A single constraint violation detected during optimization. Describes the violation value (e.g. minutes of lateness), a human-readable description, the offending element (node or route), and a category/attribute/subAttribute taxonomy for programmatic filtering (e.g. CONSTRAINTVIOLATION > TIMECONSTRAINT > LATE).")
	@JsonDeserialize(as = Violation.class)
	@JsonSerialize(as = Violation.class)
	@Value.Immutable
	public abstract static class AbstractViolation {

		/**
		 * The value is a violation specfic value. For example, if the violation is of subAttribute 'LATE',
		 * the value contains the late violation value in minutes.
		 */
		@JsonProperty(value = "value", required = true)
		@Schema(
			description = "The value is a violation specfic value. For example, if the violation is of subAttribute 'LATE', the value contains the late violation value in minutes.",
			name = "value",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "507.98525")
		@Value.Parameter
		public abstract String value();

		/**
		 * The description of the violation. A human readable description of the violation
		 */
		@JsonProperty(value = "desc", required = true)
		@Schema(
			description = "The description of the violation. A human readable description of the violation",
			name = "desc",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "Late time [min]: 507.98525")
		@Value.Parameter
		public abstract String desc();

		/**
		 * The offender corresponding to the violation. That could be a node or route id.
		 */
		@JsonProperty("offender")
		@Schema(
			description = "The offender corresponding to the violation. That could be a node or route id.",
			name = "offender",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "Node_0")
		@JsonAlias({"owner"})
		@Value.Parameter
		public abstract Optional<String> offender();

		/**
		 * The category of the violation. The main category of the violation.
		 */
		@JsonProperty(value = "category", required = true)
		@Schema(
			description = "The category of the violation. The main category of the violation.",
			name = "category",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "CONSTRAINTVIOLATION")
		@Value.Parameter
		public abstract String category();

		/**
		 * The attribute is further defining the type of the violation. For example, late and early violation belong to the attribute 'TIMECONSTRAINT'.
		 */
		@JsonProperty(value = "attribute", required = true)
		@Schema(
			description = "The attribute is further defining the type of the violation. For example, late and early violation belong to the attribute 'TIMECONSTRAINT'.",
			name = "attribute",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "TIMECONSTRAINT")
		@Value.Parameter
		public abstract String attribute();

		/**
		 * The subAttribute defines what kind of violation we are dealing with.
		 */
		@JsonProperty(value = "subAttribute", required = true)
		@Schema(
			description = "The subAttribute defines what kind of violation we are dealing with.",
			name = "subAttribute",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "LATE")
		@Value.Parameter
		public abstract String subAttribute();

		/**
		 * The code is the unique code for each Violation type.
		 */
		@JsonProperty(value = "code", required = true)
		@Schema(
			description = "The code is the unique code for each Violation type.",
			name = "code",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "5")
		@Value.Parameter
		public abstract int code();

		/**
		 * If for example a constraint is triggering the violation, the underlying ident of the constraint class might be provided.
		 */
		@JsonProperty("triggerClassInfo")
		@Schema(
			description = "If for example a constraint is triggering the violation, the underlying ident of the constraint class might be provided.",
			name = "triggerClassInfo",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<ConstraintClassInfo> triggerClassInfo();
	}

	/**
	 * Only begin before end is checked here; overlap between working hours is not.
	 */
	@Schema(
		name = "WorkingHours",
		description = "A time window during which a resource is available for work. Defined by a begin and end instant with a time zone. "
		+ "Supports maximum working time and distance constraints, overtime/overdistance allowances, start-reduction-time (flex-time) policies, "
		+ "stay-out (overnight) definitions, node color capacities, and optional qualifications and depot configurations per working-hour window.")
	@JsonDeserialize(as = WorkingHours.class)
	@JsonSerialize(as = WorkingHours.class)
	@Value.Immutable
	public abstract static class AbstractWorkingHours {

		/**
		 * The begin of the Working hours.
		 */
		@JsonProperty(value = "begin", required = true)
		@Schema(
			description = "The begin of the Working hours.",
			name = "begin",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "2020-03-06T07:00:00Z"
		)
		@Value.Parameter
		public abstract Instant begin();

		/**
		 * The end of the Working hours.
		 */
		@JsonProperty(value = "end", required = true)
		@Schema(
			description = "The end of the Working hours.",
			name = "end",
			requiredMode = Schema.RequiredMode.REQUIRED,
			example = "2020-03-06T17:00:00Z"
		)
		@Value.Parameter
		public abstract Instant end();

		/**
		 * The zoneId of the Working hours.
		 */
		@JsonProperty(value = "zoneId", required = true)
		@Schema(
			description = "The zoneId of the Working hours.",
			name = "zoneId",
			requiredMode = Schema.RequiredMode.REQUIRED,
			implementation = String.class,
			example = "UTC"
		)
		@Value.Parameter
		public abstract ZoneId zoneId();

		/**
		 * The maximal time a Resource should work within the WorkingHour.
		 */
		@JsonProperty("maxTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			description = "The maximal time a Resource should work within the WorkingHour.",
			name = "maxTime",
			implementation = String.class,
			format = "duration",
			example = "PT480M",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<Duration> maxTime();

		/**
		 * The maximla distance a resource should cover within the WorkingHour.
		 */
		@JsonProperty("maxDistance")
		@Schema(
			description = "The maximla distance a resource should cover within the WorkingHour.",
			name = "maxDistance",
			implementation = String.class,
			example = "800.0 km",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<Quantity<Length>> maxDistance();

		/**
		 * A local override of the stay-out cycle definition for this specific working hour. When set,
		 * this takes precedence over the resource-level stayOutCycleDefinition for routes originating
		 * from this working-hour window.
		 */
		@JsonProperty("stayOutCycleDefinition")
		@Schema(
			description = "A local override of the stay-out cycle definition for this specific working hour. When set, this takes precedence over the resource-level stayOutCycleDefinition for routes originating from this working-hour window.",
			name = "stayOutCycleDefinition",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<StayOutCycleDefinition> stayOutCycleDefinition();

		/**
		 * The settings/defintion for the reduction time at the start of the route for non-pillar nodes. A reduction times allows the Resource to start working/driving before the actual official workingHours start. For example, a customer node opens at 8 in the morning and the resource needs 25 minutes to drive to the node. The official workingHour of the Resource start at 8 as well. By giving a maximal reduction time of, for example, one hour and only allow the reduction time to be used for driving, the Resource will start 25 minutes to earlier to reach the node by 8.
		 */
		@JsonProperty("startReductionTimeDefinition")
		@Schema(
			description = "The settings/defintion for the reduction time at the start of the route for non-pillar nodes. A reduction times allows the Resource to start working/driving before the actual official workingHours start. For example, a customer node opens at 8 in the morning and the resource needs 25 minutes to drive to the node. The official workingHour of the Resource start at 8 as well. By giving a maximal reduction time of, for example, one hour and only allow the reduction time to be used for driving, the Resource will start 25 minutes to earlier to reach the node by 8.",
			name = "startReductionTimeDefinition",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<StartReductionTimeDefinition> startReductionTimeDefinition();

		/**
		 * The settings/defintion for the reduction time at the start of the route for pillar nodes. Please see startReductionTimeDefinition for details.
		 */
		@JsonProperty("startReductionTimePillarDefinition")
		@Schema(
			description = "The settings/defintion for the reduction time at the start of the route for pillar nodes. Please see startReductionTimeDefinition for details.",
			name = "startReductionTimePillarDefinition",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition();

		/**
		 * The settings/defintion for how to handle working time in the context of reduction time.
		 */
		@JsonProperty("startReductionTimeIncludeDefinition")
		@Schema(
			description = "The settings/defintion for how to handle working time in the context of reduction time.",
			name = "startReductionTimeIncludeDefinition",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition();

		/**
		 * The local flexible time. In some cases a Resource should start working later compared to what is defined in the working hours. This way idle time can be reduced. The local flex time is the maximum a Resource is allowed to start working later, depending on the Optimization maybe flex time is not or only partially used.
		 */
		@JsonProperty("localFlexTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			description = "The local flexible time. In some cases a Resource should start working later compared to what is defined in the working hours. This way idle time can be reduced. The local flex time is the maximum a Resource is allowed to start working later, depending on the Optimization maybe flex time is not or only partially used.",
			name = "localFlexTime",
			implementation = String.class,
			format = "duration",
			example = "PT30M",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<Duration> localFlexTime();

		/**
		 * The maximum duration by which the resource is allowed to end work earlier than the working-hour boundary. Acts as a flexible end-of-shift buffer — if the last node finishes ahead of schedule, the resource may clock off early by up to this amount, reducing unnecessary idle time at the end of the route. See also localPostFlexTimeOnlyOnOvertime to restrict this behavior to overtime-reduction scenarios only.
		 */
		@JsonProperty("localPostFlexTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			description = "The maximum duration by which the resource is allowed to end work earlier than the working-hour boundary. Acts as a flexible end-of-shift buffer — if the last node finishes ahead of schedule, the resource may clock off early by up to this amount, reducing unnecessary idle time at the end of the route. See also localPostFlexTimeOnlyOnOvertime to restrict this behavior to overtime-reduction scenarios only.",
			name = "localPostFlexTime",
			implementation = String.class,
			format = "duration",
			example = "PT30M",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<Duration> localPostFlexTime();

		/**
		 * The post flextime is only applied to reduce overtime.
		 */
		@JsonProperty("localPostFlexTimeOnlyOnOvertime")
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class
		)
		@Schema(
			description = "The post flextime is only applied to reduce overtime.",
			name = "localPostFlexTimeOnlyOnOvertime",
			nullable = true,
			defaultValue = "false",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Default
		public boolean localPostFlexTimeOnlyOnOvertime() {
			// False when absent; the filter is named for false.
			return false;
		}

		/**
		 * The maximum duration a pillar node is allowed to be served after the official working-hours end for this specific working-hour window. Enables late-shift mandatory stops (e.g. end-of-day depot return) that extend slightly beyond the defined working-hour boundary.
		 */
		@JsonProperty("maxLocalPillarAfterHoursTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			description = "The maximum duration a pillar node is allowed to be served after the official working-hours end for this specific working-hour window. Enables late-shift mandatory stops (e.g. end-of-day depot return) that extend slightly beyond the defined working-hour boundary.",
			name = "maxLocalPillarAfterHoursTime",
			implementation = String.class,
			format = "duration",
			example = "PT30M",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<Duration> maxLocalPillarAfterHoursTime();

		/**
		 * Per-color capacity limits for routes produced from this working hour. Controls the composition of the route by limiting how many nodes of a given color category may appear (e.g. at most 40% hazardous-goods stops). Overrides any resource-level color capacity when set at the working-hour level.
		 */
		@JsonProperty("nodeColorCapacities")
		@Schema(
			description = "Per-color capacity limits for routes produced from this working hour. Controls the composition of the route by limiting how many nodes of a given color category may appear (e.g. at most 40% hazardous-goods stops). Overrides any resource-level color capacity when set at the working-hour level.",
			name = "nodeColorCapacities",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<List<NodeColorCapacity>> nodeColorCapacities();

		/**
		 * The constraints for this working hour.
		 */
		@JsonProperty("workingHoursConstraints")
		@Schema(
			description = "The constraints for this working hour.",
			name = "workingHoursConstraints",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<List<Constraint>> workingHoursConstraints();

		/**
		 * Constraints that span across multiple working hours of the same resource. Unlike workingHoursConstraints (which apply to a single working-hour window), these constraints enforce policies across the full planning horizon — for example, limiting the total number of a certain node type visited across all days.
		 */
		@JsonProperty("multiWorkingHoursConstraints")
		@Schema(
			description = "Constraints that span across multiple working hours of the same resource. Unlike workingHoursConstraints (which apply to a single working-hour window), these constraints enforce policies across the full planning horizon — for example, limiting the total number of a certain node type visited across all days.",
			name = "multiWorkingHoursConstraints",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<List<Constraint>> multiWorkingHoursConstraints();

		/**
		 * The hooks for this working hour.
		 */
		@JsonProperty("constructionHooks")
		@Schema(
			description = "The hooks for this working hour.",
			name = "constructionHooks",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<List<ConstructionHook>> constructionHooks();

		/**
		 * The qualification of the Resource for this working hour. For example, the Resource is allowed to visit a node needing a skill (defined via a constraint) and the Resource is providing this skill.
		 */
		@JsonProperty("qualifications")
		@Schema(
			description = "The qualification of the Resource for this working hour. For example, the Resource is allowed to visit a node needing a skill (defined via a constraint) and the Resource is providing this skill.",
			name = "qualifications",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<List<Qualification>> qualifications();

		/**
		 * The boolean isAvailableForStay defines if this working hour is allowed to end at an overnight stay.
		 */
		@JsonProperty("isAvailableForStay")
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class
		)
		@Schema(
			description = "The boolean isAvailableForStay defines if this working hour is allowed to end at an overnight stay.",
			name = "isAvailableForStay",
			nullable = true,
			defaultValue = "false",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Default
		public boolean isAvailableForStay() {
			// False when absent.
			return false;
		}

		/**
		 * The isClosedRoute boolean describes if a Resource has to visit the termination element of the Route. By default, the start element and the termination element of a Route is the Resource itself. In case of a closed route, by default, the Resource returns to its original starting location.
		 */
		@JsonProperty("isClosedRoute")
		@JsonInclude(
			value = JsonInclude.Include.CUSTOM,
			valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class
		)
		@Schema(
			description = "The isClosedRoute boolean describes if a Resource has to visit the termination element of the Route. By default, the start element and the termination element of a Route is the Resource itself. In case of a closed route, by default, the Resource returns to its original starting location.",
			name = "isClosedRoute",
			nullable = true,
			defaultValue = "true",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Default
		public boolean isClosedRoute() {
			// True when absent; the filter is named for true.
			return true;
		}

		/**
		 * An optional time offset applied to the route start. Shifts the effective departure time from the resource's home location, for example to account for vehicle preparation, warm-up, or loading time before the first stop.
		 */
		@JsonProperty("routeStartTimeHook")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(
			description = "An optional time offset applied to the route start. Shifts the effective departure time from the resource's home location, for example to account for vehicle preparation, warm-up, or loading time before the first stop.",
			name = "routeStartTimeHook",
			implementation = String.class,
			format = "duration",
			example = "PT30M",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<Duration> routeStartTimeHook();

		/**
		 * Pre-computed connections used exclusively during the construction hook phase. These connections override the default element connections for hook-related routing decisions, allowing special distance/time calculations during construction (e.g. depot-to-first-stop distances that differ from normal driving).
		 */
		@JsonProperty("hookElementConnections")
		@Schema(
			description = "Pre-computed connections used exclusively during the construction hook phase. These connections override the default element connections for hook-related routing decisions, allowing special distance/time calculations during construction (e.g. depot-to-first-stop distances that differ from normal driving).",
			name = "hookElementConnections",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract List<ReducedNodeEdgeConnectorItem> hookElementConnections();

		/**
		 * If true, this resource operates in service-hub mode during this working hour: instead of the resource traveling to visit nodes, nodes are conceptually 'brought to' the resource's location. Useful for modeling stationary service points, reception desks, or warehouse processing stations.
		 */
		@JsonProperty("isLocalServiceHub")
		@Schema(
			description = "If true, this resource operates in service-hub mode during this working hour: instead of the resource traveling to visit nodes, nodes are conceptually 'brought to' the resource's location. Useful for modeling stationary service points, reception desks, or warehouse processing stations.",
			name = "isLocalServiceHub",
			nullable = true,
			defaultValue = "false",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED
		)
		@Value.Parameter
		public abstract Optional<Boolean> isLocalServiceHub();

		/**
		 * Runs on every build of a working hour.
		 */
		@Value.Check
		protected void check() {
			// Equal begin and end pass, and zoneId plays no part in the comparison.
			ConfigConditions.check(!end().isBefore(begin()), "'end' of WorkingHours cannot be before 'begin'");
		}
	}

	/**
	 * Implements ZoneCodeType like UKPostCode, so either one can stand where a zone code is
	 * expected.
	 */
	@JsonTypeName("ZoneNumber")
	@Schema(
		name = "ZoneNumber",
		description = "A numeric zone code assigned to nodes and resources for territory-based routing. " +
		"Zone numbers define geographic partitions and are used with ZoneConnections to penalize or restrict zone crossings."
	)
	@JsonDeserialize(as = ZoneNumber.class)
	@JsonSerialize(as = ZoneNumber.class)
	@Value.Immutable
	public abstract static class AbstractZoneNumber implements ZoneCodeType {

		/**
		 * A mandatory int.
		 */
		@JsonProperty(value = "zoneNumber", required = true)
		@Schema(
			description = "The numeric zone identifier assigned to this element. " +
			"Zone numbers are used to define geographic territories for resources " +
			"and to penalize or restrict zone crossings between nodes via ZoneConnections.",
			name = "zoneNumber",
			requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract int zoneNumber();

		@Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "ZoneNumber",
			example = "ZoneNumber")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "ZoneNumber";
		}
	}

	/**
	 * A node constraint requiring the visiting resource to hold a ZoneNumberQualification
	 * covering this node's zone number. Unmatched assignments produce violations.
	 */
	@JsonTypeName("ZoneNumberConstraint")
	@Schema(name = "ZoneNumberConstraint", description="A node constraint requiring the visiting resource to hold a ZoneNumberQualification covering this node's zone number. Unmatched assignments produce violations.")
	@JsonDeserialize(as = ZoneNumberConstraint.class)
	@JsonSerialize(as = ZoneNumberConstraint.class)
	@Value.Immutable
	public abstract static class AbstractZoneNumberConstraint implements ConstraintType {

		/**
		 * The list of numeric zone codes that a resource must be qualified for to visit this node.
		 * Each entry carries an optional priority that marks the preferred (master) zone; entries
		 * without a priority default to 10. Used in conjunction with {@code ZoneNumberQualification}
		 * on the resource side.
		 */
		@JsonProperty("zoneCodes")
		@Schema(description="The list of numeric zone codes that a resource must be qualified for to visit this node. Each entry carries an optional priority that marks the preferred (master) zone; entries without a priority default to 10. Used in conjunction with ZoneNumberQualification on the resource side.", name="zoneCodes", requiredMode=Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<ZoneNumberWithPriority> zoneCodes();

		/**
		 * When true (default), a node whose zone is not among the allowed zones is penalized proportionally to the numeric distance to the nearest allowed zone (closer number, less cost). When false, any such mismatch incurs the flat maximum penalty. Matched zones are not affected by this flag. Their cost is governed by zone priority.
		 */
		@JsonProperty("numericProximityEnabled")
		@Schema(description="When true (default), a node whose zone is not among the allowed zones is penalized proportionally to the numeric distance to the nearest allowed zone (closer number, less cost). When false, any such mismatch incurs the flat maximum penalty. Matched zones are not affected by this flag. Their cost is governed by zone priority.", name="numericProximityEnabled", requiredMode=Schema.RequiredMode.NOT_REQUIRED, defaultValue="true")
		@Value.Default
		public boolean numericProximityEnabled() {
			// True when absent.
			return true;
		}

		/**
		 * The typeName of the object
		 */
		@Schema(description="The typeName of the object", name="typeName", requiredMode=Schema.RequiredMode.REQUIRED, defaultValue="ZoneNumberConstraint", example="ZoneNumberConstraint")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "ZoneNumberConstraint";
		}
	}

	/**
	 * A resource qualification declaring which numeric zone territories the resource is authorized to
	 * operate in. Matched against ZoneNumberConstraint on nodes to enforce territory assignments.
	 */
	@JsonTypeName("ZoneNumberQualification")
	@Schema(
		name = "ZoneNumberQualification",
		description = "A resource qualification declaring which numeric zone territories the resource is authorized to operate in. Matched against ZoneNumberConstraint on nodes to enforce territory assignments.")
	@JsonDeserialize(as = ZoneNumberQualification.class)
	@JsonSerialize(as = ZoneNumberQualification.class)
	@Value.Immutable
	public abstract static class AbstractZoneNumberQualification implements QualificationType {

		/**
		 * The primary zone code that this resource is qualified to serve.
		 */
		@JsonProperty(value = "myCode", required = true)
		@Schema(description = "The primary zone code that this resource is qualified to serve.",
			name = "myCode",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract ZoneCodeType myCode();

		/**
		 * Additional zone codes this resource is also qualified to serve, beyond the primary code.
		 */
		@JsonProperty("myExtraCodes")
		@Schema(
			description = "Additional zone codes this resource is also qualified to serve, beyond the primary code.",
			name = "myExtraCodes",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Default
		public List<ZoneCodeType> myExtraCodes() {
			// An empty list when absent.
			return List.of();
		}

		/**
		 * The typeName of the object
		 */
		@Schema(description = "The typeName of the object",
			name = "typeName",
			requiredMode = Schema.RequiredMode.REQUIRED,
			defaultValue = "ZoneNumberQualification",
			example = "ZoneNumberQualification")
		@JsonProperty("typeName")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "ZoneNumberQualification";
		}
	}

	/**
	 * A geographic node type: a node at a position, which becomes a geo-pillar node when a
	 * GeoPillarNode is attached.
	 */
	@JsonTypeName("Geo")
	@Schema(name = "GeoNode", description = "A geographic node type: a location (latitude/longitude) that a resource visits. If the optional pillarNode is attached, the node becomes a geo-pillar node.")
	@JsonDeserialize(as = GeoNode.class)
	@JsonSerialize(as = GeoNode.class)
	@Value.Immutable
	public abstract static class AbstractGeoNode implements NodeType {

		/**
		 * Mandatory.
		 */
		@JsonProperty(value = "position", required = true)
		@Schema(name = "position", description = "The position of the node.", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract Position position();

		/**
		 * Optional. Per its description, attaching a pillar turns the node into a geo-pillar node.
		 */
		@JsonProperty("pillarNode")
		@Schema(name = "pillarNode", description = "The optional GeoPillarNode. If a geo-node has the pillarNode attribute attached, it becomes a pillar node itself.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract Optional<PillarType> pillarNode();

		@JsonProperty("typeName")
		@Schema(name = "typeName", description = "The typeName of the object", requiredMode = Schema.RequiredMode.REQUIRED, example = "Geo", defaultValue = "Geo")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "Geo";
		}
	}

	/**
	 * A node constraint that excludes the listed resources from visiting a node (hard) or
	 * penalizes their visits (soft).
	 */
	@JsonTypeName("ExcludingResource")
	@Schema(name = "ExcludingResourceConstraint", description = "A node constraint that excludes specific resources from visiting this node. The listed resources may not visit this node (hard) or are penalized when they do (soft).")
	@JsonDeserialize(as = ExcludingResourceConstraint.class)
	@JsonSerialize(as = ExcludingResourceConstraint.class)
	@Value.Immutable
	public abstract static class AbstractExcludingResourceConstraint implements ConstraintType {

		/**
		 * Mandatory; check() rejects an empty list.
		 */
		@JsonProperty("resources")
		@Schema(name = "resources", description = "The excluded resources with their priority.", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract List<ResourceWithPriority> resources();

		@JsonProperty("typeName")
		@Schema(name = "typeName", description = "The typeName of the object", requiredMode = Schema.RequiredMode.REQUIRED, example = "ExcludingResource", defaultValue = "ExcludingResource")
		@Value.Default
		public String typeName() {
			// Must equal @JsonTypeName.
			return "ExcludingResource";
		}

		@Value.Check
		protected void check() {
			// An empty list would exclude no one, so it is rejected.
			ConfigConditions.check(!resources().isEmpty(), "'resources' of ExcludingResourceConstraint cannot be empty");
		}
	}

	/**
	 * A zone number with the priority (violation cost) of serving it.
	 */
	@Schema(name = "ZoneNumberWithPriority", description = "A zone number together with its priority. A priority of zero or less falls back to the default violation cost.")
	@JsonDeserialize(as = ZoneNumberWithPriority.class)
	@JsonSerialize(as = ZoneNumberWithPriority.class)
	@Value.Immutable
	public abstract static class AbstractZoneNumberWithPriority {

		/**
		 * Mandatory.
		 */
		@JsonProperty(value = "zoneNumber", required = true)
		@Schema(name = "zoneNumber", description = "The zone number.", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract int zoneNumber();

		@JsonProperty("priority")
		@Schema(name = "priority", description = "The priority of the zone number.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		@Value.Parameter
		public abstract int priority();
	}

	/**
	 * A type name with an expertise level. As a requirement, the level is a minimum when isMin
	 * is set, else a maximum.
	 */
	@Schema(name = "TypeWithExpertise", description = "A type-name with an expertise level. In a constraint, the level is the minimal required level if isMin is true, else the maximal level.")
	@JsonDeserialize(as = TypeWithExpertise.class)
	@JsonSerialize(as = TypeWithExpertise.class)
	@Value.Immutable
	public abstract static class AbstractTypeWithExpertise {

		/**
		 * All three fields are mandatory.
		 */
		@JsonProperty(value = "type", required = true)
		@Schema(name = "type", description = "The type-name.", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract String type();

		@JsonProperty(value = "level", required = true)
		@Schema(name = "level", description = "The expertise level.", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract int level();

		/**
		 * True makes the level a minimum, false a maximum.
		 */
		@JsonProperty(value = "isMin", required = true)
		@Schema(name = "isMin", description = "If true, the level is a minimum, else a maximum.", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Parameter
		public abstract boolean isMin();
	}
}

package com.valtavo.jopt.config.types;

import com.valtavo.jopt.config.json.types.JSONConfig;
import com.valtavo.jopt.member.unit.zonemanager.ZoneConnection;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * The REST-specific specialization of OptimizationConfig with JSONConfig as the extension
 * type. This is the top-level request/response object for the TourOptimizer REST API.
 * Inherits all fields from OptimizationConfig and adds JSON-specific extension support for
 * license keys, persistence settings, creator settings, and timeout configuration.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "RestOptimization",
	description = "The REST-specific specialization of OptimizationConfig with JSONConfig as the extension type. "
	                 + "This is the top-level request/response object for the TourOptimizer REST API. "
	                 + "Inherits all fields from OptimizationConfig and adds JSON-specific extension support for "
	                 + "license keys, persistence settings, creator settings, and timeout configuration.")
@Generated(from = "AbstractRestOptimization", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class RestOptimization
	extends
	AbstractRestOptimization
{

	private final @Nullable OptimizationStatus			optimizationStatus;
	private final @Nullable String						id;
	private final @Nullable Long						createdTimeStamp;
	private final @Nullable String						creator;
	private final @Nullable String						ident;
	private final ImmutableList<Node>					nodes;
	private final ImmutableList<Resource>				resources;
	private final ImmutableList<NodeRelation>			nodeRelations;
	private final ImmutableList<ElementConnection>		elementConnections;
	private final ImmutableList<ZoneConnection>			zoneConnections;
	private final @Nullable TypeDictionaries			typeDictionaries;
	private final @Nullable OptimizationOptions			optimizationOptions;
	private final @Nullable CoreBuildOptions			coreBuildOptions;
	private final @Nullable Solution					solution;
	private final @Nullable JSONConfig					extension;
	private final transient ImmutableMap<String, Resource>	resourcesMap;
	private final transient ImmutableMap<String, Node>		nodesMap;

	private static final byte							STAGE_INITIALIZING			= -1;
	private static final byte							STAGE_UNINITIALIZED			= 0;
	private static final byte							STAGE_INITIALIZED			= 1;
	private transient volatile InitShim					initShim					= new InitShim();

	private RestOptimization(
		Optional<? extends OptimizationStatus> optimizationStatus,
		Optional<String> id,
		Optional<Long> createdTimeStamp,
		Optional<String> creator,
		Optional<String> ident,
		Iterable<? extends Node> nodes,
		Iterable<? extends Resource> resources,
		Iterable<? extends NodeRelation> nodeRelations,
		Iterable<? extends ElementConnection> elementConnections,
		Iterable<? extends ZoneConnection> zoneConnections,
		Optional<? extends TypeDictionaries> typeDictionaries,
		Optional<? extends OptimizationOptions> optimizationOptions,
		Optional<? extends CoreBuildOptions> coreBuildOptions,
		Optional<? extends Solution> solution,
		Optional<? extends JSONConfig> extension)
	{
		this.optimizationStatus = optimizationStatus.orElse(null);
		this.id = id.orElse(null);
		this.createdTimeStamp = createdTimeStamp.orElse(null);
		this.creator = creator.orElse(null);
		this.ident = ident.orElse(null);
		this.nodes = ImmutableList.copyOf(nodes);
		this.resources = ImmutableList.copyOf(resources);
		this.nodeRelations = ImmutableList.copyOf(nodeRelations);
		this.elementConnections = ImmutableList.copyOf(elementConnections);
		this.zoneConnections = ImmutableList.copyOf(zoneConnections);
		this.typeDictionaries = typeDictionaries.orElse(null);
		this.optimizationOptions = optimizationOptions.orElse(null);
		this.coreBuildOptions = coreBuildOptions.orElse(null);
		this.solution = solution.orElse(null);
		this.extension = extension.orElse(null);
		this.resourcesMap = initShim.resourcesMap();
		this.nodesMap = initShim.nodesMap();
		this.initShim = null;
	}

	private RestOptimization(
		RestOptimization original,
		@Nullable OptimizationStatus optimizationStatus,
		@Nullable String id,
		@Nullable Long createdTimeStamp,
		@Nullable String creator,
		@Nullable String ident,
		ImmutableList<Node> nodes,
		ImmutableList<Resource> resources,
		ImmutableList<NodeRelation> nodeRelations,
		ImmutableList<ElementConnection> elementConnections,
		ImmutableList<ZoneConnection> zoneConnections,
		@Nullable TypeDictionaries typeDictionaries,
		@Nullable OptimizationOptions optimizationOptions,
		@Nullable CoreBuildOptions coreBuildOptions,
		@Nullable Solution solution,
		@Nullable JSONConfig extension)
	{
		this.optimizationStatus = optimizationStatus;
		this.id = id;
		this.createdTimeStamp = createdTimeStamp;
		this.creator = creator;
		this.ident = ident;
		this.nodes = nodes;
		this.resources = resources;
		this.nodeRelations = nodeRelations;
		this.elementConnections = elementConnections;
		this.zoneConnections = zoneConnections;
		this.typeDictionaries = typeDictionaries;
		this.optimizationOptions = optimizationOptions;
		this.coreBuildOptions = coreBuildOptions;
		this.solution = solution;
		this.extension = extension;
		this.resourcesMap = initShim.resourcesMap();
		this.nodesMap = initShim.nodesMap();
		this.initShim = null;
	}

	/**
	 * @return The value of the {@code optimizationStatus} attribute
	 */
	@JsonProperty("optimizationStatus")
	@Schema(
		description = "The lifecycle status of this optimization run. Populated by the optimizer upon completion or failure. "
		                 + "Contains a status tag (SUCCESS_WITH_SOLUTION, SUCCESS_WITHOUT_SOLUTION, ERROR, UNKNOWN), a human-readable "
		                 + "description, and an error message if applicable. Not present in the input — returned exclusively in result snapshots.",
		name = "optimizationStatus",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public Optional<OptimizationStatus> optimizationStatus()
	{
		return Optional.ofNullable(optimizationStatus);
	}

	/**
	 * @return The value of the {@code id} attribute
	 */
	@JsonProperty("id")
	@Schema(
		description = "A system-generated unique identifier assigned by the persistence layer (e.g. MongoDB ObjectId). "
		                 + "This field is read-only and will be populated automatically when the optimization snapshot is stored "
		                 + "in the database. Clients may use this value together with the creator field to retrieve or reference "
		                 + "a specific persisted snapshot.",
		name = "id",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		example = "626ba175a9d4fa6d6beec158" )
	@Override
	public Optional<String> id()
	{
		return Optional.ofNullable(id);
	}

	/**
	 * @return The value of the {@code createdTimeStamp} attribute
	 */
	@JsonProperty("createdTimeStamp")
	@Schema(
		description = "An epoch-millisecond timestamp recording when this optimization snapshot was created. Populated "
		                 + "automatically by the server at persistence time. Used for chronological ordering and expiry management "
		                 + "Do not set this field in the input — it will be overwritten.",
		name = "createdTimeStamp",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public Optional<Long> createdTimeStamp()
	{
		return Optional.ofNullable(createdTimeStamp);
	}

	/**
	 * @return The value of the {@code creator} attribute
	 */
	@JsonProperty("creator")
	@Schema(
		description = "A tenant-scoped identifier for the entity that submitted this optimization. Typically derived "
		                 + "as a SHA-256 hash of the creator name supplied in the request's creatorSetting. Used as the primary "
		                 + "scoping key for database queries — all persistence read operations require the creator to match, "
		                 + "ensuring tenant isolation in multi-tenant deployments. Populated automatically by the server; do not "
		                 + "set this field in the input.",
		name = "creator",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		example = "11aa65b13c2a6d34f8727e82e403ce869e3bba1d35c45c595e8cc5ce5e74e57a" )
	@Override
	public Optional<String> creator()
	{
		return Optional.ofNullable(creator);
	}

	/**
	 * @return The value of the {@code ident} attribute
	 */
	@JsonProperty("ident")
	@Schema(
		description = "A user-defined, human-readable label for this optimization run. Useful for distinguishing "
		                 + "runs in database queries and audit logs (e.g. 'Weekly-Route-Plan-CW42' or 'NightShift-Berlin'). "
		                 + "If not provided, the server generates a default identifier based on a timestamp. "
		                 + "Note: this field is stored as unencrypted metadata even when payload encryption is enabled — "
		                 + "avoid embedding sensitive business information.",
		name = "ident",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED,
		example = "JOpt-Run-603886271000" )
	@Override
	public Optional<String> ident()
	{
		return Optional.ofNullable(ident);
	}

	/**
	 * @return The value of the {@code nodes} attribute
	 */
	@JsonProperty("nodes")
	@Schema(
		description = "The list of nodes (work items, customer locations, or events) to be scheduled and "
		                 + "assigned to resources. Each node defines a geographic or event-based location, one or "
		                 + "more opening-hour windows, a required visit duration, and optional constraints (skill "
		                 + "requirements, resource bindings, priority, pickup-and-delivery loads). Every node id "
		                 + "must be globally unique across all nodes and resources in this configuration.",
		name = "nodes",
		requiredMode = Schema.RequiredMode.REQUIRED )
	@Override
	public ImmutableList<Node> nodes()
	{
		return nodes;
	}

	/**
	 * @return The value of the {@code resources} attribute
	 */
	@JsonProperty("resources")
	@Schema(
		description = "The list of resources (vehicles, drivers, technicians, or other mobile agents) available "
		                 + "to visit the defined nodes. Each resource specifies a home position, one or more "
		                 + "working-hour windows, maximum working time and distance constraints, optional "
		                 + "qualifications (skills), an optional alternate destination, and overnight-stay policies. "
		                 + "Resource ids must be globally unique across all elements.",
		name = "resources",
		requiredMode = Schema.RequiredMode.REQUIRED )
	@Override
	public ImmutableList<Resource> resources()
	{
		return resources;
	}

	/**
	 * @return The value of the {@code nodeRelations} attribute
	 */
	@JsonProperty("nodeRelations")
	@Schema(
		description = "The list of inter-node relations that impose ordering or co-assignment constraints between "
		                 + "nodes. Supported relation types include SAME_ROUTE (nodes must be on the same route), "
		                 + "SAME_VISITOR (nodes must be served by the same resource), DIFFERENT_ROUTE (nodes must "
		                 + "not share a route), and relative time-window relations that enforce temporal precedence "
		                 + "(e.g. node A must be visited before node B within a defined time gap).",
		name = "nodeRelations",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public ImmutableList<NodeRelation> nodeRelations()
	{
		return nodeRelations;
	}

	/**
	 * @return The value of the {@code elementConnections} attribute
	 */
	@JsonProperty("elementConnections")
	@Schema(
		description = "Pre-computed pairwise connections between elements (nodes and resources). Each connection specifies "
		                 + "the travel distance and time between a source and a target element, optionally including time-dependent "
		                 + "traffic profiles via connectionByTime. If connections are not provided, the optimizer falls back to a "
		                 + "Haversine-based distance approximation or a configured backup connector. Providing accurate connections "
		                 + "significantly improves solution quality. In persisted results, this list may be omitted to conserve "
		                 + "storage (controlled via saveConnections).",
		name = "elementConnections",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public ImmutableList<ElementConnection> elementConnections()
	{
		return elementConnections;
	}

	/**
	 * @return The value of the {@code zoneConnections} attribute
	 */
	@JsonProperty("zoneConnections")
	@Schema(
		description = "Zone connections define penalties or restrictions for crossing geographic zone boundaries "
		                 + "(e.g. bridge tolls, tunnel crossings, or administrative borders). Each ZoneConnection "
		                 + "specifies a pair of zone numbers and an associated crossing cost. When a route transitions "
		                 + "between zones, the optimizer accumulates these costs, which discourages unnecessary zone "
		                 + "crossings and promotes geographically cohesive routes.",
		name = "zoneConnections",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public ImmutableList<ZoneConnection> zoneConnections()
	{
		return zoneConnections;
	}

	/**
	 * @return The value of the {@code typeDictionaries} attribute
	 */
	@JsonProperty("typeDictionaries")
	@Schema(
		description = "Optional lookup dictionaries that map integer-based type identifiers to human-readable "
		                 + "type names. Used in conjunction with BitType qualifications and constraints to "
		                 + "translate compact bitset representations into meaningful skill or category labels "
		                 + "for reporting and debugging purposes.",
		name = "typeDictionaries",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public Optional<TypeDictionaries> typeDictionaries()
	{
		return Optional.ofNullable(typeDictionaries);
	}

	/**
	 * @return The value of the {@code optimizationOptions} attribute
	 */
	@JsonProperty("optimizationOptions")
	@Schema(
		description = "Runtime configuration for the optimization engine. Contains a key-value property map that "
		                 + "controls solver behavior — including iteration counts, algorithm weights, CPU core allocation, "
		                 + "cost function tuning, and convergence criteria. Additionally, an optional "
		                 + "optimizationSchemeOptions object can specify the exact construction and heuristic algorithm "
		                 + "pipeline to execute. If omitted, the optimizer uses its built-in defaults.",
		name = "optimizationOptions",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public Optional<OptimizationOptions> optimizationOptions()
	{
		return Optional.ofNullable(optimizationOptions);
	}

	/**
	 * @return The value of the {@code coreBuildOptions} attribute
	 */
	@JsonProperty("coreBuildOptions")
	@Schema(
		description = "Read-only metadata populated by the JOpt core library after an optimization run. "
		                 + "Contains build properties such as the core library version, build timestamp, "
		                 + "and Java runtime version. Useful for diagnostics, reproducibility audits, and "
		                 + "support-ready bug reports. Do not set this field in the input — it is output-only.",
		name = "coreBuildOptions",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public Optional<CoreBuildOptions> coreBuildOptions()
	{
		return Optional.ofNullable(coreBuildOptions);
	}

	/**
	 * @return The value of the {@code solution} attribute
	 */
	@JsonProperty("solution")
	@Schema(
		description = "The optimization solution. In a result snapshot, this contains the computed route "
		                 + "assignments, scheduling details per node, violation reports, and summary headers "
		                 + "(cost, distance, time). When provided as input (warm start), the optimizer uses "
		                 + "this solution as its initial starting point and attempts to improve upon it. This "
		                 + "enables incremental re-optimization, manual plan adjustments, and 'continue where "
		                 + "we left off' workflows. If omitted in the input, the optimizer constructs a "
		                 + "solution from scratch using its construction heuristic.",
		name = "solution",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public Optional<Solution> solution()
	{
		return Optional.ofNullable(solution);
	}

	/**
	 * @return The value of the {@code extension} attribute
	 */
	@JsonProperty("extension")
	@Schema(
		description = "A generic extension object that carries environment-specific configuration outside the "
		                 + "core optimization model. In the REST/Docker variant (where EXT = JSONConfig), this "
		                 + "typically includes: the license key setting (keySetting), persistence settings for "
		                 + "Fire-and-Forget mode (persistenceSetting with MongoDB configuration, encryption secrets, "
		                 + "stream persistence strategies, and TTL expiry), a creator setting for tenant identification, "
		                 + "and a timeout duration. The extension is stripped of sensitive fields (e.g. keySetting) "
		                 + "before the result is persisted to the database.",
		name = "extension",
		requiredMode = Schema.RequiredMode.NOT_REQUIRED )
	@Override
	public Optional<JSONConfig> extension()
	{
		return Optional.ofNullable(extension);
	}

	/**
	 * Map of resources derived by the abstract type; computed once during construction.
	 * @return the map of resources
	 */
	@JsonProperty("resourcesMap")
	@JsonIgnore
	@Override
	public ImmutableMap<String, Resource> resourcesMap()
	{
		InitShim shim = this.initShim;

		return shim != null
			? shim.resourcesMap()
			: this.resourcesMap;
	}

	/**
	 * Map of nodes derived by the abstract type; computed once during construction.
	 * @return the map of nodes
	 */
	@JsonProperty("nodesMap")
	@JsonIgnore
	@Override
	public ImmutableMap<String, Node> nodesMap()
	{
		InitShim shim = this.initShim;

		return shim != null
			? shim.nodesMap()
			: this.nodesMap;
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#optimizationStatus() optimizationStatus} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for optimizationStatus
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withOptimizationStatus(OptimizationStatus value)
	{
		@Nullable
		OptimizationStatus newValue = Objects.requireNonNull(value, "optimizationStatus");
		if (this.optimizationStatus == newValue) return this;
		return validate(new RestOptimization(this, newValue, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#optimizationStatus() optimizationStatus} attribute.
	 * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for optimizationStatus
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withOptimizationStatus(Optional<? extends OptimizationStatus> optional)
	{
		@Nullable
		OptimizationStatus value = optional.orElse(null);
		if (this.optimizationStatus == value) return this;
		return validate(new RestOptimization(this, value, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#id() id} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for id
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withId(String value)
	{
		@Nullable
		String newValue = Objects.requireNonNull(value, "id");
		if (Objects.equals(this.id, newValue)) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, newValue, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#id() id} attribute.
	 * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for id
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withId(Optional<String> optional)
	{
		@Nullable
		String value = optional.orElse(null);
		if (Objects.equals(this.id, value)) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, value, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#createdTimeStamp() createdTimeStamp} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for createdTimeStamp
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withCreatedTimeStamp(long value)
	{
		@Nullable
		Long newValue = value;
		if (Objects.equals(this.createdTimeStamp, newValue)) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, newValue, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#createdTimeStamp() createdTimeStamp} attribute.
	 * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for createdTimeStamp
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withCreatedTimeStamp(Optional<Long> optional)
	{
		@Nullable
		Long value = optional.orElse(null);
		if (Objects.equals(this.createdTimeStamp, value)) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, value, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#creator() creator} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for creator
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withCreator(String value)
	{
		@Nullable
		String newValue = Objects.requireNonNull(value, "creator");
		if (Objects.equals(this.creator, newValue)) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, newValue, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#creator() creator} attribute.
	 * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for creator
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withCreator(Optional<String> optional)
	{
		@Nullable
		String value = optional.orElse(null);
		if (Objects.equals(this.creator, value)) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, value, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#ident() ident} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for ident
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withIdent(String value)
	{
		@Nullable
		String newValue = Objects.requireNonNull(value, "ident");
		if (Objects.equals(this.ident, newValue)) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, newValue, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#ident() ident} attribute.
	 * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for ident
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withIdent(Optional<String> optional)
	{
		@Nullable
		String value = optional.orElse(null);
		if (Objects.equals(this.ident, value)) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, value, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#nodes() nodes}.
	 * @param elements The elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withNodes(Node... elements)
	{
		ImmutableList<Node> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, newValue, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#nodes() nodes} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param elements An iterable of nodes elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withNodes(Iterable<? extends Node> elements)
	{
		if (this.nodes == elements) return this;
		ImmutableList<Node> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, newValue, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#resources() resources}.
	 * @param elements The elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withResources(Resource... elements)
	{
		ImmutableList<Resource> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, newValue, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#resources() resources} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param elements An iterable of resources elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withResources(Iterable<? extends Resource> elements)
	{
		if (this.resources == elements) return this;
		ImmutableList<Resource> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, newValue, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#nodeRelations() nodeRelations}.
	 * @param elements The elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withNodeRelations(NodeRelation... elements)
	{
		ImmutableList<NodeRelation> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, newValue, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#nodeRelations() nodeRelations} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param elements An iterable of nodeRelations elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withNodeRelations(Iterable<? extends NodeRelation> elements)
	{
		if (this.nodeRelations == elements) return this;
		ImmutableList<NodeRelation> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, newValue, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#elementConnections() elementConnections}.
	 * @param elements The elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withElementConnections(ElementConnection... elements)
	{
		ImmutableList<ElementConnection> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, newValue, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#elementConnections() elementConnections} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param elements An iterable of elementConnections elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withElementConnections(Iterable<? extends ElementConnection> elements)
	{
		if (this.elementConnections == elements) return this;
		ImmutableList<ElementConnection> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, newValue, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#zoneConnections() zoneConnections}.
	 * @param elements The elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withZoneConnections(ZoneConnection... elements)
	{
		ImmutableList<ZoneConnection> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, newValue, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractRestOptimization#zoneConnections() zoneConnections} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param elements An iterable of zoneConnections elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withZoneConnections(Iterable<? extends ZoneConnection> elements)
	{
		if (this.zoneConnections == elements) return this;
		ImmutableList<ZoneConnection> newValue = ImmutableList.copyOf(elements);
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, newValue, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#typeDictionaries() typeDictionaries} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for typeDictionaries
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withTypeDictionaries(TypeDictionaries value)
	{
		@Nullable
		TypeDictionaries newValue = Objects.requireNonNull(value, "typeDictionaries");
		if (this.typeDictionaries == newValue) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, newValue, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#typeDictionaries() typeDictionaries} attribute.
	 * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for typeDictionaries
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withTypeDictionaries(Optional<? extends TypeDictionaries> optional)
	{
		@Nullable
		TypeDictionaries value = optional.orElse(null);
		if (this.typeDictionaries == value) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, value, this.optimizationOptions, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#optimizationOptions() optimizationOptions} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for optimizationOptions
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withOptimizationOptions(OptimizationOptions value)
	{
		@Nullable
		OptimizationOptions newValue = Objects.requireNonNull(value, "optimizationOptions");
		if (this.optimizationOptions == newValue) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, newValue, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#optimizationOptions() optimizationOptions} attribute.
	 * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for optimizationOptions
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withOptimizationOptions(Optional<? extends OptimizationOptions> optional)
	{
		@Nullable
		OptimizationOptions value = optional.orElse(null);
		if (this.optimizationOptions == value) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, value, this.coreBuildOptions, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#coreBuildOptions() coreBuildOptions} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for coreBuildOptions
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withCoreBuildOptions(CoreBuildOptions value)
	{
		@Nullable
		CoreBuildOptions newValue = Objects.requireNonNull(value, "coreBuildOptions");
		if (this.coreBuildOptions == newValue) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, newValue, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#coreBuildOptions() coreBuildOptions} attribute.
	 * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for coreBuildOptions
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withCoreBuildOptions(Optional<? extends CoreBuildOptions> optional)
	{
		@Nullable
		CoreBuildOptions value = optional.orElse(null);
		if (this.coreBuildOptions == value) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, value, this.solution, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#solution() solution} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for solution
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withSolution(Solution value)
	{
		@Nullable
		Solution newValue = Objects.requireNonNull(value, "solution");
		if (this.solution == newValue) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, newValue, this.extension));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#solution() solution} attribute.
	 * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for solution
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withSolution(Optional<? extends Solution> optional)
	{
		@Nullable
		Solution value = optional.orElse(null);
		if (this.solution == value) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, value, this.extension));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractRestOptimization#extension() extension} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for extension
	 * @return A modified copy of the {@code this} object
	 */
	public final RestOptimization withExtension(JSONConfig value)
	{
		@Nullable
		JSONConfig newValue = Objects.requireNonNull(value, "extension");
		if (this.extension == newValue) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, newValue));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractRestOptimization#extension() extension} attribute.
	 * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for extension
	 * @return A modified copy of {@code this} object
	 */
	public final RestOptimization withExtension(Optional<? extends JSONConfig> optional)
	{
		@Nullable
		JSONConfig value = optional.orElse(null);
		if (this.extension == value) return this;
		return validate(new RestOptimization(this, this.optimizationStatus, this.id, this.createdTimeStamp, this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections, this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions, this.solution, value));
	}

	/**
	 * This instance is equal to all instances of {@code RestOptimization} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another)
	{
		if (this == another) return true;
		return another instanceof RestOptimization
			&& equalsByValue((RestOptimization) another);
	}

	private boolean equalsByValue(RestOptimization another)
	{
		return Objects.equals(this.optimizationStatus, another.optimizationStatus)
			&& Objects.equals(this.id, another.id)
			&& Objects.equals(this.createdTimeStamp, another.createdTimeStamp)
			&& Objects.equals(this.creator, another.creator)
			&& Objects.equals(this.ident, another.ident)
			&& nodes.equals(another.nodes)
			&& resources.equals(another.resources)
			&& nodeRelations.equals(another.nodeRelations)
			&& elementConnections.equals(another.elementConnections)
			&& zoneConnections.equals(another.zoneConnections)
			&& Objects.equals(this.typeDictionaries, another.typeDictionaries)
			&& Objects.equals(this.optimizationOptions, another.optimizationOptions)
			&& Objects.equals(this.coreBuildOptions, another.coreBuildOptions)
			&& Objects.equals(this.solution, another.solution)
			&& Objects.equals(this.extension, another.extension)
			&& resourcesMap.equals(another.resourcesMap)
			&& nodesMap.equals(another.nodesMap);
	}

	/**
	 * Computes a hash code from attributes: {@code optimizationStatus}, {@code id}, {@code createdTimeStamp}, {@code creator}, {@code ident}, {@code nodes}, {@code resources}, {@code nodeRelations}, {@code elementConnections}, {@code zoneConnections}, {@code typeDictionaries}, {@code optimizationOptions}, {@code coreBuildOptions}, {@code solution}, {@code extension}, {@code resourcesMap}, {@code nodesMap}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode()
	{
		int h = 5381;
		h += (h << 5) + Objects.hashCode(optimizationStatus);
		h += (h << 5) + Objects.hashCode(id);
		h += (h << 5) + Objects.hashCode(createdTimeStamp);
		h += (h << 5) + Objects.hashCode(creator);
		h += (h << 5) + Objects.hashCode(ident);
		h += (h << 5) + nodes.hashCode();
		h += (h << 5) + resources.hashCode();
		h += (h << 5) + nodeRelations.hashCode();
		h += (h << 5) + elementConnections.hashCode();
		h += (h << 5) + zoneConnections.hashCode();
		h += (h << 5) + Objects.hashCode(typeDictionaries);
		h += (h << 5) + Objects.hashCode(optimizationOptions);
		h += (h << 5) + Objects.hashCode(coreBuildOptions);
		h += (h << 5) + Objects.hashCode(solution);
		h += (h << 5) + Objects.hashCode(extension);
		h += (h << 5) + resourcesMap.hashCode();
		h += (h << 5) + nodesMap.hashCode();
		return h;
	}

	/**
	 * Prints the immutable value {@code RestOptimization} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString()
	{
		return MoreObjects.toStringHelper("RestOptimization")
			.omitNullValues()
			.add("optimizationStatus", optimizationStatus)
			.add("id", id)
			.add("createdTimeStamp", createdTimeStamp)
			.add("creator", creator)
			.add("ident", ident)
			.add("nodes", nodes)
			.add("resources", resources)
			.add("nodeRelations", nodeRelations)
			.add("elementConnections", elementConnections)
			.add("zoneConnections", zoneConnections)
			.add("typeDictionaries", typeDictionaries)
			.add("optimizationOptions", optimizationOptions)
			.add("coreBuildOptions", coreBuildOptions)
			.add("solution", solution)
			.add("extension", extension)
			.add("resourcesMap", resourcesMap)
			.add("nodesMap", nodesMap)
			.toString();
	}

	/**
	 * Construct a new immutable {@code RestOptimization} instance.
   *
   * @param optimizationStatus The value for the {@code optimizationStatus} attribute
   * @param id The value for the {@code id} attribute
   * @param createdTimeStamp The value for the {@code createdTimeStamp} attribute
   * @param creator The value for the {@code creator} attribute
   * @param ident The value for the {@code ident} attribute
   * @param nodes The value for the {@code nodes} attribute
   * @param resources The value for the {@code resources} attribute
   * @param nodeRelations The value for the {@code nodeRelations} attribute
   * @param elementConnections The value for the {@code elementConnections} attribute
   * @param zoneConnections The value for the {@code zoneConnections} attribute
   * @param typeDictionaries The value for the {@code typeDictionaries} attribute
   * @param optimizationOptions The value for the {@code optimizationOptions} attribute
   * @param coreBuildOptions The value for the {@code coreBuildOptions} attribute
   * @param solution The value for the {@code solution} attribute
   * @param extension The value for the {@code extension} attribute
	 * @return An immutable RestOptimization instance
	 */
	public static RestOptimization of(Optional<OptimizationStatus> optimizationStatus, Optional<String> id, Optional<Long> createdTimeStamp, Optional<String> creator, Optional<String> ident, List<Node> nodes, List<Resource> resources, List<NodeRelation> nodeRelations, List<ElementConnection> elementConnections, List<ZoneConnection> zoneConnections, Optional<TypeDictionaries> typeDictionaries, Optional<OptimizationOptions> optimizationOptions, Optional<CoreBuildOptions> coreBuildOptions, Optional<Solution> solution, Optional<JSONConfig> extension)
	{
		return of(optimizationStatus, id, createdTimeStamp, creator, ident, (Iterable<? extends Node>) nodes, (Iterable<? extends Resource>) resources, (Iterable<? extends NodeRelation>) nodeRelations, (Iterable<? extends ElementConnection>) elementConnections, (Iterable<? extends ZoneConnection>) zoneConnections, typeDictionaries, optimizationOptions, coreBuildOptions, solution, extension);
	}

	/**
	 * Construct a new immutable {@code RestOptimization} instance.
   *
   * @param optimizationStatus The value for the {@code optimizationStatus} attribute
   * @param id The value for the {@code id} attribute
   * @param createdTimeStamp The value for the {@code createdTimeStamp} attribute
   * @param creator The value for the {@code creator} attribute
   * @param ident The value for the {@code ident} attribute
   * @param nodes The value for the {@code nodes} attribute
   * @param resources The value for the {@code resources} attribute
   * @param nodeRelations The value for the {@code nodeRelations} attribute
   * @param elementConnections The value for the {@code elementConnections} attribute
   * @param zoneConnections The value for the {@code zoneConnections} attribute
   * @param typeDictionaries The value for the {@code typeDictionaries} attribute
   * @param optimizationOptions The value for the {@code optimizationOptions} attribute
   * @param coreBuildOptions The value for the {@code coreBuildOptions} attribute
   * @param solution The value for the {@code solution} attribute
   * @param extension The value for the {@code extension} attribute
	 * @return An immutable RestOptimization instance
	 */
	public static RestOptimization of(Optional<? extends OptimizationStatus> optimizationStatus, Optional<String> id, Optional<Long> createdTimeStamp, Optional<String> creator, Optional<String> ident, Iterable<? extends Node> nodes, Iterable<? extends Resource> resources, Iterable<? extends NodeRelation> nodeRelations, Iterable<? extends ElementConnection> elementConnections, Iterable<? extends ZoneConnection> zoneConnections, Optional<? extends TypeDictionaries> typeDictionaries, Optional<? extends OptimizationOptions> optimizationOptions, Optional<? extends CoreBuildOptions> coreBuildOptions, Optional<? extends Solution> solution, Optional<? extends JSONConfig> extension)
	{
		return validate(new RestOptimization(optimizationStatus, id, createdTimeStamp, creator, ident, nodes, resources, nodeRelations, elementConnections, zoneConnections, typeDictionaries, optimizationOptions, coreBuildOptions, solution, extension));
	}

	private static RestOptimization validate(RestOptimization instance)
	{
		instance.check();
		return instance;
	}

	/**
	 * Creates an immutable copy of a {@link AbstractRestOptimization} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable RestOptimization instance
	 */
	static RestOptimization copyOf(AbstractRestOptimization instance)
	{
		if (instance instanceof RestOptimization)
		{
			return (RestOptimization) instance;
		}
		return RestOptimization.builder()
			.optimizationStatus(instance.optimizationStatus())
			.id(instance.id())
			.createdTimeStamp(instance.createdTimeStamp())
			.creator(instance.creator())
			.ident(instance.ident())
			.addAllNodes(instance.nodes())
			.addAllResources(instance.resources())
			.addAllNodeRelations(instance.nodeRelations())
			.addAllElementConnections(instance.elementConnections())
			.addAllZoneConnections(instance.zoneConnections())
			.typeDictionaries(instance.typeDictionaries())
			.optimizationOptions(instance.optimizationOptions())
			.coreBuildOptions(instance.coreBuildOptions())
			.solution(instance.solution())
			.extension(instance.extension())
			.build();
	}

	/**
	 * Creates a builder for {@link RestOptimization RestOptimization}.
	 * <pre>
	 * RestOptimization.builder()
	 *    .optimizationStatus(com.valtavo.jopt.config.types.OptimizationStatus) // optional {@link AbstractRestOptimization#optimizationStatus() optimizationStatus}
	 *    .id(String) // optional {@link AbstractRestOptimization#id() id}
	 *    .createdTimeStamp(long) // optional {@link AbstractRestOptimization#createdTimeStamp() createdTimeStamp}
	 *    .creator(String) // optional {@link AbstractRestOptimization#creator() creator}
	 *    .ident(String) // optional {@link AbstractRestOptimization#ident() ident}
	 *    .addNodes|addAllNodes(com.valtavo.jopt.config.types.Node) // {@link AbstractRestOptimization#nodes() nodes} elements
	 *    .addResources|addAllResources(com.valtavo.jopt.config.types.Resource) // {@link AbstractRestOptimization#resources() resources} elements
	 *    .addNodeRelations|addAllNodeRelations(com.valtavo.jopt.config.types.NodeRelation) // {@link AbstractRestOptimization#nodeRelations() nodeRelations} elements
	 *    .addElementConnections|addAllElementConnections(com.valtavo.jopt.config.types.ElementConnection) // {@link AbstractRestOptimization#elementConnections() elementConnections} elements
	 *    .addZoneConnections|addAllZoneConnections(com.valtavo.jopt.member.unit.zonemanager.ZoneConnection) // {@link AbstractRestOptimization#zoneConnections() zoneConnections} elements
	 *    .typeDictionaries(com.valtavo.jopt.config.types.TypeDictionaries) // optional {@link AbstractRestOptimization#typeDictionaries() typeDictionaries}
	 *    .optimizationOptions(com.valtavo.jopt.config.types.OptimizationOptions) // optional {@link AbstractRestOptimization#optimizationOptions() optimizationOptions}
	 *    .coreBuildOptions(com.valtavo.jopt.config.types.CoreBuildOptions) // optional {@link AbstractRestOptimization#coreBuildOptions() coreBuildOptions}
	 *    .solution(com.valtavo.jopt.config.types.Solution) // optional {@link AbstractRestOptimization#solution() solution}
	 *    .extension(com.valtavo.jopt.config.json.types.JSONConfig) // optional {@link AbstractRestOptimization#extension() extension}
	 *    .build();
	 * </pre>
	 * @return A new RestOptimization builder
	 */
	public static Builder builder()
	{
		return new Builder();
	}

	@Generated(from = "AbstractRestOptimization", generator = "Immutables")
	private final class InitShim
	{
		private byte resourcesMapBuildStage = STAGE_UNINITIALIZED;
		private @Nullable ImmutableMap<String, Resource> resourcesMap;
		private byte nodesMapBuildStage = STAGE_UNINITIALIZED;
		private @Nullable ImmutableMap<String, Node> nodesMap;

		ImmutableMap<String, Resource> resourcesMap()
		{
			if (resourcesMapBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (resourcesMapBuildStage == STAGE_UNINITIALIZED)
			{
				resourcesMapBuildStage = STAGE_INITIALIZING;
				this.resourcesMap = Objects.requireNonNull(RestOptimization.super.resourcesMap(), "resourcesMap");
				resourcesMapBuildStage = STAGE_INITIALIZED;
			}
			return this.resourcesMap;
		}

		ImmutableMap<String, Node> nodesMap()
		{
			if (nodesMapBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
			if (nodesMapBuildStage == STAGE_UNINITIALIZED)
			{
				nodesMapBuildStage = STAGE_INITIALIZING;
				this.nodesMap = Objects.requireNonNull(RestOptimization.super.nodesMap(), "nodesMap");
				nodesMapBuildStage = STAGE_INITIALIZED;
			}
			return this.nodesMap;
		}

		private String formatInitCycleMessage()
		{
			List<String> attributes = new ArrayList<>();
			if (resourcesMapBuildStage == STAGE_INITIALIZING) attributes.add("resourcesMap");
			if (nodesMapBuildStage == STAGE_INITIALIZING) attributes.add("nodesMap");
			return "Cannot build RestOptimization, attribute initializers form cycle " + attributes;
		}
	}

	/**
	 * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure. For delegating instantiation use {@link RestOptimization#fromJson(Json)} method.
	 */
	@Deprecated
	@JsonDeserialize
	@Generated(from = "AbstractRestOptimization", generator = "Immutables")
	static final class Json
		extends
		AbstractRestOptimization
	{
		@JsonIgnore
		@Nullable Optional<OptimizationStatus> _optimizationStatus		= Optional.empty();
		@JsonIgnore
		boolean optimizationStatusIsSet;
		@JsonIgnore
		@Nullable Optional<String> _id									= Optional.empty();
		@JsonIgnore
		boolean idIsSet;
		@JsonIgnore
		@Nullable Optional<Long> _createdTimeStamp						= Optional.empty();
		@JsonIgnore
		boolean createdTimeStampIsSet;
		@JsonIgnore
		@Nullable Optional<String> _creator								= Optional.empty();
		@JsonIgnore
		boolean creatorIsSet;
		@JsonIgnore
		@Nullable Optional<String> _ident								= Optional.empty();
		@JsonIgnore
		boolean identIsSet;
		@JsonIgnore
		@Nullable List<Node> _nodes										= ImmutableList.of();
		@JsonIgnore
		@Nullable List<Resource> _resources								= ImmutableList.of();
		@JsonIgnore
		@Nullable List<NodeRelation> _nodeRelations						= ImmutableList.of();
		@JsonIgnore
		@Nullable List<ElementConnection> _elementConnections			= ImmutableList.of();
		@JsonIgnore
		@Nullable List<ZoneConnection> _zoneConnections					= ImmutableList.of();
		@JsonIgnore
		@Nullable Optional<TypeDictionaries> _typeDictionaries			= Optional.empty();
		@JsonIgnore
		boolean typeDictionariesIsSet;
		@JsonIgnore
		@Nullable Optional<OptimizationOptions> _optimizationOptions	= Optional.empty();
		@JsonIgnore
		boolean optimizationOptionsIsSet;
		@JsonIgnore
		@Nullable Optional<CoreBuildOptions> _coreBuildOptions			= Optional.empty();
		@JsonIgnore
		boolean coreBuildOptionsIsSet;
		@JsonIgnore
		@Nullable Optional<Solution> _solution							= Optional.empty();
		@JsonIgnore
		boolean solutionIsSet;
		@JsonIgnore
		@Nullable Optional<JSONConfig> _extension						= Optional.empty();
		@JsonIgnore
		boolean extensionIsSet;

		@JsonProperty("optimizationStatus")
		@Schema(
			description = "The lifecycle status of this optimization run. Populated by the optimizer upon completion or failure. "
			                 + "Contains a status tag (SUCCESS_WITH_SOLUTION, SUCCESS_WITHOUT_SOLUTION, ERROR, UNKNOWN), a human-readable "
			                 + "description, and an error message if applicable. Not present in the input — returned exclusively in result snapshots.",
			name = "optimizationStatus",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setOptimizationStatus(Optional<OptimizationStatus> optimizationStatus)
		{
			this._optimizationStatus = optimizationStatus;
			this.optimizationStatusIsSet = null != optimizationStatus;
		}

		@JsonProperty("id")
		@Schema(
			description = "A system-generated unique identifier assigned by the persistence layer (e.g. MongoDB ObjectId). "
			                 + "This field is read-only and will be populated automatically when the optimization snapshot is stored "
			                 + "in the database. Clients may use this value together with the creator field to retrieve or reference "
			                 + "a specific persisted snapshot.",
			name = "id",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "626ba175a9d4fa6d6beec158" )
		public void setId(Optional<String> id)
		{
			this._id = id;
			this.idIsSet = null != id;
		}

		@JsonProperty("createdTimeStamp")
		@Schema(
			description = "An epoch-millisecond timestamp recording when this optimization snapshot was created. Populated "
			                 + "automatically by the server at persistence time. Used for chronological ordering and expiry management "
			                 + "Do not set this field in the input — it will be overwritten.",
			name = "createdTimeStamp",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setCreatedTimeStamp(Optional<Long> createdTimeStamp)
		{
			this._createdTimeStamp = createdTimeStamp;
			this.createdTimeStampIsSet = null != createdTimeStamp;
		}

		@JsonProperty("creator")
		@Schema(
			description = "A tenant-scoped identifier for the entity that submitted this optimization. Typically derived "
			                 + "as a SHA-256 hash of the creator name supplied in the request's creatorSetting. Used as the primary "
			                 + "scoping key for database queries — all persistence read operations require the creator to match, "
			                 + "ensuring tenant isolation in multi-tenant deployments. Populated automatically by the server; do not "
			                 + "set this field in the input.",
			name = "creator",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "11aa65b13c2a6d34f8727e82e403ce869e3bba1d35c45c595e8cc5ce5e74e57a" )
		public void setCreator(Optional<String> creator)
		{
			this._creator = creator;
			this.creatorIsSet = null != creator;
		}

		@JsonProperty("ident")
		@Schema(
			description = "A user-defined, human-readable label for this optimization run. Useful for distinguishing "
			                 + "runs in database queries and audit logs (e.g. 'Weekly-Route-Plan-CW42' or 'NightShift-Berlin'). "
			                 + "If not provided, the server generates a default identifier based on a timestamp. "
			                 + "Note: this field is stored as unencrypted metadata even when payload encryption is enabled — "
			                 + "avoid embedding sensitive business information.",
			name = "ident",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED,
			example = "JOpt-Run-603886271000" )
		public void setIdent(Optional<String> ident)
		{
			this._ident = ident;
			this.identIsSet = null != ident;
		}

		@JsonProperty("nodes")
		@Schema(
			description = "The list of nodes (work items, customer locations, or events) to be scheduled and "
			                 + "assigned to resources. Each node defines a geographic or event-based location, one or "
			                 + "more opening-hour windows, a required visit duration, and optional constraints (skill "
			                 + "requirements, resource bindings, priority, pickup-and-delivery loads). Every node id "
			                 + "must be globally unique across all nodes and resources in this configuration.",
			name = "nodes",
			requiredMode = Schema.RequiredMode.REQUIRED )
		public void setNodes(List<Node> nodes)
		{
			this._nodes = nodes;
		}

		@JsonProperty("resources")
		@Schema(
			description = "The list of resources (vehicles, drivers, technicians, or other mobile agents) available "
			                 + "to visit the defined nodes. Each resource specifies a home position, one or more "
			                 + "working-hour windows, maximum working time and distance constraints, optional "
			                 + "qualifications (skills), an optional alternate destination, and overnight-stay policies. "
			                 + "Resource ids must be globally unique across all elements.",
			name = "resources",
			requiredMode = Schema.RequiredMode.REQUIRED )
		public void setResources(List<Resource> resources)
		{
			this._resources = resources;
		}

		@JsonProperty("nodeRelations")
		@Schema(
			description = "The list of inter-node relations that impose ordering or co-assignment constraints between "
			                 + "nodes. Supported relation types include SAME_ROUTE (nodes must be on the same route), "
			                 + "SAME_VISITOR (nodes must be served by the same resource), DIFFERENT_ROUTE (nodes must "
			                 + "not share a route), and relative time-window relations that enforce temporal precedence "
			                 + "(e.g. node A must be visited before node B within a defined time gap).",
			name = "nodeRelations",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setNodeRelations(List<NodeRelation> nodeRelations)
		{
			this._nodeRelations = nodeRelations;
		}

		@JsonProperty("elementConnections")
		@Schema(
			description = "Pre-computed pairwise connections between elements (nodes and resources). Each connection specifies "
			                 + "the travel distance and time between a source and a target element, optionally including time-dependent "
			                 + "traffic profiles via connectionByTime. If connections are not provided, the optimizer falls back to a "
			                 + "Haversine-based distance approximation or a configured backup connector. Providing accurate connections "
			                 + "significantly improves solution quality. In persisted results, this list may be omitted to conserve "
			                 + "storage (controlled via saveConnections).",
			name = "elementConnections",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setElementConnections(List<ElementConnection> elementConnections)
		{
			this._elementConnections = elementConnections;
		}

		@JsonProperty("zoneConnections")
		@Schema(
			description = "Zone connections define penalties or restrictions for crossing geographic zone boundaries "
			                 + "(e.g. bridge tolls, tunnel crossings, or administrative borders). Each ZoneConnection "
			                 + "specifies a pair of zone numbers and an associated crossing cost. When a route transitions "
			                 + "between zones, the optimizer accumulates these costs, which discourages unnecessary zone "
			                 + "crossings and promotes geographically cohesive routes.",
			name = "zoneConnections",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setZoneConnections(List<ZoneConnection> zoneConnections)
		{
			this._zoneConnections = zoneConnections;
		}

		@JsonProperty("typeDictionaries")
		@Schema(
			description = "Optional lookup dictionaries that map integer-based type identifiers to human-readable "
			                 + "type names. Used in conjunction with BitType qualifications and constraints to "
			                 + "translate compact bitset representations into meaningful skill or category labels "
			                 + "for reporting and debugging purposes.",
			name = "typeDictionaries",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setTypeDictionaries(Optional<TypeDictionaries> typeDictionaries)
		{
			this._typeDictionaries = typeDictionaries;
			this.typeDictionariesIsSet = null != typeDictionaries;
		}

		@JsonProperty("optimizationOptions")
		@Schema(
			description = "Runtime configuration for the optimization engine. Contains a key-value property map that "
			                 + "controls solver behavior — including iteration counts, algorithm weights, CPU core allocation, "
			                 + "cost function tuning, and convergence criteria. Additionally, an optional "
			                 + "optimizationSchemeOptions object can specify the exact construction and heuristic algorithm "
			                 + "pipeline to execute. If omitted, the optimizer uses its built-in defaults.",
			name = "optimizationOptions",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setOptimizationOptions(Optional<OptimizationOptions> optimizationOptions)
		{
			this._optimizationOptions = optimizationOptions;
			this.optimizationOptionsIsSet = null != optimizationOptions;
		}

		@JsonProperty("coreBuildOptions")
		@Schema(
			description = "Read-only metadata populated by the JOpt core library after an optimization run. "
			                 + "Contains build properties such as the core library version, build timestamp, "
			                 + "and Java runtime version. Useful for diagnostics, reproducibility audits, and "
			                 + "support-ready bug reports. Do not set this field in the input — it is output-only.",
			name = "coreBuildOptions",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setCoreBuildOptions(Optional<CoreBuildOptions> coreBuildOptions)
		{
			this._coreBuildOptions = coreBuildOptions;
			this.coreBuildOptionsIsSet = null != coreBuildOptions;
		}

		@JsonProperty("solution")
		@Schema(
			description = "The optimization solution. In a result snapshot, this contains the computed route "
			                 + "assignments, scheduling details per node, violation reports, and summary headers "
			                 + "(cost, distance, time). When provided as input (warm start), the optimizer uses "
			                 + "this solution as its initial starting point and attempts to improve upon it. This "
			                 + "enables incremental re-optimization, manual plan adjustments, and 'continue where "
			                 + "we left off' workflows. If omitted in the input, the optimizer constructs a "
			                 + "solution from scratch using its construction heuristic.",
			name = "solution",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setSolution(Optional<Solution> solution)
		{
			this._solution = solution;
			this.solutionIsSet = null != solution;
		}

		@JsonProperty("extension")
		@Schema(
			description = "A generic extension object that carries environment-specific configuration outside the "
			                 + "core optimization model. In the REST/Docker variant (where EXT = JSONConfig), this "
			                 + "typically includes: the license key setting (keySetting), persistence settings for "
			                 + "Fire-and-Forget mode (persistenceSetting with MongoDB configuration, encryption secrets, "
			                 + "stream persistence strategies, and TTL expiry), a creator setting for tenant identification, "
			                 + "and a timeout duration. The extension is stripped of sensitive fields (e.g. keySetting) "
			                 + "before the result is persisted to the database.",
			name = "extension",
			requiredMode = Schema.RequiredMode.NOT_REQUIRED )
		public void setExtension(Optional<JSONConfig> extension)
		{
			this._extension = extension;
			this.extensionIsSet = null != extension;
		}

		@Override
		public Optional<OptimizationStatus> optimizationStatus() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<String> id() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<Long> createdTimeStamp() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<String> creator() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<String> ident() { throw new UnsupportedOperationException(); }

		@Override
		public List<Node> nodes() { throw new UnsupportedOperationException(); }

		@Override
		public List<Resource> resources() { throw new UnsupportedOperationException(); }

		@Override
		public List<NodeRelation> nodeRelations() { throw new UnsupportedOperationException(); }

		@Override
		public List<ElementConnection> elementConnections() { throw new UnsupportedOperationException(); }

		@Override
		public List<ZoneConnection> zoneConnections() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<TypeDictionaries> typeDictionaries() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<OptimizationOptions> optimizationOptions() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<CoreBuildOptions> coreBuildOptions() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<Solution> solution() { throw new UnsupportedOperationException(); }

		@Override
		public Optional<JSONConfig> extension() { throw new UnsupportedOperationException(); }

		@Override
		@JsonIgnore
		public ImmutableMap<String, Resource> resourcesMap() { throw new UnsupportedOperationException(); }

		@Override
		@JsonIgnore
		public ImmutableMap<String, Node> nodesMap() { throw new UnsupportedOperationException(); }
	}

	/**
	 * Creates an immutable copy of the {@link Json} using a static factory method.
	 * @hidden
	 */
	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static RestOptimization fromJson(Json json)
	{
		RestOptimization.Builder builder = RestOptimization.builder();
		if (json.optimizationStatusIsSet) builder.optimizationStatus(json._optimizationStatus);
		if (json.idIsSet) builder.id(json._id);
		if (json.createdTimeStampIsSet) builder.createdTimeStamp(json._createdTimeStamp);
		if (json.creatorIsSet) builder.creator(json._creator);
		if (json.identIsSet) builder.ident(json._ident);
		if (json._nodes != null) builder.addAllNodes(json._nodes);
		if (json._resources != null) builder.addAllResources(json._resources);
		if (json._nodeRelations != null) builder.addAllNodeRelations(json._nodeRelations);
		if (json._elementConnections != null) builder.addAllElementConnections(json._elementConnections);
		if (json._zoneConnections != null) builder.addAllZoneConnections(json._zoneConnections);
		if (json.typeDictionariesIsSet) builder.typeDictionaries(json._typeDictionaries);
		if (json.optimizationOptionsIsSet) builder.optimizationOptions(json._optimizationOptions);
		if (json.coreBuildOptionsIsSet) builder.coreBuildOptions(json._coreBuildOptions);
		if (json.solutionIsSet) builder.solution(json._solution);
		if (json.extensionIsSet) builder.extension(json._extension);
		return builder.build();
	}

	/**
	 * Builds instances of type {@link RestOptimization RestOptimization}.
	 * Initialize attributes and then invoke the {@link #build()} method to create an
	 * immutable instance.
	 * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
	 * but instead used immediately to create instances.</em>
	 */
	@Generated(from = "AbstractRestOptimization", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder
	{
		private static final long OPT_BIT_OPTIMIZATION_STATUS = 0x1L;
		private static final long OPT_BIT_ID = 0x2L;
		private static final long OPT_BIT_CREATED_TIME_STAMP = 0x4L;
		private static final long OPT_BIT_CREATOR = 0x8L;
		private static final long OPT_BIT_IDENT = 0x10L;
		private static final long OPT_BIT_TYPE_DICTIONARIES = 0x20L;
		private static final long OPT_BIT_OPTIMIZATION_OPTIONS = 0x40L;
		private static final long OPT_BIT_CORE_BUILD_OPTIONS = 0x80L;
		private static final long OPT_BIT_SOLUTION = 0x100L;
		private static final long OPT_BIT_EXTENSION = 0x200L;
		private long optBits;

		private @Nullable OptimizationStatus optimizationStatus;
		private @Nullable String id;
		private @Nullable Long createdTimeStamp;
		private @Nullable String creator;
		private @Nullable String ident;
		private final ImmutableList.Builder<Node> nodes = ImmutableList.builder();
		private final ImmutableList.Builder<Resource> resources = ImmutableList.builder();
		private final ImmutableList.Builder<NodeRelation> nodeRelations = ImmutableList.builder();
		private final ImmutableList.Builder<ElementConnection> elementConnections = ImmutableList.builder();
		private final ImmutableList.Builder<ZoneConnection> zoneConnections = ImmutableList.builder();
		private @Nullable TypeDictionaries typeDictionaries;
		private @Nullable OptimizationOptions optimizationOptions;
		private @Nullable CoreBuildOptions coreBuildOptions;
		private @Nullable Solution solution;
		private @Nullable JSONConfig extension;

		/**
		 * Creates a builder for {@link RestOptimization RestOptimization}.
		 * <pre>
		 * RestOptimization.builder()
		 *    .optimizationStatus(com.valtavo.jopt.config.types.OptimizationStatus) // optional {@link AbstractRestOptimization#optimizationStatus() optimizationStatus}
		 *    .id(String) // optional {@link AbstractRestOptimization#id() id}
		 *    .createdTimeStamp(long) // optional {@link AbstractRestOptimization#createdTimeStamp() createdTimeStamp}
		 *    .creator(String) // optional {@link AbstractRestOptimization#creator() creator}
		 *    .ident(String) // optional {@link AbstractRestOptimization#ident() ident}
		 *    .addNodes|addAllNodes(com.valtavo.jopt.config.types.Node) // {@link AbstractRestOptimization#nodes() nodes} elements
		 *    .addResources|addAllResources(com.valtavo.jopt.config.types.Resource) // {@link AbstractRestOptimization#resources() resources} elements
		 *    .addNodeRelations|addAllNodeRelations(com.valtavo.jopt.config.types.NodeRelation) // {@link AbstractRestOptimization#nodeRelations() nodeRelations} elements
		 *    .addElementConnections|addAllElementConnections(com.valtavo.jopt.config.types.ElementConnection) // {@link AbstractRestOptimization#elementConnections() elementConnections} elements
		 *    .addZoneConnections|addAllZoneConnections(com.valtavo.jopt.member.unit.zonemanager.ZoneConnection) // {@link AbstractRestOptimization#zoneConnections() zoneConnections} elements
		 *    .typeDictionaries(com.valtavo.jopt.config.types.TypeDictionaries) // optional {@link AbstractRestOptimization#typeDictionaries() typeDictionaries}
		 *    .optimizationOptions(com.valtavo.jopt.config.types.OptimizationOptions) // optional {@link AbstractRestOptimization#optimizationOptions() optimizationOptions}
		 *    .coreBuildOptions(com.valtavo.jopt.config.types.CoreBuildOptions) // optional {@link AbstractRestOptimization#coreBuildOptions() coreBuildOptions}
		 *    .solution(com.valtavo.jopt.config.types.Solution) // optional {@link AbstractRestOptimization#solution() solution}
		 *    .extension(com.valtavo.jopt.config.json.types.JSONConfig) // optional {@link AbstractRestOptimization#extension() extension}
		 *    .build();
		 * </pre>
		 */
		private Builder()
		{
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#optimizationStatus() optimizationStatus} attribute.
		 * @param optimizationStatus The value for optimizationStatus
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder optimizationStatus(OptimizationStatus optimizationStatus)
		{
			checkNotIsSet(optimizationStatusIsSet(), "optimizationStatus");
			this.optimizationStatus = Objects.requireNonNull(optimizationStatus, "optimizationStatus");
			optBits |= OPT_BIT_OPTIMIZATION_STATUS;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#optimizationStatus() optimizationStatus} to optimizationStatus.
		 * @param optimizationStatus The value for optimizationStatus
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("optimizationStatus")
		@CanIgnoreReturnValue
		public final Builder optimizationStatus(Optional<? extends OptimizationStatus> optimizationStatus)
		{
			checkNotIsSet(optimizationStatusIsSet(), "optimizationStatus");
			this.optimizationStatus = optimizationStatus.orElse(null);
			optBits |= OPT_BIT_OPTIMIZATION_STATUS;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#id() id} attribute.
		 * @param id The value for id
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder id(String id)
		{
			checkNotIsSet(idIsSet(), "id");
			this.id = Objects.requireNonNull(id, "id");
			optBits |= OPT_BIT_ID;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#id() id} to id.
		 * @param id The value for id
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("id")
		@CanIgnoreReturnValue
		public final Builder id(Optional<String> id)
		{
			checkNotIsSet(idIsSet(), "id");
			this.id = id.orElse(null);
			optBits |= OPT_BIT_ID;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#createdTimeStamp() createdTimeStamp} attribute.
		 * @param createdTimeStamp The value for createdTimeStamp
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder createdTimeStamp(long createdTimeStamp)
		{
			checkNotIsSet(createdTimeStampIsSet(), "createdTimeStamp");
			this.createdTimeStamp = createdTimeStamp;
			optBits |= OPT_BIT_CREATED_TIME_STAMP;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#createdTimeStamp() createdTimeStamp} to createdTimeStamp.
		 * @param createdTimeStamp The value for createdTimeStamp
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("createdTimeStamp")
		@CanIgnoreReturnValue
		public final Builder createdTimeStamp(Optional<Long> createdTimeStamp)
		{
			checkNotIsSet(createdTimeStampIsSet(), "createdTimeStamp");
			this.createdTimeStamp = createdTimeStamp.orElse(null);
			optBits |= OPT_BIT_CREATED_TIME_STAMP;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#creator() creator} attribute.
		 * @param creator The value for creator
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder creator(String creator)
		{
			checkNotIsSet(creatorIsSet(), "creator");
			this.creator = Objects.requireNonNull(creator, "creator");
			optBits |= OPT_BIT_CREATOR;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#creator() creator} to creator.
		 * @param creator The value for creator
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("creator")
		@CanIgnoreReturnValue
		public final Builder creator(Optional<String> creator)
		{
			checkNotIsSet(creatorIsSet(), "creator");
			this.creator = creator.orElse(null);
			optBits |= OPT_BIT_CREATOR;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#ident() ident} attribute.
		 * @param ident The value for ident
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder ident(String ident)
		{
			checkNotIsSet(identIsSet(), "ident");
			this.ident = Objects.requireNonNull(ident, "ident");
			optBits |= OPT_BIT_IDENT;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#ident() ident} to ident.
		 * @param ident The value for ident
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("ident")
		@CanIgnoreReturnValue
		public final Builder ident(Optional<String> ident)
		{
			checkNotIsSet(identIsSet(), "ident");
			this.ident = ident.orElse(null);
			optBits |= OPT_BIT_IDENT;
			return this;
		}

		/**
		 * Adds one element to {@link AbstractRestOptimization#nodes() nodes} list.
		 * @param element A nodes element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addNodes(Node element)
		{
			this.nodes.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractRestOptimization#nodes() nodes} list.
		 * @param elements An array of nodes elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addNodes(Node... elements)
		{
			this.nodes.add(elements);
			return this;
		}


		/**
		 * Adds all elements to {@link AbstractRestOptimization#nodes() nodes} list.
		 * @param elements An iterable of nodes elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("nodes")
		@CanIgnoreReturnValue
		public final Builder addAllNodes(Iterable<? extends Node> elements)
		{
			this.nodes.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractRestOptimization#resources() resources} list.
		 * @param element A resources element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addResources(Resource element)
		{
			this.resources.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractRestOptimization#resources() resources} list.
		 * @param elements An array of resources elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addResources(Resource... elements)
		{
			this.resources.add(elements);
			return this;
		}


		/**
		 * Adds all elements to {@link AbstractRestOptimization#resources() resources} list.
		 * @param elements An iterable of resources elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("resources")
		@CanIgnoreReturnValue
		public final Builder addAllResources(Iterable<? extends Resource> elements)
		{
			this.resources.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractRestOptimization#nodeRelations() nodeRelations} list.
		 * @param element A nodeRelations element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addNodeRelations(NodeRelation element)
		{
			this.nodeRelations.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractRestOptimization#nodeRelations() nodeRelations} list.
		 * @param elements An array of nodeRelations elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addNodeRelations(NodeRelation... elements)
		{
			this.nodeRelations.add(elements);
			return this;
		}


		/**
		 * Adds all elements to {@link AbstractRestOptimization#nodeRelations() nodeRelations} list.
		 * @param elements An iterable of nodeRelations elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("nodeRelations")
		@CanIgnoreReturnValue
		public final Builder addAllNodeRelations(Iterable<? extends NodeRelation> elements)
		{
			this.nodeRelations.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractRestOptimization#elementConnections() elementConnections} list.
		 * @param element A elementConnections element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addElementConnections(ElementConnection element)
		{
			this.elementConnections.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractRestOptimization#elementConnections() elementConnections} list.
		 * @param elements An array of elementConnections elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addElementConnections(ElementConnection... elements)
		{
			this.elementConnections.add(elements);
			return this;
		}


		/**
		 * Adds all elements to {@link AbstractRestOptimization#elementConnections() elementConnections} list.
		 * @param elements An iterable of elementConnections elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("elementConnections")
		@CanIgnoreReturnValue
		public final Builder addAllElementConnections(Iterable<? extends ElementConnection> elements)
		{
			this.elementConnections.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractRestOptimization#zoneConnections() zoneConnections} list.
		 * @param element A zoneConnections element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addZoneConnections(ZoneConnection element)
		{
			this.zoneConnections.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractRestOptimization#zoneConnections() zoneConnections} list.
		 * @param elements An array of zoneConnections elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder addZoneConnections(ZoneConnection... elements)
		{
			this.zoneConnections.add(elements);
			return this;
		}


		/**
		 * Adds all elements to {@link AbstractRestOptimization#zoneConnections() zoneConnections} list.
		 * @param elements An iterable of zoneConnections elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("zoneConnections")
		@CanIgnoreReturnValue
		public final Builder addAllZoneConnections(Iterable<? extends ZoneConnection> elements)
		{
			this.zoneConnections.addAll(elements);
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#typeDictionaries() typeDictionaries} attribute.
		 * @param typeDictionaries The value for typeDictionaries
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder typeDictionaries(TypeDictionaries typeDictionaries)
		{
			checkNotIsSet(typeDictionariesIsSet(), "typeDictionaries");
			this.typeDictionaries = Objects.requireNonNull(typeDictionaries, "typeDictionaries");
			optBits |= OPT_BIT_TYPE_DICTIONARIES;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#typeDictionaries() typeDictionaries} to typeDictionaries.
		 * @param typeDictionaries The value for typeDictionaries
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("typeDictionaries")
		@CanIgnoreReturnValue
		public final Builder typeDictionaries(Optional<? extends TypeDictionaries> typeDictionaries)
		{
			checkNotIsSet(typeDictionariesIsSet(), "typeDictionaries");
			this.typeDictionaries = typeDictionaries.orElse(null);
			optBits |= OPT_BIT_TYPE_DICTIONARIES;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#optimizationOptions() optimizationOptions} attribute.
		 * @param optimizationOptions The value for optimizationOptions
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder optimizationOptions(OptimizationOptions optimizationOptions)
		{
			checkNotIsSet(optimizationOptionsIsSet(), "optimizationOptions");
			this.optimizationOptions = Objects.requireNonNull(optimizationOptions, "optimizationOptions");
			optBits |= OPT_BIT_OPTIMIZATION_OPTIONS;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#optimizationOptions() optimizationOptions} to optimizationOptions.
		 * @param optimizationOptions The value for optimizationOptions
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("optimizationOptions")
		@CanIgnoreReturnValue
		public final Builder optimizationOptions(Optional<? extends OptimizationOptions> optimizationOptions)
		{
			checkNotIsSet(optimizationOptionsIsSet(), "optimizationOptions");
			this.optimizationOptions = optimizationOptions.orElse(null);
			optBits |= OPT_BIT_OPTIMIZATION_OPTIONS;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#coreBuildOptions() coreBuildOptions} attribute.
		 * @param coreBuildOptions The value for coreBuildOptions
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder coreBuildOptions(CoreBuildOptions coreBuildOptions)
		{
			checkNotIsSet(coreBuildOptionsIsSet(), "coreBuildOptions");
			this.coreBuildOptions = Objects.requireNonNull(coreBuildOptions, "coreBuildOptions");
			optBits |= OPT_BIT_CORE_BUILD_OPTIONS;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#coreBuildOptions() coreBuildOptions} to coreBuildOptions.
		 * @param coreBuildOptions The value for coreBuildOptions
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("coreBuildOptions")
		@CanIgnoreReturnValue
		public final Builder coreBuildOptions(Optional<? extends CoreBuildOptions> coreBuildOptions)
		{
			checkNotIsSet(coreBuildOptionsIsSet(), "coreBuildOptions");
			this.coreBuildOptions = coreBuildOptions.orElse(null);
			optBits |= OPT_BIT_CORE_BUILD_OPTIONS;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#solution() solution} attribute.
		 * @param solution The value for solution
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder solution(Solution solution)
		{
			checkNotIsSet(solutionIsSet(), "solution");
			this.solution = Objects.requireNonNull(solution, "solution");
			optBits |= OPT_BIT_SOLUTION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#solution() solution} to solution.
		 * @param solution The value for solution
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("solution")
		@CanIgnoreReturnValue
		public final Builder solution(Optional<? extends Solution> solution)
		{
			checkNotIsSet(solutionIsSet(), "solution");
			this.solution = solution.orElse(null);
			optBits |= OPT_BIT_SOLUTION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractRestOptimization#extension() extension} attribute.
		 * @param extension The value for extension
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		public final Builder extension(JSONConfig extension)
		{
			checkNotIsSet(extensionIsSet(), "extension");
			this.extension = Objects.requireNonNull(extension, "extension");
			optBits |= OPT_BIT_EXTENSION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractRestOptimization#extension() extension} to extension.
		 * @param extension The value for extension
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("extension")
		@CanIgnoreReturnValue
		public final Builder extension(Optional<? extends JSONConfig> extension)
		{
			checkNotIsSet(extensionIsSet(), "extension");
			this.extension = extension.orElse(null);
			optBits |= OPT_BIT_EXTENSION;
			return this;
		}

		/**
		 * Builds a new {@link RestOptimization RestOptimization}.
		 * @return An immutable instance of RestOptimization
		 */
		public RestOptimization build()
		{
			return RestOptimization.validate(new RestOptimization(
				null,
				this.optimizationStatus,
				this.id,
				this.createdTimeStamp,
				this.creator,
				this.ident,
				nodes.build(),
				resources.build(),
				nodeRelations.build(),
				elementConnections.build(),
				zoneConnections.build(),
				this.typeDictionaries,
				this.optimizationOptions,
				this.coreBuildOptions,
				this.solution,
				this.extension));
		}

		private boolean optimizationStatusIsSet()
		{
			return (optBits & OPT_BIT_OPTIMIZATION_STATUS) != 0;
		}

		private boolean idIsSet()
		{
			return (optBits & OPT_BIT_ID) != 0;
		}

		private boolean createdTimeStampIsSet()
		{
			return (optBits & OPT_BIT_CREATED_TIME_STAMP) != 0;
		}

		private boolean creatorIsSet()
		{
			return (optBits & OPT_BIT_CREATOR) != 0;
		}

		private boolean identIsSet()
		{
			return (optBits & OPT_BIT_IDENT) != 0;
		}

		private boolean typeDictionariesIsSet()
		{
			return (optBits & OPT_BIT_TYPE_DICTIONARIES) != 0;
		}

		private boolean optimizationOptionsIsSet()
		{
			return (optBits & OPT_BIT_OPTIMIZATION_OPTIONS) != 0;
		}

		private boolean coreBuildOptionsIsSet()
		{
			return (optBits & OPT_BIT_CORE_BUILD_OPTIONS) != 0;
		}

		private boolean solutionIsSet()
		{
			return (optBits & OPT_BIT_SOLUTION) != 0;
		}

		private boolean extensionIsSet()
		{
			return (optBits & OPT_BIT_EXTENSION) != 0;
		}

		private static void checkNotIsSet(boolean isSet, String name)
		{
			if (isSet) throw new IllegalStateException("Builder of RestOptimization is strict, attribute is already set: ".concat(name));
		}
	}
}

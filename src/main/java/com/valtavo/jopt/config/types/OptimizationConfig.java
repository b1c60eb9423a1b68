package com.valtavo.jopt.config.types;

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
@ParametersAreNonnullByDefault
@CheckReturnValue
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
@Generated(from = "AbstractOptimizationConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class OptimizationConfig<EXT> extends AbstractOptimizationConfig<EXT>
{
    private final @Nullable OptimizationStatus optimizationStatus;
    private final @Nullable String id;
    private final @Nullable Long createdTimeStamp;
    private final @Nullable String creator;
    private final @Nullable String ident;
    private final ImmutableList<Node> nodes;
    private final ImmutableList<Resource> resources;
    private final ImmutableList<NodeRelation> nodeRelations;
    private final ImmutableList<ElementConnection> elementConnections;
    private final ImmutableList<ZoneConnection> zoneConnections;
    private final @Nullable TypeDictionaries typeDictionaries;
    private final @Nullable OptimizationOptions optimizationOptions;
    private final @Nullable CoreBuildOptions coreBuildOptions;
    private final @Nullable Solution solution;
    private final @Nullable EXT extension;

    /** Derived lookup maps for resources and nodes. */
    private final transient ImmutableMap<String, Resource> resourcesMap;
    private final transient ImmutableMap<String, Node>     nodesMap;

    private static final byte STAGE_INITIALIZING  = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED   = 1;

    /** Computes the derived maps during construction; cleared once the instance is complete. */
    private transient volatile InitShim initShim = new InitShim();

    private OptimizationConfig(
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
            Optional<? extends EXT> extension)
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

    private OptimizationConfig(
            OptimizationConfig<EXT> original,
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
            @Nullable EXT extension)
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


    @Override
    @JsonProperty("optimizationStatus")
    @Schema(name = "optimizationStatus", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "The lifecycle status of this optimization run. Populated by the optimizer upon completion"
                    + " or failure. Contains a status tag (SUCCESS_WITH_SOLUTION, SUCCESS_WITHOUT_SOLUTION, ERROR, UNKNOWN),"
                    + " a human-readable description, and an error message if applicable."
                    + " Not present in the input — returned exclusively in result snapshots.")
    public Optional<OptimizationStatus> optimizationStatus()
    {
        return Optional.ofNullable(this.optimizationStatus);
    }


    @Override
    @JsonProperty("id")
    @Schema(name = "id", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            example = "626ba175a9d4fa6d6beec158",
            description = "A system-generated unique identifier assigned by the persistence layer"
                    + " (e.g. MongoDB ObjectId). This field is read-only and will be populated automatically"
                    + " when the optimization snapshot is stored in the database. Clients may use this value"
                    + " together with the creator field to retrieve or reference a specific persisted snapshot.")
    public Optional<String> id()
    {
        return Optional.ofNullable(this.id);
    }


    @Override
    @JsonProperty("createdTimeStamp")
    @Schema(name = "createdTimeStamp", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "An epoch-millisecond timestamp recording when this optimization snapshot was created."
                    + " Populated automatically by the server at persistence time. Used for chronological ordering"
                    + " and expiry management Do not set this field in the input — it will be overwritten.")
    public Optional<Long> createdTimeStamp()
    {
        return Optional.ofNullable(this.createdTimeStamp);
    }


    @Override
    @JsonProperty("creator")
    @Schema(name = "creator", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            example = "11aa65b13c2a6d34f8727e82e403ce869e3bba1d35c45c595e8cc5ce5e74e57a",
            description = "A tenant-scoped identifier for the entity that submitted this optimization."
                    + " Typically derived as a SHA-256 hash of the creator name supplied in the request's creatorSetting."
                    + " Used as the primary scoping key for database queries — all persistence read operations require the creator to match,"
                    + " ensuring tenant isolation in multi-tenant deployments."
                    + " Populated automatically by the server; do not set this field in the input.")
    public Optional<String> creator()
    {
        return Optional.ofNullable(this.creator);
    }


    @Override
    @JsonProperty("ident")
    @Schema(name = "ident", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            example = "JOpt-Run-603886271000",
            description = "A user-defined, human-readable label for this optimization run."
                    + " Useful for distinguishing runs in database queries and audit logs (e.g. 'Weekly-Route-Plan-CW42' or 'NightShift-Berlin')."
                    + " If not provided, the server generates a default identifier based on a timestamp."
                    + " Note: this field is stored as unencrypted metadata even when payload encryption is enabled"
                    + " — avoid embedding sensitive business information.")
    public Optional<String> ident()
    {
        return Optional.ofNullable(this.ident);
    }


    @Override
    @JsonProperty("nodes")
    @Schema(name = "nodes", requiredMode = Schema.RequiredMode.REQUIRED,
            description = "The list of nodes (work items, customer locations, or events) to be scheduled and assigned to resources."
                    + " Each node defines a geographic or event-based location, one or more opening-hour windows,"
                    + " a required visit duration, and optional constraints (skill requirements, resource bindings, priority, pickup-and-delivery loads)."
                    + " Every node id must be globally unique across all nodes and resources in this configuration.")
    public ImmutableList<Node> nodes()
    {
        return this.nodes;
    }


    @Override
    @JsonProperty("resources")
    @Schema(name = "resources", requiredMode = Schema.RequiredMode.REQUIRED,
            description = "The list of resources (vehicles, drivers, technicians, or other mobile agents) available to visit the defined nodes."
                    + " Each resource specifies a home position, one or more working-hour windows, maximum working time and distance constraints,"
                    + " optional qualifications (skills), an optional alternate destination, and overnight-stay policies."
                    + " Resource ids must be globally unique across all elements.")
    public ImmutableList<Resource> resources()
    {
        return this.resources;
    }


    @Override
    @JsonProperty("nodeRelations")
    @Schema(name = "nodeRelations", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "The list of inter-node relations that impose ordering or co-assignment constraints between nodes."
                    + " Supported relation types include SAME_ROUTE (nodes must be on the same route),"
                    + " SAME_VISITOR (nodes must be served by the same resource),"
                    + " DIFFERENT_ROUTE (nodes must not share a route),"
                    + " and relative time-window relations that enforce temporal precedence (e.g. node A must be visited before node B within a defined time gap).")
    public ImmutableList<NodeRelation> nodeRelations()
    {
        return this.nodeRelations;
    }


    @Override
    @JsonProperty("elementConnections")
    @Schema(name = "elementConnections", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "Pre-computed pairwise connections between elements (nodes and resources)."
                    + " Each connection specifies the travel distance and time between a source and a target element,"
                    + " optionally including time-dependent traffic profiles via connectionByTime."
                    + " If connections are not provided, the optimizer falls back to a Haversine-based distance approximation"
                    + " or a configured backup connector. Providing accurate connections significantly improves solution quality."
                    + " In persisted results, this list may be omitted to conserve storage (controlled via saveConnections).")
    public ImmutableList<ElementConnection> elementConnections()
    {
        return this.elementConnections;
    }


    @Override
    @JsonProperty("zoneConnections")
    @Schema(name = "zoneConnections", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "Zone connections define penalties or restrictions for crossing geographic zone boundaries"
                    + " (e.g. bridge tolls, tunnel crossings, or administrative borders)."
                    + " Each ZoneConnection specifies a pair of zone numbers and an associated crossing cost."
                    + " When a route transitions between zones, the optimizer accumulates these costs,"
                    + " which discourages unnecessary zone crossings and promotes geographically cohesive routes.")
    public ImmutableList<ZoneConnection> zoneConnections()
    {
        return this.zoneConnections;
    }


    @Override
    @JsonProperty("typeDictionaries")
    @Schema(name = "typeDictionaries", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "Optional lookup dictionaries that map integer-based type identifiers to human-readable type names."
                    + " Used in conjunction with BitType qualifications and constraints to translate compact bitset representations"
                    + " into meaningful skill or category labels for reporting and debugging purposes.")
    public Optional<TypeDictionaries> typeDictionaries()
    {
        return Optional.ofNullable(this.typeDictionaries);
    }


    @Override
    @JsonProperty("optimizationOptions")
    @Schema(name = "optimizationOptions", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "Runtime configuration for the optimization engine. Contains a key-value property map"
                    + " that controls solver behavior — including iteration counts, algorithm weights, CPU core allocation,"
                    + " cost function tuning, and convergence criteria. Additionally, an optional optimizationSchemeOptions"
                    + " object can specify the exact construction and heuristic algorithm pipeline to execute."
                    + " If omitted, the optimizer uses its built-in defaults.")
    public Optional<OptimizationOptions> optimizationOptions()
    {
        return Optional.ofNullable(this.optimizationOptions);
    }


    @Override
    @JsonProperty("coreBuildOptions")
    @Schema(name = "coreBuildOptions", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "Read-only metadata populated by the JOpt core library after an optimization run."
                    + " Contains build properties such as the core library version, build timestamp, and Java runtime version."
                    + " Useful for diagnostics, reproducibility audits, and support-ready bug reports."
                    + " Do not set this field in the input — it is output-only.")
    public Optional<CoreBuildOptions> coreBuildOptions()
    {
        return Optional.ofNullable(this.coreBuildOptions);
    }


    @Override
    @JsonProperty("solution")
    @Schema(name = "solution", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "The optimization solution. In a result snapshot, this contains the computed route assignments,"
                    + " scheduling details per node, violation reports, and summary headers (cost, distance, time)."
                    + " When provided as input (warm start), the optimizer uses this solution as its initial starting point"
                    + " and attempts to improve upon it. This enables incremental re-optimization, manual plan adjustments,"
                    + " and 'continue where we left off' workflows. If omitted in the input, the optimizer constructs"
                    + " a solution from scratch using its construction heuristic.")
    public Optional<Solution> solution()
    {
        return Optional.ofNullable(this.solution);
    }


    @Override
    @JsonProperty("extension")
    @Schema(name = "extension", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            description = "A generic extension object that carries environment-specific configuration"
                    + " outside the core optimization model. In the REST/Docker variant (where EXT = JSONConfig),"
                    + " this typically includes: the license key setting (keySetting), persistence settings for Fire-and-Forget mode"
                    + " (persistenceSetting with MongoDB configuration, encryption secrets, stream persistence strategies,"
                    + " and TTL expiry), a creator setting for tenant identification, and a timeout duration."
                    + " The extension is stripped of sensitive fields (e.g. keySetting) before the result is persisted to the database.")
    public Optional<EXT> extension()
    {
        return Optional.ofNullable(this.extension);
    }


    /**
     * Retrieve a map of the {@link Resource}s in this optimization run, keyed by their unique identifiers.
     *
     * @return The associated resources.
     */
    @Override
    @JsonProperty("resourcesMap")
    @JsonIgnore
    public ImmutableMap<String, Resource> resourcesMap()
    {
        InitShim shim = this.initShim;
        return shim != null ? shim.resourcesMap() : this.resourcesMap;
    }


    /**
     * Retrieve a map of the {@link Node}s in this optimization run, keyed by their unique identifiers.
     *
     * @return The associated nodes.
     */
    @Override
    @JsonProperty("nodesMap")
    @JsonIgnore
    public ImmutableMap<String, Node> nodesMap()
    {
        InitShim shim = this.initShim;
        return shim != null ? shim.nodesMap() : this.nodesMap;
    }


    public final OptimizationConfig<EXT> withOptimizationStatus(OptimizationStatus value)
    {
        OptimizationStatus newValue = Objects.requireNonNull(value, "optimizationStatus");
        if (this.optimizationStatus == newValue) return this;
        return validate(new OptimizationConfig<>(this, newValue, this.id, this.createdTimeStamp, this.creator,
                this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withOptimizationStatus(Optional<? extends OptimizationStatus> optional)
    {
        OptimizationStatus newValue = optional.orElse(null);
        if (this.optimizationStatus == newValue) return this;
        return validate(new OptimizationConfig<>(this, newValue, this.id, this.createdTimeStamp, this.creator,
                this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withId(String value)
    {
        String newValue = Objects.requireNonNull(value, "id");
        if (Objects.equals(this.id, newValue)) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, newValue, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withId(Optional<String> optional)
    {
        String newValue = optional.orElse(null);
        if (Objects.equals(this.id, newValue)) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, newValue, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withCreatedTimeStamp(long value)
    {
        Long newValue = value;
        if (Objects.equals(this.createdTimeStamp, newValue)) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, newValue, this.creator,
                this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withCreatedTimeStamp(Optional<Long> optional)
    {
        Long newValue = optional.orElse(null);
        if (Objects.equals(this.createdTimeStamp, newValue)) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, newValue, this.creator,
                this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withCreator(String value)
    {
        String newValue = Objects.requireNonNull(value, "creator");
        if (Objects.equals(this.creator, newValue)) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                newValue, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withCreator(Optional<String> optional)
    {
        String newValue = optional.orElse(null);
        if (Objects.equals(this.creator, newValue)) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                newValue, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withIdent(String value)
    {
        String newValue = Objects.requireNonNull(value, "ident");
        if (Objects.equals(this.ident, newValue)) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, newValue, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withIdent(Optional<String> optional)
    {
        String newValue = optional.orElse(null);
        if (Objects.equals(this.ident, newValue)) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, newValue, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withNodes(Node... elements)
    {
        ImmutableList<Node> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, newValue, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withNodes(Iterable<? extends Node> elements)
    {
        if (this.nodes == elements) return this;
        ImmutableList<Node> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, newValue, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withResources(Resource... elements)
    {
        ImmutableList<Resource> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, newValue, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withResources(Iterable<? extends Resource> elements)
    {
        if (this.resources == elements) return this;
        ImmutableList<Resource> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, newValue, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withNodeRelations(NodeRelation... elements)
    {
        ImmutableList<NodeRelation> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, newValue, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withNodeRelations(Iterable<? extends NodeRelation> elements)
    {
        if (this.nodeRelations == elements) return this;
        ImmutableList<NodeRelation> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, newValue, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withElementConnections(ElementConnection... elements)
    {
        ImmutableList<ElementConnection> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, newValue,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withElementConnections(Iterable<? extends ElementConnection> elements)
    {
        if (this.elementConnections == elements) return this;
        ImmutableList<ElementConnection> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, newValue,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withZoneConnections(ZoneConnection... elements)
    {
        ImmutableList<ZoneConnection> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                newValue, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withZoneConnections(Iterable<? extends ZoneConnection> elements)
    {
        if (this.zoneConnections == elements) return this;
        ImmutableList<ZoneConnection> newValue = ImmutableList.copyOf(elements);
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                newValue, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withTypeDictionaries(TypeDictionaries value)
    {
        TypeDictionaries newValue = Objects.requireNonNull(value, "typeDictionaries");
        if (this.typeDictionaries == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, newValue, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withTypeDictionaries(Optional<? extends TypeDictionaries> optional)
    {
        TypeDictionaries newValue = optional.orElse(null);
        if (this.typeDictionaries == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, newValue, this.optimizationOptions, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withOptimizationOptions(OptimizationOptions value)
    {
        OptimizationOptions newValue = Objects.requireNonNull(value, "optimizationOptions");
        if (this.optimizationOptions == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, newValue, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withOptimizationOptions(Optional<? extends OptimizationOptions> optional)
    {
        OptimizationOptions newValue = optional.orElse(null);
        if (this.optimizationOptions == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, newValue, this.coreBuildOptions,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withCoreBuildOptions(CoreBuildOptions value)
    {
        CoreBuildOptions newValue = Objects.requireNonNull(value, "coreBuildOptions");
        if (this.coreBuildOptions == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, newValue,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withCoreBuildOptions(Optional<? extends CoreBuildOptions> optional)
    {
        CoreBuildOptions newValue = optional.orElse(null);
        if (this.coreBuildOptions == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, newValue,
                this.solution, this.extension));
    }

    public final OptimizationConfig<EXT> withSolution(Solution value)
    {
        Solution newValue = Objects.requireNonNull(value, "solution");
        if (this.solution == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                newValue, this.extension));
    }

    public final OptimizationConfig<EXT> withSolution(Optional<? extends Solution> optional)
    {
        Solution newValue = optional.orElse(null);
        if (this.solution == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                newValue, this.extension));
    }

    public final OptimizationConfig<EXT> withExtension(EXT value)
    {
        EXT newValue = Objects.requireNonNull(value, "extension");
        if (this.extension == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, newValue));
    }

    public final OptimizationConfig<EXT> withExtension(Optional<? extends EXT> optional)
    {
        EXT newValue = optional.orElse(null);
        if (this.extension == newValue) return this;
        return validate(new OptimizationConfig<>(this, this.optimizationStatus, this.id, this.createdTimeStamp,
                this.creator, this.ident, this.nodes, this.resources, this.nodeRelations, this.elementConnections,
                this.zoneConnections, this.typeDictionaries, this.optimizationOptions, this.coreBuildOptions,
                this.solution, newValue));
    }


    /**
     * This instance is equal to all instances of {@code OptimizationConfig} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another) return true;
        return another instanceof OptimizationConfig
            && equalsByValue((OptimizationConfig<?>) another);
    }

    private boolean equalsByValue(OptimizationConfig<?> another)
    {
        return Objects.equals(this.optimizationStatus(),  another.optimizationStatus()) &&
               Objects.equals(this.id(),                  another.id()) &&
               Objects.equals(this.createdTimeStamp(),    another.createdTimeStamp()) &&
               Objects.equals(this.creator(),             another.creator()) &&
               Objects.equals(this.ident(),               another.ident()) &&
               Objects.equals(this.nodes(),               another.nodes()) &&
               Objects.equals(this.resources(),           another.resources()) &&
               Objects.equals(this.nodeRelations(),       another.nodeRelations()) &&
               Objects.equals(this.elementConnections(),  another.elementConnections()) &&
               Objects.equals(this.zoneConnections(),     another.zoneConnections()) &&
               Objects.equals(this.typeDictionaries(),    another.typeDictionaries()) &&
               Objects.equals(this.optimizationOptions(), another.optimizationOptions()) &&
               Objects.equals(this.coreBuildOptions(),    another.coreBuildOptions()) &&
               Objects.equals(this.solution(),            another.solution()) &&
               Objects.equals(this.extension(),           another.extension()) &&
               this.resourcesMap.equals(another.resourcesMap) &&
               this.nodesMap.equals(another.nodesMap);
    }

    /**
     * Computes a hash code from attributes: {@code optimizationStatus}, {@code id}, {@code createdTimeStamp},
     * {@code creator}, {@code ident}, {@code nodes}, {@code resources}, {@code nodeRelations},
     * {@code elementConnections}, {@code zoneConnections}, {@code typeDictionaries}, {@code optimizationOptions},
     * {@code coreBuildOptions}, {@code solution}, {@code extension}, {@code resourcesMap}, {@code nodesMap}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode()
    {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(this.optimizationStatus());
        h += (h << 5) + Objects.hashCode(this.id());
        h += (h << 5) + Objects.hashCode(this.createdTimeStamp());
        h += (h << 5) + Objects.hashCode(this.creator());
        h += (h << 5) + Objects.hashCode(this.ident());
        h += (h << 5) + this.nodes().hashCode();
        h += (h << 5) + this.resources().hashCode();
        h += (h << 5) + this.nodeRelations().hashCode();
        h += (h << 5) + this.elementConnections().hashCode();
        h += (h << 5) + this.zoneConnections().hashCode();
        h += (h << 5) + Objects.hashCode(this.typeDictionaries());
        h += (h << 5) + Objects.hashCode(this.optimizationOptions());
        h += (h << 5) + Objects.hashCode(this.coreBuildOptions());
        h += (h << 5) + Objects.hashCode(this.solution());
        h += (h << 5) + Objects.hashCode(this.extension());
        h += (h << 5) + this.resourcesMap.hashCode();
        h += (h << 5) + this.nodesMap.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code OptimizationConfig} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper("OptimizationConfig")
                .omitNullValues()
                .add("optimizationStatus",  this.optimizationStatus)
                .add("id",                  this.id)
                .add("createdTimeStamp",    this.createdTimeStamp)
                .add("creator",             this.creator)
                .add("ident",               this.ident)
                .add("nodes",               this.nodes)
                .add("resources",           this.resources)
                .add("nodeRelations",       this.nodeRelations)
                .add("elementConnections",  this.elementConnections)
                .add("zoneConnections",     this.zoneConnections)
                .add("typeDictionaries",    this.typeDictionaries)
                .add("optimizationOptions", this.optimizationOptions)
                .add("coreBuildOptions",    this.coreBuildOptions)
                .add("solution",            this.solution)
                .add("extension",           this.extension)
                .add("resourcesMap",        this.resourcesMap)
                .add("nodesMap",            this.nodesMap)
                .toString();
    }


    /**
     * Static accessor of the {@link OptimizationConfig OptimizationConfig} {@link JsonCreator delegating}.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static <EXT> OptimizationConfig<EXT> fromJson(Json<EXT> json)
    {
        OptimizationConfig.Builder<EXT> builder = OptimizationConfig.builder();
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
     * Construct a new immutable {@code OptimizationConfig} instance.
     *
     * @param <EXT> A generic extension that has to be of a json-deserializable type.
     * @param optimizationStatus The value of the {@code optimizationStatus} attribute
     * @param id The value of the {@code id} attribute
     * @param createdTimeStamp The value of the {@code createdTimeStamp} attribute
     * @param creator The value of the {@code creator} attribute
     * @param ident The value of the {@code ident} attribute
     * @param nodes The value of the {@code nodes} attribute
     * @param resources The value of the {@code resources} attribute
     * @param nodeRelations The value of the {@code nodeRelations} attribute
     * @param elementConnections The value of the {@code elementConnections} attribute
     * @param zoneConnections The value of the {@code zoneConnections} attribute
     * @param typeDictionaries The value of the {@code typeDictionaries} attribute
     * @param optimizationOptions The value of the {@code optimizationOptions} attribute
     * @param coreBuildOptions The value of the {@code coreBuildOptions} attribute
     * @param solution The value of the {@code solution} attribute
     * @param extension The value of the {@code extension} attribute
     *
     * @return An immutable OptimizationConfig instance
     */
    public static <EXT> OptimizationConfig<EXT> of(
            Optional<OptimizationStatus> optimizationStatus,
            Optional<String> id,
            Optional<Long> createdTimeStamp,
            Optional<String> creator,
            Optional<String> ident,
            List<Node> nodes,
            List<Resource> resources,
            List<NodeRelation> nodeRelations,
            List<ElementConnection> elementConnections,
            List<ZoneConnection> zoneConnections,
            Optional<TypeDictionaries> typeDictionaries,
            Optional<OptimizationOptions> optimizationOptions,
            Optional<CoreBuildOptions> coreBuildOptions,
            Optional<Solution> solution,
            Optional<EXT> extension)
    {
        return of(
                optimizationStatus,
                id,
                createdTimeStamp,
                creator,
                ident,
                (Iterable<? extends Node>) nodes,
                (Iterable<? extends Resource>) resources,
                (Iterable<? extends NodeRelation>) nodeRelations,
                (Iterable<? extends ElementConnection>) elementConnections,
                (Iterable<? extends ZoneConnection>) zoneConnections,
                typeDictionaries,
                optimizationOptions,
                coreBuildOptions,
                solution,
                extension);
    }

    /**
     * Construct a new immutable {@code OptimizationConfig} instance.
     *
     * @param <EXT> A generic extension that has to be of a json-deserializable type.
     * @param optimizationStatus The value of the {@code optimizationStatus} attribute
     * @param id The value of the {@code id} attribute
     * @param createdTimeStamp The value of the {@code createdTimeStamp} attribute
     * @param creator The value of the {@code creator} attribute
     * @param ident The value of the {@code ident} attribute
     * @param nodes The value of the {@code nodes} attribute
     * @param resources The value of the {@code resources} attribute
     * @param nodeRelations The value of the {@code nodeRelations} attribute
     * @param elementConnections The value of the {@code elementConnections} attribute
     * @param zoneConnections The value of the {@code zoneConnections} attribute
     * @param typeDictionaries The value of the {@code typeDictionaries} attribute
     * @param optimizationOptions The value of the {@code optimizationOptions} attribute
     * @param coreBuildOptions The value of the {@code coreBuildOptions} attribute
     * @param solution The value of the {@code solution} attribute
     * @param extension The value of the {@code extension} attribute
     *
     * @return An immutable OptimizationConfig instance
     */
    public static <EXT> OptimizationConfig<EXT> of(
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
            Optional<? extends EXT> extension)
    {
        return validate(new OptimizationConfig<>(
                optimizationStatus,
                id,
                createdTimeStamp,
                creator,
                ident,
                nodes,
                resources,
                nodeRelations,
                elementConnections,
                zoneConnections,
                typeDictionaries,
                optimizationOptions,
                coreBuildOptions,
                solution,
                extension));
    }

    /**
     * Runs the consistency check of the given instance and returns it.
     */
    private static <U> OptimizationConfig<U> validate(OptimizationConfig<U> instance)
    {
        instance.check();

        return instance;
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param <EXT> A generic extension that has to be of a json-deserializable type.
     * @param instance The instance to copy
     *
     * @return A copied immutable OptimizationConfig instance
     */
    public static <EXT> OptimizationConfig<EXT> copyOf(AbstractOptimizationConfig<EXT> instance)
    {
        if (instance instanceof OptimizationConfig<?>)
        {
            return (OptimizationConfig<EXT>) instance;
        }

        return OptimizationConfig.<EXT>builder()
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
     * Creates a builder for {@link OptimizationConfig OptimizationConfig}.
     * <pre>
     * OptimizationConfig.&lt;EXT&gt;builder()
     *    .optimizationStatus(Optional&lt;? extends com.valtavo.jopt.config.types.OptimizationStatus&gt;) // optional {@link OptimizationConfig#optimizationStatus() optimizationStatus}
     *    .id(Optional&lt;String&gt;) // optional {@link OptimizationConfig#id() id}
     *    .createdTimeStamp(Optional&lt;Long&gt;) // optional {@link OptimizationConfig#createdTimeStamp() createdTimeStamp}
     *    .creator(Optional&lt;String&gt;) // optional {@link OptimizationConfig#creator() creator}
     *    .ident(Optional&lt;String&gt;) // optional {@link OptimizationConfig#ident() ident}
     *    .addNodes|addAllNodes(com.valtavo.jopt.config.types.Node) // {@link OptimizationConfig#nodes() nodes} elements
     *    .addResources|addAllResources(com.valtavo.jopt.config.types.Resource) // {@link OptimizationConfig#resources() resources} elements
     *    .addNodeRelations|addAllNodeRelations(com.valtavo.jopt.config.types.NodeRelation) // {@link OptimizationConfig#nodeRelations() nodeRelations} elements
     *    .addElementConnections|addAllElementConnections(com.valtavo.jopt.config.types.ElementConnection) // {@link OptimizationConfig#elementConnections() elementConnections} elements
     *    .addZoneConnections|addAllZoneConnections(com.valtavo.jopt.member.unit.zonemanager.ZoneConnection) // {@link OptimizationConfig#zoneConnections() zoneConnections} elements
     *    .typeDictionaries(Optional&lt;? extends com.valtavo.jopt.config.types.TypeDictionaries&gt;) // optional {@link OptimizationConfig#typeDictionaries() typeDictionaries}
     *    .optimizationOptions(Optional&lt;? extends com.valtavo.jopt.config.types.OptimizationOptions&gt;) // optional {@link OptimizationConfig#optimizationOptions() optimizationOptions}
     *    .coreBuildOptions(Optional&lt;? extends com.valtavo.jopt.config.types.CoreBuildOptions&gt;) // optional {@link OptimizationConfig#coreBuildOptions() coreBuildOptions}
     *    .solution(Optional&lt;? extends com.valtavo.jopt.config.types.Solution&gt;) // optional {@link OptimizationConfig#solution() solution}
     *    .extension(Optional&lt;? extends EXT&gt;) // optional {@link OptimizationConfig#extension() extension}
     *    .build();
     * </pre>
     *
     * @param <EXT> A generic extension that has to be of a json-deserializable type.
     *
     * @return A new OptimizationConfig builder
     */
    public static <EXT> OptimizationConfig.Builder<EXT> builder()
    {
        return new OptimizationConfig.Builder<>();
    }


    /**
     * Lazily computes the derived maps from the superclass and detects initialization cycles.
     */
    @Generated(from = "AbstractOptimizationConfig", generator = "Immutables")
    private final class InitShim
    {
        private byte resourcesMapBuildStage = STAGE_UNINITIALIZED;
        private ImmutableMap<String, Resource> resourcesMap;
        private byte nodesMapBuildStage = STAGE_UNINITIALIZED;
        private ImmutableMap<String, Node> nodesMap;

        ImmutableMap<String, Resource> resourcesMap()
        {
            if (resourcesMapBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (resourcesMapBuildStage == STAGE_UNINITIALIZED)
            {
                resourcesMapBuildStage = STAGE_INITIALIZING;
                this.resourcesMap = Objects.requireNonNull(OptimizationConfig.super.resourcesMap(), "resourcesMap");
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
                this.nodesMap = Objects.requireNonNull(OptimizationConfig.super.nodesMap(), "nodesMap");
                nodesMapBuildStage = STAGE_INITIALIZED;
            }
            return this.nodesMap;
        }

        private String formatInitCycleMessage()
        {
            List<String> attributes = new ArrayList<>();
            if (resourcesMapBuildStage == STAGE_INITIALIZING) attributes.add("resourcesMap");
            if (nodesMapBuildStage == STAGE_INITIALIZING) attributes.add("nodesMap");
            return "Cannot build OptimizationConfig, attribute initializers form cycle " + attributes;
        }
    }


    /**
     * Deserialization holder used by Jackson; records which attributes were present for {@link #fromJson(Json)}.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig", generator = "Immutables")
    static final class Json<EXT> extends AbstractOptimizationConfig<EXT>
    {
        @JsonIgnore @Nullable Optional<OptimizationStatus> _optimizationStatus = Optional.empty();
        @JsonIgnore           boolean optimizationStatusIsSet;

        @JsonIgnore @Nullable Optional<String> _id = Optional.empty();
        @JsonIgnore           boolean idIsSet;

        @JsonIgnore @Nullable Optional<Long> _createdTimeStamp = Optional.empty();
        @JsonIgnore           boolean createdTimeStampIsSet;

        @JsonIgnore @Nullable Optional<String> _creator = Optional.empty();
        @JsonIgnore           boolean creatorIsSet;

        @JsonIgnore @Nullable Optional<String> _ident = Optional.empty();
        @JsonIgnore           boolean identIsSet;

        @JsonIgnore @Nullable List<Node> _nodes = ImmutableList.of();

        @JsonIgnore @Nullable List<Resource> _resources = ImmutableList.of();

        @JsonIgnore @Nullable List<NodeRelation> _nodeRelations = ImmutableList.of();

        @JsonIgnore @Nullable List<ElementConnection> _elementConnections = ImmutableList.of();

        @JsonIgnore @Nullable List<ZoneConnection> _zoneConnections = ImmutableList.of();

        @JsonIgnore @Nullable Optional<TypeDictionaries> _typeDictionaries = Optional.empty();
        @JsonIgnore           boolean typeDictionariesIsSet;

        @JsonIgnore @Nullable Optional<OptimizationOptions> _optimizationOptions = Optional.empty();
        @JsonIgnore           boolean optimizationOptionsIsSet;

        @JsonIgnore @Nullable Optional<CoreBuildOptions> _coreBuildOptions = Optional.empty();
        @JsonIgnore           boolean coreBuildOptionsIsSet;

        @JsonIgnore @Nullable Optional<Solution> _solution = Optional.empty();
        @JsonIgnore           boolean solutionIsSet;

        @JsonIgnore @Nullable Optional<EXT> _extension = Optional.empty();
        @JsonIgnore           boolean extensionIsSet;

        @JsonProperty("optimizationStatus")
        @Schema(name = "optimizationStatus", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "The lifecycle status of this optimization run. Populated by the optimizer upon completion"
                        + " or failure. Contains a status tag (SUCCESS_WITH_SOLUTION, SUCCESS_WITHOUT_SOLUTION, ERROR, UNKNOWN),"
                        + " a human-readable description, and an error message if applicable."
                        + " Not present in the input — returned exclusively in result snapshots.")
        public void setOptimizationStatus(Optional<OptimizationStatus> optimizationStatus)
        {
            this._optimizationStatus = optimizationStatus;
            this.optimizationStatusIsSet = null != optimizationStatus;
        }

        @JsonProperty("id")
        @Schema(name = "id", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                example = "626ba175a9d4fa6d6beec158",
                description = "A system-generated unique identifier assigned by the persistence layer"
                        + " (e.g. MongoDB ObjectId). This field is read-only and will be populated automatically"
                        + " when the optimization snapshot is stored in the database. Clients may use this value"
                        + " together with the creator field to retrieve or reference a specific persisted snapshot.")
        public void setId(Optional<String> id)
        {
            this._id = id;
            this.idIsSet = null != id;
        }

        @JsonProperty("createdTimeStamp")
        @Schema(name = "createdTimeStamp", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "An epoch-millisecond timestamp recording when this optimization snapshot was created."
                        + " Populated automatically by the server at persistence time. Used for chronological ordering"
                        + " and expiry management Do not set this field in the input — it will be overwritten.")
        public void setCreatedTimeStamp(Optional<Long> createdTimeStamp)
        {
            this._createdTimeStamp = createdTimeStamp;
            this.createdTimeStampIsSet = null != createdTimeStamp;
        }

        @JsonProperty("creator")
        @Schema(name = "creator", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                example = "11aa65b13c2a6d34f8727e82e403ce869e3bba1d35c45c595e8cc5ce5e74e57a",
                description = "A tenant-scoped identifier for the entity that submitted this optimization."
                        + " Typically derived as a SHA-256 hash of the creator name supplied in the request's creatorSetting."
                        + " Used as the primary scoping key for database queries — all persistence read operations require the creator to match,"
                        + " ensuring tenant isolation in multi-tenant deployments."
                        + " Populated automatically by the server; do not set this field in the input.")
        public void setCreator(Optional<String> creator)
        {
            this._creator = creator;
            this.creatorIsSet = null != creator;
        }

        @JsonProperty("ident")
        @Schema(name = "ident", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                example = "JOpt-Run-603886271000",
                description = "A user-defined, human-readable label for this optimization run."
                        + " Useful for distinguishing runs in database queries and audit logs (e.g. 'Weekly-Route-Plan-CW42' or 'NightShift-Berlin')."
                        + " If not provided, the server generates a default identifier based on a timestamp."
                        + " Note: this field is stored as unencrypted metadata even when payload encryption is enabled"
                        + " — avoid embedding sensitive business information.")
        public void setIdent(Optional<String> ident)
        {
            this._ident = ident;
            this.identIsSet = null != ident;
        }

        @JsonProperty("nodes")
        @Schema(name = "nodes", requiredMode = Schema.RequiredMode.REQUIRED,
                description = "The list of nodes (work items, customer locations, or events) to be scheduled and assigned to resources."
                        + " Each node defines a geographic or event-based location, one or more opening-hour windows,"
                        + " a required visit duration, and optional constraints (skill requirements, resource bindings, priority, pickup-and-delivery loads)."
                        + " Every node id must be globally unique across all nodes and resources in this configuration.")
        public void setNodes(List<Node> nodes)
        {
            this._nodes = nodes;
        }

        @JsonProperty("resources")
        @Schema(name = "resources", requiredMode = Schema.RequiredMode.REQUIRED,
                description = "The list of resources (vehicles, drivers, technicians, or other mobile agents) available to visit the defined nodes."
                        + " Each resource specifies a home position, one or more working-hour windows, maximum working time and distance constraints,"
                        + " optional qualifications (skills), an optional alternate destination, and overnight-stay policies."
                        + " Resource ids must be globally unique across all elements.")
        public void setResources(List<Resource> resources)
        {
            this._resources = resources;
        }

        @JsonProperty("nodeRelations")
        @Schema(name = "nodeRelations", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "The list of inter-node relations that impose ordering or co-assignment constraints between nodes."
                        + " Supported relation types include SAME_ROUTE (nodes must be on the same route),"
                        + " SAME_VISITOR (nodes must be served by the same resource),"
                        + " DIFFERENT_ROUTE (nodes must not share a route),"
                        + " and relative time-window relations that enforce temporal precedence (e.g. node A must be visited before node B within a defined time gap).")
        public void setNodeRelations(List<NodeRelation> nodeRelations)
        {
            this._nodeRelations = nodeRelations;
        }

        @JsonProperty("elementConnections")
        @Schema(name = "elementConnections", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "Pre-computed pairwise connections between elements (nodes and resources)."
                        + " Each connection specifies the travel distance and time between a source and a target element,"
                        + " optionally including time-dependent traffic profiles via connectionByTime."
                        + " If connections are not provided, the optimizer falls back to a Haversine-based distance approximation"
                        + " or a configured backup connector. Providing accurate connections significantly improves solution quality."
                        + " In persisted results, this list may be omitted to conserve storage (controlled via saveConnections).")
        public void setElementConnections(List<ElementConnection> elementConnections)
        {
            this._elementConnections = elementConnections;
        }

        @JsonProperty("zoneConnections")
        @Schema(name = "zoneConnections", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "Zone connections define penalties or restrictions for crossing geographic zone boundaries"
                        + " (e.g. bridge tolls, tunnel crossings, or administrative borders)."
                        + " Each ZoneConnection specifies a pair of zone numbers and an associated crossing cost."
                        + " When a route transitions between zones, the optimizer accumulates these costs,"
                        + " which discourages unnecessary zone crossings and promotes geographically cohesive routes.")
        public void setZoneConnections(List<ZoneConnection> zoneConnections)
        {
            this._zoneConnections = zoneConnections;
        }

        @JsonProperty("typeDictionaries")
        @Schema(name = "typeDictionaries", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "Optional lookup dictionaries that map integer-based type identifiers to human-readable type names."
                        + " Used in conjunction with BitType qualifications and constraints to translate compact bitset representations"
                        + " into meaningful skill or category labels for reporting and debugging purposes.")
        public void setTypeDictionaries(Optional<TypeDictionaries> typeDictionaries)
        {
            this._typeDictionaries = typeDictionaries;
            this.typeDictionariesIsSet = null != typeDictionaries;
        }

        @JsonProperty("optimizationOptions")
        @Schema(name = "optimizationOptions", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "Runtime configuration for the optimization engine. Contains a key-value property map"
                        + " that controls solver behavior — including iteration counts, algorithm weights, CPU core allocation,"
                        + " cost function tuning, and convergence criteria. Additionally, an optional optimizationSchemeOptions"
                        + " object can specify the exact construction and heuristic algorithm pipeline to execute."
                        + " If omitted, the optimizer uses its built-in defaults.")
        public void setOptimizationOptions(Optional<OptimizationOptions> optimizationOptions)
        {
            this._optimizationOptions = optimizationOptions;
            this.optimizationOptionsIsSet = null != optimizationOptions;
        }

        @JsonProperty("coreBuildOptions")
        @Schema(name = "coreBuildOptions", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "Read-only metadata populated by the JOpt core library after an optimization run."
                        + " Contains build properties such as the core library version, build timestamp, and Java runtime version."
                        + " Useful for diagnostics, reproducibility audits, and support-ready bug reports."
                        + " Do not set this field in the input — it is output-only.")
        public void setCoreBuildOptions(Optional<CoreBuildOptions> coreBuildOptions)
        {
            this._coreBuildOptions = coreBuildOptions;
            this.coreBuildOptionsIsSet = null != coreBuildOptions;
        }

        @JsonProperty("solution")
        @Schema(name = "solution", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "The optimization solution. In a result snapshot, this contains the computed route assignments,"
                        + " scheduling details per node, violation reports, and summary headers (cost, distance, time)."
                        + " When provided as input (warm start), the optimizer uses this solution as its initial starting point"
                        + " and attempts to improve upon it. This enables incremental re-optimization, manual plan adjustments,"
                        + " and 'continue where we left off' workflows. If omitted in the input, the optimizer constructs"
                        + " a solution from scratch using its construction heuristic.")
        public void setSolution(Optional<Solution> solution)
        {
            this._solution = solution;
            this.solutionIsSet = null != solution;
        }

        @JsonProperty("extension")
        @Schema(name = "extension", requiredMode = Schema.RequiredMode.NOT_REQUIRED,
                description = "A generic extension object that carries environment-specific configuration"
                        + " outside the core optimization model. In the REST/Docker variant (where EXT = JSONConfig),"
                        + " this typically includes: the license key setting (keySetting), persistence settings for Fire-and-Forget mode"
                        + " (persistenceSetting with MongoDB configuration, encryption secrets, stream persistence strategies,"
                        + " and TTL expiry), a creator setting for tenant identification, and a timeout duration."
                        + " The extension is stripped of sensitive fields (e.g. keySetting) before the result is persisted to the database.")
        public void setExtension(Optional<EXT> extension)
        {
            this._extension = extension;
            this.extensionIsSet = null != extension;
        }

        @Override public Optional<OptimizationStatus>                    optimizationStatus()  { throw new UnsupportedOperationException(); }
        @Override public Optional<String>                                id()                  { throw new UnsupportedOperationException(); }
        @Override public Optional<Long>                                  createdTimeStamp()    { throw new UnsupportedOperationException(); }
        @Override public Optional<String>                                creator()             { throw new UnsupportedOperationException(); }
        @Override public Optional<String>                                ident()               { throw new UnsupportedOperationException(); }
        @Override public List<Node>                                      nodes()               { throw new UnsupportedOperationException(); }
        @Override public List<Resource>                                  resources()           { throw new UnsupportedOperationException(); }
        @Override public List<NodeRelation>                              nodeRelations()       { throw new UnsupportedOperationException(); }
        @Override public List<ElementConnection>                         elementConnections()  { throw new UnsupportedOperationException(); }
        @Override public List<ZoneConnection>                            zoneConnections()     { throw new UnsupportedOperationException(); }
        @Override public Optional<TypeDictionaries>                      typeDictionaries()    { throw new UnsupportedOperationException(); }
        @Override public Optional<OptimizationOptions>                   optimizationOptions() { throw new UnsupportedOperationException(); }
        @Override public Optional<CoreBuildOptions>                      coreBuildOptions()    { throw new UnsupportedOperationException(); }
        @Override public Optional<Solution>                              solution()            { throw new UnsupportedOperationException(); }
        @Override public Optional<EXT>                                   extension()           { throw new UnsupportedOperationException(); }
        @Override public @JsonIgnore ImmutableMap<String, Resource>      resourcesMap()        { throw new UnsupportedOperationException(); }
        @Override public @JsonIgnore ImmutableMap<String, Node>          nodesMap()            { throw new UnsupportedOperationException(); }
    }


    /**
     * Builds instances of type {@link OptimizationConfig OptimizationConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     *
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     *
     * @param <EXT> A generic extension that has to be of a json-deserializable type.
     */
    @Generated(from = "AbstractOptimizationConfig", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder<EXT>
    {
        private static final long OPT_BIT_OPTIMIZATION_STATUS      = 0x1L;
        private static final long OPT_BIT_ID                       = 0x2L;
        private static final long OPT_BIT_CREATED_TIME_STAMP       = 0x4L;
        private static final long OPT_BIT_CREATOR                  = 0x8L;
        private static final long OPT_BIT_IDENT                    = 0x10L;
        private static final long OPT_BIT_TYPE_DICTIONARIES        = 0x20L;
        private static final long OPT_BIT_OPTIMIZATION_OPTIONS     = 0x40L;
        private static final long OPT_BIT_CORE_BUILD_OPTIONS       = 0x80L;
        private static final long OPT_BIT_SOLUTION                 = 0x100L;
        private static final long OPT_BIT_EXTENSION                = 0x200L;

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
        private @Nullable EXT extension;

        private Builder()
        {
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#optimizationStatus() optimizationStatus} attribute.
         * @param optimizationStatus The value for optimizationStatus 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> optimizationStatus(OptimizationStatus optimizationStatus)
        {
            checkNotIsSet(optimizationStatusIsSet(), "optimizationStatus");
            this.optimizationStatus = Objects.requireNonNull(optimizationStatus, "optimizationStatus");
            this.optBits |= OPT_BIT_OPTIMIZATION_STATUS;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#optimizationStatus() optimizationStatus} to optimizationStatus.
         * @param optimizationStatus The value for optimizationStatus
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("optimizationStatus")
        @CanIgnoreReturnValue
        public final Builder<EXT> optimizationStatus(Optional<? extends OptimizationStatus> optimizationStatus)
        {
            checkNotIsSet(optimizationStatusIsSet(), "optimizationStatus");
            this.optimizationStatus = optimizationStatus.orElse(null);
            this.optBits |= OPT_BIT_OPTIMIZATION_STATUS;
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#id() id} attribute.
         * @param id The value for id 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> id(String id)
        {
            checkNotIsSet(idIsSet(), "id");
            this.id = Objects.requireNonNull(id, "id");
            this.optBits |= OPT_BIT_ID;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#id() id} to id.
         * @param id The value for id
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        @CanIgnoreReturnValue
        public final Builder<EXT> id(Optional<String> id)
        {
            checkNotIsSet(idIsSet(), "id");
            this.id = id.orElse(null);
            this.optBits |= OPT_BIT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#createdTimeStamp() createdTimeStamp} attribute.
         * @param createdTimeStamp The value for createdTimeStamp 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> createdTimeStamp(long createdTimeStamp)
        {
            checkNotIsSet(createdTimeStampIsSet(), "createdTimeStamp");
            this.createdTimeStamp = createdTimeStamp;
            this.optBits |= OPT_BIT_CREATED_TIME_STAMP;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#createdTimeStamp() createdTimeStamp} to createdTimeStamp.
         * @param createdTimeStamp The value for createdTimeStamp
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("createdTimeStamp")
        @CanIgnoreReturnValue
        public final Builder<EXT> createdTimeStamp(Optional<Long> createdTimeStamp)
        {
            checkNotIsSet(createdTimeStampIsSet(), "createdTimeStamp");
            this.createdTimeStamp = createdTimeStamp.orElse(null);
            this.optBits |= OPT_BIT_CREATED_TIME_STAMP;
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#creator() creator} attribute.
         * @param creator The value for creator 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> creator(String creator)
        {
            checkNotIsSet(creatorIsSet(), "creator");
            this.creator = Objects.requireNonNull(creator, "creator");
            this.optBits |= OPT_BIT_CREATOR;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#creator() creator} to creator.
         * @param creator The value for creator
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("creator")
        @CanIgnoreReturnValue
        public final Builder<EXT> creator(Optional<String> creator)
        {
            checkNotIsSet(creatorIsSet(), "creator");
            this.creator = creator.orElse(null);
            this.optBits |= OPT_BIT_CREATOR;
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#ident() ident} attribute.
         * @param ident The value for ident 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> ident(String ident)
        {
            checkNotIsSet(identIsSet(), "ident");
            this.ident = Objects.requireNonNull(ident, "ident");
            this.optBits |= OPT_BIT_IDENT;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#ident() ident} to ident.
         * @param ident The value for ident
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("ident")
        @CanIgnoreReturnValue
        public final Builder<EXT> ident(Optional<String> ident)
        {
            checkNotIsSet(identIsSet(), "ident");
            this.ident = ident.orElse(null);
            this.optBits |= OPT_BIT_IDENT;
            return this;
        }

        /**
         * Adds one element to {@link OptimizationConfig#nodes() nodes} list.
         * @param element A nodes element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addNodes(Node element)
        {
            this.nodes.add(element);
            return this;
        }

        /**
         * Adds elements to {@link OptimizationConfig#nodes() nodes} list.
         * @param elements An array of nodes elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addNodes(Node... elements)
        {
            this.nodes.add(elements);
            return this;
        }


        /**
         * Adds all elements to {@link OptimizationConfig#nodes() nodes} list.
         * @param elements An iterable of nodes elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("nodes")
        @CanIgnoreReturnValue
        public final Builder<EXT> addAllNodes(Iterable<? extends Node> elements)
        {
            this.nodes.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link OptimizationConfig#resources() resources} list.
         * @param element A resources element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addResources(Resource element)
        {
            this.resources.add(element);
            return this;
        }

        /**
         * Adds elements to {@link OptimizationConfig#resources() resources} list.
         * @param elements An array of resources elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addResources(Resource... elements)
        {
            this.resources.add(elements);
            return this;
        }


        /**
         * Adds all elements to {@link OptimizationConfig#resources() resources} list.
         * @param elements An iterable of resources elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("resources")
        @CanIgnoreReturnValue
        public final Builder<EXT> addAllResources(Iterable<? extends Resource> elements)
        {
            this.resources.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link OptimizationConfig#nodeRelations() nodeRelations} list.
         * @param element A nodeRelations element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addNodeRelations(NodeRelation element)
        {
            this.nodeRelations.add(element);
            return this;
        }

        /**
         * Adds elements to {@link OptimizationConfig#nodeRelations() nodeRelations} list.
         * @param elements An array of nodeRelations elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addNodeRelations(NodeRelation... elements)
        {
            this.nodeRelations.add(elements);
            return this;
        }


        /**
         * Adds all elements to {@link OptimizationConfig#nodeRelations() nodeRelations} list.
         * @param elements An iterable of nodeRelations elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("nodeRelations")
        @CanIgnoreReturnValue
        public final Builder<EXT> addAllNodeRelations(Iterable<? extends NodeRelation> elements)
        {
            this.nodeRelations.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link OptimizationConfig#elementConnections() elementConnections} list.
         * @param element A elementConnections element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addElementConnections(ElementConnection element)
        {
            this.elementConnections.add(element);
            return this;
        }

        /**
         * Adds elements to {@link OptimizationConfig#elementConnections() elementConnections} list.
         * @param elements An array of elementConnections elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addElementConnections(ElementConnection... elements)
        {
            this.elementConnections.add(elements);
            return this;
        }


        /**
         * Adds all elements to {@link OptimizationConfig#elementConnections() elementConnections} list.
         * @param elements An iterable of elementConnections elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("elementConnections")
        @CanIgnoreReturnValue
        public final Builder<EXT> addAllElementConnections(Iterable<? extends ElementConnection> elements)
        {
            this.elementConnections.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link OptimizationConfig#zoneConnections() zoneConnections} list.
         * @param element A zoneConnections element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addZoneConnections(ZoneConnection element)
        {
            this.zoneConnections.add(element);
            return this;
        }

        /**
         * Adds elements to {@link OptimizationConfig#zoneConnections() zoneConnections} list.
         * @param elements An array of zoneConnections elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> addZoneConnections(ZoneConnection... elements)
        {
            this.zoneConnections.add(elements);
            return this;
        }


        /**
         * Adds all elements to {@link OptimizationConfig#zoneConnections() zoneConnections} list.
         * @param elements An iterable of zoneConnections elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("zoneConnections")
        @CanIgnoreReturnValue
        public final Builder<EXT> addAllZoneConnections(Iterable<? extends ZoneConnection> elements)
        {
            this.zoneConnections.addAll(elements);
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#typeDictionaries() typeDictionaries} attribute.
         * @param typeDictionaries The value for typeDictionaries 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> typeDictionaries(TypeDictionaries typeDictionaries)
        {
            checkNotIsSet(typeDictionariesIsSet(), "typeDictionaries");
            this.typeDictionaries = Objects.requireNonNull(typeDictionaries, "typeDictionaries");
            this.optBits |= OPT_BIT_TYPE_DICTIONARIES;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#typeDictionaries() typeDictionaries} to typeDictionaries.
         * @param typeDictionaries The value for typeDictionaries
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typeDictionaries")
        @CanIgnoreReturnValue
        public final Builder<EXT> typeDictionaries(Optional<? extends TypeDictionaries> typeDictionaries)
        {
            checkNotIsSet(typeDictionariesIsSet(), "typeDictionaries");
            this.typeDictionaries = typeDictionaries.orElse(null);
            this.optBits |= OPT_BIT_TYPE_DICTIONARIES;
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#optimizationOptions() optimizationOptions} attribute.
         * @param optimizationOptions The value for optimizationOptions 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> optimizationOptions(OptimizationOptions optimizationOptions)
        {
            checkNotIsSet(optimizationOptionsIsSet(), "optimizationOptions");
            this.optimizationOptions = Objects.requireNonNull(optimizationOptions, "optimizationOptions");
            this.optBits |= OPT_BIT_OPTIMIZATION_OPTIONS;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#optimizationOptions() optimizationOptions} to optimizationOptions.
         * @param optimizationOptions The value for optimizationOptions
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("optimizationOptions")
        @CanIgnoreReturnValue
        public final Builder<EXT> optimizationOptions(Optional<? extends OptimizationOptions> optimizationOptions)
        {
            checkNotIsSet(optimizationOptionsIsSet(), "optimizationOptions");
            this.optimizationOptions = optimizationOptions.orElse(null);
            this.optBits |= OPT_BIT_OPTIMIZATION_OPTIONS;
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#coreBuildOptions() coreBuildOptions} attribute.
         * @param coreBuildOptions The value for coreBuildOptions 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> coreBuildOptions(CoreBuildOptions coreBuildOptions)
        {
            checkNotIsSet(coreBuildOptionsIsSet(), "coreBuildOptions");
            this.coreBuildOptions = Objects.requireNonNull(coreBuildOptions, "coreBuildOptions");
            this.optBits |= OPT_BIT_CORE_BUILD_OPTIONS;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#coreBuildOptions() coreBuildOptions} to coreBuildOptions.
         * @param coreBuildOptions The value for coreBuildOptions
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("coreBuildOptions")
        @CanIgnoreReturnValue
        public final Builder<EXT> coreBuildOptions(Optional<? extends CoreBuildOptions> coreBuildOptions)
        {
            checkNotIsSet(coreBuildOptionsIsSet(), "coreBuildOptions");
            this.coreBuildOptions = coreBuildOptions.orElse(null);
            this.optBits |= OPT_BIT_CORE_BUILD_OPTIONS;
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#solution() solution} attribute.
         * @param solution The value for solution 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> solution(Solution solution)
        {
            checkNotIsSet(solutionIsSet(), "solution");
            this.solution = Objects.requireNonNull(solution, "solution");
            this.optBits |= OPT_BIT_SOLUTION;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#solution() solution} to solution.
         * @param solution The value for solution
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("solution")
        @CanIgnoreReturnValue
        public final Builder<EXT> solution(Optional<? extends Solution> solution)
        {
            checkNotIsSet(solutionIsSet(), "solution");
            this.solution = solution.orElse(null);
            this.optBits |= OPT_BIT_SOLUTION;
            return this;
        }

        /**
         * Initializes the value for the {@link OptimizationConfig#extension() extension} attribute.
         * @param extension The value for extension 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder<EXT> extension(EXT extension)
        {
            checkNotIsSet(extensionIsSet(), "extension");
            this.extension = Objects.requireNonNull(extension, "extension");
            this.optBits |= OPT_BIT_EXTENSION;
            return this;
        }

        /**
         * Initializes the optional value {@link OptimizationConfig#extension() extension} to extension.
         * @param extension The value for extension
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("extension")
        @CanIgnoreReturnValue
        public final Builder<EXT> extension(Optional<? extends EXT> extension)
        {
            checkNotIsSet(extensionIsSet(), "extension");
            this.extension = extension.orElse(null);
            this.optBits |= OPT_BIT_EXTENSION;
            return this;
        }

        /**
         * Builds a new {@link OptimizationConfig OptimizationConfig}.
         * @return An immutable instance of OptimizationConfig
         */
        public OptimizationConfig<EXT> build()
        {
            return validate(new OptimizationConfig<>(null, 
                    optimizationStatus,
                    id,
                    createdTimeStamp,
                    creator,
                    ident,
                    nodes.build(),
                    resources.build(),
                    nodeRelations.build(),
                    elementConnections.build(),
                    zoneConnections.build(),
                    typeDictionaries,
                    optimizationOptions,
                    coreBuildOptions,
                    solution,
                    extension));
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
            if (isSet) throw new IllegalStateException("Builder of OptimizationConfig is strict, attribute is already set: ".concat(name));
        }
    }
}

package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.condition.node.MagnetoNodeConstraint.NodeOrder;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * MagnetoNode is a soft constraint (it can be violated) that defines a positive or negative preference for the nodes assigned to one route. The MagnetoNode attracts or repels defined nodes (given node ids) to or from the route.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("MagnetoNode")
@io.swagger.v3.oas.annotations.media.Schema(name = "MagnetoNodeConstraint", description = "A node-to-node soft constraint that creates magnetic attraction or repulsion between nodes. In attraction mode, the optimizer prefers placing the listed nodes on the same route. In repulsion mode, it prefers separating them. Supports ordering preferences (front/back of route).")
@org.immutables.value.Generated(
		from = "AbstractOptimizationConfig.AbstractMagnetoNodeConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class MagnetoNodeConstraint
		extends
		AbstractOptimizationConfig.AbstractMagnetoNodeConstraint {
	private final ImmutableList<String> nodeMagnetIds;
	private final boolean isAttractingMagnet;
	private final NodeOrder order;
	private final String typeName;

	private MagnetoNodeConstraint(Iterable<String> nodeMagnetIds,
			boolean isAttractingMagnet, NodeOrder order) {
		this.nodeMagnetIds = ImmutableList.copyOf(nodeMagnetIds);
		this.isAttractingMagnet = isAttractingMagnet;
		this.order = Objects.requireNonNull(order, "order");
		this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
	}

	private MagnetoNodeConstraint(MagnetoNodeConstraint.Builder builder) {
		this.nodeMagnetIds = builder.nodeMagnetIds.build();
		this.isAttractingMagnet = builder.isAttractingMagnet;
		this.order = builder.order;
		this.typeName = builder.typeNameIsSet()
				? builder.typeName
				: Objects.requireNonNull(super.typeName(), "typeName");
	}

	private MagnetoNodeConstraint(ImmutableList<String> nodeMagnetIds,
			boolean isAttractingMagnet, NodeOrder order, String typeName) {
		this.nodeMagnetIds = nodeMagnetIds;
		this.isAttractingMagnet = isAttractingMagnet;
		this.order = order;
		this.typeName = typeName;
	}

	/**
	 * A list of user-provided node-magntet-ids.
	 * Attraction Mode: A node holding this constraints attracts nodes (defined via ids) to share the same route.
	 * Repulsive mode: A node holding this constraints repels nodes (defined via ids).
	 * 
	 * @return The value of the {@code nodeMagnetIds} attribute
	 */
	@JsonProperty("nodeMagnetIds")
	@io.swagger.v3.oas.annotations.media.Schema(
			description = "A list of user-provided node-magntet-ids. Attraction Mode: A node holding this constraints attracts nodes (defined via ids) to share the same route. Repulsive mode: A node holding this constraints repels nodes (defined via ids).",
			name = "nodeMagnetIds",
			requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
	@Override
	public ImmutableList<String> nodeMagnetIds() {
		return nodeMagnetIds;
	}

	/**
	 * True: Attracting nodes
	 * False: Repel nodes
	 * 
	 * @return The value of the {@code isAttractingMagnet} attribute
	 */
	@JsonProperty(value = "isAttractingMagnet", required = true)
	@io.swagger.v3.oas.annotations.media.Schema(
			description = "True: Attracting nodes. False: Repel nodes.",
			name = "isAttractingMagnet",
			requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
	@Override
	public boolean isAttractingMagnet() {
		return isAttractingMagnet;
	}

	/**
	 * The desired order. For example, if desired node order is front, the node carrying the constraint is ideally in front of the other nodes defined in {@code nodeMagnetIds}.
	 * 
	 * @return The value of the {@code order} attribute
	 */
	@JsonProperty(value = "order", required = true)
	@io.swagger.v3.oas.annotations.media.Schema(
			description = "The desired order. For example, if desired node order is front, the node carrying the constraint is ideally in front of the other nodes defined in nodeMagnetIds.",
			name = "order",
			requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
	@Override
	public NodeOrder order() {
		return order;
	}

	/**
	 * The typeName of the object
	 * 
	 * @return The value of the {@code typeName} attribute
	 */
	@io.swagger.v3.oas.annotations.media.Schema(
			description = "The typeName of the object",
			name = "typeName",
			requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
			defaultValue = "MagnetoNode",
			example = "MagnetoNode")
	@JsonProperty("typeName")
	@Override
	public String typeName() {
		return typeName;
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds}.
	 * @param elements The nodeMagnetIds elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final MagnetoNodeConstraint withNodeMagnetIds(String... elements) {
		ImmutableList<String> newValue = ImmutableList.copyOf(elements);
		return validate(new MagnetoNodeConstraint(
				newValue,
				this.isAttractingMagnet,
				this.order,
				this.typeName));
	}

	/**
	 * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds}.
	 * A shallow reference equality check is used to prevent copying of the same value by
	 * returning {@code this}.
	 * @param elements An iterable of nodeMagnetIds elements to set
	 * @return A modified copy of {@code this} object
	 */
	public final MagnetoNodeConstraint withNodeMagnetIds(Iterable<String> elements) {
		if (this.nodeMagnetIds == elements) return this;
		ImmutableList<String> newValue = ImmutableList.copyOf(elements);
		return validate(new MagnetoNodeConstraint(
				newValue,
				this.isAttractingMagnet,
				this.order,
				this.typeName));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#isAttractingMagnet() isAttractingMagnet} attribute.
	 * A value equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for isAttractingMagnet
	 * @return A modified copy of the {@code this} object
	 */
	public final MagnetoNodeConstraint withIsAttractingMagnet(boolean value) {
		if (this.isAttractingMagnet == value) return this;
		return validate(new MagnetoNodeConstraint(
				this.nodeMagnetIds,
				value,
				this.order,
				this.typeName));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#order() order} attribute.
	 * A shallow reference equality check is used to prevent copying of the same value by
	 * returning {@code this}.
	 * @param value A new value for order
	 * @return A modified copy of {@code this} object
	 */
	public final MagnetoNodeConstraint withOrder(NodeOrder value) {
		NodeOrder newValue = Objects.requireNonNull(value, "order");
		if (this.order == newValue) return this;
		return validate(new MagnetoNodeConstraint(
				this.nodeMagnetIds,
				this.isAttractingMagnet,
				newValue,
				this.typeName));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#typeName() typeName} attribute.
	 * A value equality check is used to prevent copying of the same value by
	 * returning {@code this}.
	 * @param value A new value for typeName
	 * @return A modified copy of {@code this} object
	 */
	public final MagnetoNodeConstraint withTypeName(String value) {
		String newValue = Objects.requireNonNull(value, "typeName");
		if (this.typeName.equals(newValue)) return this;
		return validate(new MagnetoNodeConstraint(
				this.nodeMagnetIds,
				this.isAttractingMagnet,
				this.order,
				newValue));
	}

	/**
	 * This instance is equal to all instances of {@code MagnetoNodeConstraint} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) return true;
		return another instanceof MagnetoNodeConstraint
				&& equalsByValue((MagnetoNodeConstraint) another);
	}

	private boolean equalsByValue(MagnetoNodeConstraint another) {
		return nodeMagnetIds.equals(another.nodeMagnetIds)
				&& isAttractingMagnet == another.isAttractingMagnet
				&& order.equals(another.order)
				&& typeName.equals(another.typeName);
	}

	/**
	 * Computes a hash code from attributes: {@code nodeMagnetIds}, {@code isAttractingMagnet}, {@code order}, {@code typeName}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode() {
		int h = 5381;
		h += (h << 5) + nodeMagnetIds.hashCode();
		h += (h << 5) + Booleans.hashCode(isAttractingMagnet);
		h += (h << 5) + order.hashCode();
		h += (h << 5) + typeName.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper("MagnetoNodeConstraint")
				.omitNullValues()
				.add("nodeMagnetIds", nodeMagnetIds)
				.add("isAttractingMagnet", isAttractingMagnet)
				.add("order", order)
				.add("typeName", typeName)
				.toString();
	}

	/**
	 * Construct a new immutable {@code MagnetoNodeConstraint} instance.
	 * @param nodeMagnetIds The value for the {@code nodeMagnetIds} attribute
	 * @param isAttractingMagnet The value for the {@code isAttractingMagnet} attribute
	 * @param order The value for the {@code order} attribute
	 * @return An immutable MagnetoNodeConstraint instance
	 */
	public static MagnetoNodeConstraint of(List<String> nodeMagnetIds,
			boolean isAttractingMagnet, NodeOrder order) {
		return of((Iterable<String>) nodeMagnetIds, isAttractingMagnet, order);
	}

	/**
	 * Construct a new immutable {@code MagnetoNodeConstraint} instance.
	 * @param nodeMagnetIds The value for the {@code nodeMagnetIds} attribute
	 * @param isAttractingMagnet The value for the {@code isAttractingMagnet} attribute
	 * @param order The value for the {@code order} attribute
	 * @return An immutable MagnetoNodeConstraint instance
	 */
	public static MagnetoNodeConstraint of(Iterable<String> nodeMagnetIds,
			boolean isAttractingMagnet, NodeOrder order) {
		return validate(new MagnetoNodeConstraint(nodeMagnetIds, isAttractingMagnet, order));
	}

	private static MagnetoNodeConstraint validate(MagnetoNodeConstraint instance) {
		instance.check();
		return instance;
	}

	/**
	 * @deprecated Use builder instead.
	 */
	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static MagnetoNodeConstraint fromJson(MagnetoNodeConstraint.Json json) {
		MagnetoNodeConstraint.Builder builder = (MagnetoNodeConstraint.Builder) MagnetoNodeConstraint.builder();
		if (json._nodeMagnetIds != null) {
			builder.addAllNodeMagnetIds(json._nodeMagnetIds);
		}
		if (json.isAttractingMagnetIsSet) {
			builder.isAttractingMagnet(json._isAttractingMagnet);
		}
		if (json._order != null) {
			builder.order(json._order);
		}
		if (json.typeNameIsSet) {
			builder.typeName(json._typeName);
		}
		return builder.build();
	}

	/**
	 * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable MagnetoNodeConstraint instance
	 */
	static MagnetoNodeConstraint copyOf(
			AbstractOptimizationConfig.AbstractMagnetoNodeConstraint instance) {
		if (instance instanceof MagnetoNodeConstraint) {
			return (MagnetoNodeConstraint) instance;
		}
		return ((MagnetoNodeConstraint.Builder) MagnetoNodeConstraint.builder())
				.addAllNodeMagnetIds(instance.nodeMagnetIds())
				.isAttractingMagnet(instance.isAttractingMagnet())
				.order(instance.order())
				.typeName(instance.typeName())
				.build();
	}

	/**
	 * Creates a builder for {@link MagnetoNodeConstraint MagnetoNodeConstraint}.
	 * <pre>
	 * MagnetoNodeConstraint.builder()
	 *    .addNodeMagnetIds|addAllNodeMagnetIds(String) // {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds} elements
	 *    .isAttractingMagnet(boolean) // required {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#isAttractingMagnet() isAttractingMagnet}
	 *    .order(NodeOrder) // required {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#order() order}
	 *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#typeName() typeName}
	 *    .build();
	 * </pre>
	 * @return A new MagnetoNodeConstraint builder
	 */
	public static MagnetoNodeConstraint.IsAttractingMagnetBuildStage builder() {
		return new MagnetoNodeConstraint.Builder();
	}

	/**
	 * @deprecated Holder for Jackson deserialization, consumed by {@link #fromJson(Json)}.
	 */
	@Deprecated
	@JsonDeserialize
	@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
	@org.immutables.value.Generated(
			from = "AbstractOptimizationConfig.AbstractMagnetoNodeConstraint",
			generator = "Immutables")
	static final class Json
			extends AbstractOptimizationConfig.AbstractMagnetoNodeConstraint {
		@JsonIgnore
		@Nullable
		List<String> _nodeMagnetIds = ImmutableList.of();
		@JsonIgnore
		boolean _isAttractingMagnet;
		@JsonIgnore
		boolean isAttractingMagnetIsSet;
		@JsonIgnore
		@Nullable
		NodeOrder _order;
		@JsonIgnore
		@Nullable
		String _typeName;
		@JsonIgnore
		boolean typeNameIsSet;

		@JsonProperty("nodeMagnetIds")
		@io.swagger.v3.oas.annotations.media.Schema(
				description = "A list of user-provided node-magntet-ids. Attraction Mode: A node holding this constraints attracts nodes (defined via ids) to share the same route. Repulsive mode: A node holding this constraints repels nodes (defined via ids).",
				name = "nodeMagnetIds",
				requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
		public void setNodeMagnetIds(List<String> nodeMagnetIds) {
			this._nodeMagnetIds = nodeMagnetIds;
		}

		@JsonProperty(value = "isAttractingMagnet", required = true)
		@io.swagger.v3.oas.annotations.media.Schema(
				description = "True: Attracting nodes. False: Repel nodes.",
				name = "isAttractingMagnet",
				requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
		public void setIsAttractingMagnet(boolean isAttractingMagnet) {
			this._isAttractingMagnet = isAttractingMagnet;
			this.isAttractingMagnetIsSet = true;
		}

		@JsonProperty(value = "order", required = true)
		@io.swagger.v3.oas.annotations.media.Schema(
				description = "The desired order. For example, if desired node order is front, the node carrying the constraint is ideally in front of the other nodes defined in nodeMagnetIds.",
				name = "order",
				requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
		public void setOrder(NodeOrder order) {
			this._order = order;
		}

		@io.swagger.v3.oas.annotations.media.Schema(
				description = "The typeName of the object",
				name = "typeName",
				requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
				defaultValue = "MagnetoNode",
				example = "MagnetoNode")
		@JsonProperty("typeName")
		public void setTypeName(String typeName) {
			this._typeName = typeName;
			this.typeNameIsSet = null != typeName;
		}

		@Override
		public List<String> nodeMagnetIds() {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean isAttractingMagnet() {
			throw new UnsupportedOperationException();
		}

		@Override
		public NodeOrder order() {
			throw new UnsupportedOperationException();
		}

		@Override
		public String typeName() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Builds instances of type {@link MagnetoNodeConstraint MagnetoNodeConstraint}.
	 * Initialize attributes and then invoke the {@link #build()} method to create an
	 * immutable instance.
	 * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
	 * but instead used immediately to create instances.</em>
	 */
	@org.immutables.value.Generated(
			from = "AbstractOptimizationConfig.AbstractMagnetoNodeConstraint",
			generator = "Immutables")
	@NotThreadSafe
	public static final class Builder
			implements
			MagnetoNodeConstraint.BuildFinal,
			MagnetoNodeConstraint.IsAttractingMagnetBuildStage,
			MagnetoNodeConstraint.OrderBuildStage {
		private static final long INIT_BIT_IS_ATTRACTING_MAGNET = 0x1L;
		private static final long INIT_BIT_ORDER = 0x2L;
		private static final long OPT_BIT_TYPE_NAME = 0x1L;
		private long initBits = 0x3L;
		private long optBits;

		private final ImmutableList.Builder<String> nodeMagnetIds = ImmutableList.builder();
		private boolean isAttractingMagnet;
		private @Nullable NodeOrder order;
		private @Nullable String typeName;

		private Builder() {
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds} list.
		 * @param element A nodeMagnetIds element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final MagnetoNodeConstraint.Builder addNodeMagnetIds(String element) {
			this.nodeMagnetIds.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds} list.
		 * @param elements An array of nodeMagnetIds elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final MagnetoNodeConstraint.Builder addNodeMagnetIds(String... elements) {
			this.nodeMagnetIds.add(elements);
			return this;
		}

		/**
		 * Adds all given elements to {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds} list.
		 * @param elements An iterable of nodeMagnetIds elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("nodeMagnetIds")
		@CanIgnoreReturnValue
		public final MagnetoNodeConstraint.Builder addAllNodeMagnetIds(
				Iterable<String> elements) {
			this.nodeMagnetIds.addAll(elements);
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#isAttractingMagnet() isAttractingMagnet} attribute.
		 * @param isAttractingMagnet The value for isAttractingMagnet 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty(value = "isAttractingMagnet", required = true)
		@CanIgnoreReturnValue
		public final MagnetoNodeConstraint.Builder isAttractingMagnet(boolean isAttractingMagnet) {
			checkNotIsSet(isAttractingMagnetIsSet(), "isAttractingMagnet");
			this.isAttractingMagnet = isAttractingMagnet;
			this.initBits &= ~INIT_BIT_IS_ATTRACTING_MAGNET;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#order() order} attribute.
		 * @param order The value for order 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty(value = "order", required = true)
		@CanIgnoreReturnValue
		public final MagnetoNodeConstraint.Builder order(NodeOrder order) {
			checkNotIsSet(orderIsSet(), "order");
			this.order = Objects.requireNonNull(order, "order");
			this.initBits &= ~INIT_BIT_ORDER;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#typeName() typeName} attribute.
		 * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#typeName() typeName}.
		 * @param typeName The value for typeName 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("typeName")
		@CanIgnoreReturnValue
		public final MagnetoNodeConstraint.Builder typeName(String typeName) {
			checkNotIsSet(typeNameIsSet(), "typeName");
			this.typeName = Objects.requireNonNull(typeName, "typeName");
			this.optBits |= OPT_BIT_TYPE_NAME;
			return this;
		}

		/**
		 * Builds a new {@link MagnetoNodeConstraint MagnetoNodeConstraint}.
		 * @return An immutable instance of MagnetoNodeConstraint
		 * @throws java.lang.IllegalStateException if any required attributes are missing
		 */
		@Override
		public MagnetoNodeConstraint build() {
			checkRequiredAttributes();
			return MagnetoNodeConstraint.validate(new MagnetoNodeConstraint(this));
		}

		private boolean typeNameIsSet() {
			return (optBits & OPT_BIT_TYPE_NAME) != 0;
		}

		private boolean isAttractingMagnetIsSet() {
			return (initBits & INIT_BIT_IS_ATTRACTING_MAGNET) == 0;
		}

		private boolean orderIsSet() {
			return (initBits & INIT_BIT_ORDER) == 0;
		}

		private static void checkNotIsSet(boolean isSet, String name) {
			if (isSet) throw new IllegalStateException(
					"Builder of MagnetoNodeConstraint is strict, attribute is already set: " + name);
		}

		private void checkRequiredAttributes() {
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
		}

		private String formatRequiredAttributesMessage() {
			List<String> attributes = new ArrayList<>();
			if (!isAttractingMagnetIsSet())
				attributes.add("isAttractingMagnet");
			if (!orderIsSet())
				attributes.add("order");
			return "Cannot build MagnetoNodeConstraint, some of required attributes are not set "
					+ attributes;
		}
	}

	/**
	 * First stage of the staged builder.
	 */
	@org.immutables.value.Generated(
			from = "AbstractOptimizationConfig.AbstractMagnetoNodeConstraint",
			generator = "Immutables")
	public interface BuildStart {
		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#isAttractingMagnet() isAttractingMagnet} attribute.
		 * @param isAttractingMagnet The value for isAttractingMagnet 
		 * @return {@code this} builder for chained initialization
		 */
		MagnetoNodeConstraint.OrderBuildStage isAttractingMagnet(boolean isAttractingMagnet);
	}

	/**
	 * Builder stage expecting the {@code isAttractingMagnet} attribute.
	 */
	@org.immutables.value.Generated(
			from = "AbstractOptimizationConfig.AbstractMagnetoNodeConstraint",
			generator = "Immutables")
	public interface IsAttractingMagnetBuildStage
			extends
			BuildStart {
	}

	/**
	 * Builder stage expecting the {@code order} attribute.
	 */
	@org.immutables.value.Generated(
			from = "AbstractOptimizationConfig.AbstractMagnetoNodeConstraint",
			generator = "Immutables")
	public interface OrderBuildStage {
		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#order() order} attribute.
		 * @param order The value for order 
		 * @return {@code this} builder for use in a chained invocation
		 */
		MagnetoNodeConstraint.BuildFinal order(NodeOrder order);
	}

	/**
	 * Final builder stage: optional attributes and {@link #build()}.
	 */
	@org.immutables.value.Generated(
			from = "AbstractOptimizationConfig.AbstractMagnetoNodeConstraint",
			generator = "Immutables")
	public interface BuildFinal {
		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds} list.
		 * @param element A nodeMagnetIds element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		MagnetoNodeConstraint.BuildFinal addNodeMagnetIds(String element);

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds} list.
		 * @param elements An array of nodeMagnetIds elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		MagnetoNodeConstraint.BuildFinal addNodeMagnetIds(String... elements);

		/**
		 * Adds all given elements to {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#nodeMagnetIds() nodeMagnetIds} list.
		 * @param elements An iterable of nodeMagnetIds elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		MagnetoNodeConstraint.BuildFinal addAllNodeMagnetIds(Iterable<String> elements);

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#typeName() typeName} attribute.
		 * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractMagnetoNodeConstraint#typeName() typeName}.
		 * @param typeName The value for typeName 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue
		MagnetoNodeConstraint.BuildFinal typeName(String typeName);

		/**
		 * Builds a new {@link MagnetoNodeConstraint MagnetoNodeConstraint}.
		 * @return An immutable instance of MagnetoNodeConstraint
		 * @throws java.lang.IllegalStateException if any required attributes are missing
		 */
		MagnetoNodeConstraint build();
	}
}

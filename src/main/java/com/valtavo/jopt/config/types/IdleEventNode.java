package com.valtavo.jopt.config.types;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractIdleEventNode;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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
 * A system-generated non-geographical node that represents idle time or a synthetic event
 * inserted by the optimizer during construction or heuristic phases.
 * This node type is never created by the user — it is produced internally
 * to model waiting periods, return-to-start segments, or inter-route padding.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName(value = "IdleEvent")
@Schema(
		name = "IdleEventNode",
		description = "A system-generated non-geographical node that represents idle time or a synthetic event"
				+ " inserted by the optimizer during construction or heuristic phases."
				+ " This node type is never created by the user — it is produced internally"
				+ " to model waiting periods, return-to-start segments, or inter-route padding.")
@Generated(from = "AbstractOptimizationConfig.AbstractIdleEventNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class IdleEventNode
		 extends AbstractIdleEventNode
{
	@Nullable
	private final PillarType pillarNode;
	@Nullable
	private final String masterId;
	@Nullable
	private final String relatedId;
	@Nullable
	private final Long creationTimeStamp;
	private final String typeName;

	private IdleEventNode()
	{
		this.pillarNode = null;
		this.masterId = null;
		this.relatedId = null;
		this.creationTimeStamp = null;
		this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
	}

	private IdleEventNode(
			
			@Nullable
			com.valtavo.jopt.config.types.PillarType pillarNode,
			@Nullable
			String masterId,
			@Nullable
			String relatedId,
			@Nullable
			Long creationTimeStamp,
			String typeName
			)
	{
		this.pillarNode = pillarNode;
		this.masterId = masterId;
		this.relatedId = relatedId;
		this.creationTimeStamp = creationTimeStamp;
		this.typeName = typeName;
	}

	private IdleEventNode(IdleEventNode.Builder builder)
	{
		this.pillarNode = builder.pillarNode;
		this.masterId = builder.masterId;
		this.relatedId = builder.relatedId;
		this.creationTimeStamp = builder.creationTimeStamp;
		if (builder.typeNameIsSet())
		{
			typeName = builder.typeName;
		}
		else
		{
			this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
		}
	}

	private IdleEventNode(
			 Optional<? extends com.valtavo.jopt.config.types.PillarType> pillarNode,
			 Optional<String> masterId,
			 Optional<String> relatedId,
			 Optional<Long> creationTimeStamp)
	{
		this.pillarNode = pillarNode.orElse(null);
		this.masterId = masterId.orElse(null);
		this.relatedId = relatedId.orElse(null);
		this.creationTimeStamp = creationTimeStamp.orElse(null);
		this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
	}

	/**
	 * If this idle event acts as a pillar (hard-scheduled anchor), the pillar configuration is provided here.
	 * @return The value of the {@code pillarNode} attribute
	 */
	@JsonProperty(value = "pillarNode")
	@Override
	@Schema(name = "pillarNode", description = "If this idle event acts as a pillar (hard-scheduled anchor), the pillar configuration is provided here.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	public Optional<com.valtavo.jopt.config.types.PillarType> pillarNode()
	{
		return Optional.ofNullable(pillarNode);
	}

	/**
	 * The id of the master node that triggered the creation of this idle event (e.g. in relation-based or return-to-start scenarios).
	 * @return The value of the {@code masterId} attribute
	 */
	@JsonProperty(value = "masterId")
	@Override
	@Schema(name = "masterId", description = "The id of the master node that triggered the creation of this idle event (e.g. in relation-based or return-to-start scenarios).", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	public Optional<String> masterId()
	{
		return Optional.ofNullable(masterId);
	}

	/**
	 * The id of the related node associated with this idle event (e.g. the node the resource is waiting for).
	 * @return The value of the {@code relatedId} attribute
	 */
	@JsonProperty(value = "relatedId")
	@Override
	@Schema(name = "relatedId", description = "The id of the related node associated with this idle event (e.g. the node the resource is waiting for).", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	public Optional<String> relatedId()
	{
		return Optional.ofNullable(relatedId);
	}

	/**
	 * The epoch-millisecond timestamp when this idle event node was created by the optimizer.
	 * @return The value of the {@code creationTimeStamp} attribute
	 */
	@JsonProperty(value = "creationTimeStamp")
	@Override
	@Schema(name = "creationTimeStamp", description = "The epoch-millisecond timestamp when this idle event node was created by the optimizer.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
	public Optional<Long> creationTimeStamp()
	{
		return Optional.ofNullable(creationTimeStamp);
	}

	/**
	 * The typeName of the object
	 * @return The value of the {@code typeName} attribute
	 */
	@Override
	@Schema(name = "typeName", description = "The typeName of the object", defaultValue = "IdleEvent", example = "IdleEvent", requiredMode = Schema.RequiredMode.REQUIRED)
	@JsonProperty(value = "typeName")
	public String typeName()
	{
		return typeName;
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractIdleEventNode#pillarNode() pillarNode} attribute.
	 * A value strict check is applied for the attribute.
	 * <p><em>If the same as existing value, This copy method returns the same immutable instance as this.</em></p>
	 * @param value A new value for pillarNode
	 * @return A modified copy of the {@code this} object
	 */
	public final IdleEventNode withPillarNode(com.valtavo.jopt.config.types.PillarType value)
	{
		PillarType newValue = Objects.requireNonNull(value, "pillarNode");
		
		if (pillarNode == newValue) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				newValue,
				masterId,
				relatedId,
				creationTimeStamp,
						typeName));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractIdleEventNode#pillarNode() pillarNode} attribute.
	 * A shallow reference equality check is used on unboxed value of present value
	 * <p><em>If the same as existing value, This copy method returns the same immutable instance as this.</em></p>
	 * @param optional A value for pillarNode
	 * @return A modified copy of {@code this} object
	 */
	@SuppressWarnings("unchecked") 
	public final IdleEventNode withPillarNode(Optional<? extends com.valtavo.jopt.config.types.PillarType> optional)
	{
		@Nullable PillarType value = optional.orElse(null);
		
		if (pillarNode == value) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				value,
				masterId,
				relatedId,
				creationTimeStamp,
						typeName));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractIdleEventNode#masterId() masterId} attribute.
	 * A value strict check is applied for the attribute.
	 * <p><em>If the same as existing value, This copy method returns the same immutable instance as this.</em></p>
	 * @param value A new value for masterId
	 * @return A modified copy of the {@code this} object
	 */
	public final IdleEventNode withMasterId(String value)
	{
		String newValue = Objects.requireNonNull(value, "masterId");
		
		if (Objects.equals(this.masterId, newValue)) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				pillarNode,
				newValue,
				relatedId,
				creationTimeStamp,
						typeName));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractIdleEventNode#masterId() masterId} attribute.
	 * An equality check is used on unboxed value of present value
	 * <p><em>If the same as existing value, This copy method returns the same immutable instance as this.</em></p>
	 * @param optional A value for masterId
	 * @return A modified copy of {@code this} object
	 */
	@SuppressWarnings("unchecked") 
	public final IdleEventNode withMasterId(Optional<String> optional)
	{
		@Nullable String value = optional.orElse(null);
		
		if (Objects.equals(this.masterId, value)) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				pillarNode,
				value,
				relatedId,
				creationTimeStamp,
						typeName));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractIdleEventNode#relatedId() relatedId} attribute.
	 * A value strict check is applied for the attribute.
	 * <p><em>If the same as existing value, This copy method returns the same immutable instance as this.</em></p>
	 * @param value A new value for relatedId
	 * @return A modified copy of the {@code this} object
	 */
	public final IdleEventNode withRelatedId(String value)
	{
		String newValue = Objects.requireNonNull(value, "relatedId");
		
		if (Objects.equals(this.relatedId, newValue)) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				pillarNode,
				masterId,
				newValue,
				creationTimeStamp,
						typeName));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractIdleEventNode#relatedId() relatedId} attribute.
	 * An equality check is used on unboxed value of present value
	 * <p><em>If the same as existing value, This copy method returns the same immutable instance as this.</em></p>
	 * @param optional A value for relatedId
	 * @return A modified copy of {@code this} object
	 */
	@SuppressWarnings("unchecked") 
	public final IdleEventNode withRelatedId(Optional<String> optional)
	{
		@Nullable String value = optional.orElse(null);
		
		if (Objects.equals(this.relatedId, value)) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				pillarNode,
				masterId,
				value,
				creationTimeStamp,
						typeName));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractIdleEventNode#creationTimeStamp() creationTimeStamp} attribute.
	 * A value strict check is applied for the attribute.
	 * <p><em>If the same as existing value, This copy method returns the same immutable instance as this.</em></p>
	 * @param value A new value for creationTimeStamp
	 * @return A modified copy of the {@code this} object
	 */
	public final IdleEventNode withCreationTimeStamp(long value)
	{
		Long newValue = Long.valueOf(value);
		
		if (Objects.equals(this.creationTimeStamp, newValue)) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				pillarNode,
				masterId,
				relatedId,
				newValue,
						typeName));
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link AbstractIdleEventNode#creationTimeStamp() creationTimeStamp} attribute.
	 * An equality check is used on unboxed value of present value
	 * <p><em>If the same as existing value, This copy method returns the same immutable instance as this.</em></p>
	 * @param optional A value for creationTimeStamp
	 * @return A modified copy of {@code this} object
	 */
	@SuppressWarnings("unchecked") 
	public final IdleEventNode withCreationTimeStamp(Optional<Long> optional)
	{
		@Nullable Long value = optional.orElse(null);
		
		if (Objects.equals(this.creationTimeStamp, value)) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				pillarNode,
				masterId,
				relatedId,
				value,
						typeName));
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link AbstractIdleEventNode#typeName() typeName} attribute.
	 * A value strict check is applied for the attribute.
	 * <em>If the same as existing value, This copy method returns the same immutable instance as this.</em>
	 * @param value A new value for typeName
	 * @return A modified copy of the {@code this} object
	 */
	public final IdleEventNode withTypeName(String value)
	{
		String newValue = Objects.requireNonNull(value, "typeName");
		
		if (this.typeName.equals(newValue)) 
		{
			return this;
		}
		return validate(new IdleEventNode(
				pillarNode,
				masterId,
				relatedId,
				creationTimeStamp,
						newValue));
	}

	/**
	 * This instance is equal to all instances of {@code IdleEventNode} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another)
	{
		if (this == another) 
		{
			return true;
		}
		return another instanceof IdleEventNode 
				&& equalsByValue((IdleEventNode) another);
	}

	private boolean equalsByValue(IdleEventNode another)
	{
		return Objects.equals(pillarNode, another.pillarNode) 
				&& Objects.equals(masterId, another.masterId) 
				&& Objects.equals(relatedId, another.relatedId) 
				&& Objects.equals(creationTimeStamp, another.creationTimeStamp) 
				&& typeName.equals(another.typeName);
	}

	/**
	 * Computes a hash code from attributes: {@code pillarNode}, {@code masterId}, {@code relatedId}, {@code creationTimeStamp}, {@code typeName}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode()
	{
		int h = 5381;
		h += (h << 5) + Objects.hashCode(pillarNode);
		h += (h << 5) + Objects.hashCode(masterId);
		h += (h << 5) + Objects.hashCode(relatedId);
		h += (h << 5) + Objects.hashCode(creationTimeStamp);
		h += (h << 5) + typeName.hashCode();
		return h;
	}

	/**
	 * Prints the immutable value {@code IdleEventNode} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString()
	{
		return MoreObjects.toStringHelper("IdleEventNode")
				.omitNullValues()
				.add("pillarNode", pillarNode)
				.add("masterId", masterId)
				.add("relatedId", relatedId)
				.add("creationTimeStamp", creationTimeStamp)
				.add("typeName", typeName)
				.toString();
	}

	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static IdleEventNode fromJson(Json json)
	{
		Builder builder = IdleEventNode.builder();
		if (json.pillarNodeIsSet)
		{
			builder.pillarNode(json._pillarNode);
		}
		if (json.masterIdIsSet)
		{
			builder.masterId(json._masterId);
		}
		if (json.relatedIdIsSet)
		{
			builder.relatedId(json._relatedId);
		}
		if (json.creationTimeStampIsSet)
		{
			builder.creationTimeStamp(json._creationTimeStamp);
		}
		if (json.typeNameIsSet)
		{
			builder.typeName(json._typeName);
		}
		return builder.build();
	}

	/**
	 * Returns the shared immutable {@code IdleEventNode} instance with default values.
	 * @return An immutable instance of IdleEventNode
	 */
	public static IdleEventNode of()
	{
		return INSTANCE;
	}

	/**
	 * Construct a new immutable {@code IdleEventNode} instance.
	 * @param pillarNode The value for the {@code pillarNode} attribute
	 * @param masterId The value for the {@code masterId} attribute
	 * @param relatedId The value for the {@code relatedId} attribute
	 * @param creationTimeStamp The value for the {@code creationTimeStamp} attribute
	 * @return An immutable IdleEventNode instance
	 */
	public static IdleEventNode of(Optional<? extends com.valtavo.jopt.config.types.PillarType> pillarNode, Optional<String> masterId, Optional<String> relatedId, Optional<Long> creationTimeStamp)
	{
		return validate(new IdleEventNode(pillarNode, masterId, relatedId, creationTimeStamp));
	}

	/**
	 * Returns the shared default instance if the given instance equals it by value, else the given instance.
	 */
	private static IdleEventNode validate(IdleEventNode instance)
	{
		if(IdleEventNode.INSTANCE != null && IdleEventNode.INSTANCE.equalsByValue(instance))
		{
			return IdleEventNode.INSTANCE;
		}
		return instance;
	}

	/**
	 * Creates an immutable copy of a {@link AbstractIdleEventNode} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable IdleEventNode instance
	 */
	static IdleEventNode copyOf(AbstractIdleEventNode instance)
	{
		if (instance instanceof IdleEventNode)
		{
			return (IdleEventNode) instance;
		}
		return IdleEventNode.builder()
				.pillarNode(instance.pillarNode())
				.masterId(instance.masterId())
				.relatedId(instance.relatedId())
				.creationTimeStamp(instance.creationTimeStamp())
				.typeName(instance.typeName())
				.build();
	}

	/**
	 * Creates a builder for {@link IdleEventNode IdleEventNode}.
	 * <pre>
	 * IdleEventNode.builder()
	 *    .pillarNode(com.valtavo.jopt.config.types.PillarType) // optional {@link AbstractIdleEventNode#pillarNode() pillarNode}
	 *    .masterId(String) // optional {@link AbstractIdleEventNode#masterId() masterId}
	 *    .relatedId(String) // optional {@link AbstractIdleEventNode#relatedId() relatedId}
	 *    .creationTimeStamp(long) // optional {@link AbstractIdleEventNode#creationTimeStamp() creationTimeStamp}
	 *    .typeName(String) // optional {@link AbstractIdleEventNode#typeName() typeName}
	 *    .build();
	 * </pre>
	 * @return A new IdleEventNode builder
	 */
	public static IdleEventNode.Builder builder()
	{
		return new IdleEventNode.Builder();
	}

	/**
	 * Builds instances of type {@link IdleEventNode IdleEventNode}.
	 * Initialize attributes and then invoke the {@link #build()} method to create an
	 * immutable instance.
	 * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
	 * but instead used immediately to create instances.</em>
	 */
	@NotThreadSafe
	@Generated(from = "AbstractOptimizationConfig.AbstractIdleEventNode", generator = "Immutables")
	public static final class Builder
	{
		private static final long OPT_BIT_PILLAR_NODE = 0x1L;
		private static final long OPT_BIT_MASTER_ID = 0x2L;
		private static final long OPT_BIT_RELATED_ID = 0x4L;
		private static final long OPT_BIT_CREATION_TIME_STAMP = 0x8L;
		private static final long OPT_BIT_TYPE_NAME = 0x10L;
		private long optBits;
		@Nullable
		private PillarType pillarNode;
		@Nullable
		private String masterId;
		@Nullable
		private String relatedId;
		@Nullable
		private Long creationTimeStamp;
		@Nullable
		private String typeName;

		private Builder()
		{
		}

		/**
		 * Initializes the value for the {@link AbstractIdleEventNode#pillarNode() pillarNode} attribute.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * <p>A value strict check is applied for the attribute.
		 * @param pillarNode The value for pillarNode
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue 
		public final Builder pillarNode(com.valtavo.jopt.config.types.PillarType pillarNode)
		{
			checkNotIsSet(pillarNodeIsSet(), "pillarNode");
			this.pillarNode = Objects.requireNonNull(pillarNode, "pillarNode");
			optBits |= OPT_BIT_PILLAR_NODE;
			return (Builder) this;
		}

		/**
		 * Initializes the optional value {@link AbstractIdleEventNode#pillarNode() pillarNode} to pillarNode.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * @param pillarNode The value for pillarNode
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "pillarNode")
		@CanIgnoreReturnValue 
		public final Builder pillarNode(Optional<? extends com.valtavo.jopt.config.types.PillarType> pillarNode)
		{
			checkNotIsSet(pillarNodeIsSet(), "pillarNode");
			this.pillarNode = pillarNode.orElse(null);
			optBits |= OPT_BIT_PILLAR_NODE;
			return (Builder) this;
		}

		/**
		 * Initializes the value for the {@link AbstractIdleEventNode#masterId() masterId} attribute.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * <p>A value strict check is applied for the attribute.
		 * @param masterId The value for masterId
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue 
		public final Builder masterId(String masterId)
		{
			checkNotIsSet(masterIdIsSet(), "masterId");
			this.masterId = Objects.requireNonNull(masterId, "masterId");
			optBits |= OPT_BIT_MASTER_ID;
			return (Builder) this;
		}

		/**
		 * Initializes the optional value {@link AbstractIdleEventNode#masterId() masterId} to masterId.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * @param masterId The value for masterId
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "masterId")
		@CanIgnoreReturnValue 
		public final Builder masterId(Optional<String> masterId)
		{
			checkNotIsSet(masterIdIsSet(), "masterId");
			this.masterId = masterId.orElse(null);
			optBits |= OPT_BIT_MASTER_ID;
			return (Builder) this;
		}

		/**
		 * Initializes the value for the {@link AbstractIdleEventNode#relatedId() relatedId} attribute.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * <p>A value strict check is applied for the attribute.
		 * @param relatedId The value for relatedId
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue 
		public final Builder relatedId(String relatedId)
		{
			checkNotIsSet(relatedIdIsSet(), "relatedId");
			this.relatedId = Objects.requireNonNull(relatedId, "relatedId");
			optBits |= OPT_BIT_RELATED_ID;
			return (Builder) this;
		}

		/**
		 * Initializes the optional value {@link AbstractIdleEventNode#relatedId() relatedId} to relatedId.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * @param relatedId The value for relatedId
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "relatedId")
		@CanIgnoreReturnValue 
		public final Builder relatedId(Optional<String> relatedId)
		{
			checkNotIsSet(relatedIdIsSet(), "relatedId");
			this.relatedId = relatedId.orElse(null);
			optBits |= OPT_BIT_RELATED_ID;
			return (Builder) this;
		}

		/**
		 * Initializes the value for the {@link AbstractIdleEventNode#creationTimeStamp() creationTimeStamp} attribute.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * @param creationTimeStamp The value for creationTimeStamp
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue 
		public final Builder creationTimeStamp(long creationTimeStamp)
		{
			checkNotIsSet(creationTimeStampIsSet(), "creationTimeStamp");
			this.creationTimeStamp = Long.valueOf(creationTimeStamp);
			optBits |= OPT_BIT_CREATION_TIME_STAMP;
			return (Builder) this;
		}

		/**
		 * Initializes the optional value {@link AbstractIdleEventNode#creationTimeStamp() creationTimeStamp} to creationTimeStamp.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * @param creationTimeStamp The value for creationTimeStamp
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "creationTimeStamp")
		@CanIgnoreReturnValue 
		public final Builder creationTimeStamp(Optional<Long> creationTimeStamp)
		{
			checkNotIsSet(creationTimeStampIsSet(), "creationTimeStamp");
			this.creationTimeStamp = creationTimeStamp.orElse(null);
			optBits |= OPT_BIT_CREATION_TIME_STAMP;
			return (Builder) this;
		}

		/**
		 * Initializes the value for the {@link AbstractIdleEventNode#typeName() typeName} attribute.
		 * <p><em>In {@code Builder}, regular (non-collection) attribute is considered set when initialized.</em>
		 * <em>If regular attribute set more than once, {@code IllegalStateException} will be thrown.</em>
		 * <p>A value strict check is applied for the attribute.
		 * @param typeName The value for typeName 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "typeName")
		@CanIgnoreReturnValue 
		public final Builder typeName(String typeName)
		{
			checkNotIsSet(typeNameIsSet(), "typeName");
			this.typeName = Objects.requireNonNull(typeName, "typeName");
			optBits |= OPT_BIT_TYPE_NAME;
			return (Builder) this;
		}

		/**
		 * Builds a new {@link IdleEventNode IdleEventNode}.
		 * @return An immutable instance of IdleEventNode
		 */
		public IdleEventNode build()
		{
			return IdleEventNode.validate(new IdleEventNode(this));
		}

		private boolean pillarNodeIsSet()
		{
			return (optBits & OPT_BIT_PILLAR_NODE) != 0;
		}

		private boolean masterIdIsSet()
		{
			return (optBits & OPT_BIT_MASTER_ID) != 0;
		}

		private boolean relatedIdIsSet()
		{
			return (optBits & OPT_BIT_RELATED_ID) != 0;
		}

		private boolean creationTimeStampIsSet()
		{
			return (optBits & OPT_BIT_CREATION_TIME_STAMP) != 0;
		}

		private boolean typeNameIsSet()
		{
			return (optBits & OPT_BIT_TYPE_NAME) != 0;
		}

		private static void checkNotIsSet(boolean isSet, String name){
			if(isSet)
				throw new IllegalStateException(
				"Builder of IdleEventNode is strict, attribute is already set: ".concat(name)
				);
		}
	}

	/**
	 * JSON representation for {@link IdleEventNode}
	 */
	@Deprecated
	@JsonDeserialize
	@JsonTypeInfo(
			use = JsonTypeInfo.Id.NONE
			)
	@Generated(from = "AbstractOptimizationConfig.AbstractIdleEventNode", generator = "Immutables")
	static final class Json
			 extends AbstractIdleEventNode
	{
		@JsonIgnore
		@Nullable
		Optional<PillarType> _pillarNode = Optional.empty();
		@JsonIgnore
		boolean pillarNodeIsSet;

		@JsonIgnore
		@Nullable
		Optional<String> _masterId = Optional.empty();
		@JsonIgnore
		boolean masterIdIsSet;

		@JsonIgnore
		@Nullable
		Optional<String> _relatedId = Optional.empty();
		@JsonIgnore
		boolean relatedIdIsSet;

		@JsonIgnore
		@Nullable
		Optional<Long> _creationTimeStamp = Optional.empty();
		@JsonIgnore
		boolean creationTimeStampIsSet;

		@JsonIgnore
		@Nullable
		String _typeName;
		@JsonIgnore
		boolean typeNameIsSet;

		/**
		 * Sets the optional value for {@link AbstractIdleEventNode#pillarNode() pillarNode}.
		 * @param pillarNode The value for {@code Optional<com.valtavo.jopt.config.types.PillarType> pillarNode}
		 */
		@JsonProperty(value = "pillarNode")
		@Schema(name = "pillarNode", description = "If this idle event acts as a pillar (hard-scheduled anchor), the pillar configuration is provided here.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		public void setPillarNode(Optional<PillarType> pillarNode)
		{
			this._pillarNode = pillarNode;
			this.pillarNodeIsSet = null != pillarNode;
		}

		/**
		 * Sets the optional value for {@link AbstractIdleEventNode#masterId() masterId}.
		 * @param masterId The value for {@code Optional<String> masterId}
		 */
		@JsonProperty(value = "masterId")
		@Schema(name = "masterId", description = "The id of the master node that triggered the creation of this idle event (e.g. in relation-based or return-to-start scenarios).", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		public void setMasterId(Optional<String> masterId)
		{
			this._masterId = masterId;
			this.masterIdIsSet = null != masterId;
		}

		/**
		 * Sets the optional value for {@link AbstractIdleEventNode#relatedId() relatedId}.
		 * @param relatedId The value for {@code Optional<String> relatedId}
		 */
		@JsonProperty(value = "relatedId")
		@Schema(name = "relatedId", description = "The id of the related node associated with this idle event (e.g. the node the resource is waiting for).", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		public void setRelatedId(Optional<String> relatedId)
		{
			this._relatedId = relatedId;
			this.relatedIdIsSet = null != relatedId;
		}

		/**
		 * Sets the optional value for {@link AbstractIdleEventNode#creationTimeStamp() creationTimeStamp}.
		 * @param creationTimeStamp The value for {@code Optional<Long> creationTimeStamp}
		 */
		@JsonProperty(value = "creationTimeStamp")
		@Schema(name = "creationTimeStamp", description = "The epoch-millisecond timestamp when this idle event node was created by the optimizer.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
		public void setCreationTimeStamp(Optional<Long> creationTimeStamp)
		{
			this._creationTimeStamp = creationTimeStamp;
			this.creationTimeStampIsSet = null != creationTimeStamp;
		}

		/**
		 * Sets the value for {@link AbstractIdleEventNode#typeName() typeName}.
		 * @param typeName The value for {@code String typeName}
		 */
		@Schema(name = "typeName", description = "The typeName of the object", defaultValue = "IdleEvent", example = "IdleEvent", requiredMode = Schema.RequiredMode.REQUIRED)
		@JsonProperty(value = "typeName")
		public void setTypeName(String typeName)
		{
			this._typeName = typeName;
			this.typeNameIsSet = null != typeName;
		}

		@Override
		public Optional<PillarType> pillarNode()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Optional<String> masterId()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Optional<String> relatedId()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Optional<Long> creationTimeStamp()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public String typeName()
		{
			throw new UnsupportedOperationException();
		}

	}

	private static final IdleEventNode INSTANCE;
	static
	{
		INSTANCE = validate(new IdleEventNode());
	}

}

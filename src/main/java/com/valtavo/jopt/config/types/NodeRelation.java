package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.relation.node2node.AbstracNode2NodeRelation;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractOptimizationConfig.AbstractNodeRelation", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class NodeRelation extends AbstractOptimizationConfig.AbstractNodeRelation {
    private final String masterNodeId;
    private final ImmutableList<String> relatedNodeIds;
    private final NodeRelationType type;
    private final AbstracNode2NodeRelation.RelationMode relationMode;
    private NodeRelation(String masterNodeId, Iterable<String> relatedNodeIds, NodeRelationType type,
            AbstracNode2NodeRelation.RelationMode relationMode) {
        this.masterNodeId = Objects.requireNonNull(masterNodeId, "masterNodeId");
        this.relatedNodeIds = ImmutableList.copyOf(relatedNodeIds);
        this.type = Objects.requireNonNull(type, "type");
        this.relationMode = Objects.requireNonNull(relationMode, "relationMode");
    }
    private NodeRelation(Builder builder) {
        this.masterNodeId = builder.masterNodeId;
        this.relatedNodeIds = builder.relatedNodeIds.build();
        this.type = builder.type;
        // Falls back to the default mode of the abstract type when none was given
        this.relationMode = builder.relationMode != null ? builder.relationMode
                : Objects.requireNonNull(super.relationMode(), "relationMode");
    }
    private NodeRelation(NodeRelation original, String masterNodeId, ImmutableList<String> relatedNodeIds,
            NodeRelationType type, AbstracNode2NodeRelation.RelationMode relationMode) {
        this.masterNodeId = masterNodeId;
        this.relatedNodeIds = relatedNodeIds;
        this.type = type;
        this.relationMode = relationMode;
    }
    /**
     * The ID of the master node.
     */
    @JsonProperty(value = "masterNodeId", required = true)
    @Override
    public String masterNodeId() {
        return masterNodeId;
    }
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
    @Override
    public ImmutableList<String> relatedNodeIds() {
        return relatedNodeIds;
    }
    /**
     * The properties of the relation describing the type of the relation.
     */
    @JsonProperty(value = "type", required = true)
    @Override
    public NodeRelationType type() {
        return type;
    }
    @JsonProperty(value = "relationMode")
    @Override
    public AbstracNode2NodeRelation.RelationMode relationMode() {
        return relationMode;
    }
    public final NodeRelation withMasterNodeId(String value) {
        String newValue = Objects.requireNonNull(value, "masterNodeId");
        if (this.masterNodeId.equals(newValue)) return this;
        return new NodeRelation(this, newValue, this.relatedNodeIds, this.type, this.relationMode);
    }
    public final NodeRelation withRelatedNodeIds(String... elements) {
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new NodeRelation(this, this.masterNodeId, newValue, this.type, this.relationMode);
    }
    public final NodeRelation withRelatedNodeIds(Iterable<String> elements) {
        if (this.relatedNodeIds == elements) return this;
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new NodeRelation(this, this.masterNodeId, newValue, this.type, this.relationMode);
    }
    public final NodeRelation withType(NodeRelationType value) {
        if (this.type == value) return this;
        NodeRelationType newValue = Objects.requireNonNull(value, "type");
        return new NodeRelation(this, this.masterNodeId, this.relatedNodeIds, newValue, this.relationMode);
    }
    public final NodeRelation withRelationMode(AbstracNode2NodeRelation.RelationMode value) {
        AbstracNode2NodeRelation.RelationMode newValue = Objects.requireNonNull(value, "relationMode");
        if (this.relationMode == newValue) return this;
        return new NodeRelation(this, this.masterNodeId, this.relatedNodeIds, this.type, newValue);
    }
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof NodeRelation && equalsByValue((NodeRelation) another);
    }
    private boolean equalsByValue(NodeRelation another) {
        return masterNodeId.equals(another.masterNodeId)
                && relatedNodeIds.equals(another.relatedNodeIds)
                && type.equals(another.type)
                && relationMode.equals(another.relationMode);
    }
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + masterNodeId.hashCode();
        h += (h << 5) + relatedNodeIds.hashCode();
        h += (h << 5) + type.hashCode();
        h += (h << 5) + relationMode.hashCode();
        return h;
    }
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("NodeRelation")
                .omitNullValues()
                .add("masterNodeId", masterNodeId)
                .add("relatedNodeIds", relatedNodeIds)
                .add("type", type)
                .add("relationMode", relationMode)
                .toString();
    }
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static NodeRelation fromJson(Json json) {
        Builder builder = NodeRelation.builder();
        if (json._masterNodeId != null) {
            builder.masterNodeId(json._masterNodeId);
        }
        if (json._relatedNodeIds != null) {
            builder.addAllRelatedNodeIds(json._relatedNodeIds);
        }
        if (json._type != null) {
            builder.type(json._type);
        }
        if (json._relationMode != null) {
            builder.relationMode(json._relationMode);
        }
        return builder.build();
    }
    public static NodeRelation of(String masterNodeId, List<String> relatedNodeIds, NodeRelationType type,
            AbstracNode2NodeRelation.RelationMode relationMode) {
        return of(masterNodeId, (Iterable<String>) relatedNodeIds, type, relationMode);
    }
    public static NodeRelation of(String masterNodeId, Iterable<String> relatedNodeIds, NodeRelationType type,
            AbstracNode2NodeRelation.RelationMode relationMode) {
        return new NodeRelation(masterNodeId, relatedNodeIds, type, relationMode);
    }
    static NodeRelation copyOf(AbstractOptimizationConfig.AbstractNodeRelation instance) {
        if (instance instanceof NodeRelation) {
            return (NodeRelation) instance;
        }
        return NodeRelation.builder().from(instance).build();
    }
    public static Builder builder() {
        return new Builder();
    }
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractNodeRelation", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractNodeRelation {
        @JsonIgnore
        @Nullable
        String _masterNodeId;
        @JsonIgnore
        @Nullable
        List<String> _relatedNodeIds = ImmutableList.of();
        @JsonIgnore
        @Nullable
        NodeRelationType _type;
        @JsonIgnore
        @Nullable
        AbstracNode2NodeRelation.RelationMode _relationMode;
        @JsonProperty(value = "masterNodeId", required = true)
        public void setMasterNodeId(String masterNodeId) {
            this._masterNodeId = masterNodeId;
        }
        @JsonProperty(value = "relatedNodeIds")
        @JsonAlias(value = {
                "relatedNodeId"
        })
        @JsonFormat(
            with = {
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY
            }
        )
        public void setRelatedNodeIds(List<String> relatedNodeIds) {
            this._relatedNodeIds = relatedNodeIds;
        }
        @JsonProperty(value = "type", required = true)
        public void setType(NodeRelationType type) {
            this._type = type;
        }
        @JsonProperty(value = "relationMode")
        public void setRelationMode(AbstracNode2NodeRelation.RelationMode relationMode) {
            this._relationMode = relationMode;
        }
        @Override
        public String masterNodeId() {
            throw new UnsupportedOperationException();
        }
        @Override
        public List<String> relatedNodeIds() {
            throw new UnsupportedOperationException();
        }
        @Override
        public NodeRelationType type() {
            throw new UnsupportedOperationException();
        }
        @Override
        public AbstracNode2NodeRelation.RelationMode relationMode() {
            throw new UnsupportedOperationException();
        }
    }
    @java.lang.SuppressWarnings("all")
    @Generated(from = "AbstractOptimizationConfig.AbstractNodeRelation", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_MASTER_NODE_ID = 0x1L;
        private static final long INIT_BIT_TYPE = 0x2L;
        private long initBits = 0x3L;
        private @Nullable String masterNodeId;
        private ImmutableList.Builder<String> relatedNodeIds = ImmutableList.builder();
        private @Nullable NodeRelationType type;
        private @Nullable AbstracNode2NodeRelation.RelationMode relationMode;
        private Builder() {
        }
        public final Builder from(NodeRelation instance) {
            return from((AbstractOptimizationConfig.AbstractNodeRelation) instance);
        }
        @CanIgnoreReturnValue
        final Builder from(AbstractOptimizationConfig.AbstractNodeRelation instance) {
            Objects.requireNonNull(instance, "instance");
            masterNodeId(instance.masterNodeId());
            addAllRelatedNodeIds(instance.relatedNodeIds());
            type(instance.type());
            relationMode(instance.relationMode());
            return this;
        }
        @JsonProperty(value = "masterNodeId", required = true)
        @CanIgnoreReturnValue 
        public final Builder masterNodeId(String masterNodeId) {
            this.masterNodeId = Objects.requireNonNull(masterNodeId, "masterNodeId");
            initBits &= ~INIT_BIT_MASTER_NODE_ID;
            return this;
        }
        @CanIgnoreReturnValue 
        public final Builder addRelatedNodeIds(String element) {
            this.relatedNodeIds.add(element);
            return this;
        }
        @CanIgnoreReturnValue 
        public final Builder addRelatedNodeIds(String... elements) {
            this.relatedNodeIds.add(elements);
            return this;
        }
        @JsonProperty(value = "relatedNodeIds")
        @JsonAlias(value = {
                "relatedNodeId"
        })
        @JsonFormat(
            with = {
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY
            }
        )
        @CanIgnoreReturnValue 
        public final Builder relatedNodeIds(Iterable<String> elements) {
            this.relatedNodeIds = ImmutableList.builder();
            return addAllRelatedNodeIds(elements);
        }
        @CanIgnoreReturnValue 
        public final Builder addAllRelatedNodeIds(Iterable<String> elements) {
            this.relatedNodeIds.addAll(elements);
            return this;
        }
        @JsonProperty(value = "type", required = true)
        @CanIgnoreReturnValue 
        public final Builder type(NodeRelationType type) {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }
        @JsonProperty(value = "relationMode")
        @CanIgnoreReturnValue 
        public final Builder relationMode(AbstracNode2NodeRelation.RelationMode relationMode) {
            this.relationMode = Objects.requireNonNull(relationMode, "relationMode");
            return this;
        }
        public NodeRelation build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new NodeRelation(this);
        }
        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_MASTER_NODE_ID) != 0) attributes.add("masterNodeId");
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            return "Cannot build NodeRelation, some of required attributes are not set " + attributes;
        }
    }
}

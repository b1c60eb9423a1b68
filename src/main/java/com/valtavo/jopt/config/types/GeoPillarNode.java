package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractGeoPillarNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class GeoPillarNode extends AbstractOptimizationConfig.AbstractGeoPillarNode {
  private final @Nullable String attachedResourceId;
  private final boolean onlyScheduledInCompany;
  private final boolean isSchedulableBeforeWorkingHours;
  private final boolean isSchedulableAfterWorkingHours;
  private final boolean isOverwritingRouteStart;
  private final boolean isOverwritingRouteTermination;
  private final boolean isForcedStayNode;
  private final boolean isTimeAdjustableAnchor;
  private final boolean isAutoTransformable2StartAnchor;
  private final @Nullable ConnectionRelatedLateMargin connectionRelatedLateMargin;
  private final String typeName;

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "AbstractOptimizationConfig.AbstractGeoPillarNode", generator = "Immutables")
  private final class InitShim {
    private byte onlyScheduledInCompanyBuildStage = STAGE_UNINITIALIZED;
    private boolean onlyScheduledInCompany;

    boolean onlyScheduledInCompany() {
      if (onlyScheduledInCompanyBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (onlyScheduledInCompanyBuildStage == STAGE_UNINITIALIZED) {
        onlyScheduledInCompanyBuildStage = STAGE_INITIALIZING;
        this.onlyScheduledInCompany = GeoPillarNode.super.onlyScheduledInCompany();
        onlyScheduledInCompanyBuildStage = STAGE_INITIALIZED;
      }
      return this.onlyScheduledInCompany;
    }

    void onlyScheduledInCompany(boolean onlyScheduledInCompany) {
      this.onlyScheduledInCompany = onlyScheduledInCompany;
      onlyScheduledInCompanyBuildStage = STAGE_INITIALIZED;
    }
    private byte isSchedulableBeforeWorkingHoursBuildStage = STAGE_UNINITIALIZED;
    private boolean isSchedulableBeforeWorkingHours;

    boolean isSchedulableBeforeWorkingHours() {
      if (isSchedulableBeforeWorkingHoursBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (isSchedulableBeforeWorkingHoursBuildStage == STAGE_UNINITIALIZED) {
        isSchedulableBeforeWorkingHoursBuildStage = STAGE_INITIALIZING;
        this.isSchedulableBeforeWorkingHours = GeoPillarNode.super.isSchedulableBeforeWorkingHours();
        isSchedulableBeforeWorkingHoursBuildStage = STAGE_INITIALIZED;
      }
      return this.isSchedulableBeforeWorkingHours;
    }

    void isSchedulableBeforeWorkingHours(boolean isSchedulableBeforeWorkingHours) {
      this.isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
      isSchedulableBeforeWorkingHoursBuildStage = STAGE_INITIALIZED;
    }
    private byte isSchedulableAfterWorkingHoursBuildStage = STAGE_UNINITIALIZED;
    private boolean isSchedulableAfterWorkingHours;

    boolean isSchedulableAfterWorkingHours() {
      if (isSchedulableAfterWorkingHoursBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (isSchedulableAfterWorkingHoursBuildStage == STAGE_UNINITIALIZED) {
        isSchedulableAfterWorkingHoursBuildStage = STAGE_INITIALIZING;
        this.isSchedulableAfterWorkingHours = GeoPillarNode.super.isSchedulableAfterWorkingHours();
        isSchedulableAfterWorkingHoursBuildStage = STAGE_INITIALIZED;
      }
      return this.isSchedulableAfterWorkingHours;
    }

    void isSchedulableAfterWorkingHours(boolean isSchedulableAfterWorkingHours) {
      this.isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
      isSchedulableAfterWorkingHoursBuildStage = STAGE_INITIALIZED;
    }
    private byte isOverwritingRouteStartBuildStage = STAGE_UNINITIALIZED;
    private boolean isOverwritingRouteStart;

    boolean isOverwritingRouteStart() {
      if (isOverwritingRouteStartBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (isOverwritingRouteStartBuildStage == STAGE_UNINITIALIZED) {
        isOverwritingRouteStartBuildStage = STAGE_INITIALIZING;
        this.isOverwritingRouteStart = GeoPillarNode.super.isOverwritingRouteStart();
        isOverwritingRouteStartBuildStage = STAGE_INITIALIZED;
      }
      return this.isOverwritingRouteStart;
    }

    void isOverwritingRouteStart(boolean isOverwritingRouteStart) {
      this.isOverwritingRouteStart = isOverwritingRouteStart;
      isOverwritingRouteStartBuildStage = STAGE_INITIALIZED;
    }
    private byte isOverwritingRouteTerminationBuildStage = STAGE_UNINITIALIZED;
    private boolean isOverwritingRouteTermination;

    boolean isOverwritingRouteTermination() {
      if (isOverwritingRouteTerminationBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (isOverwritingRouteTerminationBuildStage == STAGE_UNINITIALIZED) {
        isOverwritingRouteTerminationBuildStage = STAGE_INITIALIZING;
        this.isOverwritingRouteTermination = GeoPillarNode.super.isOverwritingRouteTermination();
        isOverwritingRouteTerminationBuildStage = STAGE_INITIALIZED;
      }
      return this.isOverwritingRouteTermination;
    }

    void isOverwritingRouteTermination(boolean isOverwritingRouteTermination) {
      this.isOverwritingRouteTermination = isOverwritingRouteTermination;
      isOverwritingRouteTerminationBuildStage = STAGE_INITIALIZED;
    }
    private byte isForcedStayNodeBuildStage = STAGE_UNINITIALIZED;
    private boolean isForcedStayNode;

    boolean isForcedStayNode() {
      if (isForcedStayNodeBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (isForcedStayNodeBuildStage == STAGE_UNINITIALIZED) {
        isForcedStayNodeBuildStage = STAGE_INITIALIZING;
        this.isForcedStayNode = GeoPillarNode.super.isForcedStayNode();
        isForcedStayNodeBuildStage = STAGE_INITIALIZED;
      }
      return this.isForcedStayNode;
    }

    void isForcedStayNode(boolean isForcedStayNode) {
      this.isForcedStayNode = isForcedStayNode;
      isForcedStayNodeBuildStage = STAGE_INITIALIZED;
    }
    private byte isTimeAdjustableAnchorBuildStage = STAGE_UNINITIALIZED;
    private boolean isTimeAdjustableAnchor;

    boolean isTimeAdjustableAnchor() {
      if (isTimeAdjustableAnchorBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (isTimeAdjustableAnchorBuildStage == STAGE_UNINITIALIZED) {
        isTimeAdjustableAnchorBuildStage = STAGE_INITIALIZING;
        this.isTimeAdjustableAnchor = GeoPillarNode.super.isTimeAdjustableAnchor();
        isTimeAdjustableAnchorBuildStage = STAGE_INITIALIZED;
      }
      return this.isTimeAdjustableAnchor;
    }

    void isTimeAdjustableAnchor(boolean isTimeAdjustableAnchor) {
      this.isTimeAdjustableAnchor = isTimeAdjustableAnchor;
      isTimeAdjustableAnchorBuildStage = STAGE_INITIALIZED;
    }
    private byte isAutoTransformable2StartAnchorBuildStage = STAGE_UNINITIALIZED;
    private boolean isAutoTransformable2StartAnchor;

    boolean isAutoTransformable2StartAnchor() {
      if (isAutoTransformable2StartAnchorBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (isAutoTransformable2StartAnchorBuildStage == STAGE_UNINITIALIZED) {
        isAutoTransformable2StartAnchorBuildStage = STAGE_INITIALIZING;
        this.isAutoTransformable2StartAnchor = GeoPillarNode.super.isAutoTransformable2StartAnchor();
        isAutoTransformable2StartAnchorBuildStage = STAGE_INITIALIZED;
      }
      return this.isAutoTransformable2StartAnchor;
    }

    void isAutoTransformable2StartAnchor(boolean isAutoTransformable2StartAnchor) {
      this.isAutoTransformable2StartAnchor = isAutoTransformable2StartAnchor;
      isAutoTransformable2StartAnchorBuildStage = STAGE_INITIALIZED;
    }
    private byte typeNameBuildStage = STAGE_UNINITIALIZED;
    private String typeName;

    String typeName() {
      if (typeNameBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (typeNameBuildStage == STAGE_UNINITIALIZED) {
        typeNameBuildStage = STAGE_INITIALIZING;
        this.typeName = Objects.requireNonNull(GeoPillarNode.super.typeName(), "typeName");
        typeNameBuildStage = STAGE_INITIALIZED;
      }
      return this.typeName;
    }

    void typeName(String typeName) {
      this.typeName = typeName;
      typeNameBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (onlyScheduledInCompanyBuildStage == STAGE_INITIALIZING) attributes.add("onlyScheduledInCompany");
      if (isSchedulableBeforeWorkingHoursBuildStage == STAGE_INITIALIZING) attributes.add("isSchedulableBeforeWorkingHours");
      if (isSchedulableAfterWorkingHoursBuildStage == STAGE_INITIALIZING) attributes.add("isSchedulableAfterWorkingHours");
      if (isOverwritingRouteStartBuildStage == STAGE_INITIALIZING) attributes.add("isOverwritingRouteStart");
      if (isOverwritingRouteTerminationBuildStage == STAGE_INITIALIZING) attributes.add("isOverwritingRouteTermination");
      if (isForcedStayNodeBuildStage == STAGE_INITIALIZING) attributes.add("isForcedStayNode");
      if (isTimeAdjustableAnchorBuildStage == STAGE_INITIALIZING) attributes.add("isTimeAdjustableAnchor");
      if (isAutoTransformable2StartAnchorBuildStage == STAGE_INITIALIZING) attributes.add("isAutoTransformable2StartAnchor");
      if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
      return "Cannot build GeoPillarNode, attribute initializers form cycle " + attributes;
    }
  }

  private GeoPillarNode() {
    this.attachedResourceId = null;
    this.connectionRelatedLateMargin = null;
    this.onlyScheduledInCompany = initShim.onlyScheduledInCompany();
    this.isSchedulableBeforeWorkingHours = initShim.isSchedulableBeforeWorkingHours();
    this.isSchedulableAfterWorkingHours = initShim.isSchedulableAfterWorkingHours();
    this.isOverwritingRouteStart = initShim.isOverwritingRouteStart();
    this.isOverwritingRouteTermination = initShim.isOverwritingRouteTermination();
    this.isForcedStayNode = initShim.isForcedStayNode();
    this.isTimeAdjustableAnchor = initShim.isTimeAdjustableAnchor();
    this.isAutoTransformable2StartAnchor = initShim.isAutoTransformable2StartAnchor();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private GeoPillarNode(
      Optional<String> attachedResourceId,
      boolean onlyScheduledInCompany,
      boolean isSchedulableBeforeWorkingHours,
      boolean isSchedulableAfterWorkingHours,
      boolean isOverwritingRouteStart,
      boolean isOverwritingRouteTermination,
      boolean isForcedStayNode,
      boolean isTimeAdjustableAnchor,
      boolean isAutoTransformable2StartAnchor,
      Optional<? extends ConnectionRelatedLateMargin> connectionRelatedLateMargin,
      String typeName) {
    this.attachedResourceId = attachedResourceId.orElse(null);
    this.onlyScheduledInCompany = onlyScheduledInCompany;
    this.isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
    this.isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
    this.isOverwritingRouteStart = isOverwritingRouteStart;
    this.isOverwritingRouteTermination = isOverwritingRouteTermination;
    this.isForcedStayNode = isForcedStayNode;
    this.isTimeAdjustableAnchor = isTimeAdjustableAnchor;
    this.isAutoTransformable2StartAnchor = isAutoTransformable2StartAnchor;
    this.connectionRelatedLateMargin = connectionRelatedLateMargin.orElse(null);
    this.typeName = Objects.requireNonNull(typeName, "typeName");
    this.initShim = null;
  }

  private GeoPillarNode(Builder builder) {
    this.attachedResourceId = builder.attachedResourceId;
    this.connectionRelatedLateMargin = builder.connectionRelatedLateMargin;
    if (builder.onlyScheduledInCompanyIsSet()) {
      initShim.onlyScheduledInCompany(builder.onlyScheduledInCompany);
    }
    if (builder.isSchedulableBeforeWorkingHoursIsSet()) {
      initShim.isSchedulableBeforeWorkingHours(builder.isSchedulableBeforeWorkingHours);
    }
    if (builder.isSchedulableAfterWorkingHoursIsSet()) {
      initShim.isSchedulableAfterWorkingHours(builder.isSchedulableAfterWorkingHours);
    }
    if (builder.isOverwritingRouteStartIsSet()) {
      initShim.isOverwritingRouteStart(builder.isOverwritingRouteStart);
    }
    if (builder.isOverwritingRouteTerminationIsSet()) {
      initShim.isOverwritingRouteTermination(builder.isOverwritingRouteTermination);
    }
    if (builder.isForcedStayNodeIsSet()) {
      initShim.isForcedStayNode(builder.isForcedStayNode);
    }
    if (builder.isTimeAdjustableAnchorIsSet()) {
      initShim.isTimeAdjustableAnchor(builder.isTimeAdjustableAnchor);
    }
    if (builder.isAutoTransformable2StartAnchorIsSet()) {
      initShim.isAutoTransformable2StartAnchor(builder.isAutoTransformable2StartAnchor);
    }
    if (builder.typeName != null) {
      initShim.typeName(builder.typeName);
    }
    this.onlyScheduledInCompany = initShim.onlyScheduledInCompany();
    this.isSchedulableBeforeWorkingHours = initShim.isSchedulableBeforeWorkingHours();
    this.isSchedulableAfterWorkingHours = initShim.isSchedulableAfterWorkingHours();
    this.isOverwritingRouteStart = initShim.isOverwritingRouteStart();
    this.isOverwritingRouteTermination = initShim.isOverwritingRouteTermination();
    this.isForcedStayNode = initShim.isForcedStayNode();
    this.isTimeAdjustableAnchor = initShim.isTimeAdjustableAnchor();
    this.isAutoTransformable2StartAnchor = initShim.isAutoTransformable2StartAnchor();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private GeoPillarNode(
      GeoPillarNode original,
      @Nullable String attachedResourceId,
      boolean onlyScheduledInCompany,
      boolean isSchedulableBeforeWorkingHours,
      boolean isSchedulableAfterWorkingHours,
      boolean isOverwritingRouteStart,
      boolean isOverwritingRouteTermination,
      boolean isForcedStayNode,
      boolean isTimeAdjustableAnchor,
      boolean isAutoTransformable2StartAnchor,
      @Nullable ConnectionRelatedLateMargin connectionRelatedLateMargin,
      String typeName) {
    this.attachedResourceId = attachedResourceId;
    this.onlyScheduledInCompany = onlyScheduledInCompany;
    this.isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
    this.isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
    this.isOverwritingRouteStart = isOverwritingRouteStart;
    this.isOverwritingRouteTermination = isOverwritingRouteTermination;
    this.isForcedStayNode = isForcedStayNode;
    this.isTimeAdjustableAnchor = isTimeAdjustableAnchor;
    this.isAutoTransformable2StartAnchor = isAutoTransformable2StartAnchor;
    this.connectionRelatedLateMargin = connectionRelatedLateMargin;
    this.typeName = typeName;
    this.initShim = null;
  }

  @Override
  @JsonProperty("attachedResourceId")
  public Optional<String> attachedResourceId() {
    return Optional.ofNullable(attachedResourceId);
  }

  @JsonProperty("onlyScheduledInCompany")
  @Override
  public boolean onlyScheduledInCompany() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.onlyScheduledInCompany()
        : this.onlyScheduledInCompany;
  }

  @JsonProperty("isSchedulableBeforeWorkingHours")
  @Override
  public boolean isSchedulableBeforeWorkingHours() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isSchedulableBeforeWorkingHours()
        : this.isSchedulableBeforeWorkingHours;
  }

  @JsonProperty("isSchedulableAfterWorkingHours")
  @Override
  public boolean isSchedulableAfterWorkingHours() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isSchedulableAfterWorkingHours()
        : this.isSchedulableAfterWorkingHours;
  }

  @JsonProperty("isOverwritingRouteStart")
  @Override
  public boolean isOverwritingRouteStart() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isOverwritingRouteStart()
        : this.isOverwritingRouteStart;
  }

  @JsonProperty("isOverwritingRouteTermination")
  @Override
  public boolean isOverwritingRouteTermination() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isOverwritingRouteTermination()
        : this.isOverwritingRouteTermination;
  }

  @JsonProperty("isForcedStayNode")
  @Override
  public boolean isForcedStayNode() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isForcedStayNode()
        : this.isForcedStayNode;
  }

  @JsonProperty("isTimeAdjustableAnchor")
  @Override
  public boolean isTimeAdjustableAnchor() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isTimeAdjustableAnchor()
        : this.isTimeAdjustableAnchor;
  }

  @JsonProperty("isAutoTransformable2StartAnchor")
  @Override
  public boolean isAutoTransformable2StartAnchor() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isAutoTransformable2StartAnchor()
        : this.isAutoTransformable2StartAnchor;
  }

  @JsonProperty("connectionRelatedLateMargin")
  @Override
  public Optional<ConnectionRelatedLateMargin> connectionRelatedLateMargin() {
    return Optional.ofNullable(connectionRelatedLateMargin);
  }

  @JsonProperty("typeName")
  @Override
  public String typeName() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.typeName()
        : this.typeName;
  }

  public final GeoPillarNode withAttachedResourceId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "attachedResourceId");
    if (Objects.equals(this.attachedResourceId, newValue)) return this;
    return validate(new GeoPillarNode(
        this,
        newValue,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withAttachedResourceId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.attachedResourceId, value)) return this;
    return validate(new GeoPillarNode(
        this,
        value,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withOnlyScheduledInCompany(boolean value) {
    if (this.onlyScheduledInCompany == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        value,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withIsSchedulableBeforeWorkingHours(boolean value) {
    if (this.isSchedulableBeforeWorkingHours == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        value,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withIsSchedulableAfterWorkingHours(boolean value) {
    if (this.isSchedulableAfterWorkingHours == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        value,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withIsOverwritingRouteStart(boolean value) {
    if (this.isOverwritingRouteStart == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        value,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withIsOverwritingRouteTermination(boolean value) {
    if (this.isOverwritingRouteTermination == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        value,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withIsForcedStayNode(boolean value) {
    if (this.isForcedStayNode == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        value,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withIsTimeAdjustableAnchor(boolean value) {
    if (this.isTimeAdjustableAnchor == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        value,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withIsAutoTransformable2StartAnchor(boolean value) {
    if (this.isAutoTransformable2StartAnchor == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        value,
        this.connectionRelatedLateMargin,
        this.typeName));
  }

  public final GeoPillarNode withConnectionRelatedLateMargin(ConnectionRelatedLateMargin value) {
    @Nullable ConnectionRelatedLateMargin newValue = Objects.requireNonNull(value, "connectionRelatedLateMargin");
    if (this.connectionRelatedLateMargin == newValue) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        newValue,
        this.typeName));
  }

  public final GeoPillarNode withConnectionRelatedLateMargin(Optional<? extends ConnectionRelatedLateMargin> optional) {
    @Nullable ConnectionRelatedLateMargin value = optional.orElse(null);
    if (this.connectionRelatedLateMargin == value) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        value,
        this.typeName));
  }

  public final GeoPillarNode withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return validate(new GeoPillarNode(
        this,
        this.attachedResourceId,
        this.onlyScheduledInCompany,
        this.isSchedulableBeforeWorkingHours,
        this.isSchedulableAfterWorkingHours,
        this.isOverwritingRouteStart,
        this.isOverwritingRouteTermination,
        this.isForcedStayNode,
        this.isTimeAdjustableAnchor,
        this.isAutoTransformable2StartAnchor,
        this.connectionRelatedLateMargin,
        newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof GeoPillarNode
        && equalsByValue((GeoPillarNode) another);
  }

  private boolean equalsByValue(GeoPillarNode another) {
    return Objects.equals(attachedResourceId, another.attachedResourceId)
        && onlyScheduledInCompany == another.onlyScheduledInCompany
        && isSchedulableBeforeWorkingHours == another.isSchedulableBeforeWorkingHours
        && isSchedulableAfterWorkingHours == another.isSchedulableAfterWorkingHours
        && isOverwritingRouteStart == another.isOverwritingRouteStart
        && isOverwritingRouteTermination == another.isOverwritingRouteTermination
        && isForcedStayNode == another.isForcedStayNode
        && isTimeAdjustableAnchor == another.isTimeAdjustableAnchor
        && isAutoTransformable2StartAnchor == another.isAutoTransformable2StartAnchor
        && Objects.equals(connectionRelatedLateMargin, another.connectionRelatedLateMargin)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code attachedResourceId}, {@code onlyScheduledInCompany}, {@code isSchedulableBeforeWorkingHours}, {@code isSchedulableAfterWorkingHours}, {@code isOverwritingRouteStart}, {@code isOverwritingRouteTermination}, {@code isForcedStayNode}, {@code isTimeAdjustableAnchor}, {@code isAutoTransformable2StartAnchor}, {@code connectionRelatedLateMargin}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(attachedResourceId);
    h += (h << 5) + Booleans.hashCode(onlyScheduledInCompany);
    h += (h << 5) + Booleans.hashCode(isSchedulableBeforeWorkingHours);
    h += (h << 5) + Booleans.hashCode(isSchedulableAfterWorkingHours);
    h += (h << 5) + Booleans.hashCode(isOverwritingRouteStart);
    h += (h << 5) + Booleans.hashCode(isOverwritingRouteTermination);
    h += (h << 5) + Booleans.hashCode(isForcedStayNode);
    h += (h << 5) + Booleans.hashCode(isTimeAdjustableAnchor);
    h += (h << 5) + Booleans.hashCode(isAutoTransformable2StartAnchor);
    h += (h << 5) + Objects.hashCode(connectionRelatedLateMargin);
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GeoPillarNode} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GeoPillarNode")
        .omitNullValues()
        .add("attachedResourceId", attachedResourceId)
        .add("onlyScheduledInCompany", onlyScheduledInCompany)
        .add("isSchedulableBeforeWorkingHours", isSchedulableBeforeWorkingHours)
        .add("isSchedulableAfterWorkingHours", isSchedulableAfterWorkingHours)
        .add("isOverwritingRouteStart", isOverwritingRouteStart)
        .add("isOverwritingRouteTermination", isOverwritingRouteTermination)
        .add("isForcedStayNode", isForcedStayNode)
        .add("isTimeAdjustableAnchor", isTimeAdjustableAnchor)
        .add("isAutoTransformable2StartAnchor", isAutoTransformable2StartAnchor)
        .add("connectionRelatedLateMargin", connectionRelatedLateMargin)
        .add("typeName", typeName)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static GeoPillarNode fromJson(Json json) {
    Builder builder = builder();
    if (json._attachedResourceId != null) {    builder.attachedResourceId(json._attachedResourceId); }
    if (json.onlyScheduledInCompanyIsSet) {    builder.onlyScheduledInCompany(json._onlyScheduledInCompany); }
    if (json.isSchedulableBeforeWorkingHoursIsSet) {    builder.isSchedulableBeforeWorkingHours(json._isSchedulableBeforeWorkingHours); }
    if (json.isSchedulableAfterWorkingHoursIsSet) {    builder.isSchedulableAfterWorkingHours(json._isSchedulableAfterWorkingHours); }
    if (json.isOverwritingRouteStartIsSet) {    builder.isOverwritingRouteStart(json._isOverwritingRouteStart); }
    if (json.isOverwritingRouteTerminationIsSet) {    builder.isOverwritingRouteTermination(json._isOverwritingRouteTermination); }
    if (json.isForcedStayNodeIsSet) {    builder.isForcedStayNode(json._isForcedStayNode); }
    if (json.isTimeAdjustableAnchorIsSet) {    builder.isTimeAdjustableAnchor(json._isTimeAdjustableAnchor); }
    if (json.isAutoTransformable2StartAnchorIsSet) {    builder.isAutoTransformable2StartAnchor(json._isAutoTransformable2StartAnchor); }
    if (json._connectionRelatedLateMargin != null) {    builder.connectionRelatedLateMargin(json._connectionRelatedLateMargin); }
    if (json._typeName != null) {    builder.typeName(json._typeName); }
    return builder.build();
  }

  /**
   * Returns the shared singleton default instance of {@code GeoPillarNode}.
   * @return A default instance
   */
  public static GeoPillarNode of() {
    return INSTANCE;
  }

  /**
   * Constructs an immutable instance of {@code GeoPillarNode} initialized with the given attributes.
   * @param attachedResourceId The value for {@code attachedResourceId}
   * @param onlyScheduledInCompany The value for {@code onlyScheduledInCompany}
   * @param isSchedulableBeforeWorkingHours The value for {@code isSchedulableBeforeWorkingHours}
   * @param isSchedulableAfterWorkingHours The value for {@code isSchedulableAfterWorkingHours}
   * @param isOverwritingRouteStart The value for {@code isOverwritingRouteStart}
   * @param isOverwritingRouteTermination The value for {@code isOverwritingRouteTermination}
   * @param isForcedStayNode The value for {@code isForcedStayNode}
   * @param isTimeAdjustableAnchor The value for {@code isTimeAdjustableAnchor}
   * @param isAutoTransformable2StartAnchor The value for {@code isAutoTransformable2StartAnchor}
   * @param connectionRelatedLateMargin The value for {@code connectionRelatedLateMargin}
   * @param typeName The value for {@code typeName}
   * @return An immutable GeoPillarNode instance
   */
  public static GeoPillarNode of(Optional<String> attachedResourceId, boolean onlyScheduledInCompany, boolean isSchedulableBeforeWorkingHours, boolean isSchedulableAfterWorkingHours, boolean isOverwritingRouteStart, boolean isOverwritingRouteTermination, boolean isForcedStayNode, boolean isTimeAdjustableAnchor, boolean isAutoTransformable2StartAnchor, Optional<? extends ConnectionRelatedLateMargin> connectionRelatedLateMargin, String typeName) {
    return validate(new GeoPillarNode(attachedResourceId, onlyScheduledInCompany, isSchedulableBeforeWorkingHours, isSchedulableAfterWorkingHours, isOverwritingRouteStart, isOverwritingRouteTermination, isForcedStayNode, isTimeAdjustableAnchor, isAutoTransformable2StartAnchor, connectionRelatedLateMargin, typeName));
  }

  private static GeoPillarNode validate(GeoPillarNode instance) {
    if (INSTANCE != null && INSTANCE.equalsByValue(instance)) {
      return INSTANCE;
    }

    return instance;
  }

  // CHECKSTYLE:OFF
  private static final GeoPillarNode INSTANCE = validate(new GeoPillarNode());
  // CHECKSTYLE:ON

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractGeoPillarNode} value.
   * <p>Use of this method is discouraged on user-defined types as an implementation detail.</p>
   * @param instance The instance to copy
   * @return A copied immutable GeoPillarNode instance
   */
  static GeoPillarNode copyOf(AbstractOptimizationConfig.AbstractGeoPillarNode instance) {
    if (instance instanceof GeoPillarNode) {
      return (GeoPillarNode) instance;
    }
    return GeoPillarNode.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link GeoPillarNode GeoPillarNode}.
   * <pre>
   * GeoPillarNode.builder()
   *    .attachedResourceId(String) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#attachedResourceId() attachedResourceId}
   *    .onlyScheduledInCompany(boolean) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#onlyScheduledInCompany() onlyScheduledInCompany}
   *    .isSchedulableBeforeWorkingHours(boolean) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isSchedulableBeforeWorkingHours() isSchedulableBeforeWorkingHours}
   *    .isSchedulableAfterWorkingHours(boolean) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isSchedulableAfterWorkingHours() isSchedulableAfterWorkingHours}
   *    .isOverwritingRouteStart(boolean) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isOverwritingRouteStart() isOverwritingRouteStart}
   *    .isOverwritingRouteTermination(boolean) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isOverwritingRouteTermination() isOverwritingRouteTermination}
   *    .isForcedStayNode(boolean) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isForcedStayNode() isForcedStayNode}
   *    .isTimeAdjustableAnchor(boolean) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isTimeAdjustableAnchor() isTimeAdjustableAnchor}
   *    .isAutoTransformable2StartAnchor(boolean) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isAutoTransformable2StartAnchor() isAutoTransformable2StartAnchor}
   *    .connectionRelatedLateMargin(com.valtavo.jopt.config.types.ConnectionRelatedLateMargin) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#connectionRelatedLateMargin() connectionRelatedLateMargin}
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractGeoPillarNode#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new GeoPillarNode builder
   */
  public static GeoPillarNode.Builder builder() {
    return new GeoPillarNode.Builder();
  }

  /**
   * Builds instances of type {@link GeoPillarNode GeoPillarNode}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractGeoPillarNode", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_ONLY_SCHEDULED_IN_COMPANY = 0x1L;
    private static final long OPT_BIT_IS_SCHEDULABLE_BEFORE_WORKING_HOURS = 0x2L;
    private static final long OPT_BIT_IS_SCHEDULABLE_AFTER_WORKING_HOURS = 0x4L;
    private static final long OPT_BIT_IS_OVERWRITING_ROUTE_START = 0x8L;
    private static final long OPT_BIT_IS_OVERWRITING_ROUTE_TERMINATION = 0x10L;
    private static final long OPT_BIT_IS_FORCED_STAY_NODE = 0x20L;
    private static final long OPT_BIT_IS_TIME_ADJUSTABLE_ANCHOR = 0x40L;
    private static final long OPT_BIT_IS_AUTO_TRANSFORMABLE2_START_ANCHOR = 0x80L;
    private long optBits;

    private @Nullable String attachedResourceId;
    private boolean onlyScheduledInCompany;
    private boolean isSchedulableBeforeWorkingHours;
    private boolean isSchedulableAfterWorkingHours;
    private boolean isOverwritingRouteStart;
    private boolean isOverwritingRouteTermination;
    private boolean isForcedStayNode;
    private boolean isTimeAdjustableAnchor;
    private boolean isAutoTransformable2StartAnchor;
    private @Nullable ConnectionRelatedLateMargin connectionRelatedLateMargin;
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code GeoPillarNode} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final GeoPillarNode.Builder from(GeoPillarNode instance) {
      return from((AbstractOptimizationConfig.AbstractGeoPillarNode) instance);
    }

    @CanIgnoreReturnValue
    final GeoPillarNode.Builder from(AbstractOptimizationConfig.AbstractGeoPillarNode instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> attachedResourceIdOptional = instance.attachedResourceId();
      if (attachedResourceIdOptional.isPresent()) {
        attachedResourceId(attachedResourceIdOptional);
      }
      onlyScheduledInCompany(instance.onlyScheduledInCompany());
      isSchedulableBeforeWorkingHours(instance.isSchedulableBeforeWorkingHours());
      isSchedulableAfterWorkingHours(instance.isSchedulableAfterWorkingHours());
      isOverwritingRouteStart(instance.isOverwritingRouteStart());
      isOverwritingRouteTermination(instance.isOverwritingRouteTermination());
      isForcedStayNode(instance.isForcedStayNode());
      isTimeAdjustableAnchor(instance.isTimeAdjustableAnchor());
      isAutoTransformable2StartAnchor(instance.isAutoTransformable2StartAnchor());
      Optional<ConnectionRelatedLateMargin> connectionRelatedLateMarginOptional = instance.connectionRelatedLateMargin();
      if (connectionRelatedLateMarginOptional.isPresent()) {
        connectionRelatedLateMargin(connectionRelatedLateMarginOptional);
      }
      typeName(instance.typeName());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#attachedResourceId() attachedResourceId} attribute.
     * @param attachedResourceId The value for attachedResourceId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder attachedResourceId(String attachedResourceId) {
      this.attachedResourceId = Objects.requireNonNull(attachedResourceId, "attachedResourceId");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractGeoPillarNode#attachedResourceId() attachedResourceId} to attachedResourceId.
     * @param attachedResourceId The value for attachedResourceId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("attachedResourceId")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder attachedResourceId(Optional<String> attachedResourceId) {
      this.attachedResourceId = attachedResourceId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#onlyScheduledInCompany() onlyScheduledInCompany} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#onlyScheduledInCompany() onlyScheduledInCompany}.</em>
     * @param onlyScheduledInCompany The value for onlyScheduledInCompany
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("onlyScheduledInCompany")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder onlyScheduledInCompany(boolean onlyScheduledInCompany) {
      this.onlyScheduledInCompany = onlyScheduledInCompany;
      optBits |= OPT_BIT_ONLY_SCHEDULED_IN_COMPANY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isSchedulableBeforeWorkingHours() isSchedulableBeforeWorkingHours} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isSchedulableBeforeWorkingHours() isSchedulableBeforeWorkingHours}.</em>
     * @param isSchedulableBeforeWorkingHours The value for isSchedulableBeforeWorkingHours
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isSchedulableBeforeWorkingHours")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder isSchedulableBeforeWorkingHours(boolean isSchedulableBeforeWorkingHours) {
      this.isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
      optBits |= OPT_BIT_IS_SCHEDULABLE_BEFORE_WORKING_HOURS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isSchedulableAfterWorkingHours() isSchedulableAfterWorkingHours} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isSchedulableAfterWorkingHours() isSchedulableAfterWorkingHours}.</em>
     * @param isSchedulableAfterWorkingHours The value for isSchedulableAfterWorkingHours
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isSchedulableAfterWorkingHours")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder isSchedulableAfterWorkingHours(boolean isSchedulableAfterWorkingHours) {
      this.isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
      optBits |= OPT_BIT_IS_SCHEDULABLE_AFTER_WORKING_HOURS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isOverwritingRouteStart() isOverwritingRouteStart} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isOverwritingRouteStart() isOverwritingRouteStart}.</em>
     * @param isOverwritingRouteStart The value for isOverwritingRouteStart
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isOverwritingRouteStart")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder isOverwritingRouteStart(boolean isOverwritingRouteStart) {
      this.isOverwritingRouteStart = isOverwritingRouteStart;
      optBits |= OPT_BIT_IS_OVERWRITING_ROUTE_START;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isOverwritingRouteTermination() isOverwritingRouteTermination} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isOverwritingRouteTermination() isOverwritingRouteTermination}.</em>
     * @param isOverwritingRouteTermination The value for isOverwritingRouteTermination
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isOverwritingRouteTermination")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder isOverwritingRouteTermination(boolean isOverwritingRouteTermination) {
      this.isOverwritingRouteTermination = isOverwritingRouteTermination;
      optBits |= OPT_BIT_IS_OVERWRITING_ROUTE_TERMINATION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isForcedStayNode() isForcedStayNode} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isForcedStayNode() isForcedStayNode}.</em>
     * @param isForcedStayNode The value for isForcedStayNode
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isForcedStayNode")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder isForcedStayNode(boolean isForcedStayNode) {
      this.isForcedStayNode = isForcedStayNode;
      optBits |= OPT_BIT_IS_FORCED_STAY_NODE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isTimeAdjustableAnchor() isTimeAdjustableAnchor} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isTimeAdjustableAnchor() isTimeAdjustableAnchor}.</em>
     * @param isTimeAdjustableAnchor The value for isTimeAdjustableAnchor
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isTimeAdjustableAnchor")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder isTimeAdjustableAnchor(boolean isTimeAdjustableAnchor) {
      this.isTimeAdjustableAnchor = isTimeAdjustableAnchor;
      optBits |= OPT_BIT_IS_TIME_ADJUSTABLE_ANCHOR;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isAutoTransformable2StartAnchor() isAutoTransformable2StartAnchor} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#isAutoTransformable2StartAnchor() isAutoTransformable2StartAnchor}.</em>
     * @param isAutoTransformable2StartAnchor The value for isAutoTransformable2StartAnchor
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isAutoTransformable2StartAnchor")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder isAutoTransformable2StartAnchor(boolean isAutoTransformable2StartAnchor) {
      this.isAutoTransformable2StartAnchor = isAutoTransformable2StartAnchor;
      optBits |= OPT_BIT_IS_AUTO_TRANSFORMABLE2_START_ANCHOR;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#connectionRelatedLateMargin() connectionRelatedLateMargin} attribute.
     * @param connectionRelatedLateMargin The value for connectionRelatedLateMargin
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder connectionRelatedLateMargin(ConnectionRelatedLateMargin connectionRelatedLateMargin) {
      this.connectionRelatedLateMargin = Objects.requireNonNull(connectionRelatedLateMargin, "connectionRelatedLateMargin");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractGeoPillarNode#connectionRelatedLateMargin() connectionRelatedLateMargin} to connectionRelatedLateMargin.
     * @param connectionRelatedLateMargin The value for connectionRelatedLateMargin
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("connectionRelatedLateMargin")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder connectionRelatedLateMargin(Optional<? extends ConnectionRelatedLateMargin> connectionRelatedLateMargin) {
      this.connectionRelatedLateMargin = connectionRelatedLateMargin.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractGeoPillarNode#typeName() typeName} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractGeoPillarNode#typeName() typeName}.</em>
     * @param typeName The value for typeName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue 
    public final GeoPillarNode.Builder typeName(String typeName) {
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      return this;
    }

    /**
     * Builds a new {@link GeoPillarNode GeoPillarNode}.
     * @return An immutable instance of GeoPillarNode
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public GeoPillarNode build() {
      return GeoPillarNode.validate(new GeoPillarNode(this));
    }

    private boolean onlyScheduledInCompanyIsSet() {
      return (optBits & OPT_BIT_ONLY_SCHEDULED_IN_COMPANY) != 0;
    }

    private boolean isSchedulableBeforeWorkingHoursIsSet() {
      return (optBits & OPT_BIT_IS_SCHEDULABLE_BEFORE_WORKING_HOURS) != 0;
    }

    private boolean isSchedulableAfterWorkingHoursIsSet() {
      return (optBits & OPT_BIT_IS_SCHEDULABLE_AFTER_WORKING_HOURS) != 0;
    }

    private boolean isOverwritingRouteStartIsSet() {
      return (optBits & OPT_BIT_IS_OVERWRITING_ROUTE_START) != 0;
    }

    private boolean isOverwritingRouteTerminationIsSet() {
      return (optBits & OPT_BIT_IS_OVERWRITING_ROUTE_TERMINATION) != 0;
    }

    private boolean isForcedStayNodeIsSet() {
      return (optBits & OPT_BIT_IS_FORCED_STAY_NODE) != 0;
    }

    private boolean isTimeAdjustableAnchorIsSet() {
      return (optBits & OPT_BIT_IS_TIME_ADJUSTABLE_ANCHOR) != 0;
    }

    private boolean isAutoTransformable2StartAnchorIsSet() {
      return (optBits & OPT_BIT_IS_AUTO_TRANSFORMABLE2_START_ANCHOR) != 0;
    }
  }

  /**
   * Collection of value attributes used for un-marshaling.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractGeoPillarNode", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractGeoPillarNode {
    @JsonIgnore @Nullable Optional<String> _attachedResourceId = Optional.empty();
    @JsonIgnore boolean _onlyScheduledInCompany;
    @JsonIgnore boolean onlyScheduledInCompanyIsSet;
    @JsonIgnore boolean _isSchedulableBeforeWorkingHours;
    @JsonIgnore boolean isSchedulableBeforeWorkingHoursIsSet;
    @JsonIgnore boolean _isSchedulableAfterWorkingHours;
    @JsonIgnore boolean isSchedulableAfterWorkingHoursIsSet;
    @JsonIgnore boolean _isOverwritingRouteStart;
    @JsonIgnore boolean isOverwritingRouteStartIsSet;
    @JsonIgnore boolean _isOverwritingRouteTermination;
    @JsonIgnore boolean isOverwritingRouteTerminationIsSet;
    @JsonIgnore boolean _isForcedStayNode;
    @JsonIgnore boolean isForcedStayNodeIsSet;
    @JsonIgnore boolean _isTimeAdjustableAnchor;
    @JsonIgnore boolean isTimeAdjustableAnchorIsSet;
    @JsonIgnore boolean _isAutoTransformable2StartAnchor;
    @JsonIgnore boolean isAutoTransformable2StartAnchorIsSet;
    @JsonIgnore @Nullable Optional<ConnectionRelatedLateMargin> _connectionRelatedLateMargin = Optional.empty();
    @JsonIgnore @Nullable String _typeName;

    @JsonProperty("attachedResourceId")
    public void setAttachedResourceId(Optional<String> attachedResourceId) {
      this._attachedResourceId = attachedResourceId;
    }

    @JsonProperty("onlyScheduledInCompany")
    public void setOnlyScheduledInCompany(boolean onlyScheduledInCompany) {
      this._onlyScheduledInCompany = onlyScheduledInCompany;
      this.onlyScheduledInCompanyIsSet = true;
    }

    @JsonProperty("isSchedulableBeforeWorkingHours")
    public void setIsSchedulableBeforeWorkingHours(boolean isSchedulableBeforeWorkingHours) {
      this._isSchedulableBeforeWorkingHours = isSchedulableBeforeWorkingHours;
      this.isSchedulableBeforeWorkingHoursIsSet = true;
    }

    @JsonProperty("isSchedulableAfterWorkingHours")
    public void setIsSchedulableAfterWorkingHours(boolean isSchedulableAfterWorkingHours) {
      this._isSchedulableAfterWorkingHours = isSchedulableAfterWorkingHours;
      this.isSchedulableAfterWorkingHoursIsSet = true;
    }

    @JsonProperty("isOverwritingRouteStart")
    public void setIsOverwritingRouteStart(boolean isOverwritingRouteStart) {
      this._isOverwritingRouteStart = isOverwritingRouteStart;
      this.isOverwritingRouteStartIsSet = true;
    }

    @JsonProperty("isOverwritingRouteTermination")
    public void setIsOverwritingRouteTermination(boolean isOverwritingRouteTermination) {
      this._isOverwritingRouteTermination = isOverwritingRouteTermination;
      this.isOverwritingRouteTerminationIsSet = true;
    }

    @JsonProperty("isForcedStayNode")
    public void setIsForcedStayNode(boolean isForcedStayNode) {
      this._isForcedStayNode = isForcedStayNode;
      this.isForcedStayNodeIsSet = true;
    }

    @JsonProperty("isTimeAdjustableAnchor")
    public void setIsTimeAdjustableAnchor(boolean isTimeAdjustableAnchor) {
      this._isTimeAdjustableAnchor = isTimeAdjustableAnchor;
      this.isTimeAdjustableAnchorIsSet = true;
    }

    @JsonProperty("isAutoTransformable2StartAnchor")
    public void setIsAutoTransformable2StartAnchor(boolean isAutoTransformable2StartAnchor) {
      this._isAutoTransformable2StartAnchor = isAutoTransformable2StartAnchor;
      this.isAutoTransformable2StartAnchorIsSet = true;
    }

    @JsonProperty("connectionRelatedLateMargin")
    public void setConnectionRelatedLateMargin(Optional<ConnectionRelatedLateMargin> connectionRelatedLateMargin) {
      this._connectionRelatedLateMargin = connectionRelatedLateMargin;
    }

    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
    }

    @Override
    public Optional<String> attachedResourceId() { throw new UnsupportedOperationException(); }

    @Override
    public boolean onlyScheduledInCompany() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isSchedulableBeforeWorkingHours() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isSchedulableAfterWorkingHours() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isOverwritingRouteStart() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isOverwritingRouteTermination() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isForcedStayNode() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isTimeAdjustableAnchor() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isAutoTransformable2StartAnchor() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<ConnectionRelatedLateMargin> connectionRelatedLateMargin() { throw new UnsupportedOperationException(); }

    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }
}

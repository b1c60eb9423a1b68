package com.valtavo.jopt.framework.firstentitycreation.bucket;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.interpreter.ICostAdvantagesInterpreter;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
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

@Generated(from = "AbstractBucketEntityCreator", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class BucketEntityCreator extends AbstractBucketEntityCreator {
  private static final byte UNINITIALIZED_MARKER = -1;
  private static final byte UNSET_STATE = 0;
  private static final byte INITIALIZED_STATE = 1;

  private final ImmutableList<IResource> resources;
  private final ImmutableList<INode> nodes;
  private final ImmutableList<IPillarNode> pillars;
  private final IPropertyProvider propertyProvider;
  private final double clusterConstructionMaxDistanceUtilization;
  private final boolean useZeroBackupElementConnector;
  private final boolean doForceLazyReassignerAfterIntitialConstruction;
  private final List<Duration> maxOvertime;
  private final ICostAdvantagesInterpreter interpreter;
  private final INodeEdgeConnector nodeConnector;
  private final ConstructionMode constructionMode;
  @Nullable
  private final InputModification inputModification;

  private transient volatile InitState initState = new InitState();

  /**
   * Resolves the default attribute values lazily during construction and detects cycles between their initializers.
   */
  @Generated(from = "AbstractBucketEntityCreator", generator = "Immutables")
  private final class InitState {
    private byte clusterConstructionMaxDistanceUtilizationState;
    private double clusterConstructionMaxDistanceUtilization;
    private byte useZeroBackupElementConnectorState;
    private boolean useZeroBackupElementConnector;
    private byte doForceLazyReassignerAfterIntitialConstructionState;
    private boolean doForceLazyReassignerAfterIntitialConstruction;
    private byte maxOvertimeState;
    private List<Duration> maxOvertime;
    private byte interpreterState;
    private ICostAdvantagesInterpreter interpreter;
    private byte nodeConnectorState;
    private INodeEdgeConnector nodeConnector;
    private byte constructionModeState;
    private ConstructionMode constructionMode;

    private InitState() {
      this.clusterConstructionMaxDistanceUtilizationState = UNSET_STATE;
      this.useZeroBackupElementConnectorState = UNSET_STATE;
      this.doForceLazyReassignerAfterIntitialConstructionState = UNSET_STATE;
      this.maxOvertimeState = UNSET_STATE;
      this.interpreterState = UNSET_STATE;
      this.nodeConnectorState = UNSET_STATE;
      this.constructionModeState = UNSET_STATE;
    }

    double getClusterConstructionMaxDistanceUtilization() {
      if (clusterConstructionMaxDistanceUtilizationState == UNINITIALIZED_MARKER) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (clusterConstructionMaxDistanceUtilizationState == UNSET_STATE) {
        clusterConstructionMaxDistanceUtilizationState = UNINITIALIZED_MARKER;
        this.clusterConstructionMaxDistanceUtilization = BucketEntityCreator.super.getMaxDistanceUtilization();
        clusterConstructionMaxDistanceUtilizationState = INITIALIZED_STATE;
      }
      return this.clusterConstructionMaxDistanceUtilization;
    }

    void setClusterConstructionMaxDistanceUtilization(double clusterConstructionMaxDistanceUtilization) {
      this.clusterConstructionMaxDistanceUtilization = clusterConstructionMaxDistanceUtilization;
      clusterConstructionMaxDistanceUtilizationState = INITIALIZED_STATE;
    }

    boolean getUseZeroBackupElementConnector() {
      if (useZeroBackupElementConnectorState == UNINITIALIZED_MARKER) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (useZeroBackupElementConnectorState == UNSET_STATE) {
        useZeroBackupElementConnectorState = UNINITIALIZED_MARKER;
        this.useZeroBackupElementConnector = BucketEntityCreator.super.isUseZeroBackupElementConnector();
        useZeroBackupElementConnectorState = INITIALIZED_STATE;
      }
      return this.useZeroBackupElementConnector;
    }

    void setUseZeroBackupElementConnector(boolean useZeroBackupElementConnector) {
      this.useZeroBackupElementConnector = useZeroBackupElementConnector;
      useZeroBackupElementConnectorState = INITIALIZED_STATE;
    }

    boolean getDoForceLazyReassignerAfterIntitialConstruction() {
      if (doForceLazyReassignerAfterIntitialConstructionState == UNINITIALIZED_MARKER) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (doForceLazyReassignerAfterIntitialConstructionState == UNSET_STATE) {
        doForceLazyReassignerAfterIntitialConstructionState = UNINITIALIZED_MARKER;
        this.doForceLazyReassignerAfterIntitialConstruction = BucketEntityCreator.super.isDefaultReassign();
        doForceLazyReassignerAfterIntitialConstructionState = INITIALIZED_STATE;
      }
      return this.doForceLazyReassignerAfterIntitialConstruction;
    }

    void setDoForceLazyReassignerAfterIntitialConstruction(boolean doForceLazyReassignerAfterIntitialConstruction) {
      this.doForceLazyReassignerAfterIntitialConstruction = doForceLazyReassignerAfterIntitialConstruction;
      doForceLazyReassignerAfterIntitialConstructionState = INITIALIZED_STATE;
    }

    List<Duration> getMaxOvertime() {
      if (maxOvertimeState == UNINITIALIZED_MARKER) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (maxOvertimeState == UNSET_STATE) {
        maxOvertimeState = UNINITIALIZED_MARKER;
        this.maxOvertime = Objects.requireNonNull(BucketEntityCreator.super.getMaxOvertimes(), "maxOvertime");
        maxOvertimeState = INITIALIZED_STATE;
      }
      return this.maxOvertime;
    }

    void setMaxOvertime(List<Duration> maxOvertime) {
      this.maxOvertime = maxOvertime;
      maxOvertimeState = INITIALIZED_STATE;
    }

    ICostAdvantagesInterpreter getInterpreter() {
      if (interpreterState == UNINITIALIZED_MARKER) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (interpreterState == UNSET_STATE) {
        interpreterState = UNINITIALIZED_MARKER;
        this.interpreter = Objects.requireNonNull(BucketEntityCreator.super.getInterpreter(), "interpreter");
        interpreterState = INITIALIZED_STATE;
      }
      return this.interpreter;
    }

    void setInterpreter(ICostAdvantagesInterpreter interpreter) {
      this.interpreter = interpreter;
      interpreterState = INITIALIZED_STATE;
    }

    INodeEdgeConnector getNodeConnector() {
      if (nodeConnectorState == UNINITIALIZED_MARKER) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (nodeConnectorState == UNSET_STATE) {
        nodeConnectorState = UNINITIALIZED_MARKER;
        this.nodeConnector = Objects.requireNonNull(BucketEntityCreator.super.getNodeEdgeConnector(), "nodeConnector");
        nodeConnectorState = INITIALIZED_STATE;
      }
      return this.nodeConnector;
    }

    void setNodeConnector(INodeEdgeConnector nodeConnector) {
      this.nodeConnector = nodeConnector;
      nodeConnectorState = INITIALIZED_STATE;
    }

    ConstructionMode getConstructionMode() {
      if (constructionModeState == UNINITIALIZED_MARKER) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (constructionModeState == UNSET_STATE) {
        constructionModeState = UNINITIALIZED_MARKER;
        this.constructionMode = Objects.requireNonNull(BucketEntityCreator.super.getConstructionMode(), "constructionMode");
        constructionModeState = INITIALIZED_STATE;
      }
      return this.constructionMode;
    }

    void setConstructionMode(ConstructionMode constructionMode) {
      this.constructionMode = constructionMode;
      constructionModeState = INITIALIZED_STATE;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (clusterConstructionMaxDistanceUtilizationState == UNINITIALIZED_MARKER) attributes.add("clusterConstructionMaxDistanceUtilization");
      if (useZeroBackupElementConnectorState == UNINITIALIZED_MARKER) attributes.add("useZeroBackupElementConnector");
      if (doForceLazyReassignerAfterIntitialConstructionState == UNINITIALIZED_MARKER) attributes.add("doForceLazyReassignerAfterIntitialConstruction");
      if (maxOvertimeState == UNINITIALIZED_MARKER) attributes.add("maxOvertime");
      if (interpreterState == UNINITIALIZED_MARKER) attributes.add("interpreter");
      if (nodeConnectorState == UNINITIALIZED_MARKER) attributes.add("nodeConnector");
      if (constructionModeState == UNINITIALIZED_MARKER) attributes.add("constructionMode");
      return "Cannot build BucketEntityCreator, attribute initializers form cycle " + attributes;
    }
  }

  private BucketEntityCreator(
      Iterable<? extends IResource> resources,
      Iterable<? extends INode> nodes,
      Iterable<? extends IPillarNode> pillars,
      IPropertyProvider propertyProvider,
      Optional<? extends InputModification> inputModification) {
    this.resources = ImmutableList.copyOf(resources);
    this.nodes = ImmutableList.copyOf(nodes);
    this.pillars = ImmutableList.copyOf(pillars);
    this.propertyProvider = Objects.requireNonNull(propertyProvider, "propertyProvider");
    this.inputModification = inputModification.orElse(null);
    this.clusterConstructionMaxDistanceUtilization = initState.getClusterConstructionMaxDistanceUtilization();
    this.useZeroBackupElementConnector = initState.getUseZeroBackupElementConnector();
    this.doForceLazyReassignerAfterIntitialConstruction = initState.getDoForceLazyReassignerAfterIntitialConstruction();
    this.maxOvertime = initState.getMaxOvertime();
    this.interpreter = initState.getInterpreter();
    this.nodeConnector = initState.getNodeConnector();
    this.constructionMode = initState.getConstructionMode();
    this.initState = null;
  }

  private BucketEntityCreator(Builder builder) {
    this.resources = builder.resourcesBuilder.build();
    this.nodes = builder.nodesBuilder.build();
    this.pillars = builder.pillarsBuilder.build();
    this.propertyProvider = builder.propertyProvider;
    this.inputModification = builder.inputModification;
    if (builder.isClusterConstructionMaxDistanceUtilizationSet()) {
      initState.setClusterConstructionMaxDistanceUtilization(builder.clusterConstructionMaxDistanceUtilization);
    }
    if (builder.isUseZeroBackupElementConnectorSet()) {
      initState.setUseZeroBackupElementConnector(builder.useZeroBackupElementConnector);
    }
    if (builder.isDoForceLazyReassignerAfterIntitialConstructionSet()) {
      initState.setDoForceLazyReassignerAfterIntitialConstruction(builder.doForceLazyReassignerAfterIntitialConstruction);
    }
    if (builder.isMaxOvertimeSet()) {
      initState.setMaxOvertime(builder.maxOvertime);
    }
    if (builder.isInterpreterSet()) {
      initState.setInterpreter(builder.interpreter);
    }
    if (builder.isNodeConnectorSet()) {
      initState.setNodeConnector(builder.nodeConnector);
    }
    if (builder.isConstructionModeSet()) {
      initState.setConstructionMode(builder.constructionMode);
    }
    this.clusterConstructionMaxDistanceUtilization = initState.getClusterConstructionMaxDistanceUtilization();
    this.useZeroBackupElementConnector = initState.getUseZeroBackupElementConnector();
    this.doForceLazyReassignerAfterIntitialConstruction = initState.getDoForceLazyReassignerAfterIntitialConstruction();
    this.maxOvertime = initState.getMaxOvertime();
    this.interpreter = initState.getInterpreter();
    this.nodeConnector = initState.getNodeConnector();
    this.constructionMode = initState.getConstructionMode();
    this.initState = null;
  }

  private BucketEntityCreator(
      ImmutableList<IResource> resources,
      ImmutableList<INode> nodes,
      ImmutableList<IPillarNode> pillars,
      IPropertyProvider propertyProvider,
      double clusterConstructionMaxDistanceUtilization,
      boolean useZeroBackupElementConnector,
      boolean doForceLazyReassignerAfterIntitialConstruction,
      List<Duration> maxOvertime,
      ICostAdvantagesInterpreter interpreter,
      INodeEdgeConnector nodeConnector,
      ConstructionMode constructionMode,
      @Nullable InputModification inputModification) {
    this.resources = resources;
    this.nodes = nodes;
    this.pillars = pillars;
    this.propertyProvider = propertyProvider;
    this.clusterConstructionMaxDistanceUtilization = clusterConstructionMaxDistanceUtilization;
    this.useZeroBackupElementConnector = useZeroBackupElementConnector;
    this.doForceLazyReassignerAfterIntitialConstruction = doForceLazyReassignerAfterIntitialConstruction;
    this.maxOvertime = maxOvertime;
    this.interpreter = interpreter;
    this.nodeConnector = nodeConnector;
    this.constructionMode = constructionMode;
    this.inputModification = inputModification;
    this.initState = null;
  }

  public ImmutableList<IResource> getResources2() {
    return resources;
  }

  public ImmutableList<INode> getNodes2() {
    return nodes;
  }

  public ImmutableList<IPillarNode> getPillars() {
    return pillars;
  }

  @Override
  public IPropertyProvider getPropertyProvider() {
    return propertyProvider;
  }

  /**
   * @return The value of the {@code clusterConstructionMaxDistanceUtilization} attribute
   */
  @Override
  public double getMaxDistanceUtilization() {
    InitState shim = this.initState;
    return shim != null
        ? shim.getClusterConstructionMaxDistanceUtilization()
        : this.clusterConstructionMaxDistanceUtilization;
  }

  /**
   * @return The value of the {@code useZeroBackupElementConnector} attribute
   */
  @Override
  public boolean isUseZeroBackupElementConnector() {
    InitState shim = this.initState;
    return shim != null
        ? shim.getUseZeroBackupElementConnector()
        : this.useZeroBackupElementConnector;
  }

  /**
   * @return The value of the {@code doForceLazyReassignerAfterIntitialConstruction} attribute
   */
  @Override
  public boolean isDefaultReassign() {
    InitState shim = this.initState;
    return shim != null
        ? shim.getDoForceLazyReassignerAfterIntitialConstruction()
        : this.doForceLazyReassignerAfterIntitialConstruction;
  }

  /**
   * @return The value of the {@code maxOvertime} attribute
   */
  @Override
  public List<Duration> getMaxOvertimes() {
    InitState shim = this.initState;
    return shim != null
        ? shim.getMaxOvertime()
        : this.maxOvertime;
  }

  /**
   * @return The value of the {@code interpreter} attribute
   */
  @Override
  public ICostAdvantagesInterpreter getInterpreter() {
    InitState shim = this.initState;
    return shim != null
        ? shim.getInterpreter()
        : this.interpreter;
  }

  /**
   * @return The value of the {@code nodeConnector} attribute
   */
  @Override
  public INodeEdgeConnector getNodeEdgeConnector() {
    InitState shim = this.initState;
    return shim != null
        ? shim.getNodeConnector()
        : this.nodeConnector;
  }

  /**
   * @return The value of the {@code constructionMode} attribute
   */
  @Override
  public ConstructionMode getConstructionMode() {
    InitState shim = this.initState;
    return shim != null
        ? shim.getConstructionMode()
        : this.constructionMode;
  }

  @Override
  public Optional<InputModification> getOptionalMerges() {
    return Optional.ofNullable(inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getResources() resources} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final BucketEntityCreator withResources(IResource... elements) {
    ImmutableList<IResource> newValue = ImmutableList.copyOf(elements);
    return new BucketEntityCreator(newValue, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getResources() resources} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of resources elements to set
   * @return A modified copy of {@code this} object
   */
  public final BucketEntityCreator withResources(Iterable<? extends IResource> elements) {
    if (this.resources == elements) return this;
    ImmutableList<IResource> newValue = ImmutableList.copyOf(elements);
    return new BucketEntityCreator(newValue, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getNodes() nodes} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final BucketEntityCreator withNodes(INode... elements) {
    ImmutableList<INode> newValue = ImmutableList.copyOf(elements);
    return new BucketEntityCreator(this.resources, newValue, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getNodes() nodes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of nodes elements to set
   * @return A modified copy of {@code this} object
   */
  public final BucketEntityCreator withNodes(Iterable<? extends INode> elements) {
    if (this.nodes == elements) return this;
    ImmutableList<INode> newValue = ImmutableList.copyOf(elements);
    return new BucketEntityCreator(this.resources, newValue, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getPillarNodes() pillars} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final BucketEntityCreator withPillars(IPillarNode... elements) {
    ImmutableList<IPillarNode> newValue = ImmutableList.copyOf(elements);
    return new BucketEntityCreator(this.resources, this.nodes, newValue, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getPillarNodes() pillars} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of pillars elements to set
   * @return A modified copy of {@code this} object
   */
  public final BucketEntityCreator withPillars(Iterable<? extends IPillarNode> elements) {
    if (this.pillars == elements) return this;
    ImmutableList<IPillarNode> newValue = ImmutableList.copyOf(elements);
    return new BucketEntityCreator(this.resources, this.nodes, newValue, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getPropertyProvider() propertyProvider} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing instance value, no copy is done and {@code this} returned.</em>
   * @param value A new value for propertyProvider
   * @return A modified copy of the {@code this} object
   */
  public final BucketEntityCreator withPropertyProvider(IPropertyProvider value) {
    if (this.propertyProvider == value) return this;
    IPropertyProvider newValue = Objects.requireNonNull(value, "propertyProvider");
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, newValue, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getMaxDistanceUtilization() clusterConstructionMaxDistanceUtilization} attribute.
   * A value strict bits equality used to compare attribute values.
   * <p><em>If the same as existing instance value, no copy is done and {@code this}returned.</em>
   * @param value A new value for clusterConstructionMaxDistanceUtilization
   * @return A modified copy of the {@code this} object
   */
  public final BucketEntityCreator withClusterConstructionMaxDistanceUtilization(double value) {
    if (Double.doubleToLongBits(this.clusterConstructionMaxDistanceUtilization) == Double.doubleToLongBits(value)) return this;
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, value, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#isUseZeroBackupElementConnector() useZeroBackupElementConnector} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing instance value, no copy is done and {@code this}returned.</em>
   * @param value A new value for useZeroBackupElementConnector
   * @return A modified copy of the {@code this} object
   */
  public final BucketEntityCreator withUseZeroBackupElementConnector(boolean value) {
    if (this.useZeroBackupElementConnector == value) return this;
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, value, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#isDefaultReassign() doForceLazyReassignerAfterIntitialConstruction} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing instance value, no copy is done and {@code this}returned.</em>
   * @param value A new value for doForceLazyReassignerAfterIntitialConstruction
   * @return A modified copy of the {@code this} object
   */
  public final BucketEntityCreator withDoForceLazyReassignerAfterIntitialConstruction(boolean value) {
    if (this.doForceLazyReassignerAfterIntitialConstruction == value) return this;
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, value, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getMaxOvertimes() maxOvertime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxOvertime
   * @return A modified copy of the {@code this} object
   */
  public final BucketEntityCreator createEmptyEntity(List<Duration> value) {
    if (this.maxOvertime == value) return this;
    List<Duration> newValue = Objects.requireNonNull(value, "maxOvertime");
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, newValue, this.interpreter, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getInterpreter() interpreter} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing instance value, no copy is done and {@code this}returned.</em>
   * @param value A new value for interpreter
   * @return A modified copy of the {@code this} object
   */
  public final BucketEntityCreator withInterpreter(ICostAdvantagesInterpreter value) {
    if (this.interpreter == value) return this;
    ICostAdvantagesInterpreter newValue = Objects.requireNonNull(value, "interpreter");
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, newValue, this.nodeConnector, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getNodeEdgeConnector() nodeConnector} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing instance value, no copy is done and {@code this}returned.</em>
   * @param value A new value for nodeConnector
   * @return A modified copy of the {@code this} object
   */
  public final BucketEntityCreator withNodeConnector(INodeEdgeConnector value) {
    if (this.nodeConnector == value) return this;
    INodeEdgeConnector newValue = Objects.requireNonNull(value, "nodeConnector");
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, newValue, this.constructionMode, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBucketEntityCreator#getConstructionMode() constructionMode} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing instance value, no copy is done and {@code this}returned.</em>
   * @param value A new value for constructionMode
   * @return A modified copy of the {@code this} object
   */
  public final BucketEntityCreator withConstructionMode(ConstructionMode value) {
    ConstructionMode newValue = Objects.requireNonNull(value, "constructionMode");
    if (this.constructionMode == newValue) return this;
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, newValue, this.inputModification);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional inputModification attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for inputModification
   * @return A modified copy of {@code this} object
   */
  public final BucketEntityCreator withInputModification(InputModification value) {
    @Nullable InputModification newValue = Objects.requireNonNull(value, "inputModification");
    if (this.inputModification == newValue) return this;
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the inputModification attribute.
   * An absent value clears the attribute; a shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional The value for inputModification
   * @return A modified copy of {@code this} object
   */
  public final BucketEntityCreator withInputModification(Optional<? extends InputModification> optional) {
    @Nullable InputModification value = optional.orElse(null);
    if (this.inputModification == value) return this;
    return new BucketEntityCreator(this.resources, this.nodes, this.pillars, this.propertyProvider, this.clusterConstructionMaxDistanceUtilization, this.useZeroBackupElementConnector, this.doForceLazyReassignerAfterIntitialConstruction, this.maxOvertime, this.interpreter, this.nodeConnector, this.constructionMode, value);
  }

  /**
   * This instance is equal to all instances of {@code BucketEntityCreator} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BucketEntityCreator
        && equalTo((BucketEntityCreator) another);
  }

  private boolean equalTo(BucketEntityCreator another) {
    return resources.equals(another.resources)
        && nodes.equals(another.nodes)
        && pillars.equals(another.pillars)
        && propertyProvider.equals(another.propertyProvider)
        && Double.doubleToLongBits(clusterConstructionMaxDistanceUtilization) == Double.doubleToLongBits(another.clusterConstructionMaxDistanceUtilization)
        && useZeroBackupElementConnector == another.useZeroBackupElementConnector
        && doForceLazyReassignerAfterIntitialConstruction == another.doForceLazyReassignerAfterIntitialConstruction
        && maxOvertime.equals(another.maxOvertime)
        && interpreter.equals(another.interpreter)
        && nodeConnector.equals(another.nodeConnector)
        && constructionMode.equals(another.constructionMode)
        && Objects.equals(inputModification, another.inputModification);
  }

  /**
   * Computes a hash code from attributes: {@code resources}, {@code nodes}, {@code pillars}, {@code propertyProvider}, {@code clusterConstructionMaxDistanceUtilization}, {@code useZeroBackupElementConnector}, {@code doForceLazyReassignerAfterIntitialConstruction}, {@code maxOvertime}, {@code interpreter}, {@code nodeConnector}, {@code constructionMode}, {@code inputModification}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + resources.hashCode();
    h += (h << 5) + nodes.hashCode();
    h += (h << 5) + pillars.hashCode();
    h += (h << 5) + propertyProvider.hashCode();
    h += (h << 5) + Doubles.hashCode(clusterConstructionMaxDistanceUtilization);
    h += (h << 5) + Booleans.hashCode(useZeroBackupElementConnector);
    h += (h << 5) + Booleans.hashCode(doForceLazyReassignerAfterIntitialConstruction);
    h += (h << 5) + maxOvertime.hashCode();
    h += (h << 5) + interpreter.hashCode();
    h += (h << 5) + nodeConnector.hashCode();
    h += (h << 5) + constructionMode.hashCode();
    h += (h << 5) + Objects.hashCode(inputModification);
    return h;
  }

  /**
   * Prints the immutable value {@code BucketEntityCreator} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BucketEntityCreator")
        .omitNullValues()
        .add("resources", resources)
        .add("nodes", nodes)
        .add("pillars", pillars)
        .add("propertyProvider", propertyProvider)
        .add("clusterConstructionMaxDistanceUtilization", clusterConstructionMaxDistanceUtilization)
        .add("useZeroBackupElementConnector", useZeroBackupElementConnector)
        .add("doForceLazyReassignerAfterIntitialConstruction", doForceLazyReassignerAfterIntitialConstruction)
        .add("maxOvertime", maxOvertime)
        .add("interpreter", interpreter)
        .add("nodeConnector", nodeConnector)
        .add("constructionMode", constructionMode)
        .add("inputModification", inputModification)
        .toString();
  }

  /**
   * Construct a new immutable {@code BucketEntityCreator} instance.
   * @param resources The value for the {@code resources} attribute
   * @param nodes The value for the {@code nodes} attribute
   * @param pillars The value for the {@code pillars} attribute
   * @param propertyProvider The value for the {@code propertyProvider} attribute
   * @param inputModification The value for the {@code inputModification} attribute
   * @return An immutable BucketEntityCreator instance
   */
  public static BucketEntityCreator create(List<IResource> resources, List<INode> nodes, List<IPillarNode> pillars, IPropertyProvider propertyProvider, Optional<InputModification> inputModification) {
    return create((Iterable<? extends IResource>) resources, (Iterable<? extends INode>) nodes, (Iterable<? extends IPillarNode>) pillars, propertyProvider, inputModification);
  }

  /**
   * Construct a new immutable {@code BucketEntityCreator} instance.
   * @param resources The value for the {@code resources} attribute
   * @param nodes The value for the {@code nodes} attribute
   * @param pillars The value for the {@code pillars} attribute
   * @param propertyProvider The value for the {@code propertyProvider} attribute
   * @param inputModification The value for the {@code inputModification} attribute
   * @return An immutable BucketEntityCreator instance
   */
  public static BucketEntityCreator create(Iterable<? extends IResource> resources, Iterable<? extends INode> nodes, Iterable<? extends IPillarNode> pillars, IPropertyProvider propertyProvider, Optional<? extends InputModification> inputModification) {
    return new BucketEntityCreator(resources, nodes, pillars, propertyProvider, inputModification);
  }

  /**
   * Creates an immutable copy of a {@link AbstractBucketEntityCreator} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BucketEntityCreator instance
   */
  public static BucketEntityCreator from(AbstractBucketEntityCreator instance) {
    if (instance instanceof BucketEntityCreator) {
      return (BucketEntityCreator) instance;
    }
    return ((Builder) BucketEntityCreator.builder())
        .addAllResources(instance.getResources())
        .addAllNodes(instance.getNodes())
        .addAllPillars(instance.getPillarNodes())
        .setPropertyProvider(instance.getPropertyProvider())
        .setClusterConstructionMaxDistanceUtilization(instance.getMaxDistanceUtilization())
        .setUseZeroBackupElementConnector(instance.isUseZeroBackupElementConnector())
        .setDoForceLazyReassignerAfterIntitialConstruction(instance.isDefaultReassign())
        .setMaxOvertime(instance.getMaxOvertimes())
        .setInterpreter(instance.getInterpreter())
        .setNodeConnector(instance.getNodeEdgeConnector())
        .setConstructionMode(instance.getConstructionMode())
        .setInputModification(instance.getOptionalMerges())
        .build();
  }

  /**
   * Creates a builder for {@link BucketEntityCreator BucketEntityCreator}.
   * The required {@link AbstractBucketEntityCreator#getPropertyProvider() propertyProvider} is set first.
   * @return A new BucketEntityCreator builder
   */
  public static BuilderStart builder() {
    return new Builder();
  }

  @Override
  public List<IPillarNode> getPillarNodes() {
    return getPillars();
  }

  @Override
  public List<INode> getNodes() {
    return getNodes2();
  }

  @Override
  public List<IResource> getResources() {
    return getResources2();
  }

  /**
   * Builds instances of type {@link BucketEntityCreator BucketEntityCreator}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBucketEntityCreator", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildStage, BuilderStart {
    private static final long INIT_BIT_PROPERTY_PROVIDER = 0x1L;
    private static final long OPT_BIT_CLUSTER_CONSTRUCTION_MAX_DISTANCE_UTILIZATION = 0x1L;
    private static final long OPT_BIT_USE_ZERO_BACKUP_ELEMENT_CONNECTOR = 0x2L;
    private static final long OPT_BIT_DO_FORCE_LAZY_REASSIGNER_AFTER_INTITIAL_CONSTRUCTION = 0x4L;
    private static final long OPT_BIT_MAX_OVERTIME = 0x8L;
    private static final long OPT_BIT_INTERPRETER = 0x10L;
    private static final long OPT_BIT_NODE_CONNECTOR = 0x20L;
    private static final long OPT_BIT_CONSTRUCTION_MODE = 0x40L;
    private static final long OPT_BIT_INPUT_MODIFICATION = 0x80L;

    private long initBits = 0x1L;

    private long optBits;

    private final ImmutableList.Builder<IResource> resourcesBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<INode> nodesBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<IPillarNode> pillarsBuilder = ImmutableList.builder();
    @Nullable private IPropertyProvider propertyProvider;
    private double clusterConstructionMaxDistanceUtilization;
    private boolean useZeroBackupElementConnector;
    private boolean doForceLazyReassignerAfterIntitialConstruction;
    @Nullable private List<Duration> maxOvertime;
    @Nullable private ICostAdvantagesInterpreter interpreter;
    @Nullable private INodeEdgeConnector nodeConnector;
    @Nullable private ConstructionMode constructionMode;
    @Nullable private InputModification inputModification;

    private Builder() {
    }

    /**
     * Add a single element to resources {@link AbstractBucketEntityCreator#getResources() resources} list.
     * @param element A resources element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addResource(IResource element) {
      this.resourcesBuilder.add(element);
      return (Builder) this;
    }

    /**
     * Add elements to resources {@link AbstractBucketEntityCreator#getResources() resources} list.
     * @param elements An array of resources elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addResources(IResource... elements) {
      this.resourcesBuilder.add(elements);
      return (Builder) this;
    }


    /**
     * Adds all elements to {@link AbstractBucketEntityCreator#getResources() resources} list.
     * @param elements An iterable of resources elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllResources(Iterable<? extends IResource> elements) {
      this.resourcesBuilder.addAll(elements);
      return (Builder) this;
    }

    /**
     * Add a single element to nodes {@link AbstractBucketEntityCreator#getNodes() nodes} list.
     * @param element A nodes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addNode(INode element) {
      this.nodesBuilder.add(element);
      return (Builder) this;
    }

    /**
     * Add elements to nodes {@link AbstractBucketEntityCreator#getNodes() nodes} list.
     * @param elements An array of nodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addNodes(INode... elements) {
      this.nodesBuilder.add(elements);
      return (Builder) this;
    }


    /**
     * Adds all elements to {@link AbstractBucketEntityCreator#getNodes() nodes} list.
     * @param elements An iterable of nodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllNodes(Iterable<? extends INode> elements) {
      this.nodesBuilder.addAll(elements);
      return (Builder) this;
    }

    /**
     * Add a single element to pillars {@link AbstractBucketEntityCreator#getPillarNodes() pillars} list.
     * @param element A pillars element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addPillar(IPillarNode element) {
      this.pillarsBuilder.add(element);
      return (Builder) this;
    }

    /**
     * Add elements to pillars {@link AbstractBucketEntityCreator#getPillarNodes() pillars} list.
     * @param elements An array of pillars elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addPillars(IPillarNode... elements) {
      this.pillarsBuilder.add(elements);
      return (Builder) this;
    }


    /**
     * Adds all elements to {@link AbstractBucketEntityCreator#getPillarNodes() pillars} list.
     * @param elements An iterable of pillars elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllPillars(Iterable<? extends IPillarNode> elements) {
      this.pillarsBuilder.addAll(elements);
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator#getPropertyProvider() propertyProvider} attribute.
     * @param propertyProvider The value for propertyProvider 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setPropertyProvider(IPropertyProvider propertyProvider) {
      checkNotIsSet(isPropertyProviderSet(), "propertyProvider");
      this.propertyProvider = Objects.requireNonNull(propertyProvider, "propertyProvider");
      initBits &= ~INIT_BIT_PROPERTY_PROVIDER;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator#getMaxDistanceUtilization() clusterConstructionMaxDistanceUtilization} attribute.
     * @param clusterConstructionMaxDistanceUtilization The value for clusterConstructionMaxDistanceUtilization 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setClusterConstructionMaxDistanceUtilization(double clusterConstructionMaxDistanceUtilization) {
      checkNotIsSet(isClusterConstructionMaxDistanceUtilizationSet(), "clusterConstructionMaxDistanceUtilization");
      this.clusterConstructionMaxDistanceUtilization = clusterConstructionMaxDistanceUtilization;
      optBits |= OPT_BIT_CLUSTER_CONSTRUCTION_MAX_DISTANCE_UTILIZATION;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator#isUseZeroBackupElementConnector() useZeroBackupElementConnector} attribute.
     * @param useZeroBackupElementConnector The value for useZeroBackupElementConnector 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setUseZeroBackupElementConnector(boolean useZeroBackupElementConnector) {
      checkNotIsSet(isUseZeroBackupElementConnectorSet(), "useZeroBackupElementConnector");
      this.useZeroBackupElementConnector = useZeroBackupElementConnector;
      optBits |= OPT_BIT_USE_ZERO_BACKUP_ELEMENT_CONNECTOR;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator#isDefaultReassign() doForceLazyReassignerAfterIntitialConstruction} attribute.
     * @param doForceLazyReassignerAfterIntitialConstruction The value for doForceLazyReassignerAfterIntitialConstruction 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDoForceLazyReassignerAfterIntitialConstruction(boolean doForceLazyReassignerAfterIntitialConstruction) {
      checkNotIsSet(isDoForceLazyReassignerAfterIntitialConstructionSet(), "doForceLazyReassignerAfterIntitialConstruction");
      this.doForceLazyReassignerAfterIntitialConstruction = doForceLazyReassignerAfterIntitialConstruction;
      optBits |= OPT_BIT_DO_FORCE_LAZY_REASSIGNER_AFTER_INTITIAL_CONSTRUCTION;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator#getMaxOvertimes() maxOvertime} attribute.
     * @param maxOvertime The value for maxOvertime 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setMaxOvertime(List<Duration> maxOvertime) {
      checkNotIsSet(isMaxOvertimeSet(), "maxOvertime");
      this.maxOvertime = Objects.requireNonNull(maxOvertime, "maxOvertime");
      optBits |= OPT_BIT_MAX_OVERTIME;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator#getInterpreter() interpreter} attribute.
     * @param interpreter The value for interpreter 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setInterpreter(ICostAdvantagesInterpreter interpreter) {
      checkNotIsSet(isInterpreterSet(), "interpreter");
      this.interpreter = Objects.requireNonNull(interpreter, "interpreter");
      optBits |= OPT_BIT_INTERPRETER;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator#getNodeEdgeConnector() nodeConnector} attribute.
     * @param nodeConnector The value for nodeConnector 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setNodeConnector(INodeEdgeConnector nodeConnector) {
      checkNotIsSet(isNodeConnectorSet(), "nodeConnector");
      this.nodeConnector = Objects.requireNonNull(nodeConnector, "nodeConnector");
      optBits |= OPT_BIT_NODE_CONNECTOR;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketEntityCreator#getConstructionMode() constructionMode} attribute.
     * @param constructionMode The value for constructionMode 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setConstructionMode(ConstructionMode constructionMode) {
      checkNotIsSet(isConstructionModeSet(), "constructionMode");
      this.constructionMode = Objects.requireNonNull(constructionMode, "constructionMode");
      optBits |= OPT_BIT_CONSTRUCTION_MODE;
      return (Builder) this;
    }

    /**
     * Initializes the optional value {@link AbstractBucketEntityCreator#getOptionalMerges() inputModification} to inputModification.
     * @param inputModification The value for inputModification
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setInputModification(InputModification inputModification) {
      checkNotIsSet(isInputModificationSet(), "inputModification");
      this.inputModification = Objects.requireNonNull(inputModification, "inputModification");
      optBits |= OPT_BIT_INPUT_MODIFICATION;
      return (Builder) this;
    }

    /**
     * Initializes the optional value {@link AbstractBucketEntityCreator#getOptionalMerges() inputModification} to inputModification.
     * @param inputModification The value for inputModification
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setInputModification(Optional<? extends InputModification> inputModification) {
      checkNotIsSet(isInputModificationSet(), "inputModification");
      this.inputModification = inputModification.orElse(null);
      optBits |= OPT_BIT_INPUT_MODIFICATION;
      return (Builder) this;
    }

    /**
     * Builds a new {@link BucketEntityCreator BucketEntityCreator}.
     * @return An immutable instance of BucketEntityCreator
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public BucketEntityCreator build() {
      checkRequiredAttributes();
      return new BucketEntityCreator(this);
    }

    private boolean isClusterConstructionMaxDistanceUtilizationSet() {
      return (optBits & OPT_BIT_CLUSTER_CONSTRUCTION_MAX_DISTANCE_UTILIZATION) != 0;
    }

    private boolean isUseZeroBackupElementConnectorSet() {
      return (optBits & OPT_BIT_USE_ZERO_BACKUP_ELEMENT_CONNECTOR) != 0;
    }

    private boolean isDoForceLazyReassignerAfterIntitialConstructionSet() {
      return (optBits & OPT_BIT_DO_FORCE_LAZY_REASSIGNER_AFTER_INTITIAL_CONSTRUCTION) != 0;
    }

    private boolean isMaxOvertimeSet() {
      return (optBits & OPT_BIT_MAX_OVERTIME) != 0;
    }

    private boolean isInterpreterSet() {
      return (optBits & OPT_BIT_INTERPRETER) != 0;
    }

    private boolean isNodeConnectorSet() {
      return (optBits & OPT_BIT_NODE_CONNECTOR) != 0;
    }

    private boolean isConstructionModeSet() {
      return (optBits & OPT_BIT_CONSTRUCTION_MODE) != 0;
    }

    private boolean isInputModificationSet() {
      return (optBits & OPT_BIT_INPUT_MODIFICATION) != 0;
    }

    private boolean isPropertyProviderSet() {
      return (initBits & INIT_BIT_PROPERTY_PROVIDER) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BucketEntityCreator is strict, attribute is already set: " + name);
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!isPropertyProviderSet()) attributes.add("propertyProvider");
      return "Cannot build BucketEntityCreator, some of required attributes are not set " + attributes;
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withPropertyProvider(IPropertyProvider propertyProvider) {
      return setPropertyProvider(propertyProvider);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withInputModification(Optional<? extends InputModification> inputModification) {
      return setInputModification(inputModification);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withInputModification(InputModification inputModification) {
      return setInputModification(inputModification);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withConstructionMode(ConstructionMode constructionMode) {
      return setConstructionMode(constructionMode);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withNodeConnector(INodeEdgeConnector nodeConnector) {
      return setNodeConnector(nodeConnector);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withInterpreter(ICostAdvantagesInterpreter interpreter) {
      return setInterpreter(interpreter);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withMaxOvertime(List<Duration> maxOvertime) {
      return setMaxOvertime(maxOvertime);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withDoForceLazyReassignerAfterIntitialConstruction(boolean doForceLazyReassignerAfterIntitialConstruction) {
      return setDoForceLazyReassignerAfterIntitialConstruction(doForceLazyReassignerAfterIntitialConstruction);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withUseZeroBackupElementConnector(boolean useZeroBackupElementConnector) {
      return setUseZeroBackupElementConnector(useZeroBackupElementConnector);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withClusterConstructionMaxDistanceUtilization(double clusterConstructionMaxDistanceUtilization) {
      return setClusterConstructionMaxDistanceUtilization(clusterConstructionMaxDistanceUtilization);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withPillars(Iterable<? extends IPillarNode> elements) {
      return addAllPillars(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withPillars(IPillarNode... elements) {
      return addPillars(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withPillar(IPillarNode element) {
      return addPillar(element);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withNodes(Iterable<? extends INode> elements) {
      return addAllNodes(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withNodes(INode... elements) {
      return addNodes(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withNode(INode element) {
      return addNode(element);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withResources(Iterable<? extends IResource> elements) {
      return addAllResources(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withResources(IResource... elements) {
      return addResources(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public BuildStage withResource(IResource element) {
      return addResource(element);
    }
  }

  /**
   * First stage of the {@link BucketEntityCreator BucketEntityCreator} builder.
   * @see BucketEntityCreator#builder()
   */
  @Generated(from = "AbstractBucketEntityCreator", generator = "Immutables")
  public interface BuilderStart extends PropertyProviderStage {
  }

  /**
   * Builder stage that sets the required propertyProvider.
   */
  @Generated(from = "AbstractBucketEntityCreator", generator = "Immutables")
  public interface PropertyProviderStage {
    BuildStage withPropertyProvider(IPropertyProvider propertyProvider);
  }

  /**
   * Builder stage for the optional attributes and the final build.
   */
  @Generated(from = "AbstractBucketEntityCreator", generator = "Immutables")
  public interface BuildStage {
    @CanIgnoreReturnValue
    BuildStage withResource(IResource element);
    @CanIgnoreReturnValue
    BuildStage withResources(IResource... elements);
    @CanIgnoreReturnValue
    BuildStage withResources(Iterable<? extends IResource> elements);
    @CanIgnoreReturnValue
    BuildStage withNode(INode element);
    @CanIgnoreReturnValue
    BuildStage withNodes(INode... elements);
    @CanIgnoreReturnValue
    BuildStage withNodes(Iterable<? extends INode> elements);
    @CanIgnoreReturnValue
    BuildStage withPillar(IPillarNode element);
    @CanIgnoreReturnValue
    BuildStage withPillars(IPillarNode... elements);
    @CanIgnoreReturnValue
    BuildStage withPillars(Iterable<? extends IPillarNode> elements);
    @CanIgnoreReturnValue
    BuildStage withClusterConstructionMaxDistanceUtilization(double clusterConstructionMaxDistanceUtilization);
    @CanIgnoreReturnValue
    BuildStage withUseZeroBackupElementConnector(boolean useZeroBackupElementConnector);
    @CanIgnoreReturnValue
    BuildStage withDoForceLazyReassignerAfterIntitialConstruction(boolean doForceLazyReassignerAfterIntitialConstruction);
    @CanIgnoreReturnValue
    BuildStage withMaxOvertime(List<Duration> maxOvertime);
    @CanIgnoreReturnValue
    BuildStage withInterpreter(ICostAdvantagesInterpreter interpreter);
    @CanIgnoreReturnValue
    BuildStage withNodeConnector(INodeEdgeConnector nodeConnector);
    @CanIgnoreReturnValue
    BuildStage withConstructionMode(ConstructionMode constructionMode);
    @CanIgnoreReturnValue
    BuildStage withInputModification(InputModification inputModification);
    @CanIgnoreReturnValue
    BuildStage withInputModification(Optional<? extends InputModification> inputModification);
    BucketEntityCreator build();
  }
}

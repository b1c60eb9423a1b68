package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class JobMetaData
  extends AbstractJoinedSoftAssessmentResult.AbstractJobMetaData
{
  private final String optimizationIdent;

  private final int numJobRoutes;

  private final int numUnscheduledRoutes;

  private final int numScheduledRoutes;

  private final int numBlockedRoutes;

  private final int numProblematicRoutes;

  private final int numJobResources;

  private final int numJobNodes;

  private final int numPillarNodes;

  private final int numUnassignedNodes;

  private final JobMetaRequiredCapacities requiredCapacities;

  private final String extraJson;

  private final @Nullable JobMetaFilterData filterData;

  private JobMetaData(
      String optimizationIdent,
      int numJobRoutes,
      int numUnscheduledRoutes,
      int numScheduledRoutes,
      int numBlockedRoutes,
      int numProblematicRoutes,
      int numJobResources,
      int numJobNodes,
      int numPillarNodes,
      int numUnassignedNodes,
      JobMetaRequiredCapacities requiredCapacities,
      java.util.Optional<? extends JobMetaFilterData> filterData)
  {
    this.optimizationIdent = Objects.requireNonNull(optimizationIdent, "optimizationIdent");
    this.numJobRoutes = numJobRoutes;
    this.numUnscheduledRoutes = numUnscheduledRoutes;
    this.numScheduledRoutes = numScheduledRoutes;
    this.numBlockedRoutes = numBlockedRoutes;
    this.numProblematicRoutes = numProblematicRoutes;
    this.numJobResources = numJobResources;
    this.numJobNodes = numJobNodes;
    this.numPillarNodes = numPillarNodes;
    this.numUnassignedNodes = numUnassignedNodes;
    this.requiredCapacities = Objects.requireNonNull(requiredCapacities, "requiredCapacities");
    this.filterData = filterData.orElse(null);
    this.extraJson = Objects.requireNonNull(super.extraJson(), "extraJson");
  }

  private JobMetaData(JobMetaData.Builder builder)
  {
    this.optimizationIdent = builder.optimizationIdent;
    this.numJobRoutes = builder.numJobRoutes;
    this.numUnscheduledRoutes = builder.numUnscheduledRoutes;
    this.numScheduledRoutes = builder.numScheduledRoutes;
    this.numBlockedRoutes = builder.numBlockedRoutes;
    this.numProblematicRoutes = builder.numProblematicRoutes;
    this.numJobResources = builder.numJobResources;
    this.numJobNodes = builder.numJobNodes;
    this.numPillarNodes = builder.numPillarNodes;
    this.numUnassignedNodes = builder.numUnassignedNodes;
    this.requiredCapacities = builder.requiredCapacities;
    this.filterData = builder.filterData;
    this.extraJson = builder.extraJsonIsSet() ? builder.extraJson : Objects.requireNonNull(super.extraJson(), "extraJson");
  }

  private JobMetaData(
      String optimizationIdent,
      int numJobRoutes,
      int numUnscheduledRoutes,
      int numScheduledRoutes,
      int numBlockedRoutes,
      int numProblematicRoutes,
      int numJobResources,
      int numJobNodes,
      int numPillarNodes,
      int numUnassignedNodes,
      JobMetaRequiredCapacities requiredCapacities,
      String extraJson,
      @Nullable JobMetaFilterData filterData)
  {
    this.optimizationIdent = optimizationIdent;
    this.numJobRoutes = numJobRoutes;
    this.numUnscheduledRoutes = numUnscheduledRoutes;
    this.numScheduledRoutes = numScheduledRoutes;
    this.numBlockedRoutes = numBlockedRoutes;
    this.numProblematicRoutes = numProblematicRoutes;
    this.numJobResources = numJobResources;
    this.numJobNodes = numJobNodes;
    this.numPillarNodes = numPillarNodes;
    this.numUnassignedNodes = numUnassignedNodes;
    this.requiredCapacities = requiredCapacities;
    this.extraJson = extraJson;
    this.filterData = filterData;
  }

  @Override
  @JsonProperty(
    value = "optimizationIdent",
    required = true
  )
  public String optimizationIdent()
  {
    return optimizationIdent;
  }

  @Override
  @JsonProperty(
    value = "numJobRoutes",
    required = true
  )
  public int numJobRoutes()
  {
    return numJobRoutes;
  }

  @Override
  @JsonProperty(
    value = "numUnscheduledRoutes",
    required = true
  )
  public int numUnscheduledRoutes()
  {
    return numUnscheduledRoutes;
  }

  @Override
  @JsonProperty(
    value = "numScheduledRoutes",
    required = true
  )
  public int numScheduledRoutes()
  {
    return numScheduledRoutes;
  }

  @Override
  @JsonProperty(
    value = "numBlockedRoutes",
    required = true
  )
  public int numBlockedRoutes()
  {
    return numBlockedRoutes;
  }

  @Override
  @JsonProperty(
    value = "numProblematicRoutes",
    required = true
  )
  public int numProblematicRoutes()
  {
    return numProblematicRoutes;
  }

  @Override
  @JsonProperty(
    value = "numJobResources",
    required = true
  )
  public int numJobResources()
  {
    return numJobResources;
  }

  @Override
  @JsonProperty(
    value = "numJobNodes",
    required = true
  )
  public int numJobNodes()
  {
    return numJobNodes;
  }

  @Override
  @JsonProperty(
    value = "numPillarNodes",
    required = true
  )
  public int numPillarNodes()
  {
    return numPillarNodes;
  }

  @Override
  @JsonProperty(
    value = "numUnassignedNodes",
    required = true
  )
  public int numUnassignedNodes()
  {
    return numUnassignedNodes;
  }

  @Override
  @JsonProperty(
    value = "requiredCapacities",
    required = true
  )
  public JobMetaRequiredCapacities requiredCapacities()
  {
    return requiredCapacities;
  }

  @Override
  @JsonProperty("extraJson")
  @JsonInclude(
    value = JsonInclude.Include.NON_EMPTY
  )
  public String extraJson()
  {
    return extraJson;
  }

  @Override
  @JsonProperty("filterData")
  public java.util.Optional<JobMetaFilterData> filterData()
  {
    return java.util.Optional.ofNullable(filterData);
  }

  public final JobMetaData withOptimizationIdent(String value)
  {
    var newValue = Objects.requireNonNull(value, "optimizationIdent");
    if (this.optimizationIdent.equals(newValue)) {
      return this;
    }

    return validate(new JobMetaData(
        newValue,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumJobRoutes(int value)
  {
    if (this.numJobRoutes == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        value,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumUnscheduledRoutes(int value)
  {
    if (this.numUnscheduledRoutes == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        value,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumScheduledRoutes(int value)
  {
    if (this.numScheduledRoutes == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        value,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumBlockedRoutes(int value)
  {
    if (this.numBlockedRoutes == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        value,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumProblematicRoutes(int value)
  {
    if (this.numProblematicRoutes == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        value,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumJobResources(int value)
  {
    if (this.numJobResources == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        value,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumJobNodes(int value)
  {
    if (this.numJobNodes == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        value,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumPillarNodes(int value)
  {
    if (this.numPillarNodes == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        value,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withNumUnassignedNodes(int value)
  {
    if (this.numUnassignedNodes == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        value,
        this.requiredCapacities,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withRequiredCapacities(JobMetaRequiredCapacities value)
  {
    if (this.requiredCapacities == value) {
      return this;
    }

    var newValue = Objects.requireNonNull(value, "requiredCapacities");
    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        newValue,
        this.extraJson,
        this.filterData));
  }

  public final JobMetaData withExtraJson(String value)
  {
    var newValue = Objects.requireNonNull(value, "extraJson");
    if (this.extraJson.equals(newValue)) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        newValue,
        this.filterData));
  }

  public final JobMetaData withFilterData(JobMetaFilterData value)
  {
    var newValue = Objects.requireNonNull(value, "filterData");
    if (this.filterData == newValue) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        newValue));
  }

  public final JobMetaData withFilterData(java.util.Optional<? extends JobMetaFilterData> optional)
  {
    var value = optional.orElse(null);
    if (this.filterData == value) {
      return this;
    }

    return validate(new JobMetaData(
        this.optimizationIdent,
        this.numJobRoutes,
        this.numUnscheduledRoutes,
        this.numScheduledRoutes,
        this.numBlockedRoutes,
        this.numProblematicRoutes,
        this.numJobResources,
        this.numJobNodes,
        this.numPillarNodes,
        this.numUnassignedNodes,
        this.requiredCapacities,
        this.extraJson,
        value));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof JobMetaData
        && equalsByValue((JobMetaData) another);
  }

  private boolean equalsByValue(JobMetaData another) {
    return optimizationIdent.equals(another.optimizationIdent)
        && numJobRoutes == another.numJobRoutes
        && numUnscheduledRoutes == another.numUnscheduledRoutes
        && numScheduledRoutes == another.numScheduledRoutes
        && numBlockedRoutes == another.numBlockedRoutes
        && numProblematicRoutes == another.numProblematicRoutes
        && numJobResources == another.numJobResources
        && numJobNodes == another.numJobNodes
        && numPillarNodes == another.numPillarNodes
        && numUnassignedNodes == another.numUnassignedNodes
        && requiredCapacities.equals(another.requiredCapacities)
        && extraJson.equals(another.extraJson)
        && Objects.equals(filterData, another.filterData);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + optimizationIdent.hashCode();
    h += (h << 5) + numJobRoutes;
    h += (h << 5) + numUnscheduledRoutes;
    h += (h << 5) + numScheduledRoutes;
    h += (h << 5) + numBlockedRoutes;
    h += (h << 5) + numProblematicRoutes;
    h += (h << 5) + numJobResources;
    h += (h << 5) + numJobNodes;
    h += (h << 5) + numPillarNodes;
    h += (h << 5) + numUnassignedNodes;
    h += (h << 5) + requiredCapacities.hashCode();
    h += (h << 5) + extraJson.hashCode();
    h += (h << 5) + Objects.hashCode(filterData);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JobMetaData")
        .omitNullValues()
        .add("optimizationIdent", optimizationIdent)
        .add("numJobRoutes", numJobRoutes)
        .add("numUnscheduledRoutes", numUnscheduledRoutes)
        .add("numScheduledRoutes", numScheduledRoutes)
        .add("numBlockedRoutes", numBlockedRoutes)
        .add("numProblematicRoutes", numProblematicRoutes)
        .add("numJobResources", numJobResources)
        .add("numJobNodes", numJobNodes)
        .add("numPillarNodes", numPillarNodes)
        .add("numUnassignedNodes", numUnassignedNodes)
        .add("requiredCapacities", requiredCapacities)
        .add("extraJson", extraJson)
        .add("filterData", filterData)
        .toString();
  }

  private static JobMetaData validate(JobMetaData instance) {
    instance.validateJson();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractJoinedSoftAssessmentResult.AbstractJobMetaData} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JobMetaData instance
   */
  static JobMetaData copyOf(AbstractJoinedSoftAssessmentResult.AbstractJobMetaData instance) {
    if (instance instanceof JobMetaData) {
      return (JobMetaData) instance;
    }
    return JobMetaData.builder()
        .optimizationIdent(instance.optimizationIdent())
        .numJobRoutes(instance.numJobRoutes())
        .numUnscheduledRoutes(instance.numUnscheduledRoutes())
        .numScheduledRoutes(instance.numScheduledRoutes())
        .numBlockedRoutes(instance.numBlockedRoutes())
        .numProblematicRoutes(instance.numProblematicRoutes())
        .numJobResources(instance.numJobResources())
        .numJobNodes(instance.numJobNodes())
        .numPillarNodes(instance.numPillarNodes())
        .numUnassignedNodes(instance.numUnassignedNodes())
        .requiredCapacities(instance.requiredCapacities())
        .extraJson(instance.extraJson())
        .filterData(instance.filterData())
        .build();
  }

  /**
   * Creates a builder for {@link JobMetaData JobMetaData}.
   * <pre>
   * JobMetaData.builder()
   *    .optimizationIdent(String) // required {@link JobMetaData#optimizationIdent() optimizationIdent}
   *    .numJobRoutes(int) // required {@link JobMetaData#numJobRoutes() numJobRoutes}
   *    .numUnscheduledRoutes(int) // required {@link JobMetaData#numUnscheduledRoutes() numUnscheduledRoutes}
   *    .numScheduledRoutes(int) // required {@link JobMetaData#numScheduledRoutes() numScheduledRoutes}
   *    .numBlockedRoutes(int) // required {@link JobMetaData#numBlockedRoutes() numBlockedRoutes}
   *    .numProblematicRoutes(int) // required {@link JobMetaData#numProblematicRoutes() numProblematicRoutes}
   *    .numJobResources(int) // required {@link JobMetaData#numJobResources() numJobResources}
   *    .numJobNodes(int) // required {@link JobMetaData#numJobNodes() numJobNodes}
   *    .numPillarNodes(int) // required {@link JobMetaData#numPillarNodes() numPillarNodes}
   *    .numUnassignedNodes(int) // required {@link JobMetaData#numUnassignedNodes() numUnassignedNodes}
   *    .requiredCapacities(JobMetaRequiredCapacities) // required {@link JobMetaData#requiredCapacities() requiredCapacities}
   *    .extraJson(String) // optional {@link JobMetaData#extraJson() extraJson}
   *    .filterData(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobMetaFilterData) // optional {@link JobMetaData#filterData() filterData}
   *    .build();
   * </pre>
   * @return A new JobMetaData builder
   */
  public static JobMetaData.OptimizationIdentBuildStage builder() {
    return new JobMetaData.Builder();
  }

  /**
   * Builds instances of type {@link JobMetaData JobMetaData}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements
      OptimizationIdentBuildStage,
      NumJobRoutesBuildStage,
      NumUnscheduledRoutesBuildStage,
      NumScheduledRoutesBuildStage,
      NumBlockedRoutesBuildStage,
      NumProblematicRoutesBuildStage,
      NumJobResourcesBuildStage,
      NumJobNodesBuildStage,
      NumPillarNodesBuildStage,
      NumUnassignedNodesBuildStage,
      RequiredCapacitiesBuildStage,
      BuildFinal {
    private static final long INIT_BIT_OPTIMIZATION_IDENT = 0x1L;
    private static final long INIT_BIT_NUM_JOB_ROUTES = 0x2L;
    private static final long INIT_BIT_NUM_UNSCHEDULED_ROUTES = 0x4L;
    private static final long INIT_BIT_NUM_SCHEDULED_ROUTES = 0x8L;
    private static final long INIT_BIT_NUM_BLOCKED_ROUTES = 0x10L;
    private static final long INIT_BIT_NUM_PROBLEMATIC_ROUTES = 0x20L;
    private static final long INIT_BIT_NUM_JOB_RESOURCES = 0x40L;
    private static final long INIT_BIT_NUM_JOB_NODES = 0x80L;
    private static final long INIT_BIT_NUM_PILLAR_NODES = 0x100L;
    private static final long INIT_BIT_NUM_UNASSIGNED_NODES = 0x200L;
    private static final long INIT_BIT_REQUIRED_CAPACITIES = 0x400L;
    private static final long OPT_BIT_EXTRA_JSON = 0x1L;
    private static final long OPT_BIT_FILTER_DATA = 0x2L;
    private long initBits = 0x7ffL;
    private long optBits;

    private @Nullable String optimizationIdent;
    private int numJobRoutes;
    private int numUnscheduledRoutes;
    private int numScheduledRoutes;
    private int numBlockedRoutes;
    private int numProblematicRoutes;
    private int numJobResources;
    private int numJobNodes;
    private int numPillarNodes;
    private int numUnassignedNodes;
    private @Nullable JobMetaRequiredCapacities requiredCapacities;
    private @Nullable String extraJson;
    private @Nullable JobMetaFilterData filterData;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link JobMetaData#optimizationIdent() optimizationIdent} attribute.
     * @param optimizationIdent The value for optimizationIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "optimizationIdent",
      required = true
    )
    public final Builder optimizationIdent(String optimizationIdent) {
      checkNotIsSet(optimizationIdentIsSet(), "optimizationIdent");
      this.optimizationIdent = Objects.requireNonNull(optimizationIdent, "optimizationIdent");
      initBits &= ~INIT_BIT_OPTIMIZATION_IDENT;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numJobRoutes() numJobRoutes} attribute.
     * @param numJobRoutes The value for numJobRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numJobRoutes",
      required = true
    )
    public final Builder numJobRoutes(int numJobRoutes) {
      checkNotIsSet(numJobRoutesIsSet(), "numJobRoutes");
      this.numJobRoutes = numJobRoutes;
      initBits &= ~INIT_BIT_NUM_JOB_ROUTES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numUnscheduledRoutes() numUnscheduledRoutes} attribute.
     * @param numUnscheduledRoutes The value for numUnscheduledRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numUnscheduledRoutes",
      required = true
    )
    public final Builder numUnscheduledRoutes(int numUnscheduledRoutes) {
      checkNotIsSet(numUnscheduledRoutesIsSet(), "numUnscheduledRoutes");
      this.numUnscheduledRoutes = numUnscheduledRoutes;
      initBits &= ~INIT_BIT_NUM_UNSCHEDULED_ROUTES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numScheduledRoutes() numScheduledRoutes} attribute.
     * @param numScheduledRoutes The value for numScheduledRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numScheduledRoutes",
      required = true
    )
    public final Builder numScheduledRoutes(int numScheduledRoutes) {
      checkNotIsSet(numScheduledRoutesIsSet(), "numScheduledRoutes");
      this.numScheduledRoutes = numScheduledRoutes;
      initBits &= ~INIT_BIT_NUM_SCHEDULED_ROUTES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numBlockedRoutes() numBlockedRoutes} attribute.
     * @param numBlockedRoutes The value for numBlockedRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numBlockedRoutes",
      required = true
    )
    public final Builder numBlockedRoutes(int numBlockedRoutes) {
      checkNotIsSet(numBlockedRoutesIsSet(), "numBlockedRoutes");
      this.numBlockedRoutes = numBlockedRoutes;
      initBits &= ~INIT_BIT_NUM_BLOCKED_ROUTES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numProblematicRoutes() numProblematicRoutes} attribute.
     * @param numProblematicRoutes The value for numProblematicRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numProblematicRoutes",
      required = true
    )
    public final Builder numProblematicRoutes(int numProblematicRoutes) {
      checkNotIsSet(numProblematicRoutesIsSet(), "numProblematicRoutes");
      this.numProblematicRoutes = numProblematicRoutes;
      initBits &= ~INIT_BIT_NUM_PROBLEMATIC_ROUTES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numJobResources() numJobResources} attribute.
     * @param numJobResources The value for numJobResources 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numJobResources",
      required = true
    )
    public final Builder numJobResources(int numJobResources) {
      checkNotIsSet(numJobResourcesIsSet(), "numJobResources");
      this.numJobResources = numJobResources;
      initBits &= ~INIT_BIT_NUM_JOB_RESOURCES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numJobNodes() numJobNodes} attribute.
     * @param numJobNodes The value for numJobNodes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numJobNodes",
      required = true
    )
    public final Builder numJobNodes(int numJobNodes) {
      checkNotIsSet(numJobNodesIsSet(), "numJobNodes");
      this.numJobNodes = numJobNodes;
      initBits &= ~INIT_BIT_NUM_JOB_NODES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numPillarNodes() numPillarNodes} attribute.
     * @param numPillarNodes The value for numPillarNodes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numPillarNodes",
      required = true
    )
    public final Builder numPillarNodes(int numPillarNodes) {
      checkNotIsSet(numPillarNodesIsSet(), "numPillarNodes");
      this.numPillarNodes = numPillarNodes;
      initBits &= ~INIT_BIT_NUM_PILLAR_NODES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#numUnassignedNodes() numUnassignedNodes} attribute.
     * @param numUnassignedNodes The value for numUnassignedNodes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "numUnassignedNodes",
      required = true
    )
    public final Builder numUnassignedNodes(int numUnassignedNodes) {
      checkNotIsSet(numUnassignedNodesIsSet(), "numUnassignedNodes");
      this.numUnassignedNodes = numUnassignedNodes;
      initBits &= ~INIT_BIT_NUM_UNASSIGNED_NODES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#requiredCapacities() requiredCapacities} attribute.
     * @param requiredCapacities The value for requiredCapacities 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty(
      value = "requiredCapacities",
      required = true
    )
    public final Builder requiredCapacities(JobMetaRequiredCapacities requiredCapacities) {
      checkNotIsSet(requiredCapacitiesIsSet(), "requiredCapacities");
      this.requiredCapacities = Objects.requireNonNull(requiredCapacities, "requiredCapacities");
      initBits &= ~INIT_BIT_REQUIRED_CAPACITIES;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#extraJson() extraJson} attribute.
     * @param extraJson The value for extraJson 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty("extraJson")
    @JsonInclude(
      value = JsonInclude.Include.NON_EMPTY
    )
    public final Builder extraJson(String extraJson) {
      checkNotIsSet(extraJsonIsSet(), "extraJson");
      this.extraJson = Objects.requireNonNull(extraJson, "extraJson");
      optBits |= OPT_BIT_EXTRA_JSON;
      return this;
    }

    /**
     * Initializes the value for the {@link JobMetaData#filterData() filterData} attribute.
     * @param filterData The value for filterData 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder filterData(JobMetaFilterData filterData) {
      checkNotIsSet(filterDataIsSet(), "filterData");
      this.filterData = Objects.requireNonNull(filterData, "filterData");
      optBits |= OPT_BIT_FILTER_DATA;
      return this;
    }

    /**
     * Initializes the optional value {@link JobMetaData#filterData() filterData} to filterData.
     * @param filterData The value for filterData
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    @JsonProperty("filterData")
    public final Builder filterData(java.util.Optional<? extends JobMetaFilterData> filterData) {
      checkNotIsSet(filterDataIsSet(), "filterData");
      this.filterData = filterData.orElse(null);
      optBits |= OPT_BIT_FILTER_DATA;
      return this;
    }

    /**
     * Builds a new {@link JobMetaData JobMetaData}.
     * @return An immutable instance of JobMetaData
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public JobMetaData build() {
      checkRequiredAttributes();
      return JobMetaData.validate(new JobMetaData(this));
    }

    private boolean extraJsonIsSet() {
      return (optBits & OPT_BIT_EXTRA_JSON) != 0;
    }

    private boolean filterDataIsSet() {
      return (optBits & OPT_BIT_FILTER_DATA) != 0;
    }

    private boolean optimizationIdentIsSet() {
      return (initBits & INIT_BIT_OPTIMIZATION_IDENT) == 0;
    }

    private boolean numJobRoutesIsSet() {
      return (initBits & INIT_BIT_NUM_JOB_ROUTES) == 0;
    }

    private boolean numUnscheduledRoutesIsSet() {
      return (initBits & INIT_BIT_NUM_UNSCHEDULED_ROUTES) == 0;
    }

    private boolean numScheduledRoutesIsSet() {
      return (initBits & INIT_BIT_NUM_SCHEDULED_ROUTES) == 0;
    }

    private boolean numBlockedRoutesIsSet() {
      return (initBits & INIT_BIT_NUM_BLOCKED_ROUTES) == 0;
    }

    private boolean numProblematicRoutesIsSet() {
      return (initBits & INIT_BIT_NUM_PROBLEMATIC_ROUTES) == 0;
    }

    private boolean numJobResourcesIsSet() {
      return (initBits & INIT_BIT_NUM_JOB_RESOURCES) == 0;
    }

    private boolean numJobNodesIsSet() {
      return (initBits & INIT_BIT_NUM_JOB_NODES) == 0;
    }

    private boolean numPillarNodesIsSet() {
      return (initBits & INIT_BIT_NUM_PILLAR_NODES) == 0;
    }

    private boolean numUnassignedNodesIsSet() {
      return (initBits & INIT_BIT_NUM_UNASSIGNED_NODES) == 0;
    }

    private boolean requiredCapacitiesIsSet() {
      return (initBits & INIT_BIT_REQUIRED_CAPACITIES) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JobMetaData is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!optimizationIdentIsSet()) attributes.add("optimizationIdent");
      if (!numJobRoutesIsSet()) attributes.add("numJobRoutes");
      if (!numUnscheduledRoutesIsSet()) attributes.add("numUnscheduledRoutes");
      if (!numScheduledRoutesIsSet()) attributes.add("numScheduledRoutes");
      if (!numBlockedRoutesIsSet()) attributes.add("numBlockedRoutes");
      if (!numProblematicRoutesIsSet()) attributes.add("numProblematicRoutes");
      if (!numJobResourcesIsSet()) attributes.add("numJobResources");
      if (!numJobNodesIsSet()) attributes.add("numJobNodes");
      if (!numPillarNodesIsSet()) attributes.add("numPillarNodes");
      if (!numUnassignedNodesIsSet()) attributes.add("numUnassignedNodes");
      if (!requiredCapacitiesIsSet()) attributes.add("requiredCapacities");
      return "Cannot build JobMetaData, some of required attributes are not set " + attributes;
    }
  }

  /** Generic interface for building instances with sequential construction initiation - initial stage. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface BuildStart {

    /**
     * Initializes the value for the {@link JobMetaData#optimizationIdent() optimizationIdent} attribute.
     * @param optimizationIdent The value for optimizationIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    NumJobRoutesBuildStage optimizationIdent(String optimizationIdent);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 2. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface OptimizationIdentBuildStage extends BuildStart {
  }

  /** Generic interface for building instances with sequential construction initiation - stage 3. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumJobRoutesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numJobRoutes() numJobRoutes} attribute.
     * @param numJobRoutes The value for numJobRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    NumUnscheduledRoutesBuildStage numJobRoutes(int numJobRoutes);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 4. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumUnscheduledRoutesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numUnscheduledRoutes() numUnscheduledRoutes} attribute.
     * @param numUnscheduledRoutes The value for numUnscheduledRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    NumScheduledRoutesBuildStage numUnscheduledRoutes(int numUnscheduledRoutes);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 5. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumScheduledRoutesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numScheduledRoutes() numScheduledRoutes} attribute.
     * @param numScheduledRoutes The value for numScheduledRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    NumBlockedRoutesBuildStage numScheduledRoutes(int numScheduledRoutes);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 6. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumBlockedRoutesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numBlockedRoutes() numBlockedRoutes} attribute.
     * @param numBlockedRoutes The value for numBlockedRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    NumProblematicRoutesBuildStage numBlockedRoutes(int numBlockedRoutes);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 7. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumProblematicRoutesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numProblematicRoutes() numProblematicRoutes} attribute.
     * @param numProblematicRoutes The value for numProblematicRoutes 
     * @return {@code this} builder for use in a chained invocation
     */
    NumJobResourcesBuildStage numProblematicRoutes(int numProblematicRoutes);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 8. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumJobResourcesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numJobResources() numJobResources} attribute.
     * @param numJobResources The value for numJobResources 
     * @return {@code this} builder for use in a chained invocation
     */
    NumJobNodesBuildStage numJobResources(int numJobResources);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 9. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumJobNodesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numJobNodes() numJobNodes} attribute.
     * @param numJobNodes The value for numJobNodes 
     * @return {@code this} builder for use in a chained invocation
     */
    NumPillarNodesBuildStage numJobNodes(int numJobNodes);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 10. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumPillarNodesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numPillarNodes() numPillarNodes} attribute.
     * @param numPillarNodes The value for numPillarNodes 
     * @return {@code this} builder for use in a chained invocation
     */
    NumUnassignedNodesBuildStage numPillarNodes(int numPillarNodes);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 11. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface NumUnassignedNodesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#numUnassignedNodes() numUnassignedNodes} attribute.
     * @param numUnassignedNodes The value for numUnassignedNodes 
     * @return {@code this} builder for use in a chained invocation
     */
    RequiredCapacitiesBuildStage numUnassignedNodes(int numUnassignedNodes);
  }

  /** Generic interface for building instances with sequential construction initiation - stage 12. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface RequiredCapacitiesBuildStage {

    /**
     * Initializes the value for the {@link JobMetaData#requiredCapacities() requiredCapacities} attribute.
     * @param requiredCapacities The value for requiredCapacities 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal requiredCapacities(JobMetaRequiredCapacities requiredCapacities);
  }

  /** Generic interface for building instances with sequential construction initiation - final stage. */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Initializes the value for the {@link JobMetaData#extraJson() extraJson} attribute.
     * @param extraJson The value for extraJson 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal extraJson(String extraJson);

    /**
     * Initializes the value for the {@link JobMetaData#filterData() filterData} attribute.
     * @param filterData The value for filterData 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal filterData(JobMetaFilterData filterData);

    /**
     * Initializes the optional value {@link JobMetaData#filterData() filterData} to filterData.
     * @param filterData The value for filterData
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal filterData(java.util.Optional<? extends JobMetaFilterData> filterData);

    /**
     * Builds a new {@link JobMetaData JobMetaData}.
     * @return An immutable instance of JobMetaData
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    JobMetaData build();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobMetaData", generator = "Immutables")
  static final class JobMetaDataJsonDraft
    extends AbstractJoinedSoftAssessmentResult.AbstractJobMetaData
  {
    @JsonIgnore
    @Nullable
    String optimizationIdent;

    @JsonIgnore
    int numJobRoutes;

    @JsonIgnore
    boolean numJobRoutesSet;

    @JsonIgnore
    int numUnscheduledRoutes;

    @JsonIgnore
    boolean numUnscheduledRoutesSet;

    @JsonIgnore
    int numScheduledRoutes;

    @JsonIgnore
    boolean numScheduledRoutesSet;

    @JsonIgnore
    int numBlockedRoutes;

    @JsonIgnore
    boolean numBlockedRoutesSet;

    @JsonIgnore
    int numProblematicRoutes;

    @JsonIgnore
    boolean numProblematicRoutesSet;

    @JsonIgnore
    int numJobResources;

    @JsonIgnore
    boolean numJobResourcesSet;

    @JsonIgnore
    int numJobNodes;

    @JsonIgnore
    boolean numJobNodesSet;

    @JsonIgnore
    int numPillarNodes;

    @JsonIgnore
    boolean numPillarNodesSet;

    @JsonIgnore
    int numUnassignedNodes;

    @JsonIgnore
    boolean numUnassignedNodesSet;

    @JsonIgnore
    @Nullable
    JobMetaRequiredCapacities requiredCapacities;

    @JsonIgnore
    @Nullable
    String extraJson;

    @JsonIgnore
    boolean extraJsonSet;

    @JsonIgnore
    @Nullable
    java.util.Optional<JobMetaFilterData> filterData = Optional.empty();

    @JsonIgnore
    boolean filterDataSet;
    @JsonProperty(
      value = "optimizationIdent",
      required = true
    )
    public void setOptimizationIdent(String optimizationIdent) {
      this.optimizationIdent = optimizationIdent;
    }
    @JsonProperty(
      value = "numJobRoutes",
      required = true
    )
    public void setNumJobRoutes(int numJobRoutes) {
      this.numJobRoutes = numJobRoutes;
      this.numJobRoutesSet = true;
    }
    @JsonProperty(
      value = "numUnscheduledRoutes",
      required = true
    )
    public void setNumUnscheduledRoutes(int numUnscheduledRoutes) {
      this.numUnscheduledRoutes = numUnscheduledRoutes;
      this.numUnscheduledRoutesSet = true;
    }
    @JsonProperty(
      value = "numScheduledRoutes",
      required = true
    )
    public void setNumScheduledRoutes(int numScheduledRoutes) {
      this.numScheduledRoutes = numScheduledRoutes;
      this.numScheduledRoutesSet = true;
    }
    @JsonProperty(
      value = "numBlockedRoutes",
      required = true
    )
    public void setNumBlockedRoutes(int numBlockedRoutes) {
      this.numBlockedRoutes = numBlockedRoutes;
      this.numBlockedRoutesSet = true;
    }
    @JsonProperty(
      value = "numProblematicRoutes",
      required = true
    )
    public void setNumProblematicRoutes(int numProblematicRoutes) {
      this.numProblematicRoutes = numProblematicRoutes;
      this.numProblematicRoutesSet = true;
    }
    @JsonProperty(
      value = "numJobResources",
      required = true
    )
    public void setNumJobResources(int numJobResources) {
      this.numJobResources = numJobResources;
      this.numJobResourcesSet = true;
    }
    @JsonProperty(
      value = "numJobNodes",
      required = true
    )
    public void setNumJobNodes(int numJobNodes) {
      this.numJobNodes = numJobNodes;
      this.numJobNodesSet = true;
    }
    @JsonProperty(
      value = "numPillarNodes",
      required = true
    )
    public void setNumPillarNodes(int numPillarNodes) {
      this.numPillarNodes = numPillarNodes;
      this.numPillarNodesSet = true;
    }
    @JsonProperty(
      value = "numUnassignedNodes",
      required = true
    )
    public void setNumUnassignedNodes(int numUnassignedNodes) {
      this.numUnassignedNodes = numUnassignedNodes;
      this.numUnassignedNodesSet = true;
    }
    @JsonProperty(
      value = "requiredCapacities",
      required = true
    )
    public void setRequiredCapacities(JobMetaRequiredCapacities requiredCapacities) {
      this.requiredCapacities = requiredCapacities;
    }
    @JsonProperty("extraJson")
    @JsonInclude(
      value = JsonInclude.Include.NON_EMPTY
    )
    public void setExtraJson(String extraJson) {
      this.extraJson = extraJson;
      this.extraJsonSet = null != extraJson;
    }
    @JsonProperty("filterData")
    public void setFilterData(java.util.Optional<JobMetaFilterData> filterData) {
      this.filterData = filterData;
      this.filterDataSet = null != filterData;
    }
    @Override
    public String optimizationIdent() { throw new UnsupportedOperationException(); }
    @Override
    public int numJobRoutes() { throw new UnsupportedOperationException(); }
    @Override
    public int numUnscheduledRoutes() { throw new UnsupportedOperationException(); }
    @Override
    public int numScheduledRoutes() { throw new UnsupportedOperationException(); }
    @Override
    public int numBlockedRoutes() { throw new UnsupportedOperationException(); }
    @Override
    public int numProblematicRoutes() { throw new UnsupportedOperationException(); }
    @Override
    public int numJobResources() { throw new UnsupportedOperationException(); }
    @Override
    public int numJobNodes() { throw new UnsupportedOperationException(); }
    @Override
    public int numPillarNodes() { throw new UnsupportedOperationException(); }
    @Override
    public int numUnassignedNodes() { throw new UnsupportedOperationException(); }
    @Override
    public JobMetaRequiredCapacities requiredCapacities() { throw new UnsupportedOperationException(); }
    @Override
    public String extraJson() { throw new UnsupportedOperationException(); }
    @Override
    public java.util.Optional<JobMetaFilterData> filterData() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates an instance of {@link JobMetaData JobMetaData} using the creator annotated constructor.
   * @param optimizationIdent The value for {@link JobMetaData#optimizationIdent() optimizationIdent}
   * @param numJobRoutes The value for {@link JobMetaData#numJobRoutes() numJobRoutes}
   * @param numUnscheduledRoutes The value for {@link JobMetaData#numUnscheduledRoutes() numUnscheduledRoutes}
   * @param numScheduledRoutes The value for {@link JobMetaData#numScheduledRoutes() numScheduledRoutes}
   * @param numBlockedRoutes The value for {@link JobMetaData#numBlockedRoutes() numBlockedRoutes}
   * @param numProblematicRoutes The value for {@link JobMetaData#numProblematicRoutes() numProblematicRoutes}
   * @param numJobResources The value for {@link JobMetaData#numJobResources() numJobResources}
   * @param numJobNodes The value for {@link JobMetaData#numJobNodes() numJobNodes}
   * @param numPillarNodes The value for {@link JobMetaData#numPillarNodes() numPillarNodes}
   * @param numUnassignedNodes The value for {@link JobMetaData#numUnassignedNodes() numUnassignedNodes}
   * @param requiredCapacities The value for {@link JobMetaData#requiredCapacities() requiredCapacities}
   * @param filterData The value for {@link JobMetaData#filterData() filterData}
   * @return An instance of JobMetaData
   */
  public static JobMetaData of(
      String optimizationIdent,
      int numJobRoutes,
      int numUnscheduledRoutes,
      int numScheduledRoutes,
      int numBlockedRoutes,
      int numProblematicRoutes,
      int numJobResources,
      int numJobNodes,
      int numPillarNodes,
      int numUnassignedNodes,
      JobMetaRequiredCapacities requiredCapacities,
      Optional<? extends JobMetaFilterData> filterData) {
    return validate(new JobMetaData(
        optimizationIdent,
        numJobRoutes,
        numUnscheduledRoutes,
        numScheduledRoutes,
        numBlockedRoutes,
        numProblematicRoutes,
        numJobResources,
        numJobNodes,
        numPillarNodes,
        numUnassignedNodes,
        requiredCapacities,
        filterData));
  }

  @Deprecated
  @JsonCreator(
    mode = JsonCreator.Mode.DELEGATING
  )
  static JobMetaData fromJson(JobMetaDataJsonDraft json) {
    Builder builder = (Builder) JobMetaData.builder();
    if (json.optimizationIdent != null) {
      builder.optimizationIdent(json.optimizationIdent);
    }
    if (json.numJobRoutesSet) {
      builder.numJobRoutes(json.numJobRoutes);
    }
    if (json.numUnscheduledRoutesSet) {
      builder.numUnscheduledRoutes(json.numUnscheduledRoutes);
    }
    if (json.numScheduledRoutesSet) {
      builder.numScheduledRoutes(json.numScheduledRoutes);
    }
    if (json.numBlockedRoutesSet) {
      builder.numBlockedRoutes(json.numBlockedRoutes);
    }
    if (json.numProblematicRoutesSet) {
      builder.numProblematicRoutes(json.numProblematicRoutes);
    }
    if (json.numJobResourcesSet) {
      builder.numJobResources(json.numJobResources);
    }
    if (json.numJobNodesSet) {
      builder.numJobNodes(json.numJobNodes);
    }
    if (json.numPillarNodesSet) {
      builder.numPillarNodes(json.numPillarNodes);
    }
    if (json.numUnassignedNodesSet) {
      builder.numUnassignedNodes(json.numUnassignedNodes);
    }
    if (json.requiredCapacities != null) {
      builder.requiredCapacities(json.requiredCapacities);
    }
    if (json.extraJsonSet) {
      builder.extraJson(json.extraJson);
    }
    if (json.filterDataSet) {
      builder.filterData(json.filterData);
    }
    return builder.build();
  }
}

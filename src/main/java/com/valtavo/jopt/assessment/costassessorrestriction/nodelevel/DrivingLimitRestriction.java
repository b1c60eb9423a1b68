package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.resource.ResourceLocationConstraint;
import com.valtavo.jopt.member.unit.node.INode;

import java.time.Duration;
import java.util.Optional;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.unit.Units;

/**
 * Checks the resource's maximum driving distance and time radius at the first or last node of a
 * route, delegating the assessment to ResourceLocationConstraint.
 */
public class DrivingLimitRestriction implements IEntityCostAssesorNodeRestriction {

  CostAdjuster costAdjuster = new EntityCostAdjuster();

  private IPropertyProvider propertyProvider;

  public DrivingLimitRestriction(IPropertyProvider propertyProvider) {
    setPropertyProvider(propertyProvider);
  }

  /**
   * set a propertyProvider. if null, a DefaultPropertyProvider is used.
   * 
   * @param propertyProvider
   */
  public void setPropertyProvider(IPropertyProvider propertyProvider) {
    if (propertyProvider == null) {
      this.propertyProvider = new DefaultPropertyProvider();
    } else {
      this.propertyProvider = propertyProvider;
    }

  }

  public IPropertyProvider getPropertyProvider() {
    return this.propertyProvider;
  }

  @Override
  public IEntityRestrictionResult invokeRestriction(IEntity en,
                                                    ILogicEntityRoute route,
                                                    INode node,
                                                    IOptimizationElement lastGeoLocationElement,
                                                    IOptimizationElement prevElement,
                                                    EvaluatedNodeDataHolder holder,
                                                    IEntityCostAssessor ca,
                                                    boolean resultRequested) {

    boolean isFirstNode = holder.isFirstNode();
    boolean isLastNode = holder.isLastNode();

    // This returns null whether or not a result was requested.
    if (isFirstNode && !node.hasRealGeoLocation()) {
      // the first element has (or may have) no geolocation: resource is not moved, so no further constraint must be taken into account
      return null;
    }

    // special check: this situation may happen if the resource has not moved to the destination, but instead is directly inserted into a first position of a route: must treat this as firstNode of its moved part
    if (!isFirstNode && !isLastNode
        && node.hasRealGeoLocation()
        && lastGeoLocationElement == route.getRouteStart()
        && !prevElement.hasRealGeoLocation()) {
      // This only changes the local flag. The node is then assessed as the start of the part where
      // the resource actually moves.
      isFirstNode = true;
    }

    boolean requestMaxDistFromLastNode = false;

    // A last node without geolocation measures its radius from the last element that has one.
    if (isLastNode && !node.hasRealGeoLocation()) {
      // the last element has (or may have) no geolocation: the radius is measured from the last element with a geolocation
      requestMaxDistFromLastNode = true;
    }

    Optional<Quantity<Length>> maxDrivingDistanceFirstNode = Optional.empty();
    Optional<Duration> maxDrivingTimeFirstNode = Optional.empty();

    boolean calcFirstNode = false;

    // If either limit is found here, the first-node branch below is skipped, so a node that is
    // both first and last is assessed as a last node.
    if (isLastNode) {
      maxDrivingDistanceFirstNode = route.getCurrentVisitingResource().getMaxDrivingDistanceLastNode();
      maxDrivingTimeFirstNode = route.getCurrentVisitingResource().getMaxDrivingTimeLastNode();
    }

    if (isFirstNode
        && !maxDrivingDistanceFirstNode.isPresent()
        && !maxDrivingTimeFirstNode.isPresent()) {
      // lastNode: not both set, so we look into the firstNode parameters, if present:
      maxDrivingDistanceFirstNode = route.getCurrentVisitingResource().getMaxDrivingDistanceFirstNode();
      maxDrivingTimeFirstNode = route.getCurrentVisitingResource().getMaxDrivingTimeFirstNode();
      calcFirstNode = true;
    }

    if (!maxDrivingDistanceFirstNode.isPresent() && !maxDrivingTimeFirstNode.isPresent()) {
      // this does not have radius constraints...
      return null;
    }

    // assess the radius constraint
    double maxRadiusMeters = -1.0d;
    // -1 remains when the corresponding limit is absent. Both values are always passed on
    // together.
    long maxRadiusMillis = -1l;

    if (maxDrivingDistanceFirstNode.isPresent()) {
      // Any length unit is converted, e.g. 5 km becomes 5000.0 m.
      maxRadiusMeters = maxDrivingDistanceFirstNode.get().to(Units.METRE).getValue().doubleValue();
    }
    if (maxDrivingTimeFirstNode.isPresent()) {
      maxRadiusMillis = maxDrivingTimeFirstNode.get().toMillis();
    }

    String msgMaxDrivingDistance, msgMaxDrivingTime;
    IOptimizationElement radiusFrom, radiusTo;
    // First node: the radius runs from the route start to the node. Last node: from the node, or
    // the last geolocated element, to the route termination.
    if (calcFirstNode) {
      msgMaxDrivingDistance = " Resource Distance Radius (First Node) exceeded [km]: ";
      msgMaxDrivingTime = " Resource Driving Time Radius (First Node) exceeded [min]: ";

      radiusFrom = route.getRouteStart();
      radiusTo = node;
    } else {
      msgMaxDrivingDistance = " Resource Distance Radius (Last Node) exceeded [km]: ";
      msgMaxDrivingTime = " Resource Driving Time Radius (Last Node) exceeded [min]: ";

      if (requestMaxDistFromLastNode) {
        radiusFrom = lastGeoLocationElement;
      } else {
        radiusFrom = node;
      }

      radiusTo = route.getRouteTermination();
    }

    // The target is passed before the source here.
    return ResourceLocationConstraint.assessMaxRadius(
            route,  
            radiusTo,
            radiusFrom,
            maxRadiusMeters,
            msgMaxDrivingDistance,
            maxRadiusMillis,
            msgMaxDrivingTime,
            costAdjuster,
            ca,
            propertyProvider,
            resultRequested
    );
  }
}

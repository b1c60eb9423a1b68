/*
 * Turns the violating load exchanges between a visit and the resource depot into penalty costs and
 * violations on the route. invokeRestriction reads the exchange helper from the evaluated-node
 * holder. For each violating exchange, collectCapacityViolations prices overload, total matched
 * overload, underload and transport overtime, and it updates the route's cost-and-violation
 * controller for every positive cost. When the global auto filter is needed, the node's
 * auto-filter collector is told for each exchange whether a total overload occurred, or is told
 * once when there are no violating exchanges at all. Violations are gathered into a result only
 * when one is requested.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.loadexchange.DepotVisitExchange;
import com.valtavo.jopt.member.unit.pnd.loadexchange.VisitLoadCapacityExchangeHelper;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * This restriction evaluates the load exchanges of a visit with the resource depot
 * and adds capacity penalty costs and violations.
 */
public class NodeDepotRestriction implements IEntityCostAssesorNodeRestriction {

    /**
     * Converts raw weighted quantities into route-adjusted costs under a numeric category; every
     * call in this class uses category 3.
     */
    CostAdjuster costAdjuster = new EntityCostAdjuster();

    private IPropertyProvider propertyProvider;

    public NodeDepotRestriction(IPropertyProvider propertyProvider){
        setPropertyProvider(propertyProvider);
    }

    /**
     * set a propertyProvider. if null, a DefaultPropertyProvider is used.
     * @param propertyProvider
     */
    private void setPropertyProvider(IPropertyProvider propertyProvider){
        if(propertyProvider == null){
            this.propertyProvider = new DefaultPropertyProvider();
        }else{
            this.propertyProvider = propertyProvider;
        }
    }

    private IPropertyProvider getPropertyProvider(){
        return this.propertyProvider;
    }

    private CostAdjuster getCostAdjuster() {
        return costAdjuster;
    }

    @Override
    public IEntityRestrictionResult invokeRestriction(IEntity en, ILogicEntityRoute route, INode node,
                                                      IOptimizationElement lastGeoLocationElement, IOptimizationElement prevElement, EvaluatedNodeDataHolder holder,
                                                      IEntityCostAssessor ca, boolean resultRequested) {

        // A missing exchange helper ends the check before any cost or auto-filter tick is
        // recorded; a requested result is then an empty object.
        Optional<DepotVisitExchange> visitDepotExchangeHelper = holder.getVisitDepotExchangeHelper();
        if (!visitDepotExchangeHelper.isPresent()) {
            return resultRequested ? new EntityRestrictionResult() : null;
        }

        // match loads of resource
        List<VisitLoadCapacityExchangeHelper> list = visitDepotExchangeHelper.get().getViolatingExchanges();
        // When no result is requested this is the immutable empty list, which is why the addAll
        // below is guarded by the same flag.
        List<IViolation> listViolations = resultRequested ? new ArrayList<>(20) : Collections.emptyList();

        // Costs and counters reach the route inside collectCapacityViolations whether or not a
        // result is requested; only the returned violations depend on the flag.
        list.stream().forEach(helper -> {
            List<IViolation> matchedLoadOverviewList = collectCapacityViolations(
                    route,
                    node,
                    helper,
                    resultRequested);
            if (resultRequested) {
                listViolations.addAll(matchedLoadOverviewList);
            }
        });

        // collect filterViolation through this restriction:
        // if no matched loads and property => extend loadOverloadNoViolationFilterValue
        if(list.isEmpty()
                && getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
            node.getAutoFilterViolationCollector().increaseCapacityOverloadNoViolation();
        }

        if (!resultRequested) {
            return null;
        }

        EntityRestrictionResult result = new EntityRestrictionResult();
        result.addViolations(listViolations);

        return result;
    }

    private void addDepotCapacityCost(EvaluatedNodeDataHolder holder, ILogicEntityRoute route, DepotVisitExchange helper) {

        IResourceDepot resDepot = helper.getResourceDepot();

        double sumTransitionCostCapacity = resDepot.getItems().stream()
                .map(ri -> transitionCostPerCapacity(holder, resDepot, ri)).mapToDouble(Double::doubleValue).sum();

        // EC3
        // COST_CAPACITY = 3;
        double adjustedCost = getCostAdjuster().getAdjustedCost(route, sumTransitionCostCapacity, 3);

        route.getRouteCostAndViolationController().setCostCapacity(route.getRouteCostAndViolationController().getCostCapacity() + adjustedCost);
        route.getRouteCostAndViolationController().addCost(adjustedCost);
    }

    private double transitionCostPerCapacity(EvaluatedNodeDataHolder holder, IResourceDepot resDepot,
                                             ILoadCapacity loadCap) {

        // transition distance in units of 10 kilometers
        double costPerCapacityValue = (double) holder.getTransitionDistance() / 1000d / 10.d
                * resDepot.getPerKilometerCostFactor(loadCap.getId());

        return costPerCapacityValue;
    }

    /**
     * Checks the overload, total overload, underload and transport overtime of the exchange - if any of their
     * costs is greater than zero, penalty cost is added to the route and, if requested, a violation is collected.
     */
    private List<IViolation> collectCapacityViolations(ILogicEntityRoute route,INode node, VisitLoadCapacityExchangeHelper violatingExchange, boolean resultRequested) {
        // All four costs are computed before any booking, so each check below stands on its own
        // and one exchange can add up to four violations.
        List<IViolation> listViolations = resultRequested ? new ArrayList<>() : Collections.emptyList();

        double delta_ResourceOverloadCost = overloadCost(node, route, violatingExchange.getDeltaOverload());
        double delta_ResourceTotalOverloadCost = overloadCost(node, route, violatingExchange.getDeltaTotalMatchedOverLoad());

        double delta_ResourceUnderloadCost = underloadCost(node, route, violatingExchange.getDeltaUnderload());
        double delta_ResourceTransportOvertimeCost = transportOvertimeCost(node, route, violatingExchange.getDeltaTransportMaxTimeMillis());

        // A plain overload goes into the capacity cost bucket, while the total matched overload
        // below goes into the separate capacity-overload bucket; both count as route-capacity
        // violations.
        if (delta_ResourceOverloadCost > 0) {
            route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
            route.getRouteCostAndViolationController().setNumViolationsRouteCapacity(route.getRouteCostAndViolationController().getNumViolationsRouteCapacity()+1);
            route.getRouteCostAndViolationController().setCostCapacity(route.getRouteCostAndViolationController().getCostCapacity()+delta_ResourceOverloadCost);
            route.getRouteCostAndViolationController().addCost(delta_ResourceOverloadCost);

            if (resultRequested) {
                IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_CAPACITY_OVERLOAD.copy();
                // The readable message carries the delta, and the second argument holds the bare
                // delta as text; a delta of 2.5 gives "2.5".
                violation.setValue(" Overload of id \"" + violatingExchange.getLoad().getId() +
                                "\" with reason: " + VisitLoadCapacityExchangeHelper.ExchangeCode.OVERLOAD +
                                "  overload value: " + violatingExchange.getDeltaOverload(),
                        String.valueOf(violatingExchange.getDeltaOverload()));
                listViolations.add(violation);
            }
        }
        if (delta_ResourceTotalOverloadCost > 0) {
            route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
            route.getRouteCostAndViolationController().setNumViolationsRouteCapacity(route.getRouteCostAndViolationController().getNumViolationsRouteCapacity()+1);
            route.getRouteCostAndViolationController().setCostCapacityOverload(route.getRouteCostAndViolationController().getCostCapacityOverload()+delta_ResourceTotalOverloadCost);
            route.getRouteCostAndViolationController().addCost(delta_ResourceTotalOverloadCost);

            if (resultRequested) {
                IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_CAPACITY_OVERLOAD.copy();
                violation.setValue(" Total Overload of id \"" + violatingExchange.getLoad().getId() +
                                "\" with reason: " + VisitLoadCapacityExchangeHelper.ExchangeCode.TOTAL_OVERLOAD +
                                "  overload value: " + violatingExchange.getDeltaTotalMatchedOverLoad(),
                        String.valueOf(violatingExchange.getDeltaTotalMatchedOverLoad()));
                listViolations.add(violation);
            }

            // total matched overload counts as capacity overload violation
            if(getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
                node.getAutoFilterViolationCollector().increaseCapacityOverloadViolation();
            }
        }else{
            // no capacity overload violation
            if(getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
                // The auto-filter tick depends only on the total matched overload, so an exchange
                // with just a plain overload, underload or overtime still counts as no overload
                // violation here.
                node.getAutoFilterViolationCollector().increaseCapacityOverloadNoViolation();
            }
        }

        if (delta_ResourceUnderloadCost > 0) {
            route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
            route.getRouteCostAndViolationController().setNumViolationsRouteCapacity(route.getRouteCostAndViolationController().getNumViolationsRouteCapacity()+1);
            route.getRouteCostAndViolationController().setCostCapacity(route.getRouteCostAndViolationController().getCostCapacity()+delta_ResourceUnderloadCost);
            route.getRouteCostAndViolationController().addCost(delta_ResourceUnderloadCost);

            if (resultRequested) {
                IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_CAPACITY_UNDERLOAD.copy();
                // Unlike the other messages, the reason here lists all exchange codes of the
                // exchange rather than one fixed code.
                violation.setValue(" Underload of id \"" + violatingExchange.getLoad().getId() +
                        "\" with reason: " + violatingExchange.getExchangeCodes() +
                        "  underload value: " + violatingExchange.getDeltaUnderload(),
                        String.valueOf(violatingExchange.getDeltaUnderload()));
                listViolations.add(violation);
            }
        }

        if (delta_ResourceTransportOvertimeCost > 0) {
            route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
            route.getRouteCostAndViolationController().setNumViolationsRouteCapacity(route.getRouteCostAndViolationController().getNumViolationsRouteCapacity() + 1);
            route.getRouteCostAndViolationController().setCostCapacity(route.getRouteCostAndViolationController().getCostCapacity() + delta_ResourceTransportOvertimeCost);
            route.getRouteCostAndViolationController().addCost(delta_ResourceTransportOvertimeCost);

            if (resultRequested) {
                IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_CAPACITY_TRANSPORT_OVERTIME.copy();
                // Rounds the overtime to two decimals of a minute: 90,500 ms is 1.50833 min, ×100
                // rounds to 151, and this gives 1.51.
                double overtimeInMinutes = Math.round(violatingExchange.getDeltaTransportMaxTimeMillis()/1000d/60d *100)/100d;
                violation.setValue(" Overtime of maxTransport time of id \"" + violatingExchange.getLoad().getId() +
                        "\" with reason: " + VisitLoadCapacityExchangeHelper.ExchangeCode.MAXTIME +
                        "  overtime: " + overtimeInMinutes +
                        " [min]",
                        String.valueOf(violatingExchange.getDeltaTransportMaxTimeMillis()));
                listViolations.add(violation);
            }
        }

        return listViolations;
    }

    /**
     * Calculates the overload cost, weighted by capacity weight and node importance.
     *
     * @param node
     * @param route
     * @param curDeltaResourceOverload overload delta that has resulted by inserting the associatedVisit
     * @return
     */
    private double overloadCost(INode node, ILogicEntityRoute route, double curDeltaResourceOverload) {
        // The sign of the delta is dropped, so a negative delta costs the same as a positive one,
        // and a zero delta gives a raw cost of zero. A delta of 4, capacity weight 2, importance 3
        // and importance weight 1 give 24 before adjustment.
        double importance = Math.abs(curDeltaResourceOverload)
                * getPropertyProvider().getPropertyProviderHelper().getjOptWeightCapacity()
               * Integer.valueOf(node.getImportance())
               * getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance()
                ;

        // EC3
        // COST_CAPACITY = 3;
        return getCostAdjuster().getAdjustedCost(route, importance, 3);
    }

    /**
     * Calculates the underload cost, weighted by capacity weight and node importance.
     *
     * @param node
     * @param route
     * @param curDeltaResourceUnderload
     * @return
     */
    private double underloadCost(INode node, ILogicEntityRoute route, double curDeltaResourceUnderload) {
        // Priced exactly like overloadCost, but on the underload delta, and with the same adjuster
        // category 3.
        double importance = Math.abs(curDeltaResourceUnderload)
                * getPropertyProvider().getPropertyProviderHelper().getjOptWeightCapacity()
                * Integer.valueOf(node.getImportance())
                * getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance()
                ;
        // EC3
        // COST_CAPACITY = 3;
        return getCostAdjuster().getAdjustedCost(route, importance, 3);
    }

    /**
     * Unlike the other costs here, this one uses neither node importance nor the cost adjuster.
     * Integer division by 1000 truncates to whole seconds before weighting: 7,200,900 ms becomes
     * 7,200 s, and with capacity weight 1 that is 7200 / 3600 = 2.0.
     */
    private double transportOvertimeCost(INode node, ILogicEntityRoute route, long transportOvertimeMillis) {

        // Zero or negative overtime means the maximum transport time was kept, so no cost is
        // added.
        if(transportOvertimeMillis <= 0L){
            return 0d;
        }

        // overtime in whole seconds, weighted by capacity weight and scaled to hours
        return transportOvertimeMillis / 1000L
                * getPropertyProvider().getPropertyProviderHelper().getjOptWeightCapacity()
                / 60d / 60d;
    }
}

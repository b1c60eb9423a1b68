/*
 * Extends the base route check with relative time-window dependencies between nodes. A route must
 * first pass its own SmartRouteValidator. Then, for every node on it in arrival order, each
 * relation of the relative time-window kind is handed to the evaluator, and the first violated
 * result rejects the route. Satisfied and not-evaluable results let the check continue, so a
 * dependency whose partner cannot be found never blocks a route. With debug on, each decision is
 * logged.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.validator.special;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;
import com.valtavo.jopt.revision.algorithm.greedy.smart.validator.SmartRouteValidator;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class DependencyRouteValidator implements RouteChecker {

    private static final Logger LOG = LogManager.getLogger(DependencyRouteValidator.class);

    private final SmartRouteValidator routeValidator;
    private final DependencyLedger ledger;
    private final DependencyCorrectnessEvaluator evaluator;
    private final boolean debug;

    public DependencyRouteValidator(IEntityCostAssessor costAssessor,
                                    DependencyLedger ledger,
                                    DependencyCorrectnessEvaluator evaluator,
                                    boolean debug) {
        // The base validator is built here from the cost assessor and belongs to this instance
        // alone.
        this.routeValidator = new SmartRouteValidator(costAssessor);
        this.ledger = ledger;
        this.evaluator = evaluator;
        this.debug = debug;
    }

    @Override
    public boolean accept(ILogicEntityRoute route) {
        if (!routeValidator.accept(route)) {
            if (debug) {
                // The element count is fetched only for the log line, inside the debug branch.
                int nItems = route.getRouteElementsDetailController().getAsSortedListByArrival().size();
                LOG.info("[DEP-CHECK] DELEGATE_REJECT (resource/time/capacity) on route with {} elements", nItems);
            }
            return false;
        }
        // Without a ledger or an evaluator, the dependency stage is skipped and the base verdict
        // stands. This ledger field only gates the stage; evaluation reads whatever ledger the
        // evaluator holds.
        if (ledger == null || evaluator == null) {
            return true;
        }
        List<ILogicRouteElementDetailItem> items = route.getRouteElementsDetailController().getAsSortedListByArrival();
        if (items == null || items.isEmpty()) {
            return true;
        }

        for (ILogicRouteElementDetailItem item : items) {
            // Elements that are not nodes carry no node relations and are passed over.
            if (!(item.getElement() instanceof INode)) {
                continue;
            }
            INode node = (INode) item.getElement();
            List<INode2NodeRelation> relations = node.getNode2NodeRelations();
            if (relations == null) {
                continue;
            }
            for (INode2NodeRelation relation : relations) {
                if (!(relation instanceof RelativeTimeWindow2RelatedNodeRelation)) {
                    continue;
                }
                DependencyCorrectnessEvaluator.Result r =
                        evaluator.evaluate((RelativeTimeWindow2RelatedNodeRelation) relation, node, item);
                // Only a violation ends the check; not-evaluable results fall through just like
                // satisfied ones.
                if (r.isViolated()) {
                    if (debug) {
                        LOG.info("[DEP-CHECK] REJECT: {} violates relation by {}s", node.getId(), r.deviationSeconds);
                    }
                    return false;
                } else if (debug) {
                    LOG.info("[DEP-CHECK] {} relation {} (dev {}s)", node.getId(), r.status, r.deviationSeconds);
                }
            }
        }
        return true;
    }
}

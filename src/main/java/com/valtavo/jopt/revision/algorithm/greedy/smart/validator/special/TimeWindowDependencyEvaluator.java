/*
 * Judges a relative time-window relation by locating the candidate node as either its master or
 * its first related node and fetching the partner's detail item from the ledger. It then compares
 * the gap between the two effective times against the relation's minimum and maximum deviation.
 * Each effective time is the departure, or the departure minus the service duration when the
 * relation flags a working start. Null inputs yield not-evaluable rather than a verdict, as do a
 * relation lacking a master or related nodes, a partner absent from the ledger, or a candidate
 * that is neither endpoint. The ledger must already hold the partner's item for a real result.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.validator.special;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;

import java.util.List;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class TimeWindowDependencyEvaluator implements DependencyCorrectnessEvaluator {

    private static final Logger LOG = LogManager.getLogger(TimeWindowDependencyEvaluator.class);

    private final DependencyLedger ledger;
    private final boolean debug;

    /**
     * Debug logging is off by default.
     */
    public TimeWindowDependencyEvaluator(DependencyLedger ledger) {
        this(ledger, false);
    }

    public TimeWindowDependencyEvaluator(DependencyLedger ledger, boolean debug) {
        this.ledger = ledger;
        this.debug = debug;
    }

    @Override
    public Result evaluate(RelativeTimeWindow2RelatedNodeRelation relation,
                           INode candidateNode,
                           ILogicRouteElementDetailItem candidateDetailItem) {

        // Null arguments give not-evaluable instead of an exception, which
        // DependencyRouteValidator treats as passing.
        if (relation == null || candidateNode == null || candidateDetailItem == null) {
            if (debug) {
                LOG.info("[DEP-EVAL] NOT_EVALUABLE reason=NULL_INPUT relation={} candidate={} detail={}",
                        relation != null, candidateNode != null, candidateDetailItem != null);
            }
            return Result.notEvaluable();
        }

        INode master = relation.getMasterNode();
        List<INode> related = relation.getRelatedNodes();
        if (master == null || related == null || related.isEmpty()) {
            if (debug) {
                LOG.info("[DEP-EVAL] NOT_EVALUABLE reason=BAD_RELATION candidate={} master={} relatedNodes={}",
                        candidateNode.getId(),
                        master == null ? "null" : master.getId(),
                        related == null ? "null" : related.size());
            }
            return Result.notEvaluable();
        }
        // Only the first related node is compared; any further related nodes are ignored here.
        INode other = related.get(0);

        String candId = candidateNode.getId();
        ILogicRouteElementDetailItem masterDetail;
        ILogicRouteElementDetailItem otherDetail;
        // Endpoints are matched by id. The candidate's own detail item stands in for whichever
        // side it is, and the other side comes from the ledger. If the candidate's id equals both
        // endpoints, the master branch wins.
        if (candId.equals(master.getId())) {
            masterDetail = candidateDetailItem;
            Optional<ILogicRouteElementDetailItem> o = ledger.find(other);
            if (o.isEmpty()) {
                if (debug) {
                    LOG.info("[DEP-EVAL] NOT_EVALUABLE reason=PARTNER_NOT_IN_LEDGER candidate={}(master) partner={}(related) ledgerSize={}",
                            candId, other.getId(), ledger.size());
                }
                return Result.notEvaluable();
            }
            otherDetail = o.get();
        } else if (candId.equals(other.getId())) {
            otherDetail = candidateDetailItem;
            Optional<ILogicRouteElementDetailItem> o = ledger.find(master);
            if (o.isEmpty()) {
                if (debug) {
                    LOG.info("[DEP-EVAL] NOT_EVALUABLE reason=PARTNER_NOT_IN_LEDGER candidate={}(related) partner={}(master) ledgerSize={}",
                            candId, master.getId(), ledger.size());
                }
                return Result.notEvaluable();
            }
            masterDetail = o.get();
        } else {
            if (debug) {
                LOG.info("[DEP-EVAL] NOT_EVALUABLE reason=CANDIDATE_NOT_ENDPOINT candidate={} master={} related={}",
                        candId, master.getId(), other.getId());
            }
            return Result.notEvaluable();
        }

        // Both times stay in the detail items' unit until the difference is divided by 1000 below,
        // which treats them as milliseconds.
        long masterEffective = effectiveTime(masterDetail, relation.isMasterNodeWorkingStart());
        long relatedEffective = effectiveTime(otherDetail, relation.isRelatedNodeWorkingStart());
        // Positive when the related node's effective time falls after the master's. Integer
        // division truncates toward zero: 1999 ms gives 1 s and -1999 ms gives -1 s.
        long diffSeconds = (relatedEffective - masterEffective) / 1000L;

        long minDev = relation.getMinTimeDeviationSeconds();
        long maxDev = relation.getMaxTimeDeviationSeconds();

        DependencyCorrectnessEvaluator.Result result;
        // The deviation carries a sign that shows its direction. Example: with a window of [600,
        // 3600], a gap of 300 s gives violated(-300), a gap of 4000 s gives violated(400), and a
        // gap of 1200 s is satisfied. The bounds themselves count as inside the window.
        if (diffSeconds < minDev) {
            result = Result.violated(diffSeconds - minDev);
        } else if (diffSeconds > maxDev) {
            result = Result.violated(diffSeconds - maxDev);
        } else {
            result = Result.satisfied();
        }
        if (debug) {
            LOG.info("[DEP-EVAL] {} (cand={}) | delta={}s window=[{},{}] -> {}{}",
                    master.getId() + " -> " + other.getId(),
                    candidateNode.getId(),
                    diffSeconds, minDev, maxDev, result.status,
                    (result.isViolated() ? " dev=" + result.deviationSeconds + "s" : ""));
        }
        return result;
    }


    // Working start is the departure minus the service duration
    private static long effectiveTime(ILogicRouteElementDetailItem detail, boolean useStart) {
        long departure = detail.getDepartureTime();
        return useStart ? departure - detail.getDurationTime() : departure;
    }
}

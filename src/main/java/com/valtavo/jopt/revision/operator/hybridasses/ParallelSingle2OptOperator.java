package com.valtavo.jopt.revision.operator.hybridasses;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.h;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom.ICustomNodeLevelRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.custom.ICustomRouteLevelRestriction;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.revision.algorithm.heuristic.a.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RecursiveAction;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A parallel variant of {@link Single2OptOperator}.
 * <p>
 * The candidate pairs of a route scan are evaluated in slices, each on its own
 * partial copy of the entity, on the {@link ForkJoinPool} of the invoking
 * thread. The first kept pair in sequential scan order is then applied to the
 * original entity. When no suitable pool is available or the assessment context
 * does not allow a parallel evaluation, the pairs are scanned sequentially.
 */
public class ParallelSingle2OptOperator extends Single2OptOperator {

   /** The operator name key to be used inside the configuration. */
   public static final String OPERATOR_NAME_KEY = "JOpt.Algorithm.Operator.2Opt.Parallel";

   /**
    * The scale of the random roll that decides whether a full pass over a long
    * route is done.
    */
   private static final int PROBABILITY_SCALE = 1000;

   private static final boolean SESSION_FLAG_UNUSED = false;

   /**
    * The smallest number of candidate pairs a worker must be expected to
    * evaluate before a scan is run in parallel.
    */
   private static final int MIN_PAIRS_PER_WORKER = 12;

   public ParallelSingle2OptOperator(IEntityCostAssessor costAssessor) {
      super(costAssessor);
      c.b();
   }

   public ParallelSingle2OptOperator(IEntityCostAssessor costAssessor, int ballisticThreshold) {
      super(costAssessor, ballisticThreshold);
      c.b();
   }

   /**
    * Reverses the section between {@code fromIndex} (inclusive) and
    * {@code toIndex} (exclusive) of the given route and assesses the entity
    * without a propagation check. If the resulting cost exceeds the baseline, the
    * reversal is undone.
    *
    * @param curEntity         the entity the route belongs to.
    * @param route             the route whose section is reversed.
    * @param baseLineEntityCost the entity cost used as baseline.
    * @param fromIndex         the index, where the reversing of the section
    *                          starts.
    * @param toIndex           the index, where the reversing of the section ends.
    * @param session           the session used around the assessment;
    *                          <code>null</code> if none is used.
    * @return <code>true</code>, if the reversal is kept; <code>false</code> if it
    *         was undone.
    */
   private boolean reverseAndAssess(IEntity curEntity, ILogicEntityRoute route, double baseLineEntityCost, int fromIndex, int toIndex, h session) {

      List<IOptimizationElement> optimizableElements = route.getRouteOptimizableElements().subList(fromIndex, toIndex);
      Collections.reverse(optimizableElements);

      // we have to assess always in this operation
      route.setIsUnassessed(true);
      curEntity.setIsUnassessed(true);

      // prepare the session
      if (session != null) {
         session.a(fromIndex);
      }

      getAssessor().assess(curEntity, false);
      if (session != null) {
         session.e();
      }

      // does the opt lead to a worse value?
      if (curEntity.getJoinedCost() > baseLineEntityCost) {
         // it is worse - undo = do a reverse back
         Collections.reverse(optimizableElements);
         return false;
      }
      return true;
   }

   @Override
   public boolean optimizeRoute(IEntity curEntity, int routeID, int candidateBandCount) {
      if (curEntity.getRouteCount() == 0) {
         return false;
      }

      ILogicEntityRoute route = curEntity.getRoute(routeID);
      if (route.isFinalized()) {
         return false;
      }

      int routeElements = route.getRouteOptimizableElementCount();
      if (routeElements <= 1) {
         return false; // empty or single element; nothing to optimize inside
      }

      // setup the basis
      curEntity.setIsUnassessed(true);
      route.setIsUnassessed(true);

      // always assess
      getAssessor().assess(curEntity, false);
      double baseLineCost = curEntity.getJoinedCost();
      double passBaseLineCost = baseLineCost;

      // the scan range: a route longer than the candidate band is only scanned in a random band,
      // except for a rare full pass.
      int optIndex  = 0;
      int optLength = routeElements;
      boolean useFullPass = true;
      if (routeElements > candidateBandCount && routeElements > 0) {
         // The roll succeeds with probability 10 / (1000 * routeElements), so longer routes get a
         // full pass more rarely; the routeElements > 0 check keeps the bound of the roll
         // positive.
         useFullPass = (nextInt(PROBABILITY_SCALE * routeElements).intValue() < 10);
      }
      if (routeElements > candidateBandCount && !useFullPass) {
         // The start can reach routeElements, in which case the band is empty and the loops below
         // do no work.
         optIndex  = nextInt(routeElements + 1);
         optLength = optIndex + candidateBandCount;
         if (optLength > routeElements) {
            optLength = routeElements;
         }
      }
      // true while the last reversal was undone after its assessment
      boolean isEntityModified = false;

      // fork/join the candidates of the range on the invoking thread's pool (if the run would be
      // beneficial); the remaining candidates are evaluated sequentially with this session. Every
      // slice opens its own session on its own partial copy.
      h scanSession = h.a(getAssessor(), curEntity, route);

      try {
         int scanPosI = optIndex;
         int scanPosK = scanPosI + 2;

         ForkJoinPool pool = getParallelPool(curEntity, route, countRemainingPairs(scanPosI, scanPosK, optLength));
         while (pool != null) {
            long poolRemainingPairs = countRemainingPairs(scanPosI, scanPosK, optLength);
            // The condition is checked again on every round because each applied winner shrinks
            // the number of remaining pairs.
            if (!isWorthParallel(poolRemainingPairs, pool.getParallelism())) {
               // too few pairs remain for a parallel run
               break;
            }
            CandidateSlice winner =
               runCandidates(curEntity, route, routeID, baseLineCost, scanPosI, scanPosK, optLength, poolRemainingPairs, pool.getParallelism(), (scanSession != null));
            if (winner == null) {
               // No pair before the last one was kept or flagged, so every reversal of the
               // parallel run was undone on the copies; the sequential loop only has to evaluate
               // the final pair (optLength - 2, optLength).
               scanPosI = (optLength - 2);
               scanPosK = optLength;
               break; // no pair of the parallel run stopped; only the last pair is left for the sequential scan
            }
            // The winner pair is replayed on the original entity, since the slices only changed
            // their private copies; the replay is assessed again with the shared session and may
            // still be undone.
            isEntityModified = !reverseAndAssess(curEntity, route, baseLineCost, winner.stopIi, winner.stopKk, scanSession);
            if (!isEntityModified) {
               baseLineCost = curEntity.getJoinedCost();
            }
            scanPosI = winner.stopIi;
            // The scan continues right after the winner pair, matching the sequential order in
            // which K advances even after an accept.
            scanPosK = (winner.stopKk + 1);
         }

         while (scanPosI < optLength) {
            while (scanPosK <= optLength) {  // inclusive: allow opt to the route end
               isEntityModified = !reverseAndAssess(curEntity, route, baseLineCost, scanPosI, scanPosK, scanSession);
               if (!isEntityModified) {
                  // the reversal was kept - take over the new base line cost
                  baseLineCost = curEntity.getJoinedCost();
               }
               scanPosK++; // K continues even after an accept
            }
            scanPosI++;
            scanPosK = (scanPosI + 2); // at least two elements in the reversed section
         }
      } finally {
         if (scanSession != null) {
            scanSession.d();
         }
      }

      if (isEntityModified) {
         // the last reversal was undone after its assessment - set the unassessed state
         curEntity.setIsUnassessed(true);
         route.setIsUnassessed(true);
      }

      // report back whether an improvement has been reached
      return (passBaseLineCost > baseLineCost);
   }

   /******************************** parallel pair scan *********************************/

   /**
    * Resolves the {@link ForkJoinPool} of the current thread the candidates of the current scan may
    * be forked to, if a parallel run is permitted and beneficial; {@code null} otherwise, so that
    * the route scan stays sequential.
    *
    * @param curEntity         the entity the route belongs to.
    * @param route             the route to scan.
    * @param remainingPairs    the number of candidate pairs a parallel run would have to evaluate.
    * @return the pool of the current thread; or {@code null}.
    */
   private ForkJoinPool getParallelPool(IEntity curEntity, ILogicEntityRoute route, long remainingPairs) {
      ForkJoinPool pool = ForkJoinTask.getPool();
      // Only a dedicated pool is used: a caller outside any pool, or one inside the common pool,
      // keeps the scan sequential.
      if (pool == null || pool == ForkJoinPool.commonPool() || !isWorthParallel(remainingPairs, pool.getParallelism())) {
         return null;
      }
      // Any active static state of these helpers keeps the scan sequential, since the slices run
      // on other threads.
      if (c.a() || (com.valtavo.jopt.assessment.costassessorrestriction.joblevel.a.a.a() != null)) {
         return null;
      }
      return (canRunParallel(curEntity, route)) ? pool : null;
   }

   /**
    * Checks whether the assessment context allows evaluating the candidate pairs of the route on
    * private partial copies in parallel: the expected assessor and helper types, no global auto
    * filter, no custom node- or route-level restrictions, no relationships, no route pillars,
    * working hours without multi constraints on every route and no flexible nodes on the route.
    *
    * @param invokedEntity the entity the route belongs to.
    * @param route         the route to scan.
    * @return <code>true</code>, if the scan may run in parallel; <code>false</code>, otherwise.
    */
   private boolean canRunParallel(IEntity invokedEntity, ILogicEntityRoute route) {
      // The exact class is compared, not instanceof, so subclasses of the assessor also fall back
      // to the sequential scan.
      if (getAssessor() == null || (getAssessor().getClass() != com.valtavo.jopt.assessment.costassessor.b.class)) {
         return false; // unexpected assessor type
      }
      com.valtavo.jopt.assessment.costassessor.b cAssessor = (com.valtavo.jopt.assessment.costassessor.b) getAssessor();
      if ((cAssessor.getEntityCostAssessorHelper() == null) || cAssessor.getEntityCostAssessorHelper().getClass() != com.valtavo.jopt.assessment.costassessor.c.class) {
         return false; // unexpected helper type
      }

      IPropertyProvider propertyProvider = cAssessor.getPropertyProvider();
      if (propertyProvider == null || propertyProvider.getPropertyProviderHelper() == null || propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
         return false; // unexpected property provider configuration
      }

      // --- no custom restrictions
      for (Object restriction : cAssessor.a()) {
         if (restriction instanceof ICustomNodeLevelRestriction) {
            return false;
         }
      }
      for (Object restriction : cAssessor.b()) {
         if (restriction instanceof ICustomRouteLevelRestriction) {
            return false;
         }
      }

      // --- verify that the invoked entity declares no relationship content
      if (!invokedEntity.getRelationshipController().getRelationShipDetailMap().isEmpty()) {
         return false;
      }

      // --- verify that the current route has no pillars
      if (route.hasRoutePillars()) {
         return false;
      }

      // --- every route needs working hours without multi constraints
      for (ILogicEntityRoute entityRoute : invokedEntity.getRoutes()) {
         if (!(entityRoute.getRouteDutyHours() instanceof IWorkingHours)) {
            return false;
         }
         List<?> multiConstraints = ((IWorkingHours) entityRoute.getRouteDutyHours()).getMultiConstraints();
         if ((multiConstraints != null) && !multiConstraints.isEmpty()) {
            return false;
         }
      }

      // --- no flexible nodes on the route
      return !containsFlexElement(route.getRouteOptimizableElements()) && !containsFlexElement(route.getRouteNoneOptimizableElements());
   }

   /**
    * Returns whether the given {@code elements} contain a node that is a flexible node itself or
    * has a flexible prior or subsequent sub node.
    *
    * @param elements the elements to check; can be {@code null}.
    * @return whether the given {@code elements} contain a flexible node.
    */
   private static boolean containsFlexElement(List<IOptimizationElement> elements) {
      if (elements == null) {
         return false;
      }
      for (IOptimizationElement element : elements) {
         if (!(element instanceof INode)) {
            continue;
         }
         INode node = (INode) element;
         if (isFlexNode(node) || anyFlexNode(node.getPriorSubNodes()) || anyFlexNode(node.getSubsequentSubNodes())) {
            return true;
         }
      }
      return false;
   }

   /**
    * Returns whether some node in the given {@code nodes} is a {@link #isFlexNode flexible node}.
    *
    * @param nodes the nodes to check; can be {@code null}.
    * @return whether some node in the given {@code nodes} is flexible.
    */
   private static boolean anyFlexNode(List<INode> nodes) {
      if (nodes == null) {
         return false;
      }
      for (Iterator<INode> it = nodes.iterator(); it.hasNext();) {
         if (isFlexNode(it.next())) {
            return true;
         }
      }
      return false;
   }

   /**
    * Returns whether the given {@code node} is ignored on zero load or has a node depot with a
    * flexible load.
    *
    * @param node the node to check; can be {@code null}.
    * @return whether the given {@code node} is flexible.
    */
   private static boolean isFlexNode(INode node) {
      if (node == null) {
         return false;
      }
      if (node.isIgnoreOnZeroLoad()) {
         return true;
      }
      Optional<INodeDepot> nodeDepot = node.getNodeDepot();
      return (nodeDepot != null) && nodeDepot.isPresent() && (nodeDepot.get()).hasFlexLoad();
   }

   /**
    * Returns whether parallelizing a scan over {@code remainingPairs} candidate pairs with the
    * given {@code parallelism} is beneficial, that means each worker is expected to reach the
    * {@link #MIN_PAIRS_PER_WORKER break-even}.
    *
    * @param remainingPairs the number of candidate pairs the parallel run would evaluate.
    * @param parallelism    the parallelism of the pool.
    * @return whether a parallel run is beneficial.
    */
   private static boolean isWorthParallel(long remainingPairs, int parallelism) {
      if (parallelism <= 1) {
         return false; // a single worker has only scheduling overhead
      }
      // Ceiling of (parallelism * MIN_PAIRS_PER_WORKER - 1) / (parallelism - 1), i.e. the pair
      // count at which each worker beyond the first still gets about MIN_PAIRS_PER_WORKER pairs;
      // with parallelism 4 this is (48 + 2) / 3 = 16 pairs.
      long positions = (((long) parallelism * (long) MIN_PAIRS_PER_WORKER) + (long) parallelism - 2L) / (long) (parallelism - 1);
      return (remainingPairs >= positions);
   }

   /**
    * Returns the number of candidate pairs of the sequential scan from the pair
    * {@code (fromIndex, toIndex)} (inclusive) up to the end of the scan range {@code length}.
    *
    * @param fromIndex      the start index of the current pair.
    * @param toIndex        the end index of the current pair.
    * @param length         the end of the scan range.
    * @return the number of remaining candidate pairs including the current one.
    */
   private static long countPairs(int fromIndex, int toIndex, int length) {
      // Pairs of the current start index run from toIndex up to length inclusive, e.g. fromIndex
      // 0, toIndex 2, length 5 gives 4 pairs.
      long pairs = ((toIndex <= length) ? ((long) length - toIndex + 1L) : 0L); // pairs with the current start index
      long interior = Math.max(0L, (long) length - fromIndex - 1L);
      // Each later start index s has length - s - 1 pairs, and summing over them gives interior *
      // (interior - 1) / 2; for the example above interior is 4, adding 6, so 10 pairs in total.
      pairs += ((interior * (interior - 1L)) / 2L); // pairs of all later start indices
      return pairs;
   }

   /**
    * Returns the number of candidate pairs of {@link #countPairs} without the last pair of the scan
    * range.
    *
    * @param fromIndex      the start index of the current pair.
    * @param toIndex        the end index of the current pair.
    * @param length         the end of the scan range.
    * @return the number of candidate pairs without the last one.
    */
   private static long countRemainingPairs(int fromIndex, int toIndex, int length) {
      // The last pair of the range is left out because it is always evaluated by the sequential
      // scan after a parallel run that did not stop.
      return Math.max(0L, countPairs(fromIndex, toIndex, length) - 1L);
   }

   /**
    * Evaluates the next {@code numPairs} candidate pairs in parallel slices and returns the slice
    * that stopped at the pair with the smallest pair number, or {@code null}, if no slice stopped.
    * Slice {@code offset} evaluates the pairs {@code offset, offset + stride, ...} in sequential
    * scan order. The held reports of all pairs before the stop pair are applied in ascending pair
    * order.
    *
    * @param invokedEntity     the entity the route belongs to.
    * @param route             the route to scan.
    * @param routeIndex        the index of the route in the entity.
    * @param baseLineEntityCost the entity cost used as baseline.
    * @param fromIndex         the start index of the first pair.
    * @param scanPosition      the end index of the first pair.
    * @param length            the end of the scan range.
    * @param numPairs          the number of candidate pairs to evaluate.
    * @param parallelism       the parallelism of the pool.
    * @param useSharedSession  whether the scan runs with a session.
    * @return the slice with the smallest stop pair; or {@code null}.
    */
   private CandidateSlice runCandidates(IEntity invokedEntity, ILogicEntityRoute route, int routeIndex, double baseLineEntityCost, int fromIndex, int scanPosition, int length, long numPairs, int parallelism, boolean useSharedSession) {
      // slice 0 runs inline, the rest gets forked
      int sliceCount = (int) Math.min(parallelism, numPairs);
      // Holds the smallest stopped pair number of all slices; Long.MAX_VALUE means no slice
      // stopped yet.
      AtomicLong firstStop = new AtomicLong(Long.MAX_VALUE);
      List<CandidateSlice> slices = new ArrayList<CandidateSlice>(sliceCount);
      for (int offset = 0; offset < sliceCount; offset++) {
         slices.add(new CandidateSlice(this, invokedEntity, route, routeIndex, baseLineEntityCost, fromIndex, scanPosition, length, numPairs, offset, sliceCount, firstStop, useSharedSession));
      }
      for (int offset = (sliceCount - 1); offset > 0; offset--) {
         slices.get(offset).fork();
      }
      // Slice 0 runs on the calling thread while the others are forked in reverse order, and
      // quietlyJoin waits for all of them before any result is read.
      slices.get(0).quietlyInvoke();
      for (int offset = 1; offset < sliceCount; offset++) {
         slices.get(offset).quietlyJoin();
      }
      for (Iterator<CandidateSlice> it = slices.iterator(); it.hasNext();) {
         it.next().join(); // rethrows a failure of any slice
      }
      long winnerPairNumber = firstStop.get(); // Long.MAX_VALUE, if no slice stopped
      // Without a stop pair, reports of all evaluated pairs are applied; otherwise only those of
      // pairs strictly before the stop pair, because later pairs would not have been evaluated in
      // a sequential scan.
      long delayPairNumber = ((winnerPairNumber == Long.MAX_VALUE) ? numPairs : winnerPairNumber);
      // collect the held reports of all pairs before the stop pair
      List<HeldReport> heldReports = null;
      for (Iterator<CandidateSlice> it = slices.iterator(); it.hasNext();) {
         CandidateSlice slice = it.next();
         if (slice.held == null) {
            continue; // nothing to report in this slice
         }
         for (Iterator<HeldReport> jt = slice.held.iterator(); jt.hasNext();) {
            HeldReport heldReport = jt.next();
            // A report of the stop pair itself is skipped here; its effect is produced again when
            // the winner is replayed on the original entity.
            if (heldReport.number < delayPairNumber) {
               if (heldReports == null) {
                  heldReports = new ArrayList<HeldReport>();
               }
               heldReports.add(heldReport);
            }
         }
      }
      if (heldReports != null) {
         // apply in ascending pair order, as a sequential scan would
         heldReports.sort(Comparator.comparingLong(heldReport -> heldReport.number));
         for (Iterator<HeldReport> it = heldReports.iterator(); it.hasNext();) {
            it.next().reports.a(invokedEntity.getEntityInvokedOperatorController());
         }
      }
      // Pair n is evaluated by slice n % sliceCount, so this finds the slice that holds the stop
      // pair and its indices.
      return ((winnerPairNumber == Long.MAX_VALUE) ? null : slices.get((int) (winnerPairNumber % sliceCount)));
   }

   @Override
   public String getTitle() {
      return "ParallelSingle2OptOperator";
   }

   /******************************* inner classes *************************************/

   /**
    * A candidate slice evaluates every pair <code>offset + i × stride</code> of the scan on its own
    * partial copy of the entity. It stops at the first pair that is kept or that its watchdog
    * flags, and records that pair as its stop; pairs behind an already known stop are skipped.
    */
   private static final class CandidateSlice extends RecursiveAction {
      private static final long serialVersionUID = 1L;

      private final ParallelSingle2OptOperator operator;
      private final IEntity        entity;
      private final ILogicEntityRoute        route;
      private final int            routeIndex;
      private final double         baseLineEntityCost;
      private final int            fromIndex;
      private final int            scanPosition;
      private final int            length;
      private final long           numPairs;
      private final int            offset;
      private final int            stride;
      private final AtomicLong     firstStop;
      private final boolean        useSharedSession;
      private List<HeldReport>     held;
      private int                  stopIi;
      private int                  stopKk;

      private CandidateSlice(ParallelSingle2OptOperator operator, IEntity entity, ILogicEntityRoute route, int routeIndex,
                             double baseLineEntityCost, int fromIndex, int scanPosition, int length,
                             long numPairs, int offset, int stride, AtomicLong firstStop, boolean useSharedSession) {
         this.operator           = operator;
         this.entity             = entity;
         this.route              = route;
         this.routeIndex         = routeIndex;
         this.baseLineEntityCost = baseLineEntityCost;
         this.fromIndex          = fromIndex;
         this.scanPosition             = scanPosition;
         this.length             = length;
         this.numPairs           = numPairs;
         this.offset             = offset;
         this.stride             = stride;
         this.firstStop          = firstStop;
         this.useSharedSession   = useSharedSession;
      }

      @Override
      protected void compute() {
         h.b sessionCost = h.c(useSharedSession);
         h session = null;
         try {
            // a private partial copy is the basis for the evaluation of the pairs
            IEntity probEntity = entity.partialCopy(Collections.singletonList(route));
            ILogicEntityRoute probRoute = probEntity.getRoute(routeIndex);

            session = h.a(operator.getAssessor(), probEntity, probRoute);

            PairCursor pairCursor = new PairCursor(fromIndex, scanPosition, length);
            pairCursor.toNext(offset); // the first pair of this slice
            for (long pairNumber = offset; pairNumber < numPairs; pairNumber += stride) {
               // Pairs after a known stop are skipped; the stop pair itself is still allowed so
               // that an equal number is not lost.
               if (pairNumber > firstStop.get()) {
                  return; // an earlier pair already stopped the scan
               }
               com.valtavo.jopt.assessment.costassessor.a protocolElementReport = com.valtavo.jopt.assessment.costassessor.a.a();
               com.valtavo.jopt.assessment.costassessorrestriction.joblevel.a.a lastExtCostAssessmentWatchdog = com.valtavo.jopt.assessment.costassessorrestriction.joblevel.a.a.a();
               com.valtavo.jopt.assessment.costassessorrestriction.joblevel.a.a extCostAssessmentWatchdog = new com.valtavo.jopt.assessment.costassessorrestriction.joblevel.a.a();
               extCostAssessmentWatchdog.b();
               boolean isEntityModified;
               try {
                  // Every pair is assessed against the same baseline on the copy; a kept reversal
                  // stops the slice, so the copy never carries more than one accepted change.
                  isEntityModified = operator.reverseAndAssess(probEntity, probRoute, baseLineEntityCost, pairCursor.seq, pairCursor.scanPosition, session);
               } finally {
                  // The watchdog that was active before this pair is put back, or the static one
                  // is cleared if there was none, so that the next pair and the caller see the
                  // previous state.
                  if (lastExtCostAssessmentWatchdog != null) {
                     lastExtCostAssessmentWatchdog.b();
                  } else {
                     com.valtavo.jopt.assessment.costassessorrestriction.joblevel.a.a.c();
                  }
                  protocolElementReport.b();
               }
               // reports are held back and applied later in pair order
               if (!protocolElementReport.c()) {
                  if (held == null) {
                     held = new ArrayList<HeldReport>();
                  }
                  held.add(new HeldReport(pairNumber, protocolElementReport));
               }
               // A pair stops the slice when its reversal is kept or when the watchdog reports
               // that the assessment did not pass; the original entity then decides the outcome
               // during the replay.
               if (isEntityModified || !extCostAssessmentWatchdog.d()) {
                  // this pair stops the slice; the smallest stop pair of all slices wins
                  stopIi = pairCursor.seq;
                  stopKk = pairCursor.scanPosition;
                  // The atomic minimum keeps the earliest stop among all slices no matter in which
                  // order they finish.
                  firstStop.accumulateAndGet(pairNumber, Math::min);
                  return;
               }
               pairCursor.toNext(stride); // next pair of this slice
            }
         } finally {
            if (session != null) {
               session.d();
            }
            // The session cost state taken at the start of the slice is restored even when the
            // evaluation fails.
            h.a(sessionCost);
         }
      }
   }

   /**
    * The current pair {@code (seq, scanPosition)} of a slice; advancing moves through the pairs
    * in sequential scan order up to {@code stop}.
    */
   private static final class PairCursor {
      private final int stop;
      private int seq;
      private int scanPosition;

      private PairCursor(int seq, int scanPosition, int stop) {
         this.seq = seq;
         this.scanPosition = scanPosition;
         this.stop = stop;
         normalize();
      }

      private void toNext(int stride) {
         for (int step = 0; step < stride; step++) {
            scanPosition++;
            normalize();
         }
      }

      private void normalize() {
         // When K has passed the range end, the cursor moves to the next start index with K = seq
         // + 2; it stops at seq == stop, so an exhausted cursor does not loop forever.
         while ((scanPosition > stop) && seq < stop) {
            seq++;
            scanPosition = seq + 2;
         }
      }
   }

   /**
    * The reports of an evaluated pair, held back until the stop pair of the scan is known.
    *
    * @see #runCandidates
    */
   private static final class HeldReport {
      private final long number;
      private final com.valtavo.jopt.assessment.costassessor.a reports;

      private HeldReport(long number, com.valtavo.jopt.assessment.costassessor.a reports) {
         this.number = number;
         this.reports = reports;
      }
   }
}

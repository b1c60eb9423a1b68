package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.ILoadController;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;

import java.util.List;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Drops pillar nodes marked to be ignored when their visit duration or load after their depot is
 * zero.
 */
public class PillarNodeFilter 
{
	// predicate filtering nodes depending on their original visit duration
	private static final Predicate<INode> nonZeroDurationFilter =
			(node) -> {
				if (!node.isIgnoreNodeWithZeroDuration()) {
					return true;
				}
				return node.getBaseVisitDurationMillis() > 0;
			};

	/**
	 * Exact opposite of nonZeroDurationFilter, used to mark single nodes as excluded.
	 */
	private static final Predicate<INode> zeroDurationFilter =
			(node) -> {
				return node.isIgnoreNodeWithZeroDuration() && node.getBaseVisitDurationMillis() == 0;
			};

	// predicate filtering nodes depending on the orig load after their respective depot
	private static final BiPredicate<INode,ILoadController> nonZeroLoadFilter =
			(node, loadController) -> {
				if (loadController == null) {
					return true;
				}
				if (!node.isIgnoreOnZeroLoad()) {
					return true;
				}
				Optional<INodeDepot> depot = loadController.getFlexLoadNodeDepot(node.getId());
				if (depot.isEmpty()) {
					// we found no depot, so non-zero it is
					return true;
				}
				return !depot.get().isZeroLoad();
			};

	/**
	 * Mirror of nonZeroLoadFilter: every case that keeps a node there returns false here.
	 */
	private static final BiPredicate<INode,ILoadController> zeroLoadFilter =
			(node, loadController) -> {
				if (loadController == null) {
					return false;
				}
				if (!node.isIgnoreOnZeroLoad()) {
					return false;
				}
				Optional<INodeDepot> depot = loadController.getFlexLoadNodeDepot(node.getId());
				if (depot.isEmpty()) {
					// we found no depot, so non-zero it is
					return false;
				}
				return depot.get().isZeroLoad();
			};
	/**
	 * Returns a new list; the input list is not changed and order is kept.
	 */
	public List<IPillarNode> filterPillarNodes(final List<IPillarNode> pnList, final ILoadController _loadController)
	{
		return pnList.stream()
				.filter(nonZeroDurationFilter::test)
				.filter((n) -> nonZeroLoadFilter.test(n,_loadController))
				.collect(Collectors.toList());
	};
	/**
	 * True when either zero filter matches; a null load controller skips the load check.
	 */
	public boolean isExcludedNode(
		final INode node,
		final ILoadController _loadController
	){
		// first check for zero visit duration. If the visit length
		// is zero, ignore it.
		if (zeroDurationFilter.test(node)) {
			return true;
		}

		// second check if a node is a zero-load node
		return zeroLoadFilter.test(
				node,
				_loadController
		);
	}
}

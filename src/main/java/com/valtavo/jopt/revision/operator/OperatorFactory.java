/*
 * Maps fixed operator names to constructors, so an operator can be built from a string together
 * with a cost assessor. The create method looks the name up and applies the matching function, and
 * names lists the accepted keys. The table is built once and cannot be changed afterwards.
 */
package com.valtavo.jopt.revision.operator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.revision.operator.cluster.ClusterInsertionOperator;
import com.valtavo.jopt.revision.operator.mutator.FlexLoadOperator;
import com.valtavo.jopt.revision.operator.move2.DoubleRouteRandomizeOperator;
import com.valtavo.jopt.revision.operator.move2.EmptyRouteFillOperator;
import com.valtavo.jopt.revision.operator.move2.InsertionOperator;
import com.valtavo.jopt.revision.operator.move2.InversionOperator;
import com.valtavo.jopt.revision.operator.move2.JoinedVisitDurationInsertionOperator;
import com.valtavo.jopt.revision.operator.move2.MultiInsertionOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeMoveHighPriorityNodesOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeOperator;
import com.valtavo.jopt.revision.operator.move2.DisplacementOperator;
import com.valtavo.jopt.revision.operator.move2.FullRandomizeOperator;
import com.valtavo.jopt.revision.operator.recombine.RecombineOperator3;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;
import com.valtavo.jopt.revision.operator.move.RouteSeedOperator;
import com.valtavo.jopt.revision.operator.mutator.RouteTerminationMutator;
import com.valtavo.jopt.revision.operator.mutator.OptionalNodeMutator;
import com.valtavo.jopt.revision.operator.mutator.NodeToNodesResourceExchangeOperator;
import com.valtavo.jopt.revision.operator.mutator.ShiftNodeOperator;
import com.valtavo.jopt.revision.operator.mutator.RelationIdleTimeInduceOperator;
import com.valtavo.jopt.revision.operator.pillar.PillarHybridInsertionOperator;
import com.valtavo.jopt.revision.operator.pillar.PillarArrivalOffsetOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterSingle2OptOperator;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Static-only holder: the private constructor prevents instances.
 */
public final class OperatorFactory {
	private OperatorFactory() {
	}

	/**
	 * Map.ofEntries builds an unmodifiable map and fails at class initialisation if two entries
	 * share a key. Keys must be used exactly as written here, and several differ from the class
	 * they build: EmtyRouteFillOperator builds EmptyRouteFillOperator,
	 * PillarEffectiveArrivalOffsetOperator builds PillarArrivalOffsetOperator, and
	 * RecombineOptimizationElementsOperator3 builds RecombineOperator3. Single2OptOperator is the
	 * one entry whose constructor gets an extra fixed argument of 10.
	 */
	private static final Map<String, Function<IEntityCostAssessor, IOperator>> factories = Map.ofEntries(
			Map.entry("InsertionOperator", InsertionOperator::new),
			Map.entry("ClusterInsertionOperator", ClusterInsertionOperator::new),
			Map.entry("ReciprocalExchangeOperator", ReciprocalExchangeOperator::new),
			Map.entry("InversionOperator", InversionOperator::new),
			Map.entry("DisplacementOperator", DisplacementOperator::new),
			Map.entry("MultiInsertionOperator", MultiInsertionOperator::new),
			Map.entry("Single2OptOperator", (a) -> new Single2OptOperator(a, 10)),
			Map.entry("RouteSeedOperator", RouteSeedOperator::new),
			Map.entry("RouteTerminationMutator", RouteTerminationMutator::new),
			Map.entry("DoubleRouteRandomizeOperator", DoubleRouteRandomizeOperator::new),
			Map.entry("EmtyRouteFillOperator", EmptyRouteFillOperator::new),
			Map.entry("OptionalNodeMutator", OptionalNodeMutator::new),
			Map.entry("PillarHybridInsertionOperator", PillarHybridInsertionOperator::new),
			Map.entry("PillarEffectiveArrivalOffsetOperator", PillarArrivalOffsetOperator::new),
			Map.entry("FlexLoadOperator", FlexLoadOperator::new),
			Map.entry("ClusterSingle2OptOperator", ClusterSingle2OptOperator::new),
			Map.entry("NodeToNodesResourceExchangeOperator", NodeToNodesResourceExchangeOperator::new),
			Map.entry("ShiftNodeOperator", ShiftNodeOperator::new),
			Map.entry("JoinedVisitDurationInsertionOperator", JoinedVisitDurationInsertionOperator::new),
			Map.entry("ReciprocalExchangeMoveHighPriorityNodesOperator", ReciprocalExchangeMoveHighPriorityNodesOperator::new),
			Map.entry("RelationIdleTimeInduceOperator", RelationIdleTimeInduceOperator::new),
			Map.entry("FullRandomizeOperator", FullRandomizeOperator::new),
			Map.entry("RecombineOptimizationElementsOperator3", RecombineOperator3::new)
			);

	/**
	 * Each call yields a new operator, because every entry calls a constructor. Operators
	 * therefore never share probability scores or random generators across calls.
	 */
	public static IOperator create(final String name, final IEntityCostAssessor ca) {
		// Lookup is case-sensitive and exact. A null name makes this unmodifiable map throw
		// NullPointerException instead of reaching the check below.
		Function<IEntityCostAssessor, IOperator> f = factories.get(name);
		// The message lists all known keys so that a misspelt configuration name can be corrected
		// from the error alone.
		if (f == null) throw new IllegalArgumentException("Unknown operator name: " + name + " (known: " + factories.keySet() + ")");
		return f.apply(ca);
	}

	/**
	 * The returned set is the map's unmodifiable key view, and its iteration order is unspecified.
	 * Sort it if you need a stable listing.
	 */
	public static Set<String> names() {
		return factories.keySet();
	}
}

/*
 * Keeps the latest route detail item recorded for each node, keyed by node id, so that an
 * evaluator can look up where a node's partner was scheduled. Null nodes or items are ignored on
 * put, and lookups of a null node report absence instead of failing.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.validator.special;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class DependencyLedger {

    /**
     * Keyed by the id string, so distinct node objects that share an id also share one entry, and
     * a later put replaces the earlier item.
     */
    private final Map<String, ILogicRouteElementDetailItem> nodeDetails = new HashMap<>();

    public void put(INode node, ILogicRouteElementDetailItem detailItem) {
        if (node != null && detailItem != null) {
            nodeDetails.put(node.getId(), detailItem);
        }
    }

    public void remove(INode node) {
        if (node != null) {
            nodeDetails.remove(node.getId());
        }
    }

    public Optional<ILogicRouteElementDetailItem> find(INode node) {
        if (node == null) {
            return Optional.empty();
        }
        // Empty both when the id was never put and when it has since been removed or cleared.
        return Optional.ofNullable(nodeDetails.get(node.getId()));
    }

    public boolean contains(INode node) {
        return node != null && nodeDetails.containsKey(node.getId());
    }

    public void clear() {
        nodeDetails.clear();
    }

    public int size() {
        return nodeDetails.size();
    }
}

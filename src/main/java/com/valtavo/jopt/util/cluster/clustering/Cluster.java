package com.valtavo.jopt.util.cluster.clustering;

import java.util.ArrayList;
import java.util.List;

import com.valtavo.jopt.util.cluster.gather.Gatherable;

/**
 * Points are kept in insertion order, and duplicates are not filtered out.
 */
public class Cluster<T extends Gatherable<?,?>> {

	private final List<T> points = new ArrayList<>();

    /**
     * Add a point to the cluster.
     * @param point the point
     * @param isForceAdd whether the point is added by force
     */
    public boolean add(final T point, boolean isForceAdd) {
    	// isForceAdd is not consulted. Every call appends the point and returns true.
    	points.add(point);
    	return true;
    }
    
	public boolean contains(T point) {
    	// Membership is checked by reference identity, not by equals, using a linear scan.
    	return points.stream().anyMatch(p -> p == point);
    }

    /**
     * Get the points in the cluster.
     *
     * @return the points
     */
    public List<T> getPoints() {
        return points;
    }
    
    @Override
    public String toString() {
    	StringBuilder builder = new StringBuilder();
    	this.getPoints().forEach(p -> {
    		builder.append(p + ", ");
    	});
    	return builder.toString();
    }


}

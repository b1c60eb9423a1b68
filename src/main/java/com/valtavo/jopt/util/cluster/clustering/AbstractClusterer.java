package com.valtavo.jopt.util.cluster.clustering;

import java.util.Collection;
import java.util.List;

import com.valtavo.jopt.util.cluster.gather.Gatherable;
import com.valtavo.jopt.util.cluster.measure.ClusterMetric;

/**
 * R is the measure type, shared by computed distances and by thresholds such as epsilon.
 */
public abstract class AbstractClusterer<T extends Gatherable<?,R>, R> {

	/** The distance measure to use. */
    private ClusterMetric<T,R> measurer;

    /** 
     * Build a clusterer.
     *
     * @param measurer the distance measure to use
     */
    protected AbstractClusterer(final ClusterMetric<T,R> measurer) {
        this.measurer = measurer;
    }

    /** 
     * Get the {@link ClusterMetric} instance used by this
     * clusterer
     *
     * @return the measurer
     */
    public ClusterMetric<T,R> getMeasurer() {
        return measurer;
    }

    /**
     * The arguments are passed to the metric in the order given.
     */
    protected R measure(T p1, T p2) {
        return measurer.measure(p1, p2);
    }

    /**
     * Whether "within" includes the boundary depends on the metric's isSmaller. GenericDBSCAN uses
     * this test for its epsilon neighborhoods.
     */
    public boolean isWithin(R r, R compareValue) {
        return measurer.isSmaller(r, compareValue);
    }
    
    public boolean isWithinBias(R r, R compareValue, R biasValue) {
    	return measurer.isSmallerWithBias(r, compareValue, biasValue);
    }

    /** 
     * Perform the clustering operation.
     *
     * @param existingClusters the clusters to extend
     * @param allPoints the points to cluster
     * @return the list of clusters
     */
    public abstract List<? extends Cluster<T>> cluster(List<Cluster<T>> existingClusters, final Collection<T> allPoints);
     
	
}

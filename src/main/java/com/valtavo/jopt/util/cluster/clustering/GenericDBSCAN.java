/*
 * Runs one DBSCAN pass with a fixed radius over a collection of points, growing new clusters and
 * extending the ones passed in. cluster first seeds a status map from the existing clusters. For
 * each unvisited point it asks findNeighbors for the other points within epsilon, sorted by the
 * supplied comparator. Enough neighbors start expandCluster, which walks a growing seed list
 * extended through addMissing; too few mark the point as noise. The status map lives in a field,
 * so getStatuses and getNoiseCluster report on the most recent cluster call.
 */
package com.valtavo.jopt.util.cluster.clustering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.math3.exception.NotPositiveException;
import org.apache.commons.math3.util.MathUtils;

import com.valtavo.jopt.util.cluster.gather.Gatherable;
import com.valtavo.jopt.util.cluster.measure.ClusterMetric;

public class GenericDBSCAN<T extends Gatherable<?,R>, R> extends AbstractClusterer<T, R> {
	
	/**
	 * Points with no entry in the status map are unvisited; a NOISE point can later become
	 * PART_OF_CLUSTER when a cluster reaches it.
	 */
	public enum ClusterElementStatus {
		// PART_OF_CLUSTER covers core and border points
		NOISE, PART_OF_CLUSTER
	}
	
    private final R epsilon;
    private final int minPoints;

    private Map<T, ClusterElementStatus> statuses;
    private Comparator<Pair<T, R>> comparator;
    
    public GenericDBSCAN(final R eps, final int minPts, final ClusterMetric<T, R> measurer, Comparator<Pair<T, R>> comparator) {
        super(measurer);
        // Zero is accepted; then every unvisited point has at least zero neighbors, so it starts
        // or joins a cluster and nothing is left as noise.
        if (minPts < 0) {
            throw new NotPositiveException(minPts);
        }
        this.epsilon = eps;
        this.minPoints = minPts;
        this.comparator = comparator;
    }

	public R getEpsilon() {
		return this.epsilon;
	}

	public int getMinPoints() {
		return this.minPoints;
	}
	
	public Map<T, ClusterElementStatus> getStatuses() {
		return statuses;
	}
	
	/**
	 * Builds a fresh cluster from the points still marked NOISE; statuses is null until cluster
	 * has run, so call this afterward.
	 */
	public Cluster<T> getNoiseCluster() {
		Cluster<T> noiseCluster = new Cluster<>(); 
		getStatuses().entrySet().stream()
			.filter(e -> e.getValue().equals(ClusterElementStatus.NOISE))
			.map(e -> e.getKey())
			.forEach(e -> noiseCluster.add(e, true));
		
		return noiseCluster;
	}
    
    @Override
    public List<Cluster<T>> cluster(List<Cluster<T>> existingClusters, final Collection<T> allPoints) {
        MathUtils.checkNotNull(allPoints);
        MathUtils.checkNotNull(existingClusters);

        // Points of the given clusters are marked first, so the loop below never re-seeds them and
        // expansion does not add them again; the map matches points by their equals and hashCode.
        statuses = new HashMap<>();
        existingClusters.stream().forEach(c -> c.getPoints().stream()
        						.forEach(p -> statuses.put(p, ClusterElementStatus.PART_OF_CLUSTER)));
        
        for (final T point : allPoints) {
            if (statuses.get(point) != null) {
                continue;
            }
            // The count excludes the point itself, because findNeighbors skips it by identity;
            // with minPoints 1 a point needs one other point within epsilon.
            final List<T> neighbors = findNeighbors(point, allPoints, comparator);
            List<T> filteredNeigh = neighbors;
            if (filteredNeigh.size() >= minPoints) {
            	// check if the first neighbor belongs to an existing cluster
            	Optional<Cluster<T>> optCluster = existingClusters.stream()
            						.filter(c -> !filteredNeigh.isEmpty() && c.contains(filteredNeigh.get(0)))
            						.findFirst();
            	// Neighbors are sorted by the comparator, so the first one is the preferred
            	// neighbor; if an existing cluster holds it (matched by identity), the point and
            	// its neighborhood extend that cluster instead of starting a new one.
            	if(optCluster.isPresent()) {
            		expandCluster(optCluster.get(), point, filteredNeigh, allPoints, statuses);
            	} else {
	            	// DBSCAN does not care about center points
	                final Cluster<T> cluster = new Cluster<T>();
	                // New clusters are appended to the caller's list, which is also the list this
	                // method returns.
	                existingClusters.add(expandCluster(cluster, point, filteredNeigh, allPoints, statuses));
            	}
            } else {
                statuses.put(point, ClusterElementStatus.NOISE);
            }
        }
        
        return existingClusters;
    }

    private Cluster<T> expandCluster(final Cluster<T> cluster,
                                     final T point,
                                     final List<T> filteredNeigh,
                                     final Collection<T> points,
                                     final Map<T, ClusterElementStatus> visited) {
    	if(!cluster.add(point, false)) {
    		return cluster;
    	} else {
    		// The point records as its gathered value the radius at which it joined a cluster.
    		point.setGatheredValue(getEpsilon());
    		visited.put(point, ClusterElementStatus.PART_OF_CLUSTER);
    	}
    	
        List<T> seeds = new ArrayList<>(filteredNeigh);
        int index = 0;
        // The loop reads seeds.size() on each pass, so neighbors appended by addMissing during the
        // walk are visited as well.
        while (index < seeds.size()) {
            final T current = seeds.get(index);
            
            // status of `current`, null if not yet visited
            ClusterElementStatus pStatus = visited.get(current);
            
            // Only unvisited points get their neighborhood checked; points already marked NOISE
            // join as border points without spreading the cluster.
            if(pStatus == null) { // visit `current` neighborhood if not yet visited
            	List<T> currentNeighbors = findNeighbors(current, points, comparator);
            	System.out.println("Seed: " + current + " ns: " + currentNeighbors);
                if (currentNeighbors.size() >= minPoints) {
                    seeds = addMissing(seeds, currentNeighbors);
                }
            }
            
            // Unvisited and NOISE points are claimed here; e.g. a point marked NOISE earlier in
            // this pass that lies in a core point's neighborhood joins this cluster and gets
            // epsilon as its gathered value.
            if (pStatus != ClusterElementStatus.PART_OF_CLUSTER) {
            	// add gathered value
                visited.put(current, ClusterElementStatus.PART_OF_CLUSTER);
                current.setGatheredValue(getEpsilon());
    			cluster.add(current, false);
            }

            index++;
        }

        return cluster;
    }

    /**
     * Compares p with every other point, keeps those whose cost passes isWithin against epsilon,
     * orders them with the comparator and returns only the points.
     */
    private List<T> findNeighbors(final T p, final Collection<T> points, Comparator<Pair<T,R>> comparator) {
        return points.stream()
                		.map(pt -> {
	                			if(p != pt) {
	                				R cost = measure(pt, p);
		                    		if(isWithin(cost, epsilon)) {
		                    			return Optional.of(Pair.of(pt, cost));
		                    		}
	                    		}
	                    		return Optional.<Pair<T,R>>empty();
	                    	})
	                    .filter(Optional::isPresent)
	                    .map(Optional::get)
	                    .sorted(comparator) // sort neighbors with the given comparator
	                    .collect(Collectors.toList()).stream()
	                    .map(Pair::getKey)	// keep only the neighbor
	                    .collect(Collectors.toList());
    }

    /**
     * Appends in place to seeds, so the caller's index stays valid; the set is a snapshot of seeds
     * taken before the loop.
     */
    private List<T> addMissing(final List<T> seeds, final List<T> currentNeighbors) {
    	Set<T> seedsSet = new HashSet<>(seeds);
    	for(T p : currentNeighbors) {
    		if(!seedsSet.contains(p)) {
    			seeds.add(p);
    		}
    	}
    	
        return seeds;
    }
    
}

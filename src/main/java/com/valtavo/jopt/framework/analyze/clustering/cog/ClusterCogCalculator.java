/*
 * Computes a centre of gravity for a list of elements: it turns each latitude and longitude into a
 * point on a sphere of EARTH_RADIUS_KM, averages the points and converts the average back through
 * ClusterCOG.setCartesian. A second pass measures each element's flat-earth distance from that
 * centre to get the radius, the mean distance and the population standard deviation. A third
 * groups the distances into at most 20 rings to estimate how far apart elements typically are.
 */
package com.valtavo.jopt.framework.analyze.clustering.cog;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;

import java.util.List;

public class ClusterCogCalculator implements CogCalculator{
	@Override
	public ClusterCOG calculateCog(List<? extends IOptimizationElement> elements) {
		double xCog=0, yCog=0, zCog=0;
		for(IOptimizationElement element : elements) {
			// spherical coordinates to cartesian coordinates
			double x = ClusterCOG.EARTH_RADIUS_KM*Math.cos(Math.toRadians(element.getLatitude()))*Math.cos(Math.toRadians(element.getLongitude()));
			// For latitude 0 and longitude 90 this gives x≈0, y=6371, z=0.
			double y = ClusterCOG.EARTH_RADIUS_KM*Math.cos(Math.toRadians(element.getLatitude()))*Math.sin(Math.toRadians(element.getLongitude()));
			double z = ClusterCOG.EARTH_RADIUS_KM*Math.sin(Math.toRadians(element.getLatitude()));

			xCog+=x;
			yCog+=y;
			zCog+=z;
		}

		// An empty list makes these divisions 0/0, giving NaN coordinates.
		xCog/=elements.size();
		yCog/=elements.size();
		zCog/=elements.size();

		ClusterCOG clusterCog = new ClusterCOG();
		clusterCog.setCartesian(xCog, yCog, zCog);

		computeClusterBounds(elements, clusterCog);

		return clusterCog;
	}

	private static void computeClusterBounds(List<? extends IOptimizationElement> elements, ClusterCOG clusterCog) {
		double maxDistance = 0;
		double distanceSum = 0;
		for( IOptimizationElement element : elements) {
			double distance = NodeEdgeConnector.distancePlacePlaceFlatEarth(clusterCog.getLongitude(), clusterCog.getLatitude(), element.getLongitude(), element.getLatitude());
			distanceSum+=distance;
			if(distance>maxDistance) {
				maxDistance=distance;
			}
		}
		//ensure we have at least a 10m radius
		if( maxDistance<10 ) {
			maxDistance=10;
		}
		clusterCog.setRadius(maxDistance);
		double meanDistance = distanceSum/elements.size();

		// At most 20 rings, each normally no wider than 400,000 distance units.
		int maxBuckets = 20;
		double bucketSizeLimit = 400_000;

		// Starts with one ring per 20 elements (at least one), raises the count if rings would
		// exceed the width limit, then caps it at 20. For example, 50 elements with maxDistance
		// 1,000,000 start at 2 rings; 500,000 each is too wide, so the count becomes (int)(2.5 +
		// 1) = 3 with a width of about 333,333.
		int bucketCount = elements.size()/maxBuckets;
		if( bucketCount<=0 ) {
			bucketCount=1;
		}

		if( maxDistance/bucketCount>bucketSizeLimit ) {
			bucketCount=(int)((maxDistance/bucketSizeLimit)+1);
		}

		// The cap wins over the width limit, so very large spreads get rings wider than 400,000.
		if( bucketCount>maxBuckets ) {
			bucketCount=maxBuckets;
		}


		double bucketWidth = maxDistance/bucketCount;
		int[] buckets = new int[bucketCount];
		double[] averageDistance = new double[bucketCount];
		double squaredDeviationSum = 0;
		for( IOptimizationElement element : elements) {
			double distance = NodeEdgeConnector.distancePlacePlaceFlatEarth(clusterCog.getLongitude(),
					clusterCog.getLatitude(), element.getLongitude(), element.getLatitude());
			squaredDeviationSum+=(distance-meanDistance)*(distance-meanDistance);
			// The index is distance/width minus 0.5, truncated toward zero, so it stays within
			// 0..bucketCount-1. With width 100, distances below 150 land in ring 0, distances from
			// 150 to just under 250 land in ring 1, and maxDistance itself lands in the last ring.
			buckets[(int)((distance/bucketWidth)-0.5d)]	+= 1;
		}

		double maxAverageDistance = 0;
		double minAverageDistance = Double.MAX_VALUE;
		for( int i=0; i < buckets.length; i++) {
			// Ring area in km², treating distances as metres; avg = sqrt(area / count) is the side
			// of the square each element would occupy. For example, ring 0 with width 1000 has
			// area π km², and 4 elements give sqrt(π)/2 ≈ 0.886 km.
			double area = (Math.PI*Math.pow((bucketWidth*(i+1))/1000,2))-(Math.PI*Math.pow((bucketWidth*i)/1000, 2));
			// Empty rings keep Double.MAX_VALUE and are left out of min and max.
			double avg = Double.MAX_VALUE;
			if( buckets[i]>0 ) {
				avg= Math.sqrt(area)/Math.sqrt(buckets[i]);
				if( avg>maxAverageDistance ) {
					maxAverageDistance=avg;
				}
				if( avg<minAverageDistance ) {
					minAverageDistance=avg;
				}
			}

			averageDistance[i]=avg;
		}

		// Converts the km spacing back to metres.
		clusterCog.setAverageDistanceRange(minAverageDistance*1000, maxAverageDistance*1000);
		// Population standard deviation of distances from the centre, dividing by n rather than
		// n-1.
		clusterCog.setDistanceSpread(meanDistance, Math.sqrt(squaredDeviationSum/elements.size()));
	}
}

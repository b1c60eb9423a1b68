/*
 * Scores a route by grouping its legs into clusters of cities and penalising clusters that use
 * little of the route's working time. buildCities makes one CityDistance per city from the leg
 * distances and productive times. mergeCities then folds each city into the cluster before it
 * while that cluster's outgoing distance is below the mean incoming distance clamped to
 * 4,000..20,000. For MULTI_PATTERN, computePenalty sums 8,000 × (0.5 − utilization) over clusters
 * with utilization under 0.2 and at most two hours.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.routelevel.variance;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

public class RoutePatternDistanceHelper {

	private static final double MIN_MEAN_DISTANCE = 4_000.0D;
    private static final double MAX_MEAN_DISTANCE = 20_000.0D;
    private static final double UTILIZATION_LIMIT = 0.20D;
    private static final double PENALTY_OFFSET = 0.5D;
    private static final double HOURS_THRESHOLD = 2.0D;
    
    /**
     * Sample run on a closed route: ten distances and nine productive times of 20 minutes each,
     * which give nine cities. The other blocks are alternative samples that their constant
     * conditions leave out.
     */
    public static void main(String[] args) {
    	
    	List<Double> distances = new ArrayList<>();
    	List<Long> prodTimes = new ArrayList<>();
    	long onemin = Duration.ofMinutes(20).toMillis();
    	
    	
    	if(true) {
    		distances.add(30000D);
    		prodTimes.add(onemin);
    		distances.add(1D);
    		prodTimes.add(onemin);
    		distances.add(1.5D);
    		prodTimes.add(onemin);
    		distances.add(1.3D);
    		prodTimes.add(onemin);
    		distances.add(40000D);
    		prodTimes.add(onemin);
    		distances.add(1.4D);
    		prodTimes.add(onemin);
    		distances.add(0.2D);
    		prodTimes.add(onemin);
    		distances.add(0.9D); 
    		prodTimes.add(onemin); 
    		distances.add(24000.9D);
    		prodTimes.add(onemin); 
    		distances.add(23000.9D);
    	} 
    	
    	if(false) {    		
    		distances.add(30000D);
    		prodTimes.add(onemin);
    		distances.add(40000D);
    		prodTimes.add(onemin);
    		distances.add(24000.9D);
    		prodTimes.add(onemin);
    		distances.add(23000.9D);
    	}
    	
    	if(false) {
	    	
			distances.add(30000D);
			prodTimes.add(onemin);
    		distances.add(1D);
    		prodTimes.add(onemin);
			distances.add(1.5D);
			prodTimes.add(onemin);
			distances.add(1.3D);
			prodTimes.add(onemin);
			distances.add(1.4D);
			prodTimes.add(onemin);
			distances.add(0.2D);
			prodTimes.add(onemin);
			distances.add(0.9D); 
			prodTimes.add(onemin); 
			distances.add(24000.9D);
    	}
    	
    	if(false) {
	    	
	    	distances.add(2D);
	    	prodTimes.add(onemin);
    		distances.add(1D);
    		prodTimes.add(onemin);
	    	distances.add(1.5D);
	    	prodTimes.add(onemin);
	    	distances.add(1.3D);
	    	prodTimes.add(onemin);
	    	distances.add(1.4D);
	    	prodTimes.add(onemin);
	    	distances.add(0.2D);
	    	prodTimes.add(onemin);
	    	distances.add(0.9D); 
	    	prodTimes.add(onemin); 
	    	distances.add(2.9D);
    	}
    	
    	// In the active sample the mean incoming distance is about 10,445. Cities 0-3 merge into
    	// one cluster, cities 4-7 into a second, and city 8 stays alone, giving three clusters of
    	// 80, 80 and 20 minutes.
    	List<CityDistance> cities = buildCities(distances, prodTimes, true).get();
    	for (int ii = 0; ii < cities.size(); ++ii) {
            System.out.println("City[ii]: " + cities.get(ii));
        }
	}

    
    /*
    * Berechnet eine Strafe auf die Gesamtroute.
    */
    public double computeRoutePenalty(ILogicEntityRoute route, IEntityCostAssessor ca, CityPattern targetPattern) {
        return computePenalty(route.getJoinedDetailController().getDistances(), route.getJoinedDetailController().getProductiveTimes(), route.getMaxWorkingHours(), route.isClosedRoute(), targetPattern);
    }

    public double computePenalty(final List<Double> allDistances, final List<Long> allProdTimesMillis, final double maxRouteHours, final boolean isClosedRoute, final CityPattern targetPattern) {
        double penaltySum = 0.0D;
        // An empty distance list gives no cities and a penalty of 0.
        Optional<List<CityDistance>> curOrderedCitiesOpt = buildCities(allDistances, allProdTimesMillis, isClosedRoute);
        if (curOrderedCitiesOpt.isPresent()) {
            List<CityDistance> curOrderedCities = curOrderedCitiesOpt.get();
            int size = curOrderedCities.size();
            // SINGLE_PATTERN and NO_PATTERN add nothing and return 0.
            if (targetPattern.equals(CityPattern.MULTI_PATTERN)) {
                penaltySum = curOrderedCities.stream()
                        .filter((city) -> {
                            long cityTime = city.getProdTime();						
                            // Utilization is computed only for clusters with more than one minute
                            // of productive time on routes allowed at least two working hours. Any
                            // other cluster keeps utilization 0 and is always penalised at the
                            // full 4,000.
                            if (cityTime > 60_000L && !(maxRouteHours < HOURS_THRESHOLD)) {	
                                // Example: 80 minutes on an 8-hour route is 1.33 hours and
                                // utilization 0.167, under the limit, so the cluster costs 8,000 ×
                                // 0.333 ≈ 2,667. Two hours would give utilization 0.25, and that
                                // cluster is filtered out.
                                double hours = cityTime / 1_000.0 / 3_600.0;
                                double utilization = (hours / maxRouteHours);
                                // The filter stores utilization on the CityDistance itself, and
                                // cityPenalty reads it back in the next stage.
                                city.setUtilization(utilization);
                                return city.getUtilization() < UTILIZATION_LIMIT && hours <= HOURS_THRESHOLD;
                            }

                            city.setUtilization(0);
                            return true;
                        })
                        .map((city) -> { 
                        		return cityPenalty(city, size); 
                        })
                        .mapToDouble(Double::doubleValue)
                        .sum();
            } 
        }

        return penaltySum;
    }

    /**
     * allProdTimes needs an entry for every city built: one per distance on open routes and one
     * fewer on closed ones.
     */
    private static Optional<List<CityDistance>> buildCities(final List<Double> allDistances, final List<Long> allProdTimes, final boolean isClosedRoute) {
        if (allDistances.isEmpty()) {
            return Optional.empty();
        } else if (isClosedRoute) {
            if (allDistances.size() == 1) {
                throw new IllegalStateException("Missing distances");
            } else if (allDistances.size() == 2) {
                return Optional.of(Collections.singletonList(new CityDistance(allDistances.get(0), allDistances.get(1), allProdTimes.get(0), 1)));
            }
        } else if (allDistances.size() == 1) {
            return Optional.of(Collections.singletonList(new CityDistance(allDistances.get(0), 0.0D, allProdTimes.get(0), 1)));
        }

        int size = allDistances.size();
        // City ii takes distance ii as incoming and distance ii+1 as outgoing; on an open route
        // the last city's outgoing distance is 0.
        List<CityDistance> curOrderedCities = IntStream.range(0, size + (isClosedRoute ? -1 : 0)).mapToObj((ii) -> {
            Double outDistanceVal = 0.0D;
            if (ii + 1 < size) {
                outDistanceVal = allDistances.get(ii + 1);
            }
            return new CityDistance(allDistances.get(ii), outDistanceVal, allProdTimes.get(ii), 1);
        }).collect(Collectors.toList());

        // At least two cities reach this point, which mergeCities needs; with one city its loop
        // would not run and it would return an empty list.
        DescriptiveStatistics cityStat = statisticsOf(curOrderedCities);
        List<CityDistance> mergedCities = mergeCities(curOrderedCities, cityStat);
        return Optional.of(mergedCities);
    }

    
    private static List<CityDistance> mergeCities(List<CityDistance> curOrderedCities, DescriptiveStatistics cityStat) {
        int size = curOrderedCities.size();
        List<CityDistance> citiesAfterMerge = new ArrayList<>(size);
        CityDistance firstCity = curOrderedCities.get(0);
        double meanVal = cityStat.getMean();
        // For example, a mean of 2,500 compares against 4,000, and a mean of 30,000 compares
        // against 20,000.
        double cmprVal = meanVal;
        if (meanVal < MIN_MEAN_DISTANCE) {
            cmprVal = MIN_MEAN_DISTANCE;
        } else if (meanVal > MAX_MEAN_DISTANCE) {
            cmprVal = MAX_MEAN_DISTANCE;
        }

        // firstCity is the cluster being built: each next city is merged into it or starts a new
        // one once it is closed. The last iteration adds whatever cluster is still open, so every
        // city ends up in exactly one cluster.
        for(int ii = 0; ii < size - 1; ++ii) {
            List<CityDistance> firstTwoCities = mergePair(firstCity, curOrderedCities.get(ii + 1), cmprVal);
            if (firstTwoCities.size() == 2) {
                citiesAfterMerge.add(firstTwoCities.get(0));
                firstCity = firstTwoCities.get(1);
            } else {
                firstCity = firstTwoCities.get(0);
            }

            if (ii == size - 2) {
                citiesAfterMerge.add(firstCity);
            }
        }

        return citiesAfterMerge;
    }

    private static List<CityDistance> mergePair(CityDistance one, CityDistance two, double compareValue) {
        // Only the first cluster's outgoing distance decides; a distance equal to the compare
        // value keeps the two apart.
        if (one.getOutDistance() < compareValue) {
            return Collections.singletonList(one.mergeWith(two));
        } else {
            List<CityDistance> mergedCities = new ArrayList<>(2);
            mergedCities.add(one);
            mergedCities.add(two);
            return mergedCities;
        }
    }

    private static DescriptiveStatistics statisticsOf(List<CityDistance> cities) {
        return mappedStatistics(cities, CityDistance::getInDistance);
    }

    private static <T> DescriptiveStatistics mappedStatistics(List<T> cities, Function<T, Double> mapper) {
        Double[] distances = cities.stream()
                .map(mapper)
                .toArray((ii) -> {
                    return new Double[ii];
                });
        return new DescriptiveStatistics(ArrayUtils.toPrimitive(distances));
    }

    private static double cityPenalty(CityDistance penalizeCity, int totalNumCities) {
        // Ranges from just over 2,400 near utilization 0.2 up to 4,000 at utilization 0, so every
        // cluster the filter keeps adds a positive amount.
        double penaltyVal = 8_000.0 * (PENALTY_OFFSET - penalizeCity.getUtilization());
        
        return penaltyVal;
    }

    public enum CityPattern {
        MULTI_PATTERN,
        SINGLE_PATTERN,
        NO_PATTERN;
    }

    /**
     * One city or merged run of consecutive cities: the incoming distance of its first city, the
     * outgoing distance of its last, summed productive time in milliseconds and the number of
     * cities it covers.
     */
    private static class CityDistance {
        private double inDistance;
        private double outDistance;
        private double utilization = 0;
        long prodTime;
        private int numElements;

        public CityDistance(double inDistance, double outDistance, long totalProductiveTime, int numElements) {
            this.inDistance = inDistance;
            this.outDistance = outDistance;
            this.prodTime = totalProductiveTime;
            this.numElements = numElements;
        }

        public double getInDistance() {
            return this.inDistance;
        }

        public double getOutDistance() {
            return this.outDistance;
        }

        public long getProdTime() {
            return prodTime;
        }

        public int getNumElements() {
            return this.numElements;
        }

        public void setUtilization(double utilization) {
            this.utilization = utilization;
        }

        public double getUtilization() {
            return utilization;
        }

        /**
         * Returns a new object and leaves both inputs unchanged; utilization is not carried over
         * and starts at 0.
         */
        public CityDistance mergeWith(CityDistance afterCity) {
            return new CityDistance(this.getInDistance(), afterCity.getOutDistance(), this.getProdTime() + afterCity.getProdTime(), this.getNumElements() + afterCity.getNumElements());
        }

        @Override
        public String toString() {
            Duration duration = Duration.ofMillis(getProdTime());  
            return "In: " + getInDistance() + " / Out: " + getOutDistance() + " ProdTime: " + duration + " / Num: " + getNumElements() + " / Util.: " + getUtilization();
        }
    }
}

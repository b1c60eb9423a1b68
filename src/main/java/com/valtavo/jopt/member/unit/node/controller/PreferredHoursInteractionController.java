/*
 * Marks each duty hours index of an element with its distance to the nearest preferred duty hours.
 * init fills the mapping, and getDeltaPreferreIndex falls back to the plain index whenever no
 * mapping applies.
 */
package com.valtavo.jopt.member.unit.node.controller;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class PreferredHoursInteractionController implements IPreferredHoursInteractionController {

	/**
	 * Stays empty when no mapping is built, and hasPreferredDay tests exactly that.
	 */
	private List<Integer> delta2PrefferdIndex = new ArrayList<>();
	private static final long serialVersionUID = 3378048475650841026L;

	@Override
	public void init( IOptimizationElement element ) {

		if( element == null ) {
			throw new IllegalStateException( "Element cannot be null" );
		}

		// Builds one list of absolute index distances for each preferred entry. With five duty
		// hours preferred at 1 and 3, it yields [1,0,1,2,3] and [3,2,1,0,1].
		List<List<Integer>> deltas =
				IntStream.range( 0, element.getDutyHours().size() )
						.filter( n -> element.getDutyHours().get( n ).isPrefferedHour() )
						.mapToObj( n ->
								IntStream.range( 0, element.getDutyHours().size() )
									.mapToObj( i -> Math.abs( i - n ) )
									.collect( Collectors.toList() ) )
							.collect( Collectors.toList() );

		// Skips the mapping when nothing is preferred or when the only duty hours entry is the
		// preferred one. The collapse takes the minimum per index, so the example above gives
		// [1,0,1,0,1].
		if( !deltas.isEmpty() && (deltas.get( 0 ).size() != 1 || !element.getDutyHours().get( 0 ).isPrefferedHour())) {

			/*
			 * Collapse the delta lists to the minimal distance per duty hours index
			 */
			delta2PrefferdIndex =
					IntStream.range( 0, element.getDutyHours().size() ).boxed()
							.map( tag ->
									deltas.stream().map( l -> l.get( tag ) )
										.min( Comparator.comparingInt( i -> i ) )
										.get() )
									.collect( Collectors.toList() );
		}
	}

	@Override
	public boolean hasPreferredDay() {
		return !delta2PrefferdIndex.isEmpty();
	}

	@Override
	public int getDeltaPreferreIndex( int i ) {

		// Without a mapping, or for an index past its end, the index itself is returned.
		if( delta2PrefferdIndex.isEmpty() ) {
			return i;
		}
		else if( i >= delta2PrefferdIndex.size() ) {
			return i;
		}
		else {
			return delta2PrefferdIndex.get( i );
		}
	}
}

/*
 * Turns a list of candidate reinsertion points into one InjectionTestResult per point. Each result
 * names the target resource, its chosen working hours and the transition distance and time. It
 * also carries a flag for each soft violation that is above zero and within the configured limit:
 * overtime, overdistance or lateness. The limits come from CrossSoftAssessmentSettings. A point
 * that exceeds a limit gets no flag for that metric.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.shared;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.config.convert.transformation.ConvertOptimization;
import com.valtavo.jopt.config.types.WorkingHours;
import com.valtavo.jopt.framework.firstentitycreation.reassign.IReassignPoint;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestDetailStatus;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestTarget;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class SoftAssessorSharedRouteFilter {

	private SoftAssessorSharedRouteFilter() {
		// private for utility class
	}

	public static List<InjectionTestResult> filterLatenessOvertimeOverdistance(List<IReassignPoint> withDutyHourOverlap,
			CrossSoftAssessmentSettings settings) {

		// points within the lateness threshold, sorted by lateness
		final long maxLatenessMillis = settings.testInjectionMaxNodeLatenessThreshold().toMillis();
		// Keeps points whose injected-node late deviation is at most the lateness limit, sorted
		// with the least late first.
		List<IReassignPoint> injectionWithMinLatenessMatches = withDutyHourOverlap.stream()
				.filter(x -> x.getInjectedNodeDetailItem().getLateDeviation() <= maxLatenessMillis)
				.sorted((x,y) -> Long.compare(x.getInjectedNodeDetailItem().getLateDeviation(), y.getInjectedNodeDetailItem().getLateDeviation()))
				.toList();

		// different thresholds for all other:
		final long overtimeThresholdMillis = settings.testInjectionMaxRouteOvertimeThreshold().toMillis();

		// Same filter and ascending sort, using route overtime after injection in place of
		// lateness.
		List<IReassignPoint> injectionWithMinOvertimeMatches = withDutyHourOverlap.stream()
				.filter(x -> x.getRouteOvertimeMillisAferInjection() <= overtimeThresholdMillis)
				.sorted((x,y) -> Long.compare(x.getRouteOvertimeMillisAferInjection(), y.getRouteOvertimeMillisAferInjection()))
				.toList();

		// The limit is a length quantity converted to metres, so it compares directly with the
		// point's overdistance value in metres.
		final double overDistanceThresholdMeters = settings.testInjectionMaxRouteOverdistanceThreshold().to(Units.METRE).getValue().doubleValue();
		List<IReassignPoint> injectionWithMinOverdistanceMatches = withDutyHourOverlap.stream()
				.filter(x -> x.getRouteOverdistanceMetersAfterInjection() <= overDistanceThresholdMeters)
				.sorted((x,y) -> Double.compare(x.getRouteOverdistanceMetersAfterInjection(), y.getRouteOverdistanceMetersAfterInjection()))
				.toList();

		// Maps every input point in input order, not only the points that passed the filters
		// above, so the output has as many entries as the input and is empty for an empty input.
		var detailedTagResult = withDutyHourOverlap.stream()
				.map(point -> {

					List<InjectionTestDetailStatus> flags = new ArrayList<>();

					// The working hours are read from the visiting resource's duty hours at the
					// index the point selected, then converted to the config WorkingHours type.
					final WorkingHours workingHours = ConvertOptimization.toWorkingHours((IWorkingHours) point.getCurrentVisitingResource().getDutyHours().get(point.getCurrentVisitingResourceWorkingHourIndex()));
					final double transitionDistance = point.getInjectedNodeDetailItem().getTransitionDistance();
					final long transitionTime = point.getInjectedNodeDetailItem().getTransitionTime();

					final InjectionTestTarget target = InjectionTestTarget.builder()
							.resourceId(point.getCurrentVisitingResource().getId())
							.choosenWorkingHoursIndex(point.getCurrentVisitingResourceWorkingHourIndex())
							.workingHours(workingHours)
							.transitionDistance(Quantities.getQuantity(transitionDistance, Units.METRE))
							.transitionTime(Duration.ofMillis(transitionTime))
							.build();

					// A flag is added only for overtime in (0, limit]. Its value is in minutes,
					// with the seconds truncated by integer division first: 150,500 ms gives 150 s
					// and then "2.5".
					if (point.getRouteOvertimeMillisAferInjection() <= overtimeThresholdMillis && point.getRouteOvertimeMillisAferInjection() > 0) {
						flags.add(InjectionTestDetailStatus.builder()
								.flag(AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag.OVERTIME)
								.unit(EntityCostAdjuster.getUnit(1))
								.value(Double.toString(point.getRouteOvertimeMillisAferInjection() / 1000 / 60.0))
								.build());
					}

					// Overdistance is reported unchanged in metres, under the same rule: above
					// zero and no more than the limit.
					if (point.getRouteOverdistanceMetersAfterInjection() <= overDistanceThresholdMeters && point.getRouteOverdistanceMetersAfterInjection() > 0) {
						flags.add(InjectionTestDetailStatus.builder()
								.flag(AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag.OVERDISTANCE)
								.unit(EntityCostAdjuster.getUnit(2))
								.value(Double.toString(point.getRouteOverdistanceMetersAfterInjection()))
								.build());
					}

					// Lateness uses the same minute conversion as overtime: a late deviation of
					// 90,000 ms is reported as "1.5".
					if (point.getInjectedNodeDetailItem().getLateDeviation() <= maxLatenessMillis && point.getInjectedNodeDetailItem().getLateDeviation() > 0) {
						flags.add(InjectionTestDetailStatus.builder()
								.flag(AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag.LATENESS)
								.unit(EntityCostAdjuster.getUnit(1))
								.value(Double.toString(point.getInjectedNodeDetailItem().getLateDeviation() / 1000 / 60.0))
								.build());
					}

					// A point with no violation in range still produces a result, with a target
					// and an empty flag list.
					return InjectionTestResult.builder()
							.addAllFlags(flags)
							.target(target)
							.build();
				})
				.toList();

		if (!injectionWithMinLatenessMatches.isEmpty()) {
		}
		if (!injectionWithMinOvertimeMatches.isEmpty()) {
		}
		if (!injectionWithMinOverdistanceMatches.isEmpty()) {
		}
		return detailedTagResult;
	}
}

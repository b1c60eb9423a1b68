/*
 * Each nested class overrides only equals and recognises one default value: null always matches, a
 * value of the expected type matches when it equals that default, and any other type never
 * matches. The classes hold no state, so every instance of one class behaves the same.
 */
package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.color.NodeColorConstants;
import com.valtavo.jopt.member.unit.node.AbstractNode;

import java.time.Duration;
import java.util.Optional;

import javax.measure.Quantity;

/**
 * Value filters for the Json serialisation of immutables.
 * A filter's equals returns true for values whose serialisation should be skipped.
 */
public class InlcusionFilter {
	
	/**
	 * The outer class only groups the public static filters, so it cannot be instantiated.
	 */
	private InlcusionFilter() {};
	
	public static class DefaultDouble0Filter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			// The Double is unboxed and compared numerically, so both 0.0 and -0.0 match while NaN
			// does not.
			if (other instanceof final Double d) {
				return d == 0;
			}

			return false;
		}
	}
	
	public static class DefaultDouble1Filter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final Double d) {
				return d == 1;
			}

			return false;
		}
	}
	
	
	public static class DefaultDouble22Filter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final Double d) {
				// Only exactly 22.0 matches; 22.5 is not skipped.
				return d == 22;
			}

			return false;
		}
	}
	
	
	public static class DefaultQuantityValue0Filter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			// The unit is ignored: 0 metres and 0 kilometres both match, since only the number
			// converted to double is compared.
			if (other instanceof final Quantity<?> q) {
				return q.getValue().doubleValue() == 0;
			}

			return false;
		}
	}
	
	public static class DefaultQuantityValueMinus1Filter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final Quantity<?> q) {
				// Any unit with value -1 matches; -1.5 does not.
				return q.getValue().doubleValue() == -1;
			}

			return false;
		}
	}
	
	public static class DefaultDurationZeroFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final Duration d) {
				// Only an exactly zero duration is skipped; a duration of 500 ms is still written.
				return d.isZero();
			}

			return false;
		}
	}
	
	public static class DefaultDurationMinus1SecondFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			// getSeconds rounds toward negative infinity, so every duration from -1 s inclusive up
			// to 0 exclusive matches, e.g. -500 ms gives -1.
			if (other instanceof final Duration d) {
				return d.getSeconds() == -1;
			}

			return false;
		}
	}
	
	public static class DefaultDuration2SecondsFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			// Seconds and nanoseconds must both match, so 2 s plus 1 ns is written.
			if (other instanceof final Duration d) {
				return d.equals(Duration.ofSeconds(2));
			}

			return false;
		}
	}
	
	
	public static class DefaultBooleanTrueFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final Boolean b) {
				return b.booleanValue();
			}

			return false;
		}
	}
	
	public static class DefaultBooleanFalseFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final Boolean b) {
				return !b.booleanValue();
			}

			return false;
		}
	}
	
	public static class DefaultNodeColorFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final NodeColor color) {
				// Both the id, compared by equals, and the code must equal the default colour's; a
				// default id with another code is written.
				if(color.colorId().equals(NodeColorConstants.DEFAULT_COLOR.getNodeColorId())
						&& color.colorCode() == NodeColorConstants.DEFAULT_COLOR.getNodeColorCode()) {
					return true;
				}
			}
			return false;
		}
	}
	
	
	public static class DefaultStartReductionTimeDefinitionFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			// A bare definition matches when its maximum start reduction time is zero.
			if (other instanceof final StartReductionTimeDefinition d) {
				return d.maxRouteStartReductionTime().isZero();
			}
			if(other instanceof Optional) {
				Optional<?> optional =(Optional<?>) other;
				// An empty Optional, or one holding another type, counts as default; a present
				// definition is judged like the bare case.
				if(optional.isPresent() && optional.get() instanceof final StartReductionTimeDefinition d) {
					return d.maxRouteStartReductionTime().isZero();
				} else {
					return true;
				}
				
			}

			return false;
		}
	}
	
	public static class DefaultStartReductionTimeIncludeDefinitionFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final StartReductionTimeIncludeDefinition d) {
				// The default is reduction time not included in working time, so only a false flag
				// is skipped.
				return !d.isReductionTimeIncludedInWorkingTime();
			}
			
			if(other instanceof Optional) {
				Optional<?> optional =(Optional<?>) other;
				// Same Optional handling as the start reduction filter: empty or foreign content
				// is skipped.
				if(optional.isPresent() && optional.get() instanceof final StartReductionTimeIncludeDefinition d) {
					return !d.isReductionTimeIncludedInWorkingTime();
				} else {
					return true;
				}
				
			}
			return false;
		}
	}
	
	public static class DefaultJointVisitDurationSamePositionTriggerFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final AbstractNode.JointVisitDurationTrigger d) {
				// Any other trigger constant is written.
				return d.equals(AbstractNode.JointVisitDurationTrigger.SAME_POSITION_WITH_RADIUS);
			}

			return false;
		}
	}
	
	
	public static class DefaultJointVisitDurationModifyDurationFilter{
		@Override
		public boolean equals(final Object other) {
			if (other == null) {
				return true; //ignore
			}

			if (other instanceof final AbstractNode.JointVisitDurationInvocationMethod d) {
				// Only MODIFY_VISIT_DURATION is skipped; other invocation methods are written.
				return d.equals(AbstractNode.JointVisitDurationInvocationMethod.MODIFY_VISIT_DURATION);
			}

			return false;
		}
	}

}

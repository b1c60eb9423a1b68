package com.valtavo.jopt.member.unit.converter.openlocation;

import com.google.common.base.Preconditions;

import java.util.regex.Pattern;

import org.immutables.value.Value;

/**
 * An Open Location Code (plus code), e.g. "8FVC9G8F+6W": pairs of code digits, optionally
 * padded with "00" pairs, up to eight before the "+" separator, followed by none or at least two
 * refinement digits.
 */
@Value.Immutable
@Value.Style(typeAbstract = "*Base", typeImmutable = "*")
public abstract class OpenLocationBase {

	/**
	 * The lookahead limits the part before "+" to 2 to 8 characters. The pair groups then fix its
	 * shape, e.g. "8FVC0000+" passes but "8FV+" does not. Case is ignored, so lower case codes are
	 * accepted.
	 */
	private static final Pattern CODE_PATTERN = Pattern.compile(
			"(?=.{2,8}\\+)(?:[23456789CFGHJMPQRVWX]{2}){1,4}(?:00){0,3}\\+(?:[23456789CFGHJMPQRVWX]{2,})?",
			Pattern.CASE_INSENSITIVE);

	@Value.Parameter
	public abstract String code();

	@Value.Check
	protected void check() {
		// Immutables calls this when an instance is built. An invalid code throws
		// IllegalStateException from Guava's checkState.
		Preconditions.checkState(CODE_PATTERN.matcher(code()).matches(), "Not a valid open location code: %s", code());
	}
}

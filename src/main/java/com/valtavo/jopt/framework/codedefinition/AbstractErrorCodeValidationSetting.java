/*
 * Immutable, JSON-mapped setting that decides whether a list of error codes is acceptable: each of
 * the two soft codes is tolerated while its flag is true, which is the default, and any other code
 * makes the list invalid.
 */
package com.valtavo.jopt.framework.codedefinition;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Defines which soft error codes are accepted as valid.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = ErrorCodeValidationSetting.class)
@JsonSerialize(as = ErrorCodeValidationSetting.class)
@Value.Immutable
@ImmutableStyle2
public abstract class AbstractErrorCodeValidationSetting {

	@Value.Default
	public boolean validSoftOvertime() {
		return true;
	}

	@Value.Default
	public boolean validSoftOverdistance() {
		return true;
	}

	/**
	 * Works on a copy, so the caller's list is untouched; each soft code is either rejected or
	 * removed, and the list passes only if nothing else remains. With defaults,
	 * [SOFT_ROUTEOVERTIME, SOFT_ROUTEOVERDISTANCE] gives true, adding PILLAR_DROP_NOTOK_LATE gives
	 * false, and an empty list gives true.
	 */
	public boolean validate(List<ErrorCode> codes) {

		List<ErrorCode> codesTmp = new ArrayList<>(codes);

		if (!validSoftOvertime() && codesTmp.stream().anyMatch((x) -> x.equals(ErrorCode.PILLAR_DROP_NOTOK_SOFT_ROUTEOVERTIME))) {
			return false;
		} else {
			codesTmp.removeIf((x) -> x.equals(ErrorCode.PILLAR_DROP_NOTOK_SOFT_ROUTEOVERTIME));
		}

		if (!validSoftOverdistance() && codesTmp.stream().anyMatch((x) -> x.equals(ErrorCode.PILLAR_DROP_NOTOK_SOFT_ROUTEOVERDISTANCE))) {
			return false;
		} else {
			codesTmp.removeIf((x) -> x.equals(ErrorCode.PILLAR_DROP_NOTOK_SOFT_ROUTEOVERDISTANCE));
		}

		if (codesTmp.isEmpty())
			return true;
		else
			return false;

	}

	/**
	 * Matches exactly the two codes that validate can tolerate.
	 */
	public static boolean isSoft(ErrorCode code) {
		return code.equals(ErrorCode.PILLAR_DROP_NOTOK_SOFT_ROUTEOVERTIME) || code.equals(ErrorCode.PILLAR_DROP_NOTOK_SOFT_ROUTEOVERDISTANCE);  
	}

}

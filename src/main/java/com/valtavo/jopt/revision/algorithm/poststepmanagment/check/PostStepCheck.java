package com.valtavo.jopt.revision.algorithm.poststepmanagment.check;

import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.member.bucket.entity.IEntity;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Maps an entity to a result entity and its warnings.
 */
interface PostStepCheck {

	Pair<IEntity, List<IWarningEvent>> check(IEntity entity);

}

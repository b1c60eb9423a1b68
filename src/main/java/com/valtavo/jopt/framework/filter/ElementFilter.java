/*
 * Contract for filters that, given an entity's elements, report which current items are pointless
 * and which are missing.
 */
package com.valtavo.jopt.framework.filter;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.List;

public interface ElementFilter<T> {

    /**
     * Each query has an entity overload and an element-list overload, and the message getters
     * supply log text for the found and not-found outcomes.
     */
    List<T> removePointless(IEntityCostAssessor entityCostAssessor, IEntity entity, List<T> current);

    List<T> removePointless(IEntityCostAssessor entityCostAssessor, List<IOptimizationElement> entityElements, List<T> current);

    List<T> addMissing(IEntityCostAssessor entityCostAssessor, IEntity entity, List<T> current);

    List<T> addMissing(IEntityCostAssessor entityCostAssessor, List<IOptimizationElement> entityElements, List<T> current);

    String missingMessage();

    String noMissingMessage();

    String pointlessMessage();

    String noPointlessMessage();
}

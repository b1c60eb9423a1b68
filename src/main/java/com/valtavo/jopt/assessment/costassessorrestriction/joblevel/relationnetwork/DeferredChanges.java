package com.valtavo.jopt.assessment.costassessorrestriction.joblevel.relationnetwork;

import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DeferredChanges collects warnings and relation removals per thread.
 * 
 * Actual changes are applied when flush is called.
 *  
 *
 */
public final class DeferredChanges {
	  
	//  The current instance is kept per thread.  
	private static final ThreadLocal<DeferredChanges> currentHolder = new ThreadLocal<DeferredChanges>();  
	  
	/**
	 * Returns null when no instance is installed on the calling thread.
	 */
	public static DeferredChanges getCurrent() {  
	    return currentHolder.get();  
	}  
	  
	/**
	 * Replaces any instance already installed on this thread.
	 */
	public void install() {
		currentHolder.set(this);  
	}  
	  
	/**
	 * Removes the calling thread's instance, whichever one it is.
	 */
	public static void uninstall() {
		currentHolder.remove();
	}
	
	/**
	 * Relations to be removed during flush, each with the property provider
	 * used for its warning.
	 */
	private final Map<INode2NodeRelation, IPropertyProvider> relationWarnings = new LinkedHashMap<>();
	
	/**
	 * Other deferred warnings 
	 */
	private final List<PendingWarning> warnings = new ArrayList<>();
	 
	/**
	 * Add a relation which will be removed during flush
	 * along with its property provider.
	 * 
	 * @param rel						a relation that is meant to be removed
	 * @param activeProvider			the provider of the property
	 */
	void addRelationWarning(INode2NodeRelation rel, IPropertyProvider activeProvider) {
		// When a relation is added again, the first provider is kept. Insertion order is the
		// removal order during flush.
		relationWarnings.putIfAbsent(rel, activeProvider);
	}
	
	/**
	 * Add a warning which is meant to be stored for later processing.
	 * 
	 * @param provider	the provider of the property
	 * @param code		the code of the warning to be added
	 * @param message	the detailed message
	 */
	void addWarning(IPropertyProvider provider, WarningCode code, String message) {
		warnings.add(new PendingWarning(provider, code, message));
	}
	
	public boolean hasNoWarnings() {
		return relationWarnings.isEmpty() && warnings.isEmpty();
	}

	/**
	 * Flush all warnings and relation removals added so far.
	 * 
	 */
	public void flush() {
		// Plain warnings are streamed before relations are removed. Both collections are cleared
		// only after both loops finish, so an exception leaves everything pending. A second flush
		// does nothing.
		for(final PendingWarning w : warnings) {
			RelationNetworkRestriction.streamWarning(w.propertyProvider, w.code, w.description);
		}
		
		for(final var e : relationWarnings.entrySet()) {
			final INode2NodeRelation relation = e.getKey();
			final IPropertyProvider activeProvider = e.getValue();
			
			RelationNetworkRestriction.removeRelationAndWarn(relation, activeProvider);
		}
		warnings.clear();
		relationWarnings.clear();
	}

	
	
	private static final class PendingWarning {
		private final IPropertyProvider propertyProvider;
		private final WarningCode code;
		private final String description;
		
		private PendingWarning(
			final IPropertyProvider pp,
			final WarningCode code,
			final String descr
		) {
			this.propertyProvider = pp;
			this.code = code;
			this.description = descr;
		}
	}
}

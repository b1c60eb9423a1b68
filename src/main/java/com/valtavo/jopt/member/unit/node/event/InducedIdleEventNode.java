package com.valtavo.jopt.member.unit.node.event;

import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InducedIdleEventNode extends EventNode {
	
	/**
	 * Prefix of the ids of {@link InducedIdleEventNode} instances, e.g. of those created
	 * for the nodes of a {@link INode2NodeRelation}.
	 */
	private static final String ID_STRING = "IDLE_EVENT_";

	/**
	 * Ids end in " CREATED::<timestamp> SEQ::<number>"; ID_NUMBER_PATTERN reads back the number,
	 * optionally with a ".<sequence>" part from a scope.
	 */
	private static final String CREATED_ID_POSTFIX = " CREATED::";
	private static final String NUMBER_ID_POSTFIX = " SEQ::";
	private static final Pattern ID_NUMBER_PATTERN = Pattern.compile(".* SEQ::(\\d{1,18})(\\.\\d+)?", Pattern.DOTALL);

	/**
	 * Global, shared across threads; increments are atomic so concurrent creations get distinct
	 * numbers.
	 */
	private static final AtomicLong ID_NUMBERS = new AtomicLong();
	/**
	 * Highest scope number found in restored ids; scopes at or below it are not used, so scoped
	 * numbers cannot repeat restored ones.
	 */
	private static final AtomicLong HIGHEST_EXISTING_SCOPE_NUMBER = new AtomicLong();

	// contains the masternode of the relation (if InducedIdleEvent is created via node2node-relation, empty otherwise)
	private String connectedMasterNodeId = "";

	// contains the id of the related node of the relation (if InducedIdleEvent is created via node2node-relation,
	// empty otherwise)
	private String connectedRelatedNodeId = "";

	// contains the timestamp when the instance of this node was created
	private long creationTimeStamp = 0l;

	private String idNumber;
	private String idPostfix;

	public final static int RELATED_ELEMENT_INDEX = 0;
	
	private static final long serialVersionUID = 5731835549799233883L;

	/**
	 * Creates an idle event node with a freshly numbered id.
	 * @param dutyHours the opening hours of the idle event.
	 */
	public InducedIdleEventNode( String nodeId, IOpeningHours dutyHours, Duration vistDuration, boolean isCausingIdleTimeCost ) {
		super( nodeId, dutyHours, vistDuration, 1 );
		// The timestamp must be set before updateIdPostfix, which embeds it in the id.
		this.creationTimeStamp = System.currentTimeMillis();
		this.idNumber = nextIdNumber();
		updateIdPostfix();
		this.setIsCausingIdleTimeCost( isCausingIdleTimeCost );
	}

	private InducedIdleEventNode( IOpeningHours dutyHours, Duration vistDuration, boolean isCausingIdleTimeCost, String expectedId ) {
		super( expectedId, dutyHours, vistDuration, 1 );
		// An empty postfix keeps the expected id exactly as given, with no timestamp or number
		// appended.
		this.idPostfix = "";
		// Restoring an id advances the counters so later numbers do not collide with it.
		moveIdNumbersPast(expectedId);
		this.setIsCausingIdleTimeCost( isCausingIdleTimeCost );
	}

	public static InducedIdleEventNode ofExistingId(String expectedId, IOpeningHours dutyHours, Duration vistDuration, boolean isCausingIdleTimeCost) {
		return new InducedIdleEventNode(dutyHours, vistDuration, isCausingIdleTimeCost, expectedId);
	}

	public InducedIdleEventNode( 
			INode2NodeRelation relation, 
			IOpeningHours dutyHours, 
			Duration idleTimeVisitDuration,
			boolean isCausingIdleTimeCost ) {
	
		// The relation must have at least one related node; only the one at RELATED_ELEMENT_INDEX
		// is used.
		this( getPartialNodeId( relation.getMasterNode().getId(), relation.getRelatedNodes().get(InducedIdleEventNode.RELATED_ELEMENT_INDEX).getId()), 
				dutyHours, 
				idleTimeVisitDuration,
				isCausingIdleTimeCost );
		
		connectedMasterNodeId = relation.getMasterNode().getId();
		connectedRelatedNodeId = relation.getRelatedNodes().get( InducedIdleEventNode.RELATED_ELEMENT_INDEX ).getId();
	}
	
	public static String getPartialNodeId( String masterQualifierId, String relatedNodeId ) {
		return ID_STRING + "RELATION_(" + masterQualifierId + " -> " + relatedNodeId + ")";
	}

	@Override
	public String getId() {
		// without a postfix, append the creation timestamp only
		if(idPostfix == null) return super.getId() + CREATED_ID_POSTFIX + this.creationTimeStamp;
		return super.getId() + idPostfix;
	}

	private void updateIdPostfix() {
		idPostfix = CREATED_ID_POSTFIX + this.creationTimeStamp + NUMBER_ID_POSTFIX + this.idNumber;
	}

	/**
	 * <p>Calculates the next id number that is appended to the id of this node.</p>
	 *
	 * <p>Usually, the global counter is incremented and its new value is used.</p>
	 *
	 * <p>If a thread local {@link IdNumberScope} is active and its number is higher than the highest scope number
	 * parsed from existing ids (see {@link #moveIdNumbersPast(String)}), the number is built from the scope number
	 * and the scope's own sequence instead.</p>
	 *
	 */
	private static String nextIdNumber() {
		IdNumberScope currentScope = IdNumberScope.current.get();
		// Scoped numbers are "scope.sequence", e.g. scope 7 gives 7.1, 7.2; otherwise the global
		// counter yields the next plain number.
		if (currentScope != null && currentScope.number > HIGHEST_EXISTING_SCOPE_NUMBER.get()) {
			return currentScope.number + "." + currentScope.sequence.incrementAndGet();
		}
		return Long.toString(ID_NUMBERS.incrementAndGet());
	}

	/**
	 * Moves the global id sequence past the number of the provided existing id. If that number is a scoped one,
	 * the highest existing scope number is moved past it as well.
	 * @param existingId an id that could have been parsed by {@link #ID_NUMBER_PATTERN} displaying the original sequence
	 */
	private static void moveIdNumbersPast(String existingId) {
		// Ids without the SEQ pattern leave the counters untouched.
		if (existingId == null) return;
		Matcher matcher = ID_NUMBER_PATTERN.matcher(existingId);
		if (!matcher.matches()) return;
		// The pattern allows at most 18 digits, so the value always fits in a long.
		long scopeNumber = Long.parseLong(matcher.group(1));
		if (matcher.group(2) != null) {
			// Only scoped ids with a ".sequence" part raise the highest existing scope number.
			HIGHEST_EXISTING_SCOPE_NUMBER.accumulateAndGet(scopeNumber, Math::max);
		}
		ID_NUMBERS.accumulateAndGet(scopeNumber, Math::max);
	}

	/**
	 * After deserialization the counters are advanced past this node's id, so new nodes do not
	 * reuse it.
	 */
	private Object readResolve() {
		moveIdNumbersPast(this.getId());
		return this;
	}

	public static InducedIdleEventNode getShrinkedCopy( InducedIdleEventNode node, long maxVisitDurtionMs, long visitBufferMs, boolean isCausingIdleTimeCost ) {
		
		// A node within the maximum duration is returned as is, not copied.
		if( node.getBaseVisitDurationMillis() <= maxVisitDurtionMs ) {
			return node;
		}
		else {
			IOpeningHours dh = (IOpeningHours)node.getDutyHours().get( 0 );
			Instant newStart = dh.getTimeWindow().getBegin();
			
			// Ending the window earlier by the removed duration keeps the shrunk visit inside the
			// original end; e.g. 60 min max, 100 min visit, 5 min buffer gives a 45 min visit in a
			// window ending 60 min earlier.
			Instant newEnd = dh.getTimeWindow().getEnd().minusMillis( maxVisitDurtionMs );
			
			long newVisitDuration =
					node.getBaseVisitDurationMillis() - maxVisitDurtionMs + visitBufferMs;
			
			OpeningHours newOpeningHour =
					new OpeningHours( newStart, newEnd, dh.getTimeWindow().getZoneId() );
			
			String masterNodeId = "";
			String relatedNodeId = "";
			
			Optional<String> masterNodeOp = node.getMasterNodeId();
			Optional<String> relatedNodeOp = node.getRelatedNodeId();
			
			if( masterNodeOp.isPresent() ) {
				masterNodeId = masterNodeOp.get();
			}
			
			if( relatedNodeOp.isPresent() ) {
				relatedNodeId = relatedNodeOp.get();
			}
			
			InducedIdleEventNode createdNode =
					new InducedIdleEventNode(
							InducedIdleEventNode.getPartialNodeId(masterNodeId, relatedNodeId),
							newOpeningHour,
							Duration.ofMillis( newVisitDuration ),
							isCausingIdleTimeCost );
			
			createdNode.setMasterNodeId( masterNodeId );
			createdNode.setRelatedNodeId( relatedNodeId );
			
			if( !node.getConstraints().isEmpty() ) {
				// Constraints are shared with the original node, not copied.
				node.getConstraints().stream().forEach( c -> createdNode.addConstraint( c ) );
			}
			
			return createdNode;
		}
	}
	
	public void setMasterNodeId( String masterNodeId ) {
		connectedMasterNodeId = masterNodeId;
	}
	
	public void setRelatedNodeId( String relatedNodeId ) {
		connectedRelatedNodeId = relatedNodeId;
	}
	
	public void setCreationTimeStamp( long creationTimeStamp ) {
		this.creationTimeStamp = creationTimeStamp;
		// Before an id number exists, no postfix is built; getId then appends the timestamp on its
		// own.
		if (idNumber != null) updateIdPostfix();
	}
	
	public Optional<String> getMasterNodeId() {
		// return empty optional, if there is no masternode
		if( connectedMasterNodeId.isEmpty() ) {
			return Optional.empty();
		}
		return Optional.of( connectedMasterNodeId );
	}
	
	public Optional<String> getRelatedNodeId() {
		// return empty optional, if there is no related node
		if( connectedRelatedNodeId.isEmpty() ) {
			return Optional.empty();
		}
		return Optional.of( connectedRelatedNodeId );
	}
	
	public Optional<Long> getCreationTimeStamp() {
		// return empty optional, if there is no timestamp
		if( creationTimeStamp == 0l ) {
			return Optional.empty();
		}
		return Optional.of( creationTimeStamp );
	}

	@Override
	public boolean hasRouteDependentVisitDuration() {
		return false;
	}

	/**
	 * Thread local scope for the id numbers of {@link InducedIdleEventNode} instances. While a scope is active,
	 * nodes created on this thread get id numbers built from the scope number and the scope's own sequence.
	 */
	public static final class IdNumberScope {

		private static final ThreadLocal<IdNumberScope> current = new ThreadLocal<>();

		private final long number;
		private final AtomicLong sequence = new AtomicLong();

		private IdNumberScope(long number) {
			this.number = number;
		}

		/**
		 * Creates a new scope numbered by the next global id number, without activating it.
		 */
		public static IdNumberScope create() {
			// Taking the scope number from the global counter keeps it apart from plain numbers
			// already issued.
			return new IdNumberScope(ID_NUMBERS.incrementAndGet());
		}

		/**
		 * Makes this scope the active one for id numbers created on the current thread.
		 */
		public void activate() {
			current.set(this);
		}

		/**
		 * Clears the active scope from the current thread.
		 */
		public static void clear() {
			// Must be called on the same thread, otherwise the scope stays active for later
			// creations on this thread.
			current.remove();
		}
	}

}

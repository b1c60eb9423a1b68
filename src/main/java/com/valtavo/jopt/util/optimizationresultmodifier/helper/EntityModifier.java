package com.valtavo.jopt.util.optimizationresultmodifier.helper;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.IPillarNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.math3.util.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Offers methods to mutate the structure of an entity.
 */
public class EntityModifier
{
    private static final Logger errorlogger = LogManager.getLogger( EntityModifier.class );

    /**
     * Checks if the TEST MOVE element (list.get(0)) is positioned exactly before the TEST AFTER(list.get(1)) element.*/
    private static Predicate<List<Pair<ILogicRouteElementDetailItem, Integer>>> MOVELEMENT_IS_BEFORE_TESTER = list ->
    {
        // True only for exactly two entries whose indices are consecutive. With only the move
        // element found, the result is false.
        if( ! ( list.isEmpty() ) && list.size() == 2 )
        {
            return ( list.get( 0 ).getSecond() + 1 == list.get( 1 ).getSecond() );
        }
        else
        {
            return false;
        }
    };

    private EntityModifier() {}


    /**
     * Modifies an entity according to the given modification tasks
     *
     * @param original  the original entity
     * @param assessor  the entity cost assessor to be used
     * @param tasks     the modification tasks to be carried out
     * @return an entity with each modification task carried out. See {@link IModificationTask#getTasks()} for modification tasks implementations.
     */
    public static IEntity createModifiedCopy( IEntity original, IEntityCostAssessor assessor, List<IModificationTask> tasks )
    {
        // Create a new mutated entity
        IEntity mutatedEntity = original.copy();
        //carry out the tasks
        for( IModificationTask task : tasks )
        {
            // Task types are checked with separate ifs and each one casts to its concrete class. A
            // task whose type number does not match its class throws a ClassCastException. A task
            // that fails only logs, and the entity from the last successful task carries on to the
            // next task.
            int taskType = task.getTasks();

            //No else checks necessary because the next task should still be carried out,
            //regardless of the result of one of the above

            // move optimizable nodes
            if( taskType == 0 )
            {
                // Each helper returns a fresh copy, so a failed task leaves mutatedEntity as it
                // was before that task.
                MoveOptimizableNodeModificationTask moveTask = (MoveOptimizableNodeModificationTask)task;
                Optional<IEntity> newOriginal = moveOptimizableNodes(
                        mutatedEntity,
                        moveTask.getMoveNodes(),
                        moveTask.getNewResId(),
                        moveTask.getNewResWorkingHoursIndex(),
                        moveTask.getAfterNodeId() );
                if( newOriginal.isPresent() )
                {
                    mutatedEntity = newOriginal.get();
                }
                else
                {
                    errorlogger.debug( "Moving optimizable nodes was not performed successfully. TASK: " + task.getDescription() );
                }
            }

            // remove optimizable nodes
            if( taskType == 1 )
            {
                Optional<IEntity> newOriginal = removeOptimizableNodes( mutatedEntity,
                        ((RemoveOptimizableNodeModificationTask)task).getRemoveNodes() );
                if( newOriginal.isPresent() )
                {
                    mutatedEntity = newOriginal.get();
                }
                else
                {
                    errorlogger.debug( "Removing optimizable nodes was not performed successfully. TASK: " + task.getDescription() );
                }
            }

            // set new route offset
            if( taskType == 5 )
            {
                SetNewRouteOffsetModificationTask offsetTask = (SetNewRouteOffsetModificationTask)task;
                Optional<IEntity> newOriginal = setNewRouteoffset(
                        mutatedEntity,                              // new entity copy
                        offsetTask.getResId(),                      // res id
                        offsetTask.getWorkingHoursIndex(),          // wh index
                        offsetTask.getNewOffsetMillis(),            // latest arrival offset
                        offsetTask.isAddToExistingOffset()          // add to existing
                );
                if( newOriginal.isPresent() )
                {
                    mutatedEntity = newOriginal.get();
                }
                else
                {
                    errorlogger.debug( "Setting new route offset not performed successfully. TASK: " + task.getDescription() );
                }

            }

            // exchange optimizable nodes
            if( taskType == 2 )
            {
                ExchangeOptimizableNodesModificationTask exchangeTask = (ExchangeOptimizableNodesModificationTask)task;
                Optional<IEntity> newOriginal = exchangeOptimizableNodes(
                        mutatedEntity,
                        exchangeTask.getNodeOneId(),
                        exchangeTask.getNodeTwoId() );
                if( newOriginal.isPresent() )
                {
                    mutatedEntity = newOriginal.get();
                }
                else
                {
                    errorlogger.debug( "Exchanging optimizable nodes was not performed successfully. TASK: " + task.getDescription() );
                }
            }

            // move pillars
            if( taskType == 3 )
            {
                MovePillarNodeModificationTask pillarTask = (MovePillarNodeModificationTask)task;
                Optional<IEntity> newOriginal = movePillarNodes(
                        mutatedEntity,
                        pillarTask.getMoveNodes(),
                        pillarTask.getNewResId(),
                        pillarTask.getNewResWorkingHoursIndex(),
                        assessor,
                        pillarTask.getAfterNodeId() );
                if( newOriginal.isPresent() )
                {
                    mutatedEntity = newOriginal.get();
                }
                else
                {
                    errorlogger.debug( "Moving pillars was not performed successfully. TASK: " + task.getDescription() );
                }
            }

            // position a node
            if( taskType == 4 )
            {
                PositionNodeModificationTask positionTask = (PositionNodeModificationTask)task;
                Optional<IEntity> newOriginal = positionNode(
                        mutatedEntity,
                        positionTask.getMoveElement(),
                        positionTask.getNewResId(),
                        positionTask.getNewResWorkingHoursIndex(),
                        assessor,
                        positionTask.getAfterNodeId() );
                if( newOriginal.isPresent() )
                {
                    mutatedEntity = newOriginal.get();
                }
                else
                {
                    errorlogger.debug( "Positioning pillar was not performed successfully. TASK: " + task.getDescription() );
                }
            }

            // set route start or termination
            if( taskType == 6 )
            {
                SetRouteStartTerminationModificationTask startTask = (SetRouteStartTerminationModificationTask)task;
                Optional<IEntity> newOriginal = setNewStartTerminationElement(
                        mutatedEntity,                              // new entity copy
                        startTask.getResId(),                       // res id
                        startTask.getWorkingHoursIndex(),           // wh index
                        startTask.getNewStartTerminationId(),       // start/term id
                        startTask.isStartModification()             // is start
                );
                if( newOriginal.isPresent() )
                {
                    mutatedEntity = newOriginal.get();
                }
                else
                {
                    errorlogger.debug( "Setting new start/end of route was not performed successfully. " +
                            "Is the element already a member of the target route? TASK: " + task.getDescription() );
                }
            }
        }
        return mutatedEntity;
    }

    /**
     * Sets a new route offset for the specified route of the provided entity, replacing the old one.
     * Does not alter the provided entity.
     *
     * @param original              the entity holding the route
     * @param resId                 the id of the route's resource
     * @param resWorkingHoursIndex  the working hours index of the route's resource
     * @param newOffset             the new offset in milliseconds
     * @param addToExistingOffset   whether <code>newOffset</code> should be added to the route's existing offset
     * @return a mutated copy of <code>original</code> with a new route offset or, if the method failed, an empty optional
     */
    private static Optional<IEntity> setNewRouteoffset(
            IEntity original,
            String resId,
            int resWorkingHoursIndex,
            long newOffset,
            boolean addToExistingOffset)
    {
        // Create a new mutated entity
        IEntity mutatedEntity = original.copy(); //work on entity clone

        // Checks whether the desired route is available
        {
            // Get the desired route
            Optional<ILogicEntityRoute> destinationRouteOpt = extractRoute( mutatedEntity, resId, resWorkingHoursIndex );
            // If the desired route is not present, return an empty optional
            if( ! destinationRouteOpt.isPresent() )
            {
                errorlogger.debug( "Targetroute does not exist." );
                return Optional.empty();
            }
            else
            {
                ILogicEntityRoute destinationRoute = destinationRouteOpt.get();
                if( addToExistingOffset )
                {
                    // A route without an offset counts as 0 when adding. For example, an existing
                    // offset of 600000 plus 300000 gives 900000 ms.
                    Long offset = destinationRoute.getAdditionalRouteStartOffset().orElse( 0L );
                    System.out.println( "Adding to exsting: " + offset );
                    destinationRoute.setAdditionalRouteStartOffset( Optional.of( offset + newOffset ) );
                }
                else
                {
                    destinationRoute.setAdditionalRouteStartOffset( Optional.of( newOffset ) );
                }
                System.out.println( "New Offset: " + destinationRoute.getAdditionalRouteStartOffset().orElse( 0L ));
                destinationRoute.setIsUnassessed( true );

                //request element details, else we can't get the element arrivals
                destinationRoute.setRequestElementDetails( true );

                // Both the route and the entity are flagged as unassessed, so a later assessment
                // recomputes them with the new offset.
                mutatedEntity.setIsUnassessed( true );
            }
        }

        return Optional.of( mutatedEntity );
    }


    /**
     * Removes all given <code>moveNodes</code> from any route of the provided entity and appends them at the end
     * of the optimizable elements sequence of the route identified through <code>newResId</code>
     * and <code>newResWorkingHoursIndex</code>. Optionally, the nodes are inserted right after the provided after element.
     *
     * @param original                  the entity containing the nodes to be moved
     * @param moveNodes                 IDs of nodes to move
     * @param newResId                  ID of the target route's resource
     * @param newResWorkingHoursIndex   working hours index of the target route's resource
     * @param afterNodeId               optional ID of the node after which the nodes are inserted
     * @return mutated clone of <code>original</code> with moved optimizable nodes, or empty optional if
     * either entity or moveNodes are null or empty, or the target route does not exist
     */
    private static Optional<IEntity> moveOptimizableNodes(
            IEntity original,
            List<String> moveNodes,
            String newResId,
            int newResWorkingHoursIndex,
            Optional<String> afterNodeId)
    {
        if( original != null && moveNodes != null && ! moveNodes.isEmpty() )
        {
            // Check whether the desired route is available
            Optional<ILogicEntityRoute> destinationRouteOpt = extractRoute( original, newResId, newResWorkingHoursIndex );
            if( ! destinationRouteOpt.isPresent() )
            {
                return Optional.empty();
            }
            // Create a new mutated entity
            IEntity mutatedEntity = original.copy(); // work on entity clone

            // Identify nodes and their parent routes
            List<Pair<IOptimizationElement, ILogicEntityRoute>> moveEntities = getNodesRoutesMap(
                    mutatedEntity,
                    moveNodes,
                    ILogicEntityRoute::getRouteOptimizableElements
            );

            // Get the target route within the mutated entity
            Optional<ILogicEntityRoute> updatedDesinationRoute = extractRoute( mutatedEntity, newResId, newResWorkingHoursIndex );
            if( ! updatedDesinationRoute.isPresent() )
            {
                return Optional.empty();
            }
            ILogicEntityRoute destinationRoute = updatedDesinationRoute.get();

            // Remove desired node elements from their parents
            // Return all removed nodes as a List
            List<? extends IOptimizationElement> removedNodes = moveEntities.stream().map( entry ->
            {
                IOptimizationElement move = entry.getFirst();
                ILogicEntityRoute parent = entry.getSecond();
                // Removal happens on routes of the copy, since getNodesRoutesMap was run on
                // mutatedEntity. Ids that match no node are silently skipped.
                parent.removeAllFromOptimizableElements( new ArrayList<>( Collections.singletonList( move ) ) );
                parent.setIsUnassessed( true );

                return move;
            } ).collect( Collectors.toList() );

            //Insert the moved elements at the end of the moveable elements if no insertion index is provided
            int insertionIndex = -1;

            //check if insert index is provided
            if( afterNodeId.isPresent() )
            {
                //find the after node ID in the route's optimizable elements
                Optional<IOptimizationElement> afterNode = destinationRoute.getRouteOptimizableElements().stream()
                        .filter( optimizableElement -> optimizableElement.getId().equals( afterNodeId.get() ) )
                        .findFirst();
                if( afterNode.isPresent() )
                {
                    //Insertion index is the index right after the after node entry
                    insertionIndex = destinationRoute.getRouteOptimizableElements().indexOf( afterNode.get() ) + 1;
                }
            }

            // An after id that is not found in the target falls back to appending at the end.
            if( insertionIndex != -1 )
            {
                //Finally add all elements at the insertion index
                destinationRoute.addAllToOptimizableElements( insertionIndex, removedNodes );
                destinationRoute.setIsUnassessed( true );
            }
            else
            {
                //add all removed nodes to the end of the destination route's existing optimizable elements
                destinationRoute.addAllToOptimizableElements( removedNodes );
                destinationRoute.setIsUnassessed( true );
            }
            return Optional.of( mutatedEntity );
        }
        return Optional.empty();
    }

    @FunctionalInterface
    interface TriFunction<A, B, C, R>
    {
        R apply(A a, B b, C c);

        default <V> TriFunction<A, B, C, V> andThen(Function<? super R, ? extends V> after)
        {
            Objects.requireNonNull(after);
            return (A a, B b, C c) -> after.apply(apply(a, b, c));
        }
    }

    @FunctionalInterface
    interface QuadFunction<A, B, C, D, R>
    {
        R apply(A a, B b, C c, D d);

        default <V> QuadFunction<A, B, C, D, V> andThen(Function<? super R, ? extends V> after)
        {
            Objects.requireNonNull(after);
            return (A a, B b, C c, D d) -> after.apply(apply(a, b, c, d));
        }
    }

    @FunctionalInterface
    interface PentaFunction<A, B, C, D, E, R>
    {
        R apply(A a, B b, C c, D d, E e);

        default <V> PentaFunction<A, B, C, D, E, V> andThen(Function<? super R, ? extends V> after)
        {
            Objects.requireNonNull(after);
            return (A a, B b, C c, D d, E e) -> after.apply(apply(a, b, c, d, e));
        }
    }

    /**
     * Removes all the given <code>removeNodes</code> from any route of the provided entity.
     *
     * @param original    the entity holding the route
     * @param removeNodes IDs of nodes to remove
     * @return A mutated clone of <code>original</code> with removed nodes,
     * or empty optional if original is null, removeNodes is null or empty
     */
    private static Optional<IEntity> removeOptimizableNodes(IEntity original, List<String> removeNodes)
    {
        if( original == null || removeNodes == null || removeNodes.isEmpty() )
        {
            return Optional.empty();
        }
        // Create a new mutated entity
        IEntity mutatedEntity = original.copy(); //work on entity clone

        // Identify nodes and their parent routes
        List<Pair<IOptimizationElement, ILogicEntityRoute>> moveEntities = getNodesRoutesMap(
                mutatedEntity,
                removeNodes,
                ILogicEntityRoute::getRouteOptimizableElements
        );

        // Remove desired node elements from their parents
        // Return all removed nodes as a List
        List<? extends IOptimizationElement> removedNodes = moveEntities.stream().map( entry ->
        {
            IOptimizationElement move = entry.getFirst();
            ILogicEntityRoute parent = entry.getSecond();
            parent.removeAllFromOptimizableElements( new ArrayList<>( Collections.singletonList( move ) ) );
            parent.setIsUnassessed( true );

            return move;
        } ).collect( Collectors.toList() );
        return Optional.of( mutatedEntity );
    }

    /**
     * Sets the element with id <code>newStartTermination</code> as new start<code>asStart == true</code>
     * or termination <code>asStart == false</code> element of the given route.
     *
     * @param original              the entity holding the route
     * @param resId                 the id of the route's resource
     * @param resWorkingHoursIndex  the working hours index of the route's resource
     * @param newStartTermination   the id of the new route start/termination
     * @param asStart               whether to set an route start or termination
     * @return a mutated clone of <code>original</code> with the new route start or termination,
     * or empty optional if <code>original</code> is null, <code>newStartTermination</code> is empty, the element
     * was not found or the destination route does not exist.
     */
    private static Optional<IEntity> setNewStartTerminationElement(
            IEntity original,
            String resId,
            int resWorkingHoursIndex,
            String newStartTermination,
            boolean asStart )
    {
        // newStartTermination is not checked for null, so a null id throws instead of returning
        // empty.
        if( original == null || newStartTermination.isEmpty() )
        {
            return Optional.empty();
        }
        // Create a new mutated entity
        IEntity mutatedEntity = original.copy(); //work on entity clone

        // Checks whether the desired route is available
        {
            // Get the desired route
            Optional<ILogicEntityRoute> destinationRouteOpt = extractRoute( mutatedEntity, resId, resWorkingHoursIndex );
            // If the desired route is not present, return an empty optional
            if( destinationRouteOpt.isPresent() )
            {
                ILogicEntityRoute destinationRoute = destinationRouteOpt.get();
                //find new start or termination element
                Optional<IOptimizationElement> newStartTerminationElementOpt = mutatedEntity.getAllEntityElements()
                        .stream()
                        .filter( it -> it.getId().equalsIgnoreCase( newStartTermination ) )
                        .findFirst();
                //if found, set new element as start or termination
                if( newStartTerminationElementOpt.isPresent() )
                {
                    IOptimizationElement newStartTerminationElement = newStartTerminationElementOpt.get();

                    if( asStart )
                    {
                        destinationRoute.setRouteStart( newStartTerminationElement );
                    }
                    else
                    {
                        destinationRoute.setRouteTermination( newStartTerminationElement );
                    }
                    destinationRoute.setIsUnassessed( true );

                    //request element details, else we can't get the element arrivals
                    destinationRoute.setRequestElementDetails( true );

                    mutatedEntity.setIsUnassessed( true );
                }
                else
                {
                    errorlogger.debug( "Element can not be set as start or termiantion as it is not an element of the route." );
                    return Optional.empty();
                }
            }
            else
            {
                errorlogger.debug( "Targetroute does not exist." );
                return Optional.empty();
            }
        }

        return Optional.of( mutatedEntity );
    }


    /**
     * Exchanges the positions of the two given optimizable nodes within the routes of the provided entity.
     *
     * @param original the entity holding the nodes
     * @param nodeOneId ID of the first node
     * @param nodeTwoId ID of the second node
     * @return A mutated clone of <code>original</code> with exchanged nodes,
     * or empty optional if original is null, an id is null or empty, or not both nodes were found
     */
    private static Optional<IEntity> exchangeOptimizableNodes(IEntity original, String nodeOneId, String nodeTwoId)
    {
        // Create a new mutated entity
        IEntity mutatedEntity = original.copy(); //work on entity clone

        if( original == null || nodeOneId == null || nodeTwoId == null || nodeOneId.isEmpty() || nodeTwoId.isEmpty() )
        {
            return Optional.empty();
        }

        // Exchanging a node with itself is a no-op that still counts as success and returns an
        // unchanged copy.
        if( nodeOneId.equals( nodeTwoId ) )
        {
            return Optional.of( mutatedEntity );
        }

        // Identify nodes and their parent routes
        List<String> moveNodes = new ArrayList<>();
        moveNodes.add( nodeOneId );
        moveNodes.add( nodeTwoId );
        List<Pair<IOptimizationElement, ILogicEntityRoute>> moveEntities = getNodesRoutesMap(
                mutatedEntity,
                moveNodes,
                ILogicEntityRoute::getRouteOptimizableElements
        );

        // A size other than 2 means at least one id was not found. The lookup returns one match
        // per id, so duplicates are excluded by the equality check above.
        if( moveEntities.size() != 2 )
        {
            return Optional.empty();
        }

        // The nodes and their parent routes
        ILogicEntityRoute route1 = moveEntities.get( 0 ).getSecond();
        ILogicEntityRoute route2 = moveEntities.get( 1 ).getSecond();
        IOptimizationElement node1 = moveEntities.get( 0 ).getFirst();
        IOptimizationElement node2 = moveEntities.get( 1 ).getFirst();

        int index1 = route1.getRouteOptimizableElements().indexOf( node1 );
        int index2 = route2.getRouteOptimizableElements().indexOf( node2 );

        // First, remove both elements
        route1.removeOptimizableElement( node1 );
        route2.removeOptimizableElement( node2 );

        // Then, insert at corresponding indexes
        if( index1 < index2 )
        {
            route1.addOptimizableElement( node2, index1 );
            route2.addOptimizableElement( node1, index2 );
        }
        else
        {
            route2.addOptimizableElement( node1, index2 );
            route1.addOptimizableElement( node2, index1 );
        }
        route1.setIsUnassessed( true );
        route2.setIsUnassessed( true );

        return Optional.of( mutatedEntity );
    }


    /**
     * Removes the node with id <code>moveId</code> (an optimizable node or a pillar) from its route and
     * positions it in the target route after the given element. Only moving an optimizable node behind a pillar
     * into a target route without optimizable elements is carried out; the resulting order is corrected by
     * offsets if necessary.
     *
     * @param original    the entity holding the nodes to be moved
     * @param moveId      id of the node to move
     * @param newResId    ID of the target route's resource
     * @param newResWorkingHoursIndex working hours index of the target route's resource
     * @param assessor    the cost assessor
     * @param afterNodeIdOpt optional ID of the element to insert the node after
     * @return mutated clone of <code>original</code> with the moved node,
     * or empty optional if either entity or moveId are null or empty, the target route does not exist,
     * or the move could not be carried out
     */
    private static Optional<IEntity> positionNode(
            IEntity original,
            String moveId,
            String newResId,
            int newResWorkingHoursIndex,
            IEntityCostAssessor assessor,
            Optional<String> afterNodeIdOpt)
    {
        if( original == null || moveId == null || moveId.isEmpty() )
        {
            errorlogger.debug( "Either entity or moveId is empty or null." );
            return Optional.empty();
        }
        else
        {
            // Checks whether the desired route is available
            {
                // Get the desired route
                Optional<ILogicEntityRoute> destinationRouteOpt = extractRoute( original, newResId, newResWorkingHoursIndex );
                // If the desired route is not present, return an empty optional
                if( ! destinationRouteOpt.isPresent() )
                {
                    errorlogger.debug( "Targetroute does not exist." );
                    return Optional.empty();
                }
            }
            // Work On A Copy Of The Original Entity
            IEntity mutatedEntity = original.copy();

            // Both lookups use the same id. If the id matches an optimizable element, that element
            // is moved and any pillar match is ignored.
            Optional<Pair<IOptimizationElement, ILogicEntityRoute>> moveLeftElement =
                    getNodeRoutePair( mutatedEntity, moveId, ILogicEntityRoute::getRouteOptimizableElements );
            Optional<Pair<IPillarNode, ILogicEntityRoute>> movePillarLeft =
                    getNodeRoutePair( mutatedEntity, moveId, ILogicEntityRoute::getRoutePillars );

            if( ! moveLeftElement.isPresent() && ! movePillarLeft.isPresent() )
            {
                errorlogger.debug( "MoveElement was not found." );
                return Optional.empty();
            }

            // Whether the move element is a pillar (true) or an optimizable node (false)
            boolean pillarToOptMove = false;
            if( moveLeftElement.isPresent() )
            {
                //Remove the optimizable element from the source route
                ILogicEntityRoute moveLeftRoute = moveLeftElement.get().getValue();
                moveLeftRoute.removeOptimizableElement( moveLeftElement.get().getKey() );
                moveLeftRoute.setIsUnassessed( true );
                //no need for latest arrivals to be recalculated
            }
            else
            {
                //Remove the pillar
                ILogicEntityRoute movePillarRoute = movePillarLeft.get().getValue();
                IPillarNode pillarToRemove = movePillarLeft.get().getKey();
                movePillarRoute.getRoutePillars().remove( pillarToRemove );
                movePillarRoute.setIsUnassessed( true );
                // after the pillar is removed, re-calculate effective latest arrivals for remaining pillars
                // while the optimizable nodes are temporarily removed from the route
                List<IOptimizationElement> removedOptimizableNodes = new ArrayList<>( movePillarRoute.getRouteOptimizableElements() );
                movePillarRoute.removeAllFromOptimizableElements( removedOptimizableNodes );
                Optional<Map<String, Long>> pillarEffLatestArrivals =
                        PillarDroper.calcEffectiveLatestsPillarArrivalsMap( movePillarRoute, assessor );
                if( pillarEffLatestArrivals.isPresent() )
                {
                    movePillarRoute.setEffectivePillarLatestArrivalMap( pillarEffLatestArrivals.get() );
                    movePillarRoute.addAllToOptimizableElements( removedOptimizableNodes );
                }

                movePillarRoute.setIsUnassessed( true );

                pillarToOptMove = true;
            }

            //We now have to find the target route and the position were the node is to be moved
            Optional<ILogicEntityRoute> destinationRouteOpt = extractRoute( mutatedEntity, newResId, newResWorkingHoursIndex );
            if( ! destinationRouteOpt.isPresent() )
            {
                errorlogger.debug( "Targetroute after creating safety copy does not exist." );
                return Optional.empty();
            }
            ILogicEntityRoute destinationRoute = destinationRouteOpt.get();
            int destinationRouteIndex = mutatedEntity.getRoutes().indexOf( destinationRoute );
            destinationRoute.setIsUnassessed( true );

            //request element details, else we can't get the element arrivals
            destinationRoute.setRequestElementDetails( true );
            mutatedEntity.setIsUnassessed( true );

            // Assessment has to run before reading the arrival-sorted details. The route was
            // flagged for element details and as unassessed just above, so the list reflects the
            // route after the removal.
            assessor.assess( mutatedEntity, false );
            boolean isAppended = false;

            List<ILogicRouteElementDetailItem> asSortedByArrival =
                    destinationRoute.getRouteElementsDetailController().getAsSortedListByArrival();
            //First, find the element after which the provided the node should be moved
            Optional<ILogicRouteElementDetailItem> afterNodeDetailOpt = Optional.empty();
            int afterNodeIndexAbs = -1;

            Optional<ILogicRouteElementDetailItem> beforeAfterNodeDetailOpt = Optional.empty();
            int beforeAfterNodeIndexAbs = -1;

            //If no element is provided, the last element of the existing route is used.
            if( afterNodeIdOpt.isPresent() )
            {
                for( int i = 0; i < asSortedByArrival.size(); i++ )
                {
                    ILogicRouteElementDetailItem detailItem = asSortedByArrival.get( i );
                    if( detailItem.getElement().getId().equalsIgnoreCase( afterNodeIdOpt.get() ) )
                    {
                        afterNodeDetailOpt = Optional.of( detailItem );
                        afterNodeIndexAbs = i;
                        // An after node found at index 0 has no predecessor, so
                        // beforeAfterNodeDetailOpt stays empty.
                        if( i > 0 )
                        {
                            beforeAfterNodeDetailOpt = Optional.of( asSortedByArrival.get( i - 1 ) );
                            beforeAfterNodeIndexAbs = i - 1;
                        }
                        break;
                    }
                }
            }
            else
            {
                if( asSortedByArrival.isEmpty() == false )
                {
                    beforeAfterNodeDetailOpt = Optional.of( asSortedByArrival.get( asSortedByArrival.size() - 1 ) );
                    beforeAfterNodeIndexAbs = asSortedByArrival.size() - 1;
                }
                else
                {
                    //no element provided and no element exists
                    isAppended = true;
                }
            }

            //validate action
            //Since we had moved elements around in the meantime, the after node may no longer be in the route
            if( afterNodeDetailOpt.isPresent() == false && beforeAfterNodeDetailOpt.isPresent() == false &&
                    isAppended == false )
            {
                errorlogger.debug( "Targetroute does not contain after node element." );
                return Optional.empty();
            }

            //classify the move by the kind of the move element and of the after element
            int destinationCase = -1;
            if( isAppended == true )
            {
                destinationCase = 7;
            }
            if( afterNodeDetailOpt.isPresent() == false )
            {
                if( pillarToOptMove )
                {
                    destinationCase = 5;
                }
                else
                {
                    destinationCase = 6;
                }
            }
            if( afterNodeDetailOpt.isPresent() == true )
            {
                if( pillarToOptMove )
                {
                    if( afterNodeDetailOpt.get().getElement() instanceof IPillarNode )
                    {
                        destinationCase = 1;
                    }
                    else
                    {
                        destinationCase = 3;
                    }
                }
                else
                {
                    if( afterNodeDetailOpt.get().getElement() instanceof IPillarNode )
                    {
                        destinationCase = 4;
                    }
                    else
                    {
                        destinationCase = 2;
                    }
                }
            }

            // Only case 4 is carried out: an optimizable node placed after a pillar in a route
            // that has no optimizable elements yet. Every other case falls through to the empty
            // result, even though the source route has already been changed in mutatedEntity.
            if( destinationCase == 4 && destinationRoute.getRouteOptimizableElements().isEmpty() )
            {
                //simple case
                destinationRoute.addOptimizableElement( moveLeftElement.get().getKey() );
                return getOffsetCorrectedEntity(
                        mutatedEntity,
                        assessor,
                        destinationRoute,
                        destinationRouteIndex,
                        (IOptimizationElement)moveLeftElement.get().getKey(),
                        Optional.of( afterNodeDetailOpt.get().getElement() ) );
            }

            //remaining cases are not supported
            return Optional.empty();
        }
    }


    private static List<Pair<ILogicRouteElementDetailItem, Integer>> getAbsoluteInterDetailIndices(
            IEntityCostAssessor assessor,
            IEntity original,
            ILogicEntityRoute route,
            List<IOptimizationElement> interElements )
    {
        route.setIsUnassessed( true );
        route.setRequestElementDetails( true );
        original.setIsUnassessed( true );

        // Assessment is required so that the detail controller contains arrivals for the current
        // order.
        assessor.assess( original, false );
        List<ILogicRouteElementDetailItem> elementDetailsInterModification =
                route.getRouteElementsDetailController().getAsSortedListByArrival();
        //get element arrivals as list
        List<IOptimizationElement> routeNodesInterModification = elementDetailsInterModification.stream()
                .map( it -> it.getElement() )
                .collect( Collectors.toList() );

        //find the given elements in list
        List<Pair<ILogicRouteElementDetailItem, Integer>> abstsoluteIndices = new ArrayList<>();
        for( IOptimizationElement it : interElements )
        {
            // indexOf relies on the element's equality. Elements that are not found are skipped,
            // so the result can be shorter than interElements.
            int index = routeNodesInterModification.indexOf( it );
            if( index >= 0 )
            {
                abstsoluteIndices.add( Pair.create( elementDetailsInterModification.get( index ), index ) );
            }
        }
        return abstsoluteIndices;
    }

    private static Optional<IEntity> getOffsetCorrectedEntity(
            IEntity original,
            IEntityCostAssessor assessor,
            ILogicEntityRoute route,
            int routeIndex,
            IOptimizationElement moveElement,
            Optional<IOptimizationElement> afterElement
    )
    {
        List<IOptimizationElement> interModificationElements = new ArrayList<>();
        interModificationElements.add( moveElement );
        afterElement.ifPresent( ae -> interModificationElements.add( ae ) );
        List<Pair<ILogicRouteElementDetailItem, Integer>> absoluteIndices =
                getAbsoluteInterDetailIndices( assessor, original, route, interModificationElements );
        if( absoluteIndices.isEmpty() )
        {
            errorlogger.debug( "Elements were not found." );
            return Optional.empty();
        }
        if( absoluteIndices.size() != interModificationElements.size() )
        {
            errorlogger.debug( "Not all elements were found." );
            return Optional.empty();
        }

        // Adjacent means the move element's arrival index is exactly one below the after
        // element's, e.g. indices 3 and 4. Then no offset is needed and the assessed entity is
        // returned as is.
        if( MOVELEMENT_IS_BEFORE_TESTER.test( absoluteIndices ) )
        {
            return Optional.of( original ); //keep original
        }
        else
        {
            Optional<IEntity> offsetCorrectedOpt = adjustOffset( original, route, absoluteIndices.get( 0 ), absoluteIndices.get( 1 ) );
            if( offsetCorrectedOpt.isPresent() )
            {
                List<Pair<ILogicRouteElementDetailItem, Integer>> newOrderIndices =
                        getAbsoluteInterDetailIndices( assessor, offsetCorrectedOpt.get(),
                                offsetCorrectedOpt.get().getRoute( routeIndex ), interModificationElements );
                if( MOVELEMENT_IS_BEFORE_TESTER.test( newOrderIndices ) )
                {
                    return offsetCorrectedOpt;
                }
                else
                {
                    errorlogger.debug( "OffsetCorrection failed: Items are still in wrong order." );
                }
            }
            else
            {
                errorlogger.debug( "OffsetCorrection failed: Reason unknown." );
            }
            //attempt to repair offset by increasing after element offset
            offsetCorrectedOpt = adjustOffset( original, route, absoluteIndices.get( 0 ), absoluteIndices.get( 1 ) );
            if( offsetCorrectedOpt.isPresent() && ! MOVELEMENT_IS_BEFORE_TESTER.test(
                    getAbsoluteInterDetailIndices( assessor, offsetCorrectedOpt.get(),
                            offsetCorrectedOpt.get().getRoute( routeIndex ), interModificationElements ) ) )
            {
                errorlogger.debug( "OffsetCorrection failed: Items are still in wrong order." );
                return Optional.empty();
            }

            return offsetCorrectedOpt;
        }
    }


    private static Optional<IEntity> adjustOffset(
            IEntity original,
            ILogicEntityRoute route,
            Pair<ILogicRouteElementDetailItem, Integer> moveElement,
            Pair<ILogicRouteElementDetailItem, Integer> afterElement )
    {
        // The route is found again by its position because the copy holds different route objects.
        // The caller's route must therefore belong to original, or indexOf returns -1.
        int routeIndex = original.getRoutes().indexOf( route );
        IEntity mutatedCopy = original.copy();
        ILogicEntityRoute mutatedRoute = mutatedCopy.getRoute( routeIndex );
        //how many indexes are we off?
        int offsets = afterElement.getSecond() - moveElement.getSecond();

        if( offsets == 1 )
        {
            //Elements are adjacent. OK
            return Optional.of( mutatedCopy );
        }
        else if( offsets < 0 )
        {
            //The element which was moved AFTER the after element is before the after element.
            //Set the effective latest arrival offset of the AFTER (pillar) element to a very large value.
            mutatedRoute.putEffectivePillarLatestArrivalOffset( (IPillarNode)afterElement.getFirst().getElement(), Long.MAX_VALUE / 2 );
            return Optional.of( mutatedCopy );
        }
        else
        {
            return Optional.empty();
        }
    }


    /**
     * Removes all given <code>movePillars</code> from any route of the provided entity and adds them
     * to the pillars of the route identified through <code>targetResId</code> and
     * <code>targetResWorkingHoursIndex</code>, right after the provided after pillar or otherwise at the end.
     * Effective latest pillar arrivals of the source and target routes are re-calculated.
     *
     * @param original                  the entity containing the pillars to be moved
     * @param movePillars               IDs of pillars to move
     * @param targetResId               ID of the target route's resource
     * @param targetResWorkingHoursIndex working hours index of the target route's resource
     * @param assessor                  the cost assessor object
     * @param leftRemoveNodeId          optional ID of the pillar after which the pillars are inserted
     * @return mutated clone of <code>original</code> with moved pillars,
     * or empty optional if either entity or movePillars are null or empty, no pillar was found, or target route does not exists
     */
    private static Optional<IEntity> movePillarNodes(
            IEntity original,
            List<String> movePillars,
            String targetResId,
            int targetResWorkingHoursIndex,
            IEntityCostAssessor assessor,
            Optional<String> leftRemoveNodeId )
    {
        if( original == null || movePillars == null || movePillars.isEmpty() )
        {
            errorlogger.debug( "Either entity or movePillars is empty or null." );
            return Optional.empty();
        }
        else
        {
            {
                // Checks whether the desired route is available
                {
                    // Get the desired route
                    Optional<ILogicEntityRoute> destinationRouteOpt =
                            extractRoute( original, targetResId, targetResWorkingHoursIndex );
                    // If the desired route is not present, return an empty optional
                    if( ! destinationRouteOpt.isPresent() )
                    {
                        errorlogger.debug( "Targetroute does not exist." );
                        return Optional.empty();
                    }
                }
                // Work On A Copy Of The Original Entity
                IEntity mutatedEntity = original.copy();

                List<Pair<IPillarNode, ILogicEntityRoute>> movePillarsWithRoutes =
                        getNodesRoutesMap( mutatedEntity, movePillars, ILogicEntityRoute::getRoutePillars );
                if( movePillarsWithRoutes.isEmpty() )
                {
                    errorlogger.debug( "Move pillars were not found in entity." );
                    return Optional.empty();
                }

                // Pillars that are not found are only logged, and the move goes ahead with the
                // ones that were found.
                if( movePillarsWithRoutes.size() < movePillars.size() )
                {
                    errorlogger.debug(
                            "Not all move pillars were not found in entity. Found pillars which will be moved: " +
                                    movePillarsWithRoutes.stream().map( e -> e.getFirst().getId() ).collect( Collectors.toList() ) );
                }

                //in addition we need to check if the target route is present after working on a copy
                Optional<ILogicEntityRoute> destinationRouteOpt =
                        extractRoute( mutatedEntity, targetResId, targetResWorkingHoursIndex );
                if( ! destinationRouteOpt.isPresent() )
                {
                    errorlogger.debug( "Targetroute after creating safety copy does not exist." );
                    return Optional.empty();
                }

                ILogicEntityRoute destinationRoute = destinationRouteOpt.get();

                //Move all elements
                List<? extends IPillarNode> removedLeft = movePillarsWithRoutes.stream().map( e ->
                {
                    IPillarNode pillar = e.getFirst();
                    ILogicEntityRoute leftRoute = e.getSecond();
                    //Remove the pillar from its source route
                    leftRoute.removeRoutePillars( new ArrayList<>( Collections.singletonList( pillar ) ) );
                    leftRoute.setIsUnassessed( true );

                    //set correct pillar effective latest arrivals
                    List<IOptimizationElement> removedOptimizableNodes =
                            new ArrayList<>( leftRoute.getRouteOptimizableElements() );
                    leftRoute.removeAllFromOptimizableElements( removedOptimizableNodes );
                    Optional<Map<String, Long>> pillarEffLatestArrivals =
                            PillarDroper.calcEffectiveLatestsPillarArrivalsMap( leftRoute, assessor );
                    if( pillarEffLatestArrivals.isPresent() )
                    {
                        leftRoute.setEffectivePillarLatestArrivalMap( pillarEffLatestArrivals.get() );
                    }
                    leftRoute.addAllToOptimizableElements( removedOptimizableNodes );

                    return pillar;
                } ).collect( Collectors.toList() );

                int afterNodePillarIndex = -1;
                if( leftRemoveNodeId.isPresent() )
                {
                    //find the left remove ID in the route's pillars
                    Optional<IPillarNode> afterNodePillarOpt = destinationRoute.getRoutePillars().stream()
                            .filter( pillar -> pillar.getId().equals( leftRemoveNodeId.get() ) )
                            .findFirst();
                    if( afterNodePillarOpt.isPresent() )
                    {
                        //Insertion index is the index right after the after pillar entry
                        afterNodePillarIndex = destinationRoute.getRoutePillars().indexOf( afterNodePillarOpt.get() ) + 1;
                    }
                    else
                    {
                        // When the after id is missing in the target, the pillars are appended at
                        // the end instead of failing the task.
                        errorlogger.debug( "After element pillar id not found. After element needs to be a pillar. " +
                                "Move pillars will be putat last pillar position in target route." );
                    }
                }

                //Insert all pillars at the found position or at the end of the pillars
                if( afterNodePillarIndex != -1 )
                {
                    destinationRoute.getRoutePillars().addAll( afterNodePillarIndex, removedLeft );
                    destinationRoute.setIsUnassessed( true );
                }
                else
                {
                    destinationRoute.getRoutePillars().addAll( removedLeft );
                    destinationRoute.setIsUnassessed( true );
                    //re-calc pillar effective arrivals
                    PillarDroper.calcEffectiveLatestsPillarArrivalsMap( destinationRoute, assessor );
                }

                //Re-calculate effective latest arrivals without the non-pillar nodes, then re-add them
                ArrayList<IOptimizationElement> removedOpt2 =
                        new ArrayList<>( destinationRoute.getRouteOptimizableElements() );
                destinationRoute.removeAllFromOptimizableElements( removedOpt2 );
                Optional<Map<String, Long>> pillarEffLatestArrivals =
                        PillarDroper.calcEffectiveLatestsPillarArrivalsMap( destinationRoute, assessor );
                if( pillarEffLatestArrivals.isPresent() )
                {
                    destinationRoute.setEffectivePillarLatestArrivalMap( pillarEffLatestArrivals.get() );
                }
                //now re-add all optimizable nodes
                destinationRoute.addAllToOptimizableElements( removedOpt2 );

                mutatedEntity.setIsUnassessed( true );

                return Optional.of( mutatedEntity );
            }
        }
    }


    /**
     * Returns the route of the given entity whose resource id and working hours index match
     */
    private static Optional<ILogicEntityRoute> extractRoute(
            IEntity original,
            String destinationRouteRessourceId,
            int destinationRouteRessourceWorkingHoursNumber )
    {
        List<ILogicEntityRoute> foundRoutes = original.getRoutes();
        // Only the first route matching both the resource id and the working hours index is used.
        // The resource id comparison is exact.
        return foundRoutes.stream()
                .filter( route -> route.getCurrentVisitingResource().getId().equals( destinationRouteRessourceId ) &&
                                  route.getCurrentVisitingResourceWorkingHoursIndex() ==
                                  destinationRouteRessourceWorkingHoursNumber )
                .findFirst();
    }

    /**
     * Returns a List of Pairs containing all nodes matching any id from <code>moveNodes</code> with corresponding parent routes
     */
    private static <T extends IOptimizationElement> List<Pair<T, ILogicEntityRoute>> getNodesRoutesMap(
            IEntity original,
            List<String> moveNodes,
            Function<ILogicEntityRoute, List<T>> func )
    {
        // Ids with no match are dropped, and the result keeps the order of moveNodes. This order
        // is what callers rely on when they read get(0) and get(1).
        return moveNodes.stream()
                .map( s -> getNodeRoutePair( original, s, func ) )
                .filter( Optional::isPresent )
                .map( Optional::get )
                .collect( Collectors.toList() );
    }

    /**
     * Returns a Pair containing the first node matching the provided id and the corresponding parent route
     */
    private static <T extends IOptimizationElement> Optional<Pair<T, ILogicEntityRoute>> getNodeRoutePair(
            IEntity original,
            String moveId,
            Function<ILogicEntityRoute, List<T>> func )
    {
        // Routes are searched in entity order and the first route containing the id wins. The func
        // parameter picks which element list is searched, either optimizable elements or pillars.
        return original.getRoutes().stream()
                .map( route -> // pair of the matching element and its route, if any
                {
                    Optional<T> mapping = func.apply( route ).stream()
                            .filter( o -> o.getId().equals( moveId ) )
                            .findFirst();
                    if( mapping.isPresent() )
                    {
                        return Optional.of( Pair.create( mapping.get(), route ) );
                    }
                    else
                    {
                        return Optional.<Pair<T, ILogicEntityRoute>>empty();
                    }
                } )
                .filter( o -> o.isPresent() )
                .map( o -> o.get() )
                .findFirst();
    }
}

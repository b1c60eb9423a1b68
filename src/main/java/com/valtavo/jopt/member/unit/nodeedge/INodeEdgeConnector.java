/*
 * Defines the operations of a store of connections between optimization elements. Items are looked
 * up by element pair, with a resource or a route, or by location id pair. Items are added one at a
 * time or in lists, and removed per element or by cleanup. The interface also carries a
 * replaceable backup connector, zone manager and external provider, plus a separated test provider
 * that is attached and dropped at runtime. AbstractNodeEdgeConnector backs it with a table keyed
 * by location ids.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.backupconnector.IBackupElementConnector;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IExternalConnectionProvider;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.separatedprovider.ISeparatedTestConnectionProvider;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.zonemanager.IZoneManager;
import com.google.common.collect.Table;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface INodeEdgeConnector extends Serializable {

    INodeConnectorItem getNodeConnection(IOptimizationElement from, IOptimizationElement too, IResource using);

    INodeConnectorItem getNodeConnection(IOptimizationElement from, IOptimizationElement too, ILogicEntityRoute route);

    List<INodeConnectorItem> getNodeConnections();

    /**
     * In the abstract implementation this replaces the whole table. Earlier row and column views
     * keep the old one.
     */
    void setNodeConnections(Table<String, String, INodeConnectorItem> table);

    void putNodeConnections(List<INodeConnectorItem> connections);

    void putNodeConnection(INodeConnectorItem connection);

    void putNodeConnectionIfNotExisting(INodeConnectorItem connection);

    @Deprecated
    void putNodeConnection(String from, String too, INodeConnectorItem connection);

    @Deprecated
    void putNodeConnectionIfNotExisting(String from, String too, INodeConnectorItem connection);

    /**
     * Keys are location ids. The abstract implementation returns null when the pair is absent.
     */
    INodeConnectorItem getNodeConnection(String from, String too);

    Set<String> cleanUp(List<IOptimizationElement> elementsToDelete, List<String> hardLockedLocations);

    boolean removeConnection(IOptimizationElement elem);

    boolean removeConnection(IOptimizationElement element, Optional<Set<String>> keyPartSetToIgnore);

    void setBackupElementConnector(IBackupElementConnector backUpConnector);

    IBackupElementConnector getBackupElementConnector();

    void setExternalConnectionProvider(IExternalConnectionProvider externalConnectionProvider);

    Optional<IExternalConnectionProvider> getExternalConnectionProvider();

    void attachSeparatedTestConnectionProvider(ISeparatedTestConnectionProvider consumableProvider);

    Optional<ISeparatedTestConnectionProvider> getSeparatedTestConnectionProvider();

    void dropSeparatedTestConnectionProvider();

    void removeConnectionFromElements(IOptimizationElement elem);

    void putNodeConnectionsIfNotExisting(List<INodeConnectorItem> connections);

    void refactorNodeConnectorConnection(IOptimizationElement beforeShift, IOptimizationElement afterShift, boolean applyNewFrom);

    /**
     * The abstract implementation checks only target ids, so an id used only as a source gives
     * false.
     */
    boolean hasConnectionToOrFrom(String locationId);

    void setZoneManager(IZoneManager zoneManager);

    IZoneManager getZoneManager();
    
    /**
     * In the abstract implementation this is a live map from source location id to each item
     * ending at itemId.
     */
    Map<String, INodeConnectorItem> getNodeConnectorCol(String itemId);
    
    /**
     * In the abstract implementation this is a live map from target location id to each item
     * starting at itemId.
     */
    Map<String, INodeConnectorItem> getNodeConnectorRow(String itemId);

}

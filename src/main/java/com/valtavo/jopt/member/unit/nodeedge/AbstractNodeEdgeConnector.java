/*
 * Stores connections between locations in a table keyed by from location id (row) and to location
 * id (column), and holds the helpers a connector needs: a backup connector and zone manager that
 * are always present, plus an optional external provider and an optional separated test provider.
 * Connections come in through the put methods, which take both keys from each item's from and to
 * elements. They go out through direct lookups, row and column views, or a copied list. The
 * single-item puts and the lookup, check and list reads lock on the instance, so they exclude one
 * another.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.unit.nodeedge.backupconnector.DefaultFlatEarthAverageSpeedBackupElementConnector;
import com.valtavo.jopt.member.unit.nodeedge.backupconnector.IBackupElementConnector;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IExternalConnectionProvider;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.separatedprovider.ISeparatedTestConnectionProvider;
import com.valtavo.jopt.member.unit.zonemanager.IZoneManager;
import com.valtavo.jopt.member.unit.zonemanager.ZoneManager;
import com.google.common.collect.Table;
import com.google.common.collect.TreeBasedTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The interface's element- and route-based lookups, cleanup, removal and refactoring methods are
 * not implemented here, so every concrete subclass must supply them on top of the shared table.
 */
public abstract class AbstractNodeEdgeConnector implements INodeEdgeConnector, Serializable {

    private static final long serialVersionUID = -6261206588593844628L;

    // Attributes
    private Table<String, String, INodeConnectorItem> myTalbe;
    /**
     * Never null once construction ends, because the constructor supplies a default and the setter
     * rejects null.
     */
    private IBackupElementConnector backUpConnector;
    /**
     * May stay null when no provider is given; callers see it only through an Optional.
     */
    private IExternalConnectionProvider externalConnectionProvider;
    /**
     * Null until a provider is attached, and reset to null by dropSeparatedTestConnectionProvider.
     */
    private ISeparatedTestConnectionProvider separetedTestConnectionProvider;
    private IZoneManager zoneManager;

    // Constructors
    protected AbstractNodeEdgeConnector() {
        /*
         * Initialize with "default" backup elementConnector (naive "aerial distance" based approach)
         */
        this(null, null, null);
    }

    /**
     * Passes nulls for the rest, so this instance gets a new ZoneManager and no external provider.
     */
    protected AbstractNodeEdgeConnector(IBackupElementConnector backUpConnector) {
        this(backUpConnector, null, null);
    }

    /**
     * The null backup connector and zone manager are replaced by the defaults in the full
     * constructor.
     */
    protected AbstractNodeEdgeConnector(IExternalConnectionProvider externalConnectionProvider) {
        this(null, externalConnectionProvider, null);
    }


    /**
     * Each null argument is swapped for a default or skipped before any setter is called, because
     * the backup connector and zone manager setters, like the external provider setter, throw on
     * null. Only the external provider has no default.
     */
    protected AbstractNodeEdgeConnector(IBackupElementConnector backUpConnector, IExternalConnectionProvider externalConnectionProvider, IZoneManager zoneManager) {
        if (backUpConnector == null) {
            // Default "fall-back" backup-connector
            this.setBackupElementConnector(new DefaultFlatEarthAverageSpeedBackupElementConnector(true));
        } else {
            this.setBackupElementConnector(backUpConnector);
        }

        if (zoneManager != null) {
            this.setZoneManager(zoneManager);
        } else {
            this.setZoneManager(new ZoneManager());
        }

        // Keys are kept in natural String order, which fixes the order of rows, columns and
        // values.
        this.myTalbe = TreeBasedTable.create();

        if (externalConnectionProvider != null) {
            this.setExternalConnectionProvider(externalConnectionProvider);
        }
    }


    // Getter and setter
    protected Table<String, String, INodeConnectorItem> getNodeConnectorTable() {
        // Returns the live table, not a copy, and this accessor takes no lock, so subclass changes
        // through it are not synchronized with the locked methods.
        return this.myTalbe;
    }

    @Override
    public Map<String, INodeConnectorItem> getNodeConnectorCol(String itemId) {
        // Live view mapping each from location id to the item that ends at itemId. It is empty
        // when nothing ends there.
        return this.myTalbe.column(itemId);
    }
    
    @Override
    public Map<String, INodeConnectorItem> getNodeConnectorRow(String itemId) {
        // Live view mapping each to location id to the item that starts at itemId.
        return this.myTalbe.row(itemId);
    }
    
    @Override
    public synchronized void setNodeConnections(Table<String, String, INodeConnectorItem> table) {
        // Replaces the table reference outright. Views obtained earlier keep pointing at the old
        // table. Items in the new table are not registered on their from elements, unlike
        // putNodeConnection.
        this.myTalbe = table;
    }

    @Override
    public void setBackupElementConnector(IBackupElementConnector backUpConnector) {
        // Rejects null with IllegalStateException, so the field is never cleared after
        // construction.
        if (backUpConnector == null) {
            throw new IllegalStateException("BackupConnector cannot be null");
        }

        this.backUpConnector = backUpConnector;
    }


    @Override
    public IBackupElementConnector getBackupElementConnector() {
        return this.backUpConnector;
    }

    
    
    
    @Override
    public void setZoneManager(IZoneManager zoneManager) {
        if (zoneManager == null) {
            throw new IllegalStateException("ZoneManager cannot be null");
        }

        this.zoneManager = zoneManager;
    }

    @Override
    public IZoneManager getZoneManager() {
        return this.zoneManager;
    }

    
    

    @Override
    public void setExternalConnectionProvider(IExternalConnectionProvider externalConnectionProvider) {
        if (externalConnectionProvider == null) {
            throw new IllegalStateException("ExternalConnectionProvider cannot be null");
        }

        this.externalConnectionProvider = externalConnectionProvider;
    }


    @Override
    public Optional<IExternalConnectionProvider> getExternalConnectionProvider() {
        // Empty when no provider was passed to a constructor or set later.
        return Optional.ofNullable(this.externalConnectionProvider);
    }


    @Override
    public void attachSeparatedTestConnectionProvider(ISeparatedTestConnectionProvider consumableProvider) {
        // Takes null without complaint, and that has the same effect as
        // dropSeparatedTestConnectionProvider.
        this.separetedTestConnectionProvider = consumableProvider;
    }

    @Override
    public Optional<ISeparatedTestConnectionProvider> getSeparatedTestConnectionProvider() {
        return Optional.ofNullable(this.separetedTestConnectionProvider);
    }

    @Override
    public void dropSeparatedTestConnectionProvider() {
        this.separetedTestConnectionProvider = null;
    }


    // Methods
    @Override
    public synchronized INodeConnectorItem getNodeConnection(String from, String too) {
        // Returns null when no item is stored for that from/to pair.
        return this.myTalbe.get(from, too);
    }


    /**
     * Only column keys, that is targets, are checked. With just A→B stored, B gives true and A
     * gives false.
     */
    @Override
    public synchronized boolean hasConnectionToOrFrom(String elementId) {
        /*
         * If the elementId can be found in the columnKeySet then it is a target
         */
        return this.myTalbe.columnKeySet().contains(elementId);
    }


    @Override
    public synchronized List<INodeConnectorItem> getNodeConnections() {
        // A copy, so later puts do not change it. Order follows rows, then columns: A→B, A→C, B→A.
        return new ArrayList<INodeConnectorItem>(this.myTalbe.values());
    }


    @Override
    public void putNodeConnections(List<INodeConnectorItem> connections) {
        // Each item takes the lock separately, so other threads may act between items. A null list
        // throws.
        for (INodeConnectorItem connection : connections) {
            this.putNodeConnection(connection);
        }
    }


    @Override
    public synchronized void putNodeConnection(INodeConnectorItem connection) {
        // Keys are location ids, not elements. Two elements at location L1, each connected to L2,
        // share one cell, and the later put replaces the earlier.
        String fromLocationId = connection.getFromOptimizationElement().getLocationId();
        String toLocationId = connection.getToOptimizationElement().getLocationId();

        // The item is recorded on its from element as well as in the table. Both records happen
        // under the lock.
        connection.getFromOptimizationElement().putNodeConnectionFromElement(connection);
        
        
        this.myTalbe.put(fromLocationId, toLocationId, connection);
    }


    @Override
    public void putNodeConnectionsIfNotExisting(List<INodeConnectorItem> connections) {
        for (INodeConnectorItem connection : connections) {
            this.putNodeConnectionIfNotExisting(connection);
        }
    }


    @Override
    public synchronized void putNodeConnectionIfNotExisting(INodeConnectorItem connection) {
        String fromLocationId = connection.getFromOptimizationElement().getLocationId();
        String toLocationId = connection.getToOptimizationElement().getLocationId();

        // The check and the put run under the same monitor, because the lookup's lock is
        // reentrant. An existing item is kept, and a new one is not registered on its from
        // element.
        if (this.getNodeConnection(fromLocationId, toLocationId) == null) {
            this.myTalbe.put(fromLocationId, toLocationId, connection);
        }
    }


    @Deprecated
    @Override
    public synchronized void putNodeConnection(String from, String too, INodeConnectorItem connection) {
        // Uses the given keys as they are. They need not match the elements' location ids, and the
        // element is not registered.
        this.myTalbe.put(from, too, connection);
    }


    @Deprecated
    @Override
    public synchronized void putNodeConnectionIfNotExisting(String from, String too, INodeConnectorItem connection) {
        // Stores the item only when the pair has no item yet, going through the string-keyed
        // putNodeConnection.
        if (this.getNodeConnection(from, too) == null) {
            this.putNodeConnection(from, too, connection);
        }
    }

}

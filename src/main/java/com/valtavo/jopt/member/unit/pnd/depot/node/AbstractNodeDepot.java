/*
 * Keeps a node's loads, indexed by id through AbstractItemDepot, and maintains three summary flags
 * over them: whether any load has a nonzero value, whether any is flexible and whether any is
 * timed. Adding a load only ever raises flags. A removal rescans every load, and a replacement
 * rescans the flexible and timed flags at once but marks the zero-load flag dirty for a lazy
 * rescan in isZeroLoad. setItems resets all flags before reloading, and copies start from the
 * subclass's createEmptyCopy and are then filled through setItems or add.
 */
package com.valtavo.jopt.member.unit.pnd.depot.node;

import com.valtavo.jopt.member.unit.pnd.depot.AbstractItemDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractNodeDepot extends AbstractItemDepot<ILoad> implements INodeDepot {

    /**
     * An empty depot counts as zero load, and the dirty flag postpones rescanning that value until
     * isZeroLoad is called.
     */
    private boolean hasFlexibleLoads = false;
    private boolean hasTimedLoads = false;
    private boolean isZeroLoad = true;
    private boolean isZeroLoadDirty = false;


    protected AbstractNodeDepot(String depotId) {
        super(depotId);
    }

    /**
     * Called by loadItemsDirect before items are reloaded, so flags from the previous contents do
     * not survive setItems.
     */
    @Override
    protected void resetDerivedState() {
        isZeroLoad = true;
        isZeroLoadDirty = false;
        hasFlexibleLoads = false;
        hasTimedLoads = false;
    }

    /**
     * Flags are only set here, never cleared, which is enough because the depot was emptied just
     * before.
     */
    @Override
    public void postAddOnCopy(ILoad load) {
        if (load.getLoadValue() != 0.0) {
            isZeroLoad = false;
        }
        if (load.isFlexible() && !hasFlexibleLoads) {
            hasFlexibleLoads = true;
        }
        if (load.isTimed() && !hasTimedLoads) {
            hasTimedLoads = true;
        }
    }

    /**
     * When add merges a duplicate id, this receives the incoming load rather than the merged one,
     * so the flags follow the incoming load's value and kinds.
     */
    @Override
    public void postAdd(ILoad load) {
        if (load.getLoadValue() != 0.0) {
            isZeroLoad = false;
        }
        if (load.isFlexible() && !hasFlexibleLoads) {
            hasFlexibleLoads = true;
        }
        if (load.isTimed() && !hasTimedLoads) {
            hasTimedLoads = true;
        }
    }

    /**
     * Removal can clear any flag, so all three are recomputed from the loads that remain.
     */
    @Override
    public boolean remove(ILoad load) {
        boolean removed = super.remove(load);
        if (removed) {
            recalcDerivedState();
        }
        return removed;
    }

    /**
     * The flexible and timed flags are rescanned now, while the zero-load scan waits for the next
     * isZeroLoad call.
     */
    @Override
    public boolean replace(ILoad oldLoad, ILoad newLoad) {
        boolean replaced = super.replace(oldLoad, newLoad);
        if (replaced) {
            recalcFlexAndTimedFlags();
            isZeroLoadDirty = true;
        }
        return replaced;
    }

    @Override
    public boolean hasFlexLoad() {
        return hasFlexibleLoads;
    }

    /**
     * Overrides the derived flag directly; the next removal, replacement or setItems recomputes it
     * from the loads.
     */
    @Override
    public void setHasFlexLoad(boolean hasFlexLoad) {
        this.hasFlexibleLoads = hasFlexLoad;
    }

    @Override
    public boolean hasTimedLoad() {
        return hasTimedLoads;
    }

    @Override
    public void setHasTimedLoads(boolean hasTimedLoads) {
        this.hasTimedLoads = hasTimedLoads;
    }

    @Override
    public boolean isZeroLoad() {
        // Example: replacing the only nonzero load with a zero-valued one sets the dirty flag, and
        // this scan then returns true.
        if (isZeroLoadDirty) {
            isZeroLoad = true;
            for (ILoad load : getItems()) {
                if (load.getLoadValue() != 0.0) {
                    isZeroLoad = false;
                    break;
                }
            }
            isZeroLoadDirty = false;
        }
        return isZeroLoad;
    }

    /**
     * Actual logic to decide what should be the merged entry. The caller
     * will decide what to do based on result.
     */
    @Override
    public Optional<ILoad> mergeItem(ILoad item1, ILoad item2) {
        if (item1 == null || item2 == null) {
            return Optional.empty();
        }

        // AbstractItemDepot.add only passes loads with equal ids, so this check matters for other
        // callers; an empty result makes add return false and leave the depot unchanged.
        if (!item1.getId().equals(item2.getId())) {
            return Optional.empty();
        }

        return item1.merge(item2);
    }


    @Override
    public INodeDepot createWith(List<ILoad> items) {
        INodeDepot newDepot = this.createEmptyCopy();
        newDepot.add(items);
        return newDepot;
    }

    @Override
    public void invokeSearchArray(String[] newIdArray) {

        // Each load gets the position of its id in newIdArray, or -1 when absent; the loads are
        // changed in place, so any depot sharing them sees the new index too.
        this.getItems().stream().forEach(e -> {
            e.setSearchIndex(ArrayUtils.indexOf(newIdArray, e.getId()));
        });
    }
    @Override
    public INodeDepot partialCopy() {
        INodeDepot ret = this.createEmptyCopy();
        ret.setItems(new ArrayList<>(getItems()));
        return ret;
    }

    @Override
    public INodeDepot copy() {
        INodeDepot ret = this.createEmptyCopy();
        ret.setItems(new ArrayList<>(getItems().stream().map(e -> e.copy()).toList()));
        return ret;
    }

    @Override
    public Optional<ILoad> replaceWithCopy(String loadId) {
        // A linear scan over the list, rather than the id index, lets duplicate ids be detected,
        // and those raise IllegalStateException.
        List<ILoad> foundList = getItems().stream().filter(e -> e.getId().equals(loadId)).collect(Collectors.toList());
        if(foundList.isEmpty()) {
            return Optional.empty();
        }
        if(foundList.size() > 1) {
            throw new IllegalStateException("Found duplicate load id");
        }
        ILoad oldLoad = foundList.get(0);
        ILoad newLoad = oldLoad.copy();
        // replace swaps the list position and the index entry and refreshes the flags.
        this.replace(oldLoad, newLoad);
        return Optional.of(newLoad);
    }

    private void recalcDerivedState() {
        isZeroLoad = true;
        isZeroLoadDirty = false;
        hasFlexibleLoads = false;
        hasTimedLoads = false;

        for (ILoad load : getItems()) {
            if (load.getLoadValue() != 0.0) {
                isZeroLoad = false;
            }
            if (load.isFlexible()) {
                hasFlexibleLoads = true;
            }
            if (load.isTimed()) {
                hasTimedLoads = true;
            }
        }
    }

    /**
     * Stops scanning as soon as both flags are true.
     */
    private void recalcFlexAndTimedFlags() {
        hasFlexibleLoads = false;
        hasTimedLoads = false;

        for (ILoad load : getItems()) {
            if (load.isFlexible()) {
                hasFlexibleLoads = true;
            }
            if (load.isTimed()) {
                hasTimedLoads = true;
            }
            if (hasFlexibleLoads && hasTimedLoads) {
                break;
            }
        }
    }
}

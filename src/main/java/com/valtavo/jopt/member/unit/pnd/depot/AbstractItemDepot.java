package com.valtavo.jopt.member.unit.pnd.depot;

import com.valtavo.jopt.member.unit.pnd.IPNDItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Keeps items in insertion order in a list, with a map from id to item for lookups. Both must stay
 * in step; each id is expected at most once.
 */
public abstract class AbstractItemDepot<T extends IPNDItem> {

    private String depotId;
    private final List<T> items = new ArrayList<>();
    private final Map<String, T> itemIndex = new HashMap<>();

    public AbstractItemDepot(String depotId) {
        this.depotId = depotId;
    }

    @JsonProperty("depotId")
    public String getDepotId() {
        return depotId;
    }

    private T getItem(String id) {
        return itemIndex.get(id);
    }

    protected void resetDerivedState() {
        // Default no-op
    }

    /**
     * Replaces all content without merging and without calling postAdd; postAddOnCopy runs per
     * item instead. Derived state is reset before items are added again, so flags from old items
     * do not remain. Duplicate ids keep list entries, but the map holds the last one.
     */
    protected void loadItemsDirect(List<T> loadedItems) {
        int targetSize = loadedItems.size();

        items.clear();
        itemIndex.clear();
        resetDerivedState();

        if (items instanceof ArrayList) {
            ((ArrayList<T>) items).ensureCapacity(targetSize);
        }

        for (int i = 0; i < targetSize; i++) {
            T item = loadedItems.get(i);

            items.add(item);
            itemIndex.put(item.getId(), item);

            postAddOnCopy(item);
        }
    }

    protected void postAddOnCopy(T item) {
        // Default no-op
    }

    public void setItems(List<T> items) {
        loadItemsDirect(items);
    }

    public List<T> getItems() {
        // Returns the live list; changes made through it bypass the id map.
        return items;
    }

    /**
     * A new id is appended. An existing id is merged with the stored item, and the merge result
     * takes its position. Returns false for null or when the merge yields nothing, leaving the
     * depot unchanged.
     */
    public boolean add(T item) {
        if (item == null) {
            return false;
        }

        String id = item.getId();
        T existing = itemIndex.get(id);

        if (existing == null) {
            items.add(item);
            itemIndex.put(id, item);
            postAdd(item);
            return true;
        }

        Optional<T> mergedItem = mergeItem(item, existing);
        if (mergedItem.isPresent()) {
            T merged = mergedItem.get();
            // The merged entry takes the place of the existing one
            int index = items.indexOf(existing);
            if (index >= 0) {
                items.set(index, merged);
            } else {
                items.add(merged);
            }
            itemIndex.put(id, merged);
            // Only the added item is new in the depot; the existing one was counted when it came.
            postAdd(item);
            return true;
        }

        return false;
    }

    /**
     * Actual logic to decide what should be the merged entry. The caller
     * will decide what to do based on result.
     */
     public abstract Optional<T> mergeItem(T item1, T item2);

    /**
     * Method that is executed after the item is being added to the depot.
     * Usually this method will perform all updates that could depend upon the
     * new item being added, such as deriving other attribute values.
     */
    public abstract void postAdd(T item);

    public void add(List<T> items) {
        items.forEach(this::add);
    }

    public boolean remove(T item) {
        if (item == null) {
            return false;
        }

        // Removal uses the list's equals, and then drops the map entry by id.
        boolean removed = items.remove(item);
        if (removed) {
            itemIndex.remove(item.getId());
        }
        return removed;
    }

    public boolean replace(T oldItem, T newItem) {
        if (oldItem == null || newItem == null) {
            return false;
        }
        // The same instance counts as no replacement and returns false.
        if (oldItem == newItem) {
            return false;
        }

        int index = items.indexOf(oldItem);
        if (index < 0) {
            return false;
        }

        items.set(index, newItem);
        // The old id is removed before the new one is put, so a replacement with the same id keeps
        // its map entry.
        itemIndex.remove(oldItem.getId());
        itemIndex.put(newItem.getId(), newItem);
        return true;
    }

    public Optional<T> get(String id) {
        return Optional.ofNullable(getItem(id));
    }
}

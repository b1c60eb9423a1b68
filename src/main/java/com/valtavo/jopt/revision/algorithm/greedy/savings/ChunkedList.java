/*
 * Splits a list into consecutive fixed-size chunks that are exposed as the elements of a read-only
 * list view. size() gives the chunk count, and each get or getChunk call copies its slice of the
 * items.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ChunkedList<T> extends AbstractList {

    private final List<T> items;
    private final int chunkSize;

    public ChunkedList(List<T> items, int chunkSize) {
        // The constructor copies the items, so later changes to the caller's list do not affect
        // the chunks.
        this.items = new ArrayList<>(items);
        this.chunkSize = chunkSize;
    }

    public static <T> ChunkedList<T> of(List<T> items, int chunkSize) {
        return new ChunkedList<>(items, chunkSize);
    }

    public List<T> getChunk(int chunkIndex) {
        int minRange = chunkIndex * chunkSize;
        // The last chunk is cut at the item count. For example, 10 items with chunkSize 3 give
        // chunk 3 as the items 9..10.
        int maxRange = Math.min(minRange + chunkSize, items.size());
        if(minRange > maxRange) throw new IndexOutOfBoundsException("Index " + chunkIndex +
                " is out of the list range <0," + (size() - 1) + ">");
        return new ArrayList<>(items.subList(minRange, maxRange));
    }

    public List<List<T>> getChunks() {
        int size = size();
        List<List<T>> chunks = new ArrayList<>();
        for(int i = 0; i < size; i++) {
            chunks.add(getChunk(i));
        }
        return chunks;
    }

    @Override
    public int size() {
        // The chunk count rounds up, so a partial last chunk still counts. For example, ceil(10 /
        // 3) = 4.
        return (int) Math.ceil((double) items.size() / chunkSize);
    }

    @Override
    public Object get(int i) {
        return getChunk(i);
    }
}

/*
 * Caches string pairs and drops the least recently accessed one once a put exceeds cacheSize.
 */
package io.mitenix.gepetoclient;

import java.util.*;

class LRUCache extends LinkedHashMap<String, String> {

    private final int cacheSize;

    LRUCache(int cacheSize) {
        super(16, 0.75f, true);
        this.cacheSize = cacheSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, String> eldest) { return size() > cacheSize; }
}

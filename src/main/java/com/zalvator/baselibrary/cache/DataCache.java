package com.zalvator.baselibrary.cache;

import com.zalvator.baselibrary.util.CacheStore;

/** Read access to the beans in {@link CacheStore}. */
public class DataCache {

    private static final DataCache INSTANCE = new DataCache();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return CacheStore.getInstance().get(type);
    }
}

// Stand-in for the Tencent VOD player: its cache settings (kept; the stand-in caches nothing).
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}

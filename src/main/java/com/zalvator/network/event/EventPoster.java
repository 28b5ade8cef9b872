package com.zalvator.network.event;

import com.zalvator.network.BaseApiManager;
import com.zalvator.network.config.NetworkConfig;

/**
 * Hands a NetworkConfig to the network layer, which is rebuilt with it: the services created
 * afterwards send that config's identity and tokens. init, post and a do the same.
 */
public class EventPoster {

    public static void init(NetworkConfig config) {
        BaseApiManager.init(config);
    }

    public static void post(NetworkConfig config) {
        BaseApiManager.init(config);
    }
}

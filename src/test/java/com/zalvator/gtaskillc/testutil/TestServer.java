package com.zalvator.gtaskillc.testutil;

import com.zalvator.network.BaseApiManager;

import java.io.IOException;
import java.io.UncheckedIOException;

import server.StandInServer;

/**
 * The stand-in server (stubs/server) in-process on a free loopback port. Call start() in each
 * test's @Before: it starts the server once, points the app's base-URL setting at it and resets
 * its store to the seed data (no tokens issued).
 */
public final class TestServer {

    private static StandInServer server;

    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        server.store().reset();
        System.setProperty(BaseApiManager.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    private TestServer() {
    }
}

package com.hosts;

import app.assets.MmkvStore;

/** Resolves a named server host: a host saved under its name wins over the built-in one. */
public final class HostResolver {
    private HostResolver() {
    }

    public static String resolve(String name, String defaultHost) {
        return MmkvStore.getString2(name, defaultHost);
    }
}

package com.lorvidex.common.configuration;

/**
 * A source of configuration values, read by key.
 */
public interface ConfiguratorReader {

    String readString(String key);

    int readInteger(String key);

    String[] readStringArray(String key);

    boolean readBoolean(String key, boolean defaultValue);
}

package com.lorvidex.common.config;

/**
 * A missing key and a stored "" or 0 return the same result and cannot be told apart.
 */
public interface ConfigSource {
    /**
     * Get a string value from this config source
     * @param key The configuration string key
     * @return A config string value or an empty string is the key does not exist in this source
     */
    String getString(String key);

    /**
     * Get an integer value from this config source
     * @param key The configuration string key
     * @return A config int value or 0 is the key does not exist in this source
     */
    int getInt(String key);
}

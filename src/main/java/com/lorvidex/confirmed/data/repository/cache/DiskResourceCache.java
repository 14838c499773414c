/*
 * Every lookup goes through two tiers: get tries the in-memory map first, and only then reads,
 * decrypts and parses the key's file, caching the result in memory. put updates memory, serializes
 * the entry as a JSON object with value, storedAt and maxAge fields, encrypts it, writes the file
 * and then trims the folder. Each public method is synchronized on the instance, so memory and
 * files change together. The constructor creates the folder and wipes stale files, so it must
 * succeed before the cache is used.
 */
package com.lorvidex.confirmed.data.repository.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvidex.confirmed.data.GsonDateAdapter;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.utils.security.FileNameAliases;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKey;

/**
 * A ResourceCache kept in files under one folder, each entry encrypted with the given key and
 * named by the SHA-256 of its key; the most recently used entries are also held in memory. When
 * the folder grows past maxSize bytes the oldest files go first. A new appVersion empties it.
 */
public class DiskResourceCache implements ResourceCache {

    /**
     * Cap on the in-memory map; adding a 65th distinct key evicts the least recently used one.
     */
    private static final int MEMORY_ENTRIES = 64;

    private final File directory;
    private final long maxSize;
    private final SecretKey secretKey;
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateAdapter()).create();
    /**
     * Access order (true) moves a key to the end on every get and put, so removeEldestEntry drops
     * the least recently used entry, not the first one inserted.
     */
    private final Map<String, CacheEntry<?>> memory = new LinkedHashMap<String, CacheEntry<?>>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, CacheEntry<?>> eldest) {
            return size() > MEMORY_ENTRIES;
        }
    };

    public DiskResourceCache(File directory, int appVersion, long maxSize, SecretKey secretKey) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        this.secretKey = secretKey;
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, "version");
        String version = String.valueOf(appVersion);
        // A missing version file or a different number, for example a stored 41 with appVersion
        // 42, deletes every file and then records the new number.
        if (!versionFile.exists() || !version.equals(new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8))) {
            clearFiles();
            Files.write(versionFile.toPath(), version.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> CacheEntry<T> get(String key, Type type) {
        CacheEntry<?> entry = memory.get(key);
        if (entry != null || type == null) {
            // A read hands out a copy marked as not from the network, so the caller may mark it.
            return entry == null ? null
                    : new CacheEntry<>((T) entry.getValue(), entry.getStoredAt(), entry.getMaxAge(), false);
        }
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try {
            String json = FileNameAliases.decrypt(secretKey, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            T value = gson.fromJson(object.get("value"), type);
            CacheEntry<T> result = new CacheEntry<>(value, object.get("storedAt").getAsLong(),
                    object.get("maxAge").getAsLong(), false);
            // The parsed entry goes into memory so later reads skip decryption, while the caller
            // gets a separate entry object that shares the same value.
            memory.put(key, result);
            return new CacheEntry<>(value, result.getStoredAt(), result.getMaxAge(), false);
        } catch (Exception e) {
            // An unreadable file (other key, other format) counts as missing.
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, CacheEntry<?> entry) {
        memory.put(key, entry);
        String json;
        try {
            JsonObject object = new JsonObject();
            JsonElement value = gson.toJsonTree(entry.getValue());
            object.add("value", value);
            object.addProperty("storedAt", entry.getStoredAt());
            object.addProperty("maxAge", entry.getMaxAge());
            json = gson.toJson(object);
        } catch (RuntimeException | StackOverflowError e) {
            // A value Gson cannot write (one holding platform objects) stays in memory only.
            fileFor(key).delete();
            return;
        }
        try {
            Files.write(fileFor(key).toPath(), FileNameAliases.encrypt(secretKey, json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Wrapped in an unchecked exception because ResourceCache.put declares none; the
            // memory entry has already been replaced by this point.
            throw new IllegalStateException("cannot write cache entry " + key, e);
        }
        trim();
    }

    @Override
    public synchronized void remove(String key) {
        memory.remove(key);
        fileFor(key).delete();
    }

    @Override
    public synchronized void clear() {
        memory.clear();
        clearFiles();
    }

    private File fileFor(String key) {
        return new File(directory, FileNameAliases.sha256Hex(key));
    }

    /**
     * Deletes every file in the folder, the version file included; only the constructor writes
     * that file again.
     */
    private void clearFiles() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Deletes files oldest lastModified first until their total size is at most maxSize. With
     * maxSize 100 and files of 40, 50 and 30 bytes in that age order, the total of 120 drops to 80
     * after the first file is deleted, and the loop stops. The file just written is the newest, so
     * it goes last, but a file larger than maxSize on its own is deleted too and then lives only
     * in memory.
     */
    private void trim() {
        File[] files = directory.listFiles(f -> !f.getName().equals("version"));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}

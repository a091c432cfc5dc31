package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The SDK's media disk cache: each url's file is named by CacheFileNamer in the disk cache
 * directory, fetched whole through HttpDataSource, and the oldest files go first once more than
 * the options' maxEntries are kept.
 */
public final class AdCacheLoader {
    public static final int MAX_ENTRIES = 100;
    @Nullable
    public static volatile AdCacheLoader instance;
    public final File directory;
    public final CacheOptions options;
    public final CacheFileNamer namer = new CacheFileNamer();

    public AdCacheLoader(File directory, CacheOptions options) {
        this.directory = directory;
        this.options = options;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AdCacheLoader(CacheDirectories.getDiskCacheDir(context),
                    new CacheOptionsBuilder().setMaxEntries(MAX_ENTRIES).setPersistent(true).build());
        }
    }

    @Nullable
    public static AdCacheLoader getInstance() {
        return instance;
    }

    // The cached file of the url, or null when it isn't cached.
    @Nullable
    public final synchronized File get(String url) throws IOException {
        File file = new File(this.directory, this.namer.getCacheFileName(url));
        if (!file.exists()) {
            return null;
        }
        FileUtils.touch(file);
        return file;
    }

    // The url's cached file as a Uri, or the url itself when it isn't cached (or there is no cache).
    public static Uri getUri(String url) throws IOException {
        File cached = instance == null ? null : instance.get(url);
        return cached != null ? Uri.fromFile(cached) : Uri.parse(url);
    }

    // Returns the url's cached file, fetching it first when it isn't cached.
    public final File fetch(String url) throws IOException, DataAccessException {
        File cached = get(url);
        if (cached != null) {
            return cached;
        }
        FileUtils.ensureDirectory(this.directory);
        File file = new File(this.directory, this.namer.getCacheFileName(url));
        File partial = new File(this.directory, file.getName() + ".part");
        HttpDataSource source = new HttpDataSource(url);
        source.openAt(0);
        try (FileOutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            source.close();
        }
        synchronized (this) {
            if (!partial.renameTo(file)) {
                throw new CacheException(file.toString());
            }
            trim();
        }
        return file;
    }

    private void trim() {
        List<File> files = FileUtils.listFilesSorted(this.directory);
        for (int i = 0; i < files.size() - this.options.getMaxEntries(); i++) {
            files.get(i).delete();
        }
    }
}

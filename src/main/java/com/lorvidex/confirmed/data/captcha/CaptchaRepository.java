/*
 * Stores captcha images as files in a private app directory and serves them decoded as bitmaps.
 * loadCaptcha tries the file on disk first, downloads it when absent, then decodes with a password
 * registered earlier through savePassword. Separately, every EventBatch posted on the EventBus
 * triggers a background pass over all joined events that downloads captchas not yet on disk. The
 * loading and pending flags keep one pass running at a time, and any batches arriving mid-pass
 * cause one more pass afterwards. Downloads are written under a temp name and renamed, so a file
 * under the final name counts as complete.
 */
package com.lorvidex.confirmed.data.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.lorvidex.confirmed.data.events2.EventBatch;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.utils.security.FileNameAliases;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import si.garratia.inuit.android.io.FileUtils;

/**
 * Captcha downloader and storage
 */
public class CaptchaRepository {
    /**
     * Package-private so CaptchaDownloadSource can issue the request itself.
     */
    final RestApi restApi;

    private final Context context;
    private final JoinedEventsDao eventRepository;
    private final KeyValueStore preferences;
    private KeyValueStore config;

    /**
     * Passwords keyed by captcha id, held only in memory; every access locks the map itself.
     */
    private final HashMap<String, String> savedPasswords = new HashMap<>();

    /**
     * Set while a prefetch pass runs; pending records that another batch arrived during it.
     */
    private boolean loading;
    private boolean pending;

    CaptchaRepository(Context context, RestApi restApi, JoinedEventsDao eventRepository,
                      KeyValueStore preferences, KeyValueStore config) {
        this.context = context;
        this.restApi = restApi;
        this.eventRepository = eventRepository;
        this.preferences = preferences;
        this.config = config;

        // The instance receives EventBatch posts from the moment it is built.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * getCaptchaDir resolves, and if needed creates, the directory before deletion; its key stays
     * in preferences, so later calls recreate the same directory name.
     */
    public void clear() {
        // Delete all captcha files
        FileUtils.deleteRecursively(new File(getCaptchaDir()));
    }

    /**
     * Save the password for the captcha image
     *
     * @param id       Captcha id
     * @param password Password used to decode the captcha
     */
    public void savePassword(String id, String password) {
        synchronized (savedPasswords) {
            savedPasswords.put(id, password);
        }
    }

    /**
     * Load captcha for the given event.
     * Load the captcha from cache if it's previously downloaded, otherwise download the image from the server.
     *
     * @param eventId   Event ID
     * @param captchaId Captcha ID
     * @return Decoded bitmap or error
     */
    public Single<Bitmap> loadCaptcha(int eventId, String captchaId) {
        // The lookup uses the captcha id alone, so the same password serves that captcha under any
        // event.
        String password;
        synchronized (savedPasswords) {
            password = savedPasswords.get(captchaId);
        }

        // The error lists the ids that do have passwords, so a mismatched id shows up in the
        // message.
        if (password == null) {
            StringBuilder sb = new StringBuilder();
            synchronized (savedPasswords) {
                for (Map.Entry<String, String> e : savedPasswords.entrySet()) {
                    sb.append(e.getKey()).append("\n");
                }
            }

            return Single.error(new Exception("Password is not set for captcha with id "
                    + captchaId + ", savedPasswords: " + sb.toString()));
        }

        // concat subscribes to the deferred download only if the disk source completes empty, and
        // firstOrError takes the stream from whichever emits. Both sources run on the IO
        // scheduler; the decode runs on the thread that delivered the stream, and the bitmap
        // arrives on the main scheduler. A failed download reaches the caller as the Single's
        // error.
        return io.reactivex.Maybe.concat(io.reactivex.Maybe.create(CachedCaptchaSource.of(this, eventId, captchaId)),
                io.reactivex.Maybe.defer(CaptchaLoadCallable.of(this, eventId, captchaId)))
                .firstOrError()
                .subscribeOn(ExecutorSchedulers.getIoScheduler())
                .flatMap(CaptchaDecodeMapper.of(password))
                .observeOn(ExecutorSchedulers.getMainScheduler());
    }

    /**
     * Runs when a pass ends, by completion or error; if a batch arrived meanwhile, one new pass
     * starts at once. The null argument is never read by onMessageEvent.
     */
    final void resetLoading() {
        loading = false;
        if (pending) {
            pending = false;
            onMessageEvent(null);
        }
    }

    /**
     * The message content is not used; any batch only requests a pass.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(EventBatch message) {
        if (loading) {
            pending = true;
        } else {
            loading = true;

            // Flattens the current joined events, keeps those with a captcha whose file is
            // missing, and downloads them one at a time. ignoreElements drops the paths, so only
            // the terminal event matters, and both terminal events call resetLoading. An error in
            // one download stops the rest of that pass.
            eventRepository.observeAll().toObservable()
                    .flatMapIterable(ListFlattenMapper.getInstance())
                    .filter(HasCaptchaPredicate.getInstance())
                    .filter(UncachedCaptchaPredicate.of(this))
                    .concatMap(CaptchaLoadMapper.of(this))
                    .ignoreElements()
                    .subscribe(LoadingResetAction.of(this), LoadErrorConsumer.of(this));
        }
    }

    /**
     * Download captcha for the given event and store the image in a temp file.
     * If download is successful, rename the temp file with the proper captcha name
     *
     * @param eventId   Event ID
     * @param captchaId Captcha ID
     * @return Captcha file path
     */
    final Single<String> downloadCaptcha(final int eventId, final String captchaId) {
        // Each retry resubscribes to CaptchaDownloadSource, so retry(3) allows up to four
        // requests. The request runs on the computation scheduler; CaptchaSaveMapper then writes
        // the stream to disk and emits the final path.
        return Single.create(CaptchaDownloadSource.of(this, eventId, captchaId))
                .retry(3L)
                .subscribeOn(ExecutorSchedulers.getComputationScheduler())
                .flatMap(CaptchaSaveMapper.of(this, eventId, captchaId));
    }

    final CaptchaFilePaths getCaptchaFile(int eventId, String fileName) {
        // For example event 42 and captcha abc give 42_abc, replaced by the
        // FileNameAliases.sha256Hex value whenever that is non-null.
        String realFileName = eventId + "_" + fileName;

        String alias = FileNameAliases.sha256Hex(realFileName);
        if (alias != null) {
            realFileName = alias;
        }

        String captchaDir = getCaptchaDir();
        // Uri.encode escapes characters such as slash, so each name stays one path segment, and
        // the temp name differs from the final one only by its temp_ prefix.
        return new CaptchaFilePaths(captchaDir, Uri.encode("temp_" + realFileName), Uri.encode(realFileName));
    }

    private String getCaptchaDir() {
        String dirKey;
        // The directory name is a random UUID made once and persisted, so later calls resolve the
        // same directory.
        if (preferences.contains("captchaDir")) {
            dirKey = preferences.getString("captchaDir");
        } else {
            dirKey = UUID.randomUUID().toString();
            preferences.putString("captchaDir", dirKey);
        }
        // getDir creates the directory when missing; the trailing slash lets file names be
        // appended directly.
        File dir = context.getDir(dirKey, Context.MODE_PRIVATE);
        return dir + "/";
    }

    final boolean hasCaptcha(int eventId, String captchaId) {
        // Only the rename after writing gives a file this name, so its existence means a finished
        // download.
        return new File(getCaptchaFile(eventId, captchaId).getPath()).exists();
    }

    final String buildCaptchaUrl(int eventId, String captchaId) {
        String baseUrl = config.getString("com.lorvidex.confirmed.restApiBaseUrl");
        String captchaBasePath = config.getString("com.lorvidex.confirmed.captchaBasePath");
        // For example event 42 and captcha abc append 42/abc.jpg to base URL plus path; Locale.US
        // keeps the digits ASCII.
        return baseUrl + captchaBasePath + String.format(Locale.US, "%d/%s.jpg", eventId, captchaId);
    }

    /**
     * Both paths lie in one directory, so CaptchaStreamWriter's rename never moves a file
     * elsewhere.
     */
    static class CaptchaFilePaths {
        // Temporary storage path. Used during download
        private final String tempPath;

        // Permanent storage path. Used for storing the final captcha image
        private final String path;

        CaptchaFilePaths(String dir, String tempFileName, String fileName) {
            tempPath = dir + tempFileName;
            path = dir + fileName;
        }

        public String getTempPath() {
            return tempPath;
        }

        public String getPath() {
            return path;
        }
    }
}

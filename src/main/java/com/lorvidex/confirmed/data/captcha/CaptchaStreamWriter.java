/*
 * Single source that copies an input stream into a captcha's temp file, renames it to the final
 * name and emits that final path. hasCaptcha and the cached source look only at the final name.
 * Both streams are closed in every outcome.
 */
package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.utils.Reporter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import si.garratia.inuit.android.io.StreamUtils;

final class CaptchaStreamWriter implements SingleOnSubscribe {
    private final CaptchaRepository repository;
    private final int eventId;
    private final String captchaId;
    private final InputStream stream;

    private CaptchaStreamWriter(CaptchaRepository repository, int eventId, String captchaId,
                                InputStream stream) {
        this.repository = repository;
        this.eventId = eventId;
        this.captchaId = captchaId;
        this.stream = stream;
    }

    public static SingleOnSubscribe of(CaptchaRepository repository, int eventId, String captchaId,
                       InputStream stream) {
        return new CaptchaStreamWriter(repository, eventId, captchaId, stream);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        BufferedOutputStream fos = null;
        try {
            // Save to 'temporary' file first, so an interrupted download leaves no incomplete captcha file
            CaptchaRepository.CaptchaFilePaths paths = repository.getCaptchaFile(eventId, captchaId);
            fos = new BufferedOutputStream(new FileOutputStream(paths.getTempPath()));

            // Copies in 1024-byte chunks until read returns -1 at end of stream; a read of 0
            // writes nothing and loops again.
            byte[] buf = new byte[1024];
            int read;
            while ((read = this.stream.read(buf, 0, buf.length)) >= 0) {
                fos.write(buf, 0, read);
            }
            // Buffered bytes must reach the file before the rename; the stream itself is closed
            // only in finally.
            fos.flush();

            // Rename file with real file name
            if (new File(paths.getTempPath()).renameTo(new File(paths.getPath()))) {
                // Emits the final path, which FilePathToStreamMapper later opens.
                emitter.onSuccess(paths.getPath());
            } else {
                // renameTo reports failure by returning false rather than throwing; the temp file
                // stays, and the next attempt overwrites it because FileOutputStream truncates.
                emitter.onError(new Exception("File rename failed"));
            }
        } catch (IOException e) {
            // Only IOExceptions are reported here; other exceptions leave subscribe and become the
            // Single's error through Single.create.
            Reporter.reportException(e);
            emitter.onError(e);
        } finally {
            // The download stream is closed here even on success, since nothing downstream reads
            // it.
            StreamUtils.closeQuietly(stream);
            StreamUtils.closeQuietly(fos);
        }
    }
}

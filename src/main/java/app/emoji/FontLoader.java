/*
 * Reads an emoji font file from the content provider named by authority. load reads the executor
 * under lock and runs fetch on it. fetch queries for one row, picks a file id and reads that file
 * into a ByteBuffer. The buffer or any thrown error then goes to the FontLoadCallback. executor
 * must be set before load is called.
 */
package app.emoji;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** Loads the emoji font of one font provider, by the FontsContract protocol, on the executor set under lock. */
public class FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final String authority;

    public FontLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public void load(FontLoadCallback callback) {
        Executor executor;
        // Only the read of executor is locked; the fetch itself runs outside the lock.
        synchronized (this.lock) {
            executor = this.executor;
        }
        executor.execute(() -> {
            ByteBuffer font;
            try {
                font = fetch();
            } catch (Throwable throwable) {
                callback.onFailed(throwable);
                // Returning here keeps a failed load from also reporting onLoaded.
                return;
            }
            // Called outside the try, so an exception thrown by onLoaded is not turned into
            // onFailed.
            callback.onLoaded(font);
        });
    }

    private ByteBuffer fetch() throws Exception {
        ContentResolver resolver = this.context.getContentResolver();
        Uri uri = Uri.parse("content://" + this.authority);
        long fileId;
        try (Cursor row = resolver.query(uri, new String[] {"_id", "file_id", "result_code"}, "query = ?",
                new String[] {"emojicompat-emoji-font"}, null)) {
            if (row == null || !row.moveToFirst()) {
                throw new IllegalStateException("No emoji font from " + this.authority);
            }
            int result = row.getColumnIndex("result_code");
            // A missing result_code column is accepted; a non-zero code fails the load.
            if (result >= 0 && row.getInt(result) != 0) {
                throw new IllegalStateException("Emoji font result code " + row.getInt(result));
            }
            int file = row.getColumnIndex("file_id");
            // file_id is preferred; when that column is absent or null, _id is used, and
            // getColumnIndexOrThrow fails if _id is absent too.
            fileId = file >= 0 && !row.isNull(file) ? row.getLong(file) : row.getLong(row.getColumnIndexOrThrow("_id"));
        }
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(Uri.withAppendedPath(uri, "file/" + fileId), "r");
                FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return ByteBuffer.wrap(in.readAllBytes());
        }
    }
}

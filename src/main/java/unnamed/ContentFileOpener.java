package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public class ContentFileOpener {
    /**
     * Passes the call through to ContentResolver.openFileDescriptor. mode is the access mode, such
     * as "r", and the signal can cancel the open.
     */
    public static ParcelFileDescriptor openFile(ContentResolver contentResolver, Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
        return contentResolver.openFileDescriptor(uri, mode, cancellationSignal);
    }
}

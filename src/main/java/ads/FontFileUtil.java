/*
 * Turns font data into read-only memory-mapped ByteBuffers. A raw resource is first copied into a
 * uniquely named cache file, then mapped, and the file is deleted afterwards. A content Uri is
 * mapped straight from its file descriptor. An IOException is turned into a null or false return
 * instead of being thrown.
 */
package ads;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Helpers for copying and memory-mapping font files. */
public final class FontFileUtil {

  /** Creates a new empty file in the cache directory, or returns null if none could be created. */
  public static File createTempFile(Context context) {
    // Names embed the process and thread ids. With pid 1234 and tid 5, the candidates run from
    // .font1234-5-0 to .font1234-5-99, and null comes back only after all 100 attempts fail.
    String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
    for (int i = 0; i < 100; ++i) {
      File file = new File(context.getCacheDir(), prefix + i);
      try {
        boolean created = file.createNewFile();
        // createNewFile returns false when the name already exists, so a leftover file is skipped
        // rather than reused.
        if (created) {
          return file;
        }
      } catch (IOException e) {
        // Failed to create the file, try next.
      }
    }
    return null;
  }

  private static ByteBuffer mapFile(File file) {
    try (FileInputStream inputStream = new FileInputStream(file)) {
      FileChannel channel = inputStream.getChannel();
      long size = channel.size();
      // The whole file is mapped. The mapping stays valid after try-with-resources closes the
      // stream and its channel.
      return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
    } catch (IOException e) {
      return null;
    }
  }

  public static ByteBuffer mapUri(Context context, Uri uri) {
    ContentResolver resolver = context.getContentResolver();
    try (ParcelFileDescriptor file = resolver.openFileDescriptor(uri, "r", null)) {
      // A null descriptor is treated like a read failure. The nested try-with-resources blocks
      // close both the stream and the descriptor.
      if (file == null) {
        return null;
      }
      try (FileInputStream inputStream = new FileInputStream(file.getFileDescriptor())) {
        FileChannel channel = inputStream.getChannel();
        long size = channel.size();
        return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
      } catch (IOException e) {
        return null;
      }
    } catch (IOException e) {
      return null;
    }
  }

  public static ByteBuffer loadResourceFont(Context context, Resources resources, int id) {
    File file = createTempFile(context);
    if (file == null) {
      return null;
    }
    // The temp file is deleted in the finally block on every path out of this try, including after
    // a successful map. The returned mapping keeps the data.
    try {
      if (!copyResource(file, resources, id)) {
        return null;
      }
      return mapFile(file);
    } finally {
      //noinspection ResultOfMethodCallIgnored
      file.delete();
    }
  }

  public static boolean copyStream(File file, InputStream is) {
    FileOutputStream os = null;
    try {
      // The file is opened with append false, so any existing contents are replaced.
      os = new FileOutputStream(file, false);
      byte[] buffer = new byte[1024];
      int readLen;
      // Copies in 1024-byte chunks until read returns -1. The input stream is left open for the
      // caller to close.
      while ((readLen = is.read(buffer)) != -1) {
        os.write(buffer, 0, readLen);
      }
      return true;
    } catch (IOException e) {
      Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
      return false;
    } finally {
      closeQuietly(os);
    }
  }

  public static boolean copyResource(File file, Resources resources, int id) {
    InputStream is = null;
    try {
      is = resources.openRawResource(id);
      // copyResource opens the resource stream and closes it in the finally block, because
      // copyStream closes only its output stream.
      return copyStream(file, is);
    } finally {
      closeQuietly(is);
    }
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        // ignore the exception
      }
    }
  }
}

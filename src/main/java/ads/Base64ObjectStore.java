/*
 * Stores a subclass's state as a HashMap written with Java serialization and Base64-encoded.
 * toString encodes the map from toMap, and subclasses restore themselves in fromString by passing
 * the string to decodeMap. Decoding resolves only HashMap, String, Boolean, Character and the
 * boxed number classes, so any other class in the stream stops the read and yields null.
 */
package ads;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

public abstract class Base64ObjectStore<K, Value> {
    /**
     * Log tag used by decodeMap when decoding fails.
     */
    private static final String logTag;

    static {
        logTag = "bbj";
    }

    protected abstract HashMap<K, Value> toMap();

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream arrayOutput = new ByteArrayOutputStream();
            ObjectOutputStream objectOutput = new ObjectOutputStream(
                    arrayOutput);
            objectOutput.writeObject(this.toMap());
            objectOutput.close();
            // Flag 0 is Base64.DEFAULT, the same flag decodeMap decodes with; an IOException
            // during writing makes toString return null.
            return Base64.encodeToString(arrayOutput.toByteArray(), 0);
        } catch(IOException e) {
            return null;
        }
    }

    protected static <K, Value> HashMap<K, Value> decodeMap(
            String encodedString) {
        try {
            // A null or empty string skips decoding and returns null.
            if(!TextUtils.isEmpty(encodedString)) {
                byte[] bytes = Base64.decode(encodedString.getBytes(), 0);
                ByteArrayInputStream arrayInput = new ByteArrayInputStream(
                        bytes);
                ObjectInputStream objectInput = new ObjectInputStream(
                        arrayInput) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc)
                            throws IOException, ClassNotFoundException {
                        // Allow-list of classes the stream may name; any other name throws
                        // InvalidClassException, an IOException that the catch below turns into a
                        // null result.
                        switch (desc.getName()) {
                            case "java.util.HashMap":
                            case "java.lang.Number":
                            case "java.lang.Integer":
                            case "java.lang.Long":
                            case "java.lang.Short":
                            case "java.lang.Byte":
                            case "java.lang.Double":
                            case "java.lang.Float":
                            case "java.lang.Boolean":
                            case "java.lang.Character":
                            case "java.lang.String":
                                return super.resolveClass(desc);
                            default:
                                throw new InvalidClassException(desc.getName(),
                                        "unexpected class in stored map");
                        }
                    }
                };
                // The cast is unchecked, so a wrong key or value type only shows up when the
                // subclass reads entries.
                HashMap<K, Value> objectMap = (HashMap<K, Value>)objectInput
                        .readObject();
                return objectMap;
            }
        } catch(IOException | ClassNotFoundException e) {
            // A corrupt stream and a rejected class both end here and return null.
            Log.d(Base64ObjectStore.logTag, "decode object failure");
        }

        return null;
        
    }

    /**
     * Subclasses restore their fields from a string made by toString.
     */
    protected abstract void fromString(String encodedData);
}

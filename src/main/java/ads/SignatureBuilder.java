package ads;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;

/**
 * Builds a content signature from text parts: the smallest hashes of the word pairs of the text,
 * at most as many as the limit, Base64 encoded. Equal texts give equal signatures.
 */
final class SignatureBuilder {
    private final int limit;

    SignatureBuilder(int limit) {
        this.limit = limit;
    }

    final String build(ArrayList<String> parts) {
        return encode(hashWordGroups(parts, 2), this.limit);
    }

    /** Hashes every run of groupSize consecutive words of the parts. */
    static List<Integer> hashWordGroups(List<String> parts, int groupSize) {
        ArrayList<String> words = new ArrayList<>();
        for (String part : parts) {
            for (String word : part.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        ArrayList<Integer> hashes = new ArrayList<>();
        int size = Math.max(1, groupSize);
        for (int start = 0; start + size <= words.size(); start++) {
            hashes.add(String.join(" ", words.subList(start, start + size)).hashCode());
        }
        return hashes;
    }

    /** Keeps the count smallest distinct hashes, in ascending order, as Base64. */
    static String encode(List<Integer> hashes, int count) {
        PriorityQueue<Integer> smallest = new PriorityQueue<>();
        for (Integer hash : hashes) {
            if (!smallest.contains(hash)) {
                smallest.add(hash);
            }
        }
        int kept = Math.min(Math.max(count, 0), smallest.size());
        ByteBuffer buffer = ByteBuffer.allocate(4 * kept);
        for (int i = 0; i < kept; i++) {
            buffer.putInt(smallest.poll());
        }
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP);
    }
}

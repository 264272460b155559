package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Builds the signature of the visible text read top to bottom: the parts are ordered by their
 * boxes, at most maxParts of them are taken, and the smallest hashes of their runs of groupSize
 * words are kept, at most hashCount.
 */
final class VerticalSignatureBuilder {
    private final int groupSize;
    private final int hashCount;
    private final int maxParts;

    VerticalSignatureBuilder(int groupSize, int hashCount, int maxParts) {
        this.groupSize = groupSize;
        this.hashCount = hashCount;
        this.maxParts = maxParts;
    }

    final String build(ArrayList<String> parts, ArrayList<TextBox> boxes) {
        ArrayList<TextBox> ordered = new ArrayList<>(boxes);
        Collections.sort(ordered, new Comparator<TextBox>() {
            @Override
            public int compare(TextBox first, TextBox second) {
                int byTop = Float.compare(first.y, second.y);
                return byTop != 0 ? byTop : Float.compare(first.x, second.x);
            }
        });
        ArrayList<String> text = new ArrayList<>();
        for (TextBox box : ordered) {
            if (text.size() >= this.maxParts) {
                break;
            }
            if (box.partIndex >= 0 && box.partIndex < parts.size()) {
                text.add(parts.get(box.partIndex));
            }
        }
        return SignatureBuilder.encode(SignatureBuilder.hashWordGroups(text, this.groupSize), this.hashCount);
    }
}

/*
 * Collects histogram buckets in three parallel lists, which addBucket keeps the same length, for
 * Histogram to copy.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the named value ranges of a histogram, in order.
 */
final class HistogramBuilder {
    final List<String> names = new ArrayList<>();
    final List<Double> lowerBounds = new ArrayList<>();
    final List<Double> upperBounds = new ArrayList<>();

    /**
     * Returns this so calls can chain. Bounds are neither checked nor sorted, and duplicate names
     * are kept.
     */
    final HistogramBuilder addBucket(String name, double lowerBound, double upperBound) {
        this.names.add(name);
        this.lowerBounds.add(lowerBound);
        this.upperBounds.add(upperBound);
        return this;
    }
}

/*
 * Fixed copy of a builder's buckets in three parallel arrays: index i holds the name, lower bound
 * and upper bound of the i-th bucket added.
 */
package ads;

/**
 * The named ranges given by a {@link HistogramBuilder}.
 */
final class Histogram {
    final String[] names;
    final double[] lowerBounds;
    final double[] upperBounds;

    Histogram(HistogramBuilder builder, byte unused) {
        // Copies out of the lists, so buckets added to the builder later do not change this
        // histogram.
        int size = builder.names.size();
        this.names = builder.names.toArray(new String[size]);
        this.lowerBounds = new double[size];
        this.upperBounds = new double[size];
        for (int i = 0; i < size; i++) {
            this.lowerBounds[i] = builder.lowerBounds.get(i);
            this.upperBounds[i] = builder.upperBounds.get(i);
        }
    }
}

/*
 * Orders byte arrays by ascending length; arrays of equal length compare as equal.
 */
package ads;

import java.util.Comparator;

final class ByteArrayLengthComparator implements Comparator<byte[]>
{
    @Override
    public final int compare(byte[] array1, byte[] array2)
    {
        return array1.length - array2.length;
    }
}

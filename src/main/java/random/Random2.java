/*
 * Abstract source of random ints: subclasses supply nextBits and nextInt, and nextInt(from, until)
 * builds a range draw on them, using rejection where needed. Default forwards every call to a
 * platform instance fetched once when the class is initialised.
 */
package random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import kotlin.internal.PlatformImplementationsKt;

public abstract class Random2 {
    private static final Random2 platformRandom;
    public static final Default Default = new Default((DefaultConstructorMarker) null);

    public abstract int nextBits(int i);

    public abstract int nextInt();

    static {
        platformRandom = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();
    }

    public static final Random2 getPlatformRandom() {
        return platformRandom;
    }

    public int nextInt(int from, int until) {
        RandomRanges.checkRange(from, until);
        // For example from -2000000000 and until 2000000000 give 4000000000, which wraps to
        // -294967296 and takes the branch below.
        int rangeSize = until - from;
        if (rangeSize <= 0 && rangeSize != Integer.MIN_VALUE) {
            // The range size overflowed: draw until a value falls inside the range.
            while (true) {
                int random = nextInt();
                boolean z = false;
                if (from <= random && random < until) {
                    z = true;
                }
                if (z) {
                    return random;
                }
            }
        } else if ((-rangeSize & rangeSize) == rangeSize) {
            return from + nextBits(RandomRanges.log2(rangeSize));
        } else {
            while (true) {
                int bits = nextInt() >>> 1;
                int n = bits % rangeSize;
                // bits - n is the start of the block of rangeSize values that holds bits; if the
                // block's end passes Integer.MAX_VALUE it is partial, so the value is redrawn to
                // avoid bias. For rangeSize 10 and bits 2147483647, n = 7 and 2147483640 + 9
                // overflows, so it redraws.
                if (bits - n + (rangeSize - 1) >= 0) {
                    return from + n;
                }
            }
        }
    }

    /**
     * Delegates every call to the platform's default random source.
     */
    public static final class Default extends Random2 implements Serializable {
        private Default() {
        }

        public Default(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public int nextBits(int bitCount) {
            return getPlatformRandom().nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return getPlatformRandom().nextInt();
        }

        @Override
        public int nextInt(int from, int until) {
            // Runs the range algorithm on the platform instance, not on Default itself.
            return getPlatformRandom().nextInt(from, until);
        }
    }
}

/*
 * Supplies the current java.util.Random by reading it from this provider's RandomStorage, failing
 * fast if that storage returns null.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomImpl extends RandomProvider {

    private final RandomStorage randomStorage = new RandomStorage();

    @Override
    public Random current() {
        Object obj = randomStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}

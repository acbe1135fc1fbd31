/*
 * A TimerTask that, each time it runs and is not disabled, may schedule a fresh instance of itself
 * on a new Timer after a randomized delay, then records the wall-clock time of the run. All of its
 * state is static, so every instance shares the disabled flag, the delay limit and the last-run
 * timestamp.
 */
package app.integrity;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

public class RandomDelayTask extends TimerTask
{
    public static final Random random;
    private static AtomicLong lastRunMillis;
    private static int scheduledCount;
    public static boolean disabled;
    private static int maxDelaySeconds;
    public static int lastDelay;
    
    static {
        random = new Random();
        RandomDelayTask.lastRunMillis = new AtomicLong(0L);
    }
    
    @Override
    public void run() {
        if (RandomDelayTask.disabled) {
            return;
        }
        RandomDelayTask.random.nextInt(100);
        // A new instance is needed because a TimerTask cannot be scheduled more than once.
        final RandomDelayTask task = new RandomDelayTask();
        if (RandomDelayTask.maxDelaySeconds > 0) {
            final int xor = RandomDelayTask.random.nextInt(40);
            int operand = 80;
            int n2 = xor;
            // adds 80 to the random value by carry propagation
            while (operand != 0) {
                final int n3 = n2 ^ operand;
                final int n4 = (n2 & operand) << 1;
                n2 = n3;
                operand = n4;
            }
            final int seed = ObfuscationSlots.getSeedHash();
            final float n = n2 / Float.intBitsToFloat(~-735220502 & seed | ~seed & 0xd42d6cea);
            // The delay in milliseconds is maxDelaySeconds * 1000 scaled by n; the int product is
            // formed before it is widened to float.
            new Timer().schedule(task, (long)(RandomDelayTask.maxDelaySeconds * 1000 * n));
        }
        RandomDelayTask.lastRunMillis.set(System.currentTimeMillis());
    }
}

package app.integrity;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

public class RandomDelayTask3 extends TimerTask
{
    public static final Random random;
    private static AtomicLong lastRunMillis;
    private static int scheduledCount;
    public static boolean disabled;
    private static int maxDelaySeconds;
    public static int lastDelay;
    
    static {
        random = new Random();
        RandomDelayTask3.lastRunMillis = new AtomicLong(0L);
    }
    
    @Override
    public void run() {
        if (RandomDelayTask3.disabled) {
            return;
        }
        RandomDelayTask3.random.nextInt(100);
        final RandomDelayTask3 task = new RandomDelayTask3();
        if (RandomDelayTask3.maxDelaySeconds > 0) {
            final int xor = RandomDelayTask3.random.nextInt(40);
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
            new Timer().schedule(task, (long)(RandomDelayTask3.maxDelaySeconds * 1000 * n));
        }
        RandomDelayTask3.lastRunMillis.set(System.currentTimeMillis());
    }
}

// Stand-in for the push vendor's library (not to be had): the current time as yyyyMMddHHmmss.
package m.client.push.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public String getCurrentTime2() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}

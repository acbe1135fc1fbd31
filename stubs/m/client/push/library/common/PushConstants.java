// Stand-in for the push vendor's library (not to be had): the registration attempt limit ("auto" or a number).
package m.client.push.library.common;

public class PushConstants {

    public static String MAX_ATTEMPTS = "2";
}

// Stand-in for the push vendor's library (not to be had): the push type the app is set up for ("UPNS").
package m.client.push.library.common;

public class PushConfigInfo {

    private final String pushType;

    public PushConfigInfo(String pushType) {
        this.pushType = pushType;
    }

    public String getPushType() {
        return pushType;
    }

    public String getPropertyPushType() {
        return pushType;
    }
}

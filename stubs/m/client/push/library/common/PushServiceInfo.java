// Stand-in for the push vendor's library (not to be had): the device and user a registration sends.
package m.client.push.library.common;

public class PushServiceInfo {

    private String cuid = "";
    private String cname = "";
    private String psid = "";
    private String pnsid = "UPNS";
    private String appId = "";
    private String deviceId = "";
    private String deviceType = "A";
    private String phoneNum = "";
    private String receiverServerUrl = "";

    public PushServiceInfo(String receiverServerUrl, String appId, String deviceId, String cuid, String cname) {
        this.receiverServerUrl = receiverServerUrl;
        this.appId = appId;
        this.deviceId = deviceId;
        this.cuid = cuid;
        this.cname = cname;
    }

    public String getCuid() { return cuid; }
    public void setCuid(String cuid) { this.cuid = cuid; }
    public String getCname() { return cname; }
    public String getPsid() { return psid; }
    public void setPsid(String psid) { this.psid = psid; }
    public String getPnsid() { return pnsid; }
    public String getAppId() { return appId; }
    public String getDeviceId() { return deviceId; }
    public String getDeviceType() { return deviceType; }
    public String getPhoneNum() { return phoneNum; }
    public String getReceivertServerUrl() { return receiverServerUrl; }
}

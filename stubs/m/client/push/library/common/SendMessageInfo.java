// Stand-in for the push vendor's library (not to be had): a message the device asks the push server to send.
package m.client.push.library.common;

public class SendMessageInfo {

    public String receiverServerUrl = "", psid = "", pnsid = "UPNS", cuid = "", appId = "", message = "", ext = "";

    public String getReceivertServerUrl() { return receiverServerUrl; }
    public String getPsid() { return psid; }
    public String getPnsid() { return pnsid; }
    public String getCuid() { return cuid; }
    public String getAppId() { return appId; }
    public String getMessage() { return message; }
    public String getSound() { return ""; }
    public String getUseBadgeNo() { return "0"; }
    public String getPriority() { return "3"; }
    public String getSendDate() { return ""; }
    public String getType() { return "T"; }
    public String getExt() { return ext; }
    public String getSender() { return ""; }
    public String getIsPublicPush() { return "N"; }
    public String getServiceCode() { return "ALL"; }
}

// Stand-in for the push vendor's library (not to be had): the acknowledgement of a received or read message.
package m.client.push.library.common;

public class ReadMessageInfo {

    private final String seqNo;
    private final String cuid;
    private final String appId;
    private final String psid;
    private final String sendDate;
    private final String receiverServerUrl;

    public ReadMessageInfo(String receiverServerUrl, String seqNo, String cuid, String appId, String psid, String sendDate) {
        this.receiverServerUrl = receiverServerUrl;
        this.seqNo = seqNo;
        this.cuid = cuid;
        this.appId = appId;
        this.psid = psid;
        this.sendDate = sendDate;
    }

    public String getSeqNo() { return seqNo; }
    public String getCuid() { return cuid; }
    public String getAppId() { return appId; }
    public String getPsid() { return psid; }
    public String getPnsid() { return "UPNS"; }
    public String getSendDate() { return sendDate; }
    public String getSenderCode() { return ""; }
    public String getStatus() { return "R"; }
    public String getDbIn() { return "Y"; }
    public String getMsgUniqueKey() { return seqNo; }
    public String getBadgeNo() { return "0"; }
    public String getPushKey() { return ""; }
    public String getReceivertServerUrl() { return receiverServerUrl; }
}

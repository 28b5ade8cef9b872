// Stand-in for Tencent IM (cloud messaging): a user's profile as the local cloud keeps it.
package com.tencent.imsdk;

public class TIMUserProfile {
    String identifier;
    String nickName = "";
    String faceUrl = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}

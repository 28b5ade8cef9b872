// Stand-in for Tencent IM (cloud messaging), v2 interface: the profile fields this app sets.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String faceUrl;
    String nickname;
    int gender;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}

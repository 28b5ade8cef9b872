// Stand-in for Tencent IM (cloud messaging): a group message. It holds a text, or custom data, or
// a group tip (a member joined or quit) with the profiles of the members concerned.
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class TIMMessage {
    public static final int TIP_NONE = 0, TIP_JOIN = 1, TIP_QUIT = 2;

    final String groupId;
    final TIMUserProfile sender;
    final String text;
    final byte[] custom;
    final int tipType;
    final List<TIMUserProfile> tipUsers;

    TIMMessage(String groupId, TIMUserProfile sender, String text, byte[] custom, int tipType, List<TIMUserProfile> tipUsers) {
        this.groupId = groupId;
        this.sender = sender;
        this.text = text;
        this.custom = custom;
        this.tipType = tipType;
        this.tipUsers = tipUsers;
    }

    public String getConversationId() {
        return groupId;
    }

    public TIMUserProfile getSenderProfile() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public byte[] getCustomData() {
        return custom;
    }

    public String getCustomStr() {
        return custom == null ? null : new String(custom, StandardCharsets.UTF_8);
    }

    public int getTipType() {
        return tipType;
    }

    public List<TIMUserProfile> getTipUsers() {
        return tipUsers;
    }
}

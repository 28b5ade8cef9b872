// Stand-in for Tencent IM (cloud messaging): receives the messages of the groups this user is in.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}

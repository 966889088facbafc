/*
 * Declares one callback through which an implementer is given an unread-message count.
 */
package com.elnovio.baselib.utils;

public interface IUpdateUnreadMsg {

    /**
     * 更新未读消息数
     */
    void updateUnreadMsgCount(int count);
}

/*
 * Common query parameter keys. The values for the type and subtype keys come from UrlParams$Type
 * and the SubType classes.
 */
package com.tortavo.gaana.constants;

public class UrlParams$Keys {
    public static final String FriendId = "friend_id";
    public static final String IS_FRIEND_INFO = "is_friend_info";
    public static final String Language = "language";
    public static final String Order = "order";
    public static final String SubType = "subtype";
    public static final String Type = "type";
}

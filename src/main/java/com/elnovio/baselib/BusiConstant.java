/*
 * Holds shared constants: web page addresses, small numeric codes, key strings used for intent
 * extras and similar lookups, and fully qualified activity class names stored as strings. The
 * class-name strings let code refer to those screens by name at run time instead of by class
 * reference.
 */
package com.elnovio.baselib;

public class BusiConstant {

    /**
     * Absolute https addresses on one host. The host is written into each string, so changing it
     * means editing these three and both WEB_URL constants below.
     */
    public static final String YSXY = "https://app.sample-host.example/share/share_page_app/privacy.html";

    public static final String YHXY = "https://app.sample-host.example/share/share_page_app/agree.html";

    public static final String SHARE_URL = "https://app.sample-host.example/share/share_page_web/login.html";

    /**
     * The codes 1, 2, 3, 4 and 11 in this group are all distinct, and any new code added here
     * needs a value not already taken.
     */
    public static final int GET_AUTH_CODE = 1;

    public static final int INPUT_VERIFICATION_CODE = 2;

    public static final int SET_PWD = 3;

    public static final int PWD_CHANGED_SUCC = 11;

    public static final int REGIST = 4;

    /**
     * Most key strings from here on equal their own constant name, but several are lower case and
     * EXTRA_MEETING_ID holds MEETING_ID. Code should therefore use the constant rather than assume
     * the literal.
     */
    public static final String USER = "USER";

    public static final String AUTH_SUCCESS = "auth_success";

    public static final String LOGIN_OUT = "login_out";

    public static final String TASK_RECEIVE = "task_receive";

    public static final String MAX_SIZE_LIMIT = "max_size_limit";

    public static final String LAT = "LAT";

    public static final String LNG = "LNG";

    public static final String CITY = "CITY";

    /**
     * The query string is part of the stored address itself, so callers use it as is.
     */
    public static final String MINE_ACTIVITY_WEB_URL = "https://app.sample-host.example/ad_task/index.html?task=new.png";

    public static final String SHARE_ACTIVITY_WEB_URL = "https://app.sample-host.example/share/share_page_app/login.html";

    /**
     * Class names stored as strings must match the real package path exactly, because renaming or
     * moving that class will not update them.
     */
    public static final String CIRCLE_MAIN_ACTIVITY = "com.jumploo.circle.circlenew.mvp.circlemain.CircleMainActivity";

    public static final String CIRCLE_FORWARD_ACTIVITY = "com.jumploo.circle.circlenew.mvp.circleforward.CircleForwardActivity";

    public static final String CIRCLE_FORWARD_TITLE = "CIRCLE_FORWARD_TITLE";

    public static final String CIRCLE_FORWARD_LOGO = "CIRCLE_FORWARD_LOGO";

    public static final String CIRCLE_FORWARD_LINK_URL = "CIRCLE_FORWARD_LINK_URL";

    public static final String CIRCLE_FORWARD_ARTICLE_ID = "CIRCLE_FORWARD_ARTICLE_ID";

    public static final String CIRCLE_FORWARD_ORG_ID = "CIRCLE_FORWARD_ORG_ID";

    public static final String  CIRCLE_FORWARD_ORG_NAME = "CIRCLE_FORWARD_ORG_NAME";

    public static final String MY_COLLECTION_ACTIVITY = "com.jumploo.circle.circlenew.mvp.collection.MyCollectionActivity";

    public static final String SHARE_LIST_ACTIVITY = "com.jumploo.circle.circlenew.mvp.circlepersonal.ShareListActivity";

    public static final String IS_REGIST = "IS_REGIST";

    /**
     * Lower-case values, unlike the upper-case keys around them; any stored data read with these
     * keys depends on the exact text.
     */
    public static final String USER_SETTING_VOICE = "user_setting_voice";

    public static final String USER_SETTING_SHAKE = "user_setting_shake";

    public static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";

    public static final String EXTRA_CONDITION = "EXTRA_CONDITION";

    public static final String EXTRA_MEETING_ID ="MEETING_ID";

    public static final String CLASSINFOFLOW_SCHOOLID = "CLASSINFOFLOW_SCHOOLID";

    public static final String USER_ID = "USER_ID";

    public static final String USER_INFO = "USER_INFO";

    public static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";

    public static final String EXTRA_CHAT_ID = "EXTRA_CHAT_ID";

    public static final String DEFAULT_ORG_ID = "DEFAULT_ORG_ID";

    public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";

    public static final String EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME";

    public static final String ENTERPRISEID = "ENTERPRISEID";

    public static final String GROUP_TYPE = "GROUP_TYPE";

    public static final String CLASS_PUB_ALL = "CLASS_PUB_ALL";

    public static final String ORG_ID = "ORG_ID";

    public static final String ORG_NAME = "ORG_NAME";

    public static final String CIRCLE_ID = "CIRCLE_ID";

    public static final String CIRCLE_PUBLISH_TYPE = "CIRCLE_PUBLISH_TYPE";

    public static final String VIEW_TYPE = "VIEW_TYPE";

    public static final String VIEW_PARAM = "VIEW_PARAM";

    public static final String EXTRA_SPONSOR_ID = "EXTRA_SPONSOR_ID";

    public static final String BADGE_COUNT = "BADGE_COUNT";

    public static final String CIRCLE_COMMENT_TO_USER_ID = "CIRCLE_COMMENT_TO_USER_ID";

    public static final String COMMENT_AND_START_DETAIL = "COMMENT_AND_START_DETAIL";

    public static final String ORG_MEMBERS_EXTRA_TITLE = "ORG_MEMBERS_EXTRA_TITLE";

    public static final String ORG_SHARE_FILE_DIR_ID = "ORG_SHARE_FILE_DIR_ID";

    public static final String ORG_SHARE_FILE_EXISTED_DIR_NAMES = "ORG_SHARE_FILE_EXISTED_DIR_NAMES";

    public static final String ORG_SHARE_FILE_FILE_NAME = "ORG_SHARE_FILE_FILE_NAME";

    public static final String ORG_SHARE_FILE_DIR = "ORG_SHARE_FILE_DIR";

    public static final String ORG_SHARE_FILE_IS_CREATOR = "ORG_SHARE_FILE_IS_CREATOR";

    public static final String ORG_SHARE_FILE_ACTOR = "ORG_SHARE_FILE_ACTOR";

    public static final String SEARCH_KEY = "SEARCH_KEY";

    public static final String EXTRA_SHOW_CHOOSE_ORIGINAL_PIC = "EXTRA_SHOW_CHOOSE_ORIGINAL_PIC";

    public static final String EXTRA_IS_ORIGINAL_PIC = "EXTRA_IS_ORIGINAL_PIC";

    public static final String EXTRA_PREVIEW_PIC_FILE_NAME = "EXTRA_PREVIEW_PIC_FILE_NAME";

    public static final String EXTRA_MSG_TIMESTAMP = "EXTRA_MSG_TIMESTAMP";

    /**
     * Activity request codes 199 and 3010 stay clear of the 300 and 1000 to 1022 codes used in
     * BasePermissionActivity, so a subclass of it can use them without clashing.
     */
    public static final int REQ_SHARE_TO_CHAT = 199;

    public static final int REQ_CODE_SELECT_TITLES = 3010;
}

/*
 * Adds nothing of its own; all behavior comes from WXCallbackActivity in the Umeng social library.
 */
package com.cm.ylsf.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

/* Stand-in for Umeng share's WXCallbackActivity (a share service no registry serves): WeChat's answer screen; with no WeChat here it has nothing to handle and closes. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

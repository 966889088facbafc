/* Stand-in for the Baidu location SDK's BDAbstractLocationListener (a device plus a server no registry serves): receives each fix. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

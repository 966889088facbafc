/* Stand-in for the Baidu map SDK's CoordType (a device plus a server no registry serves): the coordinate systems the app names. */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}

/* Stand-in for the Baidu location SDK's Poi (a device plus a server no registry serves): a named place near a fix. */
package com.baidu.location;

public class Poi {
    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

/* Stand-in for AndroidPicker's CountyEntity (not served by any registry): a county (district) of the bundled address data. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

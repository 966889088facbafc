/* Stand-in for AndroidPicker's CityEntity (not served by any registry): a city of the bundled address data. */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class CityEntity {

    private String name;
    private List<CountyEntity> countyList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    @Override
    public String toString() {
        return name;
    }
}

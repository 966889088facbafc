/* Stand-in for AndroidPicker's ProvinceEntity (not served by any registry): a province of the bundled address data. */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity {

    private String name;
    private List<CityEntity> cityList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}

/* Stand-in for the city picker library's CityListSelectActivity (not served by any registry): a searchable list of the cities in res (array citypicker_cities); a tap returns RESULT_OK with the Parcelable extra "cityinfo". */
package com.lljjcoder.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citypickerview.R;
import com.lljjcoder.style.citypickerview.databinding.ActivityCityListSelectBinding;
import com.lljjcoder.style.citypickerview.databinding.ItemCitylistBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CityListSelectActivity extends Activity {
    private ActivityCityListSelectBinding binding;
    private final List<CityInfoBean> allCities = new ArrayList<>();
    private final List<CityInfoBean> shownCities = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCityListSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each item is "name,pinyin"; the list is shown in pinyin order.
        for (String item : getResources().getStringArray(R.array.citypicker_cities)) {
            String[] parts = item.split(",");
            allCities.add(new CityInfoBean(parts[0], parts[1]));
        }
        Collections.sort(allCities, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        shownCities.addAll(allCities);

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shownCities.size();
            }

            @Override
            public Object getItem(int position) {
                return shownCities.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemCitylistBinding item = convertView == null
                        ? ItemCitylistBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemCitylistBinding.bind(convertView);
                item.defaultItemCityNameTv.setText(shownCities.get(position).getName());
                return item.getRoot();
            }
        };
        binding.countryLvcountry.setAdapter(adapter);
        binding.countryLvcountry.setOnItemClickListener((parent, view, position, id) -> select(shownCities.get(position)));

        // The city the caller passes is shown as the current one; a tap keeps it.
        String city = getIntent().getStringExtra("city");
        binding.currentCity.setText(city);
        binding.currentCity.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(city)) {
                select(new CityInfoBean(city, ""));
            }
        });
        binding.imgBack.setOnClickListener(v -> finish());

        binding.cityInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim().toLowerCase(Locale.ROOT));
            }
        });

        binding.sidrbar.setTextView(binding.dialog);
        binding.sidrbar.setOnTouchingLetterChangedListener(letter -> {
            String start = letter.toLowerCase(Locale.ROOT);
            for (int i = 0; i < shownCities.size(); i++) {
                if (shownCities.get(i).getPinyin().startsWith(start)) {
                    binding.countryLvcountry.setSelection(i);
                    return;
                }
            }
        });
    }

    /** Keeps the cities whose name holds the query or whose pinyin starts with it. */
    private void filter(String query) {
        shownCities.clear();
        for (CityInfoBean city : allCities) {
            if (city.getName().contains(query) || city.getPinyin().startsWith(query)) {
                shownCities.add(city);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void select(CityInfoBean city) {
        Intent data = new Intent();
        data.putExtra("cityinfo", city);
        setResult(RESULT_OK, data);
        finish();
    }
}

package com.ralrovio.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.data.bean.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the province/city/county lists kept as JSON arrays in assets.
 */
public class RegionUtil {

    /** The regions of assets/fileName; an empty list when the file is missing or empty. */
    public static List<Region> getRegionFromFileName(Context context, String fileName) {
        List<Region> list = new Gson().fromJson(AssetsGet.getString(context, fileName),
                new TypeToken<List<Region>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}

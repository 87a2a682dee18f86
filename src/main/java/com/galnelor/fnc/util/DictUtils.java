/*
 * Keeps dictionary entries and the province list in an ACacheManager store in cache_dir under the
 * app's files directory. Each list is saved whole under its own key. Dictionaries are stored
 * unfiltered and narrowed to one dict type id on the way out by filterDict.
 */
package com.galnelor.fnc.util;

import android.content.Context;

import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.Province;
import com.galnelor.fnc.manager.ACacheManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DictUtils {

    public static List<Dict> getSavedDict(Context context,String dictTypeId){
        File file = new File(context.getFilesDir(), "cache_dir");
        List<Dict> dicts = (List<Dict>) ACacheManager.get(file).getAsObject("cache_dictinfo_key");
        // A missing or empty cached list gives null, while a cached list with no entries of the
        // requested type gives an empty list from filterDict.
        if(CollectionUtils.isEmpty(dicts)){
            return null;
        }else {
            return filterDict(dicts,dictTypeId);
        }
    }

    public static List<Dict> saveAndGetDict(Context context,List<Dict> dicts,String dictTypeId){
        File file = new File(context.getFilesDir(), "cache_dir");
        // Stores the complete list, replacing any earlier one, and returns only the entries of the
        // requested type. The list must be Serializable or the cast throws.
        ACacheManager.get(file).put("cache_dictinfo_key",(Serializable)dicts);
        return filterDict(dicts,dictTypeId);
    }
    public static void saveDict(Context context,List<Dict> dicts){
        File file = new File(context.getFilesDir(), "cache_dir");
        ACacheManager.get(file).put("cache_dictinfo_key",(Serializable)dicts);

    }
    public static List<Dict> filterDict(List<Dict> dicts,String dictTypeId){
        // Keeps the input order, e.g. entries with type ids A, B, A filtered by A give the first
        // and the third.
        List<Dict> resultDicts=new ArrayList<>();
        for (Dict dict : dicts) {
            if(StringUtils.equals(dictTypeId,dict.getDictTypeId())){
                resultDicts.add(dict);
            }
        }
        return resultDicts;
    }


    public static List<Province> getDistrictList(Context context){
        File file = new File(context.getFilesDir(), "cache_dir");
        List<Province> provinces = (List<Province>) ACacheManager.get(file).getAsObject("cache_district_key");
        return provinces;
    }

    public static void saveDistrictList(Context context,List<Province> provinces){
        File file = new File(context.getFilesDir(), "cache_dir");
        ACacheManager.get(file).put("cache_district_key",(Serializable)provinces);

    }
}

package com.zalvator.gtaskillc.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Converts the history keyword list to and from its JSON column value (formerly
 * HistoryListConverter; the DAO calls the two conversions by their long names).
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {
    public List<String> convertToEntityProperty(String databaseValue) {
        return a(databaseValue);
    }

    public String convertToDatabaseValue(List<String> entityProperty) {
        return a(entityProperty);
    }

    public List<String> a(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            TypeToken<List<String>> listType = new TypeToken<List<String>>() {
            };
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, listType.getType());
        }

    }

    public String a(List<String> entityProperty) {
        // Null and empty lists are both stored as null. Reading them back yields null, never an
        // empty list.
        if (entityProperty == null || entityProperty.size() ==0) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }

}

package com.zalsalix.cokelive.db.convert;

import com.google.gson.Gson;
import com.zalsalix.cokelive.db.entity.LevelEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list as consecutive Gson JSON objects, each followed by a comma, and reads it back by
 * splitting at the commas that close an object. A null list maps to null in both directions.
 */
public class LevelEntityConverter implements PropertyConverter<List<LevelEntity>, String> {

    @Override
    public List<LevelEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        if (databaseValue.isEmpty()) {
            return new ArrayList<>();
        }
        // String.split drops trailing empty strings, so the trailing comma does not add an extra
        // element.
        List<String> strlist = Arrays.asList(databaseValue.split("(?<=\\}),"));
        List<LevelEntity> resultlist = new ArrayList<>();
        for (String str:strlist){

            Gson gson = new Gson();
            LevelEntity levelEntity = gson.fromJson(str, LevelEntity.class);
            resultlist.add(levelEntity);
        }

        return resultlist;
    }

    @Override
    public String convertToDatabaseValue(List<LevelEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Two entities are written as "{...},{...}," and an empty list is written as an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (LevelEntity levelEntity : entityProperty) {
            Gson gson = new Gson();
            String str = gson.toJson(levelEntity);
            sb.append(str);
            sb.append(",");
        }
        return sb.toString();

    }
}

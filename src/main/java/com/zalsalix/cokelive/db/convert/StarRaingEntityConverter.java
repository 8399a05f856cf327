/*
 * Converts between a list of StarRaingEntity and a single text column for greenDAO. A null list
 * and a null column map to each other, and an empty list round-trips through the empty string.
 */
package com.zalsalix.cokelive.db.convert;

import com.google.gson.Gson;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Each StarRaingEntity is stored as Gson JSON followed by a comma. Reading splits at the commas that
 * close an object and converts every piece back into an entity.
 */
public class StarRaingEntityConverter implements PropertyConverter<List<StarRaingEntity>, String> {


        @Override
        public List<StarRaingEntity> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // An empty list is written as the empty string, so this branch restores it as an empty
            // list instead of handing "" to Gson.
            if (databaseValue.isEmpty()) {
                return new ArrayList<>();
            }
            // Splits at commas that follow a "}": "{a},{b}," gives "{a}" and "{b}", since
            // String.split drops the trailing empty piece.
            List<String> strlist = Arrays.asList(databaseValue.split("(?<=\\}),"));
            List<StarRaingEntity> resultlist = new ArrayList<>();
            for (String str:strlist){

                Gson gson = new Gson();
                StarRaingEntity levelEntity = gson.fromJson(str, StarRaingEntity.class);
                resultlist.add(levelEntity);
            }

            return resultlist;
        }

        @Override
        public String convertToDatabaseValue(List<StarRaingEntity> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            // Every entity, including the last, gets a trailing comma; the reader finds entity
            // boundaries from these "}," pairs.
            StringBuilder sb = new StringBuilder();
            for (StarRaingEntity levelEntity : entityProperty) {
                Gson gson = new Gson();
                String str = gson.toJson(levelEntity);
                sb.append(str);
                sb.append(",");
            }
            return sb.toString();

        }

}

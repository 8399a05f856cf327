/*
 * Converts between a list of RegalClazzEntity and one text column for greenDAO. Unlike the
 * StarRaing converter, it has no separate empty-string check; it skips empty pieces while reading,
 * so the empty string written for an empty list still reads back as an empty list.
 */
package com.zalsalix.cokelive.db.convert;

import com.google.gson.Gson;
import com.zalsalix.cokelive.db.entity.RegalClazzEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Each RegalClazzEntity is stored as Gson JSON followed by a comma. Reading splits at the commas that
 * close an object and parses every piece with Gson into an entity.
 */
public class RegalClazzEntityConverter implements PropertyConverter<List<RegalClazzEntity>, String> {


        @Override
        public List<RegalClazzEntity> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // For "{a},{b}," the split yields "{a}" and "{b}", because String.split drops the
            // trailing empty piece. An empty column splits into one empty string.
            List<String> strlist = Arrays.asList(databaseValue.split("(?<=\\}),"));
            List<RegalClazzEntity> resultlist = new ArrayList<>();
            for (String str:strlist){
                // Skipping empty pieces keeps an empty column from being handed to Gson and adding
                // an element to the result.
                if (str.isEmpty()) continue;
                Gson gson = new Gson();
                RegalClazzEntity levelEntity = gson.fromJson(str, RegalClazzEntity.class);
                resultlist.add(levelEntity);
            }

            return resultlist;
        }

        @Override
        public String convertToDatabaseValue(List<RegalClazzEntity> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (RegalClazzEntity levelEntity : entityProperty) {
                Gson gson = new Gson();
                String str = gson.toJson(levelEntity);
                sb.append(str);
                sb.append(",");
            }
            return sb.toString();

        }

}

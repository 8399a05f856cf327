package com.zalsalix.cokelive.db.convert;

import com.google.gson.Gson;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Same layout as the other converters: each LiveClazzEntity is written as Gson JSON followed by a
 * comma. Reading splits at the commas that close an object and parses each piece back into an entity.
 */
public class LiveClazzEntityConverter implements PropertyConverter<List<LiveClazzEntity>, String> {


        @Override
        public List<LiveClazzEntity> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            if (databaseValue.isEmpty()) {
                return new ArrayList<>();
            }
            // The trailing comma produces no empty piece because split drops trailing empty
            // strings. A null column yields a null list.
            List<String> strlist = Arrays.asList(databaseValue.split("(?<=\\}),"));
            List<LiveClazzEntity> resultlist = new ArrayList<>();
            for (String str:strlist){

                Gson gson = new Gson();
                LiveClazzEntity levelEntity = gson.fromJson(str, LiveClazzEntity.class);
                resultlist.add(levelEntity);
            }

            return resultlist;
        }

        @Override
        public String convertToDatabaseValue(List<LiveClazzEntity> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            // An empty list is stored as an empty string, while a null list is stored as null, so
            // the two stay distinct.
            StringBuilder sb = new StringBuilder();
            for (LiveClazzEntity levelEntity : entityProperty) {
                Gson gson = new Gson();
                String str = gson.toJson(levelEntity);
                sb.append(str);
                sb.append(",");
            }
            return sb.toString();

        }

}

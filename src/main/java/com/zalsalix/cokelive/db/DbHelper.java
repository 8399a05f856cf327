/*
 * Static helpers that read and write the app's greenDAO tables through the session held by the
 * DbManager singleton, which each call fetches anew. DbManager.initDb must have run first; until
 * then getDaoSession returns null, and the resulting NullPointerException lands in each method's
 * catch. Failures never reach the caller: insert, update and clearSearchHistory report them as
 * false, query methods as null, and the other delete methods only print the stack trace.
 * Single-row lookups take the first row of the query result, so an empty result also comes back as
 * null through the IndexOutOfBoundsException from get(0).
 */
package com.zalsalix.cokelive.db;

import com.zalsalix.cokelive.db.dao.ChatUserEntityDao;
import com.zalsalix.cokelive.db.dao.ConfigurationEntityDao;
import com.zalsalix.cokelive.db.dao.DaoSession;
import com.zalsalix.cokelive.db.dao.LevelEntityDao;
import com.zalsalix.cokelive.db.dao.LiveClazzEntityDao;
import com.zalsalix.cokelive.db.dao.RegalClazzEntityDao;
import com.zalsalix.cokelive.db.dao.SearchHistoryEntityDao;
import com.zalsalix.cokelive.db.dao.StarRaingEntityDao;
import com.zalsalix.cokelive.db.entity.ChatUserEntity;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.db.entity.LevelEntity;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.db.entity.RegalClazzEntity;
import com.zalsalix.cokelive.db.entity.SearchHistoryEntity;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DbHelper {

    /**
     * Removes every search history row; returns true when deleteAll completes, and false if the
     * session is missing or the delete throws.
     */
    public static boolean clearSearchHistory() {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            SearchHistoryEntityDao dao = daoSession.getSearchHistoryEntityDao();
            dao.deleteAll();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Empties the level table. Unlike clearSearchHistory, the caller gets no signal of failure;
     * the exception is only printed.
     */
    public static void deleteLevel(){
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            LevelEntityDao dao = daoSession.getLevelEntityDao();
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void deleteLiveClazz(){
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            LiveClazzEntityDao dao = daoSession.getLiveClazzEntityDao();
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void deleteRegalClazz(){
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            RegalClazzEntityDao dao = daoSession.getRegalClazzEntityDao();
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void deleteStarRaing(){
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            StarRaingEntityDao dao = daoSession.getStarRaingEntityDao();
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null entity is rejected before the session is touched. insertOrReplace writes a new row or
     * overwrites the row sharing the entity's primary key.
     */
    public static boolean insertChatUser(ChatUserEntity entity) {
        if (entity == null)
            return false;
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            ChatUserEntityDao dao = daoSession.getChatUserEntityDao();
            dao.insertOrReplace(entity);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean insertConfiguration(ConfigurationEntity entity) {
        if (entity == null)
            return false;
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            ConfigurationEntityDao dao = daoSession.getConfigurationEntityDao();
            dao.insertOrReplace(entity);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    public static boolean insertLevel(LevelEntity entity) {
        if (entity == null)
            return false;
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            LevelEntityDao dao = daoSession.getLevelEntityDao();
            dao.insertOrReplace(entity);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean insertLiveClazz(LiveClazzEntity entity) {
        if (entity == null)
            return false;
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            LiveClazzEntityDao dao = daoSession.getLiveClazzEntityDao();
            dao.insertOrReplace(entity);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean insertRegalClazz(RegalClazzEntity entity) {
        if (entity == null)
            return false;
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            RegalClazzEntityDao dao = daoSession.getRegalClazzEntityDao();
            dao.insertOrReplace(entity);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Rows with equal content are not merged here; querySearchHistory filters repeated content
     * when reading.
     */
    public static boolean insertSearchHistory(SearchHistoryEntity entity) {
        if (entity == null)
            return false;
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            SearchHistoryEntityDao dao = daoSession.getSearchHistoryEntityDao();
            dao.insertOrReplace(entity);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    public static boolean insertStarRaing(StarRaingEntity entity) {
        if (entity == null)
            return false;
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            StarRaingEntityDao dao = daoSession.getStarRaingEntityDao();
            dao.insertOrReplace(entity);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns every stored configuration row, or null when the session is missing or loading
     * fails, so callers must check for null as well as for an empty list.
     */
    public static List<ConfigurationEntity> queryConfiguration() {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            ConfigurationEntityDao dao = daoSession.getConfigurationEntityDao();
            return dao.loadAll();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据 levels获取
     */
    public static LevelEntity queryLevelById(String levelid) {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            LevelEntityDao dao = daoSession.getLevelEntityDao();

            // A non-numeric levelid throws NumberFormatException, which the catch turns into null.
            int levels = Integer.parseInt(levelid);


            QueryBuilder builderFirst = dao.queryBuilder();

            // First pass looks for a row whose Levell is 0 and whose Levels is non-zero. If
            // exactly one such row exists, it is returned for any requested level and the range
            // lookup below never runs.
            WhereCondition firstwhere = LevelEntityDao.Properties.Levell.eq(0);
            WhereCondition firstwhere2 = LevelEntityDao.Properties.Levels.notEq(0);
            // and() on a second builder only combines the two conditions; the combined condition
            // is applied to builderFirst.
            builderFirst.where(dao.queryBuilder().and(firstwhere, firstwhere2));
            Query queryfirst = builderFirst.build();
            if (queryfirst.list().size()==1){
                return (LevelEntity)queryfirst.list().get(0);

            }

            QueryBuilder builder  =  dao.queryBuilder();
            // Second pass finds rows whose range Levels..Levell contains the requested level, with
            // both bounds inclusive. For levelid "15", a row with Levels 10 and Levell 20 matches
            // because 20 >= 15 and 10 <= 15; a row with Levels 16 does not.
            WhereCondition levelsWhere  = LevelEntityDao.Properties.Levell.ge(levels);
            WhereCondition levelsWhere2  = LevelEntityDao.Properties.Levels.le(levels);
            builder.where(dao.queryBuilder().and(levelsWhere, levelsWhere2));
            Query query = builder.build();

            // When several ranges contain the level, the first row the query returns wins; when
            // none does, get(0) throws and null is returned.
            return   (LevelEntity)query.list().get(0);
        } catch (Exception e) {
            return null;
        }
    }


    public static List<LevelEntity> queryLevelList() {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            LevelEntityDao dao = daoSession.getLevelEntityDao();
            return dao.loadAll();
        } catch (Exception e) {
            return null;
        }
    }
    public static List<LiveClazzEntity> queryLiveClazz() {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            LiveClazzEntityDao dao = daoSession.getLiveClazzEntityDao();
            return dao.loadAll();
        } catch (Exception e) {
            return null;
        }
    }

    public static List<RegalClazzEntity> queryRegalClazz() {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            RegalClazzEntityDao dao = daoSession.getRegalClazzEntityDao();
            return dao.loadAll();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Levelid is compared as a string with eq, so "5" and "05" are different keys. Returns the
     * first match, or null when none matches.
     */
    public static RegalClazzEntity queryRegalClazzById(String levelid) {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            RegalClazzEntityDao dao = daoSession.getRegalClazzEntityDao();
            WhereCondition where =  RegalClazzEntityDao.Properties.Levelid.eq(levelid);
            QueryBuilder builder  =  dao.queryBuilder();
            builder.where(where);
            Query query = builder.build();
            return (RegalClazzEntity) query.list().get(0);
        } catch (Exception e) {
            return null;
        }
    }


    public static List<SearchHistoryEntity> querySearchHistory() {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            SearchHistoryEntityDao dao = daoSession.getSearchHistoryEntityDao();
            List<SearchHistoryEntity> oldlist = dao.loadAll();
            // This check only guards the loop below against a null list.
            if (oldlist == null)
                return null;

            List<SearchHistoryEntity> list = new ArrayList<>();
            // Deduplicates by content, keeping the first entity seen for each text in load order;
            // later entries with the same text are dropped. A null content counts as one value, so
            // only the first such entity survives.
            Set set = new HashSet();
            for (SearchHistoryEntity entity : oldlist) {
                if (set.add(entity.getContent()))
                    list.add(entity);
            }

            // Keeps only the last ten unique entries: with 13 unique entries, size - 10 = 3, so
            // indices 3 to 12 are returned. subList returns a view backed by list, not a copy.
            int size = list.size();
            if (size > 10)
                return list.subList(size - 10, size);

            return list;
        } catch (Exception e) {
            return null;
        }
    }
    public static List<StarRaingEntity> queryStarRaing() {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            StarRaingEntityDao dao = daoSession.getStarRaingEntityDao();
            return dao.loadAll();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup as queryRegalClazzById, run against the StarRaing table.
     */
    public static StarRaingEntity queryStarRaingById(String levelid) {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            StarRaingEntityDao dao = daoSession.getStarRaingEntityDao();
            WhereCondition where =  StarRaingEntityDao.Properties.Levelid.eq(levelid);
            QueryBuilder builder  =  dao.queryBuilder();
            builder.where(where);
            Query query = builder.build();
            return (StarRaingEntity) query.list().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first ChatUserEntity whose Username equals name, or null when none matches or
     * the query fails.
     */
    public static ChatUserEntity queryUserByUsername(String name) {
        try {
            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            ChatUserEntityDao dao = daoSession.getChatUserEntityDao();
            WhereCondition where = ChatUserEntityDao.Properties.Username.eq(name);
            QueryBuilder builder = dao.queryBuilder();
            builder.where(where);
            Query query = builder.build();
            List<ChatUserEntity> list = query.list();
            return list.get(0);
        } catch (Exception e) {
            return null;
        }
    }
    public static boolean updateConfiguration(ConfigurationEntity entity) {
        if (entity == null)
            return false;
        try {

            DaoSession daoSession = DbManager.getInstance().getDaoSession();
            // DaoSession.update picks the DAO from the entity's class and updates the existing row
            // by primary key. Unlike the inserts, it prints the failure before returning false.
            daoSession.update(entity);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}

/*
 * Holds one DAO for each entity table, all bound to one database and sharing one identity-scope
 * type. The constructor copies each DAO's config from the map DaoMaster built and gives the copy
 * its own entity cache. It then creates the DAO over that copy and registers the DAO under its
 * entity class. The getters return those same DAO objects for the session's whole life, and clear
 * empties every cache at once.
 */
package com.zalsalix.cokelive.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.db.entity.LevelEntity;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.db.entity.RegalClazzEntity;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.db.entity.ChatUserEntity;
import com.zalsalix.cokelive.db.entity.SearchHistoryEntity;

/**
 * One session over the DAOs of DaoMaster; entities read in it are cached by identity.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master configs; each one holds this session's entity cache.
     */
    private final DaoConfig configurationEntityDaoConfig;
    private final DaoConfig levelEntityDaoConfig;
    private final DaoConfig liveClazzEntityDaoConfig;
    private final DaoConfig regalClazzEntityDaoConfig;
    private final DaoConfig starRaingEntityDaoConfig;
    private final DaoConfig chatUserEntityDaoConfig;
    private final DaoConfig searchHistoryEntityDaoConfig;

    /**
     * Created once in the constructor; callers reach them through the getters below.
     */
    private final ConfigurationEntityDao configurationEntityDao;
    private final LevelEntityDao levelEntityDao;
    private final LiveClazzEntityDao liveClazzEntityDao;
    private final RegalClazzEntityDao regalClazzEntityDao;
    private final StarRaingEntityDao starRaingEntityDao;
    private final ChatUserEntityDao chatUserEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the cache set up by initIdentityScope belongs to this session only and is not
        // shared with another session from the same DaoMaster. A DAO class missing from the map
        // makes get return null, and the constructor then fails.
        configurationEntityDaoConfig = daoConfigMap.get(ConfigurationEntityDao.class).clone();
        // With IdentityScopeType.None no cache is kept, and every read builds new entity objects.
        configurationEntityDaoConfig.initIdentityScope(type);

        levelEntityDaoConfig = daoConfigMap.get(LevelEntityDao.class).clone();
        levelEntityDaoConfig.initIdentityScope(type);

        liveClazzEntityDaoConfig = daoConfigMap.get(LiveClazzEntityDao.class).clone();
        liveClazzEntityDaoConfig.initIdentityScope(type);

        regalClazzEntityDaoConfig = daoConfigMap.get(RegalClazzEntityDao.class).clone();
        regalClazzEntityDaoConfig.initIdentityScope(type);

        starRaingEntityDaoConfig = daoConfigMap.get(StarRaingEntityDao.class).clone();
        starRaingEntityDaoConfig.initIdentityScope(type);

        chatUserEntityDaoConfig = daoConfigMap.get(ChatUserEntityDao.class).clone();
        chatUserEntityDaoConfig.initIdentityScope(type);

        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).clone();
        searchHistoryEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs exist, and each one receives this session.
        configurationEntityDao = new ConfigurationEntityDao(configurationEntityDaoConfig, this);
        levelEntityDao = new LevelEntityDao(levelEntityDaoConfig, this);
        liveClazzEntityDao = new LiveClazzEntityDao(liveClazzEntityDaoConfig, this);
        regalClazzEntityDao = new RegalClazzEntityDao(regalClazzEntityDaoConfig, this);
        starRaingEntityDao = new StarRaingEntityDao(starRaingEntityDaoConfig, this);
        chatUserEntityDao = new ChatUserEntityDao(chatUserEntityDaoConfig, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);

        // Registering by entity class lets the session's generic methods, such as insert of an
        // entity, find the DAO for that entity's type.
        registerDao(ConfigurationEntity.class, configurationEntityDao);
        registerDao(LevelEntity.class, levelEntityDao);
        registerDao(LiveClazzEntity.class, liveClazzEntityDao);
        registerDao(RegalClazzEntity.class, regalClazzEntityDao);
        registerDao(StarRaingEntity.class, starRaingEntityDao);
        registerDao(ChatUserEntity.class, chatUserEntityDao);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
    }

    /**
     * Only the in-memory caches are emptied and the tables are untouched, so later reads load
     * entities from the database again.
     */
    public void clear() {
        configurationEntityDaoConfig.clearIdentityScope();
        levelEntityDaoConfig.clearIdentityScope();
        liveClazzEntityDaoConfig.clearIdentityScope();
        regalClazzEntityDaoConfig.clearIdentityScope();
        starRaingEntityDaoConfig.clearIdentityScope();
        chatUserEntityDaoConfig.clearIdentityScope();
        searchHistoryEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call; the DAO shares this session's cache.
     */
    public ConfigurationEntityDao getConfigurationEntityDao() {
        return configurationEntityDao;
    }

    public LevelEntityDao getLevelEntityDao() {
        return levelEntityDao;
    }

    public LiveClazzEntityDao getLiveClazzEntityDao() {
        return liveClazzEntityDao;
    }

    public RegalClazzEntityDao getRegalClazzEntityDao() {
        return regalClazzEntityDao;
    }

    public StarRaingEntityDao getStarRaingEntityDao() {
        return starRaingEntityDao;
    }

    public ChatUserEntityDao getChatUserEntityDao() {
        return chatUserEntityDao;
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }
}

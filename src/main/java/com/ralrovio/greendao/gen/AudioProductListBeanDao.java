/*
 * Maps AudioProductListBean entities to and from the AUDIO_PRODUCT_LIST_BEAN SQLite table for
 * greenDAO. createTable and dropTable manage the schema, bindValues writes an entity into an
 * insert or update statement, and readKey and readEntity rebuild entities from cursor rows. The
 * title and speed objects are stored as TEXT through two converters, and the six int fields map to
 * NOT NULL integer columns. The Long uuid is the row key; SQLite fills it in on insert when it is
 * null.
 */
package com.ralrovio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrovio.data.bean.welfare.AudioProductListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_PRODUCT_LIST_BEAN".
*/
public class AudioProductListBeanDao extends AbstractDao<AudioProductListBean, Long> {

    public static final String TABLENAME = "AUDIO_PRODUCT_LIST_BEAN";

    /**
     * Properties of entity AudioProductListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its ordinal. It equals the cursor column read as offset
         * plus that ordinal, and it is one less than the bind index used in bindValues. The
         * ordinals, the CREATE TABLE column order and both bind methods must stay aligned.
         */
        public final static Property Uuid = new Property(0, Long.class, "uuid", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Speed = new Property(2, String.class, "speed", false, "SPEED");
        public final static Property Supplement = new Property(3, int.class, "supplement", false, "SUPPLEMENT");
        public final static Property CollectionId = new Property(4, int.class, "collectionId", false, "COLLECTION_ID");
        public final static Property TitleSign = new Property(5, int.class, "titleSign", false, "TITLE_SIGN");
        public final static Property SpeedSign = new Property(6, int.class, "speedSign", false, "SPEED_SIGN");
        public final static Property Project = new Property(7, int.class, "project", false, "PROJECT");
        public final static Property Subject = new Property(8, int.class, "subject", false, "SUBJECT");
    }

    /**
     * These converters handle both directions for the title and speed columns, turning each bean
     * into the string stored as TEXT and back again.
     */
    private final AudioProductListBean.Temp_TitleBean titleConverter = new AudioProductListBean.Temp_TitleBean();
    private final AudioProductListBean.Temp_SpeedBean speedConverter = new AudioProductListBean.Temp_SpeedBean();

    public AudioProductListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AudioProductListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of raising an SQL error. _id INTEGER PRIMARY KEY
        // aliases the SQLite rowid.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_PRODUCT_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uuid
                "\"TITLE\" TEXT," + // 1: title
                "\"SPEED\" TEXT," + // 2: speed
                "\"SUPPLEMENT\" INTEGER NOT NULL ," + // 3: supplement
                "\"COLLECTION_ID\" INTEGER NOT NULL ," + // 4: collectionId
                "\"TITLE_SIGN\" INTEGER NOT NULL ," + // 5: titleSign
                "\"SPEED_SIGN\" INTEGER NOT NULL ," + // 6: speedSign
                "\"PROJECT\" INTEGER NOT NULL ," + // 7: project
                "\"SUBJECT\" INTEGER NOT NULL );"); // 8: subject
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_PRODUCT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioProductListBean entity) {
        // uuid, title and speed are bound only when they are non-null, and an unbound parameter is
        // NULL. Without this clear, a reused statement would keep the previous entity's values in
        // those slots.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
 
        AudioProductListBean.TitleBean title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, titleConverter.convertToDatabaseValue(title));
        }
 
        AudioProductListBean.SpeedBean speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(3, speedConverter.convertToDatabaseValue(speed));
        }
        // The int fields are primitives, so they are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getSupplement());
        stmt.bindLong(5, entity.getCollectionId());
        stmt.bindLong(6, entity.getTitleSign());
        stmt.bindLong(7, entity.getSpeedSign());
        stmt.bindLong(8, entity.getProject());
        stmt.bindLong(9, entity.getSubject());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioProductListBean entity) {
        // Same binding as the DatabaseStatement overload above, but for a raw SQLiteStatement, so
        // the two must change together.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
 
        AudioProductListBean.TitleBean title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, titleConverter.convertToDatabaseValue(title));
        }
 
        AudioProductListBean.SpeedBean speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(3, speedConverter.convertToDatabaseValue(speed));
        }
        stmt.bindLong(4, entity.getSupplement());
        stmt.bindLong(5, entity.getCollectionId());
        stmt.bindLong(6, entity.getTitleSign());
        stmt.bindLong(7, entity.getSpeedSign());
        stmt.bindLong(8, entity.getProject());
        stmt.bindLong(9, entity.getSubject());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AudioProductListBean readEntity(Cursor cursor, int offset) {
        // A NULL title or speed column yields null without calling the converter. The int columns
        // use getInt directly because the schema forbids NULL there.
        AudioProductListBean entity = new AudioProductListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : titleConverter.convertToEntityProperty(cursor.getString(offset + 1)), // title
            cursor.isNull(offset + 2) ? null : speedConverter.convertToEntityProperty(cursor.getString(offset + 2)), // speed
            cursor.getInt(offset + 3), // supplement
            cursor.getInt(offset + 4), // collectionId
            cursor.getInt(offset + 5), // titleSign
            cursor.getInt(offset + 6), // speedSign
            cursor.getInt(offset + 7), // project
            cursor.getInt(offset + 8) // subject
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AudioProductListBean entity, int offset) {
        // Fills an existing instance from the row instead of allocating a new one. It uses the
        // same column order and null handling as the constructor form.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : titleConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setSpeed(cursor.isNull(offset + 2) ? null : speedConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setSupplement(cursor.getInt(offset + 3));
        entity.setCollectionId(cursor.getInt(offset + 4));
        entity.setTitleSign(cursor.getInt(offset + 5));
        entity.setSpeedSign(cursor.getInt(offset + 6));
        entity.setProject(cursor.getInt(offset + 7));
        entity.setSubject(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AudioProductListBean entity, long rowId) {
        // Runs after an insert so that an entity whose uuid was null gets the rowid SQLite chose.
        // For example, the first insert into an empty table gives rowId 1, and uuid becomes 1.
        entity.setUuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AudioProductListBean entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AudioProductListBean entity) {
        // Unlike getKey this dereferences the entity, so it needs a non-null argument. A null uuid
        // marks an entity that has no row key yet.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO run updates on these entities as well as inserts and
        // deletes.
        return true;
    }
    
}

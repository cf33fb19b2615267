/*
 * Maps Message objects to rows of the MESSAGE table, where all 23 columns, the ID key included,
 * are stored as TEXT. Each Properties ordinal is the column position in CREATE TABLE and the
 * cursor offset used by readKey and readEntity. Plus one, it is also the parameter index used by
 * both bindValues overloads, so these places have to change together. AbstractDao binds an entity
 * before running an insert or update statement and reads entities back from query cursors. The key
 * is always the entity's own string id, never the SQLite row id.
 */
package com.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.model.msg.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE".
 */
public class MessageDao extends AbstractDao<Message, String> {

    /**
     * Unquoted name of the table that createTable and dropTable address as "MESSAGE".
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; ordinal 0 makes ID the first column, cursor
         * offset + 0 and bind parameter 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Non-key properties pass false as the key flag; the last argument is the column name used
         * in SQL.
         */
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        /**
         * Times are declared as String, so the column holds text and ORDER BY on it follows text
         * order, not numeric or date order.
         */
        public final static Property Add_time = new Property(6, String.class, "add_time", false, "ADD_TIME");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Isread = new Property(8, String.class, "isread", false, "ISREAD");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Customer_id = new Property(10, String.class, "customer_id", false, "CUSTOMER_ID");
        public final static Property Real_name = new Property(11, String.class, "real_name", false, "REAL_NAME");
        public final static Property Mobile = new Property(12, String.class, "mobile", false, "MOBILE");
        public final static Property Source_type = new Property(13, String.class, "source_type", false, "SOURCE_TYPE");
        public final static Property Saler = new Property(14, String.class, "saler", false, "SALER");
        public final static Property Saler_mobile = new Property(15, String.class, "saler_mobile", false, "SALER_MOBILE");
        public final static Property Line_shop = new Property(16, String.class, "line_shop", false, "LINE_SHOP");
        /**
         * Amount and Deposit are text as well: sorting on AMOUNT puts "10" before "9" because text
         * compares character by character.
         */
        public final static Property Amount = new Property(17, String.class, "amount", false, "AMOUNT");
        public final static Property Deposit = new Property(18, String.class, "deposit", false, "DEPOSIT");
        public final static Property Res_id = new Property(19, String.class, "res_id", false, "RES_ID");
        public final static Property Order_id = new Property(20, String.class, "order_id", false, "ORDER_ID");
        public final static Property Arrive_time = new Property(21, String.class, "arrive_time", false, "ARRIVE_TIME");
        /**
         * Last ordinal, 22; createTable, both bindValues overloads (parameter 23) and both
         * readEntity methods end at this column.
         */
        public final static Property Has_add_list = new Property(22, String.class, "has_add_list", false, "HAS_ADD_LIST");
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, which leaves an existing table untouched instead
        // of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals; ID is TEXT PRIMARY KEY NOT NULL,
        // and every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" TEXT ," + // 1: type
                "\"TITLE\" TEXT ," + // 2: title
                "\"DESCRIPTION\" TEXT ," + // 3: description
                "\"CONTENT\" TEXT ," + // 4: content
                "\"URL\" TEXT ," + // 5: url
                "\"ADD_TIME\" TEXT ," + // 6: add_time
                "\"CREATE_TIME\" TEXT ," + // 7: create_time
                "\"ISREAD\" TEXT ," + // 8: isread
                "\"STATUS\" TEXT ," + // 9: status
                "\"CUSTOMER_ID\" TEXT ," + // 10: customer_id
                "\"REAL_NAME\" TEXT ," + // 11: real_name
                "\"MOBILE\" TEXT ," + // 12: mobile
                "\"SOURCE_TYPE\" TEXT ," + // 13: source_type
                "\"SALER\" TEXT ," + // 14: saler
                "\"SALER_MOBILE\" TEXT ," + // 15: saler_mobile
                "\"LINE_SHOP\" TEXT ," + // 16: line_shop
                "\"AMOUNT\" TEXT ," + // 17: amount
                "\"DEPOSIT\" TEXT ," + // 18: deposit
                "\"RES_ID\" TEXT ," + // 19: res_id
                "\"ORDER_ID\" TEXT ," + // 20: order_id
                "\"ARRIVE_TIME\" TEXT ," + // 21: arrive_time
                "\"HAS_ADD_LIST\" TEXT);"); // 22: has_add_list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing; DaoMaster's upgrade
        // path passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Statements are reused between entities, so clearing first makes every skipped null field
        // bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, one above the property ordinal; a null id leaves parameter 1
            // NULL, which the NOT NULL key column rejects on insert.
            stmt.bindString(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            // Same pattern for every column: Type has ordinal 1, so it binds to parameter 2.
            stmt.bindString(2, type);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String add_time = entity.getAdd_time();
        if (add_time != null) {
            // Ordinal 6 maps to parameter 7; an absent time stays NULL rather than becoming an
            // empty string.
            stmt.bindString(7, add_time);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }

        String isread = entity.getIsread();
        if (isread != null) {
            // Isread, ordinal 8, binds at 9, and like every field it is bound as a string.
            stmt.bindString(9, isread);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }

        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(11, customer_id);
        }

        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(12, real_name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(13, mobile);
        }

        String source_type = entity.getSource_type();
        if (source_type != null) {
            stmt.bindString(14, source_type);
        }

        String saler = entity.getSaler();
        if (saler != null) {
            stmt.bindString(15, saler);
        }

        String saler_mobile = entity.getSaler_mobile();
        if (saler_mobile != null) {
            stmt.bindString(16, saler_mobile);
        }

        String line_shop = entity.getLine_shop();
        if (line_shop != null) {
            stmt.bindString(17, line_shop);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            // Amount is bound as text, ordinal 17 to parameter 18, with no numeric conversion.
            stmt.bindString(18, amount);
        }

        String deposit = entity.getDeposit();
        if (deposit != null) {
            stmt.bindString(19, deposit);
        }

        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(20, res_id);
        }

        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(21, order_id);
        }

        String arrive_time = entity.getArrive_time();
        if (arrive_time != null) {
            stmt.bindString(22, arrive_time);
        }

        String has_add_list = entity.getHas_add_list();
        if (has_add_list != null) {
            // Has_add_list, ordinal 22, fills the last parameter, 23.
            stmt.bindString(23, has_add_list);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on a raw SQLiteStatement; any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Clears leftovers from the last use of this statement, as the overload above does.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Same 1-based indexing: id goes to parameter 1 and has_add_list to 23.
            stmt.bindString(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String add_time = entity.getAdd_time();
        if (add_time != null) {
            stmt.bindString(7, add_time);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }

        String isread = entity.getIsread();
        if (isread != null) {
            stmt.bindString(9, isread);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }

        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(11, customer_id);
        }

        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(12, real_name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(13, mobile);
        }

        String source_type = entity.getSource_type();
        if (source_type != null) {
            stmt.bindString(14, source_type);
        }

        String saler = entity.getSaler();
        if (saler != null) {
            stmt.bindString(15, saler);
        }

        String saler_mobile = entity.getSaler_mobile();
        if (saler_mobile != null) {
            stmt.bindString(16, saler_mobile);
        }

        String line_shop = entity.getLine_shop();
        if (line_shop != null) {
            stmt.bindString(17, line_shop);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(18, amount);
        }

        String deposit = entity.getDeposit();
        if (deposit != null) {
            stmt.bindString(19, deposit);
        }

        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(20, res_id);
        }

        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(21, order_id);
        }

        String arrive_time = entity.getArrive_time();
        if (arrive_time != null) {
            stmt.bindString(22, arrive_time);
        }

        String has_add_list = entity.getHas_add_list();
        if (has_add_list != null) {
            stmt.bindString(23, has_add_list);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start after other columns in a wider cursor; the
        // key sits at offset + 0, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Builds a new Message from 23 consecutive columns starting at offset, turning each SQL
        // NULL into null instead of calling getString on it; with offset 2, title comes from
        // column 4.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // add_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isread
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // customer_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // real_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mobile
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // source_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // saler
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // saler_mobile
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // line_shop
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // amount
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // deposit
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // res_id
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // order_id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // arrive_time
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // has_add_list
        );
        // The cursor is not moved here, so the caller steps through rows.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Overwrites every field of the given instance, nulls included, so no value from before
        // the read survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAdd_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsread(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCustomer_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReal_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobile(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSource_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSaler(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSaler_mobile(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLine_shop(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAmount(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeposit(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRes_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOrder_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setArrive_time(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The last setter reads offset + 22, the column that Has_add_list's ordinal names.
        entity.setHas_add_list(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    @Override
    protected final String updateKeyAfterInsert(Message entity, long rowId) {
        // rowId is ignored: the key is the string id already on the entity, so nothing is written
        // back after an insert.
        return entity.getId();
    }

    @Override
    public String getKey(Message entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        // Unlike getKey, this dereferences the entity, so the argument must be non-null; a Message
        // with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true for Message, whose setters for every column are what the in-place readEntity
        // uses.
        return true;
    }

}

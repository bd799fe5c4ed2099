/*
 * Reads and writes menu dictionary entries through the xUtils DbManager, which maps
 * MenuDataDictionary objects to a table. Entries are saved as a list, deleted by one column value,
 * and read back by level and menu type, by level and parent node, by id, or all at once.
 * getMaxGroup runs the one raw SQL query. Each method that touches the database catches the
 * library's exceptions and prints them, so failures appear only as null, zero or an unchanged
 * table.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.SqlInfo;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;

public class TMenuDataDictionary implements TBase<MenuDataDictionary> {
    private DbManager db;
    /**
     * Used only by getMaxGroup's raw SQL, so it must equal the name of the table that the
     * MenuDataDictionary mapping creates.
     */
    private static final String TABLE_NAME = "TMenuDataDictionary";
    public static final String COLUMN_SORT = "sort";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_NODE = "node";
    public static final String COLUMN_PNODE = "pNode";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_PARAM = "param";
    public static final String COLUMN_MENUTYPE = "menuType";

    public TMenuDataDictionary(DbManager db) {
        this.db = db;
    }

    @Override
    public void create() {
        try {
            // Builds the CREATE TABLE statement from the table description xUtils derives for
            // MenuDataDictionary, so the columns follow that class's mapping rather than the
            // constants here.
            db.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(db.getTable(MenuDataDictionary.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void insert(List<MenuDataDictionary> menuList) {
        try {
            db.save(menuList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public void delete(String colName, Object value) {
        try {
            db.delete(MenuDataDictionary.class,
                    WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void update(MenuDataDictionary object, Integer id) {

    }

    /**
     * @param param param[0] 层级id，param[1] 菜单类型
     * @return
     */
    @Override
    public List<MenuDataDictionary> query(Object... param) {
        List<MenuDataDictionary> listMenuDataDictionary = null;
        try {
            // With arguments, both param[0] and param[1] are required and are compared as strings;
            // a single argument throws inside the try, and the method then returns null. Without
            // arguments, every entry is returned unsorted.
            if (param != null && param.length != 0) {
                listMenuDataDictionary = db
                        .selector(MenuDataDictionary.class)
                        .where(WhereBuilder.b(COLUMN_LEVEL, "=", param[0].toString())).and(COLUMN_MENUTYPE,"=",param[1].toString()).orderBy(COLUMN_SORT)
                        .findAll();
            } else {
                listMenuDataDictionary = db
                        .selector(MenuDataDictionary.class)
                        .findAll();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listMenuDataDictionary;
    }

    /**
     * @param param param[0] 层级id，param[1] 对应的父node
     * @return
     */
    public List<MenuDataDictionary> querySubMenu(Object... param) {
        List<MenuDataDictionary> listMenuDataDictionary = null;
        try {
            // Same shape as query, but param[1] is matched against pNode as passed rather than as
            // its string form, and the result is ordered by sort.
            if (param != null && param.length != 0) {
                listMenuDataDictionary = db
                        .selector(MenuDataDictionary.class)
                        .where(WhereBuilder.b(COLUMN_LEVEL, "=", param[0].toString())).orderBy(COLUMN_SORT)
                        .and(COLUMN_PNODE, "=", param[1]).orderBy(COLUMN_SORT)
                        .findAll();
            } else {
                listMenuDataDictionary = db
                        .selector(MenuDataDictionary.class)
                        .findAll();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listMenuDataDictionary;
    }

    /**
     * 查找一个
     */
    @Override
    public MenuDataDictionary query(long value) {
        MenuDataDictionary item = null;
        try {
            item = db.selector(MenuDataDictionary.class)
                    .where(WhereBuilder.b("id", "=", value))
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return item;
    }

    // 获得最大的组数
    public int getMaxGroup() {
        int sum = 0;
        try {
            // Counts entries per non-null pNode and sorts the groups largest first, so the first
            // row holds the biggest child count. With 3 entries under node A and 5 under node B
            // this returns 5. With no parented entries there is no row, and the result stays 0.
            DbModel dbModel = db
                    .findDbModelFirst(new SqlInfo("select count(*) as num , "
                            + COLUMN_PNODE + " from " + TABLE_NAME + " group by " + COLUMN_PNODE + " having " + COLUMN_PNODE + " is not null  order by num desc "));
            if (dbModel != null) {
                sum = dbModel.getInt("num");
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return sum;
    }

    @Override
    public long insert(MenuDataDictionary mdd) {

        return 0;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {

    }
}

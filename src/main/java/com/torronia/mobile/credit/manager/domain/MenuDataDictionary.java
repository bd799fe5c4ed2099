/*
 * Maps one menu entry through xUtils annotations. Unlike the survey entities it does not extend
 * Base and declares its own id column. The full constructor fills every field except id, and
 * pNode, level and sort place the entry in the menu tree.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 菜单数据字典: one menu entry of the logged-in user, stored by xUtils in TMenuDataDictionary.
 * Main menu entries have level 1, sub menu entries level 2 and their parent's node as pNode.
 */
@Table(name = "TMenuDataDictionary")
public class MenuDataDictionary {

    /**
     * This is the primary key column. Neither constructor sets it, and the class has no getter or
     * setter for it.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "sort")
    private int sort; // 排序
    @Column(name = "name")
    private String name; // 菜单名称
    @Column(name = "node")
    private String node; // 节点
    @Column(name = "pNode")
    private String pNode; // 父节点
    @Column(name = "level")
    private String level; // 层级
    @Column(name = "param")
    private String param; // 参数
    @Column(name = "menuType")
    private String menuType; // 菜单类型
    private String type; // 类型

    /**
     * The no-argument constructor lets the ORM create instances before it fills their fields.
     */
    public MenuDataDictionary() {
    }

    /**
     * Mind the argument order: pNode comes before node. Swapping the two still compiles but links
     * the entry to the wrong parent.
     */
    public MenuDataDictionary(String pNode, String node, String name, String param, String level,
            String menuType, int sort, String type) {
        this.pNode = pNode;
        this.node = node;
        this.name = name;
        this.param = param;
        this.level = level;
        this.menuType = menuType;
        this.sort = sort;
        this.type = type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setpNode(String pNode) {
        this.pNode = pNode;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Immutable pair of a display name and an int icon value, set only in the constructor; there are
 * no setters.
 */
package com.belvonia.bean;

/**
 * 分类实体
 */
public class Classification {
    private String name;
    private int icon;

    public Classification(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}

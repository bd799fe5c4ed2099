/*
 * Holds one lookup entry; it does not extend Base, so it has no id, tid or version of its own.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 数据字典项: a code and its description within the group named by param, stored by hand in
 * TDataDictionary and shown in spinners by its description.
 */
public class DataDictionary {

    private String code; // 代码
    private String description; // 描述
    private String param; // 参数
    private String param1; // 参数1（可空）

    /**
     * Joins all four fields as name=value pairs; null fields print as "null".
     */
    public String vaule() {
        return "param=" + param + ", param1=" + param1 + ", code=" + code + ", description=" + description;
    }

    @Override
    public String toString() {
        // ArrayAdapter shows toString by default, so a spinner lists descriptions even without
        // custom binding.
        return description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }
}

/*
 * Holds configuration values as plain properties, eleven Strings and three ints, each with a
 * getter and a setter and with no loading, parsing or checking of its own. Unlike the other
 * classes here, it does not extend Base. Strings read as null and ints as 0 until their setters
 * run.
 */
package com.torronia.mobile.credit.manager.domain;

public class PropertiesConfig {
    /**
     * url, ip, download, wsdl and financialserveraddr are independent Strings. Setting one never
     * updates the others, so a change of server has to set each one that applies.
     */
    private String url;
    private String ip;
    private String download;
    private String wsdl;
    private String bank;
    /**
     * logsexpiredays is an int that defaults to 0, and its setter accepts any value, including
     * negatives. What 0 or a negative count means is left to the code that reads it.
     */
    private int logsexpiredays;
    private String devicespicturepath;
    private String skinpath;
    private String workerphotopath;
    private String logspath;
    private String mediapath;
    private String financialserveraddr;
    /**
     * isfinancialtable and isusepreserver are ints rather than booleans, so any int can be stored
     * in them. The class does not restrict them to a fixed set of allowed values.
     */
    private int isfinancialtable;
    private int isusepreserver;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getWsdl() {
        return wsdl;
    }

    public void setWsdl(String wsdl) {
        this.wsdl = wsdl;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLogsexpiredays() {
        return logsexpiredays;
    }

    public void setLogsexpiredays(int logsexpiredays) {
        this.logsexpiredays = logsexpiredays;
    }

    public String getFinancialserveraddr() {
        return financialserveraddr;
    }

    public void setFinancialserveraddr(String financialserveraddr) {
        this.financialserveraddr = financialserveraddr;
    }

    public String getDevicespicturepath() {
        return devicespicturepath;
    }

    public void setDevicespicturepath(String devicespicturepath) {
        this.devicespicturepath = devicespicturepath;
    }

    public String getSkinpath() {
        return skinpath;
    }

    public void setSkinpath(String skinpath) {
        this.skinpath = skinpath;
    }

    public String getWorkerphotopath() {
        return workerphotopath;
    }

    public void setWorkerphotopath(String workerphotopath) {
        this.workerphotopath = workerphotopath;
    }

    public String getLogspath() {
        return logspath;
    }

    public void setLogspath(String logspath) {
        this.logspath = logspath;
    }

    public String getMediapath() {
        return mediapath;
    }

    public void setMediapath(String mediapath) {
        this.mediapath = mediapath;
    }

    public int getIsfinancialtable() {
        return isfinancialtable;
    }

    public void setIsfinancialtable(int isfinancialtable) {
        this.isfinancialtable = isfinancialtable;
    }

    public int getIsusepreserver() {
        return isusepreserver;
    }

    public void setIsusepreserver(int isusepreserver) {
        this.isusepreserver = isusepreserver;
    }
}

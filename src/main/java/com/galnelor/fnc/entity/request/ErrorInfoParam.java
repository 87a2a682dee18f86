/*
 * Crash report body filled by CrashHandler.collect with the app name, platform, device model, OS
 * release and exception message. All five fields are plain strings with trivial accessors.
 */
package com.galnelor.fnc.entity.request;

/**
 * 提交错误信息参数
 */
public class ErrorInfoParam {
    // app名称
    private String appName;
    // 系统固件版本
    private String systemVersion;
    // 机型型号
    private String modelNumber;
    // 日志文本内容
    private String logContent;
    // 平台类型
    private String platformType;
    /**
     * May stay null if the setter is never called; CrashHandler always sets it to "Android".
     */
    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getLogContent() {
        return logContent;
    }

    /**
     * Holds the exception message passed from CrashHandler, which can be null.
     */
    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }
}

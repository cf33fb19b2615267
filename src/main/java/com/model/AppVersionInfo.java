/*
 * Every field is a raw string, including the numeric version codes and the "1" force flag, so
 * parsing and comparing them happen outside this class.
 */
package com.model;

import java.io.Serializable;

/**
 * Latest app version published on the server. Serializable: it is passed as the "versionInfo"
 * intent extra from the start screens to the login/guide screens.
 */
public class AppVersionInfo implements Serializable {
    public String version_code;//版本号（整数字符串）
    public String version_name;//版本名称
    public String min_version_code;//最低可用版本号，低于它须强制更新
    public String froce_update;//"1" 服务器要求强制更新
    public String content;//更新说明
    public String download_url;//安装包地址
}

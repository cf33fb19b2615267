/*
 * Holds custom permission name strings as compile-time constants in the nested permission class.
 * Some use the app's own package prefix and others a different package prefix.
 */
package com.cydador.judanbao;

/**
 *@name: Manifest
 *@desc:权限处理
 */
public final class Manifest {
    public static final class permission {
        /**
         * C2D 权限
         */
        public static final java.lang.String C2D_MESSAGE = "com.tencent.qcloud.timchat.permission.C2D_MESSAGE";
        /**
         * 推送权限
         */
        public static final java.lang.String JPUSH_MESSAGE = "com.cydador.judanbao.permission.JPUSH_MESSAGE";
        /**
         * Like C2D_MESSAGE, and unlike JPUSH_MESSAGE and MIPUSH_RECEIVE, this name uses the
         * foreign package prefix rather than the app package.
         */
        public static final java.lang.String MESSAGE = "com.tencent.qcloud.timchat.push.permission.MESSAGE";
        /**
         * 小米推送 权限
         */
        public static final java.lang.String MIPUSH_RECEIVE = "com.cydador.judanbao.permission.MIPUSH_RECEIVE";
    }
}

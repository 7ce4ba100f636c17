/*
 * Describes one request for HttpClientExecutor: method, URLs, timeouts in seconds, POST body and
 * headers. The executor reads getRequestUrl for plain requests and getBaseUrl for downloads, and
 * never calls getSettings or getGetRequestParams.
 */
package com.brivivia.framework.http;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * {@link HttpClientExecutor} 使用请求数据包
 */
public interface RequestPackage {

    int TYPE_GET = 1;
    int TYPE_POST = 2;

    /**
     * 请求方式
     */
    int getRequestType();

    /**
     * 获取请求Base Url
     */
    String getBaseUrl();

    /**
     * 获取请求参数
     */
    HashMap<String, String> getSettings();

    /**
     * 获取网络请求的链接
     */
    String getRequestUrl();

    /**
     * 获取连接超时时间
     */
    int getConnTimeOut();


    /**
     * 获取数据超时时间
     */
    int getDataTimeOut();

    /**
     * 获取请求参数（get）
     */
    String getGetRequestParams();

    /**
     * 获取请求参数（post）
     */
    RequestBody getPostRequestBody();

    /**
     * 请求的头部数据
     */
    HashMap<String, String> getRequestHeaders();
}

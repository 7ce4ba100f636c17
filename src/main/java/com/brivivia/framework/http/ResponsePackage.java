/*
 * Receives a response body as raw bytes through its single setter.
 */
package com.brivivia.framework.http;

/**
 * {@link HttpClientExecutor} 使用的响应数据包
 */
public interface ResponsePackage {
    void setResponseData(byte[] responseData);
}

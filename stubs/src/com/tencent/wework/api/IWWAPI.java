/*
 * Stand-in for the WeWork (enterprise WeChat) SDK's client type (com.tencent.wework.api), which is not
 * served: the app only holds a field of this type and calls nothing on it.
 */
package com.tencent.wework.api;

public interface IWWAPI {
}

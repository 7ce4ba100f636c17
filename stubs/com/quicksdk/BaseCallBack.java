/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk;

/** The game's callback for extended functions; this plug-in supports none, so it has no members here. */
public interface BaseCallBack {
}

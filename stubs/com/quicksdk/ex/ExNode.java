/* Stand-in for the QuickSDK host framework, which loads this plug-in and is not available here. */
package com.quicksdk.ex;

public enum ExNode {
    INIT, PAY, EXIT
}

/*
 * Scrambles strings by XORing their bytes with the bytes of a fixed key literal and hex-encoding
 * the result; XOR is its own inverse, so decodeXorHex(encodeXorHex(s)) returns s.
 */
package app.device;

import com.brivivia.framework.utils.MD5Util;

/**
 * 对内容采用异或简单加密
 */
public class XorCodec {
    public static void xorBytes(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return;
        }
        int startLen = bytes.length;
        byte[] xorKeyBytes = "XOR_KEY_PLACEHOLDER".getBytes();
        int xorLen = xorKeyBytes.length;
        for (int i = 0; i < startLen; ++i) {
            // The key repeats: with a 3-byte key, input bytes 0 to 4 use key bytes 0, 1, 2, 0, 1.
            bytes[i] ^= xorKeyBytes[i % xorLen];
        }
    }

    public static String decodeXorHex(String content) {
        String result = "";
        if (content != null) {
            byte[] code = MD5Util.hexStringToByte(content);
            XorCodec.xorBytes(code);
            result = new String(code);
        }
        return result;
    }

    public static String encodeXorHex(String content) {
        String result = "";
        if (content != null) {
            byte[] code = content.getBytes();
            XorCodec.xorBytes(code);
            result = MD5Util.toHexString(code);
        }
        return result;
    }
}

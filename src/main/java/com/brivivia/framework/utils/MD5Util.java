/*
 * Hex and MD5 helpers: a digest is written as two lowercase hex digits per byte, and hex text is
 * parsed back two characters at a time.
 */
package com.brivivia.framework.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String getMd5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHexString(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xf after the shift keeps a negative byte's sign bits out; byte -1
            // gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /** The exact inverse of toHexString; either case is read. */
    public static byte[] hexStringToByte(String hex) {
        // Integer halving drops an odd last character: "abc" gives one byte, from "ab".
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}

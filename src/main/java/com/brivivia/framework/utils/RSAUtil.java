package com.brivivia.framework.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import app.config.AppConfig;
import app.crypto.RsaEncryptor;

public class RSAUtil {
    /** Encrypts with the public key of the string setting sdk_rsa_public_key; null on failure. */
    public static String getRSAEncrypt(String text) {
        try {
            Context context = AppConfig.getContext();
            // Looked up by name at runtime. A missing resource has id 0, getString then throws,
            // and null is returned.
            int id = context.getResources().getIdentifier("sdk_rsa_public_key", "string", context.getPackageName());
            return RsaEncryptor.encryptBlocks(context.getString(id), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}

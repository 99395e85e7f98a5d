// Stand-in for the LianLian pay SDK: MD5 signing of a parameter string with the partner key.
package com.zenbevio.pay.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Algorithm {

    private static final Md5Algorithm instance = new Md5Algorithm();

    private Md5Algorithm() {
    }

    public static Md5Algorithm getInstance() {
        return instance;
    }

    /**
     * Lower-case hex MD5 of content + "&key=" + key (UTF-8).
     */
    public String sign(String content, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((content + "&key=" + key).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are always available
            throw new IllegalStateException(e);
        }
    }
}

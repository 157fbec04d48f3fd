/*
 * Computes MD5 digests of strings as hex text, in 32-character lowercase and uppercase forms and
 * in a 16-character middle slice. getMD5 encodes the input as UTF-8 and returns "" on failure. The
 * parseStrToMd5 methods all build on parseStrToMd5L32, which encodes with the platform default
 * charset and returns null on failure.
 */
package com.zallero.daming.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String getMD5(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content.getBytes("UTF-8"));

            byte[] digestBytes = digest.digest();
            return bytesToHex(digestBytes);

        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
    /**
     * The width is bytes.length*2, which is 32 for an MD5 digest. If the first byte is 0x0a, the
     * BigInteger prints as "a...", and the zero padding restores "0a..." so every byte keeps two
     * digits.
     */
    private static String bytesToHex(byte[] bytes) {
        // BigInteger类转换16进制，补足前导0
        return String.format("%0" + (bytes.length * 2) + "x", new BigInteger(1, bytes));
    }

    public static String parseStrToMd5L32(String str){
        String reStr = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes){
                int bt = b&0xff;
                // Integer.toHexString gives a single digit for values below 16, so 0x0f needs a
                // leading 0 to become "0f".
                if (bt < 16){
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(bt));
            }
            reStr = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return reStr;
    }

    public static String parseStrToMd5U32(String str) {
        String reStr = parseStrToMd5L32(str);
        if (reStr != null) {
            reStr = reStr.toUpperCase();
        }
        return reStr;
    }

    public static String parseStrToMd5U16(String str) {
        String reStr = parseStrToMd5L32(str);
        if (reStr != null) {
            reStr = reStr.toUpperCase();
            // Characters 8 through 23 of the 32-character hex are the middle 16, which are digest
            // bytes 4 through 11.
            StringBuffer buf = new StringBuffer(reStr.substring(8, 24));
            reStr = buf.toString();

        }
        return reStr;
    }

    public static String parseStrToMd5L16(String str) {
        String reStr = parseStrToMd5L32(str);
        if (reStr != null) {
            StringBuffer buf = new StringBuffer(reStr.substring(8, 24));
            reStr = buf.toString();
        }
        return reStr;
    }
}
